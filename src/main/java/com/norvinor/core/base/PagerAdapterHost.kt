/*
 * Host that exposes a paging adapter, with a default error handler that marks its load-more as
 * failed.
 */
package com.norvinor.core.base

import com.norvinor.core.common.model.LoadStatusEntity
import com.chad.library.adapter.base.BaseQuickAdapter

interface PagerAdapterHost {
    fun getPagerAdapter(): BaseQuickAdapter<*, *>?

    /** A failed load-more request (not a refresh) puts the adapter's load-more in its failed state. */
    fun onPagerError(loadStatus: LoadStatusEntity) = PagerAdapterHostDefaults.failLoadMoreIfIdle(this, loadStatus)

    object PagerAdapterHostDefaults {
        @JvmStatic
        fun failLoadMoreIfIdle(host: PagerAdapterHost, loadStatus: LoadStatusEntity) {
            if (loadStatus.isRefresh) {
                return
            }
            // Only loadingType 0 reaches the adapter. Other loading types return without touching
            // it.
            if (loadStatus.loadingType != 0) {
                return
            }
            val adapter = host.getPagerAdapter() ?: return
            // The failed state is set only while load-more is enabled and a load is in progress. A
            // missing adapter simply returns.
            if (adapter.isLoadMoreEnable && adapter.isLoading) {
                adapter.loadMoreFail()
            }
        }
    }
}
