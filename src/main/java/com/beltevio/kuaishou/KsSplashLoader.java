/*
 * Wraps a KsAdSDK splash ad in the mediation framework's custom splash loader. load() requests the
 * ad on a background thread, stores it in a shared volatile field, and reports failure or success
 * to the framework; under client bidding, success carries a non-negative eCPM. isReadyCondition()
 * checks the stored ad on a worker thread and waits at most 500 ms. showAd() attaches the ad's
 * view on the main thread, and onDestroy() clears the stored ad. load must finish before showAd,
 * because nothing is shown while no ad is stored.
 */
package com.beltevio.kuaishou;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.cyveto.utils.ThreadUtils;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.MediationConstant;
import com.bykv.vk.openvk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import app.common.StringDecoder;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class KsSplashLoader extends MediationCustomSplashLoader {
    private static final String TAG = StringDecoder.decode("","")
            + KsSplashLoader.class.getSimpleName();
    /**
     * Set by load and used later by addSplashView to build the ad view, so it stays null until
     * load has run.
     */
    private Context context;

    /**
     * Volatile because the SDK load callback writes it, while the readiness worker and the main
     * thread read it.
     */
    private volatile KsSplashScreenAd splashAd;

    /**
     * With no stored ad this adds no view and reports no show, so the framework never receives
     * callSplashAdShow.
     */
    private void addSplashView(ViewGroup container) {
        if (splashAd != null) {
            // Only click, show end and skip reach the framework, as clicked, dismissed and
            // skipped; the other events report nothing.
            View splashView = splashAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    StringDecoder.decode("","");
                    callSplashAdClicked();
                }

                @Override
                public void onAdShowEnd() {
                    StringDecoder.decode("","");
                    callSplashAdDismiss();
                }

                @Override
                public void onAdShowError(int code, String msg) {
                    StringDecoder.decode("","");
                    StringDecoder.decode("","");
                }

                @Override
                public void onAdShowStart() {
                    StringDecoder.decode("","");
                }

                @Override
                public void onDownloadTipsDialogCancel() {
                    StringDecoder.decode("","");
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    StringDecoder.decode("","");
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    StringDecoder.decode("","");
                }

                @Override
                public void onSkippedAd() {
                    StringDecoder.decode("","");
                    callSplashAdSkip();
                }
            });
            // Matching the parent in both dimensions makes the ad fill the container passed to
            // showAd.
            splashView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(splashView);
            // Show is reported as soon as the view is added, not when the SDK later calls
            // onAdShowStart.
            callSplashAdShow();
        }
    }

    public boolean isClientBidding() {
        StringDecoder.decode("","");
        // bidding type 1 means client-side bidding
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Running the check on another thread lets the caller bound its wait instead of blocking
        // for as long as the SDK call takes.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (splashAd != null && splashAd.isAdEnable()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });
        try {
            // A timeout, an exception in the check, or an interruption all fall through to
            // AD_IS_NOT_READY; after a timeout the submitted check is not cancelled.
            MediationConstant.AdIsReadyStatus status = future.get(500, TimeUnit.MILLISECONDS);
            if (status != null) {
                return status;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    /**
     * 执行加载广告
     */
    @Override
    public void load(Context context, VfSlot vfSlot, MediationCustomServiceConfig config) {
        this.context = context;
        ThreadUtils.executeInBackground(new Runnable() {
            @Override
            public void run() {
                // The network slot ID must parse as a long; otherwise the runnable throws before
                // the request, and neither callLoadFail nor callLoadSuccess is reported.
                KsScene scene = new KsScene.Builder(Long.parseLong(config.getADNNetworkSlotId())).build();
                KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        StringDecoder.decode("","");
                        callLoadFail(code, msg);
                    }

                    @Override
                    public void onRequestResult(int adCount) {
                        StringDecoder.decode("","");
                    }

                    @Override
                    public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
                        StringDecoder.decode("","");
                        // The ad is stored before success is reported, so readiness checks and
                        // showAd that follow the success see it.
                        splashAd = ksSplashScreenAd;
                        if (isClientBidding()) {
                            double ecpm = ksSplashScreenAd.getECPM();
                            // A negative price is clamped, so an eCPM of -1 is reported as 0.
                            if (ecpm < 0) {
                                ecpm = 0;
                            }
                            Log.e(TAG, StringDecoder.decode("","") + ecpm);
                            callLoadSuccess(ecpm);
                        } else {
                            // Without client bidding, success is reported with no price.
                            callLoadSuccess();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the ad makes later readiness checks return not ready and makes showAd add
        // nothing.
        splashAd = null;
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int lossReason, Map<String, Object> extra) {
        // The base class receives the bid outcome; the rest of this method changes no state here.
        super.receiveBidResult(isWin,winnerPrice,lossReason,extra);
        StringDecoder.decode("","");
        StringDecoder.decode("","");
        StringDecoder.decode("","");
        StringDecoder.decode("","");
        StringDecoder.decode("","");
    }

    /**
     * 执行显示广告
     */
    @Override
    public void showAd(ViewGroup container) {
        // addSplashView changes the view hierarchy, so it is posted to the main thread rather than
        // run on the caller's thread.
        ThreadUtils.executeThenPostToMain(()-> addSplashView(container));
    }
}
