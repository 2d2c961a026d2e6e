// Stand-in for the Beizi ad SDK (com.beizi.fusion), which no registry serves: no ad is ever shown, loads report no fill.
package com.beizi.fusion;

public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();

    void onAdClicked();

    void onAdTick(long millisUntilFinished);
}
