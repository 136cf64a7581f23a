// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): what its loaded ads share - the price, the
// bid notice, and the plain placeholder they show over an activity.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdStandIn;

abstract class KsAd {
    private volatile boolean enabled = true;
    private int bidEcpm;

    public boolean isAdEnable() {
        return enabled;
    }

    public int getECPM() {
        return AdStandIn.price;
    }

    public void setBidEcpm(int ecpm) {
        bidEcpm = ecpm;
    }

    /** Shows the ad once; a shown ad is used up. */
    void showOver(Activity activity, AdStandIn.Events events) {
        if (!enabled) return;
        enabled = false;
        AdStandIn.showFullScreen(activity, events);
    }
}
