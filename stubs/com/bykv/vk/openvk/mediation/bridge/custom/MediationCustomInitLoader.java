// Stand-in for the CSJ mediation SDK's custom-network bridge (com.bykv.vk.openvk.mediation.bridge):
// the initialiser of a custom network.
package com.bykv.vk.openvk.mediation.bridge.custom;

import android.content.Context;

import com.bykv.vk.openvk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader extends MediationCustomBridge {

    public abstract String getNetworkSdkVersion();

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> localExtra);

    public void callInitSuccess() {
        report("initSuccess", getNetworkSdkVersion());
    }
}
