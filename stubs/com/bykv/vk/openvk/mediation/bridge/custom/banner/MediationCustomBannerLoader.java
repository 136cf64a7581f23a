// Stand-in for the CSJ mediation SDK's custom-network bridge (com.bykv.vk.openvk.mediation.bridge):
// a custom banner loader; the mediation puts its ad view on screen.
package com.bykv.vk.openvk.mediation.bridge.custom.banner;

import android.content.Context;
import android.view.View;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.bridge.custom.MediationCustomLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomBannerLoader extends MediationCustomLoader {

    public abstract void load(Context context, VfSlot slot, MediationCustomServiceConfig config);

    public abstract View getAdView();

    public void callBannerAdShow() {
        report("show", null);
    }

    public void callBannerAdClick() {
        report("click", null);
    }

    public void callBannerAdClosed() {
        report("close", null);
    }
}
