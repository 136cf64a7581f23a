/*
 * Sends named analytics events through Analytics, most with a map of attributes. Every event is
 * either bare or carries a request id. The out-request and out-click methods also attach the
 * device model, system version and app version name. Each method builds a fresh HashMap, so no
 * attributes carry over between calls. All key and event names come from StringDecoder.decode at
 * call time rather than from constants.
 */
package cmn.rcf.ffd.pl190.host668;

import android.content.Context;
import android.text.TextUtils;

import com.taltarex.box.setting.util.AppUtils;
import cmn.rcf.ffd.base_api_net.utils.GsonUtils;
import cmn.rcf.ffd.base_api_net.utils.MLog;
import app.common.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.analytics.Analytics;

public class UTJEventUtils {
    public static final String TAG = "";

    /**
     * Sends a bare event with no attribute map, unlike the methods below that go through
     * eventClick.
     */
    public static void eventActive() {
        Analytics.onEvent(StringDecoder.decode("",
                ""));
    }

    /**
     * Passes the caller's key straight through, so the caller owns the event naming.
     */
    public static void onEvent(String key)
    {
        Analytics.onEvent(key);
    }

    /**
     * Builds a one-entry map holding only the request id and reports it through eventClick.
     */
    public static void onEventAdRequest(String rid) {
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("",
                ""), rid);
        Analytics.eventClick(StringDecoder.decode("",
                ""), map);
    }

    /**
     * Builds the same one-entry map shape as onEventAdRequest: a single request id and no device
     * attributes.
     */
    public static void onEventAdShow(String rid) {
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("",
                ""), rid);
        Analytics.eventClick(StringDecoder.decode("",
                ""), map);
    }

    public static void outRequestSuccess(Context mContext,String rid) {
        // Logs at error level before building the map, so this entry appears even if a later step
        // throws.
        MLog.e(TAG, StringDecoder.decode("",
                ""));
        Map<String, Object> map = new HashMap<>();
        // The model and system version come from DeviceUtils, and the version name is read from
        // mContext on every call.
        map.put(StringDecoder.decode("",
                ""), DeviceUtils.getSystemModel());
        map.put(StringDecoder.decode("",
                ""), DeviceUtils.getSystemVersion());
        map.put(StringDecoder.decode("",
                ""), AppUtils.getVersionName(mContext));

        // the request id is only sent when present
        if (!TextUtils.isEmpty(rid))
        {
            map.put(StringDecoder.decode("",
                    ""), rid);
        }
        StringDecoder.decode("", "");
        new StringBuilder()
                .append(StringDecoder.decode("",
                "")).append(GsonUtils.toJson(map));
        Analytics.eventClick(StringDecoder.decode("",
                ""), map);
    }

    /**
     * Unlike outRequestSuccess, this always puts rid, so a null or empty id is still sent as an
     * attribute value.
     */
    public static void outRequest(Context mContext,String rid) {
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("",
                ""), DeviceUtils.getSystemModel());
        map.put(StringDecoder.decode("",
                ""), DeviceUtils.getSystemVersion());
        map.put(StringDecoder.decode("",
                ""), AppUtils.getVersionName(mContext));
        map.put(StringDecoder.decode("",
                ""), rid);
        StringDecoder.decode("", "");
        new StringBuilder()
                .append(StringDecoder.decode("",
                "")).append(GsonUtils.toJson(map));
        Analytics.eventClick(StringDecoder.decode("",
                ""), map);
    }

    /**
     * Uses the same four attributes as outRequest, so a change to that attribute set likely
     * belongs in each out-click method as well.
     */
    public static void onOutCloseClick(Context mContext, String rid) {
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("",
                ""), DeviceUtils.getSystemModel());
        map.put(StringDecoder.decode("",
                ""), DeviceUtils.getSystemVersion());
        map.put(StringDecoder.decode("",
                ""), AppUtils.getVersionName(mContext));
        map.put(StringDecoder.decode("",
                ""), rid);
        Analytics.eventClick(StringDecoder.decode("",
                ""), map);
    }

    /**
     * Also unconditionally includes rid, so events from this path always carry the key even when
     * no request id exists.
     */
    public static void onOutActiveClick(Context mContext, String rid) {
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("",
                ""), DeviceUtils.getSystemModel());
        map.put(StringDecoder.decode("",
                ""), DeviceUtils.getSystemVersion());
        map.put(StringDecoder.decode("",
                ""), AppUtils.getVersionName(mContext));
        map.put(StringDecoder.decode("",
                ""), rid);
        Analytics.eventClick(StringDecoder.decode("",
                ""), map);
    }

    /**
     * Differs from the other out-click methods only in the event name passed to eventClick.
     */
    public static void onOutPassiveClick(Context mContext, String rid) {
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("",
                ""), DeviceUtils.getSystemModel());
        map.put(StringDecoder.decode("",
                ""), DeviceUtils.getSystemVersion());
        map.put(StringDecoder.decode("",
                ""), AppUtils.getVersionName(mContext));
        map.put(StringDecoder.decode("",
                ""), rid);
        Analytics.eventClick(StringDecoder.decode("",
                ""), map);
    }
}
