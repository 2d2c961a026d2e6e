// Stand-in for Baidu Techain push (com.baidu.techain), which no registry serves: no push service runs.
package com.baidu.techain.ac;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TH {
    /** Nothing to start: the plugins stay absent. */
    public static void init(Context context, String appKey, String secretKey, int... pluginIds) {
    }

    /** The push plugin is absent: every call answers onError on the main looper. */
    public static void tinvoke(int pluginId, String method, Callback callback, Class<?>[] paramTypes, Object... params) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(-1, "plugin " + pluginId + " not available"));
    }

    public static void tinvoke(int pluginId, String method, Callback callback) {
        tinvoke(pluginId, method, callback, new Class<?>[0]);
    }
}
