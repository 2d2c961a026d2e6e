/*
 * Pages records from the server into a ListItemAdapter. loadFirstPage and loadNextPage both go
 * through loadPage, and the pull-to-refresh and load-more listeners call them. loadPage requests
 * moneyList for the given page and the current moneyType. On success, the response's page index
 * becomes the current page. The adapter's items are replaced for page one and appended to for
 * later pages. A page shorter than pageSize marks the end of the list.
 */
package com.norvinor.market.bt.ui.moneyrecord

import com.norvinor.gamebox.R
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.entity.EldaRiaEntity
import com.norvinor.market.bt.entity.EldaRiaListEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager

import app.callback.ResultCallback

import com.scwang.smartrefresh.layout.api.RefreshLayout

import eldaria.EldaRiaItemViewModel

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class EldaRiaViewModel : BaseActivityViewModel() {

    /**
     *  爱心记录列表model
     */
    private val model = NormalModel(EldaRiaListEntity::class.java)

    /**
     * Sent with every request; changing it affects only the next load and leaves items already in
     * the adapter.
     */
    var moneyType = 0

    val adapter = ListItemAdapter<EldaRiaEntity>(
        this@EldaRiaViewModel,
        EldaRiaItemViewModel::class.java,
        R.layout.item_love_coin,
        9
    )

    /**
     * 下拉刷新监听
     */
    val refreshListener: OnRefreshListener = OnRefreshListener { onRefreshEvent(it) }
    /**
     * 上拉加载监听
     */
    val loadMoreListener: OnLoadMoreListener = OnLoadMoreListener { onLoadMoreEvent(it) }

    private fun loadPage(page: Int, refresh: Boolean) {
        model.loadData(
            NetWorkManager.getInstance().apiService.moneyList(page, moneyType),
            object : ResultCallback<EldaRiaListEntity> {
                override fun onError(message: String) {
                    requestRefresh(refresh)
                    showToast(message)
                }

                override fun onSuccess(data: EldaRiaListEntity) {
                    // The server's pageIndex, not the number that was requested, becomes the base
                    // for the next loadNextPage call.
                    this@EldaRiaViewModel.page = data.pageIndex
                    // Example: pageSize 10 with 7 items gives true; exactly 10 items gives false,
                    // so one more request is made, which may return an empty page.
                    val isNoMorePage = data.data.size < data.pageSize
                    if (refresh) {
                        adapter.setData(data.data)
                        finishLoadMore(isNoMorePage)
                        // The loading dialog is dismissed here only when the first page comes back
                        // empty.
                        if (data.data.isEmpty()) {
                            dismissLoadingDialog()
                        }
                    } else {
                        adapter.addAllData(data.data)
                        finishRefresh(isNoMorePage)
                    }
                }
            }
        )
    }

    private fun onLoadMoreEvent(it: RefreshLayout) {
        loadNextPage()
    }

    private fun onRefreshEvent(it: RefreshLayout) {
        loadFirstPage()
    }

    /**
     * 加载下一页
     */
    fun loadNextPage() {
        // page is updated only in onSuccess, so after a failed request a retry asks for the same
        // page number again.
        loadPage(page + 1, false)
    }

    /**
     * 加载第一页
     */
    fun loadFirstPage() {
        loadPage(1, true)
    }
}
