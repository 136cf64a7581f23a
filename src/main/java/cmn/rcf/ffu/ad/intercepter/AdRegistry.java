/*
 * Keeps one shared map from tag to AdPlacementQueue, created lazily through a holder class. Each
 * queue is released when it is replaced, unregistered, or cleared by releaseAll.
 */
package cmn.rcf.ffu.ad.intercepter;

import android.text.TextUtils;

import cmn.rcf.ffu.pl190.host668.handle.AdPlacementQueue;

import app.common.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class AdRegistry {

    private Map<String, AdPlacementQueue> handlers = new HashMap<>();

    private static class Holder {

        /**
         * Built when getInstance first loads Holder, so class initialization creates the instance
         * once.
         */
        public static final AdRegistry INSTANCE = new AdRegistry();
    }

    static public AdRegistry getInstance() {
        return Holder.INSTANCE;
    }


    private AdRegistry() {

    }

    /**
     * 按 tag 注册广告处理器，同一 tag 已有的处理器会先被释放
     */
    public void register(String tag, AdPlacementQueue adHandles) {
        new StringBuilder()
                .append(StringDecoder.decode("", "")).append(tag)
                .append(StringDecoder.decode("", "")).append(adHandles)
                .append(StringDecoder.decode("", ""));
        // A null or empty tag, or a null queue, is ignored without error.
        if (!TextUtils.isEmpty(tag) && adHandles != null) {
            // Releases any queue already stored under this tag first; registering the same queue
            // again releases it and then stores it.
            unregister(tag);
            handlers.put(tag, adHandles);
        }
    }

    /**
     * 释放所有广告
     */
    public void releaseAll() {
        StringDecoder.decode("", "");
        // Every queue is released before the map is emptied.
        for (AdPlacementQueue handle : handlers.values()) {
            handle.release();
        }
        handlers.clear();
    }

    public void unregister(String tag) {
        new StringBuilder()
                .append(StringDecoder.decode("", "")).append(tag)
                .append(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        AdPlacementQueue adPlacementQueue = handlers.remove(tag);
        if (adPlacementQueue != null) {
            adPlacementQueue.release();
        }
    }
}
