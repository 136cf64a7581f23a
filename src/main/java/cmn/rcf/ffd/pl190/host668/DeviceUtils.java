/*
 * Supplies device facts: an id generated once per install and kept in the default MMKV store, an
 * OAID held in memory after someone sets it, the build model and release, the Android ID, the
 * IMEI, and the web user agent. The install id is never null. The OAID, Android ID and IMEI
 * getters return "" in place of null, and the IMEI and user-agent getters catch runtime failures.
 */
package cmn.rcf.ffd.pl190.host668;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import com.tencent.mmkv.MMKV;

import java.util.UUID;

/** Device facts sent with requests and events: ids, model, system version, web user agent. */
public class DeviceUtils {
    private static final String KEY_UUID = "device_uuid";
    /**
     * Declared volatile so that a value stored by setOaId on one thread is seen by readers on
     * other threads. It holds "" until it is set.
     */
    private static volatile String oaId = "";

    /** An id made once for this install and kept. */
    public static synchronized String getUUId() {
        // MMKV must be initialized before the first call. The method is synchronized, so two first
        // callers cannot both see no id and store different UUIDs.
        MMKV kv = MMKV.defaultMMKV();
        String id = kv.decodeString(KEY_UUID, null);
        // Only the first call on a fresh install reaches this branch. Every later call returns the
        // stored string.
        if (id == null) {
            id = UUID.randomUUID().toString();
            kv.encode(KEY_UUID, id);
        }
        return id;
    }

    public static String getOaId() {
        return oaId;
    }

    public static void setOaId(String id) {
        oaId = id == null ? "" : id;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // Settings.Secure.getString can return null, for example when no value is stored, so null
        // is mapped to "".
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The IMEI where the system still hands it out (before Android 10, with the permission), else "". */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId throws SecurityException when the permission is absent, and it throws
            // for ordinary apps on Android 10 and later. The catch below turns both cases into "".
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getWebUA() {
        try {
            return WebSettings.getDefaultUserAgent(StrongContext.getApplication());
        } catch (RuntimeException e) {
            // Used when WebView cannot give a user agent. The http.agent system property is tried
            // instead, and "" is returned if it is unset.
            return System.getProperty("http.agent", "");
        }
    }
}
