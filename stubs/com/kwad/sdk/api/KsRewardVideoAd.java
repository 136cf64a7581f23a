// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): a loaded reward video ad, shown as the plain
// placeholder over the activity; watched to its end it grants the reward.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

import standin.AdStandIn;

public class KsRewardVideoAd extends KsAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    KsRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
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
                // The reward is granted only when the placeholder times out, and onVideoSkipToEnd
                // is never called here, while the SDK reports a skip through it.
                if (timedOut) {
                    listener.onVideoPlayEnd();
                    listener.onRewardVerify();
                }
                listener.onPageDismiss();
            }
        });
    }
}
