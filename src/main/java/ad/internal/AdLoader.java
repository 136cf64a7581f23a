/*
 * Steps through a placement's list of ad entries one at a time, either showing them
 * (showPlacement) or only checking that one can load (preload). Both entry points call pickBean,
 * which stores the list in beans and loads AdQueue so its index starts at 0. nextBean then
 * advances that shared index and reads the matching entry from beans, so pickBean must run first.
 * Each entry goes to AdSlotLoader, whose config returns to onSessionReady or loadAd, and a
 * disabled config makes the flow skip to the next entry. When entries run out, or the last shown
 * ad closes, finishCallback fires the stored AdCallback and drops it.
 */
package ad.internal;

import android.app.Activity;
import android.view.ViewGroup;

import app.util.SingletonHolder;
import cmn.rcf.ffd.base_api_net.base_api_bean.AdListBean;
import cmn.rcf.ffd.base_api_net.base_api_bean.PlacementBean;
import cmn.rcf.ffu.ad.adconfig.JWAdConfig;
import cmn.rcf.ffu.pl190.host668.AdCallbacks;
import cmn.rcf.ffu.pl190.host668.AdTypeConfig;

import app.common.StringDecoder;

import java.util.List;

public class AdLoader {

    public static String TAG = StringDecoder.decode("", "");
    /**
     * Same list object as the placement's adListBeans; AdQueue holds its own copy, and only
     * AdQueue's index decides which element nextBean reads.
     */
    private List<AdListBean> beans;
    /**
     * Set by showPlacement and cleared by finishCallback; preload never sets it, so a preload that
     * runs out completes whatever showPlacement listener is still stored.
     */
    private AdCallback callback;
    /**
     * Supplies the instance that getInstance returns through sHolder.get(); the private
     * constructor keeps other code from making another.
     */
    private static SingletonHolder<AdLoader> sHolder = new SingletonHolder<AdLoader>() {
        @Override
        protected AdLoader create() {
            return new AdLoader();
        }
    };

    /**
     * An enabled config reports true and stops; a disabled one moves to the next entry and loads
     * it. Only when no entry is left does it report false and call finishCallback. Example with
     * three disabled entries: indexes 0, 1 and 2 are tried, then nextBean returns null and the
     * result is false.
     */
    private void loadAd(final BooleanCallback result, final Activity activity, final AdTypeConfig adTypeConfig) {
        if (Boolean.TRUE.equals(adTypeConfig.getEnabled())) {
            if (result != null) {
                result.onResult(true);
            }
        } else {
            AdListBean adListBean = nextBean();
            if (adListBean != null) {
                fetchAndLoad(activity, adListBean, result);
            } else {
                StringDecoder.decode("", "");
                if (result != null) {
                    result.onResult(false);
                }
                finishCallback();
            }
        }
    }

    /**
     * The field is read and cleared before onComplete runs, so a listener that starts another
     * showPlacement from onComplete keeps its new callback, and a second finish call does nothing.
     */
    private void finishCallback() {
        AdCallback done = callback;
        callback = null; // the singleton keeps no finished page
        if (done != null) {
            done.onComplete();
        }
    }

    /**
     * Returns null when the placement has no config or no list. Otherwise it stores the list,
     * resets AdQueue through setAds and returns the entry at the index setAds has just set to 0,
     * so each new placement restarts from its first entry.
     */
    private AdListBean pickBean(String placement) {
        PlacementBean placementBean = JWAdConfig.getInstance().getPlacement(placement);
        if (placementBean == null) {
            return null;
        }
        if (placementBean.adListBeans == null) {
            return null;
        }
        beans = placementBean.adListBeans;
        AdQueue.getInstance().setAds(placementBean.adListBeans);
        int index = AdQueue.getInstance().getIndex();
        new StringBuilder().append(index).append("");
        return beans.get(index);
    }

    /**
     * Ad types 1 and 2 go through attachBanner with the given container; any other type goes
     * through attachSpace, which takes no container. In both branches only close() acts: it shows
     * the next entry or, at the end, resets the queue index and finishes.
     */
    private void showAd(final AdTypeConfig adTypeConfig, final ViewGroup container, final Activity activity) {
        new StringBuilder().append(StringDecoder.decode("", "")).append(adTypeConfig.getPayload().getAdType());
        if (showsInContainer(adTypeConfig)) {
            new StringBuilder().append(StringDecoder.decode("", "")).append(adTypeConfig.getPayload().getUnitId());
            adTypeConfig.getPayload().attachBanner(activity, container, new AdCallbacks.AdDisplay() {
                @Override
                public void prepare() {

                }

                @Override
                public void show() {

                }

                @Override
                public void close() {
                    // The captured container is reused, so each following ad of the same placement
                    // is shown in the same view group.
                    AdListBean adListBean = nextBean();
                    if (adListBean != null) {
                        new StringBuilder().append(StringDecoder.decode("", "")).append(AdQueue.getInstance().getIndex());
                        fetchAndShow(activity, container, adListBean);
                    } else {
                        AdQueue.getInstance().reset();
                        finishCallback();
                    }
                }
            });
        } else {
            new StringBuilder().append(StringDecoder.decode("", "")).append(adTypeConfig.getPayload().getUnitId());
            adTypeConfig.getPayload().attachSpace(activity, new AdCallbacks.AdDisplay() {
                @Override
                public void prepare() {

                }

                @Override
                public void show() {

                }

                @Override
                public void close() {
                    AdListBean adListBean = nextBean();
                    if (adListBean != null) {
                        new StringBuilder().append(StringDecoder.decode("", "")).append(AdQueue.getInstance().getIndex());
                        // The container is passed on from this branch too, because a following
                        // entry may be type 1 or 2 and need it.
                        fetchAndShow(activity, container, adListBean);
                    } else {
                        AdQueue.getInstance().reset();
                        finishCallback();
                    }
                }
            });
        }
    }

    /**
     * The AdTypeConfig that AdSlotLoader hands to the lambda goes to onSessionReady with the same
     * activity and container.
     */
    private void fetchAndShow(final Activity activity, final ViewGroup container, AdListBean adListBean) {
        AdSlotLoader.getInstance().load(activity, adListBean, (adTypeConfig) -> {
            this.onSessionReady(container, activity, adTypeConfig);
        });
    }

    public static AdLoader getInstance() {
        return sHolder.get();
    }

    /**
     * The same result callback is carried through every retry, so the caller hears only the final
     * outcome.
     */
    private void fetchAndLoad(final Activity activity, AdListBean adListBean, final BooleanCallback resultCallback) {
        AdSlotLoader.getInstance().load(activity, adListBean, (adTypeConfig) -> {
            this.loadAd(resultCallback, activity, adTypeConfig);
        });
    }

    private AdLoader() {}

    /**
     * An enabled config is shown. A disabled one is skipped in favour of the next entry, and when
     * none is left the flow finishes without resetting AdQueue; showAd's close path and
     * InternalAdActivity.onDestroy do reset it.
     */
    private void onSessionReady(ViewGroup viewGroup, Activity activity, AdTypeConfig adTypeConfig) {
        if (Boolean.TRUE.equals(adTypeConfig.getEnabled())) {
            StringDecoder.decode("", "");
            showAd(adTypeConfig, viewGroup, activity);
        } else {
            final AdListBean adListBean = nextBean();
            if (adListBean != null) {
                fetchAndShow(activity, viewGroup, adListBean);
            } else {
                StringDecoder.decode("", "");
                finishCallback();
            }
        }
    }

    // Moves on to the next ad of the placement, or returns null when none is left.
    private AdListBean nextBean() {
        // Example: with 3 entries at index 1, hasNext sees 2 < 3, advance moves to 2 and
        // beans.get(2) is returned; at index 2, 3 < 3 fails and null is returned with the index
        // left as it is.
        if (AdQueue.getInstance().hasNext()) {
            AdQueue.getInstance().advance();
            final int index = AdQueue.getInstance().getIndex();
            return beans.get(index);
        }
        return null;
    }

    /**
     * Only ad types 1 and 2 read from getAdType() count as container ads; any other value goes to
     * attachSpace.
     */
    public boolean showsInContainer(final AdTypeConfig adTypeConfig) {
        return adTypeConfig.getPayload().getAdType() == 2L
                || adTypeConfig.getPayload().getAdType() == 1L;
    }

    /**
     * The listener is stored first so that an unknown placement still completes it at once through
     * finishCallback. A second call before completion replaces the earlier listener, which then
     * never fires.
     */
    public void showPlacement(final Activity activity, final ViewGroup viewGroup, String placement, AdCallback listener) {
        callback = listener;
        final AdListBean adListBean = pickBean(placement);
        if (adListBean == null) {
            finishCallback();
            return;
        }
        fetchAndShow(activity, viewGroup, adListBean);
    }

    /**
     * An unknown placement reports false and also calls finishCallback, which fires any listener a
     * pending showPlacement left stored.
     */
    public void preload(final Activity activity, final String placement, final BooleanCallback resultCallback) {
        final AdListBean adListBean = pickBean(placement);
        if (adListBean == null) {
            if (resultCallback != null) {
                resultCallback.onResult(false);
            }
            finishCallback();
            return;
        }
        fetchAndLoad(activity, adListBean, resultCallback);
    }
}
