/*
 * Adapts an interstitial ad SDK to the mediation framework's custom interstitial loader contract.
 * load creates the SDK ad and starts its request. The SDK listener then reports load success, with
 * a price when client bidding, or load failure, plus show, click and close events, through the
 * base class callbacks. The shared interstitialAd field is read by the readiness check, showAd,
 * the bid-result notices and destroy, and each of these does nothing or reports not ready while
 * the field is still null, so load has to run first.
 */
package com.beltevio.octopus;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.cyveto.utils.ThreadUtils;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.MediationConstant;
import com.bykv.vk.openvk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;
import com.octopus.ad.InterstitialAd;
import com.octopus.ad.InterstitialAdListener;
import app.common.StringDecoder;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class OctopusInterstitialLoader extends MediationCustomInterstitialLoader {

    private static final String TAG = StringDecoder.decode("", "") + OctopusInterstitialLoader.class.getSimpleName();

    private InterstitialAd interstitialAd;

    @Override
    public void load(Context context, VfSlot vfSlot, MediationCustomServiceConfig serviceConfig) {
        // load only schedules loadInterstitial through ThreadUtils, so the field is set later and
        // a call made right after load can still find it null.
        ThreadUtils.runOnMainThread(() -> loadInterstitial(context, serviceConfig));
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The check runs as a task handed to ThreadUtils.submit, and this method blocks below for
        // its answer.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.submit(new Callable<MediationConstant.AdIsReadyStatus>() {

            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });
        // This default is returned unless the task answers in time with a non-null status.
        MediationConstant.AdIsReadyStatus isReadyStatus = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        try {
            // Waits at most 500 ms. A timeout, an interruption or a failure inside the task is
            // caught below, and the method returns AD_IS_NOT_READY.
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
    public void showAd(Activity activity) {
        StringDecoder.decode("", "");
        // If the ad is missing or not yet loaded, the show request is dropped without any
        // callback.
        ThreadUtils.executeThenPostToMain(() -> {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show(activity);
            }
        });
    }

    private void loadInterstitial(Context context, MediationCustomServiceConfig serviceConfig) {
        // Each load replaces the field with a new ad for the configured slot id. The listener
        // below reads this same field to get the price.
        interstitialAd = new InterstitialAd(context, serviceConfig.getADNNetworkSlotId(), new InterstitialAdListener() {


            @Override
            public void onAdShown() {
                StringDecoder.decode("", "");
                callInterstitialShow();
            }

            @Override
            public void onAdClicked() {
                StringDecoder.decode("", "");
                callInterstitialAdClick();
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode("", "");
                // Client bidding means getBiddingType() returned 1. In that case the SDK price is
                // passed to callLoadSuccess so the mediator can compare it with other bids.
                if (isClientBidding()) {
                    double ecpm = interstitialAd.getPrice();
                    // A negative price is reported as 0, so a price of -1 becomes 0.0.
                    if (ecpm < 0)
                        ecpm = 0;
                    Log.e(TAG, StringDecoder.decode("", "") + ecpm);
                    callLoadSuccess(ecpm);
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode("", "");
                callInterstitialClosed();
            }


            @Override
            public void onAdFailedToLoad(int errorCode) {
                StringDecoder.decode("", "");
                callLoadFail(errorCode, StringDecoder.decode("", ""));
            }
        });
        // This option is set before loadAd so it applies to this request.
        interstitialAd.openAdInNativeBrowser(true);
        interstitialAd.loadAd();
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraOffers) {
        super.receiveBidResult(win, winnerPrice, loseReason, extraOffers);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // Until load has created an ad there is nothing to notify, so the result goes only to the
        // base class.
        if (interstitialAd == null) {
            return;
        }
        if (win) {
            interstitialAd.sendWinNotice(0);
        } else {
            // The winning price is truncated to an int, so 12.9 is sent as 12.
            interstitialAd.sendLossNotice((int) winnerPrice, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StringDecoder.decode("", "");
        // Destruction is passed to ThreadUtils.executeInBackground after the base class has run
        // its own onDestroy.
        ThreadUtils.executeInBackground(() -> destroyAd());
    }

    private void destroyAd() {
        if (interstitialAd != null) interstitialAd.destroy();
    }

    /**
     * onAdLoaded uses this to choose between the priced and the plain success callback.
     */
    public boolean isClientBidding() {
        StringDecoder.decode("", "");
        return getBiddingType() == 1;
    }

}
