/*
 * Shows a centered popup where the user buys the month card described by the given price entity
 * with either Alipay or WeChat, and then starts that payment. The alipaySelected flag is the only
 * choice state: the two checkboxes and the two row areas write it, updateCheckBoxes mirrors it
 * onto both boxes, and the pay button reads it to pick a path. On the Alipay path, startAliPay
 * asks PayApi for an order string inside a lifecycle coroutine and passes it to goAliPay, which
 * runs the Alipay SDK and acts on the outcome. On the WeChat path, a signed parameter map is built
 * locally and handed to WXH5Activity, and the dialog closes without waiting for the result.
 */
package com.norvinor.market.main.ui.user

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import androidx.lifecycle.lifecycleScope
import api.market.MarketApi
import app.activities.AppSettings
import app.api.PayApi
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.rxhttp.RXHttpUtils
import com.norvinor.core.kotlin.formatMoney
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.runOnMainThread
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ui.activity.WXH5Activity
import com.norvinor.market.bt.util.PayHelper
import com.norvinor.market.data.entity.MonthCardPayPriceEntity
import com.norvinor.market.databinding.UserDialogNormalCashierBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.PayResult
import com.alipay.sdk.app.PayTask
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 月卡收银台
 */
@SuppressLint("ViewConstructor")
class MonthCardCashierDialog(
    activity: Activity,
    private val mMonthCardPayPriceEntity: MonthCardPayPriceEntity
) : CenterPopupView(activity) {

    /**
     * A null activity makes show return without showing anything and without any message.
     */
    companion object {
        /**
         * 显示收银台
         */
        fun show(activity: Activity?, monthCardPayPriceEntity: MonthCardPayPriceEntity) {
            if (activity == null) return
            XPopup.Builder(activity).asCustom(
                MonthCardCashierDialog(
                    activity,
                    monthCardPayPriceEntity
                )
            )
                .show()
        }
    }

    /**
     * Holding the activity weakly means an open dialog or a running coroutine does not keep it
     * alive; goAliPay and startWeChatPay both stop if it has been collected.
     */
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
        // The base class inflates popupImplView from getImplLayoutId, which is the same layout
        // NormalCashierDialog uses.
        val binding = UserDialogNormalCashierBinding.bind(popupImplView)
        // This runs before any listener is attached, so the initial setChecked calls reach no
        // handler and both boxes start in step with the default Alipay choice.
        updateCheckBoxes()
        binding.nameView.text = mMonthCardPayPriceEntity.title
        binding.priceView.text = mMonthCardPayPriceEntity.money.formatMoney(true)
        mMonthCardPayPriceEntity.originalMoney.also {
            // A value of 0 or less hides the original price row; for example, an originalMoney of
            // 0 shows only the current price.
            if (it > 0) {
                binding.originalPriceView.setVisible()
                binding.originalPriceView.text = it.formatMoney(true)
                // OR-ing keeps the existing paint flags and adds the strike-through line.
                binding.originalPriceView.paintFlags =
                    binding.originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.originalPriceView.setGone()
            }
        }
        // updateCheckBoxes also fires this listener through setChecked, so the isPressed check
        // lets only real touches change the choice. Tapping an already checked Alipay box unchecks
        // it, but alipaySelected stays true and updateCheckBoxes checks it again, so exactly one
        // box stays checked.
        binding.alipayCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                alipaySelected = true
                updateCheckBoxes()
            }
        }
        // A tap anywhere on the Alipay row has the same effect as tapping its checkbox.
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
                startAliPay()
            } else {
                startWeChatPay()
            }
        }
    }

    /**
     * 发起支付宝支付
     */
    private fun startAliPay() {
        //未安装支付宝
        if (!PayHelper.isAlipayInstalled(context)) {
            // The check returns before the loading view is shown, so nothing has to be dismissed.
            EventManager.getInstance().sendToastEvent("未安装支付宝，请安装支付宝后支付")
            return
        }
        LoadingDialog.showViewLoading(this, "正在发起支付宝支付...", true)
        // lifecycleScope belongs to this popup, so the request is cancelled together with the
        // popup's lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            //获取支付参数
            val response = try {
                // await suspends until the order request finishes; any exception it throws shows a
                // toast, hides the loading view and ends the coroutine.
                PayApi.startMonthCardAlipay(
                    mMonthCardPayPriceEntity
                ).await()
            } catch (e: Exception) {
                e.printStackTrace()
                EventManager.getInstance().sendToastEvent("发起支付宝失败：${e.errorMessage()}")
                LoadingDialog.dismissViewLoadingDelayed(this@MonthCardCashierDialog)
                return@launch
            }
            // The request has three outcomes: success with parameters goes on to the SDK, success
            // without parameters shows a toast, and a failed response shows its message.
            if (response.isResponseSuccess) {
                // Turns HTML-escaped ampersands back into plain '&' so the order string's fields
                // stay separate. For example "a=1&amp;b=2" becomes "a=1&b=2".
                val payInfo = response.params?.replace("&amp;", "&")
                if (payInfo != null) {
                    // The loading view stays up here, and goAliPay hides it in each of its
                    // branches.
                    goAliPay(payInfo)
                } else {
                    EventManager.getInstance().sendToastEvent("未获取到支付参数")
                    LoadingDialog.dismissViewLoadingDelayed(this@MonthCardCashierDialog)
                }
            } else {
                EventManager.getInstance().sendToastEvent("调起支付宝失败：${response.message}")
                LoadingDialog.dismissViewLoadingDelayed(this@MonthCardCashierDialog)
            }
        }
    }

    /**
     * 调用支付宝SDK支付
     */
    private fun goAliPay(params: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The SDK's PayTask needs a live Activity, so the coroutine ends if the reference has
            // been cleared.
            val activity = activityRef.get() ?: return@launch
            val alipayResult = try {
                // PayResult wraps whatever payV2 returns; an exception thrown by the SDK call is
                // turned into a toast.
                PayResult(
                    PayTask(activity)
                        .payV2(params, true)
                )
            } catch (e: Exception) {
                EventManager.getInstance().sendToastEvent("支付发起失败：${e.errorMessage()}")
                LoadingDialog.dismissViewLoadingDelayed(this@MonthCardCashierDialog)
                return@launch
            }
            // On success or on user cancellation the dialog closes. On any other status it stays
            // open, so the user can press pay again.
            if (alipayResult.isSuccess) {
                LoadingDialog.dismissViewLoadingDelayed(this@MonthCardCashierDialog)
                EventManager.getInstance().sendToastEvent("支付成功")
                //刷新用户信息
                EventManager.getInstance()
                    .userViewModel
                    .refreshUserInfo(true)
                // This goes through the overridden dismiss, which forwards to the main thread.
                this@MonthCardCashierDialog.dismiss()
            } else if (alipayResult.isUserCancelled) {
                LoadingDialog.dismissViewLoadingDelayed(this@MonthCardCashierDialog)
                EventManager.getInstance().sendToastEvent("您取消了支付")
                this@MonthCardCashierDialog.dismiss()
            } else {
                LoadingDialog.dismissViewLoadingDelayed(this@MonthCardCashierDialog)
                EventManager.getInstance().sendToastEvent(alipayResult.statusMessage)
            }
        }
    }

    /**
     * 发起微信H5支付
     */
    private fun startWeChatPay() {
        // No network call happens on this path. The order fields are signed here and posted by
        // WXH5Activity.
        if (!PayHelper.isWeixinInstalled(context)) {
            EventManager.getInstance().sendToastEvent("未安装微信，请安装微信后支付")
            return
        }
        LoadingDialog.showViewLoading(this, "正在发起微信支付...", true)
        val activity = activityRef.get() ?: return
        // The common parameters come from RXHttpUtils for the market base URL, and the order
        // fields are then added on top of them.
        val params = RXHttpUtils.buildBaseParams(MarketApi.baseUrl)
        params["AccountId"] = "0"
        params["ExId"] = mMonthCardPayPriceEntity.id
        params["Money"] = mMonthCardPayPriceEntity.money
        params["Type"] = mMonthCardPayPriceEntity.orderTypeId
        params["UserId"] = AppSettings.getUserCredential()
        params["PayType"] = "weixin"
        params["AiwuUserId"] = AppSettings.getUserId()
        // Signing must come after every field has been put into the map. Its result is what the
        // activity receives as the post parameter.
        val sign = RXHttpUtils.signParams(params)
        runOnMainThread {
            val intent = Intent(activity, WXH5Activity::class.java)
            intent.putExtra("extra_post_param", sign)
            // The payment page URL is built from the same base URL as the signed parameters.
            intent.putExtra("extra_weixin_url", "${MarketApi.baseUrl}Pay/StartPayAll.aspx")
            intent.putExtra("extra_pay_type", 1)
            activity.startActivity(intent)
        }
        // The loading view and the dialog both close as soon as the activity is started; the
        // payment result is not handled here.
        LoadingDialog.dismissViewLoadingDelayed(this)
        dismiss()
    }

    /**
     * 刷新复选框状态
     */
    private fun updateCheckBoxes() {
        // A fresh binding is made on every call instead of a stored one, so this works from any
        // listener without holding extra state.
        val binding = UserDialogNormalCashierBinding.bind(popupImplView)
        binding.alipayCheck.setChecked(alipaySelected)
        binding.weixinCheck.setChecked(!alipaySelected)
    }

    /**
     * dismiss can be called from coroutines and listeners, so the real dismiss is always posted to
     * the main thread.
     */
    override fun dismiss() {
        runOnMainThread {
            super.dismiss()
        }
    }

}
