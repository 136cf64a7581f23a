package com.taltarex.box.setting.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/** The settings store: one MMKV that reads and writes in place. */
public final class SPUtil {
    private static SPUtil instance;

    private SPUtil(Context context) {
        MMKV.initialize(context);
    }

    public static synchronized SPUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtil(context);
        }
        return instance;
    }

    public MMKV getStore() {
        return MMKV.defaultMMKV();
    }
}
