// Stand-in for the CSJ mediation SDK (com.bykv.vk.openvk.mediation): a native ad's mediation side.
// The stand-in's native ads are rendered by the SDK (express).
package com.bykv.vk.openvk.mediation.manager;

public class MediationNativeManager extends MediationBaseManager {
    public MediationNativeManager(MediationAdEcpmInfo showEcpm, Runnable release) {
        super(showEcpm, release);
    }

    public boolean isExpress() {
        return true;
    }
}
