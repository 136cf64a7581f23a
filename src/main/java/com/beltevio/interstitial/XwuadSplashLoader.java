/*
 * Adapts Xwuad splash ads to the mediation layer's custom splash loader. load hands the request to
 * loadSplashAd. Its listener stores the loaded SplashAd in splashAd and maps SDK status changes to
 * the mediation show, click, dismiss and failure callbacks. isReadyCondition, showAd,
 * receiveBidResult and onDestroy all act on that shared field, which stays null until onLoaded
 * sets it. Under client bidding, the eCPM goes back with the load result, and the auction outcome
 * is passed to the ad in receiveBidResult.
 */
package com.beltevio.interstitial;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.cyveto.utils.ThreadUtils;

import cmn.rcf.ffd.pl190.host668.HandleUtils;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.MediationConstant;
import com.bykv.vk.openvk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;
import app.common.StringDecoder;
import com.xwuad.sdk.IDestroy;
import com.xwuad.sdk.OnEventListener;
import com.xwuad.sdk.SplashAd;
import com.xwuad.sdk.Status;
import com.xwuad.sdk.client.PijAdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class XwuadSplashLoader extends MediationCustomSplashLoader {

    private static final String LOG_TAG = StringDecoder.decode("", "") + XwuadSplashLoader.class.getSimpleName();

    /**
     * Set only in onLoaded; showAd, isReadyCondition and onDestroy each check it for null before
     * use.
     */
    private SplashAd splashAd;

    @Override
    public void showAd(ViewGroup container) {
        // Attaching changes the container's views, and the call is routed through
        // ThreadUtils.executeThenPostToMain rather than run directly on the caller's thread.
        ThreadUtils.executeThenPostToMain(() -> {
            attachSplashView(container);
        });
    }

    private void attachSplashView(ViewGroup container) {
        if (splashAd != null) {
            // Existing children are cleared first so the splash is the container's only content;
            // if no ad has loaded, the container is left untouched.
            container.removeAllViews();
            splashAd.show(container);
        }
    }

    private void loadSplashAd(MediationCustomServiceConfig config) {
        // The builder is keyed by the slot id from the mediation config, and one extra option with
        // the value 5000 is added before loading. Every result then arrives at the listener below.
        PijAdLoader.newBuilder(config.getADNNetworkSlotId()).addOption(StringDecoder.decode("", ""), 5000).loadSplashAd(new OnEventListener<SplashAd>() {

            private void dismissSplash() {
                callSplashAdDismiss();
            }

            private void skipSplash() {
                callSplashAdSkip();
            }

            @Override
            public void onLoadFailed(int code, String message) {
                StringBuilder b=new StringBuilder();
                b.append(StringDecoder.decode("", ""));
                b.append(code);
                b.append(StringDecoder.decode("", ""));
                b.append(message);
                // The SDK's failure code and message are passed to the mediation layer unchanged.
                callLoadFail(code, message);
            }

            @Override
            public void onStatusChanged(Status status) {
                StringDecoder.decode("", "");
                switch (status) {
                    case EXPOSED://广告曝光
                        StringDecoder.decode("", "");
                        callSplashAdShow();
                        break;
                    case CLICKED:
                        StringDecoder.decode("", "");
                        callSplashAdClicked();
                        break;
                    case CLOSED:
                        StringDecoder.decode("", "");
                        // Dismissal is reported 3000 ms after the SDK says the ad closed, not at
                        // once.
                        HandleUtils.postDelay(() -> dismissSplash(), 3000L);
                        break;
                    case TICK://计时
                        StringDecoder.decode("", "");
                        break;
                    case ERROR:
                        StringDecoder.decode("", "");
                        // An ERROR status is reported as a load failure with code -1 rather than
                        // with any code from the SDK.
                        callLoadFail(-1, StringDecoder.decode("", ""));
                        break;
                }
            }

            @Override
            public void onLoaded(@NonNull SplashAd ad) {
                // The ad is stored before the success callback, so isReadyCondition already sees
                // it when the mediation layer reacts to the load.
                splashAd = ad;
                StringDecoder.decode("", "");
                if (isClientBidding()) { //判断bidding广告类型
                    double ecpm = ad.getECPM();
                    if (ecpm < 0) {//负值按0处理
                        ecpm = 0;
                    }
                    StringBuilder b=new StringBuilder();
                    b.append(StringDecoder.decode("", ""));
                    b.append(ecpm);
                    // For example, an eCPM of -2.5 is reported as 0, while 12.3 goes through
                    // unchanged.
                    callLoadSuccess(ecpm); //bidding广告回传ecpm
                } else {
                    callLoadSuccess();  //非bidding广告不需要ecpm
                }
            }
        });
    }

    public boolean isClientBidding() {
        StringDecoder.decode("", "");
        // Only bidding type 1 counts as client bidding; any other value sends onLoaded down the
        // plain callLoadSuccess path with no eCPM.
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {//广告已加载即视为就绪
        // The null check runs as a task submitted through ThreadUtils, and the caller blocks on it
        // for at most 500 ms.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.submit(() -> {
            if (splashAd != null) {
                return MediationConstant.AdIsReadyStatus.AD_IS_READY;
            } else {
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });
        try {
            MediationConstant.AdIsReadyStatus adIsReadyStatus = future.get(500, TimeUnit.MILLISECONDS);
            return adIsReadyStatus != null ? adIsReadyStatus : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void load(final Context context, VfSlot slot, MediationCustomServiceConfig config) { //在此加载sdk广告
        // load returns immediately; the request starts from ThreadUtils.executeInBackground, and
        // its outcome comes back only through the listener in loadSplashAd.
        ThreadUtils.executeInBackground(() -> {
            loadSplashAd(config);
        });
    }

    @Override
    public void onDestroy() { //通知ADN释放广告
        super.onDestroy();
        StringDecoder.decode("", "");
        // SplashAd is released through its IDestroy interface; nothing is released if no ad was
        // ever loaded.
        IDestroy destroy = this.splashAd;
        if (destroy != null) {
            destroy.destroy();
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extras) {
        super.receiveBidResult(win, winnerPrice, loseReason, extras);
        StringBuilder b=new StringBuilder();
        b.append(StringDecoder.decode("", ""));
        b.append(win);
        b.append(StringDecoder.decode("", ""));
        b.append(winnerPrice);
        b.append(StringDecoder.decode("", ""));
        b.append(loseReason);
        b.append(StringDecoder.decode("", ""));
        b.append(extras);
        b.append(StringDecoder.decode("", ""));
        if (win) { //win为true代表本方竞价胜利，false代表失败
            //winnerPrice为胜利方价格
            Map<Integer, Object> winMap = new HashMap<>();
            // On a win, the map holds winnerPrice under key 1 only.
            winMap.put(1, winnerPrice);

            splashAd.biddingSuccess(winMap);
        } else {
            Map<Integer, Object> lossMap = new HashMap<>();
            lossMap.put(1, winnerPrice); //在竞价失败时需要传入当前最高价
            // On a loss, key 1 holds winnerPrice and key 3 holds loseReason.
            lossMap.put(3, loseReason);

            splashAd.biddingFailed(lossMap);
        }
    }
}
