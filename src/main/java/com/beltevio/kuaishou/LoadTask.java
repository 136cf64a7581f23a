/*
 * A Runnable that asks the ad SDK's load manager for a reward video for the configured slot and
 * passes this task to the AdLoadListener that receives the result.
 */
package com.beltevio.kuaishou;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

/**
 * 快手激励视频的加载任务：在后台线程请求广告，结果交给 AdLoadListener 回报给 KsRewardVideoLoader。
 */
class LoadTask implements Runnable {

    final KsRewardVideoLoader loader;
    final MediationCustomServiceConfig config;
    final VfSlot slot;

    LoadTask(KsRewardVideoLoader loader, MediationCustomServiceConfig config, VfSlot slot) {
        this.loader = loader;
        this.config = config;
        this.slot = slot;
    }

    @Override
    public void run() {
        // The network slot id must parse as a decimal long, or NumberFormatException ends the run
        // before any request.
        KsScene scene = new KsScene.Builder(Long.parseLong(config.getADNNetworkSlotId())).screenOrientation(1).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new AdLoadListener(this));
    }
}
