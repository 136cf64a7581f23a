// Stand-in for the CSJ (Pangle) ad SDK, "vk" edition (com.bykv.vk.openvk): a loaded mediation splash
// ad, shown as the plain placeholder. Close types: 1 closed by the user, 2 time over.
package com.bykv.vk.openvk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.mediation.manager.MediationAdEcpmInfo;
import com.bykv.vk.openvk.mediation.manager.MediationBaseManager;

import standin.AdStandIn;

public class CSJSplashAd {
    private final AdStandIn.Placeholder view;
    private final MediationBaseManager manager;
    private SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context, MediationAdEcpmInfo info) {
        view = new AdStandIn.Placeholder(context, new AdStandIn.Events() {
            @Override
            public void onShow(View v) {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
            }

            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSplashAdClick(CSJSplashAd.this);
            }

            @Override
            public void onClose(boolean timedOut) {
                // This stub sends only close type 1 (closed by the user) or 2 (time over), never
                // the CSJ SDK's close after the ad is clicked through.
                if (listener != null) listener.onSplashAdClose(CSJSplashAd.this, timedOut ? 2 : 1);
            }
        });
        manager = new MediationBaseManager(info, view::dispose);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }
}
