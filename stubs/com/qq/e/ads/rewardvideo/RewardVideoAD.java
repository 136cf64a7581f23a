// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): a reward video; loads as standin.AdStandIn is set and
// shows the plain placeholder over the activity; watched to its end it grants the reward.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

import standin.AdStandIn;

public class RewardVideoAD implements IBidding {
    private final String posId;
    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private volatile boolean valid;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
        this.volumeOn = volumeOn;
    }

    public void loadAD() {
        AdStandIn.answer(() -> {
            valid = true;
            listener.onADLoad();
            listener.onVideoCached();
        }, () -> listener.onError(new AdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG)));
    }

    public boolean isValid() {
        return valid;
    }

    public int getECPM() {
        return valid ? AdStandIn.price : -1;
    }

    public void showAD(Activity activity) {
        if (!valid) return;
        valid = false;
        AdStandIn.showFullScreen(activity, new AdStandIn.Events() {
            @Override
            public void onShow(View v) {
                listener.onADShow();
                listener.onADExpose();
            }

            @Override
            public void onClick(View v) {
                listener.onADClick();
            }

            @Override
            public void onClose(boolean timedOut) {
                if (timedOut) {
                    listener.onVideoComplete();
                    listener.onReward(new HashMap<>());
                }
                listener.onADClose();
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
}
