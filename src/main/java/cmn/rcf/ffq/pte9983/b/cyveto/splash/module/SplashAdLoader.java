/*
 * Loads a splash ad into the given container and reports the end of the splash through
 * FinishCallback. showSplash first checks a boolean kept in MMKV. If that check fails, or there is
 * no activity, it either finishes at once or hands the slot to AutoConfigAdViewScope, which is
 * bound to the activity lifecycle. Otherwise it initializes the ad SDK and requests a full-screen
 * splash for the slot id in Settings.serverHost. It reports request, fill and show events to ADTJ
 * under one random track id. Every error, timeout, skip, countdown end or missing view ends in
 * callback.finish().
 */
package cmn.rcf.ffq.pte9983.b.cyveto.splash.module;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.util.LogUtil;

import cmn.rcf.ffd.ad_tj.ADTJ;
import cmn.rcf.ffd.base_api_net.base_api_bean.NATAdInfo;
import app.util.ScreenUtils;
import app.ad.single.AdSdkInitializer;
import app.ad.master.scope.AdLifecycle;
import app.ad.master.scope.AdSlotInfo;
import cmn.rcf.ffu.master.view.AdViewCallback;
import cmn.rcf.ffu.master.view.AutoConfigAdViewScope;

import app.common.StringDecoder;

import com.bykv.vk.openvk.TTSphObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.tencent.mmkv.MMKV;

import logging.LogTags;
import app.settings.Settings;
import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class SplashAdLoader {

    public interface FinishCallback {
        void finish();
    }

    /**
     * Returns true when nothing has been stored yet, because of the default argument, so a fresh
     * install takes the SDK path in showSplash.
     */
    public static boolean isSplashEnabled() {
        return MMKV.defaultMMKV().decodeBool(StringDecoder.decode("",""),true);
    }

    /**
     * Stores false in MMKV, and showSplash calls this after every SDK load request.
     */
    public static void markSplashShown() {
        MMKV.defaultMMKV().encode(StringDecoder.decode("",""),false);
    }

    /**
     * The callback may be null; every call to it is null-checked. The SDK branch returns before
     * the ad arrives, and the result comes through the listener callbacks.
     */
    public void showSplash(AppCompatActivity activity, ViewGroup container, final FinishCallback callback) {
        if (!isSplashEnabled() || activity == null) {
            // 无 activity 时直接回调完成，否则交给自动配置的广告视图
            if (activity == null) {
                if (callback != null) callback.finish();
            } else {
                // The scope is added as a lifecycle observer below so it follows the activity.
                // Only onComplete finishes the splash here.
                AdLifecycle scope = new AutoConfigAdViewScope();
                AdSlotInfo adSlotInfo = new AdSlotInfo();
                // Weak references keep the scope from holding the activity and container alive
                // after the activity ends.
                adSlotInfo.setActivity(new WeakReference<>(activity));
                adSlotInfo.setName(StringDecoder.decode("",""));
                adSlotInfo.setContainer(new WeakReference<>(container));
                scope.loadWithCallback(adSlotInfo, new AdViewCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onComplete() {
                        if (callback != null) callback.finish();
                    }

                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                activity.getLifecycle().addObserver(scope);
            }
            return;
        }
        //  执行广告
        AdSdkInitializer.init();

        TTVfNative vfNative = TTVfSdk.getVfManager().createVfNative(activity);

        Timber.tag(StringDecoder.decode("","")).d(StringDecoder.decode("","") + Settings.serverHost);
        // 创建开屏广告请求参数
        VfSlot adSlot = new VfSlot.Builder()
                .setCodeId(Settings.serverHost) //广告位id
                .setExpressViewAcceptedSize(ScreenUtils.INSTANCE.getScreenWidth(), ScreenUtils.INSTANCE.getScreenHeight())
                .build();

        // One id per request lets the request, fill and show events sent to ADTJ be matched with
        // each other.
        final String adTrackId = UUID.randomUUID().toString();

        ADTJ.onAdReq(adTrackId,StringDecoder.decode("",""),null);
        // The last argument, 5000, is the load timeout; when it expires, onTimeout finishes the
        // splash.
        vfNative.loadSphVs(adSlot, new TTVfNative.SphVfListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.logLong(LogTags.SPLASH, StringDecoder.decode("","") + code + StringDecoder.decode("","")+message+ StringDecoder.decode("",""));
                if (callback != null) callback.finish();
            }

            @Override
            public void onSphVsLoad(TTSphObject splashObj) {
                // The fill event is reported before the null check, so it is sent even when
                // splashObj is null.
                ADTJ.onAdFull(adTrackId,StringDecoder.decode("",""),null);
                LogUtil.logLong(LogTags.SPLASH, StringDecoder.decode("","") + splashObj);

                if (splashObj != null) {
                    // 设置开屏交互监听
                   splashObj.setSplashInteractionListener(new TTSphObject.VfInteractionListener() {
                       @Override
                                           public void onSkip() {
                           if (callback != null) callback.finish();
                       }

                       @Override
                                           public void onTimeOver() {
                           if (callback != null) callback.finish();
                       }

                       @Override
                       public void onShow(View view, int type) {
                           LogUtil.logLong(LogTags.SPLASH, StringDecoder.decode("",""));
                           ADTJ.onAdShow(adTrackId,StringDecoder.decode("",""),new NATAdInfo(""
                           , Settings.serverHost,"",0));
                       }

                       @Override
                       public void onClicked(View view, int type) {
                       }

                   });

                    // If the view is already a child of this container, removing it first keeps
                    // addView from throwing because the view has a parent; without a view the
                    // splash ends at once.
                    View view = splashObj.getSplashView();
                    if(view != null) {
                        container.removeView(view);
                        container.addView(view);
                    }else {
                        if (callback != null) callback.finish();
                    }
                }else {
                    if (callback != null) callback.finish();
                }
            }
            @Override
            public void onTimeout() {
                LogUtil.logLong(LogTags.SPLASH, StringDecoder.decode("",""));
                if (callback != null) callback.finish();
            }
        },5000);

        // Runs right after the load request is sent, without waiting for the ad result.
        if (container != null) container.setVisibility(View.VISIBLE);

        // Runs whatever the load result is, so later calls read false unless the value is reset.
        markSplashShown();
    }
}
