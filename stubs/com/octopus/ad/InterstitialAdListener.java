// Stand-in for the Octopus ad SDK (com.octopus.ad): interstitial callbacks.
package com.octopus.ad;

public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
