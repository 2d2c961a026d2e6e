/*
 * Loads home modules from EmuApi one page at a time and converts each module into vlayout adapters
 * for the fragment. loadData runs on the IO dispatcher through rxHttpRequest. On refresh it resets
 * pageIndex in onStart. It then fetches the page, builds adapters using the current
 * horizontalMargin, posts a pager result to dataLiveData and advances pageIndex.
 * buildModuleAdapters depends only on its arguments and holds no state.
 */
package com.norvinor.market.handheld.ui.home

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.EmuApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.http.rxhttp.EmptyException
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.gamebox.R
import com.norvinor.market.handheld.ui.module.GridVerticalGameAdapter
import com.norvinor.market.handheld.ui.module.HorizontalGameAdapter
import com.norvinor.market.handheld.ui.module.HorizontalMenuAdapter
import com.norvinor.market.handheld.ui.module.HorizontalThematicAdapter
import com.norvinor.market.handheld.ui.module.TitleAdapter
import com.norvinor.market.handheld.ui.module.UnSupportAdapter
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.alibaba.android.vlayout.DelegateAdapter
import kotlinx.coroutines.Dispatchers

/**
 * 模拟器掌机版首页 ViewModel。
 */
class HomeViewModel : BaseViewModel() {

    /** 当前加载的页码。 */
    private var pageIndex = 1

    /** 首页模块数据。 */
    val dataLiveData = MutableLiveData<BasePagerWithDataEntity<DelegateAdapter.Adapter<*>>>()

    /** 首页内容水平边距。 */
    var horizontalMargin = getDimensionSize(R.dimen.handheld_margin_size)

    /**
     * 加载首页模块。
     *
     * @param isRefresh 是否刷新首页，刷新时重置为第一页。
     */
    @SuppressLint("HandleExceptionCheck")
    fun loadData(isRefresh: Boolean) {
        rxHttpRequest(Dispatchers.IO) {
            timeout = if (isRefresh) 3 else 0
            onStart = {
                if (isRefresh) {
                    pageIndex = 1
                }
            }
            // pageIndex only advances after a page is posted. If the await or the build throws, a
            // later load-more asks for the same page again.
            onRequest = {
                val basePager = EmuApi.getModuleStyles(pageIndex).await()
                val targetList = buildModuleAdapters(basePager.data, horizontalMargin)
                if (targetList.isEmpty() && basePager.isFirstPage) {
                    // An empty first page goes through rxHttpRequest's error path instead of being
                    // posted. Empty later pages are still posted so the fragment can stop loading
                    // more.
                    throw EmptyException(null)
                }
                val result = BasePagerWithDataEntity<DelegateAdapter.Adapter<*>>().apply {
                    // The server's paging fields are kept so the fragment's isFirstPage and
                    // hasNextPage checks reflect the response. Only data is replaced, with the
                    // built adapters.
                    this.pageIndexString = basePager.pageIndexString
                    this.pageSizeString = basePager.pageSizeString
                    data = targetList
                }
                dataLiveData.postValue(result)
                pageIndex++
            }
        }
    }

    companion object {
        /**
         * 将模块数据转换为适配器列表，未支持的模块类型统一使用不支持卡片。
         */
        fun buildModuleAdapters(
            moduleData: List<ModuleStyleEntity>?,
            horizontalMargin: Int,
        ): List<DelegateAdapter.Adapter<*>> {
            // With no module list the result is empty; on the first page, loadData then throws
            // EmptyException.
            if (moduleData == null) {
                return ArrayList()
            }
            val targetList = ArrayList<DelegateAdapter.Adapter<*>>()
            for (moduleStyleEntity in moduleData) {
                // A module with a title yields a TitleAdapter followed by its content adapter, so
                // it contributes two adapters; without a title it contributes one. For example,
                // three modules of which two have titles give five adapters.
                if (!moduleStyleEntity.title.isNullOrEmpty()) {
                    targetList.add(
                        TitleAdapter(
                            moduleStyleEntity.title!!,
                            moduleStyleEntity.button,
                            horizontalMargin
                        )
                    )
                }
                // Every module gets exactly one content adapter: 46 horizontal games, 45 vertical
                // game grid, 47 thematic, 44 menu. Any other type still yields a card, so the
                // server can add unknown types without breaking the list.
                val adapter = when (moduleStyleEntity.itemType) {
                    46 -> {
                        HorizontalGameAdapter(
                            moduleStyleEntity.emuGameData,
                            horizontalMargin
                        )
                    }

                    45 -> {
                        // The grid takes its games through setItems after construction, unlike the
                        // other adapters.
                        GridVerticalGameAdapter(horizontalMargin).apply {
                            setItems(moduleStyleEntity.emuGameData)
                        }
                    }

                    47 -> {
                        // toMutableList gives the adapter its own list, so changes made inside the
                        // adapter do not alter the entity's list.
                        HorizontalThematicAdapter(
                            moduleStyleEntity.dataAlbum.toMutableList(),
                            horizontalMargin
                        )
                    }

                    44 -> {
                        HorizontalMenuAdapter(
                            moduleStyleEntity.diyMenu.toMutableList(),
                            horizontalMargin
                        )
                    }

                    else -> UnSupportAdapter(horizontalMargin)
                }
                targetList.add(adapter)

            }
            return targetList
        }
    }
}
