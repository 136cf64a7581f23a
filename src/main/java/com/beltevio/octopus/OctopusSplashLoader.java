/*
 * Adapts a splash ad SDK to the mediation framework's custom splash loader contract. load builds a
 * full-size FrameLayout and an SDK splash ad that renders into it, and it wires the SDK events to
 * the base class callbacks. showAd later moves that container into the host ViewGroup and starts
 * the display. The splashAd and container fields are shared by all methods. The readiness check,
 * showAd and the bid notices do nothing or report not ready until the task scheduled by load has
 * set splashAd.
 */
package com.beltevio.octopus;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.cyveto.utils.ThreadUtils;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.MediationConstant;
import com.bykv.vk.openvk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;
import com.octopus.ad.SplashAd;
import com.octopus.ad.SplashAdListener;
import app.common.StringDecoder;

import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class OctopusSplashLoader extends MediationCustomSplashLoader {

    private static final String TAG = StringDecoder.decode("", "") + OctopusSplashLoader.class.getSimpleName();

    private SplashAd splashAd;

    /**
     * Holds the splash view. It is created in load and attached to a host only in showAd.
     */
    private FrameLayout container;

    @Override
    public void load(Context context, VfSlot vfSlot, MediationCustomServiceConfig serviceConfig) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The container and splashAd are created in the same task, so the container is
                // already set whenever splashAd is non-null.
                container = new FrameLayout(context);
                // MATCH_PARENT in both directions lets the splash fill whatever ViewGroup showAd
                // places it in.
                container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                splashAd = new SplashAd(context, serviceConfig.getADNNetworkSlotId(), container,
                        new SplashAdListener() {

                            @Override
                            public void onAdShown() {
                                StringDecoder.decode("", "");
                                callSplashAdShow();
                            }

                            @Override
                            public void onAdClicked() {
                                StringDecoder.decode("", "");
                                callSplashAdClicked();
                            }

                            @Override
                            public void onAdLoaded() {
                                StringDecoder.decode("", "");
                                // When getBiddingType() is 1, the SDK price goes with the success
                                // callback so the mediator can rank the bid.
                                if (isClientBidding()) {
                                    double ecpm = splashAd.getPrice();
                                    // A negative price is clamped, so -1 is reported as 0.0.
                                    if (ecpm < 0)
                                        ecpm = 0;
                                    StringDecoder.decode("", "");
                                    callLoadSuccess(ecpm);
                                } else {
                                    callLoadSuccess();
                                }
                            }

                            @Override
                            public void onAdClosed() {
                                StringDecoder.decode("", "");
                                callSplashAdDismiss();
                            }


                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                StringDecoder.decode("", "");
                                callLoadFail(errorCode, StringDecoder.decode("", ""));
                            }

                            @Override
                            public void onAdTick(long millisLeft) {
                                StringDecoder.decode("", "");
                                // Only a tick with exactly zero milliseconds left is reported as a
                                // skip. Every other tick value is ignored.
                                if (millisLeft == 0) {
                                    callSplashAdSkip();
                                }
                            }
                        });
                // This option is applied to the splash ad as soon as it is created, inside the
                // same scheduled task.
                splashAd.openAdInNativeBrowser(true);
            }
        });
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Same readiness test as the interstitial loader: a missing or unloaded ad counts as not
        // ready.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.submit(() -> splashAd != null && splashAd.isLoaded() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY);
        MediationConstant.AdIsReadyStatus isReadyStatus = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        try {
            // Waits at most 500 ms. On a timeout or any exception the catch leaves the status at
            // AD_IS_NOT_READY.
            isReadyStatus = future.get(500, TimeUnit.MILLISECONDS);
            if (isReadyStatus == null) {
                isReadyStatus = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isReadyStatus;
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        ThreadUtils.executeThenPostToMain(() -> {
            if (splashAd != null && splashAd.isLoaded()) {
                // The host's existing children are removed first, so the splash container becomes
                // its only child before showAd starts the display.
                viewGroup.removeAllViews();
                viewGroup.addView(container);
                splashAd.showAd();
            }
        });

    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraOffers) {
        super.receiveBidResult(win, winnerPrice, loseReason, extraOffers);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // No ad means load has not created one yet, so only the base class receives the result.
        if (splashAd == null) {
            return;
        }
        if (win) {
            splashAd.sendWinNotice(0);
        } else {
            // The winning price is truncated and loseReason is sent as decimal text, so 12.9 and 3
            // become 12 and "3".
            splashAd.sendLossNotice((int) winnerPrice, String.valueOf(loseReason), StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StringDecoder.decode("", "");
        // Unlike the interstitial loader, this destroys the ad directly on the calling thread.
        if (splashAd != null) splashAd.destroy();
    }

    /**
     * showAd does not use this. onAdLoaded uses it to decide whether to report the price.
     */
    public boolean isClientBidding() {
        StringDecoder.decode("", "");
        return getBiddingType() == 1;
    }

}
