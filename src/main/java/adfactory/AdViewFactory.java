package adfactory;

import android.app.Activity;
import android.view.ViewGroup;

import ad.base.AbstractAdListener;
import app.ad.adpool.AdPoolManager;
import app.ad.master.scope.AdSlotInfo;
import cmn.rcf.ffd.base_api_net.base_api_bean.AdListBean;
import cmn.rcf.ffu.pl190.host668.BaseAdSlot;
import sdk.ad.adview.AdViewLoader;
import sdk.ad.adview.AdViewPresenter;

/** Makes the view of one ad of a placement and starts showing it in the scope. */
public class AdViewFactory {

    /**
     * Shows the bean's ad in the scope's container, or full screen when the scope has none, and
     * returns its loader; null when no ad slot takes the bean's type.
     */
    public static AdViewLoader showAd(AdSlotInfo scope, AdListBean bean, AbstractAdListener listener) {
        BaseAdSlot slot = slotFor(bean);
        if (slot == null) {
            return null;
        }
        AdViewLoader loader = new AdViewPresenter(slot);
        Activity activity = scope.getActivity() == null ? null : scope.getActivity().get();
        ViewGroup container = scope.getContainer() == null ? null : scope.getContainer().get();
        if (container == null) {
            loader.showAdNoContainer(bean, activity, listener);
        } else {
            loader.showAd(bean, container, activity, listener);
        }
        return loader;
    }

    // The bean's type is the ad type of its slot (BaseAdSlot.getAdType).
    private static BaseAdSlot slotFor(AdListBean bean) {
        AdPoolManager pool = AdPoolManager.getInstance();
        switch (String.valueOf(bean.getType())) {
            case "1":
                return pool.getDrawFeedSlot(bean.getGmId());
            case "2":
                return pool.getSplashSlot(bean.getGmId());
            case "3":
                return pool.getFullVideoSlot(bean.getGmId());
            case "4":
                return pool.getRewardVideoSlot(bean.getGmId());
            default:
                return null;
        }
    }
}
