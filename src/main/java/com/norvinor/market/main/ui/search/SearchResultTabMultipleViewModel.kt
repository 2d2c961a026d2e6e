/*
 * Pages combined search results by key and merges the module styles of each page before posting it
 * to liveData. A refresh or a changed trimmed key resets paging to page 1 and bumps a generation
 * counter, so responses from older requests are discarded instead of posted.
 */
package com.norvinor.market.main.ui.search

import androidx.lifecycle.MutableLiveData
import app.api.SearchApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.ext.ModuleStyleMerger
import com.norvinor.market.main.entity.ModuleStyleEntity
import kotlinx.coroutines.Dispatchers

/**
 * 搜索结果
 */
class SearchResultTabMultipleViewModel : BaseViewModel() {

    private var pageIndex = 1
    private var searchKey: String = ""
    @Volatile
    private var requestGeneration = 0

    val liveData = MutableLiveData<BasePagerWithDataEntity<ModuleStyleEntity>>()


    fun loadData(isRefresh: Boolean, searchKey: String) {
        // Keys are compared after trimming, so "abc " following "abc" continues paging rather than
        // restarting.
        if (isRefresh || searchKey.trim() != this.searchKey) {
            this.searchKey = searchKey.trim()
            pageIndex = 1
            requestGeneration++
        }
        val generation = requestGeneration
        val requestIndex = pageIndex
        rxHttpRequest(Dispatchers.IO) {
            request {
                val pageEntity =
                    SearchApi.searchModules(requestIndex, this@SearchResultTabMultipleViewModel.searchKey).await()
                if (generation != requestGeneration) return@request
                // Runs on the page data before the page is posted to observers.
                ModuleStyleMerger.sortAndMergeStyles(pageEntity.data)
                liveData.postValue(pageEntity)
                pageIndex = requestIndex + 1
            }
            // first page uses type 3, following pages type 0
            loadingType(if (pageIndex > 1) 0 else 3)
        }
    }

}
