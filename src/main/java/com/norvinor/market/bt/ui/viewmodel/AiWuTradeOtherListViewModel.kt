/*
 * Pages trade records of one kind, chosen by the type string set before loading, and starts Alipay
 * payments for a chosen trade. Listing works like the main trade list: the refresh and load-more
 * listeners go through loadPage, which replaces or appends adapter data. Paying takes two steps.
 * First, requestAlipayPayment remembers the trade id in pendingOrderId and posts the order string
 * through alipayParamEvent. Then a PayResultEvent from the event bus makes onOrderChanged report
 * that id with callbackTrade and leave the screen, so registerRxBus must run for the second step
 * to happen.
 */
package com.norvinor.market.bt.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import bus.EventBus
import app.callback.ResultCallback
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.entity.AiWuTradeEntity
import com.norvinor.market.bt.entity.AiWuTradeListEntity
import com.norvinor.market.bt.entity.AlipayEntity
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.bt.livadata.SingleLiveEvent
import com.norvinor.market.bt.mvvm.log.CLog
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.util.DateUtils
import com.norvinor.market.bt.util.FormatUtils
import event.PayResultEvent
import io.reactivex.functions.Consumer
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.activities.AppSettings

class AiWuTradeOtherListViewModel : BaseViewModel() {

    private val listModel = NormalModel(AiWuTradeListEntity::class.java)
    /**
     * Passed unchanged to getAiwuTradeRecords on every page load; it starts empty, so it must be
     * set before the first load.
     */
    var type: String = ""
    val adapter = ListItemAdapter<AiWuTradeEntity>(this, AiWuTradeItemViewModel::class.java, R.layout.item_aiwu_trade_other, 13)
    val refreshListener = OnRefreshListener { onRefreshRequest(it) }
    val loadMoreListener = OnLoadMoreListener { onLoadMoreRequest(it) }

    private val statusModel = NormalModel(BaseEntity::class.java)
    private val alipayModel = NormalModel(AlipayEntity::class.java)

    /**
     * Trade id shared by requestAlipayPayment, reloadStatus and onOrderChanged; it stays 0 until a
     * payment has been requested.
     */
    private var pendingOrderId: Int = 0
    val selectedTrade = MutableLiveData<AiWuTradeEntity>()
    val alipayParamEvent = SingleLiveEvent<String>()

    /**
     * Both handlers do nothing, so the result of the status report is dropped, errors included.
     */
    private class SilentCallback : ResultCallback<BaseEntity> {
        override fun onError(message: String) {
        }

        override fun onSuccess(data: BaseEntity) {
        }
    }

    /**
     * Same empty handling as SilentCallback, used for the report sent after a payment result.
     */
    private class SilentPayCallback : ResultCallback<BaseEntity> {
        override fun onError(message: String) {
        }

        override fun onSuccess(data: BaseEntity) {
        }
    }

    private fun loadPage(pageIndex: Int, refresh: Boolean) {
        // Each page request carries the user token from AppSettings and the type string.
        listModel.loadData(NetWorkManager.getInstance().apiService.getAiwuTradeRecords(pageIndex, AppSettings.getBtUserToken(), type),
            object : ResultCallback<AiWuTradeListEntity> {
                override fun onError(message: String) {
                    requestRefresh(refresh)
                    showToast(message)
                    dismissDialog()
                }

                override fun onSuccess(data: AiWuTradeListEntity) {
                    page = data.pageIndex
                    val hasMoreData = data.getData().size < data.getPageSize()
                    if (refresh) {
                        adapter.setData(data.getData())
                        finishLoadMore(hasMoreData)
                        // An empty first page closes the loading dialog and returns before
                        // finishActivity is reached.
                        if (data.getData().isEmpty()) {
                            dismissLoadingDialog()
                            return
                        }
                    } else {
                        adapter.addAllData(data.getData())
                        finishRefresh(hasMoreData)
                    }
                    finishActivity()
                }
            })
    }

    private fun onLoadMoreRequest(it: RefreshLayout) {
        loadNextPage()
    }

    private fun onRefreshRequest(it: RefreshLayout) {
        loadFirstPage()
    }

    /**
     * Reports the last requested trade again through callbackTrade; the outcome is ignored.
     */
    fun reloadStatus() {
        statusModel.loadData(NetWorkManager.getInstance().apiService.callbackTrade(pendingOrderId), SilentCallback())
    }

    fun requestAlipayPayment(data: AiWuTradeEntity) {
        val apiService = NetWorkManager.getInstance().apiService
        // Sends the account id, trade id, amount, the channel "alipay", the current time in
        // seconds and the user token.
        val call = apiService.startPayRdm(data.accountId, data.id.toLong(), data.money, "alipay",
            DateUtils.currentTimeSeconds(), AppSettings.getBtUserToken(), "2")
        // Saved before the response arrives, so the callbackTrade report in onOrderChanged names
        // this trade.
        pendingOrderId = data.id
        alipayModel.loadData(call, object : ResultCallback<AlipayEntity> {
            override fun onSuccess(data: AlipayEntity) {
                // A blank parameter string shows an error toast instead of posting an event.
                if (!data.alipayParameter.isBlank()) {
                    // Escaped "&amp;" separators are turned back into plain "&" before the order
                    // string is posted.
                    val orderInfo = data.alipayParameter.replace("&amp;", "&");
                    alipayParamEvent.postValue(orderInfo)
                } else {
                    showToast("参数有误")
                }
            }

            override fun onError(message: String) {
                // Empty messages are not shown to the user.
                if (!FormatUtils.isEmpty(message)) {
                    showToast(message)
                }
            }
        })
    }

    /**
     * The event's content is not read: whatever the result, the pending trade is reported and the
     * screen is left.
     */
    private fun onOrderChanged(event: PayResultEvent) {
        statusModel.loadData(NetWorkManager.getInstance().apiService.callbackTrade(pendingOrderId), SilentPayCallback())
        goBack()
    }

    fun loadNextPage() {
        loadPage(page + 1, false)
    }

    fun loadFirstPage() {
        loadPage(1, true)
    }

    /**
     * Disposes pending status and Alipay requests when the view model is cleared.
     */
    override fun onCleared() {
        statusModel.clearDisposables()
        alipayModel.clearDisposables()
    }

    override fun registerRxBus() {
        val eventBus = EventBus.getInstance()
        // Subscription errors are logged through CLog.
        disposable.add(eventBus.subscribe(PayResultEvent::class.java, Consumer { onOrderChanged(it) }, Consumer { CLog.log(it.message) }))
    }
}
