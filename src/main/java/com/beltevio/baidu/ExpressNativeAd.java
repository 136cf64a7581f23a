/*
 * Adapts an express ad response to the mediation's custom native ad. The response renders its own
 * view, and its listener relays render results, exposure and clicks to the mediation's call
 * methods. The listener is set in the constructor, before render can be called.
 */
package com.beltevio.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.bykv.vk.openvk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;

/**
 * 百度模板（express）信息流广告：由百度渲染视图，渲染、曝光和点击回报给聚合。
 */
public class ExpressNativeAd extends MediationCustomNativeAd {

    private final ExpressResponse expressResponse;

    public ExpressNativeAd(Context context, ExpressResponse expressResponse) {
        this.expressResponse = expressResponse;
        expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdRenderSuccess(View view, float width, float height) {
                callRenderSuccess(width, height);
            }

            @Override
            public void onAdRenderFail(View view, String reason, int code) {
                // The two APIs order the arguments differently: reason and code are swapped here.
                callRenderFail(view, code, reason);
            }

            @Override
            public void onAdExposed() {
                callAdShow();
            }

            @Override
            public void onAdClick() {
                callAdClick();
            }
        });
    }

    @Override
    public void render() {
        expressResponse.render();
    }

    @Override
    public View getExpressView() {
        return expressResponse.getExpressAdView();
    }
}
