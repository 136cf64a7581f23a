/*
 * Checks runtime permissions for an Activity and batches the ones still denied into a single
 * system request, grouped by feature. Each request method builds a list, adding a permission only
 * when it is not yet granted and the persisted MMKV flag for its round (first, second or third) is
 * still unset. An empty list returns true at once. Otherwise the list goes to
 * ActivityCompat.requestPermissions with one of the request codes, and the method returns false.
 * The caller then gets the outcome in onRequestPermissionsResult under that code, and the mark
 * methods set the flags so later calls stop adding those permissions.
 */
package app.cyveto.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.common.StringDecoder;

public class PermissionUtils {

    /**
     * These codes let onRequestPermissionsResult tell which batch finished;
     * requestExtendedPermissions and requestBasicPermissions both use 9, so their results cannot
     * be told apart by code alone.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 9;
    public static final int REQUEST_CODE_STORAGE = 10;
    public static final int REQUEST_CODE_LOCATION = 11;

    private static final String DEFAULT_KEY = StringDecoder.decode("", "");

    /**
     * Returns true at the first entry that is not granted, so later entries are not checked; an
     * empty array yields false.
     */
    public static boolean anyPermissionDenied(Activity activity, String[] permission) {
        for (String s : permission) {
            if (ContextCompat.checkSelfPermission(activity, s) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks a single fixed permission through isPermissionDenied.
     */
    public static boolean isOnePermissionDenied(Activity activity) {
        return isPermissionDenied(activity, StringDecoder.decode("", ""));
    }


    public static boolean requestLocationPermissions(Activity activity) {
        List<String> list = new ArrayList<>();
        // The flag is read from MMKV on each check; once markFirstRequestDone has run, none of
        // these four entries are added even if they are still denied.
        if (!isFirstRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
            list.add(StringDecoder.decode("", ""));
        }
        if (!isFirstRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
            list.add(StringDecoder.decode("", ""));
        }
        if (!isFirstRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
            list.add(StringDecoder.decode("", ""));
        }
        if (!isFirstRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
            list.add(StringDecoder.decode("", ""));
        }
        new StringBuilder().append(StringDecoder.decode("" , "")).append(list.size());
        // An empty list means every entry is either granted or already covered by its flag, so no
        // dialog is shown.
        if (list.size() == 0) {
            return true;
        } else {
            // False tells the caller a dialog is pending; the answer arrives asynchronously under
            // request code 11.
            ActivityCompat.requestPermissions(activity, list.toArray(new String[list.size()]), REQUEST_CODE_LOCATION);
            return false;
        }
    }

    /**
     * Defaults to false when the key was never written, so a fresh install asks for every
     * first-round permission.
     */
    public static boolean isFirstRequestDone() {
        return MMKV.defaultMMKV().decodeBool(StringDecoder.decode("", ""), false);
    }

    /**
     * Stored in the default MMKV instance, so the flag survives restarts; nothing here clears it.
     */
    public static void markFirstRequestDone() {
        MMKV.defaultMMKV().encode(StringDecoder.decode("", ""), true);
    }

    public static boolean isSecondRequestDone() {
        return MMKV.defaultMMKV().decodeBool(StringDecoder.decode("", ""), false);
    }

    public static void markSecondRequestDone() {
        MMKV.defaultMMKV().encode(StringDecoder.decode("",""), true);
    }

    public static boolean isThirdRequestDone() {
        return MMKV.defaultMMKV().decodeBool(StringDecoder.decode("",""), false);
    }

    public static void markThirdRequestDone() {
        MMKV.defaultMMKV().encode(StringDecoder.decode("",""), true);
    }

    /**
     * Any status other than PERMISSION_GRANTED counts as denied.
     */
    public static boolean isPermissionDenied(Activity activity , String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Combines first-round and third-round entries with one second-round entry, so all three flags
     * affect what this method asks for.
     */
    public static boolean requestExtendedPermissions(Activity activity) {
        List<String> list = new ArrayList<>();
        if (!isFirstRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
            list.add(StringDecoder.decode("", ""));
        }
        if (!isFirstRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
            list.add(StringDecoder.decode("", ""));
        }
        if (!isFirstRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
            list.add(StringDecoder.decode("", ""));
        }
        if (!isFirstRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
            list.add(StringDecoder.decode("", ""));
        }
        if (!isThirdRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
            list.add(StringDecoder.decode("", ""));
        }
        if (!isThirdRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
            list.add(StringDecoder.decode("", ""));
        }
        // Only below Android 10 (API 29); on Q and later this entry is never requested, whatever
        // the second-round flag says.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!isSecondRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
                list.add(StringDecoder.decode("", ""));
            }
        }
        new StringBuilder().append(StringDecoder.decode("" , "")).append(list.size());
        if (list.size() == 0) {
            return true;
        } else {
            ActivityCompat.requestPermissions(activity, list.toArray(new String[list.size()]), REQUEST_CODE_PERMISSIONS);
            return false;
        }
    }

    /**
     * Depends only on the third-round flag, so markThirdRequestDone also stops
     * requestExtendedPermissions from adding its two third-round entries.
     */
    public static boolean requestStoragePermissions(Activity activity) {
        List<String> list = new ArrayList<>();
        if (!isThirdRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
            list.add(StringDecoder.decode("", ""));
        }
        if (!isThirdRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
            list.add(StringDecoder.decode("", ""));
        }
        new StringBuilder().append(StringDecoder.decode("" , "")).append(list.size());
        if (list.size() == 0) {
            return true;
        } else {
            ActivityCompat.requestPermissions(activity, list.toArray(new String[list.size()]), REQUEST_CODE_STORAGE);
            return false;
        }
    }

    /**
     * Example: on a fresh install with all four denied, the list holds four entries and the method
     * returns false; after markFirstRequestDone, with the same denials, only the second-round
     * entry remains.
     */
    public static boolean requestBasicPermissions(Activity activity) {
        List<String> list = new ArrayList<>();
        if (!isFirstRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
            list.add(StringDecoder.decode("", ""));
        }
        if (!isFirstRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
            list.add(StringDecoder.decode("", ""));
        }
        if (!isFirstRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
            list.add(StringDecoder.decode("", ""));
        }
        if (!isSecondRequestDone() && isPermissionDenied(activity,  StringDecoder.decode("", ""))) {
            list.add(StringDecoder.decode("", ""));
        }
        new StringBuilder().append(StringDecoder.decode("" , "")).append(list.size());
        if (list.size() == 0) {
            return true;
        } else {
            ActivityCompat.requestPermissions(activity, list.toArray(new String[list.size()]), REQUEST_CODE_PERMISSIONS);
            return false;
        }
    }

    /**
     * Checks another single fixed permission through isPermissionDenied.
     */
    public static boolean isOtherPermissionDenied(Activity activity) {
        return isPermissionDenied(activity, StringDecoder.decode("", ""));
    }
}
