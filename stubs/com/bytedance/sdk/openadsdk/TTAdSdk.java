// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: no ad is ever shown, loads report no fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Collections;

public final class TTAdSdk {
    /** The SDK's "no ad" error code. */
    public static final int NO_FILL = 20001;
    private static final TTAdManager manager = new TTAdManager() {
        @Override
        public void setThemeStatus(int themeStatus) {
        }

        @Override
        public TTAdNative createAdNative(Context context) {
            return NO_FILL_NATIVE;
        }
    };

    /** Every load answers no fill on the main looper, after a short wait like a network round trip. */
    private static final TTAdNative NO_FILL_NATIVE = new TTAdNative() {
        private void later(Runnable r) {
            new Handler(Looper.getMainLooper()).postDelayed(r, 300);
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            later(() -> listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no fill")));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            later(() -> listener.onError(NO_FILL, "no fill"));
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            later(() -> listener.onError(NO_FILL, "no fill"));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            later(() -> listener.onError(NO_FILL, "no fill"));
        }
    };

    private TTAdSdk() {
    }

    /** What start reports: the SDK never starts, so fail. */
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** Takes the config; nothing runs. */
    public static void init(Context context, TTAdConfig config) {
    }

    /** Reports on the main looper that the SDK did not start. */
    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.fail(NO_FILL, "ad sdk not available"));
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
