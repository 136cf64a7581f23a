// Stand-in for the CSJ mediation SDK's custom-network bridge (com.bykv.vk.openvk.mediation.bridge):
// a custom splash loader.
package com.bykv.vk.openvk.mediation.bridge.custom.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.bridge.custom.MediationCustomLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomSplashLoader extends MediationCustomLoader {

    public abstract void load(Context context, VfSlot slot, MediationCustomServiceConfig config);

    public abstract void showAd(ViewGroup container);

    public void callSplashAdShow() {
        report("show", null);
    }

    public void callSplashAdClicked() {
        report("click", null);
    }

    public void callSplashAdSkip() {
        report("skip", null);
    }

    public void callSplashAdDismiss() {
        report("close", null);
    }
}
