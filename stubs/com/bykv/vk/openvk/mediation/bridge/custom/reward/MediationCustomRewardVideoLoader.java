// Stand-in for the CSJ mediation SDK's custom-network bridge (com.bykv.vk.openvk.mediation.bridge):
// a custom reward video loader.
package com.bykv.vk.openvk.mediation.bridge.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.bridge.custom.MediationCustomLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;
import com.bykv.vk.openvk.mediation.custom.MediationRewardItem;

public abstract class MediationCustomRewardVideoLoader extends MediationCustomLoader {

    public abstract void load(Context context, VfSlot slot, MediationCustomServiceConfig config);

    public abstract void showAd(Activity activity);

    public void callRewardVideoAdShow() {
        report("show", null);
    }

    public void callRewardVideoAdClick() {
        report("click", null);
    }

    public void callAdVideoCache() {
        report("videoCache", null);
    }

    public void callRewardVideoComplete() {
        report("complete", null);
    }

    public void callRewardVideoSkippedVideo() {
        report("skip", null);
    }

    public void callRewardVideoError() {
        report("error", null);
    }

    public void callRewardVideoRewardVerify(MediationRewardItem item) {
        report("reward", item);
    }

    public void callRewardVideoAdClosed() {
        report("close", null);
    }
}
