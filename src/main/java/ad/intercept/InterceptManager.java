/*
 * Maps each placement tag to its AdListQueue through one shared instance, so that a queue being
 * replaced, removed or wiped has clearAll() called on it. register goes through unregister first,
 * and clear empties every queue before dropping all entries.
 */
package ad.intercept;

import android.text.TextUtils;

import app.common.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one AdListQueue per placement tag and clears a queue when it is replaced or removed.
 */
public class InterceptManager {
    
    private Map<String, AdListQueue> queues = new HashMap<>();
    
    private InterceptManager() {}
    
    /**
     * The JVM initialises Holder on the first getInstance call, which creates the one instance
     * without explicit locking.
     */
    private static class Holder {
        public static final InterceptManager INSTANCE = new InterceptManager();
    }
    
    public static InterceptManager getInstance() {
        return Holder.INSTANCE;
    }
    
    /**
     * An empty or null tag or a null queue is ignored. Registering the same queue object again
     * under its own tag clears that queue before putting it back.
     */
    public void register(String placementTag, AdListQueue adList) {
        new StringBuilder()
                .append(StringDecoder.decode("", "")).append(placementTag)
                .append(StringDecoder.decode("", "")).append(adList)
                .append(StringDecoder.decode("", ""));
        
        // Validate input
        if (TextUtils.isEmpty(placementTag) || adList == null) {
            return;
        }
        
        // Remove and clear any existing queue
        unregister(placementTag);
        
        // Register new queue
        queues.put(placementTag, adList);
    }
    
    /**
     * Each queue is cleared before the map is emptied, so no queue leaves the manager still
     * holding entries.
     */
    public void clear() {
        StringDecoder.decode("", "");
        
        for (AdListQueue adList : queues.values()) {
            adList.clearAll();
        }
        queues.clear();
    }
    
    /**
     * An empty tag is ignored, and an unknown tag removes and clears nothing.
     */
    public void unregister(String placementTag) {
        new StringBuilder()
                .append(StringDecoder.decode("", "")).append(placementTag)
                .append(StringDecoder.decode("", ""));
        
        if (TextUtils.isEmpty(placementTag)) {
            return;
        }
        
        AdListQueue adList = queues.remove(placementTag);
        if (adList != null) {
            adList.clearAll();
        }
    }
}
