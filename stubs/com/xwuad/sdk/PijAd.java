// Stand-in for the xwuad ad SDK (com.xwuad.sdk): what its loaded ads share - the price, the bidding
// notices, and the plain placeholder they show, whose show, clicks and close go to the load's listener.
package com.xwuad.sdk;

import android.content.Context;
import android.view.View;

import java.util.Map;

import standin.AdStandIn;

abstract class PijAd implements IDestroy {
    final OnEventListener<?> listener;
    AdStandIn.Placeholder view;

    PijAd(OnEventListener<?> listener) {
        this.listener = listener;
    }

    public int getECPM() {
        return AdStandIn.price;
    }

    // The stand-in has no ad server to tell of the auction's outcome.
    public void biddingSuccess(Map<Integer, Object> params) {
    }

    public void biddingFailed(Map<Integer, Object> params) {
    }

    AdStandIn.Placeholder placeholder(Context context) {
        view = new AdStandIn.Placeholder(context, new AdStandIn.Events() {
            @Override
            public void onShow(View v) {
                listener.onStatusChanged(Status.EXPOSED);
            }

            @Override
            public void onClick(View v) {
                listener.onStatusChanged(Status.CLICKED);
            }

            @Override
            public void onClose(boolean timedOut) {
                listener.onStatusChanged(Status.CLOSED);
            }
        });
        return view;
    }

    @Override
    public void destroy() {
        if (view != null) view.dispose();
    }
}
