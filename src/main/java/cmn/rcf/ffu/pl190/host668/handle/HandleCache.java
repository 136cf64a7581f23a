package cmn.rcf.ffu.pl190.host668.handle;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class HandleCache {
    private Map<String, AdPlacementQueue> callbacks = new HashMap<>();

    private static class Holder {
        public final static HandleCache INSTANCE = new HandleCache();
    }

    public static HandleCache getInstance() {
        return Holder.INSTANCE;
    }

    public void register(String unique, AdPlacementQueue callback) {
        if (TextUtils.isEmpty(unique) || callback == null)
            return;

        unregister(unique);
        callbacks.put(unique, callback);
    }

    public void clear() {
        for (AdPlacementQueue callback : callbacks.values()) {
            callback.release();
        }
        callbacks.clear();
    }

    public void unregister(String unique) {
        if (TextUtils.isEmpty(unique))
            return;

        AdPlacementQueue callback = callbacks.remove(unique);
        if (callback != null) {
            callback.release();
        }
    }
}
