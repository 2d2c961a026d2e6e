/*
 * Drives a paged list of sold trades. The refresh and load-more listeners call refreshTrades and
 * loadNextPage, and both go through loadTradePage, which queries trades with Status "Sold" and
 * fills tradeAdapter. Each successful response updates the inherited page field, so the next
 * load-more asks for that page plus one.
 */
package com.norvinor.market.bt.ui.viewmodel

import app.callback.ResultCallback
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.entity.TradeEntity
import com.norvinor.market.bt.entity.TradeListEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class TradeTrendViewModel() : BaseActivityViewModel() {

    // 数据绑定
     val tradeAdapter: ListItemAdapter<TradeEntity> = ListItemAdapter(this, TradeItemViewModel::class.java,
        R.layout.item_trade_new, 13
    )


    /**
     * Runs the trade query and owns its subscription. Its result is delivered to the callback in
     * loadTradePage.
     */
    private val tradeModel = NormalModel(TradeListEntity::class.java)

     val refreshListener = OnRefreshListener {
        refreshTrades()
    }
     val loadMoreListener = OnLoadMoreListener {
        loadNextPage()
    }

    private fun loadTradePage(page: Int, refresh: Boolean) {
        val params = HashMap<String, String>()
        params["Page"] = page.toString()
        params["Status"] = "Sold"
        // On error, requestRefresh(refresh) is called, then the message is shown and the dialog
        // dismissed. The adapter and page are left unchanged.
        tradeModel.loadData(NetWorkManager.getInstance().apiService.queryTrades(params),object : ResultCallback<TradeListEntity>{
            override fun onError(message: String) {
                requestRefresh(refresh)
                showToast(message)
                dismissDialog()
            }

            override fun onSuccess(data: TradeListEntity) {
                // Takes the page number from the server instead of trusting the requested one, so
                // loadNextPage continues from what was actually returned.
                this@TradeTrendViewModel.page = data.pageIndex
                // A short page marks the end. For example, 12 items with pageSize 20 gives true,
                // while 20 of 20 gives false.
                val showNoMore = data.data.size < data.pageSize
                if (refresh) {
                    tradeAdapter.setData(data.data)
                    finishLoadMore(showNoMore)
                    // On an empty first page, only the loading dialog is dismissed, and the return
                    // skips finishActivity.
                    if (data.data.isEmpty()) {
                        dismissLoadingDialog()
                        return
                    }
                } else {
                    tradeAdapter.addAllData(data.data)
                    finishRefresh(showNoMore)
                }
                finishActivity()
            }

        })
    }

    fun loadNextPage() {
        loadTradePage(page + 1, false)
    }

    fun refreshTrades() {
        loadTradePage(1, true)
    }

    init {
        titleText.set("成交动态")
    }

}
