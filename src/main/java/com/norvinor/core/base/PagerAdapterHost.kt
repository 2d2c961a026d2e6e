package com.norvinor.core.base

import com.norvinor.core.common.model.LoadStatusEntity
import com.chad.library.adapter.base.BaseQuickAdapter

interface PagerAdapterHost {
    val pagerAdapter: BaseQuickAdapter<*, *>?

    object PagerAdapterHostDefaults {
        @JvmStatic
        fun failLoadMoreIfIdle(host: PagerAdapterHost, loadStatus: LoadStatusEntity) {
            if (loadStatus.isRefresh) {
                return
            }
            if (loadStatus.loadingType != 0) {
                return
            }
            val adapter = host.pagerAdapter ?: return
            if (adapter.isLoadMoreEnable && adapter.isLoading) {
                adapter.loadMoreFail()
            }
        }
    }
}
