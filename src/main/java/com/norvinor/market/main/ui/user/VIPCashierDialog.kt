/*
 * Shows a centred popup that lets the user buy one VIP price option with Alipay or WeChat Pay.
 * onCreate fills in the name, the price and an optional struck-through original price. The check
 * controls and the row areas all write the single isPayOnAliPay flag, which refreshPayResult
 * mirrors into both checks. The pay button then takes one of two paths. Alipay asks PayApi for an
 * order string, hands it to the Alipay SDK on an IO coroutine, reports the outcome and refreshes
 * user info on success. WeChat builds and signs post parameters and opens WXH5Activity with them.
 */
package com.norvinor.market.main.ui.user

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.rxhttp.RXHttpUtils
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.formatMoney
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.runOnMainThread
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ui.activity.WXH5Activity
import com.norvinor.market.bt.util.PayHelper
import com.norvinor.market.data.entity.VipPriceTypeEntity
import com.norvinor.market.databinding.UserDialogVipCashierBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.ui.widget.smooth.SmoothAbstractButton
import com.norvinor.market.util.PayResult
import com.alipay.sdk.app.PayTask
import com.lxj.xpopup.core.CenterPopupView
import app.activities.AppSettings
import app.api.PayApi
import api.market.MarketApi
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The activity is kept beyond construction only through a WeakReference, so the payment code stops
 * once that activity has been collected.
 */
@SuppressLint("ViewConstructor")
class VIPCashierDialog(
    activity: Activity,mVipPriceTypeEntity: VipPriceTypeEntity
    , isLifecycleType:Boolean)
    : CenterPopupView(activity) {

    /**
     * Does nothing for a null activity; otherwise it builds the dialog and shows it through
     * XPopup.
     */
    companion object CashierLauncher{
        fun show(activity: Activity?, vipPriceTypeEntity: VipPriceTypeEntity, isLifecycleType: Boolean){
            if(activity == null){
                return
            }
            XPopup.Builder(activity)
                .asCustom(
                    VIPCashierDialog(
                        activity, vipPriceTypeEntity
                    , isLifecycleType)
                ).show()
        }
    }

    private val mVipPriceTypeEntity = mVipPriceTypeEntity
    private val isLifecycleType = isLifecycleType
    private val activityRef = WeakReference(activity)
    /**
     * Selected payment method: true means Alipay. It starts on Alipay and is the only state the
     * pay button reads.
     */
    private var isPayOnAliPay = true

    override fun getImplLayoutId(): Int {
        return R.layout.user_dialog_vip_cashier
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    /**
     * Posts the superclass call to the main thread, because payOnAliPay calls dismiss() from an IO
     * coroutine.
     */
    override fun dismiss() {
        runOnMainThread {
            super.dismiss()
        }
    }



    /**
     * payV2 is a blocking SDK call, so it runs on Dispatchers.IO and its result string is wrapped
     * in PayResult. Success shows a toast, refreshes user info and closes the dialog. A user
     * cancel shows a toast and closes the dialog. Any other status shows the SDK's status message
     * and leaves the dialog open for another try.
     */
    private fun payOnAliPay(result: String){
        lifecycleScope.launch(Dispatchers.IO) {
            // Returns quietly if the activity has been collected.
            val activity = activityRef.get() ?: return@launch
            var resultZFB :PayResult?= null
            try {
                val alipay = PayTask(activity)
                val res = alipay.payV2(result, true)
                resultZFB = PayResult(res)
            } catch (e: Exception) {
                EventManager.getInstance().sendToastEvent("支付发起失败："+e.errorMessage())
                LoadingDialog.dismissViewLoadingDelayed(this@VIPCashierDialog)
            }
            if (resultZFB != null) {
                if (resultZFB.isSuccess) {
                    LoadingDialog.dismissViewLoadingDelayed(this@VIPCashierDialog)
                    EventManager.getInstance().sendToastEvent("支付成功")
                    EventManager.getInstance().userViewModel.refreshUserInfo(true)
                    dismiss()
                } else {
                    if (resultZFB.isUserCancelled) {
                        LoadingDialog.dismissViewLoadingDelayed(this@VIPCashierDialog)
                        EventManager.getInstance().sendToastEvent("您取消了支付")
                        dismiss()
                    } else {
                        LoadingDialog.dismissViewLoadingDelayed(this@VIPCashierDialog)
                        EventManager.getInstance().sendToastEvent(resultZFB.statusMessage)
                    }
                }
            }
        }
    }


    /**
     * Checks that Alipay is installed before any network call, shows the loading view, then
     * fetches the order from PayApi on an IO coroutine.
     */
    private fun startAliPay() {
        if (!PayHelper.isAlipayInstalled(context)) {
            EventManager.getInstance().sendToastEvent("未安装支付宝，请安装支付宝后支付")
            return
        }

        LoadingDialog.showViewLoading(this, "正在发起支付宝支付...", true)
        lifecycleScope.launch(Dispatchers.IO) {
            // A request failure ends the attempt here with a toast and closes the loading view.
            val ret = try {
                PayApi.startVipAlipay(mVipPriceTypeEntity)
                    .await()
            } catch (e: Exception) {
                e.printStackTrace()
                EventManager.getInstance().sendToastEvent("发起支付宝失败："+e.errorMessage())
                LoadingDialog.dismissViewLoadingDelayed(this@VIPCashierDialog)
                return@launch
            }
            // A successful response with null params still fails the attempt. Only a non-null
            // order string goes on to payOnAliPay, and the loading view stays up until the SDK
            // returns.
            if (ret.isResponseSuccess) {
                val param = ret.params
                if (param == null) {
                    EventManager.getInstance().sendToastEvent("未获取到支付参数")
                    LoadingDialog.dismissViewLoadingDelayed(this@VIPCashierDialog)
                } else {
                    // The server returns the order string with HTML-escaped ampersands, e.g.
                    // "a=1&amp;b=2" becomes "a=1&b=2" before it reaches Alipay.
                    val result = param.replace("&amp;", "&")
                    payOnAliPay(result)
                }
            } else {
                EventManager.getInstance().sendToastEvent("调起支付宝失败："+ ret.message)
                LoadingDialog.dismissViewLoadingDelayed(this@VIPCashierDialog)
            }
        }
    }


    /**
     * Builds the order as post parameters instead of calling PayApi: the base params, plus the
     * type id, user id, money, Type 5 and PayType "weixin", are then signed. WXH5Activity receives
     * the signed params, the StartPayAll URL and pay type 5. The dialog does not wait for the
     * payment result.
     */
    private fun startWeChatPay() {
        if (!PayHelper.isWeixinInstalled(context)) {
            EventManager.getInstance().sendToastEvent("未安装微信，请安装微信后支付")
            return
        }
        LoadingDialog.showViewLoading(this, "正在发起微信支付...", true)
        val activity = activityRef.get() ?: return

        val params = RXHttpUtils.buildBaseParams(MarketApi.baseUrl)
        params["ExId"] = mVipPriceTypeEntity.typeId
        params["AiwuUserId"] = AppSettings.getUserId()
        params["Money"] = mVipPriceTypeEntity.money
        params["Type"] = 5
        params["PayType"] = "weixin"
        val postParams = RXHttpUtils.signParams(params)
        // The activity start is posted to the main thread, and the loading view and dialog are
        // closed right after it is posted.
        runOnMainThread {
            val intent = Intent(activity, WXH5Activity::class.java)
            intent.putExtra("extra_post_param", postParams)
            intent.putExtra("extra_weixin_url", MarketApi.baseUrl + "Pay/StartPayAll.aspx")
            intent.putExtra("extra_pay_type", 5)
            activity.startActivity(intent)
        }
        LoadingDialog.dismissViewLoadingDelayed(this)
        dismiss()
    }


    /**
     * Binds the existing popup view again on each call and sets both checks from the flag, so
     * exactly one is checked.
     */
    private fun refreshPayResult() {
        val binding = UserDialogVipCashierBinding.bind(popupImplView)
        binding.alipayCheck.setChecked(isPayOnAliPay)
        binding.weixinCheck.setChecked(!isPayOnAliPay)
    }

    override fun onCreate() {
        super.onCreate()
        val binding = UserDialogVipCashierBinding.bind(popupImplView)
        refreshPayResult()
        binding.nameView.text = mVipPriceTypeEntity.title
        binding.priceView.text = mVipPriceTypeEntity.money.formatMoney(true)
        val originalMoney = mVipPriceTypeEntity.originalMoney
        // The original price shows, struck through, only when it is above 0. A value of 0 or below
        // hides it.
        if(originalMoney > 0){
            binding.originalPriceView.setVisible()
            binding.originalPriceView.text = originalMoney.formatMoney(true)
            binding.originalPriceView.paintFlags =  binding.originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }else{
            binding.originalPriceView.setGone()
        }
        // Only presses by the user change the flag, so programmatic changes such as those from
        // refreshPayResult are ignored. Tapping an already checked box keeps Alipay selected
        // rather than unchecking it.
        binding.alipayCheck.setOnCheckedChangeListener { view: SmoothAbstractButton, isChecked: Boolean ->
            if(view.isPressed){
                isPayOnAliPay = true
                refreshPayResult()
            }
        }
        binding.alipayArea.setOnClickListener {
            isPayOnAliPay = true
            refreshPayResult()
        }
        binding.weixinCheck.setOnCheckedChangeListener { view: SmoothAbstractButton, isChecked: Boolean ->
            if(view.isPressed){
                isPayOnAliPay = false
                refreshPayResult()
            }
        }
        binding.wxpayArea.setOnClickListener {
            isPayOnAliPay = false
            refreshPayResult()
        }
        binding.payButton.setOnClickListener {
            if (isPayOnAliPay) {
                startAliPay()
            } else {
                startWeChatPay()
            }
        }
        // The lifecycle tip is shown only for a lifecycle-type purchase.
        if (isLifecycleType) {
            binding.vipLifecycleTipView.setVisible()
        } else {
            binding.vipLifecycleTipView.setGone()
        }
        // Opens WebActivity with a title from a string resource and a fixed rights page.
        binding.vipLifecycleLinkView.setOnClickListener {
            WebActivity.startActivity(it.context,
                this.getStringSafe(R.string.text_vip_cash_link_tip),
                "https://m.store.example/VIPRights.html")
        }
    }
}
