/*
 * Loads the comment wall one page at a time on Dispatchers.IO and publishes the results to two
 * LiveData fields that the fragment observes. A refresh resets the page counter to 1, and each
 * returned response advances it, so repeated load-more calls walk forward page by page.
 */
package com.norvinor.market.main.ui.home

import androidx.lifecycle.MutableLiveData
import app.api.CommentWallApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.data.entity.CommentWallEntity
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.model.ModuleItemModel
import kotlinx.coroutines.Dispatchers

class HomeCommentViewModel : BaseViewModel() {

    val moduleListData = MutableLiveData<List<ModuleItemModel>>()
    val commentWallData = MutableLiveData<BasePagerWithDataEntity<CommentWallEntity>>()

    /**
     * The next page to request. It starts at 1 and only moves after a response comes back from
     * await.
     */
    private var pageIndex = 1

    fun fetchData(isRefresh: Boolean = true) {
        if (isRefresh) pageIndex = 1
        rxHttpRequest(Dispatchers.IO) {
            request = {
                CommentWallApi
                    .getCommentWall(pageIndex)
                    .await()
                    .also {
                        // 只有第一页有广告
                        if (it.isFirstPage) {
                            // Built even when advertList is null, so a first page without ads
                            // posts an empty list and the fragment removes its header.
                            val advertData = ArrayList<ModuleItemModel>()
                            it.advertList?.forEach { data ->
                                ModuleItemModel()
                                    .apply {
                                        viewData = data
                                        moduleViewTypeEnum =
                                            ModuleViewTypeEnum.MODULE_ROLL_ADVERT_VIEW_TYPE
                                    }
                                    .also(advertData::add)
                            }
                            // postValue is used because this block runs on Dispatchers.IO, off the
                            // main thread.
                            moduleListData.postValue(advertData)
                        }
                        commentWallData.postValue(it)
                        pageIndex++
                    }
            }
            // Set while the request is configured, before pageIndex++ runs, so the first page gets
            // 3 and later pages get 0.
            timeout = if (pageIndex > 1) 0 else 3
        }
    }

}
