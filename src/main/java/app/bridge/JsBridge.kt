package app.bridge

import android.webkit.JavascriptInterface
import com.norvinor.market.bt.ui.activity.WXH5Activity
import com.norvinor.market.event.EventManager

/**
 * H5 页面 JavaScript 与 Kotlin 之间的桥接
 */
class JsBridge(private val activity: WXH5Activity) {

    /**
     * 应用返回，由 JS 调用，关闭当前 Activity。
     */
    @JavascriptInterface
    fun appGoBack() {
        // Closes the host activity, ending the page; nothing is returned to JavaScript.
        activity.finish()
    }

    /**
     * 后台 JS 交互 - toast
     */
    @JavascriptInterface
    fun showToast(message: String) {
        // The message is passed on as given, with no null or empty check.
        EventManager.getInstance().sendToastEvent(message)
    }
}
