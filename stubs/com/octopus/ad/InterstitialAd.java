// Stand-in for the Octopus ad SDK (com.octopus.ad): an interstitial; loads as standin.AdStandIn is
// set and shows the plain placeholder over the activity.
package com.octopus.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class InterstitialAd {
    private final String slotId;
    private final InterstitialAdListener listener;
    private boolean nativeBrowser;
    private volatile boolean loaded;
    private AdStandIn.Placeholder view;

    public InterstitialAd(Context context, String slotId, InterstitialAdListener listener) {
        // The slot id is never read here, whereas the SDK requests an ad for that slot.
        this.slotId = slotId;
        this.listener = listener;
    }

    public void openAdInNativeBrowser(boolean open) {
        nativeBrowser = open;
    }

    public void loadAd() {
        AdStandIn.answer(() -> {
            loaded = true;
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(AdStandIn.NO_FILL_CODE));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getPrice() {
        return loaded ? AdStandIn.price : -1;
    }

    public void show(Activity activity) {
        if (!loaded) return;
        loaded = false;
        view = AdStandIn.showFullScreen(activity, new AdStandIn.Events() {
            @Override
            public void onShow(View v) {
                listener.onAdShown();
            }

            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }

            @Override
            public void onClose(boolean timedOut) {
                listener.onAdClosed();
            }
        });
    }

    /**
     * Empty here, whereas the SDK reports the win or loss to its ad server.
     */
    public void sendWinNotice(int secondPrice) {
    }

    public void sendLossNotice(int winPrice, String reason, String winnerId) {
    }

    public void destroy() {
        loaded = false;
        if (view != null) view.dispose();
    }
}
