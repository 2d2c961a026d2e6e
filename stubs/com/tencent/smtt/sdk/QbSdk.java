// Stand-in for the X5 web view (com.tencent.smtt), which no registry serves: a thin layer over android.webkit, so pages load in the framework WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        /** isX5Core is false: pages use the system WebView. */
        void onViewInitFinished(boolean isX5Core);
    }

    /** There is no X5 core to load; the callback hears, on the main looper, that the system WebView is used. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }

    /** Clears the web storage, and the cookies too when includeCookie is true. */
    public static void clearAllWebViewCache(Context context, boolean includeCookie) {
        WebStorage.getInstance().deleteAllData();
        if (includeCookie) CookieManager.getInstance().removeAllCookies(null);
    }
}
