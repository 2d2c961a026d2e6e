/*
 * Holds state for a trade payment page and fetches the Alipay parameter string. The caller sets
 * tradeId, offerId, amount and type before calling requestPayParams, and the cleaned string goes
 * out on paramEvent. loadDetail and the payment result subscription both send callbackTrade for
 * offerId through actionModel. onCleared disposes the requests of both models.
 */
package com.norvinor.market.bt.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.activities.AppSettings
import app.callback.ResultCallback
import com.norvinor.market.bt.entity.AlipayEntity
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.bt.livadata.SingleLiveEvent
import com.norvinor.market.bt.mvvm.log.CLog
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.util.DateUtils
import com.norvinor.market.bt.util.FormatUtils
import bus.EventBus
import event.PayResultEvent
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import network.response.ApiResponse

/**
 * 交易详情的ViewModel
 */
class TradeDetailViewModel : BaseActivityViewModel() {

    /** 交易ID */
    var tradeId: Long  = 0


    /** 报价ID */
    var offerId: Int  = 0


    /** 金额 */
    var amount = 0


    /** 支付信息 */
    var paymentInfo: String = ""

    /**
     * 类型
     */
    var type = 0

    /** 操作模型 */
    private val actionModel = NormalModel(BaseEntity::class.java)


    /** 支付宝参数模型 */
    private val alipayModel = NormalModel(AlipayEntity::class.java)

    /** 支付参数 */
    val paramData = MutableLiveData<String>()

    /** 支付参数事件 */
    val paramEvent = SingleLiveEvent<String>()


    /**
     * 请求支付参数
     */
    fun requestPayParams() {
        // The two branches differ only in the last argument: type 2 sends "2", and every other
        // type, 0 included, sends "3".
        val observable: Observable<ApiResponse<String>> = if (type == 2) {
            NetWorkManager.getInstance().apiService.startPayRdm(tradeId, offerId.toLong(), amount, "alipay",
                    DateUtils.currentTimeSeconds(), AppSettings.getBtUserToken(), "2")
        } else {
            NetWorkManager.getInstance().apiService.startPayRdm(tradeId, offerId.toLong(), amount, "alipay",
                    DateUtils.currentTimeSeconds(), AppSettings.getBtUserToken(), "3")
        }
        alipayModel.loadData(observable, object : ResultCallback<AlipayEntity> {
            override fun onError(message: String) {
                // An empty error message shows no toast, so that failure is silent.
                if (!FormatUtils.isEmpty(message)) {
                    showToast(message)
                }
            }

            override fun onSuccess(data: AlipayEntity) {
                if (data.alipayParameter.isNotBlank()) {
                    // The parameter arrives with HTML-escaped ampersands, e.g. "a=1&amp;b=2"
                    // becomes "a=1&b=2". A blank value shows the error toast instead.
                    val param = data.alipayParameter.replace("&amp;", "&")
                    // postValue is used, so the event reaches observers on the main thread
                    // whatever thread runs this callback.
                    paramEvent.postValue(param)
                } else {
                    showToast("参数有误")
                }
            }
        })
    }

    /**
     * 加载详情
     */
    fun loadDetail() {
        // The detail call is keyed by offerId, not tradeId, and its result goes to DetailCallback.
        actionModel.loadData(NetWorkManager.getInstance().apiService.callbackTrade(this.offerId), DetailCallback())
    }

    /**
     * Both models are cleared so that their pending requests stop calling back into this cleared
     * viewModel.
     */
    override fun onCleared() {
        actionModel.clearDisposables()
        alipayModel.clearDisposables()
    }

    override fun registerRxBus() {
        // Every PayResultEvent re-sends callbackTrade for offerId and leaves the page. Its response is
        // ignored.
        val consumer = Consumer<PayResultEvent> { event->
            actionModel.loadData(NetWorkManager.getInstance().apiService.callbackTrade(this.offerId), OfferActionCallback())
            // goBack runs at once, without waiting for the callbackTrade response.
            goBack()
        }
        // The subscription is added to the shared disposable, so it is dropped with it; bus errors
        // are only logged.
        disposable.add(EventBus.getInstance().subscribe(PayResultEvent::class.java,
                consumer,
                Consumer { throwable-> CLog.error(throwable.message) }))
    }


    class OfferActionCallback : ResultCallback<BaseEntity> {
        override fun onSuccess(data: BaseEntity) {
        }

        override fun onError(message: String) {
        }
    }

    class DetailCallback : ResultCallback<BaseEntity> {
        override fun onSuccess(data: BaseEntity) {
        }

        override fun onError(message: String) {
        }

    }

}
