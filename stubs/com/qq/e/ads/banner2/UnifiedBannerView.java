// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): a banner view; loads as standin.AdStandIn is set and
// then holds the plain placeholder, which reports its show once on screen, its clicks and its close.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import standin.AdStandIn;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private int refreshSeconds;
    private volatile boolean valid;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void loadAD() {
        AdStandIn.answer(() -> {
            valid = true;
            removeAllViews();
            addView(new AdStandIn.Placeholder(getContext(), new AdStandIn.Events() {
                @Override
                public void onShow(View v) {
                    listener.onADExposure();
                }

                @Override
                public void onClick(View v) {
                    listener.onADClicked();
                }

                @Override
                public void onClose(boolean timedOut) {
                    valid = false;
                    listener.onADClosed();
                }
            }), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onADReceive();
        }, () -> listener.onNoAD(new AdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG)));
    }

    public boolean isValid() {
        return valid;
    }

    public int getECPM() {
        return valid ? AdStandIn.price : -1;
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
        removeAllViews();
    }
}
