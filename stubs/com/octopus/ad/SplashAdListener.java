// Stand-in for the Octopus ad SDK (com.octopus.ad): splash callbacks; a tick gives the time left.
package com.octopus.ad;

public interface SplashAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdShown();

    void onAdClicked();

    void onAdTick(long millisLeft);

    void onAdClosed();
}
