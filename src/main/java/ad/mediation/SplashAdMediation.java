/*
 * Loads a full-screen splash ad through the mediation SDK and shows it in a container the caller
 * supplies, passing load, show, click and close events to the base slot's callbacks. doLoad builds
 * a slot sized to the screen, creates the show listener, then requests the ad with a 3500 ms
 * timeout. A successful load stores the ad and marks the adapter loaded. attachBanner later shows
 * the stored ad only while isAdReady holds, attaching the show listener first. The shared state is
 * the splashAd field plus the adapter's loaded flag, and reset releases the ad's mediation
 * manager.
 */
package ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cmn.rcf.ffd.base_api_net.base_api_bean.NATAdInfo;
import cmn.rcf.ffd.base_api_net.base_api_bean.NAdError;
import cmn.rcf.ffd.pl190.host668.HandleUtils;
import app.util.ScreenUtils;
import cmn.rcf.ffu.pl190.host668.AdCallbacks;
import cmn.rcf.ffu.pl190.host668.BaseAdSlot;
import logging.LogTags;
import talrora.AdInfoConverter;

import com.bykv.vk.openvk.CSJAdError;
import com.bykv.vk.openvk.CSJSplashAd;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.manager.MediationAdEcpmInfo;
import com.bykv.vk.openvk.mediation.manager.MediationBaseManager;

/**
 * 开屏介入实现
 */
public class SplashAdMediation extends BaseAdSlot {
    /**
     * Log tag made by appending a decoded suffix to the shared prefix.
     */
    private String tag = LogTags.TAG + app.common.StringDecoder.decode("", "");
    private CSJSplashAd splashAd; // CSJ 开屏广告对象
    private int retryCount = 0;
    /**
     * Holds the load listener, which is assigned inline in the load call in doLoad.
     */
    private TTVfNative.CSJSplashAdListener loadListener;
    private CSJSplashAd.SplashAdListener showListener;
    private String label = "";

    public SplashAdMediation(String adKey) {
        super(adKey);
    }

    @Override
    protected int getType() {
        return 2;
    }

    @Override
    public void reset() {
        // After the base reset, clears the showing flag and pending timeouts; splashAd is set to
        // null only inside the manager check, so an ad with no manager stays referenced.
        super.reset();
        isShowing.set(false);
        cancelTimeouts();
        if (splashAd != null && splashAd.getMediationManager() != null) {
            splashAd.getMediationManager().destroy();
            splashAd = null;
        }
    }

    @Override
    public boolean isBlocked() {
        // Always reports blocked, whatever the load state.
        return true;
    }

    @Override
    public void attachBanner(Activity activity, final ViewGroup container, AdCallbacks.AdDisplay callback) {
        super.attachBanner(activity, container, callback);
        // Nothing happens unless an ad is stored and the adapter reports loaded; a null container
        // also ends the call before any view work.
        if (isAdReady()) {
            if (container == null) {
                return;
            }
            container.removeAllViews();
            // showTask is scheduled 4000 ms out before the show is tried, and it stays scheduled
            // even when a later check returns early.
            HandleUtils.postDelay(showTask, 4000);
            container.setVisibility(View.VISIBLE);
            app.common.StringDecoder.decode("", "");
            if (splashAd == null) {
                return;
            }
            app.common.StringDecoder.decode("", "");
            // The show listener must be attached before showSplashView, so that the show event
            // from this call reaches onAdShown.
            splashAd.setSplashAdListener(showListener);
            try {
                splashAd.showSplashView(container);  // 绑定展示容器
                if (adapter == null) {
                    return;
                }
                // Clearing the loaded flag after a successful show call makes isAdReady false, so
                // the same ad cannot pass the readiness check again.
                adapter.setLoaded(false);
            } catch (Exception e) {
                // Any exception while showing is reported as a close, with an empty info object.
                onAdClosed(new NATAdInfo());
            }
        }
    }

    @Override
    public boolean isAdReady() {
        // Example: after onSplashLoadSuccess both parts hold and this returns true; after
        // attachBanner clears the adapter flag it returns false, even though splashAd is still
        // set.
        return this.splashAd != null && this.adapter.isLoaded();
    }

    @Override
    public boolean isCacheValid() {
        return true;
    }

    @Override
    protected void doLoad(Context context) {
        app.common.StringDecoder.decode("", "");
        // Loading needs an Activity context; any other context reports an error and makes no
        // request.
        if (!(context instanceof Activity)) {
            onAdError(new NAdError(
                    app.common.StringDecoder.decode("", ""),
                    app.common.StringDecoder.decode("", ""),
                    app.common.StringDecoder.decode("", ""),
                    app.common.StringDecoder.decode("", "")
            ));
            return;
        }
        // The requested image size is the full screen width and height.
        VfSlot slot = new VfSlot.Builder()
                .setCodeId(getUnitId())  // 广告位ID
                .setImageAcceptedSize(
                        ScreenUtils.INSTANCE.getScreenWidth(),
                        ScreenUtils.INSTANCE.getScreenHeight()
                )
                .build();

        TTVfNative ttVfNative = TTVfSdk.getVfManager().createVfNative(context);
        // initListeners runs before the request, so showListener exists by the time attachBanner
        // can use it.
        initListeners();
        ttVfNative.loadSphVs(
                slot,
                loadListener = new TTVfNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        new StringBuilder()
                                .append(app.common.StringDecoder.decode("", "")).append(csjAdError.getCode())
                                .append(app.common.StringDecoder.decode("", "")).append(csjAdError.getMsg());
                        // A load failure clears the loaded flag and sends the converted SDK error
                        // down the base error path.
                        adapter.setLoaded(false);
                        onAdError(AdInfoConverter.toAdError(csjAdError));
                    }

                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                        app.common.StringDecoder.decode("", "");
                        // The loaded flag is set and the ad stored before reportAndClose runs, so
                        // the slot is ready when it is called.
                        adapter.setLoaded(true);
                        splashAd = csjSplashAd;
                        reportAndClose();
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        new StringBuilder()
                                .append(app.common.StringDecoder.decode("", "")).append(csjAdError.getCode())
                                .append(app.common.StringDecoder.decode("", "")).append(csjAdError.getMsg());
                        // A render failure only clears the loaded flag and makes no error
                        // callback; splashAd stays set until reset or a later success replaces it.
                        adapter.setLoaded(false);
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        app.common.StringDecoder.decode("", "");
                        // Render success replaces the stored ad with the instance the SDK hands
                        // back.
                        splashAd = csjSplashAd;
                    }
                },
                3500 // 加载超时时间（毫秒）
        );
    }

    private void initListeners() {
        showListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                // The showing flag is set at once, but the shown callback and startAutoClose run
                // only when both the stored ad and its mediation manager exist.
                isShowing.set(true);
                app.common.StringDecoder.decode("", "");
                if (splashAd != null) {
                    isShowing.set(true);
                    MediationBaseManager m = splashAd.getMediationManager();
                    if (m != null) {
                        MediationAdEcpmInfo showEcpm = m.getShowEcpm();
                        // The show ecpm of the displayed ad is converted into the info passed to
                        // onAdShown.
                        onAdShown(AdInfoConverter.toNatAdInfo(showEcpm));
                        app.common.StringDecoder.decode("", "");
                        startAutoClose();
                    }
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                app.common.StringDecoder.decode("", "");
                if (splashAd != null) {
                    MediationBaseManager m = splashAd.getMediationManager();
                    if (m != null) {
                        // A click is forwarded only when the stored ad and its manager exist,
                        // using the same show ecpm conversion.
                        onAdClicked(AdInfoConverter.toNatAdInfo(m.getShowEcpm()));
                    }
                }
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                // Close types 1 and 2 both report a close with an empty info object; type 3 only
                // decodes a string and reports nothing, and other values are ignored.
                if (closeType == 1) {
                    app.common.StringDecoder.decode("", "");
                    onAdClosed(new NATAdInfo());
                } else if (closeType == 2) {
                    app.common.StringDecoder.decode("", "");
                    onAdClosed(new NATAdInfo());
                } else if (closeType == 3) {
                    app.common.StringDecoder.decode("", "");
                }
            }
        };
    }

}
