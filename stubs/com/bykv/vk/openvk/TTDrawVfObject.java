// Stand-in for the CSJ (Pangle) ad SDK, "vk" edition (com.bykv.vk.openvk): a loaded draw feed ad,
// rendered as the plain placeholder; closing it reports through the dislike callback.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.mediation.ad.MediationExpressRenderListener;
import com.bykv.vk.openvk.mediation.manager.MediationAdEcpmInfo;
import com.bykv.vk.openvk.mediation.manager.MediationNativeManager;

import java.util.List;

import standin.AdStandIn;

public class TTDrawVfObject implements TTNtObject {
    private final AdStandIn.Placeholder view;
    private final MediationNativeManager manager;
    private MediationExpressRenderListener renderListener;
    private TTVfDislike.DislikeInteractionCallback dislike;
    private TTNtObject.AdInteractionListener interaction;

    TTDrawVfObject(Context context, MediationAdEcpmInfo info) {
        view = new AdStandIn.Placeholder(context, new AdStandIn.Events() {
            @Override
            public void onShow(View v) {
                if (renderListener != null) renderListener.onAdShow();
                if (interaction != null) interaction.onShow(TTDrawVfObject.this);
            }

            @Override
            public void onClick(View v) {
                if (renderListener != null) renderListener.onAdClick();
                if (interaction != null) interaction.onClicked(v, TTDrawVfObject.this);
            }

            @Override
            public void onClose(boolean timedOut) {
                if (dislike != null) dislike.onSelected(0, timedOut ? "time over" : "closed", false);
            }
        });
        manager = new MediationNativeManager(info, view::dispose);
    }

    public void setDislikeCallback(Activity activity, TTVfDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    /** Renders on the main thread; the view reports its show once it is on screen. */
    public void render() {
        AdStandIn.onMain(() -> {
            if (renderListener != null) renderListener.onRenderSuccess(view, -1, -1, true);
        });
    }

    /** For an ad the app renders itself: its show and clicks are reported to the listener. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           TTNtObject.AdInteractionListener listener) {
        this.interaction = listener;
    }

    public View getAdView() {
        return view;
    }

    public void destroy() {
        manager.destroy();
    }
}
