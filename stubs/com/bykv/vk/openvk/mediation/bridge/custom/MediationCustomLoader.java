// Stand-in for the CSJ mediation SDK's custom-network bridge (com.bykv.vk.openvk.mediation.bridge):
// the part every custom ad loader shares (load result, readiness, bid result, lifecycle).
package com.bykv.vk.openvk.mediation.bridge.custom;

import com.bykv.vk.openvk.mediation.MediationConstant;

import java.util.Map;

public abstract class MediationCustomLoader extends MediationCustomBridge {

    public void callLoadSuccess() {
        report("loadSuccess", null);
    }

    /** A bidding load: the price is the ad's eCPM. */
    public void callLoadSuccess(double ecpm) {
        report("loadSuccess", ecpm);
    }

    public void callLoadFail(int code, String message) {
        report("loadFail", code + " " + message);
    }

    /** An adapter that cannot tell leaves the answer to its loaded state: ready. */
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
