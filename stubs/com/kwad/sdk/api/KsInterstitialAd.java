// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): a loaded interstitial ad, shown as the plain
// placeholder over the activity.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

import standin.AdStandIn;

public class KsInterstitialAd extends KsAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    KsInterstitialAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        showOver(activity, new AdStandIn.Events() {
            @Override
            public void onShow(View v) {
                if (listener == null) return;
                listener.onAdShow();
                listener.onVideoPlayStart();
            }

            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onClose(boolean timedOut) {
                if (listener == null) return;
                // A close before the timeout reports only onPageDismiss here, while the SDK
                // reports a skip through onSkippedAd.
                if (timedOut) listener.onVideoPlayEnd();
                listener.onPageDismiss();
            }
        });
    }
}
