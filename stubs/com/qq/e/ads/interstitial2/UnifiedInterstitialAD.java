// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): an interstitial; loads as standin.AdStandIn is set
// and shows the plain placeholder over the activity.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import standin.AdStandIn;

public class UnifiedInterstitialAD implements IBidding {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private volatile boolean valid;
    private AdStandIn.Placeholder view;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        // The position id is never read here, whereas the SDK requests an ad for that position.
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.answer(() -> {
            valid = true;
            listener.onADReceive();
            // This stub never calls onVideoCached, onRenderFail or onADLeftApplication, which the
            // SDK can call, so code waiting on those gets nothing.
            listener.onRenderSuccess();
        }, () -> listener.onNoAD(new AdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG)));
    }

    public boolean isValid() {
        return valid;
    }

    public int getECPM() {
        return valid ? AdStandIn.price : -1;
    }

    public void show(Activity activity) {
        if (!valid) return;
        valid = false;
        view = AdStandIn.showFullScreen(activity, new AdStandIn.Events() {
            @Override
            public void onShow(View v) {
                listener.onADOpened();
                listener.onADExposure();
            }

            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }

            @Override
            public void onClose(boolean timedOut) {
                listener.onADClosed();
            }
        });
    }

    // The stand-in has no ad server to tell of the auction's outcome.
    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winnerId) {
    }

    public void destroy() {
        valid = false;
        if (view != null) view.dispose();
    }
}
