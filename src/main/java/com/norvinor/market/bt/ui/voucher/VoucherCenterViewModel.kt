/*
 * Loads paged voucher center data from the API and feeds it into voucherAdapter, whose rows are
 * VoucherCenterParentItemViewModel items. refresh requests page 1 and replaces the list, while
 * loadNextPage requests page + 1 and appends. Both send the current keyword, which the activity
 * sets before it triggers a load. On success the page counter is taken from the response, and a
 * page shorter than pageSize marks the end of the data. The response's general vouchers are
 * attached only to the first row of a refreshed list.
 */
package com.norvinor.market.bt.ui.voucher

import android.app.Activity
import app.callback.ResultCallback
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.entity.VoucherListEntity
import com.norvinor.market.bt.entity.VoucherParentListEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 描述：代金券列表ViewModel
 */
class VoucherCenterViewModel : BaseActivityViewModel() {
    /**
     * Set by the activity; item view models cast it to a Context when they bind.
     */
    var currentActivity: Activity? = null

    val type: String = "Usable"

    /**
     * 领券中心列表
     */
    val voucherAdapter =
        ListItemAdapter<VoucherListEntity>(this, VoucherCenterParentItemViewModel::class.java, R.layout.item_voucher_center_parent, 4)

    /**
     * 列表数据模型
     */
    private val parentModel = NormalModel(VoucherParentListEntity::class.java)

    private fun loadPage(page: Int, isRefresh: Boolean) {
        val apiService = NetWorkManager.getInstance().apiService
        parentModel.loadData(apiService.getVoucherCenterList(page,keyword), object : ResultCallback<VoucherParentListEntity> {
            // The page counter is updated only on success, so after an error a retried load-more
            // asks for the same page again.
            override fun onError(message: String) {
                requestRefresh(isRefresh)
                dismissDialog()
            }

            override fun onSuccess(data: VoucherParentListEntity) {
                // The counter follows the pageIndex returned by the server, not the page number
                // that was requested.
                this@VoucherCenterViewModel.page = data.pageIndex
                // With pageSize 10, a page of 7 items means no more data; a full page of 10 allows
                // one more request, which may come back empty.
                val noMoreData = data.data.size < data.pageSize
                if (isRefresh) {
                    // An empty first page clears the list, ends the refresh and returns before
                    // attaching general, which would need data[0].
                    if(data.data.isEmpty()) {
                        voucherAdapter.setData(data.data)
                        finishLoadMore(noMoreData)
                        dismissLoadingDialog()
                        return
                    }
                    // Only the first row carries the general list, which matches the position 0
                    // check in the item view model.
                    data.data[0].general = data.general
                    voucherAdapter.setData(data.data)
                    finishLoadMore(noMoreData)
                } else {
                    // A load-more page is appended after the rows already shown.
                    voucherAdapter.addAllData(data.data)
                    finishRefresh(noMoreData)
                }
                finishActivity()
            }
        })
    }
    /**
     * 下拉刷新监听
     */
    val refreshListener: OnRefreshListener = OnRefreshListener { refresh() }

    /**
     * 上拉加载监听
     */
    val loadMoreListener: OnLoadMoreListener = OnLoadMoreListener { loadNextPage() }

    fun loadNextPage() {
        // Depends on the page counter set by the last successful response.
        loadPage(page + 1, false)
    }

    /**
     * Read on each loadPage call, so a change takes effect only with the next request.
     */
    var keyword: String = ""

    fun refresh() {
        loadPage(1, true)
    }
}
