/*
 * Loads topic search results page by page and posts each page to resultLiveData. loadData restarts
 * at page 1 on refresh or when the trimmed key or session id differs from the last call, and each
 * restart raises a generation counter so replies to older requests are dropped.
 */
package com.norvinor.market.main.ui.search

import androidx.lifecycle.MutableLiveData
import app.api.SearchApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.data.entity.TopicListEntity
import kotlinx.coroutines.Dispatchers

class SearchResultTabTopicViewModel : BaseViewModel() {

    private var sessionId = 0
    private var page = 1
    private val resultLiveData =
        MutableLiveData<BasePagerWithDataEntity<TopicListEntity.TopicEntity>>()
    private var searchKey: String = ""
    @Volatile
    private var requestGeneration = 0

    fun getResultLiveData(): MutableLiveData<BasePagerWithDataEntity<TopicListEntity.TopicEntity>> {
        return resultLiveData
    }

    fun loadData(isRefresh: Boolean, searchKey: String, sessionId: Int) {
        if (isRefresh || this.sessionId != sessionId || searchKey.trim()
                .toString() != this.searchKey
        ) {
            page = 1
            this.searchKey = searchKey.trim().toString()
            this.sessionId = sessionId
            requestGeneration++
        }
        val generation = requestGeneration
        val requestPage = page
        rxHttpRequest(Dispatchers.IO) {
            request {
                val response =
                    SearchApi.searchTopics(
                        requestPage,
                        this@SearchResultTabTopicViewModel.searchKey,
                        this@SearchResultTabTopicViewModel.sessionId
                    ).await()
                // E.g. a refresh during a page-2 load moves the generation from 1 to 2, so the
                // page-2 reply is discarded.
                if (generation != requestGeneration) return@request
                resultLiveData.postValue(response)
                // The page advances only after a reply is posted, so a failed request is retried
                // at the same page.
                page = requestPage + 1
            }
            timeout = if (page > 1) 0 else 3
        }
    }

}
