/*
 * Keeps one AdPlacementQueue per non-empty key and releases each queue it drops, whether replaced,
 * unregistered or cleared.
 */
package cmn.rcf.ffu.pl190.host668.handle;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class HandleCache {
    private Map<String, AdPlacementQueue> queues = new HashMap<>();

    /**
     * Holder defers creating the instance until getInstance first runs, and JVM class
     * initialization creates it once.
     */
    private static class Holder {
        public final static HandleCache INSTANCE = new HandleCache();
    }

    public static HandleCache getInstance() {
        return Holder.INSTANCE;
    }

    public void register(String unique, AdPlacementQueue queue) {
        if (TextUtils.isEmpty(unique) || queue == null)
            return;

        // Releases any queue already under this key before storing the new one, so a replaced
        // queue is released, not just overwritten.
        unregister(unique);
        queues.put(unique, queue);
    }

    public void clear() {
        for (AdPlacementQueue queue : queues.values()) {
            queue.release();
        }
        queues.clear();
    }

    public void unregister(String unique) {
        if (TextUtils.isEmpty(unique))
            return;

        AdPlacementQueue queue = queues.remove(unique);
        if (queue != null) {
            queue.release();
        }
    }
}
