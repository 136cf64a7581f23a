// Stand-in for Umeng's common SDK configuration (com.umeng.commonsdk.UMConfigure): keeps the app key
// and channel, marks itself initialised, and hands out a device OAID kept in the app's preferences.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean isInit;

    private static boolean logEnabled;
    private static String appKey;
    private static String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
        isInit = true;
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        final String oaid = deviceId(context, "oaid");
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(oaid));
    }

    /** A random id made once per install and kept, as a device id is stable. */
    public static String deviceId(Context context, String name) {
        android.content.SharedPreferences prefs =
                context.getSharedPreferences("umeng_standin", Context.MODE_PRIVATE);
        String id = prefs.getString(name, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(name, id).apply();
        }
        return id;
    }
}
