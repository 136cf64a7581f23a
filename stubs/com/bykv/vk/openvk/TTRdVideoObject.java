// Stand-in for the CSJ (Pangle) ad SDK, "vk" edition (com.bykv.vk.openvk): a loaded reward video ad,
// shown as the plain placeholder over the activity; watched to its end it grants the reward.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import standin.AdStandIn;

public class TTRdVideoObject {
    private final VfSlot slot;
    private RdVrInteractionListener listener;

    public interface RdVrInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onClose();

        void onVideoComplete();

        void onVideoError();

        void onRdVerify(boolean verify, int amount, String name, int errorCode, String errorMsg);

        void onRewardArrived(boolean valid, int type, Bundle extra);

        void onSkippedVideo();
    }

    TTRdVideoObject(VfSlot slot) {
        this.slot = slot;
    }

    public void setRdVrInteractionListener(RdVrInteractionListener listener) {
        this.listener = listener;
    }

    public void showRdVideoVr(Activity activity, TTVfConstant.RitScenes scenes, String scenesName) {
        showRdVideoVr(activity);
    }

    public void showRdVideoVr(Activity activity) {
        AdStandIn.showFullScreen(activity, new AdStandIn.Events() {
            @Override
            public void onShow(View v) {
                if (listener != null) listener.onShow();
            }

            @Override
            public void onClick(View v) {
                if (listener != null) listener.onVideoBarClick();
            }

            @Override
            public void onClose(boolean timedOut) {
                if (listener == null) return;
                if (timedOut) {
                    listener.onVideoComplete();
                    // The slot's reward name and amount are never set in this stub, so they arrive
                    // as null and 0. The SDK reports the reward configured for the ad.
                    listener.onRdVerify(true, slot.getRewardAmount(), slot.getRewardName(), 0, "");
                    listener.onRewardArrived(true, 0, new Bundle());
                } else {
                    listener.onSkippedVideo();
                }
                listener.onClose();
            }
        });
    }
}
