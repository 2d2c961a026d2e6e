/*
 * Pages through the user's rebate records: the refresh and load-more listeners call loadFirstPage
 * and loadNextPage, and both go through loadRecords. On success a refresh replaces the adapter
 * rows and a load-more appends them. The page is taken from the response, so the next request
 * follows the server's index.
 */
package com.norvinor.market.bt.ui.rebate

import app.callback.ResultCallback
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.entity.RebateEntity
import com.norvinor.market.bt.entity.RebateListEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import rebate.RebateRecordItemViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class RebateRecordViewModel : BaseActivityViewModel() {
    private val listModel = NormalModel(RebateListEntity::class.java)

    val adapter = ListItemAdapter<RebateEntity>(
        this,
        RebateRecordItemViewModel::class.java,
        R.layout.item_rebate_record,
        11
    )

    val onRefresh = OnRefreshListener {
        loadFirstPage()
    }

    val onLoadMore = OnLoadMoreListener {
        loadNextPage()
    }

    fun loadNextPage() {
        // After a response with pageIndex 2, this requests page 3.
        loadRecords(page + 1, false)
    }

    fun loadFirstPage() {
        loadRecords(1, true)
    }

    private fun loadRecords(page: Int, isRefresh: Boolean) {
        listModel.loadData(
            NetWorkManager.getInstance().apiService.getMyRebateList(page),
            object : ResultCallback<RebateListEntity> {
                override fun onError(message: String) {
                    // The list is left as it was; only whether the failed request was a refresh is
                    // passed on.
                    requestRefresh(isRefresh)
                    dismissDialog()
                }

                override fun onSuccess(result: RebateListEntity) {
                    this@RebateRecordViewModel.page = result.pageIndex
                    // A page shorter than the page size is the last one
                    val isLastPage = result.data.size < result.pageSize
                    if (isRefresh) {
                        adapter.setData(result.data)
                        finishLoadMore(isLastPage)
                        // An empty first page only closes the loading dialog and returns before
                        // finishActivity.
                        if (result.data.isEmpty()) {
                            dismissLoadingDialog()
                            return
                        }
                    } else {
                        adapter.addAllData(result.data)
                        finishRefresh(isLastPage)
                    }
                    finishActivity()
                }
            }
        )
    }
}
