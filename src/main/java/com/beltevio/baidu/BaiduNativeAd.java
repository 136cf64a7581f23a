/*
 * Wraps one Baidu NativeResponse as a mediation custom native ad. The constructor copies title,
 * images, icon, brand, package and picture size into the mediation fields. It picks an interaction
 * type and image mode from the response, and binds a FeedNativeView to it. registerView, given a
 * FrameLayout container, hands click and creative views to Baidu and forwards clicks and exposures
 * as callAdClick and callAdShow. It then fills the logo slot from the ad's logo URL and renders an
 * XNativeView into the media slot. isReadyCondition asks the same response whether the ad is still
 * available.
 */
package com.beltevio.baidu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.MediationConstant;
import com.bykv.vk.openvk.mediation.ad.MediationViewBinder;
import com.bykv.vk.openvk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.msdk.adapter.baidu.DownloadImageTask;
import app.common.StringDecoder;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends MediationCustomNativeAd {

    private static final String TAG = StringDecoder.decode("",
            "") + BaiduNativeAd.class.getSimpleName();

    /**
     * Set once in the constructor and read by readiness checks, view registration and rendering.
     */
    private NativeResponse nativeResponse;
    /**
     * Context from construction; used for the availability check and to build the XNativeView, not
     * the activity given to registerView.
     */
    private Context context;

    /**
     * The cast in the constructor requires the response to be an XAdNativeResponse; any other
     * NativeResponse type throws ClassCastException there.
     */
    private FeedNativeView feedView;

    /**
     * response must be non-null, since every setter call below dereferences it.
     */
    public BaiduNativeAd(Context context, VfSlot vfSlot, NativeResponse response) {
        this.nativeResponse = response;
        this.context = context;
        setImageUrl(response.getImageUrl());
        setTitle(response.getTitle());
        setIconUrl(response.getIconUrl());
        setSource(response.getBrandName());
        setImageUrl(response.getImageUrl());
        setImageHeight(response.getMainPicHeight());
        setImageWidth(response.getMainPicWidth());
        setPackageName(response.getAppPackage());

        // Type 4 needs all four app-info strings present; one empty field, such as a missing
        // privacy link, gives type 3.
        if (isAppInfoComplete(response)) {
            setInteractionType(4);
        } else {
            setInteractionType(3);
        }
        // Map Baidu style types to the mediation image modes
        if (response.getStyleType() == 28 || response.getStyleType() == 29
                || response.getStyleType() == 30 || response.getStyleType() == 33
                || response.getStyleType() == 34) {
            // Branches are checked in order, so a video response with style 30 still gets mode 3,
            // not 5.
            setAdImageMode(3);
        } else if (response.getStyleType() == 35 || response.getStyleType() == 36) {
            setAdImageMode(4);
        } else if (response.getStyleType() == 37 || response.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
            setAdImageMode(5);
        }

        feedView = new FeedNativeView(this.context);
        // Detaches the feed view from any parent before data is bound to it.
        if (feedView.getParent() != null) {
            ((ViewGroup) feedView.getParent()).removeView(feedView);
        }
        feedView.setAdData((XAdNativeResponse) nativeResponse);
        List<View> list = new ArrayList<>();
        List<View> imageList = new ArrayList<>();
        if (feedView != null) {
            list.add(feedView);
        }
    }

    /**
     * A null view is a no-op. Any exception is printed and swallowed, so the caller continues with
     * the view still attached.
     */
    private void removeViewFromParent(View view) {
        if (view != null) {
            try {
                ViewParent parent = view.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one fails the check.
     */
    private boolean isAppInfoComplete(NativeResponse response) {
        return !TextUtils.isEmpty(response.getAppVersion()) && !TextUtils.isEmpty(response.getPublisher())
                && !TextUtils.isEmpty(response.getAppPrivacyLink())
                && !TextUtils.isEmpty(response.getAppPermissionLink());
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // A null response and an expired or unavailable ad both give AD_IS_NOT_READY.
        if (nativeResponse != null && nativeResponse.isAdAvailable(context)) {
            new StringBuilder().append(StringDecoder.decode("",
                    "")).append(MediationConstant.AdIsReadyStatus.AD_IS_READY);
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            new StringBuilder().append(StringDecoder.decode("",
                    "")).append(MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY);
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void onDestroy() {
        // Delegates to the superclass; no Baidu-specific work is done on destroy, pause or resume.
        super.onDestroy();
        StringDecoder.decode("",
                "");
    }

    @Override
    public void onPause() {
        super.onPause();
        StringDecoder.decode("",
                "");
    }

    @Override
    public void onResume() {
        super.onResume();
        StringDecoder.decode("",
                "");
    }

    @Override
    public boolean hasDislike() {
        // Always reports dislike support, whatever the response holds.
        return true;
    }

    @Override
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> deepLinkViews, MediationViewBinder viewBinder) {

        // Only FrameLayout containers are wired up; for any other container type nothing is
        // registered or rendered.
        if (container instanceof FrameLayout) {

            if (nativeResponse != null) {
                // Baidu watches the given click and creative views and reports interactions
                // through this listener; deepLinkViews is not passed on.
                nativeResponse.registerViewForInteraction(container, clickViews, creativeViews, new NativeResponse.AdInteractionListener() {

                    @Override
                    public void onAdClick() {
                        StringDecoder.decode("",
                                "");
                        // Only plain clicks become callAdClick; union clicks are not forwarded.
                        callAdClick();
                    }

                    @Override
                    public void onAdUnionClick() {
                        StringDecoder.decode("",
                                "");
                    }

                    @Override
                    public void onADExposed() {
                        StringDecoder.decode("",
                                "");
                        // The mediation show event follows Baidu's exposure callback, not the
                        // moment registerView runs.
                        callAdShow();
                    }

                    @Override
                    public void onADExposureFailed(int reason) {
                        StringDecoder.decode("",
                                "");
                    }

                    @Override
                    public void onADStatusChanged() {
                        StringDecoder.decode("",
                                "");
                    }
                });

            }
            // The logo slot is looked up by viewBinder.logoLayoutId inside the container, and only
            // when the ad has a logo URL.
            if (nativeResponse != null && nativeResponse.getAdLogoUrl() != null) {
                View logoLayout = container.findViewById(viewBinder.logoLayoutId);
                if (logoLayout != null) {
                    logoLayout.setVisibility(View.VISIBLE);
                    if (logoLayout instanceof ViewGroup) {
                        StringDecoder.decode("",
                                "");
                        ViewGroup layout = (ViewGroup) logoLayout;
                        // Clearing before adding keeps a repeat registerView from stacking several
                        // logo images in the slot.
                        layout.removeAllViews();
                        ImageView logoView = new ImageView(container.getContext());
                        // DownloadImageTask loads the image asynchronously, so the view shows
                        // empty until the download finishes.
                        new DownloadImageTask(logoView).execute(nativeResponse.getAdLogoUrl());
                        logoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        ViewGroup.LayoutParams layoutParams = logoLayout.getLayoutParams();
                        // The slot is forced to a 38 dp square, converted to pixels for the
                        // container's display density.
                        layoutParams.width = ScreenUtils.INSTANCE.dpToPxWithContext(container.getContext(), 38.0F);
                        layoutParams.height = ScreenUtils.INSTANCE.dpToPxWithContext(container.getContext(), 38.0F);
                        logoLayout.setLayoutParams(layoutParams);
                        // -1 is MATCH_PARENT, so the logo fills the resized slot.
                        layout.addView(logoView, -1, -1);
                    } else if (logoLayout instanceof ImageView) {
                        StringDecoder.decode("",
                                "");
                        // An ImageView slot receives the image directly and keeps its existing
                        // size.
                        ImageView logoView = (ImageView) logoLayout;

                        new DownloadImageTask(logoView).execute(nativeResponse.getAdLogoUrl());
                        logoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                }
            }
            if (isUseCustomVideo() && nativeResponse != null) {
                if (!TextUtils.isEmpty(nativeResponse.getVideoUrl())) {

                    // With custom video and a non-empty video URL, the method stops here, leaving
                    // the media slot untouched for the host to fill.
                    return;
                }
            }
            // The media slot must be a FrameLayout; the lookup result is cast to that type.
            FrameLayout adContainer = container.findViewById(viewBinder.mediaViewId);
            if (adContainer != null && nativeResponse != null) {
                XNativeView nativeView = new XNativeView(context);
                nativeView.setNativeItem(nativeResponse);
                nativeView.setShowProgress(true);
                nativeView.setProgressBarColor(Color.GRAY);
                nativeView.setProgressBackgroundColor(Color.BLACK);
                // The progress bar is 1 dp tall, gray on black, and the video starts with sound.
                nativeView.setProgressHeightInDp(1);
                nativeView.setUseDownloadFrame(true);
                nativeView.setVideoMute(false);
                nativeView.setNativeVideoListener(new INativeVideoListener() {

                    @Override
                    public void onCompletion() {
                        StringDecoder.decode("",
                                "");
                    }

                    @Override
                    public void onError() {
                        StringDecoder.decode("",
                                "");
                    }

                    @Override
                    public void onPause() {
                        StringDecoder.decode("",
                                "");
                    }

                    @Override
                    public void onRenderingStart() {
                        StringDecoder.decode("",
                                "");
                    }

                    @Override
                    public void onResume() {
                        StringDecoder.decode("",
                                "");
                    }
                });
                nativeView.setNativeViewClickListener(new XNativeView.INativeViewClickListener() {

                    @Override
                    public void onNativeViewClick(XNativeView view) {
                        new StringBuilder().append(StringDecoder.decode("",
                                "")).append(view);
                    }
                });

                // The view is rendered first, then detached from any parent. Clearing adContainer
                // before adding keeps only one native view in the slot across repeat calls, and -1
                // makes it fill the slot.
                nativeView.render();
                removeViewFromParent(nativeView);
                adContainer.removeAllViews();
                adContainer.addView(nativeView, -1, -1);
                StringDecoder.decode("",
                        "");
            }
        }
    }
}
