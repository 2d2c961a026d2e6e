/*
 * Builds the class-type filter panel as one multi-choice tag group, made from the stored
 * emulators, plus a footer with reset and submit, and posts the adapters to adapterList.
 * listViewModel must be set before loadData, because tag selection state, tag clicks, reset and
 * submit all go through it. Each tag click or reset bumps refreshCounter so observers can redraw
 * the tags.
 */
package com.norvinor.market.handheld.ui.list

import androidx.lifecycle.MutableLiveData
import app.common.MenuCatalog
import com.alibaba.android.vlayout.DelegateAdapter
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.common.model.MenuChildModel
import com.norvinor.core.common.model.MenuGroupModel
import com.norvinor.core.http.rxhttp.EmptyException
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.joinToString
import com.norvinor.gamebox.R
import com.norvinor.market.handheld.ui.category.CategoryFooterAdapter
import com.norvinor.market.main.data.EmulatorSharePreference
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.Dispatchers

class FilterNormalViewModel : BaseViewModel() {
    var listViewModel: ListViewModel? = null

    /**
     * The same key names the tag values, the group title and the set of tags cleared on reset.
     */
    private val classTypeKey = "ClassType"

    /**
     * It is created once on first use and acts only while listViewModel is set. It passes the
     * group's multi-choice flag along with the clicked tag.
     */
    private val tagClickAction: (MenuChildModel, MenuGroupModel) -> Unit by lazy {
        { tag, parent ->
            listViewModel?.let {
                it.getOnTagClick().invoke(tag, parent.isMultiChoice)
                incrementRefresh()
            }
        }
    }

    /**
     * A null value counts as 0, so the first bump posts 1.
     */
    val refreshCounter = UnPeekLiveData<Int>()

    val adapterList = MutableLiveData<List<DelegateAdapter.Adapter<*>>>()

    /**
     * 讀取數據
     */
    fun loadData() {
        rxHttpRequest(Dispatchers.IO) {
            setTimeout(3)
            setRequest {
                // With no ListViewModel there is no selection state to render, so the request ends
                // early.
                if (listViewModel == null) {
                    throw EmptyException(null)
                }

                // 已加入的分類別名，同一別名只生成一個標籤
                val addedClassTypes = LinkedHashSet<String>()
                // Emulators whose alias was already seen map to null and are dropped. For example,
                // two emulators with alias A yield one tag A.
                val list = (EmulatorSharePreference.getEmulators().map {
                    val aliasClassType = EmulatorSharePreference.getClassTypeAlias(it.emuType)
                    if (addedClassTypes.contains(aliasClassType)) {
                        return@map null
                    } else {
                        addedClassTypes.add(aliasClassType)
                        // For an alias covering types a and b, the tag's map is ClassType to
                        // "a,b".
                        val classType = EmulatorSharePreference.getAliasClassTypes(aliasClassType)
                        MenuChildModel().apply {
                            name = aliasClassType
                            tagKeyValue = mutableMapOf(classTypeKey to classType.joinToString(","))
                        }
                    }
                }.filterNotNull())

                // If no emulators are stored, the request ends with the default empty-page
                // message.
                if (list.isEmpty()) {
                    throw EmptyException(getStringSafe(R.string.text_page_status_empty_default))
                }

                val newList = ArrayList<DelegateAdapter.Adapter<*>>().apply {
                    val menuGroup = MenuGroupModel().apply {
                        isMultiChoice = true
                        title = MenuCatalog.getGroupTitle(classTypeKey, true)
                        menuList = list.toMutableList()
                    }
                    // The !! relies on the null check at the start of this block.
                    addAll(FilterDefaultViewModel.buildGroupAdapters(
                        menuGroup,
                        isSizeCategory = false,
                        spanCount = 5,
                        getTagSelectStatus = listViewModel!!.getTagSelectStatus(),
                        onTagClick = this@FilterNormalViewModel.tagClickAction
                    ))
                    // Reset clears only the ClassType tags, and the trailing lambda submits the
                    // filter.
                    add(CategoryFooterAdapter(onResetListener = {
                        selectClassType()
                    }) {
                        listViewModel?.submitFilter()
                    })
                }

                // It posts because the request body runs on the IO dispatcher.
                adapterList.postValue(newList)
            }
        }
    }

    fun selectClassType() {
        listViewModel?.resetTags(mutableSetOf(classTypeKey))
        incrementRefresh()
    }

    private fun incrementRefresh() {
        refreshCounter.postValue((refreshCounter.value ?: 0) + 1)
    }
}
