/*
 * Loads a full-screen video ad through TTVfSdk, keeps it in fullVideoObject, and shows it when a
 * display space is attached. doLoad rejects non-Activity contexts and requests the ad; on a
 * successful load it stores the ad, sets the adapter's loaded flag and calls reportAndClose.
 * attachSpace goes on only when isAdReady sees both the ad and that flag. It then posts showTask,
 * installs a listener that forwards show, click and close events to the base slot, shows the ad
 * and clears the flag. reset destroys the stored ad and clears the showing state.
 */
package ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cmn.rcf.ffd.base_api_net.base_api_bean.NATAdInfo;
import cmn.rcf.ffd.base_api_net.base_api_bean.NAdError;
import cmn.rcf.ffd.pl190.host668.HandleUtils;
import ad.tip.AppConst;
import ad.tip.TipShower;
import cmn.rcf.ffu.pl190.host668.AdCallbacks;
import cmn.rcf.ffu.pl190.host668.BaseAdSlot;
import logging.LogTags;
import talrora.AdInfoConverter;

import com.bykv.vk.openvk.TTFullVideoObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.ad.MediationAdSlot;
import com.bykv.vk.openvk.mediation.manager.MediationAdEcpmInfo;
import com.bykv.vk.openvk.mediation.manager.MediationBaseManager;
import app.common.StringDecoder;

/**
 * 全屏视频广告适配器
 * <p>
 * 实现了 TTFullVideoObject 全屏视频广告的加载、展示、缓存及回调上报逻辑。
 * 继承自 BaseAdSlot，提供通用的广告槽功能。
 * </p>
 */
public class MediationFullVideoAdapter extends BaseAdSlot {

    /**
     * Log tag used by reset; it is built from a fixed prefix, so it does not include the tag
     * passed to the constructor.
     */
    private String tag = LogTags.TAG_PREFIX + StringDecoder.decode("", "");

    public MediationFullVideoAdapter(String tag) {
        super(tag);
    }

    private int pendingCount = 0;
    private String placementId = "";

    /**
     * Calls the base reset first, then destroys the mediation manager and drops the ad, so
     * isAdReady turns false; if the manager is null, the ad reference is left in place.
     */
    @Override
    public void reset() {
        super.reset();
        // 销毁已加载的广告并重置展示状态
        Log.e(tag, StringDecoder.decode("", ""));

        if (fullVideoObject != null && fullVideoObject.getMediationManager() != null) {
            fullVideoObject.getMediationManager().destroy();
            fullVideoObject = null;
        }
        // Clears the showing flag and cancels timeouts even when no ad was stored.
        isShowing.set(false);
        cancelTimeouts();
    }

    /**
     * 全屏视频广告对象
     */
    private TTFullVideoObject fullVideoObject;
    /**
     * 广告交互监听器
     */
    private TTFullVideoObject.FullVideoVsInteractionListener interactionListener;

    @Override
    public void attachSpace(Activity activity, AdCallbacks.AdDisplay display) {
        super.attachSpace(activity, display);
        StringDecoder.decode("", "");
        // Without both a stored ad and a set loaded flag, only the base attach runs and no timer
        // is posted.
        if (!isAdReady()) {
            return;
        }

        StringDecoder.decode("", "");
        // 4 秒后执行超时任务
        HandleUtils.postDelay(showTask, 4000L);

        if (fullVideoObject == null) {
            return;
        }
        // 设置广告交互监听器
        interactionListener = new TTFullVideoObject.FullVideoVsInteractionListener() {
            @Override
            public void onShow() {
                StringDecoder.decode("", "");

                // Checked again because reset can clear the ad between showing and this callback.
                if (fullVideoObject != null) {
                    // 标记正在展示
                    isShowing.set(true);

                    // 显示提示
                    TipShower.showTip(AppConst.TIP_TYPE, AppConst.TIP_TITLE, AppConst.TIP_CONTENT, 0);
                    // 获取展示 ECPM 信息并上报
                    MediationBaseManager mediationManager = fullVideoObject.getMediationManager();
                    if (mediationManager != null) {
                        StringDecoder.decode("", "");
                        MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                        // 上报展示成功
                        onAdShown(AdInfoConverter.toNatAdInfo(showEcpm));

                        // 启动关闭超时
                        startTimeout();
                        StringDecoder.decode("", "");
                    }
                }
            }

            @Override
            public void onVideoBarClick() {
                StringDecoder.decode("", "");

                if (fullVideoObject != null) {
                    MediationBaseManager mediationManager = fullVideoObject.getMediationManager();
                    if (mediationManager != null) {
                        MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                        // Clicks are reported with the same show eCPM data that onShow reports.
                        onAdClicked(AdInfoConverter.toNatAdInfo(showEcpm));
                    }
                }
            }

            @Override
            public void onVideoComplete() {
                StringDecoder.decode("", "");
            }

            @Override
            public void onClose() {
                StringDecoder.decode("", "");
                // Close is reported with a newly built NATAdInfo rather than the show eCPM data.
                onAdClosed(new NATAdInfo());
            }

            @Override
            public void onSkippedVideo() {
                StringDecoder.decode("", "");
            }
        };
        // The listener is set before showFullVideoVs, so events raised during the show reach it.
        fullVideoObject.setFullScreenVideoAdInteractionListener(interactionListener);

        try {
            // 显示广告
            fullVideoObject.showFullVideoVs(activity);
            StringDecoder.decode("", "");

            // If showFullVideoVs throws, this is skipped and the loaded flag stays set.
            if (adapter != null) {
                // 展示后标记为未加载
                adapter.setLoaded(false);
            }
        } catch (Exception e) {
            // 展示出错时直接触发关闭回调
            onAdClosed(new NATAdInfo());
        }
    }

    @Override
    public boolean isAdReady() {
        // Both checks are needed: onFullVideoCached can store an ad without setting the loaded
        // flag.
        return fullVideoObject != null && adapter.isLoaded();
    }

    @Override
    protected void doLoad(Context context) {

        // 安全校验：确保 Context 是 Activity 类型，否则拦截加载
        if (!(context instanceof Activity)) {
            // Reports an error built from four decoded strings and returns before any request is
            // made.
            onAdError(new NAdError(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
            ));
            return;
        }

        // Requests the unit from getUnitId with sound on at volume 0.7 and bid notification
        // enabled; orientation is passed as 1.
        VfSlot slot = new VfSlot.Builder()
                .setCodeId(getUnitId())
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(false)
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .build())
                .build();

        // A new native loader is created from the context for every load.
        TTVfSdk.getVfManager().createVfNative(context)
                .loadFullVideoVs(slot, new TTVfNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                new StringBuilder()
                        .append(StringDecoder.decode("", "")).append(code)
                        .append(StringDecoder.decode("", "")).append(message);
                // A failed load clears the loaded flag, so a previously loaded ad is no longer
                // reported ready.
                adapter.setLoaded(false);
                onAdError(AdInfoConverter.createAdError(code, message));
            }

            @Override
            public void onFullVideoCached() {
                StringDecoder.decode("", "");
            }

            @Override
            public void onFullVideoVsLoad(TTFullVideoObject ad) {
                StringDecoder.decode("", "");

                fullVideoObject = ad;

                // The loaded flag is set only here, after the ad is stored, and reportAndClose
                // follows.
                adapter.setLoaded(true);

                reportAndClose();
            }

            @Override
            public void onFullVideoCached(TTFullVideoObject ad) {
                StringDecoder.decode("", "");
                // Only replaces the stored ad; the loaded flag is left as it was.
                fullVideoObject = ad;
            }

        });
    }

    @Override
    protected int getType() {
        return 3;
    }

    @Override
    public boolean isCacheValid() {
        return true;
    }
}
