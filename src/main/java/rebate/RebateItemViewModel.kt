/*
 * Backs one rebate row and its apply form. onBind copies the bound RebateEntity into observable
 * display text and form inputs, and onRecycle cancels the dialog if one is set and blanks the
 * inputs. Several fields are private, with public accessors such as serverName2, roleName2,
 * roleId2, remarks2, dayPay2 and applyAmount2 that return the same ObservableField, so layouts and
 * other view models write through them into the private state. The submit command checks the
 * server and role inputs, sends entity fields plus form text through NormalModel.loadData, and on
 * success asks a RebateViewModel parent to reload its list.
 */
package rebate

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableField
import app.binding.BindingAction
import app.binding.BindingCommand
import app.callback.ResultCallback
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.bt.entity.RebateEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.ui.rebate.RebateApplyActivity
import com.norvinor.market.bt.ui.rebate.RebateCoursePicActivity
import com.norvinor.market.bt.ui.rebate.RebateViewModel
import com.norvinor.market.bt.util.FormatUtils

class RebateItemViewModel: BaseItemViewModel<RebateEntity>() {
    /**
     * When set, this dialog is closed by cancelCommand, by the request's onStart and by onRecycle.
     */
    private var dialog: AlertDialog? = null
    /**
     * These are display strings with a 元 suffix, so dayPay 50 gives "50元". They are set in onBind,
     * and another view model may set them directly.
     */
    val dayPayText = ObservableField<String>()
    val applyAmountText = ObservableField<String>()
    /**
     * Server and role are joined with " . ", so S1 and Hero give "S1 . Hero". It is empty when
     * both are empty.
     */
    val serverRoleText = ObservableField<String>()
    /** Hides the server and role line when the rebate has neither. */
    val hideAreaRoleName = ObservableField<Boolean>(false)
    /**
     * Holds the shown server name, read from outside through serverName2, which returns this same
     * field.
     */
    private val serverName = ObservableField<String>()
    val serverName2: ObservableField<String>
        get() = serverName
    val agreed = ObservableField<Boolean>(false)
    /**
     * Holds the amount prefixed with ￥, so 50 gives "￥50".
     */
    private val dayPay = ObservableField<String>()
    val dayPay2: ObservableField<String>
        get() = dayPay
    private val applyAmount = ObservableField<String>()
    val applyAmount2: ObservableField<String>
        get() = applyAmount
    /**
     * Runs the apply request and reports through a ResultCallback typed to BaseEntity.
     */
    private val model = NormalModel(BaseEntity::class.java)
    /**
     * Form input for the server name; submit requires it to be non-empty.
     */
    val serverInput = ObservableField<String>()
    /**
     * Form input for the role name, exposed as roleName2; submit requires it to be non-empty.
     */
    private val roleInput = ObservableField<String>()
    val roleName2: ObservableField<String>
        get() = roleInput
    private val roleIdInput = ObservableField<String>()
    val roleId2: ObservableField<String>
        get() = roleIdInput
    private val remarksInput = ObservableField<String>()
    val remarks2: ObservableField<String>
        get() = remarksInput

    /**
     * Declared var so an owning view model can swap in its own close action, as
     * RebateRecordItemViewModel does.
     */
    var cancelCommand: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            dialog?.cancel()
        }
    })

    /**
     * Checks in order, server first and then role, and stops with a toast at the first empty one.
     * The request is sent only when an item is bound.
     */
    private val submitCommand: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {

            if (FormatUtils.isEmpty(serverInput.get())) {
                showToast("请填写区服信息")
                return
            }

            if (FormatUtils.isEmpty(roleInput.get())) {
                showToast("请填写角色名")
                return
            }

            item?.let {
                val id = it.id
                val userId = it.accountId
                val gameId = it.gameId
                val postDate = it.postDate
                val serverIdText = it.serverId
                val serverNameText = serverInput.get()!!
                val roleNameText = roleName2.get()!!
                // roleId2 has no emptiness check. A missing value is sent as an empty string.
                val roleIdText = roleId2.get() ?: ""
                val remarksText = remarks2.get()
                val orders = it.orders
                val dayPayText = it.dayPay
                val applyAmountText = it.applyAmount
                // Ids, date, orders and amounts come from the bound entity. Server name, role
                // name, role id and remarks come from the form inputs, so whatever the user edited
                // is what gets sent.
                model.loadData(
                    NetWorkManager.getInstance().apiService.applyRebate(
                        id,
                        userId,
                        gameId,
                        postDate,
                        serverIdText,
                        serverNameText,
                        roleNameText,
                        roleIdText,
                        remarksText,
                        orders,
                        dayPayText,
                        applyAmountText
                    ), object : ResultCallback<BaseEntity> {
                        override fun onSuccess(data: BaseEntity) {
                            showToast(data.message)
                            //重新刷新列表
                            val parent = viewModel
                            // Only a RebateViewModel parent can reload; any other parent, or none,
                            // skips the refresh.
                            if (parent != null && parent is RebateViewModel) {
                                parent.loadRebates()
                            }
                        }

                        // The dialog is closed in onStart, not in the success or error callbacks.
                        override fun onStart() {
                            dialog?.cancel()
                        }

                        override fun onComplete() {}

                        // An error only shows a toast, and the inputs stay as typed.
                        override fun onError(message: String) {
                            showToast(message)
                        }
                    })
            }
        }
    })

    var courseCommand: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            viewModel?.startActivity(RebateCoursePicActivity::class.java)
        }
    })

    /**
     * Passes the whole entity under the "detail" key through putSerializable.
     */
    fun detailCommand(context: Context): BindingCommand<Void> {
        return BindingCommand(object : BindingAction {
            override fun call() {
                val detailBundle = Bundle()
                detailBundle.putSerializable("detail", item)
                viewModel?.startActivity(RebateApplyActivity::class.java, detailBundle)
            }
        })
    }

    /**
     * Blanks the four form inputs and leaves the display text fields as they are.
     */
    fun clear() {
        serverInput.set("")
        roleIdInput.set("")
        roleInput.set("")
        remarksInput.set("")
    }

    override fun onBind() {
        super.onBind()
        item?.let {
            // The server and role line is hidden only when both values are empty.
            hideAreaRoleName.set(FormatUtils.isEmpty(it.serverName) && FormatUtils.isEmpty(it.roleName))
            if (FormatUtils.isEmpty(it.serverName) && FormatUtils.isEmpty(it.roleName)) {
                serverRoleText.set("")
            } else {
                serverRoleText.set(it.serverName + " . " + it.roleName)
            }
            if (!FormatUtils.isEmpty(it.serverName)) {
                serverName.set(it.serverName)
            } else {
                serverName.set("")
            }
            if (!FormatUtils.isEmpty(it.roleName)) {
                roleInput.set(it.roleName)
            } else {
                roleInput.set("")
            }
            // dayPay 30 gives "￥30" here and "30元" two lines below.
            dayPay.set("￥" + it.dayPay)
            applyAmount.set("￥" + it.applyAmount)
            dayPayText.set("" + it.dayPay + "元")
            applyAmountText.set("" + it.applyAmount + "元")

            // Seeds the form inputs from the entity, so the apply form starts prefilled.
            roleIdInput.set(it.roleId)
            serverInput.set(it.serverName)
            roleInput.set(it.roleName)
            roleIdInput.set(it.roleId)
            remarksInput.set(it.remarks)
        }
    }

    /**
     * Cancels the dialog and blanks the inputs so a recycled instance carries no form text into
     * its next item.
     */
    override fun onRecycle() {
        super.onRecycle()
        dialog?.cancel()
        clear()
    }

}
