package cmn.rcf.ffu.ad.adconfig;

import android.text.TextUtils;

import java.util.List;

import cmn.rcf.ffd.base_api_net.base_api_bean.AdListBean;
import cmn.rcf.ffd.base_api_net.base_api_bean.PlacementBean;

/**
 * The ad placements the launch config delivers, looked up by placement name or by an ad's key.
 */
public class JWAdConfig {

    /** Which ids an ad needs: TopOn placement ids, GroMore (GM) ids, or both. */
    public enum AdMode {TOPON, GM, ALL}

    private static final JWAdConfig INSTANCE = new JWAdConfig();

    private volatile List<PlacementBean> adList;
    private AdMode mode = AdMode.GM;

    public static JWAdConfig getInstance() {
        return INSTANCE;
    }

    public List<PlacementBean> getAdList() {
        return adList;
    }

    /** Takes the placements of a newly read launch config. */
    public void setAdList(List<PlacementBean> adList) {
        this.adList = adList;
    }

    public AdMode getMode() {
        return mode;
    }

    public PlacementBean getPlacement(String name) {
        List<PlacementBean> list = adList;
        if (list == null || TextUtils.isEmpty(name)) {
            return null;
        }
        for (PlacementBean placement : list) {
            if (name.equals(placement.name)) {
                return placement;
            }
        }
        return null;
    }

    /** The ad whose key is the given one, in whichever placement it stands. */
    public AdListBean getBean(String key) {
        List<PlacementBean> list = adList;
        if (list == null || TextUtils.isEmpty(key)) {
            return null;
        }
        for (PlacementBean placement : list) {
            if (placement.adListBeans == null) {
                continue;
            }
            for (AdListBean bean : placement.adListBeans) {
                if (key.equals(bean.getKey())) {
                    return bean;
                }
            }
        }
        return null;
    }
}
