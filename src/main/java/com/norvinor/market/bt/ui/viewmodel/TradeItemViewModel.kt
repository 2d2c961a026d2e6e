/*
 * Works out the status label, action state and extra texts for one row of a trade list, based on
 * whether the current user is the seller or the buyer. initData walks through its cases in a fixed
 * order and stops at the first one that matches. statusIconRes then maps the resulting label to an
 * icon. The cancel command reads actionState to choose between cancelling a purchase and removing
 * a listing. The detail and action commands hand the trade to the parent list or the detail
 * screen.
 */
package com.norvinor.market.bt.ui.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableField
import app.activities.AppSettings
import app.binding.BindingAction
import app.binding.BindingCommand
import app.callback.ResultCallback
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.bt.entity.TradeEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.ui.activity.TradeDetailActivity
import com.norvinor.market.bt.util.DateUtils
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.ui.activity.LoginActivity
import java.util.Date

class TradeItemViewModel : BaseItemViewModel<TradeEntity>() {
    val statusText = ObservableField<String>()
    /**
     * 0 means no action; 1 means the buyer has an unpaid order within 15 minutes; 2 means the
     * seller's listing is pending review; 3 means the seller's listing has been on sale for more
     * than a day.
     */
    val actionState = ObservableField<Int>()
    /**
     * Set to 1 only for the seller's listings with auditStatus 3, and then explainText carries the
     * item's explain value.
     */
    val rejectVisible = ObservableField<Int>()
    val explainText = ObservableField<String>()
    val countdownText = ObservableField<String>();
    val type:String = ""

    /**
     * Returns 0 when statusText is null or holds a label that has no icon.
     */
    val statusIconRes: Int
        get() = when(statusText.get()){
        "出售中"-> R.drawable.icon_trade_record_on_sale
        "待支付"-> R.drawable.icon_trade_record_paying
        "已购买"-> R.drawable.icon_trade_record_buyed
        "已售出"->R.drawable.icon_trade_record_saled
        "已下架"->R.drawable.icon_trade_record_down
        "待审核"->R.drawable.icon_trade_record_in_review
        else->0;
    }

    override fun initData() {
        var userId = AppSettings.getBtUserId()
        // Only actionState and rejectVisible are reset on each call. statusText, explainText and
        // countdownText keep whatever they held before.
        actionState.set(0)
        rejectVisible.set(0)
        // A paid order where the user is the buyer is reported as bought, and no further checks
        // run.
        if (item?.buyer == userId && item?.payStatus == 1) {
            statusText.set("已购买")
            return
        }
        // The seller's unpaid listing with auditStatus 1 counts as in review, and with auditStatus
        // 2 counts as on sale.
        if (item?.userId == userId && item?.payStatus != 1) {
            if (item?.auditStatus == 1 || item?.auditStatus == 2)
            {
                if (item?.auditStatus == 1) {
                    actionState.set(2)
                    statusText.set("待审核")
                } else {
                    // Above 24*60 the listing may be removed. For example, 1441 gives actionState
                    // 3, while 1440 leaves it at 0.
                    var minute = DateUtils.timeDifference(Date(DateUtils.parseTime(item?.buyTime, "yyyy/MM/dd HH:mm")), Date(System.currentTimeMillis()), 3)
                    if (minute > 24 * 60) {
                        actionState.set(3)
                    }
                    statusText.set("出售中")
                }
                return
            }
        }
        // This is reached only when the seller block above did not return, so a paid listing here
        // shows as sold.
        if (item?.userId == userId) {
            if (item?.payStatus == 1) {
                statusText.set("已售出")
                return
            }
        }
        if (item?.userId == userId) {
            // With auditStatus 3 or 4 the listing shows as taken down, and only status 3 also
            // shows the reject reason.
            if (item?.auditStatus == 3 || item?.auditStatus == 4)
            {
                statusText.set("已下架")
                if (item?.auditStatus == 3){
                    rejectVisible.set(1)
                    explainText.set(item?.explain)
                }
                return
            }
        }
        // This runs only when every case above failed. If the buyer case fails too, no status
        // label is set and the icon is 0.
        var minute =
            DateUtils.timeDifference(Date(DateUtils.parseTime(item?.buyTime, "yyyy/MM/dd HH:mm")), Date(System.currentTimeMillis()), 3)
        if (item?.buyer == userId) {
            if (item?.payStatus == 0 || item?.payStatus == 2 || item?.payStatus == 3) {
                if (minute <= 15) {
                    actionState.set(1)
                    statusText.set("待支付")
                    countdownText.set("待支付剩余${(15 - minute)}分钟")
                }
            }
        }
    }

    /**
     * The trade opens in TYPE_UPDATE mode from a TradeListViewModel and in TYPE_QUERY mode from
     * any other parent.
     */
    private val detailCommand: BindingCommand<Any> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
          viewModel?.let {
              item?.also { entity->

                  var bundle = Bundle()
                  bundle.putInt("tradeId",entity.id)
                  if(it is TradeListViewModel) {
                     bundle.putInt("type",TradeDetailActivity.TYPE_UPDATE)
                  }else{
                      bundle.putInt("type",TradeDetailActivity.TYPE_QUERY)
                  }
                  it.startActivity(TradeDetailActivity::class.java,bundle)
              }
          }
        }
    })
    fun buildDetailCommand(): BindingCommand<Any> {
        return detailCommand
    }

    /**
     * 作用:
     * 1.取消求购
     * 2.取消上架
     */
    private val cancelCommand: BindingCommand<Any> = BindingCommand<Any>(object : BindingAction {
        // State 1 sends cancelBuy. States 2 and 3 send cancelTrade, but state 3 re-checks the
        // 24-hour age at click time. State 0 or null sends nothing.
        override fun call() {
            var model = NormalModel<BaseEntity>(BaseEntity::class.java)
            item?.also {
                if (actionState.get() == 1) {
                    model.loadData(
                        NetWorkManager.getInstance().apiService.cancelBuy(
                            AppSettings.getBtUserToken(),
                            it.id
                        ), CancelSaleCallback(this@TradeItemViewModel)
                    )

                }else if (actionState.get()!=null){
                    if (actionState.get()!! >1){
                        if (actionState.get() ==3 && DateUtils.timeDifference(Date(DateUtils.parseTime(it.buyTime,"yyyy/MM/dd HH:mm")), Date(System.currentTimeMillis()),3)<=24*60){
                            // listed less than a day ago: cannot be cancelled yet
                        }else{
                            model.loadData(
                                NetWorkManager.getInstance().apiService.cancelTrade(
                                    AppSettings.getBtUserToken(),
                                    it.id
                                ), RemoveListingCallback(this@TradeItemViewModel)
                            )
                        }
                    }
                }
            }
        }
    })
    fun buildCancelCommand(): BindingCommand<Any> {
        return cancelCommand
    }

    /**
     * True when the parent TradeListViewModel's type is empty or equals "type". Reading it assumes
     * the parent is that class.
     */
    val isTypeUnset :Boolean get(){
        return (viewModel as TradeListViewModel).type.isEmpty() || (viewModel as TradeListViewModel).type =="type"
    }

    /**
     * The same order applies as in the other trade row: the login screen first, then the bind
     * prompt, and only then is the item posted to the parent's selectedTrade.
     */
    fun buildActionCommand(context: Context): BindingCommand<Any> {
        return BindingCommand<Any>(object : BindingAction {
            override fun call() {
                if (AppSettings.isUserIdEmpty()) {
                    viewModel?.startActivity(LoginActivity::class.java)
                }else
                    if(AppSettings.isUserCredentialEmpty()){
                        NormalUtil.showBindPrompt(context,AppApplication.getInstance().userEntity!!)
                    }else {
                        (viewModel as TradeListViewModel).selectedTrade.postValue(item);
                    }
            }
        })
    }



    /**
     * Used for cancelBuy requests. On success it shows the same message as RemoveListingCallback
     * and reloads the list's first page when the parent is a TradeListViewModel.
     */
    class CancelSaleCallback(private val itemViewModel: TradeItemViewModel) :
        ResultCallback<BaseEntity> {
        override fun onSuccess(it: BaseEntity) {
            itemViewModel.showMessage("取消交易成功")
            if (itemViewModel.viewModel is TradeListViewModel) {
                (itemViewModel.viewModel as TradeListViewModel).loadFirstPage()
            }
        }

        /**
         * The start and complete events are received but do nothing.
         */
        override fun onStart() {
        }

        override fun onError(error: String) {
            itemViewModel.showMessage(error)
        }

        override fun onComplete() {
        }
    }

    /**
     * Used for cancelTrade requests, and it handles success and error the same way as
     * CancelSaleCallback.
     */
    class RemoveListingCallback(private val itemViewModel: TradeItemViewModel) :
        ResultCallback<BaseEntity> {
        override fun onSuccess(it: BaseEntity) {
            itemViewModel.showMessage("取消交易成功")
            if (itemViewModel.viewModel is TradeListViewModel) {
                (itemViewModel.viewModel as TradeListViewModel).loadFirstPage()
            }
        }

        override fun onStart() {
        }

        override fun onError(error: String) {
            itemViewModel.showMessage(error)
        }

        override fun onComplete() {
        }
    }
}
