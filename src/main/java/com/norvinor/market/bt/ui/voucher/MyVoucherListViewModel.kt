/*
 * Loads voucher pages of one type and feeds them to the list adapter. A refresh loads page one and
 * replaces the list; load-more asks for the current page plus one and appends. The page number is
 * taken back from each response, so the next request follows what the server reported.
 */
package com.norvinor.market.bt.ui.voucher

import app.callback.ResultCallback
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.entity.CashCouponListEntity
import com.norvinor.market.bt.entity.VoucherEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout

class MyVoucherListViewModel : BaseViewModel() {

    private val cashCouponModel = NormalModel(CashCouponListEntity::class.java)
    val voucherAdapter = ListItemAdapter<VoucherEntity>(this, MyVoucherItemViewModel::class.java, R.layout.item_voucher_for_my_voucher_list, 4)
    /**
     * The refresh listener maps to reloading page one, and the load-more listener maps to loading
     * the next page.
     */
    val refreshListener = OnRefreshListener { this.handleRefresh(it) }
    val loadMoreListener = OnLoadMoreListener { this.handleLoadMore(it) }

    var type = ""

    private fun loadVouchers(page: Int, isRefresh: Boolean) {
        cashCouponModel.loadData(NetWorkManager.getInstance().apiService.myCashCoupon(page, type), object : ResultCallback<CashCouponListEntity> {

            override fun onSuccess(entity: CashCouponListEntity) {
                // Stores the server's page index so that loadNextPage asks for the page after it.
                this@MyVoucherListViewModel.page = entity.pageIndex
                // A short page means there is nothing more to load. For example, with a page size
                // of 10 and 7 items, noMore is true.
                val noMore = entity.data.size < entity.pageSize
                if (isRefresh) {
                    // A refresh replaces the list, while a next-page load appends to it.
                    voucherAdapter.setData(entity.data)
                    finishLoadMore(noMore)
                    if (entity.data.isEmpty()) {
                        dismissLoadingDialog()
                    } else {
                        finishActivity()
                    }
                } else {
                    voucherAdapter.addAllData(entity.data)
                    finishRefresh(noMore)
                    finishActivity()
                }
            }

            override fun onError(msg: String) {
                // Tells the base class which kind of load failed, which is the flag the fragment's
                // retry reads.
                requestRefresh(isRefresh)
                dismissDialog()
            }
        })
    }

    fun loadNextPage() {
        loadVouchers(page + 1, false)
    }

    override fun onCleared() {
        // Hands cleanup to the model when the view model is cleared.
        cashCouponModel.clearDisposables()
    }

    fun reloadFirstPage() {
        loadVouchers(1, true)
    }

    private fun handleLoadMore(refreshLayout: RefreshLayout) {
        loadNextPage()
    }

    private fun handleRefresh(refreshLayout: RefreshLayout) {
        reloadFirstPage()
    }

}
