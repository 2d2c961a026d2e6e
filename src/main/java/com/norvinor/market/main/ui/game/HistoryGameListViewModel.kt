/*
 * Loads the browsing history for one platform from the local database ten rows at a time and
 * publishes each page through LiveData. pageIndex is the page the next call will read: a refresh
 * resets it to 1, and it advances only after a page has been posted.
 */
package com.norvinor.market.main.ui.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.HistoryWithAppAndVersion
import kotlinx.coroutines.Dispatchers

class HistoryGameListViewModel: ViewModel() {

    val pagerLiveData = MutableLiveData<BasePagerWithDataEntity<HistoryWithAppAndVersion>>()
    val idsLiveData = MutableLiveData<MutableList<Long>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    private var pageIndex = 1

    /**
     * 加载历史浏览
     */
    fun requestData(platform :Int, isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
        }
        // The query runs on Dispatchers.IO. onFinally posts isRefresh to loadingLiveData, so
        // observers learn which kind of load ended.
        viewModelScope.launchSimple(
            block = {
                val result = AppDataBase.getInstance().appHistoryDao.getHistoryPage(platform = platform, pageIndex = pageIndex,pageSize =  10)
                val pagerData = BasePagerWithDataEntity<HistoryWithAppAndVersion>().apply {
                    // Must stay in step with the pageSize of 10 passed to the query above.
                    pageSizeString = "10"
                    pageIndexString = "$pageIndex"
                    data = result.toMutableList()
                }
                pagerLiveData.postValue(pagerData)
                pageIndex ++
            },
            onFinally = {
                loadingLiveData.postValue(isRefresh)
            },
            blockContext = Dispatchers.IO
        )
    }


}
