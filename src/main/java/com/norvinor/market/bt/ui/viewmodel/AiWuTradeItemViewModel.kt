/*
 * Backs one row in a list of buy orders and decides whether to show a payment countdown and what
 * the row's buttons do. initData runs first and sets countdownVisible, and the cancel command
 * later reads that flag to decide whether to send its request. The detail and action commands pass
 * the row's trade to the parent view model. One opens the detail screen, and the other posts the
 * trade to the parent list once login and account binding are checked. CancelTradeCallback reports
 * the server result and reloads the list's first page on success.
 */
package com.norvinor.market.bt.ui.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableField
import app.activities.AppSettings
import app.binding.BindingAction
import app.binding.BindingCommand
import app.callback.ResultCallback
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.entity.AiWuTradeEntity
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.ui.activity.TradeDetailActivity
import com.norvinor.market.bt.util.DateUtils
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.ui.activity.LoginActivity
import java.util.Date

class AiWuTradeItemViewModel: BaseItemViewModel<AiWuTradeEntity>(){

    /**
     * Set only together with countdownVisible, so it stays null for rows without a pending
     * payment.
     */
    val statusText = ObservableField<String>()
    val countdownVisible = ObservableField<Boolean>(false)

    override fun initData() {
        item?.also {
            var userId = AppSettings.getBtUserId()
            // The countdown applies only when the current user is the buyer and payStatus is 0, 2
            // or 3.
            if (it.buyer == userId && (it.payStatus == 0 || it.payStatus == 2 || it.payStatus == 3)) {
                // The difference between buyTime and now is compared to 15 and shown as the
                // minutes left. For example, a value of 10 gives "待支付剩余5分钟".
                var minute =
                    DateUtils.timeDifference(Date(DateUtils.parseTime(item?.buyTime, "yyyy/MM/dd HH:mm")), Date(System.currentTimeMillis()), 3)
                // A value of exactly 15 still shows 0 minutes left. Anything above 15 leaves
                // countdownVisible false, which also disables cancelling.
                if (minute <= 15) {
                    countdownVisible.set(true)
                    statusText.set("待支付剩余${15 - minute}分钟")
                }
            }
        }
    }

    /**
     * Opens TradeDetailActivity with the trade id and TYPE_AIWU. It does nothing if either the
     * parent view model or the item is null.
     */
    private val detailCommand: BindingCommand<Any> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
          viewModel?.let {
              item?.also { entity->
                  var bundle = Bundle()
                  bundle.putInt("tradeId",entity.id)
                  bundle.putInt("type",TradeDetailActivity.TYPE_AIWU)
                  it.startActivity(TradeDetailActivity::class.java,bundle)
              }
          }
        }
    })
    fun buildDetailCommand(): BindingCommand<Any> {
        return detailCommand
    }

    /**
     * 取消求购
     */
    private val cancelCommand: BindingCommand<Any> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            var model = NormalModel<BaseEntity>(BaseEntity::class.java)
            // Cancelling needs the countdown flag set by initData. Without it no request is sent,
            // even though the model is already built.
            if (countdownVisible.get()==true){
                item?.also {
                    model.loadData(
                        NetWorkManager.getInstance().apiService.cancelBuyAiWu(
                            AppSettings.getBtUserToken(),
                            it.id
                        ), CancelTradeCallback(this@AiWuTradeItemViewModel)
                    )
                }
            }
        }
    })
    fun buildCancelCommand(): BindingCommand<Any> {
        return cancelCommand
    }


    /**
     * Builds a new command on each call so the given context is captured for the bind prompt.
     */
    fun buildActionCommand(context: Context): BindingCommand<Any> {
        return BindingCommand<Any>(object : BindingAction {
            override fun call() {
                // The checks run in order: login first, then the bind prompt if credentials are
                // empty (this requires userEntity to be non-null), and only then is the item
                // posted to the parent's selectedTrade.
                if (AppSettings.isUserIdEmpty()) {
                    viewModel?.startActivity(LoginActivity::class.java)
                } else if (AppSettings.isUserCredentialEmpty()) {
                    NormalUtil.showBindPrompt(context, AppApplication.getInstance().userEntity!!)
                } else {
                    (viewModel as AiWuTradeOtherListViewModel).selectedTrade.postValue(item)
                }
            }
        })
    }


    /**
     * Holds the item view model so it can show messages and reach its parent list.
     */
    class CancelTradeCallback(private val itemViewModel: AiWuTradeItemViewModel) :
        ResultCallback<BaseEntity> {
        override fun onSuccess(it: BaseEntity) {
            itemViewModel.showMessage("取消交易成功")
            // The list is refreshed only when the parent is an AiWuTradeOtherListViewModel. With
            // any other parent, only the message is shown.
            if (itemViewModel.viewModel is AiWuTradeOtherListViewModel) {
                (itemViewModel.viewModel as AiWuTradeOtherListViewModel).loadFirstPage()
            }
        }

        override fun onError(error: String) {
            itemViewModel.showMessage(error)
        }
    }
}
