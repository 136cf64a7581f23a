// Stand-in for the CSJ mediation SDK (com.bykv.vk.openvk.mediation): a loaded ad's mediation side.
package com.bykv.vk.openvk.mediation.manager;

public class MediationBaseManager {
    private MediationAdEcpmInfo showEcpm;
    private final Runnable release;

    public MediationBaseManager(MediationAdEcpmInfo showEcpm, Runnable release) {
        this.showEcpm = showEcpm;
        this.release = release;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    /** Releases the ad: its view leaves the screen and it has no price any more. */
    public void destroy() {
        showEcpm = null;
        release.run();
    }
}
