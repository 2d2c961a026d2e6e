// Stand-in for the Beizi ad SDK (com.beizi.fusion), which no registry serves: no ad is ever shown, loads report no fill.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NativeAdListener listener;

    public NativeAd(Context context, String adId, NativeAdListener listener, long timeout, int adCount) {
        this.listener = listener;
    }

    /** Answers no fill on the main looper, after a short wait like a network round trip. */
    public void loadAd(float widthDp, float heightDp) {
        handler.postDelayed(() -> listener.onAdFailed(SplashAd.NO_FILL), 300);
    }

    public void resume() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
