// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): a loaded splash ad; its view is the plain
// placeholder.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class KsSplashScreenAd extends KsAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd() {
    }

    /**
     * Unlike the Kuaishou SDK, this stub never calls onAdShowError or the download-tips callbacks.
     */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return new AdStandIn.Placeholder(context, new AdStandIn.Events() {
            @Override
            public void onShow(View v) {
                listener.onAdShowStart();
            }

            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }

            @Override
            public void onClose(boolean timedOut) {
                if (timedOut) {
                    listener.onAdShowEnd();
                } else {
                    listener.onSkippedAd();
                }
            }
        });
    }
}
