/*
 * Loads a remote page into a WebView made in code, with JavaScript on and the page scaled to the
 * screen width. Subclasses change only url.
 */
package com.norvinor.market.bt.ui.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * 用户协议页（由 ContainerActivity 承载），在 WebView 中打开协议地址
 */
open class AgreementFragment : Fragment() {

    /**
     * Read in onCreateView, after construction, so a subclass's override is the address that
     * loads.
     */
    protected open val url = "https://m.portal.example/UserAgreement_GameBox.html"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(inflater.context)
        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
        return webView
    }

    override fun onDestroyView() {
        (view as? WebView)?.destroy()
        super.onDestroyView()
    }
}
