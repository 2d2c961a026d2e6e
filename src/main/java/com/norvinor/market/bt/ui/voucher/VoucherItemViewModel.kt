/*
 * Drives one voucher row that can sit under either the voucher center or the user's own voucher
 * list, and picks its labels and tap behaviour by which parent view model owns it. For the center,
 * initData sets the button label from the login token and the item's code; for the personal list,
 * it uses the list type. The tap command treats the current label as its state. The unclaimed
 * label starts the claim flow: a login check, a customer-service dialog for vouchers that are not
 * open, and then a getVoucher request. The claimed label does nothing, and any other label opens
 * the game or the list of supported games. A successful claim switches the label to claimed, so
 * later taps take the no-op branch.
 */
package com.norvinor.market.bt.ui.voucher

import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableField
import api.market.MarketApi
import app.binding.BindingAction
import app.binding.BindingCommand
import app.callback.ResultCallback
import com.norvinor.market.bt.entity.CashCouponListEntity
import com.norvinor.market.bt.entity.VoucherEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.util.DateUtils
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.util.android.NormalUtil
import app.device.BuildInfo
import app.activities.AppSettings
import app.storage.AppFileUtils

class VoucherItemViewModel: BaseItemViewModel<VoucherEntity>() {
    val buttonText = ObservableField<String>()
    val buttonEnabled = ObservableField<Boolean>()
    private val couponModel = NormalModel(CashCouponListEntity::class.java)

    override fun initData() {
        if (viewModel is VoucherCenterViewModel) {
            val userId = AppSettings.getBtUserToken()
            // A voucher counts as claimed only when a user token exists and the item carries a
            // non-empty code, so a logged-out user always sees the claim label.
            if (userId.isNotEmpty() && !item!!.code.isNullOrEmpty()) {
                buttonText.set("已领取")
                buttonEnabled.set(true)
            } else {
                buttonText.set("领取")
                buttonEnabled.set(true)
            }
        } else if (viewModel is MyVoucherListViewModel) {
            val viewModel = viewModel as MyVoucherListViewModel
            if (viewModel.type == "Usable") {
                buttonText.set("去使用")
                buttonEnabled.set(true)
            } else {
                // For non-usable vouchers in the personal list, only the enabled flag is set here.
                buttonEnabled.set(false)
            }
        }
    }

    fun getDateRange() = "${DateUtils.formatDateDots(item!!.startDate)}-${DateUtils.formatDateDots(item!!.endDate)}"

    fun isEndDate() = if (viewModel is VoucherCenterViewModel) {
        false
    } else {
        val viewModel = viewModel as MyVoucherListViewModel
        viewModel.type == "EndDate"
    }

    /**
     * Returns false under the voucher center; otherwise it is true only when the list type is
     * Already.
     */
    fun isAlready() = if (viewModel is VoucherCenterViewModel) {
        false
    } else {
        val viewModel = viewModel as MyVoucherListViewModel
        viewModel.type == "Already"
    }

    /**
     * True when the list type is EndDate or Already; the voucher center always gives false.
     */
    fun isEndedOrAlready() = if (viewModel is VoucherCenterViewModel) {
        false
    } else {
        ((viewModel as MyVoucherListViewModel).type == "EndDate" || (viewModel as MyVoucherListViewModel).type == "Already")
    }

    fun getItemClick(context: Context): BindingCommand<Any> {
        return BindingCommand(object : BindingAction {
            override fun call() {
                // Branches on the label text set by initData or by an earlier successful claim,
                // not on a separate state field.
                if (buttonText.get().equals("领取")) {
                    // Claiming requires a logged-in user
                    val userId = AppSettings.getBtUserToken()
                    if (userId.isEmpty()) {
                        viewModel?.startActivity(LoginActivity::class.java)
                        return
                    }
                    // Vouchers that are not open can only be claimed through customer service
                    if (!item!!.isOpen) {
                        NormalUtil.showConfirmDialog(context, "温馨提示", "此代金券比较特殊，请联系客服领取", "联系客服", {
                            val bundle = Bundle()
                            bundle.putString("extra_title", "在线客服")
                            // The customer-service URL carries the user token, the device model
                            // and the app version name as query parameters.
                            bundle.putString("extra_url", MarketApi.customerServiceUrl + "?UserId=${AppSettings.getBtUserToken()}&GameName=客户端首页&Phone=${BuildInfo.getInstance().model}&AppVersion=${AppFileUtils.getVersionName(context)}")
                            viewModel?.startActivity(WebActivity::class.java, bundle)
                        }, "取消", null)
                        return
                    }
                    // Sends the claim request for this item's id; the callback updates the row in
                    // place and shows the server message as a toast.
                    couponModel.loadData(NetWorkManager.getInstance().getApiService().getVoucher(item!!.id), object : ResultCallback<CashCouponListEntity> {
                        override fun onSuccess(result: CashCouponListEntity) {
                            showToast(result.message)
                            // Switching the label makes the next tap hit the early return for
                            // claimed vouchers.
                            buttonText.set("已领取")
                        }

                        override fun onError(message: String) {
                            // On failure the label stays unchanged, so the user can tap to claim
                            // again.
                            showToast(message)
                        }
                    })
                } else {
                    // A claimed voucher in the center ignores taps.
                    if (buttonText.get().equals("已领取")) {
                        return
                    }
                    // A voucher without a game opens the list of supported games
                    viewModel?.run {
                        if (item?.gameId == 0) {
                            startActivity(MonthlyCardSupportGameActivity::class.java)
                        } else {
                            viewModel?.jumpToApp(context, (item as VoucherEntity).appId)
                        }
                    }
                }
            }
        })
    }

}
