/*
 * Declares the operations an ad view presenter offers: showing an ad with or without a container,
 * setting its slot host, and releasing it.
 */
package sdk.ad.adview;

import android.app.Activity;
import android.view.ViewGroup;

import ad.base.AbstractAdListener;
import cmn.rcf.ffd.base_api_net.base_api_bean.AdListBean;
import cmn.rcf.ffu.pl190.host668.BaseAdSlot;

public interface AdViewLoader {
    void showAd(AdListBean adList, ViewGroup container, Activity activity, AbstractAdListener listener);

    void release();
    void showAdNoContainer(AdListBean adList, Activity activity, AbstractAdListener listener);

    void setHost(BaseAdSlot host);
}
