// Stand-in for the CSJ mediation SDK (com.bykv.vk.openvk.mediation): ids of the views of a
// self-rendered native ad layout.
package com.bykv.vk.openvk.mediation.ad;

public class MediationViewBinder {
    public final int logoLayoutId;
    public final int mediaViewId;

    public MediationViewBinder(int logoLayoutId, int mediaViewId) {
        this.logoLayoutId = logoLayoutId;
        this.mediaViewId = mediaViewId;
    }
}
