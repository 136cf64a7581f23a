// Stand-in for the xwuad ad SDK (com.xwuad.sdk.client): initialisation.
package com.xwuad.sdk.client;

import android.content.Context;

public class PijSDK {
    private static Context appContext;
    private static PijConfig config;

    public static void init(Context context, PijConfig cfg) {
        appContext = context.getApplicationContext();
        config = cfg;
    }

    /**
     * A fixed 1 here, not the SDK's own version code.
     */
    public static int getSDKVersionCode() {
        return 1;
    }
}
