// Stand-in for the CSJ (Pangle) ad SDK, "vk" edition (com.bykv.vk.openvk): init, start and the
// ad manager. Start answers on the main thread: success once init has been given a config.
package com.bykv.vk.openvk;

import android.content.Context;

import standin.AdStandIn;

public class TTVfSdk {
    private static Context appContext;
    private static TTVfConfig config;
    private static final TTVfManager MANAGER = new TTVfManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTVfConfig cfg) {
        appContext = context == null ? null : context.getApplicationContext();
        config = cfg;
    }

    public static void start(Callback callback) {
        final boolean ready = config != null && appContext != null;
        AdStandIn.onMain(() -> {
            if (callback == null) return;
            if (ready) {
                callback.success();
            } else {
                callback.fail(4000, "init has not been called");
            }
        });
    }

    public static TTVfManager getVfManager() {
        return MANAGER;
    }
}
