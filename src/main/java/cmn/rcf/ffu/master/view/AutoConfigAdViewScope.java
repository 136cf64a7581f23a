/*
 * Runs one ad slot by taking the next ad bean from a placement queue and handing it back to that
 * queue for loading, with this scope registered as the queue's listener. The queue reports back
 * through the AdHostListener methods. A successful result becomes onShow, a finish becomes
 * onComplete, and each ready loader is kept so that onDestroy can release it. onDestroy also drops
 * the loader set and unregisters from the queue.
 */
package cmn.rcf.ffu.master.view;

import cmn.rcf.ffd.base_api_net.base_api_bean.AdListBean;
import sdk.ad.adview.AdViewLoader;
import app.ad.master.scope.AdLifecycle;
import app.ad.master.scope.AdSlotInfo;
import cmn.rcf.ffu.pl190.host668.handle.AdHostListener;
import cmn.rcf.ffu.pl190.host668.handle.AdPlacementQueue;

import java.util.HashSet;
import java.util.Set;

public class AutoConfigAdViewScope extends AdLifecycle implements AdHostListener {
    private AdPlacementQueue adHost;
    /**
     * Holds every loader reported ready until onDestroy; the set is then set to null so that later
     * onAdReady calls are ignored.
     */
    private Set<AdViewLoader> loaders = new HashSet<>();
    /**
     * 结束广告
     */
    private void finishAd() {
        AdViewCallback callback = getCallback();
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (AdViewLoader loader : loaders) {
            if (loader!= null) {
                loader.release();
            }
        }
        // Setting the set to null after clearing lets onAdReady tell that the scope is already
        // destroyed.
        if (loaders != null) {
            loaders.clear();
            loaders = null;
        }
        if (adHost != null) {
            // Unregisters so the queue stops calling back into this destroyed scope.
            adHost.clearListener(this);
        }
    }

    @Override
    public void onFinish() {
        finishAd();
    }

    @Override
    public void onResult(boolean success) {
        AdViewCallback callback = getCallback();
        // A failed result sends no callback; the caller is released only when onFinish sends
        // onComplete.
        if (success && callback != null) {
            callback.onShow();
        }
    }

    @Override
    public void onAdReady(AdViewLoader adViewLoader) {
        if (loaders != null) {
            loaders.add(adViewLoader);
        }
    }

    /**
     * 加载广告
     *
     * @param scope   广告域
     * @param adHost  广告队列
     */
    @Override
    protected void onLoad(AdSlotInfo scope, AdPlacementQueue adHost) {
        // With no queue supplied, one is built from the slot info; it may still be null, which is
        // handled below.
        if (adHost == null) {
            //初始化默认Host
            adHost = AdPlacementQueue.createForScope(scope);
        }
        this.adHost = adHost;
        if (adHost != null) {
            AdListBean bean = adHost.next();
            if (bean != null) {
                // The listener must be set before onBeanReady so that results raised during
                // loading reach this scope.
                adHost.setListener(this);
                adHost.onBeanReady(this.adHost, scope, bean);
            } else {
                // An empty queue completes at once, so the caller does not wait for an ad that
                // will never load.
                finishAd();
            }
        } else {
            finishAd();
        }
    }
}
