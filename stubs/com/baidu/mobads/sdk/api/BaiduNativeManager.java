// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): loads native ads (self-rendered feed ads or
// express ads); answers on the main thread, as standin.AdStandIn is set: one ad, or no ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;
    private String appSid;

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        // The request parameters and the app sid are not used here, and the answer comes from
        // AdStandIn alone, whereas the SDK sends them with its ad request.
        AdStandIn.answer(() -> listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse())),
                () -> listener.onNoAd(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG));
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        AdStandIn.answer(() -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context))),
                () -> listener.onNoAd(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG));
    }
}
