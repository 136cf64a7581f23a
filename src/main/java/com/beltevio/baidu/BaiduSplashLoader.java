/*
 * Adapts a Baidu SplashAd to the mediation custom splash loader interface. load builds request
 * parameters on a background task, creates the SplashAd with a listener that forwards Baidu events
 * to the inherited callLoadSuccess, callLoadFail, callSplashAdShow, callSplashAdClicked and
 * callSplashAdDismiss callbacks, and then starts the request. isReadyCondition and showAd both
 * read the splashAd field that load sets. receiveBidResult stores a price and token, and a later
 * load sends them with its request. onDestroy releases the ad and clears the field.
 */
package com.beltevio.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.util.LogUtil;

import app.util.ScreenUtils;
import app.cyveto.utils.ThreadUtils;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.MediationConstant;
import com.bykv.vk.openvk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;
import app.common.StringDecoder;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class BaiduSplashLoader extends MediationCustomSplashLoader {

    /**
     * Used as the log tag for the request details logged at the start of load.
     */
    private static final String TAG = StringDecoder.decode("", "") + BaiduSplashLoader.class.getSimpleName();

    /**
     * Assigned inside the background task started by load, and read by isReadyCondition, showAd,
     * onDestroy and onADLoaded; it is null before the first load and after onDestroy.
     */
    private SplashAd splashAd;

    /**
     * Last price passed to receiveBidResult; it is added to the next request only together with a
     * non-empty bidToken.
     */
    private double ecpm = 0;
    /**
     * Set by receiveBidResult; while empty, load adds neither the token nor the price to the
     * request.
     */
    private String bidToken = "";

    // 是否客户端竞价
    public boolean isClientBidding() {
        // Decides which success callback onADLoaded uses: the priced callLoadSuccess(eCPM) or the
        // plain callLoadSuccess().
        return getBiddingType() == 1;
    }

    /**
     * 展示广告时先检查广告是否准备好
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The check runs as a task submitted through ThreadUtils, and the caller waits on its
        // Future for the result.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (splashAd != null && splashAd.isReady()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                } else {
                    return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                }
            }
        });

        try {
            // If the task takes longer than 500 ms, Future.get throws TimeoutException; that
            // exception, an interrupt, or an error thrown inside call all land in the catch below
            // and give AD_IS_NOT_READY.
            MediationConstant.AdIsReadyStatus adIsReadyStatus = future.get(500, TimeUnit.MILLISECONDS);
            if (adIsReadyStatus != null) {
                return adIsReadyStatus;
            }

            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;

        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void load(Context context, VfSlot vfSlot, MediationCustomServiceConfig serviceConfig) {
        LogUtil.logLong(TAG, StringDecoder.decode("", "") + context + StringDecoder.decode("", "")
                + vfSlot.getMediationAdSlot() + StringDecoder.decode("", "") + serviceConfig.getADNNetworkSlotId()
                + StringDecoder.decode("", "") + serviceConfig.getADNNetworkName());

        // load returns right away; the result is reported later through the listener callbacks on
        // the SplashAd built in this task.
        ThreadUtils.executeInBackground(new Runnable() {
            @Override
            public void run() {
                // 对固定数组做选择排序，结果未被使用
                int[] values = {2, 12, 34};
                int next;
                for (int i = 0; i < 3; i = next) {
                    next = i + 1;
                    int minIndex = i;
                    for (int j = next; j < 3; j++) {
                        if (values[j] < values[minIndex]) {
                            minIndex = j;
                        }
                    }
                    if (values[i] > values[minIndex]) {
                        int temp = values[i];
                        values[i] = values[minIndex];
                        values[minIndex] = temp;
                    }
                }

                RequestParameters.Builder builder = new RequestParameters.Builder();
                builder.addExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                builder.addExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                builder.addExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                // The request asks for an ad sized to the full screen width and height reported by
                // ScreenUtils.
                builder.setWidth(ScreenUtils.INSTANCE.getScreenWidth());
                builder.setHeight(ScreenUtils.INSTANCE.getScreenHeight());
                // The token and the price are added only as a pair, under two custom extension
                // keys, and only after receiveBidResult has stored a non-empty token.
                if (!TextUtils.isEmpty(bidToken)) {
                    builder.addCustExt(StringDecoder.decode("", ""), bidToken); // RequestParameters 携带 token
                    builder.addCustExt(StringDecoder.decode("", ""), String.valueOf(ecpm)); // RequestParameters 携带 价格
                }

                // Each call to load replaces the field with a new SplashAd built from the slot id
                // in serviceConfig; the listener's callbacks read this same field.
                splashAd = new SplashAd(context, serviceConfig.getADNNetworkSlotId(), builder.build(), new SplashInteractionListener() {

                    @Override
                    public void onADLoaded() {
                        StringDecoder.decode("", "");
                        // 开屏广告加载成功
                        if (isClientBidding()) {
                            // 客户端竞价广告位
                            String ecpmLevel = splashAd.getECPMLevel();
                            if (!TextUtils.isEmpty(ecpmLevel)) {
                                // The ECPM level string is parsed as a double, so "35.5" yields
                                // 35.5; a non-numeric string makes parseDouble throw
                                // NumberFormatException, which this callback does not catch.
                                double eCPM = Double.parseDouble(ecpmLevel);
                                // Negative prices are clamped, so a level of "-3" is reported as
                                // 0.0.
                                if (eCPM < 0) {
                                    eCPM = 0;
                                }
                                String loadedMessage = StringDecoder.decode("", "") + eCPM;
                                callLoadSuccess(eCPM);
                            } else {
                                StringDecoder.decode("", "");
                                // A client-bidding ad that returns no ECPM level is treated as a
                                // failed load, with code -1.
                                callLoadFail(-1, "no price");
                            }
                        } else {
                            // 非客户端竞价
                            callLoadSuccess(); // 开屏广告加载成功
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        // 开屏广告曝光
                    }

                    @Override
                    public void onAdCacheSuccess() {

                    }

                    @Override
                    public void onAdCacheFailed() {

                    }

                    @Override
                    public void onAdClick() {
                        StringDecoder.decode("", "");
                        // 开屏广告点击
                        callSplashAdClicked(); // 开屏广告点击
                    }

                    @Override
                    public void onAdDismissed() {
                        StringDecoder.decode("", "");
                        // 开屏广告关闭
                        callSplashAdDismiss(); // 开屏广告关闭
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        // 开屏广告失败
                        String failedMessage = StringDecoder.decode("", "") + reason;
                        // Every Baidu failure is passed on with code -1 and Baidu's reason text
                        // unchanged.
                        callLoadFail(-1, reason); // 开屏广告失败
                    }

                    @Override
                    public void onAdPresent() {
                        // 开屏广告展示
                        StringDecoder.decode("", "");
                        callSplashAdShow();
                    }

                    @Override
                    public void onAdSkip() {

                    }

                    @Override
                    public void onLpClosed() {
                        StringDecoder.decode("", "");
                        // Closing the landing page is also reported as a dismissal, so
                        // callSplashAdDismiss can be reached from both onAdDismissed and
                        // onLpClosed.
                        callSplashAdDismiss();// 开屏广告关闭
                    }
                });

                // 拉取开屏广告
                splashAd.load();
            }
        });
    }

    /**
     * 开屏广告资源销毁
     */
    @Override
    public void onDestroy() {
        // After the superclass cleanup, the Baidu ad is destroyed only if a load created one.
        super.onDestroy();
        StringDecoder.decode("", "");
        if (splashAd != null) {
            splashAd.destroy();
        }
        // Clearing the field makes isReadyCondition report not ready and turns a later showAd into
        // a no-op.
        splashAd = null;// 手动销毁，释放资源
    }

    /**
     * 接收竞价结果
     */
    @Override
    public void receiveBidResult(boolean win, double ecpm, int loseReason, Map<String, Object> extraInfo) {
        super.receiveBidResult(win, ecpm, loseReason, extraInfo);
        String bidResultMessage = StringDecoder.decode("", "") + win + StringDecoder.decode("", "") + ecpm + StringDecoder.decode("", "") + loseReason + StringDecoder.decode("", "") + extraInfo + StringDecoder.decode("", "");
        // The price is stored whether the bid was won or lost; both branches below also overwrite
        // bidToken.
        this.ecpm = ecpm;
        if (win) {
            // 竞价成功
            bidToken = StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        } else {
            // 竞价失败
            bidToken = StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        }
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(ViewGroup container) {
        StringDecoder.decode("", "");
        // The null checks run inside the task posted through executeThenPostToMain, so an
        // onDestroy that happens before the task runs causes the show to be skipped.
        ThreadUtils.executeThenPostToMain(new Runnable() {
            @Override
            public void run() {
                if (splashAd != null && container != null) {
                    // Existing children are removed first, so the splash view is the only content
                    // in the container.
                    container.removeAllViews();
                    splashAd.show(container);
                }
            }
        });
    }
}
