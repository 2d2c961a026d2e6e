/*
 * Backs one row of a rebate record list. onBind formats the entity's daily charge and amount and
 * maps its status code to a label. It also seeds a private nested apply-form model with the same
 * item and replaces that model's cancel and course commands with this class's own. Its commands
 * hand the game id to jumpToApp, open a detail screen, or open a reapply screen only for failed
 * records.
 */
package rebate

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableField
import app.binding.BindingAction
import app.binding.BindingCommand
import com.norvinor.market.bt.entity.RebateEntity
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.ui.rebate.RebateApplyActivity
import com.norvinor.market.bt.ui.rebate.RebateCoursePicActivity
import com.norvinor.market.bt.ui.rebate.RebateDetailActivity

/**
 * Item view model for one rebate record. It also fills a nested RebateItemViewModel, so the
 * apply form shows this record's values.
 */
class RebateRecordItemViewModel : BaseItemViewModel<RebateEntity>() {
    /**
     * When set, both dialogs are closed by dismissCommand and by onRecycle.
     */
    private var dialog: AlertDialog? = null
    private var courseDialog: AlertDialog? = null
    private val dayPayText = ObservableField<String>()
    val applyAmount = ObservableField<String>()
    private val statusText = ObservableField<String>()
    /**
     * Because its cancelCommand becomes dismissCommand, cancelling the form closes this class's
     * dialogs.
     */
    private val applyViewModel = RebateItemViewModel()

    override fun onBind() {
        super.onBind()
        // onBind asserts that item is non-null; dayPay 80 shows "日累计充值:80元".
        dayPayText.set("日累计充值:" + item!!.dayPay + "元")
        applyAmount.set(item!!.applyAmount)

        applyViewModel.item = item
        applyViewModel.serverInput.set(item!!.serverName)
        applyViewModel.roleName2.set(item!!.roleName)
        applyViewModel.roleId2.set(item!!.roleId)
        applyViewModel.remarks2.set(item!!.remarks)

        applyViewModel.dayPayText.set("日累计充值:" + item!!.dayPay + "元")
        applyViewModel.applyAmountText.set("申请返利金额:" + item!!.applyAmount + "元")
        applyViewModel.courseCommand = courseCommand
        // Status 1, 2 and 3 map to success, in progress and failed. Any other value leaves
        // statusText as last set, which can be a previous item's label.
        when (item?.status) {
            1 -> statusText.set("返利成功")
            2 -> statusText.set("返利中")
            3 -> statusText.set("返利失败")
        }

        applyViewModel.cancelCommand = dismissCommand
    }

    override fun onRecycle() {
        super.onRecycle()
        dialog?.cancel()
        courseDialog?.cancel()
    }

    /**
     * Property initializers run at construction, so this is ready before any onBind call even
     * though it is declared below it.
     */
    private var courseCommand: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            viewModel?.startActivity(RebateCoursePicActivity::class.java)
        }
    })

    private val dismissCommand: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            dialog?.cancel()
            courseDialog?.cancel()
        }
    })

    fun gameCommand(context: Context): BindingCommand<Void> {
        return BindingCommand(object : BindingAction {
            override fun call() {
                item?.let {
                    // The gameId is converted to Long for jumpToApp.
                    viewModel?.jumpToApp(context, it.gameId.toLong())
                }
            }
        })
    }

    fun applyCommand(context: Context): BindingCommand<Void> {
        return BindingCommand(object : BindingAction {
            override fun call() {
                // Only failed records (status 3) can reapply; other statuses ignore the tap.
                if (item != null && item!!.status == 3) {
                    val detailBundle = Bundle()
                    detailBundle.putSerializable("detail", item)
                    viewModel?.startActivity(RebateApplyActivity::class.java, detailBundle)
                }
            }
        })
    }

    /**
     * Uses the same "detail" key as applyCommand but opens RebateDetailActivity for any status.
     */
    fun detailCommand(context: Context): BindingCommand<Void> {
        return BindingCommand(object : BindingAction {
            override fun call() {
                val detailBundle = Bundle()
                detailBundle.putSerializable("detail", item)
                viewModel?.startActivity(RebateDetailActivity::class.java, detailBundle)
            }
        })
    }

}
