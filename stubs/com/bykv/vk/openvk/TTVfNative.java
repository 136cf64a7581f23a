// Stand-in for the CSJ (Pangle) ad SDK, "vk" edition (com.bykv.vk.openvk): the ad loader. Every load
// answers on the main thread, as standin.AdStandIn is set: a placeholder ad, or no fill.
package com.bykv.vk.openvk;

import android.content.Context;

import com.bykv.vk.openvk.mediation.manager.MediationAdEcpmInfo;

import java.util.ArrayList;
import java.util.List;

import standin.AdStandIn;

public class TTVfNative {
    private final Context context;

    TTVfNative(Context context) {
        this.context = context;
    }

    public interface SphVfListener {
        void onError(int code, String message);

        void onTimeout();

        void onSphVsLoad(TTSphObject ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullVideoVsLoad(TTFullVideoObject ad);

        void onFullVideoCached();

        void onFullVideoCached(TTFullVideoObject ad);
    }

    public interface RdVideoVfListener {
        void onError(int code, String message);

        void onRdVideoVrLoad(TTRdVideoObject ad);

        void onRdVideoCached();

        void onRdVideoCached(TTRdVideoObject ad);
    }

    public interface DrawVfListListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawVfObject> ads);
    }

    static MediationAdEcpmInfo ecpmInfo(VfSlot slot) {
        return new MediationAdEcpmInfo("standin", slot.getCodeId(), String.valueOf(AdStandIn.price), 0);
    }

    /**
     * This stub ignores the timeout and never calls onTimeout, unlike the SDK, which gives up on a
     * splash load that takes too long.
     */
    public void loadSphVs(VfSlot slot, SphVfListener listener, int timeoutMillis) {
        AdStandIn.answer(() -> listener.onSphVsLoad(new TTSphObject(context)),
                () -> listener.onError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG));
    }

    public void loadSphVs(VfSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        AdStandIn.answer(() -> {
            CSJSplashAd ad = new CSJSplashAd(context, ecpmInfo(slot));
            // the ad is rendered before the load is reported, so a shown load has its view
            listener.onSplashRenderSuccess(ad);
            listener.onSplashLoadSuccess(ad);
        }, () -> listener.onSplashLoadFail(new CSJAdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG)));
    }

    public void loadFullVideoVs(VfSlot slot, FullScreenVideoAdListener listener) {
        AdStandIn.answer(() -> {
            TTFullVideoObject ad = new TTFullVideoObject(ecpmInfo(slot));
            listener.onFullVideoVsLoad(ad);
            listener.onFullVideoCached(ad);
        }, () -> listener.onError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG));
    }

    public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
        AdStandIn.answer(() -> {
            TTRdVideoObject ad = new TTRdVideoObject(slot);
            listener.onRdVideoVrLoad(ad);
            listener.onRdVideoCached(ad);
        }, () -> listener.onError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG));
    }

    public void loadDrawVfList(VfSlot slot, DrawVfListListener listener) {
        AdStandIn.answer(() -> {
            List<TTDrawVfObject> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(new TTDrawVfObject(context, ecpmInfo(slot)));
            }
            listener.onDrawFeedAdLoad(ads);
        }, () -> listener.onError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG));
    }
}
