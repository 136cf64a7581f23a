// Stand-in for the Octopus ad SDK (com.octopus.ad): initialisation and its settings.
package com.octopus.ad;

import android.content.Context;

public class Octopus {
    private static Context appContext;
    private static String appId;
    private static boolean downloadDirect = true;

    public static void init(Context context, String id) {
        appContext = context.getApplicationContext();
        appId = id;
    }

    public static String getSdkVersion() {
        return "standin-1.0";
    }

    public static void setIsDownloadDirect(boolean direct) {
        downloadDirect = direct;
    }
}
