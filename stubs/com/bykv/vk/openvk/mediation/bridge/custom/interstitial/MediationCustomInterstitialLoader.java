// Stand-in for the CSJ mediation SDK's custom-network bridge (com.bykv.vk.openvk.mediation.bridge):
// a custom interstitial loader.
package com.bykv.vk.openvk.mediation.bridge.custom.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.bridge.custom.MediationCustomLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomInterstitialLoader extends MediationCustomLoader {

    public abstract void load(Context context, VfSlot slot, MediationCustomServiceConfig config);

    public abstract void showAd(Activity activity);

    public void callInterstitialShow() {
        report("show", null);
    }

    public void callInterstitialAdClick() {
        report("click", null);
    }

    public void callInterstitialAdOpened() {
        report("opened", null);
    }

    public void callInterstitialAdLeftApplication() {
        report("leftApplication", null);
    }

    public void callInterstitialClosed() {
        report("close", null);
    }
}
