/*
 * Loads paged trade records for one filter type into a list adapter and drives an Alipay payment
 * for a chosen trade. Both the refresh and load-more listeners go through loadTradePage, and the
 * page number kept from the server's pageIndex is what the next load-more adds one to.
 * requestAlipayPayment stores the trade id and posts the decoded parameter string through
 * alipayEvent. When a PayResultEvent later arrives on the bus, paymentEvent reports that stored id
 * through callbackTrade and goes back, so registerRxBus has to run before a payment for that step
 * to happen.
 */
package com.norvinor.market.bt.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.entity.AlipayEntity
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.bt.entity.TradeEntity
import com.norvinor.market.bt.entity.TradeListEntity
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
import bus.EventBus
import app.callback.ResultCallback
import app.activities.AppSettings

class TradeListViewModel : BaseViewModel() {
    private val tradeListModel = NormalModel(TradeListEntity::class.java)

    val adapter = ListItemAdapter<TradeEntity>(
        this,
        TradeItemViewModel::class.java,
        R.layout.item_trade_record,
        13,
    )

    /**
     * Despite its name this is the pull-to-refresh listener: it reloads page 1 and replaces the
     * adapter's data.
     */
    val loadMoreListener2 = OnRefreshListener {
        loadFirstPage()
    }
    val loadMoreListener = OnLoadMoreListener {
        loadMore()
    }

    private var baseModel = NormalModel(BaseEntity::class.java)
    /**
     * Starts at 0 and holds the id from the latest requestAlipayPayment call; loadBaseInfo and
     * paymentEvent send it as is, so before any payment request they send 0.
     */
    private var tradeId = 0

    val selectedTrade = MutableLiveData<TradeEntity?>()
    val alipayEvent = SingleLiveEvent<String?>()
    private var alipayModel = NormalModel(AlipayEntity::class.java)

    /**
     * Passed unchanged as the filter argument of getTradeRecords.
     */
    var type: String = ""

    /**
     * isRefresh true replaces the adapter data, false appends to it.
     */
    private fun loadTradePage(page: Int, isRefresh: Boolean) {
        tradeListModel.loadData(
            NetWorkManager.getInstance().apiService!!
                .getTradeRecords(
                    page,
                    AppSettings.getBtUserToken(),
                    type
                ),
            object : ResultCallback<TradeListEntity> {
                override fun onError(message: String) {
                    requestRefresh(isRefresh)
                    showToast(message)
                    dismissDialog()
                }

                override fun onSuccess(result: TradeListEntity) {
                    // The page comes from the response, not from the argument, so loadMore builds
                    // on what the server echoed back.
                    this@TradeListViewModel.page = result.pageIndex
                    // Example: pageSize 20 with 12 items gives true; a full page of 20 gives
                    // false, so one more request is needed to find the end.
                    val isNoMore = result.data.size < result.pageSize
                    if (isRefresh) {
                        adapter.setData(result.data)
                        finishLoadMore(isNoMore)
                        // An empty refresh result dismisses the loading dialog and returns early,
                        // so finishActivity runs only for a non-empty refresh or any load-more
                        // result.
                        if (result.data.isEmpty()) {
                            dismissLoadingDialog()
                            return
                        }
                    } else {
                        adapter.addAllData(result.data)
                        finishRefresh(isNoMore)
                    }
                    finishActivity()
                }
            })
    }

    /**
     * The trade id is kept so that a later PayResultEvent reports the same trade to callbackTrade.
     */
    fun requestAlipayPayment(selectedTrade: TradeEntity) {
        // Set before the request is made, so it changes even when the request then fails.
        tradeId = selectedTrade.getId()
        alipayModel.loadData(
            NetWorkManager.getInstance().apiService!!
                .startPayRdm(
                    selectedTrade.getAccountId(),
                    selectedTrade.getId().toLong(),
                    selectedTrade.getMoney(),
                    "alipay",
                    DateUtils.currentTimeSeconds(),
                    AppSettings.getBtUserToken(),
                    "3"
                ),
            object : ResultCallback<AlipayEntity> {
                override fun onError(message: String) {
                    // An empty error message shows no toast at all.
                    if (!FormatUtils.isEmpty(message)) {
                        showToast(message)
                    }
                }

                override fun onSuccess(result: AlipayEntity) {
                    // The parameter string arrives with "&amp;" entities, which are turned back
                    // into "&" before being posted. A blank parameter posts nothing and only shows
                    // a toast.
                    if (result.alipayParameter.isNotBlank()) {
                        val replace =
                            result.alipayParameter.replace("&amp;", "&")
                        alipayEvent.postValue(replace)
                    } else {
                        showToast("参数有误")
                    }
                }
            })
    }

    // result of the trade callback request is ignored
    class BalanceRefreshCallback : ResultCallback<BaseEntity> {
        override fun onError(message: String) {
        }

        override fun onSuccess(result: BaseEntity) {
        }
    }

    // result of the trade callback request is ignored
    class SilentBaseEntityCallback : ResultCallback<BaseEntity> {
        override fun onError(message: String) {
        }

        override fun onSuccess(result: BaseEntity) {
        }
    }

    fun loadMore() {
        loadTradePage(page + 1, false)
    }

    fun loadBaseInfo() {
        // Sends callbackTrade for the stored trade id and discards the response.
        baseModel.loadData(
            NetWorkManager.getInstance().apiService!!.callbackTrade(tradeId),
            SilentBaseEntityCallback()
        )
    }

    fun loadFirstPage() {
        loadTradePage(1, true)
    }

    override fun onCleared() {
        baseModel.clearDisposables()
        alipayModel.clearDisposables()
    }

    override fun registerRxBus() {
        // Errors on the bus stream are only logged as warnings; the subscription is tracked in the
        // inherited disposable container.
        disposable.add(
            EventBus.getInstance().subscribe(
                PayResultEvent::class.java,
                Consumer { this.paymentEvent(it) },
                Consumer { throwable: Throwable -> CLog.warn(throwable.message) })
        )
    }

    private fun paymentEvent(event: PayResultEvent?) {
        // The event's contents are not read: any PayResultEvent triggers callbackTrade for the
        // stored id, and goBack runs right away without waiting for that response.
        baseModel.loadData(
            NetWorkManager.getInstance().apiService!!.callbackTrade(tradeId),
            BalanceRefreshCallback())
        goBack()
    }
}
