/*
 * Loads one ad for a list entry through a process-wide instance. load passes straight to loadAd,
 * which compares the entry's type against decoded constants to pick a splash, reward-video,
 * full-video or draw-feed slot from AdPoolManager by getGmId(). The chosen slot loads
 * asynchronously, and its callback becomes an AdTypeConfig for the listener; an unmatched type
 * reports failure at once.
 */
package cmn.rcf.ffu.pl190.host668;

import android.content.Context;
import android.util.Log;

import app.util.LogUtil;
import app.util.SingletonHolder;

import cmn.rcf.ffd.base_api_net.base_api_bean.AdListBean;
import cmn.rcf.ffd.pl190.host668.StrongContext;
import app.ad.adpool.AdPoolManager;

import app.common.StringDecoder;

import io.reactivex.rxjava3.disposables.Disposable;

import logging.LogTags;

public class AdHost {
    private static final String TAG = LogTags.HOST_TAG;

    private static AdHost instance = null;
    /**
     * Builds the instance lazily on the first get(); create also checks instance, so any later
     * call returns the same object.
     */
    private static SingletonHolder<AdHost> singletonHolder = new SingletonHolder<AdHost>() {
        @Override
        protected AdHost create() {
            if (instance == null) {
                Log.e(TAG, StringDecoder.decode("",""));
                instance = new AdHost();
            }
            return instance;
        }
    };

    Disposable disposable;


    /**
     * A non-null listener first triggers destroy(). Three type values share the reward-video slot,
     * and any other value leaves baseAdSlot null.
     */
    private void loadAd(Context context, AdListBean bean, AdLoadListener adLoadListener) {
        if (adLoadListener != null) {
            destroy();
        }
        LogUtil.logLong(TAG,StringDecoder.decode("","")+bean.getType());
        String type = bean.getType();
        BaseAdSlot baseAdSlot = null;
        if (type.equals(StringDecoder.decode("",""))) {
            baseAdSlot = AdPoolManager.getInstance().getSplashSlot(bean.getGmId());
        } else if (type.equals(StringDecoder.decode("",""))
                || type.equals(StringDecoder.decode("",""))
                || type.equals(StringDecoder.decode("",""))) {
            baseAdSlot = AdPoolManager.getInstance().getRewardVideoSlot(bean.getGmId());
        } else if (type.equals(StringDecoder.decode("",""))) {
            baseAdSlot = AdPoolManager.getInstance().getFullVideoSlot(bean.getGmId());
        } else if (type.equals(StringDecoder.decode("",""))) {
            baseAdSlot = AdPoolManager.getInstance().getDrawFeedSlot(bean.getGmId());
        }

        StringDecoder.decode("","");
        if (baseAdSlot != null) {
            // Copied to a final local because the lambda below may only capture effectively final
            // variables.
            BaseAdSlot finalBaseAdSlot = baseAdSlot;
            baseAdSlot.loadWithCallback(StrongContext.getContext(context), (success, msg) -> notifyResult(adLoadListener, finalBaseAdSlot, success, msg));
        } else {
            // With no slot the listener gets success false and a null slot, so listeners must not
            // assume a slot is present.
            if (adLoadListener != null)
                adLoadListener.onResult(new AdTypeConfig(0, null, false));
        }
    }

    /**
     * Wraps the slot and the success flag, with the first field fixed at 0 whatever the outcome.
     */
    private static void notifyResult(AdLoadListener listener, BaseAdSlot baseAdSlot, boolean success, String msg) {
        if (listener != null)
            listener.onResult(new AdTypeConfig(0, baseAdSlot, success));
    }

    public static AdHost getInstance() {
        return singletonHolder.get();
    }

    public void load(Context context, AdListBean adListBean, AdLoadListener adLoadListener) {
        loadAd(context, adListBean, adLoadListener);
    }

    /**
     * Disposes the held subscription only when one exists and is still live, so repeated calls do
     * nothing.
     */
    public void destroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
