// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): a loaded full-screen video ad, shown as the
// plain placeholder over the activity.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

import standin.AdStandIn;

public class KsFullScreenVideoAd extends KsAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    KsFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        showOver(activity, new AdStandIn.Events() {
            @Override
            public void onShow(View v) {
                if (listener != null) listener.onVideoPlayStart();
            }

            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onClose(boolean timedOut) {
                if (listener == null) return;
                // A close before the timeout reports only onPageDismiss here, while the SDK
                // reports a skip through onSkippedVideo.
                if (timedOut) listener.onVideoPlayEnd();
                listener.onPageDismiss();
            }
        });
    }
}
