// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): a splash ad; loads as standin.AdStandIn is
// set and shows the plain placeholder in the given container.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.AdStandIn;

public class SplashAd {
    private final String adPlaceId;
    private final RequestParameters parameters;
    private final SplashInteractionListener listener;
    private volatile boolean ready;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.adPlaceId = adPlaceId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void load() {
        AdStandIn.answer(() -> {
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        }, () -> listener.onAdFailed(AdStandIn.NO_FILL_MSG));
    }

    public boolean isReady() {
        return ready;
    }

    /** The price of the loaded ad, as a number in text; empty before a load. */
    public String getECPMLevel() {
        return ready ? String.valueOf(AdStandIn.price) : "";
    }

    public void show(ViewGroup container) {
        if (!ready) return;
        ready = false;
        container.addView(new AdStandIn.Placeholder(container.getContext(), new AdStandIn.Events() {
            @Override
            public void onShow(View v) {
                listener.onAdPresent();
                listener.onAdExposed();
            }

            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }

            @Override
            public void onClose(boolean timedOut) {
                if (!timedOut) listener.onAdSkip();
                listener.onAdDismissed();
            }
        }), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void destroy() {
        ready = false;
    }
}
