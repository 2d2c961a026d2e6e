/*
 * Fetches VIP pay orders one page at a time on the IO dispatcher and posts each result to
 * recordsLiveData for the activity to show.
 */
package com.norvinor.market.handheld.ui.vip.records

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.UserApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.data.entity.VIPPayRecordEntity
import kotlinx.coroutines.Dispatchers

class VipReceiveRecordsViewModel : BaseViewModel() {
    val recordsLiveData = MutableLiveData<BasePagerWithDataEntity<VIPPayRecordEntity>>()
    /**
     * The 1-based page the next request will fetch.
     */
    private var pageIndex = 1

    @SuppressLint("HandleExceptionCheck")
    fun loadRecords(isRefresh: Boolean) {
        rxHttpRequest(Dispatchers.IO) {
            timeout = if (isRefresh) 3 else 0
            onStart = {
                if (isRefresh) {
                    // The reset happens in onStart, before the request is made, so a refresh
                    // always fetches page 1.
                    pageIndex = 1
                }
            }
            // pageIndex is only increased after a page arrives, so a failed call leaves it where
            // it was. For example, a refresh loads page 1 and sets the index to 2, and the next
            // load-more fetches page 2.
            request = {
                val entity = UserApi.getVipPayOrders(pageIndex).await()

                recordsLiveData.postValue(entity)
                // 加载成功后的预备工作
                pageIndex++
            }
        }

    }
}
