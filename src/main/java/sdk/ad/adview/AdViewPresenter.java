/*
 * Shows one ad through a BaseAdSlot host, either inside a given container or without one. showAd
 * stores the listener, container and activity, then checks that the configured ad mode has its id.
 * It next reports a request under a fresh random id and either attaches an ad the host already
 * holds or asks the host to load one. The load listener handles the host's report, and the close
 * callback passed to every attach call ends the flow with onDone. A host must be set through the
 * constructor or setHost before showAd, and release drops the host, activity, callbacks and
 * listener.
 */
package sdk.ad.adview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.util.LogUtil;

import ad.base.AbstractAdListener;
import cmn.rcf.ffd.ad_tj.ADTJ;
import cmn.rcf.ffd.base_api_net.base_api_bean.AdListBean;
import cmn.rcf.ffd.pl190.host668.StrongContext;
import cmn.rcf.ffu.ad.adconfig.JWAdConfig;
import cmn.rcf.ffu.pl190.host668.AdCallbacks;
import cmn.rcf.ffu.pl190.host668.BaseAdSlot;

import app.common.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class AdViewPresenter implements AdViewLoader {
    private final String logTag = StringDecoder.decode("", "") + this.getClass().getSimpleName();
    private BaseAdSlot host;
    /**
     * Held weakly, so the presenter does not keep the activity or container alive; either
     * reference may read null later.
     */
    private WeakReference<Activity> activityRef;
    private AbstractAdListener listener;
    /**
     * The per-request id and full key, passed together to both the request and fill reports.
     */
    private String adId;
    private String fullKey;
    private WeakReference<ViewGroup> groupRef;

    /**
     * onLoaded fires before any check, so the listener hears it on failure as well as on success.
     */
    private AdCallbacks.AdReportListener loadListener = new AdCallbacks.AdReportListener() {
        @Override
        public void report(boolean result, String msg) {
            if (listener != null) {
                listener.onLoaded();
            }
            if (null == host || !StrongContext.activityIsValid(activityRef) || !result) {
                if (null != listener) {
                    listener.onDone();
                }
                return;
            }
            onAdFull();
            // No container was given, or it has since been collected, so the ad is attached
            // without one.
            if (groupRef == null || groupRef.get() == null) {
                host.attachSpace(activityRef.get(), closeCallback);
            } else {
                host.attachBanner(activityRef.get(), groupRef.get(), closeCallback);
            }
        }
    };

    private AdCallbacks.AdDisplay closeCallback = new AdCallbacks.AdDisplay() {
        @Override
        public void prepare() {

        }

        @Override
        public void show() {

        }

        @Override
        public void close() {
            if (null != listener) {
                listener.onDone();
            }
        }
    };

    public AdViewPresenter(BaseAdSlot host) {
        this.host = host;
    }

    public AdViewPresenter() {
    }

    /**
     * Reports the fill with the same id pair used for the request and hands that pair to the host;
     * it needs a non-null host.
     */
    private void onAdFull() {
        ADTJ.onAdFull(adId, fullKey, null);
        host.setReportIds(adId, fullKey);
    }

    public AdCallbacks.AdDisplay getCloseCallback() {
        return closeCallback;
    }

    @Override
    public void showAd(AdListBean adList, ViewGroup container, Activity activity, AbstractAdListener listener) {
        // These are stored before the host check, so they replace earlier values even when the
        // call returns early.
        this.listener = listener;
        this.groupRef = new WeakReference<>(container);
        if (getHost() == null) {
            return;
        }
        // A null activity leaves any earlier activityRef in place.
        if (activity != null) {
            this.activityRef = new WeakReference<>(activity);
        }


        // TOPON mode needs a placement id and GM mode needs a gm id; other modes skip this check.
        // An early return here gives the listener no callback.
        if (JWAdConfig.getInstance().getMode() == JWAdConfig.AdMode.TOPON && TextUtils.isEmpty(adList.getPlacementId())) {
            LogUtil.logLong(logTag, StringDecoder.decode("", ""));
            return;
        } else if (JWAdConfig.getInstance().getMode() == JWAdConfig.AdMode.GM && TextUtils.isEmpty(adList.getGmId())) {
            LogUtil.logLong(logTag, StringDecoder.decode("", ""));
            return;
        }
        adId = UUID.randomUUID().toString().replaceAll(StringDecoder.decode("", ""), "");
        fullKey = adList.getFullKey();
        // The request is reported before the branch, so both the ready path and the load path have
        // a request record.
        ADTJ.onAdReq(adId, fullKey, null);

        // An ad that is already filled is shown at once; otherwise it is loaded first.
        if (getHost().isAdReady()) {
            onAdFull();
            if (container == null) {
                getHost().attachSpace(activity, getCloseCallback());
            } else {
                getHost().attachBanner(activity, container, getCloseCallback());
            }
        } else {
            if (null != listener) {
                // start is signalled only when a load is needed, not when the ad is already ready.
                listener.start();
            }
            getHost().loadAd(activity, adList.getKey(), getLoadListener());
        }
    }

    public BaseAdSlot getHost() {
        return host;
    }

    @Override
    public void release() {
        // After this, showAd returns at the host check until setHost is called again.
        activityRef = null;
        host = null;
        closeCallback = null;
        loadListener = null;
        listener = null;
    }

    @Override
    public void showAdNoContainer(AdListBean adList, Activity activity, AbstractAdListener listener) {
        // A null container sends a ready ad through attachSpace.
        showAd(adList, null, activity, listener);
    }

    public AdCallbacks.AdReportListener getLoadListener() {
        return loadListener;
    }

    @Override
    public void setHost(BaseAdSlot host) {
        this.host = host;
    }
}
