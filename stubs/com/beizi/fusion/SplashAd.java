// Stand-in for the Beizi ad SDK (com.beizi.fusion), which no registry serves: no ad is ever shown, loads report no fill.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    /** The error code reported when no ad is available. */
    public static final int NO_FILL = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdListener listener;

    public SplashAd(Context context, View skipView, String adId, AdListener listener, long timeout) {
        this.listener = listener;
    }

    /** Answers no fill on the main looper, after a short wait like a network round trip. */
    public void loadAd(int widthDp, int heightDp) {
        handler.postDelayed(() -> listener.onAdFailedToLoad(NO_FILL), 300);
    }

    public void show(ViewGroup container) {
    }

    public void cancel(Context context) {
        handler.removeCallbacksAndMessages(null);
    }
}
