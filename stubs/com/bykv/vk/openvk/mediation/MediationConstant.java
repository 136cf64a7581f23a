// Stand-in for the CSJ mediation SDK (com.bykv.vk.openvk.mediation): constants.
package com.bykv.vk.openvk.mediation;

public class MediationConstant {
    public enum AdIsReadyStatus {
        AD_IS_READY,
        AD_IS_NOT_READY
    }
}
