// Stand-in for the xwuad ad SDK (com.xwuad.sdk): an interstitial, shown over the activity its load
// was attached to.
package com.xwuad.sdk;

import android.app.Activity;
import android.view.ViewGroup;

public class InterstitialAd extends PijAd {
    private final Activity activity;

    public InterstitialAd(Activity activity, OnEventListener<?> listener) {
        super(listener);
        this.activity = activity;
    }

    public void show() {
        if (activity == null) {
            listener.onStatusChanged(Status.ERROR);
            return;
        }
        activity.addContentView(placeholder(activity), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
