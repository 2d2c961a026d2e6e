package com.norvinor.market.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.callback2.ErrorToastCallback
import com.norvinor.core.AIWUJNIUtils
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.gamebox.R
import com.norvinor.market.jsfunction.H5JsBridge
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import org.apache.http.util.EncodingUtils
import java.util.HashMap

class WXH5Activity: AppCompatActivity() {

    /**
     * Filled only from an OrderId query parameter seen by PayWebViewClient; while it is empty,
     * checkPayResult sends nothing and onResume skips the check.
     */
    private var orderId: String = ""
    /**
     * Set once PayWebViewClient fires a weixin pay intent, so repeated redirects to the pay link
     * open WeChat only once; onResume and the result button clear it, while the direct launches in
     * initView leave it unchanged.
     */
    private var payLaunched: Boolean = false
    private var payDialog: AlertDialog? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        val weixinUrl = intent.getStringExtra(weixinUrlExtraKey)
        val postParam = intent.getStringExtra(postParamExtraKey)
        // A missing or empty pay URL ends the activity before the dialog or WebView are set up, so
        // payDialog stays null.
        if (StringUtil.isNullOrEmpty(weixinUrl)) {
            NormalUtil.showToast(this, "参数错误，请重新再试")
            this.finish()
            return
        }
        val inflate = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflate.inflate(R.layout.aiwu_check_wxpay, null)
        payDialog = AlertDialog.Builder(this, R.style.myCorDialog1).create()
        payDialog?.show()
        // Outside touches are ignored, so only the back key, the close icon or a successful check
        // removes the dialog.
        payDialog?.setCanceledOnTouchOutside(false)
        // Only key-down triggers the final check, so one back press runs it once; returning false
        // still lets the dialog handle the key itself.
        payDialog?.setOnKeyListener { di, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                di.dismiss()
                this@WXH5Activity.checkPayResult()
                this@WXH5Activity.finish()
            }
            false
        }

        val btn_result = rootView.findViewById<TextView>(R.id.btn_result)
        val close = rootView.findViewById<ImageView>(R.id.close)
        // -0x1 is 0xFFFFFFFF, opaque white.
        close.setColorFilter(-0x1)
        close.setOnClickListener {
            payDialog?.dismiss()
            this.finish()
        }
        btn_result.setOnClickListener {
            // Clearing the flag lets the WebView client open WeChat again if the page redirects to
            // the pay link after this check.
            this@WXH5Activity.payLaunched = false
            this@WXH5Activity.checkPayResult()
        }

        val window = payDialog?.window
        if (window != null) {
            // Content is set after show() because the dialog installs its own layout when first
            // shown; clearing the focus flags lets the custom view take input focus.
            window.setContentView(rootView)
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        val webView = findViewById<WebView>(R.id.webview)
        // Scripts are enabled but file access is not, and the three built-in interface names are
        // removed before the page's H5JsBridge is registered as sdkcall.
        webView.settings.savePassword = false
        webView.settings.allowFileAccess = false
        webView.settings.javaScriptEnabled = true
        webView.setBackgroundColor(this.resources.getColor(R.color.theme_bg_activity))
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.removeJavascriptInterface("accessibility")
        webView.removeJavascriptInterface("accessibilityTraversal")
        webView.webViewClient = PayWebViewClient()
        webView.addJavascriptInterface(H5JsBridge(this), "sdkcall")
        // A direct WeChat pay link is handed to the WeChat app, anything else is loaded in the page
        if (weixinUrl?.startsWith("weixin://wap/pay?") == true) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val uri = Uri.parse(weixinUrl)
            intent.data = uri
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                NormalUtil.showToast(this, "无法打开支付应用")
            }
        } else {
            webView.postUrl(weixinUrl, EncodingUtils.getBytes(postParam, "BASE64"))
        }

        // The pay button repeats the first launch, so the user can retry if WeChat did not open or
        // the page must be posted again.
        rootView.findViewById<TextView>(R.id.btn_pay)
            .setOnClickListener {
                if (weixinUrl?.startsWith("weixin://wap/pay?") == true) {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    val uri = Uri.parse(weixinUrl)
                    intent.data = uri
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        NormalUtil.showToast(this, "无法打开支付应用")
                    }
                } else {
                    webView.postUrl(weixinUrl, EncodingUtils.getBytes(postParam, "BASE64"))
                }
            }
    }

    private fun checkPayResult() {
        if (!StringUtil.isNullOrEmpty(orderId)) {
            val t = System.currentTimeMillis() / 1000
            val tmpData = HashMap<String, String>()
            tmpData["OrderId"] = orderId
            tmpData["Time"] = t.toString()
            val tmpMap = tmpData.toSortedMap()
            // The signature covers the sorted parameters as "key=value&" pairs
            val sb = StringBuilder()
            // For OrderId "A1" and Time 1700000000 the sorted keys give
            // "OrderId=A1&Time=1700000000&", trailing ampersand included.
            for (p in tmpMap) {
                sb.append(p.key + "=" + p.value + "&")
            }
            // Sign is added after the string is built, so it is sent but not part of what was
            // signed; the same seconds value t feeds both Time and the signing call.
            tmpMap["Sign"] = AIWUJNIUtils.instance.wlbHt(sb.toString(), t)
            HttpRequestFactory.createPostRequest("https://sdk.example/Pay/WeiXinCallBack.aspx", this)
                .params(tmpMap)
                .execute(object : ErrorToastCallback<BaseEntity>(this) {
                    // Reads the whole body as text into a BaseEntity; the !! makes a response
                    // without a body throw here.
                    override fun convertResponse(response: Response): BaseEntity {
                        return BaseEntity().also {
                            it.parseResult(response.body()!!.string())
                        }
                    }

                    override fun onSuccess(response: HttpResponse<BaseEntity>) {
                        val result = response.body()
                        // Only code 0 counts as paid; any other code or a null body shows the
                        // server's message and leaves the dialog up for another check.
                        if (result != null && result.code == 0) {
                            NormalUtil.showToast(this@WXH5Activity, "支付成功")
                            payDialog?.dismiss()
                            this@WXH5Activity.finish()
                        } else {
                            NormalUtil.showToast(this@WXH5Activity, result?.message)
                        }
                    }

                    override fun onError(response: HttpResponse<BaseEntity>?) {
                        NormalUtil.showToast(this@WXH5Activity, response?.body()?.message)
                    }
                })
        }
    }

    private inner class PayWebViewClient : WebViewClient() {

        /**
         * A weixin pay link is never loaded by the WebView: it is opened as an intent at most once
         * until payLaunched is cleared, and true is returned either way. Other URLs load normally
         * after any OrderId is recorded.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null && url.startsWith("weixin://wap/pay?")) {
                if (!payLaunched) {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    val uri = Uri.parse(url)
                    intent.data = uri
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        NormalUtil.showToast(this@WXH5Activity, "无法打开支付应用")
                    }
                    payLaunched = true
                }
                return true
            }
            val oId = Uri.parse(url).takeIf { it.isHierarchical }?.getQueryParameter("OrderId") ?: ""
            if (!StringUtil.isNullOrEmpty(oId)) {
                this@WXH5Activity.orderId = oId
            }
            return false
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (isOsVersionAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                val host = request?.url?.host
                val trimmedHost = host?.trim { it <= ' ' } ?: ""
                if (request?.url?.scheme == "weixin" && !StringUtil.isNullOrEmpty(trimmedHost) && trimmedHost.startsWith("wap")) {
                    if (!payLaunched) {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        intent.data = request!!.url
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            NormalUtil.showToast(this@WXH5Activity, "无法打开支付应用")
                        }
                        payLaunched = true
                    }
                    return true
                }

                val oId = request!!.url.takeIf { it.isHierarchical }?.getQueryParameter("OrderId") ?: ""
                if (!StringUtil.isNullOrEmpty(oId)) {
                    this@WXH5Activity.orderId = oId
                }
                return false
            }
            return false
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Cancelling makes any page with a certificate error fail to load, with no prompt
            // shown.
            handler?.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, and initView must follow it because
        // it looks up the WebView in that layout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_wx_h5)
        initView()
    }

    override fun onResume() {
        // Coming back to the screen with a captured order id re-arms payLaunched and asks the
        // server for the result.
        if (!StringUtil.isNullOrEmpty(orderId)) {
            payLaunched = false
            checkPayResult()
        }
        super.onResume()
    }

    companion object {

        /**
         * Callers put the pay URL and the POST body string under these keys.
         */
        val weixinUrlExtraKey: String = "extra_weixin_url"
        val postParamExtraKey: String = "extra_post_param"
    }
}
