/*
 * Backs the rebate application form. The activity sets rebate and calls fillFormFields to seed the
 * editable fields. submitClickCommand checks the required fields and posts the rebate's ids and
 * amounts together with the form values through applyRebate. showRebateInfo fetches the game's
 * rebate text and shows it in a dialog. ApplyCallback shares the submitting flag, which blocks
 * another submission until the request succeeds or fails; success closes the page.
 */
package com.norvinor.market.bt.ui.rebate

import android.content.Context

import androidx.databinding.ObservableField

import app.binding.BindingAction
import app.binding.BindingCommand
import app.callback.ResultCallback

import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.bt.entity.RebateEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.util.FormatUtils
import com.norvinor.market.util.android.NormalUtil

class RebateApplyViewModel : BaseActivityViewModel() {

    /**
     * Set when a submission starts and cleared by each validation failure and by either callback
     * outcome; while it is true the submit command does nothing.
     */
    var submitting = false

    val rebate = ObservableField<RebateEntity>()
    /**
     * Another name for rebate; both return the same ObservableField.
     */
    val rebateEntity: ObservableField<RebateEntity> get() = rebate

    /**
     * 区服
     */
    val serverName = ObservableField<String>()

    /**
     * 角色名
     */
    val roleName = ObservableField<String>()

    /**
     * 游戏UID
     */
    val roleId = ObservableField<String>()

    /**
     * 备注
     */
    val remarks = ObservableField<String>()

    private val model = NormalModel(BaseEntity::class.java)

    init {
        titleText.set("生成返利信息")
    }

    fun fillFormFields() {
        // If rebate holds null, each form field is set to null.
        serverName.set(rebate.get()?.serverName)
        roleName.set(rebate.get()?.roleName)
        roleId.set(rebate.get()?.roleId)
        remarks.set(rebate.get()?.remarks)
    }

    /**
     * 返利申请，提交命令
     */
    val submitClickCommand = BindingCommand<Void>(BindingAction {
        // Rapid repeat taps are dropped before the submitting check.
        if (NormalUtil.isFastClick()) {
            return@BindingAction
        }
        if (submitting) {
            return@BindingAction
        }
        // Set before validation, so every early return below has to reset it, or later taps would
        // be ignored.
        submitting = true
        if (FormatUtils.isEmpty(serverName.get())) {
            submitting = false
            showToast("请填写区服信息")
            return@BindingAction
        }
        if (FormatUtils.isEmpty(roleName.get())) {
            submitting = false
            showToast("请填写角色名")
            return@BindingAction
        }
        rebate?.let {
            val apiService = NetWorkManager.getInstance().apiService
            model.loadData(
                apiService.applyRebate(
                    it.get()!!.id, it.get()!!.accountId, it.get()!!.gameId, it.get()!!.postDate,
                    it.get()!!.serverId, serverName.get()!!, roleName.get()!!, roleId.get() ?: "",
                    remarks.get(), it.get()!!.orders, it.get()!!.dayPay, it.get()!!.applyAmount
                ),
                ApplyCallback(this@RebateApplyViewModel)
            )
        }
    })

    private val courseCommand = BindingCommand<Void>(BindingAction {
        startActivity(RebateCoursePicActivity::class.java)
    })

    fun showRebateInfo(context: Context) {
        val apiService = NetWorkManager.getInstance().apiService
        // The callback keeps the activity Context to build the dialog; rebate must be set, or the
        // !! throws.
        model.loadData(apiService.getRebateInfo(rebate.get()!!.gameId), ShowResultCallback(context, this))
    }

    /**
     * Keeps the view model so it can clear submitting and show the result.
     */
    private class ApplyCallback(private val model: RebateApplyViewModel) : ResultCallback<BaseEntity> {
        override fun onStart() {
            //no-op
        }

        override fun onSuccess(data: BaseEntity) {
            model.submitting = false
            model.showToast(data.message)
            // The form closes after the server's message is shown.
            model.goBack()
        }

        override fun onError(message: String) {
            model.submitting = false
            model.showToast(message)
        }

        override fun onComplete() {
            //no-op
        }
    }

    private class ShowResultCallback(private val context: Context, private val model: RebateApplyViewModel) : ResultCallback<BaseEntity> {
        override fun onSuccess(data: BaseEntity) {
            // The server's message becomes the body of a dialog titled 返利信息.
            NormalUtil.showMessageDialog(
                context,
                "返利信息",
                data.message,
                "知道了",
                null,
                "",
                null, true, true, "", null
            )
        }

        override fun onError(message: String) {
            // A failure only shows a toast; no dialog opens.
            model.showToast(message)
        }
    }

}
