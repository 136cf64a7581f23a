// Stand-in for the CSJ (Pangle) ad SDK, "vk" edition (com.bykv.vk.openvk): a loaded full-screen
// video ad, shown as the plain placeholder over the activity.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.mediation.manager.MediationAdEcpmInfo;
import com.bykv.vk.openvk.mediation.manager.MediationBaseManager;

import standin.AdStandIn;

public class TTFullVideoObject {
    private final MediationBaseManager manager;
    private AdStandIn.Placeholder view;
    private FullVideoVsInteractionListener listener;

    public interface FullVideoVsInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullVideoObject(MediationAdEcpmInfo info) {
        manager = new MediationBaseManager(info, () -> {
            if (view != null) view.dispose();
        });
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setFullScreenVideoAdInteractionListener(FullVideoVsInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * No video plays in this stub: the placeholder's timer running out counts as a completed
     * video, and an earlier close counts as a skip. The SDK reports these from real playback.
     */
    public void showFullVideoVs(Activity activity) {
        view = AdStandIn.showFullScreen(activity, new AdStandIn.Events() {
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
                } else {
                    listener.onSkippedVideo();
                }
                listener.onClose();
            }
        });
    }
}
