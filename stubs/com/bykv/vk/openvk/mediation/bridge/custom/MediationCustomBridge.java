// Stand-in for the CSJ mediation SDK's custom-network bridge (com.bykv.vk.openvk.mediation.bridge):
// what a custom adapter reports (load result, price, show, click, close...) goes to the mediation's
// listener on the main thread, in the order it was reported.
package com.bykv.vk.openvk.mediation.bridge.custom;

import android.os.Handler;
import android.os.Looper;

public abstract class MediationCustomBridge {

    /** The mediation's side: gets each report by name, with its detail (price, ads, error...). */
    public interface Listener {
        void on(String event, Object detail);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private volatile Listener listener;
    private volatile int biddingType;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Set by the mediation from the slot's configuration: 1 is client-side bidding. */
    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    public int getBiddingType() {
        return biddingType;
    }

    protected void report(final String event, final Object detail) {
        MAIN.post(() -> {
            Listener l = listener;
            if (l != null) l.on(event, detail);
        });
    }
}
