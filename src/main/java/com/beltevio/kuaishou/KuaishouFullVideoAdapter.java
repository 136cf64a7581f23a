/*
 * Adapts a KsAdSDK full-screen video ad to the mediation custom full-video loader. load() parses
 * the slot id and requests an ad on a background thread. The load callback keeps the first
 * returned ad in a volatile field, attaches the interaction listener and reports success, with an
 * eCPM when client bidding is on. isReadyCondition() checks that field through a submitted task
 * with a 500 ms limit, and showAd() plays the ad on the main thread. A show only takes effect
 * after a successful load, since presentVideo does nothing while the field is null.
 */
package com.beltevio.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cyveto.utils.ThreadUtils;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.MediationConstant;
import com.bykv.vk.openvk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import app.common.StringDecoder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 快手全屏视频广告适配器
 */
public class KuaishouFullVideoAdapter extends MediationCustomFullVideoLoader {

    public static final String TAG = StringDecoder.decode("", "") + KuaishouFullVideoAdapter.class.getSimpleName();

    /**
     * Written by the SDK load callback and read by the readiness and show paths on other threads;
     * volatile makes the latest loaded ad visible to them. It stays null until a load returns a
     * non-empty list.
     */
    private volatile KsFullScreenVideoAd fullScreenVideoAd;

    /**
     * Ready only when an ad has been loaded and the SDK still reports it enabled; a null field
     * gives not ready.
     */
    private MediationConstant.AdIsReadyStatus getAdReadyStatus() throws Exception {
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;

    }

    /**
     * Maps SDK playback events to the mediation callbacks for click, close, completion, error and
     * skip; video start is not forwarded.
     */
    private void setAdInteractionListener(@NonNull KsFullScreenVideoAd mFullScreenVideoAd) {
        mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                StringDecoder.decode("", "");
                callFullVideoAdClick();
            }

            @Override
            public void onPageDismiss() {
                StringDecoder.decode("", "");
                callFullVideoAdClosed();
            }

            @Override
            public void onVideoPlayEnd() {
                StringDecoder.decode("", "");
                callFullVideoComplete();
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                StringDecoder.decode("", "");
                // The SDK's code and extra values are dropped; only a generic error is reported.
                callFullVideoError();
            }

            @Override
            public void onVideoPlayStart() {
                StringDecoder.decode("", "");
            }

            @Override
            public void onSkippedVideo() {
                StringDecoder.decode("", "");
                callFullVideoSkippedVideo();
            }
        });
    }

    private void loadAd(MediationCustomServiceConfig serviceConfig) {
        // A null or non-numeric slot id makes parseLong throw here, before any request, so neither
        // success nor failure is reported for that load.
        long adnNetworkSlotId = Long.parseLong(serviceConfig.getADNNetworkSlotId());

        KsScene scene = new KsScene.Builder(adnNetworkSlotId).screenOrientation(1).build();

        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                StringDecoder.decode("", "");

                // A null or empty result is reported as failure code -1 with the message "no ad".
                if (list == null || list.isEmpty()) {
                    callLoadFail(-1, "no ad");
                    return;
                }

                StringDecoder.decode("", "");

                // Only the first ad is kept, so any others are ignored, and any previously loaded
                // ad is replaced.
                fullScreenVideoAd = list.get(0);

                // If the first element is null, neither success nor failure is reported.
                if (fullScreenVideoAd != null) {
                    setAdInteractionListener(fullScreenVideoAd);
                    if (isClientBidding()) {
                        double ecpm = fullScreenVideoAd.getECPM();
                        // A negative eCPM is clamped before reporting, so -1.0 becomes 0.0 while
                        // 12.5 passes unchanged.
                        if (ecpm < 0) {
                            ecpm = 0;
                        }
                        Log.e(TAG, StringDecoder.decode("", "") + ecpm);
                        callLoadSuccess(ecpm);
                    } else {
                        callLoadSuccess();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                StringDecoder.decode("", "");
                callLoadFail(code, msg);

            }
        });
    }


    @Override
    public @NonNull
    MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Waits at most 500 ms for the check. A timeout, an interruption or an exception from the
        // check is printed and treated as not ready, and so is a null result.
        Future<MediationConstant.AdIsReadyStatus> f = ThreadUtils.submit(this::getAdReadyStatus);
        try {
            MediationConstant.AdIsReadyStatus adReadyStatus = f.get(500, TimeUnit.MILLISECONDS);
            if (adReadyStatus != null) return adReadyStatus;
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, VfSlot vfSlot, final MediationCustomServiceConfig serviceConfig) {
        // Loading leaves the calling thread, and the outcome arrives later through the SDK
        // listener.
        ThreadUtils.executeInBackground(() -> loadAd(serviceConfig));
    }

    @Override
    public void showAd(Activity activity) {
        StringDecoder.decode("", "");
        // presentVideo is posted to the main thread, so the SDK show call runs there with the
        // given Activity.
        ThreadUtils.executeThenPostToMain(() -> presentVideo(activity));
    }

    /**
     * 视频播放
     */
    private void presentVideo(Activity context) {
        if (context != null) {
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            if (fullScreenVideoAd != null) {
                fullScreenVideoAd.showFullScreenVideoAd(context, config);
                // The show event is reported right after the SDK show call. A null Activity or no
                // loaded ad reports nothing.
                callFullVideoAdShow();
            }
        }
    }

    public boolean isClientBidding() {
        StringDecoder.decode("", "");
        // Client bidding means a bidding type of 1. Any other value uses the success callback
        // without a price.
        return getBiddingType() == 1;
    }

    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> lossNotifyInfo) {
        // Hands the win flag, price, loss reason and loss details to the base loader unchanged.
        super.receiveBidResult(win, winPrice, loseReason, lossNotifyInfo);
        String bidResult = StringDecoder.decode("", "") + win
                + StringDecoder.decode("", "") + winPrice
                + StringDecoder.decode("", "") + loseReason
                + StringDecoder.decode("", "") + lossNotifyInfo
                + StringDecoder.decode("", "");
    }


}
