/*
 * Fetches article search results one page at a time and publishes each response through pagerData.
 * A generation counter drops any response whose search was refreshed or replaced while it was
 * still loading.
 */
package com.norvinor.market.main.ui.search

import androidx.lifecycle.MutableLiveData
import app.api.SearchApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.data.entity.ArticleEntity
import kotlinx.coroutines.Dispatchers

class SearchResultTabArticleViewModel : BaseViewModel() {
    val pagerData: MutableLiveData<BasePagerWithDataEntity<ArticleEntity>> = MutableLiveData()
    private var page = 1
    private var searchKey = ""
    @Volatile
    private var requestGeneration = 0

    fun loadData(isRefresh: Boolean, searchKey: String) {
        // A refresh or a different trimmed key restarts at page 1 and bumps the generation. For
        // example, switching the key from "a" to "b" makes any pending "a" response stale.
        if (isRefresh || this@SearchResultTabArticleViewModel.searchKey != searchKey.trim()) {
            this@SearchResultTabArticleViewModel.searchKey = searchKey.trim()
            page = 1
            requestGeneration++
        }
        val generation = requestGeneration
        val requestPage = page
        rxHttpRequest(Dispatchers.IO) {
            setRequest {
                val result = SearchApi.searchArticles(requestPage, this@SearchResultTabArticleViewModel.searchKey).await()
                // A stale response is neither posted nor allowed to advance page.
                if (generation != requestGeneration) return@setRequest
                pagerData.postValue(result)
                page = requestPage + 1
            }
            setTimeout(if (page > 1) 0 else 3)
        }
    }

}
