/*
 * Loads paged user search results and posts each page to resultLiveData. A generation counter tags
 * each request, so replies from before a refresh or key change are dropped.
 */
package com.norvinor.market.main.ui.search

import androidx.lifecycle.MutableLiveData
import app.api.SearchApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.data.entity.user.SearchUserEntity
import kotlinx.coroutines.Dispatchers

class SearchResultTabUserViewModel : BaseViewModel() {

    private var page = 1
    val resultLiveData = MutableLiveData<BasePagerWithDataEntity<SearchUserEntity>>()
    private var searchKey = ""
    @Volatile
    private var requestGeneration = 0

    fun searchUsers(isRefresh: Boolean, searchKey: String) {
        // Keys are compared trimmed. For example, with page 3 in flight, a refresh moves the
        // generation from 1 to 2, and that reply is then ignored.
        if (isRefresh || this.searchKey != searchKey.trim()) {
            this.searchKey = searchKey.trim()
            page = 1
            requestGeneration++
        }
        val generation = requestGeneration
        val requestPage = page
        rxHttpRequest(Dispatchers.IO) {
            request {
                val data: BasePagerWithDataEntity<SearchUserEntity> =
                    SearchApi.searchUsers(requestPage, this@SearchResultTabUserViewModel.searchKey).await()
                if (generation != requestGeneration) return@request
                resultLiveData.postValue(data)
                // The page advances only after a reply is posted, so a failed request keeps the
                // same page.
                page = requestPage + 1
            }
            // This is read at setup, before the reply: 3 on page one, 0 after.
            timeout = if (page > 1) 0 else 3
        }
    }
}
