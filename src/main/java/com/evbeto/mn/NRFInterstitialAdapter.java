/*
 * Adapts UnifiedInterstitialAD to the MediationCustomInterstitialLoader callbacks, so a mediation
 * layer can load, check, show and destroy an interstitial through one object. load builds the ad
 * on a background thread, and its listener relays receive, failure, open, exposure, click,
 * leave-application and close events to the base class's call methods. The single ad instance
 * lives in a volatile field shared by the loading task, the readiness check, showAd and onDestroy.
 * Readiness and showing have nothing to act on until load has created the ad, and onDestroy clears
 * it. Bid outcomes are forwarded to NRFEventUpload with that same instance.
 */
package com.evbeto.mn;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.util.LogUtil;

import app.cyveto.utils.ThreadUtils;
import cmn.rcf.ffu.pl190.host668.BaseAdSlot;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.MediationConstant;
import com.bykv.vk.openvk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import app.common.StringDecoder;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Custom mediation loader that serves interstitial ads through UnifiedInterstitialAD.
 */
public class NRFInterstitialAdapter extends MediationCustomInterstitialLoader {

    private static final String TAG = StringDecoder.decode("","") + NRFInterstitialAdapter.class.getSimpleName();

    /**
     * Written by the background task in load and cleared in onDestroy. It is volatile so the
     * readiness task and the show task, which run on other threads, see the latest reference or
     * null.
     */
    private volatile UnifiedInterstitialAD mUnifiedInterstitialAD;

    /**
     * Set true when an ad is received and false on a no-ad callback.
     */
    private boolean isLoadSuccess;

    private BaseAdSlot nmAdBase;

    /**
     * True only when the base class reports bidding type 1; onADReceive then reports a price with
     * the load success instead of a plain success.
     */
    public boolean isClientBidding(){
        StringDecoder.decode("","");
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The readiness check runs on a worker thread; wait at most 500 ms for its answer.
        Future<MediationConstant.AdIsReadyStatus> submit = ThreadUtils.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                // Not ready when load has not yet created the ad, when onDestroy has cleared it,
                // or when the ad reports that it is no longer valid.
                if (mUnifiedInterstitialAD != null && mUnifiedInterstitialAD.isValid()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });
        try {
            // A timeout, an interruption or an exception thrown inside the task makes get throw,
            // and the catch below reports not ready. A null result is also reported as not ready.
            MediationConstant.AdIsReadyStatus adIsReadyStatus = submit.get(500, TimeUnit.MILLISECONDS);
            return adIsReadyStatus != null ? adIsReadyStatus : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void load(Context context, VfSlot vfSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {

        LogUtil.logLong(TAG, StringDecoder.decode("","") + context + StringDecoder.decode("","") + vfSlot + StringDecoder.decode("","") + mediationCustomServiceConfig + StringDecoder.decode("",""));

        ThreadUtils.executeInBackground(new Runnable() {
            @Override
            public void run() {
                // The ad constructor needs an Activity. Any other Context, such as an application
                // context, fails the load at once with NRFConst.LOAD_ERROR.
                if (context instanceof Activity) {
                    // The field is assigned before loadAD runs, so the listener's getECPM call and
                    // later readiness checks use this instance.
                    mUnifiedInterstitialAD = new UnifiedInterstitialAD((Activity) context, mediationCustomServiceConfig.getADNNetworkSlotId(), new UnifiedInterstitialADListener() {
                        @Override
                        public void onADReceive() {
                            isLoadSuccess = true;
                            StringDecoder.decode("","");
                            if (isClientBidding()) {
                                double ecpm = mUnifiedInterstitialAD.getECPM();
                                // Negative prices are clamped, so an eCPM of -1 is reported as 0,
                                // while 12.5 passes through unchanged.
                                if (ecpm < 0) {
                                    ecpm = 0;
                                }
                                Log.e(TAG, StringDecoder.decode("","") + ecpm);
                                callLoadSuccess(ecpm);
                            } else {
                                callLoadSuccess();
                            }
                        }

                        @Override
                        public void onVideoCached() {
                            StringDecoder.decode("","");
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            isLoadSuccess = false;
                            // A null error still fails the load, using the fallback code
                            // NRFConst.LOAD_ERROR.
                            if (adError != null) {
                                new StringBuilder()
                                        .append(StringDecoder.decode("","")).append(adError.getErrorCode())
                                        .append(StringDecoder.decode("","")).append(adError.getErrorMsg());
                                callLoadFail(adError.getErrorCode(), adError.getErrorMsg());
                            } else {
                                callLoadFail(NRFConst.LOAD_ERROR, StringDecoder.decode("",""));
                            }
                        }

                        @Override
                        public void onADOpened() {
                            StringDecoder.decode("","");
                            callInterstitialAdOpened();
                        }

                        @Override
                        public void onADExposure() {
                            StringDecoder.decode("","");
                            // Exposure, not opening, is what is reported to the mediation layer as
                            // the show event.
                            callInterstitialShow();
                        }

                        @Override
                        public void onADClicked() {
                            StringDecoder.decode("","");
                            callInterstitialAdClick();
                        }

                        @Override
                        public void onADLeftApplication() {
                            StringDecoder.decode("","");
                            callInterstitialAdLeftApplication();
                        }

                        @Override
                        public void onADClosed() {
                            StringDecoder.decode("","");
                            callInterstitialClosed();
                        }

                        // Render results are not relayed; load success is signalled from
                        // onADReceive alone.
                        @Override
                        public void onRenderSuccess() {

                        }

                        @Override
                        public void onRenderFail() {

                        }
                    });
                    mUnifiedInterstitialAD.loadAD();//加载广告
                } else {
                    callLoadFail(NRFConst.LOAD_ERROR, StringDecoder.decode("",""));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StringDecoder.decode("","");
        // Destroy runs on a background thread after the base-class cleanup. Nulling the field
        // afterwards makes later readiness checks return not ready and makes showAd skip the call.
        ThreadUtils.executeInBackground(new Runnable() {
            @Override
            public void run() {
                if (mUnifiedInterstitialAD != null) {
                    mUnifiedInterstitialAD.destroy();
                    mUnifiedInterstitialAD = null;
                }
            }
        });
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int lossReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, lossReason, extra);
        new StringBuilder()
                .append(StringDecoder.decode("","")).append(win)
                .append(StringDecoder.decode("","")).append(winnerPrice)
                .append(StringDecoder.decode("","")).append(lossReason)
                .append(StringDecoder.decode("","")).append(extra)
                .append(StringDecoder.decode("",""));
        // A win reports the winner price; a loss also passes the loss reason and a fixed argument
        // of 1. Either report uses the current ad, which is null if load never built it or
        // onDestroy has already run.
        if (win) {
            NRFEventUpload.getInstance().successEventReport(mUnifiedInterstitialAD, winnerPrice);
        } else {
            NRFEventUpload.getInstance().lossEventReport(mUnifiedInterstitialAD, winnerPrice, 1, lossReason);
        }
    }

    @Override
    public void showAd(final Activity activity){
        StringDecoder.decode("","");
        ThreadUtils.executeThenPostToMain(new Runnable() {
            @Override
            public void run() {
                // Covers showAd being called before load created the ad or after onDestroy cleared
                // it; in that case nothing is shown and no callback is made here.
                if (mUnifiedInterstitialAD != null) {
                    mUnifiedInterstitialAD.show(activity);
                }
            }

        });
    }
}
