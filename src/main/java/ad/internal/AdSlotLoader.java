/*
 * Loads one pooled ad slot, picked by the ad source type of an ad config, and reports the outcome
 * to an AdLoadListener. One shared instance keeps the slot of its latest load. Each load first
 * calls release on the slot it held before, so that slot keeps no observer, context or parent from
 * the earlier load. A type that no branch takes, or a slot the pool cannot give, is reported as a
 * failure and nothing is loaded.
 */
package ad.internal;

import android.content.Context;

import app.util.SingletonHolder;

import cmn.rcf.ffd.base_api_net.base_api_bean.AdListBean;
import cmn.rcf.ffd.pl190.host668.StrongContext;
import app.ad.adpool.AdPoolManager;
import cmn.rcf.ffu.pl190.host668.AdLoadListener;
import cmn.rcf.ffu.pl190.host668.AdTypeConfig;
import cmn.rcf.ffu.pl190.host668.BaseAdSlot;

import app.common.StringDecoder;

public class AdSlotLoader {
    private static SingletonHolder<AdSlotLoader> instanceHolder = new SingletonHolder<AdSlotLoader>() {
        @Override
        protected AdSlotLoader create() {
            return new AdSlotLoader();
        }
    };
    private BaseAdSlot loader;

    /**
     * Reads the loader field at call time, so a result reports whichever slot is current then,
     * wrapped with the success flag.
     */
    private void notifyResult(AdLoadListener listener, boolean succ, String err) {
        if (listener != null) {
            listener.onResult(new AdTypeConfig(0, loader, succ));
        }
    }

    public static AdSlotLoader getInstance() {
        return instanceHolder.get();
    }

    /**
     * The pool hands out one slot per kind and id, so the same slot object can come back to a
     * later load; it is detached and reset first.
     */
    public void release() {
        if (loader != null) {
            loader.setObserver(null);
            loader.withContext(null);
            loader.setParent(null);
            loader.reset();
        }
    }

    public void load(Context context, AdListBean config, AdLoadListener callback) {
        this.release();
        // pick the pooled slot that matches the ad source type
        String type = config.getType();
        if (type.equals(StringDecoder.decode("", ""))) {
            loader = AdPoolManager.getInstance().getSplashSlot(config.getGmId());
        } else if (type.equals(StringDecoder.decode("", ""))
                || type.equals(StringDecoder.decode("", ""))
                || type.equals(StringDecoder.decode("", ""))) {
            loader = AdPoolManager.getInstance().getFullVideoSlot(config.getGmId());
        } else if (type.equals(StringDecoder.decode("", ""))) {
            loader = AdPoolManager.getInstance().getRewardVideoSlot(config.getGmId());
        } else if (type.equals(StringDecoder.decode("", ""))) {
            loader = AdPoolManager.getInstance().getDrawFeedSlot(config.getGmId());
        } else {
            loader = null;
        }
        if (loader == null) {
            notifyResult(callback, false, type);
            return;
        }
        loader.setAutoClose(false);
        loader.loadWithCallback(StrongContext.getContext(context), (st, mu) -> notifyResult(callback, st, mu));
    }

}
