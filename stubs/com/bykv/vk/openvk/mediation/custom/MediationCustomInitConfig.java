// Stand-in for the CSJ mediation SDK (com.bykv.vk.openvk.mediation): a custom network's app id.
package com.bykv.vk.openvk.mediation.custom;

public class MediationCustomInitConfig {
    private final String appId;

    public MediationCustomInitConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
