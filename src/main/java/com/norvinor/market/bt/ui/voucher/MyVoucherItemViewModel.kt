/*
 * Supplies the display state and tap handling for one voucher row in the user's own voucher list.
 * initData reads the parent list's type to choose the button label. getDateRange, isEndDate and
 * isUsable are read by the bound layout, and getItemClick builds the command that runs on tap. The
 * item and parent view model must be set before these run, because getDateRange dereferences item
 * with !! and the type checks cast the parent.
 */
package com.norvinor.market.bt.ui.voucher

import androidx.databinding.ObservableField
import android.content.Context
import app.binding.BindingAction
import app.binding.BindingCommand
import com.norvinor.market.bt.entity.CashCouponListEntity
import com.norvinor.market.bt.entity.VoucherEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.util.DateUtils

class MyVoucherItemViewModel: BaseItemViewModel<VoucherEntity>() {
    val buttonText = ObservableField<String>()
    private val buttonEnabled = ObservableField<Boolean>()
    private val couponModel = NormalModel(CashCouponListEntity::class.java)

    override fun initData() {
        // Only a MyVoucherListViewModel parent sets a label; with any other parent, buttonText
        // stays unset.
        if (viewModel is MyVoucherListViewModel) {
            val viewModel = viewModel as MyVoucherListViewModel
            val type = viewModel.type
            if (type == "Usable") {
                buttonText.set("立即使用")
                buttonEnabled.set(true)
            } else if (type == "Already") {
                buttonText.set("已使用")
                buttonEnabled.set(false)
            } else {
                buttonText.set("已过期")
                buttonEnabled.set(false)
            }
        }
    }

    /**
     * Formats the start and end dates with DateUtils.formatDateDots and joins them with a hyphen.
     */
    fun getDateRange() = "${DateUtils.formatDateDots(item!!.startDate)}-${DateUtils.formatDateDots(item!!.endDate)}"

    /**
     * A voucher-center parent is never shown as ended; any other parent is cast to the list view
     * model and its type is compared.
     */
    fun isEndDate() = if (viewModel is VoucherCenterViewModel) {
        false
    } else {
        val viewModel = viewModel as MyVoucherListViewModel
        viewModel.type == "EndDate"
    }

    fun isUsable() = if (viewModel is VoucherCenterViewModel) {
        false
    } else {
        val viewModel = viewModel as MyVoucherListViewModel
        viewModel.type == "Usable"
    }

    fun getItemClick(context: Context): BindingCommand<Any> {
        return BindingCommand(object : BindingAction {
            override fun call() {
                // A voucher without a game opens the list of supported games
                viewModel?.run {
                    if (item?.gameId == 0) {
                        startActivity(MonthlyCardSupportGameActivity::class.java)
                    } else {
                        // Hands the item's appId and the caller's context to the parent's
                        // jumpToApp.
                        viewModel?.jumpToApp(context, (item as VoucherEntity).appId)
                    }
                }
            }
        })
    }

}
