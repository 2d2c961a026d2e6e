/*
 * Shows the same cashier layout for a given title and amount, but only lets the user choose Alipay
 * or WeChat. The actual payment is handed to callbacks that show stores in the companion before
 * the popup appears. After checking that the chosen app is installed, the pay button runs the
 * matching callback and closes the dialog. Because the callbacks are companion state, they are
 * shared by every instance: the latest show or setter call replaces them, and they stay set after
 * the dialog closes.
 */
package com.norvinor.market.main.ui.user

import android.annotation.SuppressLint
import android.app.Activity
import com.norvinor.core.kotlin.formatMoney
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.runOnMainThread
import com.norvinor.gamebox.R
import com.norvinor.market.bt.util.PayHelper
import com.norvinor.market.databinding.UserDialogNormalCashierBinding
import com.norvinor.market.event.EventManager
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup
import java.lang.ref.WeakReference

/**
 * 收银台
 */
@SuppressLint("ViewConstructor")
class NormalCashierDialog(
    activity: Activity,
    val title: String,
    val money: Long
) : CenterPopupView(activity) {

    /**
     * These static fields outlive each dialog. A second show before the first dialog's payment
     * replaces the callbacks that the first dialog will run.
     */
    companion object {

        /**
         * 支付宝支付回调
         */
        private var payAlipayCallback: (() -> Unit)? = null

        /**
         * 微信支付回调
         */
        private var payWxCallback: (() -> Unit)? = null

        /**
         * 设置支付宝回调
         */
        fun setAlipayCallback(function: (() -> Unit)?) {
            // Passing null clears the callback, and the Alipay button then just closes the dialog.
            payAlipayCallback = function
        }

        /**
         * 显示收银台
         */
        fun show(
            activity: Activity?,
            title: String,
            money: Long,
            payAlipay: (() -> Unit)?,
            payWx: (() -> Unit)?
        ) {
            if (activity == null) return
            // The callbacks are stored before the popup is built, so its pay button sees this
            // call's actions.
            setAlipayCallback(payAlipay)
            setWxCallback(payWx)
            XPopup.Builder(activity).asCustom(
                NormalCashierDialog(
                    activity,
                    title,
                    money
                )
            )
                .show()
        }

        /**
         * 设置微信回调
         */
        fun setWxCallback(function: (() -> Unit)?) {
            payWxCallback = function
        }
    }

    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    /**
     * 是否选中支付宝
     */
    private var alipaySelected = true

    override fun getImplLayoutId(): Int {
        return R.layout.user_dialog_normal_cashier
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        val binding = UserDialogNormalCashierBinding.bind(popupImplView)
        updateCheckBoxes()
        binding.nameView.text = title
        binding.priceView.text = money.formatMoney(true)
        // Only one amount exists here, so the original price row is always hidden.
        binding.originalPriceView.setGone()
        // The isPressed check ignores the listener calls that come from updateCheckBoxes' own
        // setChecked; a tap on a checked box still leaves the choice selected.
        binding.alipayCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                alipaySelected = true
                updateCheckBoxes()
            }
        }
        binding.alipayArea.setOnClickListener {
            alipaySelected = true
            updateCheckBoxes()
        }
        binding.weixinCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                alipaySelected = false
                updateCheckBoxes()
            }
        }
        binding.wxpayArea.setOnClickListener {
            alipaySelected = false
            updateCheckBoxes()
        }
        binding.payButton.setOnClickListener {
            if (alipaySelected) {
                payByAlipay()
            } else {
                payByWeChat()
            }
        }
    }

    /**
     * 通过支付宝支付
     */
    private fun payByAlipay() {
        if (!PayHelper.isAlipayInstalled(context)) {
            EventManager.getInstance().sendToastEvent("未安装支付宝，请安装支付宝后支付")
            return
        }
        // The callback runs before the dialog closes; with no callback set, the button only closes
        // the dialog.
        payAlipayCallback?.invoke()
        dismiss()
    }

    /**
     * 通过微信支付
     */
    private fun payByWeChat() {
        if (!PayHelper.isWeixinInstalled(context)) {
            EventManager.getInstance().sendToastEvent("未安装微信，请安装微信后支付")
            return
        }
        // The WeChat path follows the same order as Alipay: install check, then callback, then
        // close.
        payWxCallback?.invoke()
        dismiss()
    }


    /**
     * 刷新复选框状态
     */
    private fun updateCheckBoxes() {
        // Rebinding on each call avoids storing a binding field.
        val binding = UserDialogNormalCashierBinding.bind(popupImplView)
        binding.alipayCheck.setChecked(alipaySelected)
        binding.weixinCheck.setChecked(!alipaySelected)
    }

    /**
     * Both payment paths call dismiss, and the real dismiss is always posted to the main thread.
     */
    override fun dismiss() {
        runOnMainThread {
            super.dismiss()
        }
    }

}
