/*
 * Loads paged search results for one class type, wraps each returned item as a standard-view
 * module item, and posts the page to pagerLiveData. loadData resets paging when asked to refresh
 * or when the class type changes, then fetches the current page on the IO dispatcher. A generation
 * counter lets results from superseded requests be dropped, and pageIndex advances only after a
 * page is posted.
 */
package com.norvinor.market.main.ui.search

import androidx.lifecycle.MutableLiveData
import app.api.SearchApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.model.ModuleItemModel
import kotlinx.coroutines.Dispatchers

/**
 * App搜索结果
 */
class SearchResultTabEmulatorViewModel : BaseViewModel() {

    /**
     * Next page to request. It starts at 1 and is set to one past the page that was just posted.
     */
    private var pageIndex = 1
    private var classType: Int = 0
    /**
     * Bumped on every reset. Each request captures the current value and discards its response if
     * the value has changed meanwhile; for example, a page-2 request made at generation 1 is
     * ignored once a class switch raises it to 2.
     */
    @Volatile
    private var requestGeneration = 0

    val pagerLiveData = MutableLiveData<BasePagerWithDataEntity<ModuleItemModel>>()


    fun loadData(isRefresh: Boolean, searchKey: String, classType : Int) {
        if (isRefresh || this.classType != classType){
            this.classType = classType
            pageIndex = 1
            requestGeneration++
        }
        val generation = requestGeneration
        val requestIndex = pageIndex
        rxHttpRequest(Dispatchers.IO) {
            request {
                val pageEntity =
                    SearchApi.searchApps(
                        requestIndex,
                        searchKey,
                        2,
                        this@SearchResultTabEmulatorViewModel.classType
                    ).await()
                // A stale page is dropped here, without posting and without advancing pageIndex.
                if (generation != requestGeneration) return@request
                val resultList = ArrayList<ModuleItemModel>()
                pageEntity.data?.forEach {
                    val itemModel = ModuleItemModel()
                    itemModel.viewData = it
                    itemModel.sort = 0
                    itemModel.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_STANDARD_VIEW_TYPE
                    // A null data list produces an empty result list, and the pager metadata is
                    // still copied.
                    resultList.add(itemModel)
                }
                val resultPagerEntity = BasePagerWithDataEntity<ModuleItemModel>()
                resultPagerEntity.pageSizeString = pageEntity.pageSizeString
                resultPagerEntity.pageIndexString = pageEntity.pageIndexString
                resultPagerEntity.rowCountString = pageEntity.rowCountString
                resultPagerEntity.codeString = pageEntity.codeString
                resultPagerEntity.data = resultList
                pagerLiveData.postValue(resultPagerEntity)
                pageIndex = requestIndex + 1
            }
            // first page uses type 3, following pages type 0
            loadingType(if (pageIndex > 1) 0 else 3)
        }
    }

}
