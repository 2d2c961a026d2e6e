/*
 * Shows a centered VIP purchase popup with the product title and price, and lets the user pay with
 * Alipay or with WeChat. Alipay asks the server for an order string off the main thread and hands
 * it to the Alipay SDK. WeChat builds signed post parameters and opens an H5 payment activity for
 * a result through a fragment. Both paths call startPayCallback before work begins and
 * successPayCallback on success, with true for Alipay and false for WeChat. A success closes the
 * popup, and a shared loading popup is shown and hidden around each attempt.
 */
package com.norvinor.market.handheld.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.http.rxhttp.RXHttpUtils
import com.norvinor.core.kotlin.formatMoney
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.intent.GhostFragment
import com.norvinor.core.kotlin.intent.addExtra
import com.norvinor.core.kotlin.setOnSingleClick
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ui.activity.WXH5Activity
import com.norvinor.market.bt.util.PayHelper
import com.norvinor.market.data.entity.VipPriceTypeEntity
import com.norvinor.market.databinding.HandheldDialogVipNewOrderBinding
import com.norvinor.market.util.PayResult
import com.norvinor.market.util.android.NormalUtil
import com.alipay.sdk.app.PayTask
import com.lxj.xpopup.core.BasePopupView
import app.activities.AppSettings
import app.api.PayApi
import api.market.MarketApi
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The two callbacks are nullable vars, so either side may be left out, and every invocation uses a
 * safe call.
 */
@SuppressLint("ViewConstructor")
class VipNewOrderDialog(
    context: Context,
    private val vipPriceTypeEntity: VipPriceTypeEntity,
    private var startPayCallback: ((Boolean) -> Unit)?,
    private var successPayCallback: ((Boolean) -> Unit)?
) :
    BaseHandheldCenterPopupView(context) {

    /**
     * Binds to popupImplView, so it must not be read before the impl layout is inflated; onCreate
     * is the first reader.
     */
    private val binding by lazy { HandheldDialogVipNewOrderBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.handheld_dialog_vip_new_order

    /**
     * Fills in the title and price and wires both pay rows; setOnSingleClick is used so that a
     * repeated tap does not start a second payment.
     */
    override fun onCreate() {
        super.onCreate()
        binding.run {
            this.productNameTv.text = vipPriceTypeEntity.title

            //构造价格
            this.productPriceTv.setText(
                buildSpannedString {
                    // With originalMoney 30 and money 18, the text shows 30 struck through at the
                    // 12sp size, two spaces, the rmb string, then 18 at the 16sp size. With
                    // originalMoney 0, only the rmb string and 18 appear.
                    if (vipPriceTypeEntity.originalMoney > 0) {
                        inSpans(StrikethroughSpan()) {
                            inSpans(AbsoluteSizeSpan(getDimensionOffset(R.dimen.sp_12_handheld))) {
                                append(vipPriceTypeEntity.originalMoney.formatMoney(true))
                            }
                        }
                        append("  ")
                    }
                    append(getStringSafe(R.string.rmb))
                    inSpans(AbsoluteSizeSpan(getDimensionOffset(R.dimen.sp_16_handheld))) {
                        append(vipPriceTypeEntity.money.formatMoney(true))
                    }
                })
            this.payTypeAliLayout.setOnSingleClick {
                startAliPay()
            }

            this.payTypeWechatLayout.setOnSingleClick {
                startWechatPay()
            }
        }
    }

    /**
     * Created on first use and then reused, so repeated payment attempts reshow one loading popup
     * instead of stacking new ones.
     */
    private var loadingDialog: BasePopupView? = null

    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = HandheldLoadingDialog.show(context)
        } else {
            loadingDialog?.show()
        }
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * 支付宝支付
     */
    private fun startAliPay() {
        // The start hook tells the caller that Alipay was chosen (true) and shows loading; the
        // finally hook hides it.
        doAliPay({
            startPayCallback?.invoke(true)
            showLoading()
        }, { dismissLoading() })
    }

    @SuppressLint("HandleExceptionCheck")
    private fun doAliPay(onStart: () -> Unit, onFinally: () -> Unit) {
        //请求支付
        lifecycleScope.launchSimple({
            // If the response has no params, the block ends without a toast, a callback or a
            // dismiss.
            val response = PayApi.startVipAlipay(vipPriceTypeEntity).await()
            val orderInfo = response.params
            if (orderInfo != null) {
                // The order string may carry "&amp;" entities; they are turned back into plain "&"
                // so the SDK gets plain key=value pairs joined by "&".
                val params = orderInfo.replace("&amp;", "&")
                // payV2 blocks until the Alipay flow returns, which is why this block is launched
                // with Dispatchers.IO rather than on the main thread.
                val task = PayTask(activity)
                val result = task.payV2(params, true)
                val payResult = PayResult(result)
                // Toasts and dismiss touch the UI, so they switch back to the main thread.
                withContext(Dispatchers.Main) {
                    if (payResult.isSuccess) {
                        //支付成功
                        successPayCallback?.invoke(true)
                        NormalUtil.showToast(context, "支付成功")
                        dismiss()
                    } else if (payResult.isUserCancelled) {
                        NormalUtil.showToast(context, "您已取消支付")
                    } else {
                        //其他支付结果处理（通常为支付失败）
                        NormalUtil.showToast(context, payResult.statusMessage)
                    }
                }
            }
        }, {
            // Request or SDK errors land here and only print the trace and show a toast; no
            // callback is invoked.
            it.printStackTrace()
            NormalUtil.showToast(context, "支付宝支付出错")
        }, onStart, onFinally, Dispatchers.IO)
    }

    /**
     * 微信支付
     */
    private fun startWechatPay() {
        // This check runs before the start hook, so when WeChat is missing the caller is not told
        // a payment started and no loading popup is shown.
        val isWechatInstalled = PayHelper.isWeixinInstalled(context)
        if (!isWechatInstalled) {
            NormalUtil.showToast(context, "未安装微信，请安装微信后支付")
            return
        }
        doWechatPay({
            startPayCallback?.invoke(false)
            showLoading()
        }, {
            dismissLoading()
        })
    }

    @Suppress("INACCESSIBLE_TYPE")
    private fun doWechatPay(onStart: () -> Unit, onFinally: () -> Unit) {
        // When the popup has no activity, no request is made and only the fallback toast after the
        // elvis is shown.
        this.activity?.let { activity ->
            lifecycleScope.launchSimple({
                //请求H5支付
                val httpUtil: RXHttpUtils = RXHttpUtils
                val baseUrl = MarketApi.baseUrl
                // Order fields are added on top of the base params built for baseUrl. The value 5
                // given for Type here is the same value passed later as extra_pay_type.
                val postParams: MutableMap<String, Any?> = httpUtil.buildBaseParams(baseUrl)
                postParams["ExId"] = vipPriceTypeEntity.typeId
                postParams["AiwuUserId"] = AppSettings.getUserId()
                postParams["Money"] = vipPriceTypeEntity.money
                postParams["Type"] = 5
                postParams["PayType"] = "weixin"
                // The signature covers the map as it stands at this point, so any new field must
                // be added above this line.
                val signedParams = httpUtil.signParams(postParams)
                withContext(Dispatchers.Main) {
                    val intent = Intent(activity, WXH5Activity::class.java).addExtra(
                        "extra_post_param" to signedParams,
                        "extra_weixin_url" to (MarketApi.baseUrl + "Pay/StartPayAll.aspx"),
                        "extra_pay_type" to 5
                    )
                    // The result is received through a GhostFragment, which needs a
                    // FragmentActivity; any other activity throws instead, ending the block with
                    // an exception.
                    if (activity is FragmentActivity) {
                        val fragment = GhostFragment()
                        // Pre-incrementing the shared counter gives each launch a request code not
                        // used before in this process.
                        fragment.startForResult(
                            ++ActivityMessenger.requestCode,
                            intent
                        ) { resultCode, _ ->
                            if (resultCode == Activity.RESULT_OK) {
                                // Only RESULT_OK counts as paid; any other result code leaves the
                                // popup open and invokes no callback.
                                successPayCallback?.invoke(false)
                                dismiss()
                            }
                            // The ghost fragment is removed after every result.
                            // commitAllowingStateLoss lets this commit go through even after the
                            // activity state has been saved.
                            activity.supportFragmentManager
                                .beginTransaction()
                                .remove(fragment)
                                .commitAllowingStateLoss()
                        }
                        activity.supportFragmentManager
                            .beginTransaction()
                            .add(fragment, GhostFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                    } else {
                        throw Exception("Activty 需继承FragmentActivity")
                    }
                }
            }, {
                it.printStackTrace()
                NormalUtil.showToast(context, "微信支付出错")
            }, onStart, onFinally, Dispatchers.IO)
        } ?: NormalUtil.showToast(context, "微信支付出错，请稍后再试")
    }

    companion object Launcher {
        /**
         * The popup is built with destroy-on-dismiss, so each call makes a fresh dialog.
         * customConfig runs after the defaults and can override them, and the popup is returned
         * already shown.
         */
        fun show(
            context: Context,
            vipPriceTypeEntity: VipPriceTypeEntity,
            customConfig: ((XPopup.Builder) -> Unit)? = null,
            startPayCallback: ((Boolean) -> Unit)?,
            successPayCallback: ((Boolean) -> Unit)?
        ): BasePopupView {
            return XPopup.Builder(context).isDestroyOnDismiss(true).hasStatusBar(false).hasNavigationBar(false)
                .apply { customConfig?.invoke(this) }
                .asCustom(
                    VipNewOrderDialog(
                        context,
                        vipPriceTypeEntity,
                        startPayCallback,
                        successPayCallback
                    )
                )
                .show()
        }

        /** 关闭时回调 onDismissListener，支付成功时回调 onSuccessListener */
        fun show(
            activity: Context,
            typeEntity: VipPriceTypeEntity,
            onDismissListener: () -> Unit,
            onSuccessListener: () -> Unit
        ): BasePopupView = show(activity, typeEntity, {
            // A successful payment calls dismiss(), so onSuccessListener runs first and
            // onDismissListener follows. The start callback is passed as null, and the Boolean
            // telling the payment method apart is dropped.
            it.setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    onDismissListener()
                }
            })
        }, null) { onSuccessListener() }
    }
}
