/*
 * Loads sharing search results page by page and posts each delivered page to resultLiveData.
 * pageIndex, searchKey and requestGeneration are shared between calls. A refresh or a changed key
 * resets to page one and bumps the generation, so responses from earlier requests are dropped.
 */
package com.norvinor.market.main.ui.search

import androidx.lifecycle.MutableLiveData
import app.api.SearchApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.main.entity.SharingEntity
import kotlinx.coroutines.Dispatchers

class SearchResultTabSharingViewModel : BaseViewModel() {

    val resultLiveData: MutableLiveData<BasePagerWithDataEntity<SharingEntity>> = MutableLiveData()

    private var pageIndex: Int = 1

    private var searchKey: String = ""

    @Volatile
    private var requestGeneration = 0

    /**
     * 加载数据
     */
    fun loadData(isRefresh: Boolean, searchKey: String) {
        if (isRefresh) {
            pageIndex = 1
            requestGeneration++
        }
        // Keys are compared trimmed, so "abc " and "abc" count as the same search and keep the
        // current page.
        if (searchKey.trim() != this.searchKey) {
            this.searchKey = searchKey.trim()
            pageIndex = 1
            requestGeneration++
        }
        val generation = requestGeneration
        val requestIndex = pageIndex
        rxHttpRequest(Dispatchers.IO) {
            setRequest {
                val result = SearchApi.searchSharing(requestIndex, this@SearchResultTabSharingViewModel.searchKey).await()
                // A reset since this request began makes its result stale, so it is neither posted
                // nor allowed to advance pageIndex.
                if (generation != requestGeneration) return@setRequest
                resultLiveData.postValue(result)
                pageIndex = requestIndex + 1
            }
            setTimeout(if (pageIndex <= 1) 3 else 0)
        }
    }
}
