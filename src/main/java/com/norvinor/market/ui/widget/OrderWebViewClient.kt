/*
 * Intercepts page navigation in a Tencent X5 WebView. Links whose host is "wap" (case-insensitive)
 * are handed to an external VIEW activity, and the WebView does not load them. Other links are
 * checked for an OrderId query parameter, which is passed to the callback, and loading then
 * continues. The wapOpened flag blocks repeat launches until resetWapJump is called. SSL errors
 * cancel the load.
 */
package com.norvinor.market.ui.widget

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.log.logWarning
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class OrderWebViewClient(private val mOnOrderIdFetched: (String) -> Unit) : WebViewClient() {
    /**
     * Set only after startActivity succeeds, so a failed launch can be retried on the next wap
     * link.
     */
    private var wapOpened = false

    /**
     * Returns true when the WebView must not load the URL itself.
     */
    private fun parseJump(webView: WebView?, uri: Uri?): Boolean {
        logWarning("parseJump->uri=$uri")
        if (webView == null) {
            return false
        }
        // "wap" links are opened in an external app, only once until reset
        return if(uri?.host.equals("wap",true)){
            if(!wapOpened) {
                val context=webView.context
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(uri.toString())
                try {
                    context.startActivity(intent)
                    wapOpened = true
                } catch (e: ActivityNotFoundException) {
                    logWarning("parseJump->no activity for uri=$uri")
                }
            }
            // True even when nothing was launched, so a wap link is never loaded inside the page.
            return true
        }else {
            val orderId=uri?.getQueryParameter("OrderId")
            if(!orderId.isNullOrBlank()){
                mOnOrderIdFetched.invoke(orderId)
            }
            // The page still loads after an order id is reported.
            false
        }
    }

    fun resetWapJump(){
        wapOpened=false
    }

    override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
        // Cancelling aborts the load instead of proceeding past the certificate error.
        sslErrorHandler?.cancel()
    }


    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        var uri: Uri? = null
        try {
            uri = Uri.parse(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return parseJump(webView, uri)
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, webResourceRequest: WebResourceRequest?): Boolean {
        return parseJump(webView, webResourceRequest?.url)
    }
}
