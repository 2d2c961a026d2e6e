/*
 * Finds the device's public IP and its city by loading a lookup web page in a WebView that is not
 * placed in any layout here, then scraping the result and caching the city for each IP by day.
 * loadLookupPage replaces any previous WebView, and configureWebView installs the clients and the
 * HybridAPI bridge. When a page finishes, IpLookupWebViewClient runs a script that posts each
 * visible result block's rows as a JSON array to HybridCallback. The callback picks out the IP and
 * city, stores them through storeIpCity, and posts ReloadLookupAction to the main thread to query
 * that IP explicitly. Today's IPs are kept in a string set keyed by date; cities are kept in
 * AppSettings under per-IP keys.
 */
package com.norvinor.market.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Message
import android.view.View
import androidx.core.util.Pair
import com.norvinor.core.runOnMainThread
import com.norvinor.core.utils.KeyValueManagers
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlin.jvm.internal.Ref
import app.log.logWarning
import org.json.JSONArray
import app.video.parse.JsBridge
import app.activities.AppSettings
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.regex.Pattern

object IPHelper {
    /**
     * Only a weak reference is kept. ReloadLookupAction compares against it to ignore callbacks
     * from a WebView that loadLookupPage has since replaced.
     */
    private var webViewRef: WeakReference<WebView>? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView) {
        with(webView.settings) {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            defaultTextEncodingName = "utf-8"
            useWideViewPort = false
            loadWithOverviewMode = true
            domStorageEnabled = true
            saveFormData = true
            setSupportMultipleWindows(true)
            setAppCacheEnabled(true)
            pluginState = WebSettings.PluginState.ON
            cacheMode = WebSettings.LOAD_NO_CACHE
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.settings.loadsImagesAutomatically = true
        webView.settings.setUserAgent(
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36"
        )
        webView.webViewClient = IpLookupWebViewClient()
        webView.webChromeClient = PopupBlockingChromeClient()
        // The bridge is exposed to page script as HybridAPI, the name on which the script in
        // onPageFinished calls sendToNative. HybridCallback keeps this WebView so that its reload
        // can check the view is still current.
        val hybridCallback = HybridCallback(webView)
        webView.addJavascriptInterface(JsBridge(hybridCallback), "HybridAPI")
    }

    /**
     * Builds the key for the day's IP set as year-month-day. Calendar.MONTH is zero-based, so in
     * March the middle part is 2. The key changes at local midnight, which is what lets
     * storeIpCity expire older sets.
     */
    private fun currentDateKey(): String {
        val calendar = Calendar.getInstance()
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH)}-${
            calendar.get(
                Calendar.DAY_OF_MONTH
            )
        }"
    }

    /**
     * Pattern.matches needs the whole string to match four dot-separated octets from 0 to 255.
     * Three-digit forms with leading zeros, such as 010, also pass, while 256 or any extra text
     * fails.
     */
    private fun isValidIp(ip: String): Boolean {
        val regex =
            "(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)\\.(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)\\.(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)\\.(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)"
        return Pattern.matches(regex, ip)
    }

    private fun removeCity(ipAddress: String) {
        AppSettings.removeKey("local_stored_ip_city_$ipAddress")
    }

    /**
     * Today's set is read first. The loop below then deletes every set entry, today's included,
     * before today's set is written back with the new IP added. A failure during cleanup is
     * logged, and the new entry is still written.
     */
    private fun storeIpCity(ipAddress: String, city: String) {
        val keyValueManager = KeyValueManagers.openManager("IP_ADDRESS_STORED")
        val newIpSet: MutableSet<String> =
            (keyValueManager.getStringSet(currentDateKey())?.toMutableSet()
                ?: mutableSetOf<String>())
        try {
            // Drops every stored day entry and the cities of IPs not seen today
            val iterable: Iterable<Pair<String, *>>? = keyValueManager.getAll()
            iterable?.forEach { pair ->
                val second = pair.second
                if (second is Set<*>) {
                    second.forEach { innerValue ->
                        if (innerValue is String) {
                            if (!newIpSet.contains(innerValue)) {
                                removeCity(innerValue)
                            }
                        }
                    }
                    keyValueManager.remove(pair.first)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        newIpSet.add(ipAddress)
        keyValueManager.putStringSet(currentDateKey(), newIpSet)
        AppSettings.saveString("local_stored_ip_city_$ipAddress", city)
        logWarning("updateIP->ipAddress=$ipAddress;city=$city")
    }

    /**
     * HybridCallback treats a blank result from this as meaning no city is stored.
     */
    fun getCityByIp(ipAddress: String): String {
        return AppSettings.getStringValue("local_stored_ip_city_$ipAddress")
    }

    /**
     * Reads only today's set, so after midnight this is empty until a lookup stores an IP under
     * the new date key.
     */
    fun getStoredIps(): Set<String> {
        val keyValueManager = KeyValueManagers.openManager("IP_ADDRESS_STORED")
        val currentDateKey = currentDateKey()
        return keyValueManager.getStringSet(currentDateKey) ?: setOf()
    }

    /**
     * Tears down the previous WebView by blanking it, clearing its history, destroying it and
     * clearing the SDK cache. Errors during teardown are only logged and do not stop the new load.
     * The page is first loaded with an empty ip parameter, which ReloadLookupAction relies on.
     */
    fun loadLookupPage(context: Context) {
        webViewRef?.let { ref ->
            ref.get()?.let { webView ->
                try {
                    webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                    webView.clearHistory()
                    webView.destroy()
                    QbSdk.clearAllWebViewCache(context, true)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                webViewRef = WeakReference(null)
            }
        }
        val webView = WebView(context)
        webViewRef = WeakReference(webView)
        configureWebView(webView)
        webView.loadUrl("https://qifu.baidu.com/wise/#/?activeId=SEARCH_IP_ADDRESS&ip=")
    }

    private class IpLookupWebViewClient : WebViewClient() {
        /**
         * Runs after every load, including the reload with the IP filled in, so the script can
         * report results more than once per lookup.
         */
        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            logWarning("onPageFinished->url=$url")
            // Collects the result rows of the page and hands them to HybridAPI
            webView?.evaluateJavascript(
                """javascript:
var divList = document.getElementsByClassName("ip-address-message");
Array.prototype.forEach.call(divList, function(div) {
    if (div.style.display != "none") {
        var list = div.getElementsByClassName("info");
        var array = new Array();
        try {
            Array.prototype.forEach.call(list, function(element) {
                var text = element.innerText;
                if (text != null && text != "" && text != "--" && text != "---") {
                    array[array.length] = element.innerText;
                }
            });
        } catch (exception) {
            console.log("exception=" + exception)
        }
        console.log(JSON.stringify(array));
        HybridAPI.sendToNative(JSON.stringify(array));
    }
});""",
                null
            )
        }

        override fun onReceivedSslError(
            webView: WebView?,
            sslErrorHandler: SslErrorHandler,
            sslError: SslError?,
        ) {
            // Cancelling aborts any load whose certificate check fails, so nothing is scraped from
            // that page.
            sslErrorHandler.cancel()
        }
    }

    private class PopupBlockingChromeClient : WebChromeClient() {
        override fun onCreateWindow(
            webView: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message,
        ): Boolean {
            // Reports the new-window request as handled without ever sending resultMsg, so no
            // extra WebView is supplied even though multiple windows are enabled in settings.
            return true
        }
    }

    private class HybridCallback(private val webView: WebView) : JsBridge.ParserCallback {
        /**
         * Null or malformed JSON throws inside the try block and is only logged. The reload is
         * posted through runOnMainThread so that the WebView is touched from the main thread.
         */
        override fun onTextReceived(text: String?) {
            logWarning("ParserHybridAPI->onCallback=text=$text")
            try {
                val array = JSONArray(text)
                var ipAddress = ""
                var ipIndex = -1
                var city = ""
                val count = array.length()
                // The first valid IP is the address, the non-blank rows after it form the city
                for (index in 0..<count) {
                    val item = array.getString(index)
                    if (item == null) {
                        continue
                    }
                    if (ipIndex == -1 && isValidIp(item)) {
                        ipIndex = index
                    }
                    if (ipIndex == index) {
                        ipAddress = item
                    }
                    // Cells before the IP are ignored. A dash joins city parts unless a part
                    // already starts with one. For example, rows label, <ip>, A, blank, B, -C give
                    // the city A-B-C.
                    if (ipIndex != -1 && index > ipIndex && item.isNotBlank()) {
                        if (city.isNotBlank() && !item.startsWith("-")) {
                            city += "-"
                        }
                        city += item
                    }
                }
                if (ipAddress.isNotBlank()) {
                    logWarning("ipAddress=$ipAddress;city=$city")
                    val storedCity = getCityByIp(ipAddress)
                    // A shorter result never replaces a longer stored city: a stored A-B (3 chars)
                    // is kept when the new city is A (1 char), while a result of equal length
                    // overwrites it.
                    if (storedCity.isBlank() || city.length >= storedCity.length) {
                        storeIpCity(ipAddress, city)
                    }
                    // Ref.ObjectRef only boxes the IP for the action. The action is posted even
                    // when the city was not stored.
                    runOnMainThread(ReloadLookupAction(webView, Ref.ObjectRef<String>().apply {
                        element = ipAddress
                    }))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Loads the lookup for the found IP while the current page still has an empty ip parameter
    private class ReloadLookupAction(
        private val webView: WebView,
        private val ipAddress: Ref.ObjectRef<String>,
    ) : () -> Unit {
        override fun invoke() {
            // Does nothing when the WebView has been replaced or collected, or when it has no URL.
            webViewRef?.get()?.takeIf { it === webView }?.let { currentView ->
                val url = currentView.url ?: return
                logWarning("ParserHybridAPI->onCallback=url=$url")
                // Only the initial page ends with an empty ip=, so the reload happens once. The
                // reloaded page's callback sees a URL ending in the IP and stops there.
                if (url.endsWith("=")) {
                    webView.loadUrl("https://qifu.baidu.com/wise/#/?activeId=SEARCH_IP_ADDRESS&ip=${ipAddress.element}")
                }
            }
        }
    }
}
