// Stand-in for the CSJ mediation SDK's custom-network bridge (com.bykv.vk.openvk.mediation.bridge):
// a custom native loader; it answers a list of native ads.
package com.bykv.vk.openvk.mediation.bridge.custom.native_ad;

import android.content.Context;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.bridge.custom.MediationCustomLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;

import java.util.List;

public abstract class MediationCustomNativeLoader extends MediationCustomLoader {
    private volatile boolean expressRender;

    public abstract void load(Context context, VfSlot slot, MediationCustomServiceConfig config);

    /** Set by the mediation from the slot's configuration: rendered by the network, or by the app. */
    public void setExpressRender(boolean expressRender) {
        this.expressRender = expressRender;
    }

    public boolean isExpressRender() {
        return expressRender;
    }

    public boolean isNativeAd() {
        return !expressRender;
    }

    public void callLoadSuccess(List<? extends MediationCustomNativeAd> ads) {
        report("loadSuccess", ads);
    }
}
