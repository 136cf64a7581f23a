// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): an express (SDK-rendered) native ad; it
// renders as the plain placeholder and reports its render, exposure and clicks.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class ExpressResponse {
    private final AdStandIn.Placeholder view;
    private ExpressInteractionListener listener;

    public interface ExpressInteractionListener {
        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String reason, int code);

        void onAdExposed();

        void onAdClick();
    }

    public ExpressResponse(Context context) {
        view = new AdStandIn.Placeholder(context, new AdStandIn.Events() {
            @Override
            public void onShow(View v) {
                if (listener != null) listener.onAdExposed();
            }

            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClick();
            }

            @Override
            public void onClose(boolean timedOut) {
            }
        });
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub render always succeeds, with -1 for width and height, and onAdRenderFail is
     * never called; the Baidu SDK can fail a render.
     */
    public void render() {
        AdStandIn.onMain(() -> {
            if (listener != null) listener.onAdRenderSuccess(view, -1, -1);
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public String getECPMLevel() {
        return String.valueOf(AdStandIn.price);
    }
}
