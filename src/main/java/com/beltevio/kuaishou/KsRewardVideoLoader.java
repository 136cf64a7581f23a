/*
 * Adapts the ad SDK's reward video to a mediation custom loader. load hands the slot and config to
 * a LoadTask run in the background. AdLoadListener then writes the ad into the volatile
 * rewardVideoAd field and calls bindAdListener before reporting success or failure. showAd,
 * isReadyCondition and receiveBidResult all read that same field, so each of them only acts once a
 * load has stored an ad. Playback events from the ad are translated into the mediation callbacks
 * inherited from the base class.
 */
package com.beltevio.kuaishou;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.cyveto.utils.ThreadUtils;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.MediationConstant;
import com.bykv.vk.openvk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;
import com.bykv.vk.openvk.mediation.custom.MediationRewardItem;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import app.common.StringDecoder;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class KsRewardVideoLoader extends MediationCustomRewardVideoLoader {

    public static final String TAG =
            StringDecoder.decode("", "")
                    + KsRewardVideoLoader.class.getSimpleName();

    /**
     * 激励视频广告对象
     */
    volatile KsRewardVideoAd rewardVideoAd;

    /**
     * Maps SDK events to mediation callbacks: a click becomes a click, a page dismiss becomes
     * closed, a play error becomes an error, skip-to-end becomes skipped, and play end becomes
     * complete. Play start, reward step verification and extra reward produce no callback.
     */
    final void bindAdListener(VfSlot vfSlot, @NonNull KsRewardVideoAd rewardVideoAd) {
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                StringDecoder.decode("", "");
                callRewardVideoAdClick();
            }

            @Override
            public void onPageDismiss() {
                StringDecoder.decode("", "");
                callRewardVideoAdClosed();
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                StringDecoder.decode("", "");
                callRewardVideoError();
            }

            @Override
            public void onVideoSkipToEnd(long duration) {
                StringDecoder.decode("", "");
                callRewardVideoSkippedVideo();
            }

            @Override
            public void onVideoPlayEnd() {
                StringDecoder.decode("", "");
                callRewardVideoComplete();
            }

            @Override
            public void onVideoPlayStart() {
                StringDecoder.decode("", "");
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                StringDecoder.decode("", "");
            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {

            }

            @Override
            public void onRewardVerify() {
                StringDecoder.decode("", "");
                // Amount and name come from the slot's mediation settings captured at bind time.
                // If the slot or its mediation slot is null, they fall back to 0 and an empty
                // name.
                float rewardAmount = vfSlot != null && vfSlot.getMediationAdSlot() != null ? vfSlot.getMediationAdSlot().getRewardAmount() : 0;
                String rewardName = vfSlot != null && vfSlot.getMediationAdSlot() != null ? vfSlot.getMediationAdSlot().getRewardName() : "";
                // The SDK's verify event is passed on as a reward that always reports verified and
                // carries no custom data.
                callRewardVideoRewardVerify(new MediationRewardItem() {
                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }

                    @Override
                    public float getAmount() {
                        return rewardAmount;
                    }

                    @Override
                    public String getRewardName() {
                        return rewardName;
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        return null;
                    }
                });
            }
        });
    }

    /**
     * AdLoadListener uses this to choose between a success call that carries the ad's eCPM and a
     * plain success call.
     */
    public boolean isClientBidding() {
        StringDecoder.decode("", "");
        // 1 is the client-side bidding type
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The enable check is submitted as a separate task, and the caller blocks for at most 500
        // ms waiting for its result.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                } else {
                    return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                }
            }
        });

        try {
            // A timeout, an interruption or an exception thrown by the task all land in the catch
            // below and count as not ready. A null status counts as not ready too.
            MediationConstant.AdIsReadyStatus status = future.get(500, TimeUnit.MILLISECONDS);
            if (status != null) {
                return status;
            } else {
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void load(Context context, VfSlot vfSlot, MediationCustomServiceConfig customServiceConfig) {
        // Returns at once without waiting for the load. The task carries this loader and the slot,
        // which AdLoadListener reads when the SDK answers.
        LoadTask task = new LoadTask(this, customServiceConfig, vfSlot);
        ThreadUtils.executeInBackground(task);
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> payload) {
        super.receiveBidResult(win, winnerPrice, loseReason, payload);
        String bidResult = StringDecoder.decode("", "")
                + win
                + StringDecoder.decode("", "")
                + winnerPrice
                + StringDecoder.decode("", "")
                + loseReason
                + StringDecoder.decode("", "")
                + payload
                + StringDecoder.decode("", "");
        // Only a win with a stored ad updates the ad. The winning price is truncated to an int, so
        // 12.9 becomes 12.
        if (win && rewardVideoAd != null) {
            rewardVideoAd.setBidEcpm((int) winnerPrice);
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Playback is forced to portrait. If no ad has been stored, showAd does nothing and fires
        // no callback.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
        }
    }

}
