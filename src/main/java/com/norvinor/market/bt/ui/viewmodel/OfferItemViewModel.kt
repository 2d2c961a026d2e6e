/*
 * Drives one row in a list of trade offers and lets the user accept that offer. onBind sets a flag
 * from the row's place in the list, and onUnbind drops the row's pending requests. Accepting first
 * checks the login state and then shows a confirmation dialog. Only the dialog's confirm action
 * sends acceptOffer, and AcceptOfferCallback reports the outcome through both the row and the
 * parent viewModel.
 */
package com.norvinor.market.bt.ui.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import app.activities.AppSettings
import app.binding.BindingAction
import app.binding.BindingCommand
import app.callback.ResultCallback
import com.norvinor.market.AppApplication
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.bt.entity.TradeEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.util.FormatUtils
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.ui.activity.LoginActivity

/**
 * 报价项的viewModel
 */
class OfferItemViewModel : BaseItemViewModel<TradeEntity.OfferEntity>() {

    /** 最后一项时为false **/
    private val isLastItem = ObservableField(true)

    /** 接受报价模型 **/
    private val model = NormalModel(BaseEntity::class.java)

    override fun onBind() {
        super.onBind()
        val list = items
        // The flag is false only on the final row, so with three items position 2 gives false. A
        // null list leaves every row true.
        if (list != null && position == list.size - 1){
            isLastItem.set(false)
        }else{
            isLastItem.set(true)
        }
    }

    override fun onUnbind() {
        super.onUnbind()
        // Clearing here stops an in-flight accept request from reporting back after the row is
        // unbound.
        model.clearDisposables()
    }

    /**
     * 接受命令
     */
    fun acceptCommand(context: Context): BindingCommand<Any> {
        return BindingCommand(object : BindingAction {
            override fun call() {
                acceptOffer(context)
            }
        })
    }

    /**
     * 显示接受弹窗
     */
    private fun acceptOffer(context: Context){
        // A row with no parent viewModel can't show loading or start screens, so the tap does
        // nothing.
        val viewModel = this@OfferItemViewModel.viewModel ?: return
        val userEntity = AppApplication.getInstance().userEntity
        // A user who is logged in but has no credential gets the user dialog and stops here.
        // Without a login, the login screen opens and execution stops there.
        if (!AppSettings.isUserIdEmpty() && userEntity != null) {
            if (AppSettings.isUserCredentialEmpty()) {
                NormalUtil.showBindPrompt(context, userEntity)
                return
            }
        } else {
            viewModel.startActivity(LoginActivity::class.java)
            return
        }
        // The token read here is sent to acceptOffer as the user id argument.
        val userId = AppSettings.getBtUserToken()
        // A missing item or amount shows 0 in the prompt.
        val content = "确定同意修改出售价格为${FormatUtils.formatFenAsYuan(this@OfferItemViewModel.item?.offerMoney ?: 0)}元吗？"
        com.norvinor.market.util.android.NormalUtil.showConfirmDialog(context, content, {
            val api = NetWorkManager.getInstance().apiService
            // The request goes out only from the dialog's confirm action; a missing item sends id
            // 0.
            model.loadData(api.acceptOffer(userId, this@OfferItemViewModel.item?.id
                    ?: 0), AcceptOfferCallback(this, viewModel))
        }, null)

    }

    /**
     * The parent's loading dialog shows while the request runs. On success, only a
     * UserTradeDetailViewModel parent reloads its trade.
     */
    class AcceptOfferCallback(private val offerModel: OfferItemViewModel, private val viewModel: BaseViewModel) : ResultCallback<BaseEntity> {
        /**
         * The server message is shown first; then the trade is reloaded only when the parent is a
         * UserTradeDetailViewModel.
         */
        override fun onSuccess(data: BaseEntity) {
            offerModel.showMessage(data.message)
            if (viewModel is UserTradeDetailViewModel){
                viewModel.loadTrade()
            }
        }

        /**
         * Showing the dialog here pairs with dismissing it in onComplete.
         */
        override fun onStart() {
            viewModel.showLoadingDialog()
        }

        /**
         * The error text is shown through the row, just as the success message is.
         */
        override fun onError(message: String) {
            offerModel.showMessage(message)
        }

        /**
         * Dismissal goes through the parent's liveEvent, so the dialog shown in onStart closes.
         */
        override fun onComplete() {
            viewModel.liveEvent.dismissLoadingDialogEvent.call()
        }
    }
}
