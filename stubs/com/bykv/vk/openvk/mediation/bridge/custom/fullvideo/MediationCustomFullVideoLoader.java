// Stand-in for the CSJ mediation SDK's custom-network bridge (com.bykv.vk.openvk.mediation.bridge):
// a custom full-screen video loader.
package com.bykv.vk.openvk.mediation.bridge.custom.fullvideo;

import android.app.Activity;
import android.content.Context;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.bridge.custom.MediationCustomLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomFullVideoLoader extends MediationCustomLoader {

    public abstract void load(Context context, VfSlot slot, MediationCustomServiceConfig config);

    public abstract void showAd(Activity activity);

    public void callFullVideoAdShow() {
        report("show", null);
    }

    public void callFullVideoAdClick() {
        report("click", null);
    }

    public void callFullVideoComplete() {
        report("complete", null);
    }

    public void callFullVideoSkippedVideo() {
        report("skip", null);
    }

    public void callFullVideoError() {
        report("error", null);
    }

    public void callFullVideoAdClosed() {
        report("close", null);
    }
}
