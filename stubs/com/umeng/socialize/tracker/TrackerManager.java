// Stand-in for Umeng's tracker (com.umeng.socialize.tracker.TrackerManager): the UMID of this install.
package com.umeng.socialize.tracker;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class TrackerManager {
    public static String getUMID(Context context) {
        return UMConfigure.deviceId(context, "umid");
    }
}
