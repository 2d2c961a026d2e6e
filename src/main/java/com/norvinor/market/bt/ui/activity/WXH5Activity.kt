/*
 * Runs a payment screen that either hands a pay URL to an external app or POSTs parameters to it
 * inside a WebView, then asks the server whether the order was paid. onCreate sets a fullscreen
 * layout and calls initView, which reads the intent extras, shows the pay dialog, sets up the
 * WebView and starts payment, in that order because launchPay needs webView assigned.
 * OrderWebViewClient reports an order id that is kept in orderId, and onResume, the dialog's
 * result button and its back key each call checkOrderStatus with it. A successful check posts
 * PayResultEvent, sets RESULT_OK and closes the screen.
 */
package com.norvinor.market.bt.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.bridge.JsBridge
import bus.EventBus
import app.callback.LoadCallback
import event.PayResultEvent
import app.log.logWarning
import com.norvinor.gamebox.R
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.util.StringUtil
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.widget.OrderWebViewClient
import com.tencent.smtt.sdk.WebView
import org.apache.http.util.EncodingUtils

class WXH5Activity: AppCompatActivity() {
    private var weixinUrl: String? = null
    private var postParam: String? = null
    /**
     * Defaults to 0 when the extra is missing; 0 selects weixinCallback, any other value selects
     * weixinCallbackAll, and 5 also refreshes user info after success.
     */
    private var payType: Int = 0
    private var payDialog: AlertDialog? = null
    private var webView: WebView? = null
    /**
     * Empty until the WebView client reports an id; while it is blank, checkOrderStatus sends no
     * request.
     */
    private var orderId = ""

    private val orderModel = NormalModel(BaseEntity::class.java)

    companion object{
        const val EXTRA_WEIXIN_URL = "extra_weixin_url"
        const val EXTRA_POST_PARAM = "extra_post_param"
        const val EXTRA_PAY_TYPE = "extra_pay_type"
    }

    private fun initView(){
        weixinUrl = intent.getStringExtra(EXTRA_WEIXIN_URL)
        postParam = intent.getStringExtra(EXTRA_POST_PARAM)
        payType = intent.getIntExtra(EXTRA_PAY_TYPE, 0)
        logWarning("url=$weixinUrl")
        logWarning("postParam=$postParam")
        logWarning("type=$payType")
        // A null or empty URL shows a toast and finishes before the dialog or WebView are created.
        if (StringUtil.isNullOrEmpty(weixinUrl)) {
            EventManager.getInstance().sendToastEvent("参数错误，请重新再试")
            finish()
            return
        }
        showPayDialog()
        initWebView()
        launchPay()
    }

    private fun checkOrderStatus() {
        (webView?.webViewClient as? OrderWebViewClient)?.resetWapJump()
        if (orderId.isBlank()) return
        orderModel.loadData(
            // Pay type 0 checks the order alone; other types also send the type
            if (payType == 0) NetWorkManager.getInstance().getApiService().weixinCallback(orderId)
            else NetWorkManager.getInstance().getApiService().weixinCallbackAll(orderId, payType.toString()),
            object : LoadCallback<BaseEntity> {
                override fun onStart() {}
                override fun onData(data: BaseEntity) {
                    // Code 0 counts as paid; any other code shows the server message and leaves
                    // the screen open so the user can check again.
                    if (data.code == 0) {
                        EventManager.getInstance().sendToastEvent("支付成功")
                        if (payType == 5) EventManager.getInstance().userViewModel.refreshUserInfo(true)
                        EventBus.getInstance().post(PayResultEvent())
                        setResult(Activity.RESULT_OK)
                        payDialog?.dismiss()
                        finish()
                    } else{
                        EventManager.getInstance().sendToastEvent(data.message)
                    }
                }

                override fun onError(message: String) {
                    EventManager.getInstance().sendToastEvent(message)
                }

                override fun onComplete() {}

            }
        )
    }

    private fun showPayDialog() {
        val layoutView = layoutInflater.inflate(R.layout.aiwu_check_wxpay, null)
        payDialog = AlertDialog.Builder(this, R.style.myCorDialog1).create().apply {
            show()
            setCanceledOnTouchOutside(false)
            // On ACTION_DOWN of back, the dialog closes, one more status check is sent and the
            // activity finishes; returning false lets the key event carry on.
            setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    dialog.dismiss()
                    checkOrderStatus()
                    finish()
                }
                false
            }

            val window = window
            if (window != null) {
                window.setContentView(layoutView)
                // Clearing these flags lets the dialog window take focus and receive keyboard
                // input.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }

            val btnResult = layoutView.findViewById<TextView>(R.id.btn_result)
            btnResult?.setOnClickListener {
                checkOrderStatus()
            }

            val btnClose = layoutView.findViewById<ImageView>(R.id.close)
            if (btnClose != null) {
                btnClose.setColorFilter(Color.WHITE)
                btnClose.setOnClickListener {
                    dismiss()
                    finish()
                }
            }

            val btnPay = layoutView.findViewById<TextView>(R.id.btn_pay)
            // Starts the same payment again, for example after the user came back from the pay app
            // without paying.
            btnPay?.setOnClickListener {
                launchPay()
            }
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webView = findViewById(R.id.webview)
        webView?.apply {
            settings.javaScriptEnabled = true
            // Each id the client reports replaces the one stored before.
            webViewClient = OrderWebViewClient {
                orderId = it
            }
            // Page script can reach JsBridge under the name "sdkcall".
            addJavascriptInterface(JsBridge(this@WXH5Activity), "sdkcall")
        }
    }

    private fun launchPay() {
        val url = weixinUrl
        // The prefix match ignores case; matching URLs open in an external app through a VIEW
        // intent, and every other URL is loaded by POST in the WebView.
        if (url?.startsWith("weixin://wap/pay?", ignoreCase = true) == true) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(url)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                EventManager.getInstance().sendToastEvent("无法打开支付应用")
            }
        } else {
            // The POST body is postParam turned into bytes by EncodingUtils with the "BASE64"
            // charset name.
            webView?.postUrl(url, EncodingUtils.getBytes(postParam, "BASE64"))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView or the window feature is not
        // applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_wx_h5)
        initView()
    }

    override fun onResume() {
        // onResume runs again when the user returns from the external pay app, so the order is
        // checked only once an id has been seen.
        if (!StringUtil.isNullOrEmpty(orderId)) {
            checkOrderStatus()
        }
        super.onResume()
    }


}
