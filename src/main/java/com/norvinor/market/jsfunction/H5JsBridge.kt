/*
 * Exposes two methods to the page's JavaScript: one finishes the hosting WXH5Activity, and one
 * shows the given text as a toast over it.
 */
package com.norvinor.market.jsfunction

import android.webkit.JavascriptInterface
import com.norvinor.market.ui.activity.WXH5Activity
import com.norvinor.market.util.android.NormalUtil

/**
 * 类说明：H5页面的JS接口
 */
class H5JsBridge(private val activity: WXH5Activity) {

    @JavascriptInterface
    fun appGoBack() {
        activity.finish()
    }

    @JavascriptInterface
    fun showToast(message: String) {
        NormalUtil.showToast(activity, message)
    }

}
