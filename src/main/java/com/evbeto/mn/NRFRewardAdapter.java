/*
 * Bridges a rewarded video ad from an external SDK into the mediation framework's custom reward
 * loader. load creates a RewardVideoAD on a background thread and starts loading it, and its
 * listener forwards SDK events such as load, show, click, reward, close, cache, completion and
 * error to the matching call methods of the base loader. The ad object lives in a volatile field
 * shared by load, isReadyCondition, showAd, receiveBidResult and onDestroy. It stays null until
 * load's background task has run and is cleared again by onDestroy. In client bidding the ad's
 * eCPM goes with the load success, and bid outcomes are passed to NRFEventUpload.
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
import com.bykv.vk.openvk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;
import com.bykv.vk.openvk.mediation.custom.MediationRewardItem;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import app.common.StringDecoder;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class NRFRewardAdapter extends MediationCustomRewardVideoLoader {
    private static final String TAG = StringDecoder.decode("",
            "") + NRFRewardAdapter.class.getSimpleName();
    /**
     * Volatile because it is written on the background thread in load, read inside the task
     * submitted by isReadyCondition and read on the main thread in showAd.
     */
    private volatile RewardVideoAD mRewardVideoAD;
    private BaseAdSlot nmAdBase;
    /**
     * Records the outcome of the latest load callback: true after onADLoad, false after onError.
     */
    private boolean isLoadSuccess;

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The check runs as a task through ThreadUtils.submit, and the caller waits at most 500
        // ms. A timeout, an interruption or an exception thrown inside call all end in the catch
        // and report not ready, and a null result is also treated as not ready.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                // Ready only when an ad object exists and the SDK reports it valid; before load's
                // task runs or after onDestroy the field is null.
                if (mRewardVideoAD != null && mRewardVideoAD.isValid()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });
        try {
            MediationConstant.AdIsReadyStatus adIsReady = future.get(500, TimeUnit.MILLISECONDS);
            if (adIsReady != null) {
                return adIsReady;
            }
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void load(Context context, VfSlot vfSlot, final MediationCustomServiceConfig serviceConfig) {
        LogUtil.logLong(TAG, StringDecoder.decode("",
                "") + Thread.currentThread().getName() + StringDecoder.decode("",
                "") + serviceConfig);
        // Both creating the ad and calling loadAD happen inside this background task, so load
        // returns before the ad exists and every result arrives later through the listener.
        ThreadUtils.executeInBackground(new Runnable() {
            @Override
            public void run() {
                // A slot without a mediation slot counts as unmuted. The constructor's last
                // argument is the negation, so a muted slot passes false and an unmuted one passes
                // true.
                boolean isMuted = vfSlot.getMediationAdSlot() == null ? false : vfSlot.getMediationAdSlot().isMuted();
                mRewardVideoAD = new RewardVideoAD(context, serviceConfig.getADNNetworkSlotId(), new RewardVideoADListener() {
                    @Override
                    public void onADClick() {
                        StringDecoder.decode("", "");
                        callRewardVideoAdClick();
                    }

                    @Override
                    public void onADClose() {
                        StringDecoder.decode("", "");
                        callRewardVideoAdClosed();
                    }

                    @Override
                    public void onADExpose() {
                        StringDecoder.decode("",
                                "");
                    }

                    @Override
                    public void onADLoad() {
                        // Set before success is reported, so the flag is already true when the
                        // mediation side reacts.
                        isLoadSuccess = true;
                        StringDecoder.decode("", "");
                        // In client bidding the success callback carries a price. Otherwise the
                        // plain callLoadSuccess is used.
                        if (isClientBidding()) {
                            double ecpm = mRewardVideoAD.getECPM();
                            // A negative eCPM is clamped, so an SDK value of -1 is reported as
                            // 0.0.
                            if (ecpm < 0) {
                                ecpm = 0;
                            }
                            Log.e(TAG, StringDecoder.decode("",
                                    "") + ecpm);
                            callLoadSuccess(ecpm);
                        } else {
                            callLoadSuccess();
                        }
                    }

                    @Override
                    public void onADShow() {
                        StringDecoder.decode("", "");
                        callRewardVideoAdShow();
                    }

                    @Override
                    public void onError(AdError adError) {
                        isLoadSuccess = false;
                        if (adError != null) {
                            // message is built but not logged
                            new StringBuilder()
                                    .append(StringDecoder.decode("",
                                    "")).append(adError.getErrorCode())
                                    .append(StringDecoder.decode("",
                                    "")).append(adError.getErrorMsg());
                            // The SDK's own code and message are forwarded. A null error falls
                            // back to NRFConst.LOAD_ERROR.
                            callLoadFail(adError.getErrorCode(), adError.getErrorMsg());
                        } else {
                            callLoadFail(NRFConst.LOAD_ERROR, StringDecoder.decode("",
                                    ""));
                        }

                    }

                    @Override
                    public void onReward(Map<String, Object> map) {
                        StringDecoder.decode("", "");
                        // The reward is always reported as verified. Name and amount come from the
                        // slot given to load, with an empty name and 0 when that slot is null, and
                        // the custom data is the SDK's map unchanged.
                        callRewardVideoRewardVerify(new MediationRewardItem() {
                            @Override
                            public String getRewardName() {
                                return vfSlot != null ? vfSlot.getRewardName() : "";
                            }

                            @Override
                            public float getAmount() {
                                return vfSlot != null ? vfSlot.getRewardAmount() : 0;
                            }

                            @Override
                            public boolean rewardVerify() {
                                return true;
                            }

                            @Override
                            public Map<String, Object> getCustomData() {
                                return map;
                            }
                        });

                    }

                    @Override
                    public void onVideoCached() {
                        StringDecoder.decode("",
                                "");
                        callAdVideoCache();
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("",
                                "");
                        callRewardVideoComplete();
                    }
                }, !isMuted);
                mRewardVideoAD.loadAD();
            }
        });

    }

    /**
     * Only bidding type 1 is treated as client bidding. Any other value sends onADLoad down the
     * unpriced success path.
     */
    public boolean isClientBidding() {
        StringDecoder.decode("",
                "");
        return getBiddingType() == 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StringDecoder.decode("", "");
        // After this, isReadyCondition reports not ready and showAd does nothing, until load
        // builds a new ad.
        mRewardVideoAD = null;
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> params) {
        // The base class is notified first. A win is then reported as a success with the winning
        // price, and a loss as a loss event with the winning price, a fixed 1 and the lose reason.
        super.receiveBidResult(win, winnerPrice, loseReason, params);
        // message is built but not logged
        new StringBuilder()
                .append(StringDecoder.decode("",
                "")).append(win)
                .append(StringDecoder.decode("",
                "")).append(winnerPrice)
                .append(StringDecoder.decode("",
                "")).append(loseReason)
                .append(StringDecoder.decode("",
                "")).append(params)
                .append(StringDecoder.decode("", ""));

        if (win) {
            NRFEventUpload.getInstance().successEventReport(mRewardVideoAD, winnerPrice);
        } else {
            NRFEventUpload.getInstance().lossEventReport(mRewardVideoAD, winnerPrice, 1, loseReason);
        }
    }

    @Override
    public void showAd(final Activity activity) {
        StringDecoder.decode("",
                "");
        // Showing is posted to the main thread. The null check skips it when load's task has not
        // yet created the ad or onDestroy has cleared it.
        ThreadUtils.executeThenPostToMain(new Runnable() {
            @Override
            public void run() {
                if (mRewardVideoAD != null) {
                    mRewardVideoAD.showAD(activity);
                }

            }
        });
    }

}
