/*
 * Loads one rewarded video through the TTVf SDK and shows it as soon as the SDK says it is cached.
 * The load callback stores the video object in a field, and the cached callback shows it on the UI
 * path. A fresh UUID is made when the video is cached, and the full, show, click and close events
 * all go to ADTJ under that id. The AdTask is completed either when loading fails or when the
 * shown video is closed.
 */
package app.ad.single.csj;

import android.app.Activity;
import android.os.Bundle;

import app.util.LogUtil;

import cmn.rcf.ffd.ad_tj.ADTJ;
import cmn.rcf.ffd.ad_tj.AdInfo;
import cmn.rcf.ffd.base_api_net.base_api_bean.NATAdInfo;
import cmn.rcf.ffd.pl190.host668.HandleUtils;
import cmn.rcf.ffd.pl190.host668.StrongContext;
import app.ad.single.AdSdkInitializer;
import app.ad.single.AdTask;

import app.settings.Settings;
import adsettings.AdSettings;

import com.bykv.vk.openvk.TTAdLoadType;
import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTVfConstant;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import app.common.StringDecoder;

import java.util.UUID;

public class CsjRewardVideoLoader {

    /**
     * Holds the video between the load callback and showRewardVideo; it is shared by every call on
     * the same instance.
     */
    private TTRdVideoObject rewardVideo;

    public void loadRewardVideo(Activity activity, AdTask task) {
        // init passes no listener, so the load request below goes out right away without waiting
        // for the SDK start to succeed.
        AdSdkInitializer.init();
        LogUtil.logLong(Settings.logTag,StringDecoder.decode("", "")+ AdSettings.rewardVideoCodeId);

        // The request uses the slot id AdSettings.rewardVideoCodeId, and that same id is reported
        // with every ADTJ event later on.
        TTVfSdk.getVfManager().createVfNative(activity).loadRdVideoVr(new VfSlot.Builder()
                .setCodeId(AdSettings.rewardVideoCodeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(1)
                .build(), new TTVfNative.RdVideoVfListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.logLong(Settings.logTag,StringDecoder.decode("", "")+ code + StringDecoder.decode("", "") + message);
                // A task may be null; on error it is completed at once, because no close event
                // will ever come.
                if (task != null) {
                    task.onComplete();
                }
            }

            // The overload without an argument only logs; the one that takes the video object does
            // the showing.
            @Override
            public void onRdVideoCached() {
                LogUtil.logLong(Settings.logTag,StringDecoder.decode("", ""));
            }


            @Override
            public void onRdVideoVrLoad(TTRdVideoObject rdVideoVr) {
                LogUtil.logLong(Settings.logTag,StringDecoder.decode("", ""));
                // Kept for showRewardVideo, which reads this field rather than the cached
                // callback's argument.
                rewardVideo = rdVideoVr;
            }

            @Override
            public void onRdVideoCached(TTRdVideoObject rdVideoVr) {
                LogUtil.logLong(Settings.logTag,StringDecoder.decode("", ""));

                // One id per cached video, so that the full, show, click and close reports for it
                // can be matched.
                String adId = UUID.randomUUID().toString();
                ADTJ.onAdFull(adId, StringDecoder.decode("", ""), new AdInfo());
                // Showing is handed to HandleUtils.runUI rather than done inside the SDK callback.
                HandleUtils.runUI(() -> showRewardVideo(adId, task, activity));
            }

            private void showRewardVideo(String adId, AdTask task, Activity activity) {

                // If no video is stored, this only logs and the task is never completed.
                if (rewardVideo != null) {
                    // The listener is attached before the show call so the first onShow is caught.
                    rewardVideo.setRdVrInteractionListener(new TTRdVideoObject.RdVrInteractionListener() {


                        @Override
                        public void onShow() {

                            StringDecoder.decode("", "");
                            // Only the slot id is filled in; the other NATAdInfo fields are empty
                            // strings and 0.
                            ADTJ.onAdShow(adId, StringDecoder.decode("", ""), new NATAdInfo("",AdSettings.rewardVideoCodeId,"",0));
                        }

                        @Override
                        public void onVideoBarClick() {
                            ADTJ.onAdClick(adId, StringDecoder.decode("", ""), new NATAdInfo("",AdSettings.rewardVideoCodeId,"",0));
                        }

                        @Override
                        public void onVideoError() {

                        }

                        @Override
                        public void onClose() {
                            // After a successful show, closing is the only event that completes
                            // the task.
                            ADTJ.onAdClose(adId, StringDecoder.decode("", ""), new NATAdInfo("",AdSettings.rewardVideoCodeId,"",0));
                            if (task != null) {
                                task.onComplete();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                        }

                        @Override
                        public void onVideoComplete() {
                        }


                        @Override
                        public void onRdVerify(boolean verify, int amount, String name, int errorCode, String errorMsg) {

                        }

                        @Override
                        public void onRewardArrived(boolean valid, int type, Bundle extra) {

                        }
                    });

                    rewardVideo.showRdVideoVr(activity, TTVfConstant.RitScenes.CUSTOMIZE_SCENES, StringDecoder.decode("", ""));
                    // Clearing the field keeps the same video object from being shown a second
                    // time.
                    rewardVideo = null;
                } else {
                    LogUtil.logLong(Settings.logTag, StringDecoder.decode("", ""));
                }
            }
        });

    }
}
