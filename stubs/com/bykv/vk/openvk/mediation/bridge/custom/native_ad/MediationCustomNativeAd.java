// Stand-in for the CSJ mediation SDK's custom-network bridge (com.bykv.vk.openvk.mediation.bridge):
// one native ad a custom adapter hands the mediation. A self-rendered ad is bound with registerView;
// an express ad renders its own view (render, getExpressView) and reports the result.
package com.bykv.vk.openvk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.mediation.MediationConstant;
import com.bykv.vk.openvk.mediation.ad.MediationViewBinder;
import com.bykv.vk.openvk.mediation.bridge.custom.MediationCustomBridge;

import java.util.List;

public abstract class MediationCustomNativeAd extends MediationCustomBridge {
    private String title;
    private String imageUrl;
    private String iconUrl;
    private String source;
    private String packageName;
    private int imageWidth;
    private int imageHeight;
    private int interactionType;
    private int adImageMode;
    private volatile double biddingPrice;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public void setAdImageMode(int adImageMode) {
        this.adImageMode = adImageMode;
    }

    public void setBiddingPrice(double price) {
        this.biddingPrice = price;
    }

    public double getBiddingPrice() {
        return biddingPrice;
    }

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }

    public boolean hasDislike() {
        return false;
    }

    public boolean isUseCustomVideo() {
        return false;
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews,
                             List<View> creativeViews, List<View> directDownloadViews, MediationViewBinder viewBinder) {
    }

    public void render() {
    }

    public View getExpressView() {
        return null;
    }

    public void callRenderSuccess(float width, float height) {
        report("renderSuccess", width + "x" + height);
    }

    public void callRenderFail(View view, int code, String message) {
        report("renderFail", code + " " + message);
    }

    public void callAdShow() {
        report("show", null);
    }

    public void callAdClick() {
        report("click", null);
    }

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
