/*
 * Loads one draw-feed ad through the SDK's VfSlot request and shows it in a host ViewGroup. doLoad
 * keeps the first returned ad in drawAd, marks the shared adapter as loaded and calls
 * reportAndClose. attachBanner renders only when isAdReady holds, then clears the loaded flag, so
 * a loaded ad is attached at most once per load. Express ads are rendered asynchronously and
 * inserted on render success; self-rendered ads are built by MediationAdUtils and inserted at
 * once. reset destroys the held ad.
 */
package ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import cmn.rcf.ffu.pl190.host668.AdCallbacks.AdDisplay;
import cmn.rcf.ffd.base_api_net.base_api_bean.NATAdInfo;
import cmn.rcf.ffd.base_api_net.base_api_bean.NAdError;
import app.util.ScreenUtils;
import ad.utils.MediationAdUtils;
import cmn.rcf.ffu.pl190.host668.BaseAdSlot;
import app.common.StringDecoder;
import talrora.AdInfoConverter;
import logging.LogTags;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.bykv.vk.openvk.TTDrawVfObject;
import com.bykv.vk.openvk.TTNtObject;
import com.bykv.vk.openvk.TTVfDislike;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.ad.MediationAdSlot;
import com.bykv.vk.openvk.mediation.ad.MediationExpressRenderListener;
import com.bykv.vk.openvk.mediation.manager.MediationAdEcpmInfo;
import com.bykv.vk.openvk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;

/**
 * 穿山甲 Draw 信息流适配器
 */
public class PangleDrawFeedAdapter extends BaseAdSlot {
    /**
     * The one ad taken from the last successful load; it stays null until then, and renderAd and
     * isAdReady both check it.
     */
    private TTDrawVfObject drawAd;
    public static String logTag = LogTags.TAG_PREFIX + StringDecoder.decode("",
            "");

    public PangleDrawFeedAdapter(String container) {
        super(container);
    }

    /**
     * Only a chosen dislike reason has an effect: it reports the ad as closed. Showing or
     * cancelling the dislike dialog is ignored.
     */
    private TTVfDislike.DislikeInteractionCallback createDislikeCallback() {
        return new TTVfDislike.DislikeInteractionCallback() {

            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int reason, String enforce, boolean b) {
                // A fresh, empty NATAdInfo is passed because this callback has no eCPM data to
                // convert.
                onAdClosed(new NATAdInfo());
            }

            @Override
            public void onCancel() {
            }
        };
    }

    /**
     * Replaced on every express render, so it holds the listener bound to the latest drawAd.
     */
    private MediationExpressRenderListener expressListener;

    /**
     * The caller must pass an Activity, since the context is cast to one. It returns without
     * touching the container when no ad is loaded or the ad has no mediation manager.
     */
    private void renderAd(Context context, final ViewGroup container) {
        if (drawAd == null) {
            StringDecoder.decode("", "");
            return;
        }

        final Activity activity = (Activity) context;
        //使用默认dislike弹出样式
        drawAd.setDislikeCallback(activity, createDislikeCallback());

        // The mediation manager decides between the express branch and the self-rendered branch.
        final MediationNativeManager mediationManager = drawAd.getMediationManager();
        if (mediationManager == null) {
            return;
        }

        boolean express = mediationManager.isExpress();
        if (express) {
            //绑定模板广告交互监听
            expressListener = new MediationExpressRenderListener() {
                @Override
                public void onAdClick() {
                    StringDecoder.decode("", "");
                    // The eCPM is read when the event fires, so the reported info matches the ad
                    // that was actually shown.
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    onAdClicked(AdInfoConverter.toNatAdInfo(showEcpm));
                }

                @Override
                public void onAdShow() {
                    StringDecoder.decode("", "");
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    onAdShown(AdInfoConverter.toNatAdInfo(showEcpm));
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    new StringBuilder()
                            .append(StringDecoder.decode("", "")).append(code)
                            .append(StringDecoder.decode("", "")).append(msg);
                    // On a failed render the container is left as it was, and only the error is
                    // reported.
                    onAdError(new NAdError(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""), "",
                            StringDecoder.decode("", "")));
                }

                @Override
                public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                    StringDecoder.decode("", "");
                    // The ad view is detached from any earlier parent first, because Android's
                    // addView throws if the child already has a parent. The container is cleared
                    // so it holds only this ad, then made visible.
                    View drawView = drawAd.getAdView();
                    //这里直接展示drawView中的draw视频播放view
                    detachFromParent(drawView);
                    container.removeAllViews();
                    container.addView(drawView);
                    container.setVisibility(View.VISIBLE);
                }
            };
            drawAd.setExpressRenderListener(expressListener);
            // The result arrives later through onRenderSuccess or onRenderFail on expressListener.
            drawAd.render();
        } else { //自渲染广告
            //创建自渲染视图
            View nativeView = MediationAdUtils.createNativeView(drawAd, activity,
                    null, new TTNtObject.AdInteractionListener() {
                        @Override
                        public void onShow(TTNtObject ad) {
                            StringDecoder.decode("", "");
                        }

                        @Override
                        public void onClicked(View view, TTNtObject ad) {
                            StringDecoder.decode("", "");
                        }

                        @Override
                        public void onCreativeClick(View clickView, TTNtObject ad) {
                        }
                    });
            // A null view leaves the container unchanged. This branch does not change the
            // container's visibility.
            if (nativeView != null) {
                detachFromParent(nativeView);
                container.removeAllViews();
                container.addView(nativeView);
            }
        }
    }


    /**
     * Works on null, and removes the view only when its parent is a ViewGroup.
     */
    private void detachFromParent(View candidateView) {
        if (candidateView == null) {
            return;
        }
        ViewParent potentialParent = candidateView.getParent();
        if (potentialParent instanceof ViewGroup) {
            ((ViewGroup) potentialParent).removeView(candidateView);
        }
    }

    /**
     * Runs the base reset first, then releases the SDK ad. drawAd keeps its reference afterwards.
     */
    @Override
    public void reset() {
        super.reset();
        if (drawAd != null) {
            drawAd.destroy();
        }
    }

    /**
     * The flow is: a load sets the flag to true, attach renders and sets it to false, and a second
     * attach then returns early at the readiness check until the next load succeeds.
     */
    @Override
    public void attachBanner(Activity context, ViewGroup parent, AdDisplay adapter) {
        super.attachBanner(context, parent, adapter);
        if (!isAdReady()) return;
        renderAd(context, parent);
        this.adapter.setLoaded(false);
    }


    /**
     * Both conditions are needed: an ad object from the SDK and the adapter's loaded flag.
     */
    @Override
    public boolean isAdReady() {
        return drawAd != null && this.adapter.isLoaded();
    }


    /**
     * Requests exactly one ad, sized to the screen width by 340dp converted to pixels. The
     * mediation extras carry muted auto-play with policy 1, a request parameter with download
     * confirm policy 2, a boolean true, the values 1000 and 2000, and NOConfirm, each under its
     * decoded key.
     */
    @Override
    protected void doLoad(Context context) {
        // 信息流请求
        VfSlot adSlot = new VfSlot.Builder()
                .setCodeId(getUnitId())
                .setImageAcceptedSize(ScreenUtils.INSTANCE.getScreenWidth(),
                        ScreenUtils.INSTANCE.dpToPxWithContext(context, 340.0F))
                .setAdCount(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject(StringDecoder.decode("", ""),
                                new VideoOption.Builder()
                                        .setAutoPlayMuted(true)
                                        .setAutoPlayPolicy(1)
                                        .build())
                        .setExtraObject(StringDecoder.decode("", ""),
                                new RequestParameters.Builder()
                                        .downloadAppConfirmPolicy(2)
                                        .build())
                        .setExtraObject(StringDecoder.decode("", ""), true)
                        .setExtraObject(StringDecoder.decode("", ""), 1 * 1000)
                        .setExtraObject(StringDecoder.decode("", ""), 2 * 1000)
                        .setExtraObject(StringDecoder.decode("", ""), DownAPPConfirmPolicy.NOConfirm)
                        .build())
                .build();
        // Creates a loader bound to the given context from the SDK's global manager.
        TTVfNative ttAdNative = TTVfSdk.getVfManager().createVfNative(context);
        ttAdNative.loadDrawVfList(adSlot, new TTVfNative.DrawVfListListener() {
            @Override
            public void onError(int code, String message) {
                new StringBuilder()
                        .append(StringDecoder.decode("", "")).append(code)
                        .append(StringDecoder.decode("", "")).append(message);
                // The SDK's code and message are converted into the base slot's error type.
                onAdError(AdInfoConverter.createAdError(code, message));
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawVfObject> list) {
                // A null or empty list counts as a load error. When several ads arrive, only the
                // first is kept.
                if (list == null || list.size() <= 0) {
                    StringDecoder.decode("", "");
                    onAdError(new NAdError(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""), "", ""));
                    return;
                }
                StringDecoder.decode("", "");
                drawAd = list.get(0);
                StringDecoder.decode("", "");
                // The flag is set before reportAndClose, so isAdReady already returns true when
                // that call runs.
                adapter.setLoaded(true);
                PangleDrawFeedAdapter.this.reportAndClose();
            }
        });
    }

    @Override
    protected int getType() {
        return 1;
    }

    /**
     * Always returns true, whatever the load state.
     */
    @Override
    public boolean isBlocked() {
        return true;
    }
}
