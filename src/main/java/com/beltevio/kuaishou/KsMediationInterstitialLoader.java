/*
 * Loads one interstitial ad from the Kuaishou ad SDK for a mediation framework and reports the
 * load result and the ad's user events back through the base class's call methods. load hands the
 * request to a background thread, and loadAd builds a scene from the slot id. The SDK callback
 * stores the first returned ad in a shared field and binds an event listener to it. showAd and
 * receiveBidResult act on that same field, so they only take effect after a load has succeeded.
 */
package com.beltevio.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import app.cyveto.utils.ThreadUtils;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.MediationConstant;
import com.bykv.vk.openvk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import app.common.StringDecoder;

import java.util.List;
import java.util.Map;

public class KsMediationInterstitialLoader extends MediationCustomInterstitialLoader {

    public static final String LOG_TAG = StringDecoder.decode("",
            "") + KsMediationInterstitialLoader.class.getSimpleName();
    /**
     * Written in the SDK load callback and read by showInterstitial and receiveBidResult, which
     * can run on other threads, hence volatile. It stays null until a load returns a non-null
     * first ad.
     */
    private volatile KsInterstitialAd interstitialAd;

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Readiness comes from the base class default, not from whether interstitialAd has been
        // set.
        return super.isReadyCondition();
    }

    @Override
    public void load(Context context, VfSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Returns at once; the outcome reaches the framework later through callLoadSuccess or
        // callLoadFail from the listener.
        ThreadUtils.executeInBackground(() -> loadAd(serviceConfig));
    }

    private void loadAd(MediationCustomServiceConfig config) {
        // The network slot id must parse as a decimal long, or Long.parseLong throws on the
        // background thread before any request is made.
        KsScene scene = new KsScene.Builder(Long.parseLong(config.getADNNetworkSlotId())).setBackUrl(StringDecoder.decode("",
                "")).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                new StringBuilder().append(StringDecoder.decode("", "")).append(code).append(msg);
                callLoadFail(code, msg);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                StringDecoder.decode("", "");
                // Only the first ad is used. A null list, an empty list or a null first element is
                // each reported as a load failure with code -1.
                if (list != null && list.size() > 0) {
                    interstitialAd = list.get(0);
                    if (interstitialAd != null) {
                        bindAdListener(interstitialAd);
                        // Client bidding means getBiddingType returns 1, and the load is then
                        // reported together with the ad's price.
                        if (isClientBidding()) {
                            double price = interstitialAd.getECPM();
                            // A negative ECPM is reported as 0, so an ECPM of -5 becomes a price
                            // of 0.
                            if (price < 0) {
                                price = 0;
                            }
                            Log.e(LOG_TAG, StringDecoder.decode("", "") + price);
                            callLoadSuccess(price);
                        } else {
                            callLoadSuccess();
                        }
                    } else {
                        callLoadFail(-1, "no ad");
                    }
                } else {
                    callLoadFail(-1, "no ad");
                }
            }

            @Override
            public void onRequestResult(int adCount) {
                StringDecoder.decode("", "");
            }
        });
    }

    private void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            // The ad's video plays with sound off.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(false).build();
            if (interstitialAd != null) {
                interstitialAd.showInterstitialAd(activity, config);
            }
        }
    }

    /**
     * 绑定广告交互监听器
     */
    private void bindAdListener(KsInterstitialAd ksInterstitialAd) {
        ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                //广告被点击回调
                StringDecoder.decode("", "");
                callInterstitialAdClick();
            }

            @Override
            public void onAdShow() {
                //广告展示回调
                StringDecoder.decode("", "");
                callInterstitialShow();
            }

            @Override
            public void onPageDismiss() {
                //广告被关闭回调
                StringDecoder.decode("", "");
                // onPageDismiss and onAdClosed both call callInterstitialClosed, so one ad may
                // produce two close calls.
                callInterstitialClosed();
            }

            @Override
            public void onSkippedAd() {
                StringDecoder.decode("", "");
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode("", "");
                callInterstitialClosed();
            }

            @Override
            public void onVideoPlayStart() {
                StringDecoder.decode("", "");
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                StringDecoder.decode("", "");
            }

            @Override
            public void onVideoPlayEnd() {
                StringDecoder.decode("", "");
            }
        });

    }


    public boolean isClientBidding() {
        StringDecoder.decode("", "");
        return getBiddingType() == 1;
    }


    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> mExtraLoseBiddingInfo) {
        super.receiveBidResult(win, winnerPrice, loseReason, mExtraLoseBiddingInfo);
        new StringBuilder().append(StringDecoder.decode("", "")).append(win).append(StringDecoder.decode("", "")).append(winnerPrice).append(StringDecoder.decode("", "")).append(loseReason).append(StringDecoder.decode("", "")).append(mExtraLoseBiddingInfo).append(StringDecoder.decode("", ""));
        // Only a won bid after a successful load sets the price. The (int) cast truncates, so a
        // winnerPrice of 12.9 is set as 12.
        if (win && interstitialAd != null) {
            interstitialAd.setBidEcpm((int) winnerPrice);
        }
    }

    @Override
    public void showAd(Activity activity) {
        StringDecoder.decode("", "");
        // If no ad has loaded, showInterstitial finds the field null and shows nothing.
        ThreadUtils.executeThenPostToMain(() -> showInterstitial(activity));
    }
}
