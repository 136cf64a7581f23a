// Stand-in for the Octopus ad SDK (com.octopus.ad): a splash ad; made with its container, it loads at
// once (as standin.AdStandIn is set) and shows the plain placeholder in that container.
package com.octopus.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.AdStandIn;

public class SplashAd {
    private final Context context;
    private final ViewGroup container;
    private final SplashAdListener listener;
    private boolean nativeBrowser;
    private volatile boolean loaded;
    private AdStandIn.Placeholder view;

    /**
     * The slot id is dropped here, whereas the SDK loads the ad for that slot.
     */
    public SplashAd(Context context, String slotId, ViewGroup container, SplashAdListener listener) {
        this.context = context;
        this.container = container;
        this.listener = listener;
        AdStandIn.answer(() -> {
            loaded = true;
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(AdStandIn.NO_FILL_CODE));
    }

    public void openAdInNativeBrowser(boolean open) {
        // Kept but never read in this stub.
        nativeBrowser = open;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getPrice() {
        return loaded ? AdStandIn.price : -1;
    }

    public void showAd() {
        if (!loaded) return;
        loaded = false;
        view = new AdStandIn.Placeholder(context, new AdStandIn.Events() {
            @Override
            public void onShow(View v) {
                listener.onAdShown();
                listener.onAdTick(AdStandIn.closeAfterMillis);
            }

            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }

            @Override
            public void onClose(boolean timedOut) {
                if (timedOut) listener.onAdTick(0);
                listener.onAdClosed();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
