package app.ad.adpool;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import ad.mediation.MediationFullVideoAdapter;
import ad.mediation.PangleDrawFeedAdapter;
import ad.mediation.RdVideoAdapter;
import ad.mediation.SplashAdMediation;
import cmn.rcf.ffu.pl190.host668.BaseAdSlot;

/** Keeps one ad slot per kind and GroMore id, the id being the slot's unit id. */
public class AdPoolManager {
    private static final AdPoolManager INSTANCE = new AdPoolManager();

    private final Map<String, BaseAdSlot> slots = new HashMap<>();

    public static AdPoolManager getInstance() {
        return INSTANCE;
    }

    /** Splash ads. */
    public BaseAdSlot getSplashSlot(String gmId) {
        return slot("splash", gmId, SplashAdMediation::new);
    }

    /** Interstitial and full-screen video ads. */
    public BaseAdSlot getFullVideoSlot(String gmId) {
        return slot("full", gmId, MediationFullVideoAdapter::new);
    }

    /** Reward video ads. */
    public BaseAdSlot getRewardVideoSlot(String gmId) {
        return slot("reward", gmId, RdVideoAdapter::new);
    }

    /** Draw feed ads. */
    public BaseAdSlot getDrawFeedSlot(String gmId) {
        return slot("feed", gmId, PangleDrawFeedAdapter::new);
    }

    private synchronized BaseAdSlot slot(String kind, String gmId, Function<String, BaseAdSlot> create) {
        String key = kind + ':' + gmId;
        BaseAdSlot slot = slots.get(key);
        if (slot == null) {
            slot = create.apply(gmId);
            slots.put(key, slot);
        }
        return slot;
    }
}
