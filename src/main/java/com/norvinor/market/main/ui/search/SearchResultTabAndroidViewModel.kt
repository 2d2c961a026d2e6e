/*
 * Loads search results page by page on the IO dispatcher, wraps each item as a standard module row
 * and posts the page through pagerLiveData. pageIndex, searchKey and classType hold the current
 * query between calls, and requestGeneration marks which query a response belongs to.
 */
package com.norvinor.market.main.ui.search

import androidx.lifecycle.MutableLiveData
import app.api.SearchApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.model.ModuleItemModel
import kotlinx.coroutines.Dispatchers

class SearchResultTabAndroidViewModel : BaseViewModel() {

    val pagerLiveData = MutableLiveData<BasePagerWithDataEntity<ModuleItemModel>>()
    @Volatile
    private var pageIndex = 1
    private var searchKey: String = ""
    private var classType = 0
    @Volatile
    private var requestGeneration = 0

    fun loadSearchResults(isRefresh: Boolean, keyword: String, type: Int) {
        // A refresh, a new type or a new trimmed keyword starts over at page 1 and bumps the
        // generation.
        if (isRefresh || classType != type || searchKey != keyword.trim()) {
            classType = type
            pageIndex = 1
            searchKey = keyword.trim()
            requestGeneration++
        }
        // Taken before the request so the background block uses this call's values even if a later
        // call changes the fields.
        val generation = requestGeneration
        val page = pageIndex
        val key = searchKey
        val typeArg = classType
        rxHttpRequest(Dispatchers.IO) {
            setRequest {
                val response = SearchApi.searchApps(page, key, 1, typeArg).await()
                val dataList = mutableListOf<ModuleItemModel>()
                response.data?.forEach { item ->
                    dataList.add(
                        ModuleItemModel().apply {
                            viewData = item
                            sort = 0
                            moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_STANDARD_VIEW_TYPE
                        }
                    )
                }
                val responseData = BasePagerWithDataEntity<ModuleItemModel>().apply {
                    pageSizeString = response.pageSizeString
                    pageIndexString = response.pageIndexString
                    rowCountString = response.rowCountString
                    codeString = response.codeString
                    data = dataList
                }
                // Responses from an older query are dropped: if type 2 is picked while page 3 of
                // type 0 loads, the generation has moved on and page 3 is never posted.
                if (generation == requestGeneration) {
                    pagerLiveData.postValue(responseData)
                    // Advanced only for an accepted page: after page 1 arrives pageIndex is 2, so
                    // the next load-more asks for page 2.
                    pageIndex = page + 1
                }
            }
            setTimeout(if (page > 1) 0 else 3)
        }
    }
}
