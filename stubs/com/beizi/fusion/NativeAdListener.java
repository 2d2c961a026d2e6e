// Stand-in for the Beizi ad SDK (com.beizi.fusion), which no registry serves: no ad is ever shown, loads report no fill.
package com.beizi.fusion;

import android.view.View;

public interface NativeAdListener {
    void onAdLoaded(View adView);

    void onAdShown();

    void onAdFailed(int errorCode);

    void onAdClosed();

    void onAdClosed(View adView);

    void onAdClick();
}
