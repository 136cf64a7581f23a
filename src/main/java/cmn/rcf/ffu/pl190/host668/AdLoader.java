/*
 * Singleton entry point that turns a placement key into an AdListBean through JWAdConfig. It
 * checks the bean against the current ad mode and passes valid beans to the AdHost singleton to
 * load. preload does the same with no listener, and showBean skips the key lookup. An invalid bean
 * or a null context is dropped silently, and no listener is called.
 */
package cmn.rcf.ffu.pl190.host668;

import android.content.Context;
import android.text.TextUtils;

import app.util.SingletonHolder;
import cmn.rcf.ffd.base_api_net.base_api_bean.AdListBean;
import cmn.rcf.ffu.ad.adconfig.JWAdConfig;

public class AdLoader {
    /**
     * SingletonHolder calls create to build the single private instance on first get.
     */
    private static SingletonHolder<AdLoader> instanceHolder = new SingletonHolder<AdLoader>()
    {
        @Override
        protected AdLoader create() {
            return new AdLoader();
        }
    };

    //单例版本
    public static AdLoader getInstance()
    {
        return instanceHolder.get();
    }

    private AdLoader()
    {
    }



    /**
     * 加载新广告
     */
    public void load(Context context, String placementKey, AdLoadListener listener)
    {
        AdListBean placement = JWAdConfig.getInstance().getBean(placementKey);
        if (isBeanValid(placement))
        {
            // With a null context nothing loads, and the listener is never told.
            if (context != null)
                AdHost.getInstance()
                        .load(context, placement, listener);
        }
    }

    /**
     * 加载新广告
     */
    public void preload(Context context, String placementKey) {
        AdListBean placement = JWAdConfig.getInstance().getBean(placementKey);
        if (isBeanValid(placement)) {
            // A null listener loads the ad ahead of time with nobody waiting for its result.
            if (context != null)
                AdHost.getInstance()
                        .load(context, placement,null);
        }
    }



    /**
     * 判断广告是否有效
     */
    public boolean isBeanValid(AdListBean placement)
    {
       // A missing bean is never valid, whatever the mode.
       if (placement==null)
        return false;

        // Each mode needs its own ids: TOPON needs placementId, GM needs gmId, and ALL needs both.
        // For example, in ALL mode a bean with a placementId but an empty gmId returns false.
        if (JWAdConfig.getInstance().getMode() == JWAdConfig.AdMode.TOPON)
        {
            return !TextUtils.isEmpty(placement.getPlacementId());
        }
        else if (JWAdConfig.getInstance().getMode() == JWAdConfig.AdMode.GM)
        {
            return !TextUtils.isEmpty(placement.getGmId());
        }
        else if (JWAdConfig.getInstance().getMode() == JWAdConfig.AdMode.ALL)
        {
            if (!TextUtils.isEmpty(placement.getPlacementId())&&!TextUtils.isEmpty(placement.getGmId()))
                return true;
            else
                return false;
        }
        // Any other mode value accepts the bean without checking ids.
        return true;
    }

    public  void show(Context context, String placementKey, AdCallbacks.AdReportListener listener)
    {
        AdListBean placement = JWAdConfig.getInstance().getBean(placementKey);
        isBeanValid(placement);
    }
    public  void showBean(Context context, AdListBean placement, AdLoadListener listener)
    {
        // Same path as load, but takes a bean the caller already has instead of a key.
        if (isBeanValid(placement))
        {
            if (context != null)
                AdHost.getInstance()
                        .load(context, placement, listener);
        }
    }



}
