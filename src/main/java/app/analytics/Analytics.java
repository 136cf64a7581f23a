/*
 * Static helpers that forward analytics events to the Umeng MobclickAgent, always passing the
 * Application stored by UmengSdk.preInit, so preInit has to run before any event is sent. Ad show
 * and ad request events wrap the given type in a one-entry map and go through onEventObject.
 */
package app.analytics;

import android.text.TextUtils;

import cmn.rcf.ffd.base_api_net.BasicParamsTools;
import app.common.StringDecoder;
import cmn.rcf.ffd.pl190.host668.DeviceUtils;
import cmn.rcf.ffd.pl190.host668.GlobalConfig;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Analytics {
    /**
     * Null or empty IDs are dropped here, while the label and map variants pass their IDs through
     * unchecked.
     */
    public static void onEvent(String eventID) {
        if(!TextUtils.isEmpty(eventID)){
            MobclickAgent.onEvent(UmengSdk.application, eventID);
        }
    }

    public static void onEventAdShow(String type){
        Map<String, Object> map = new HashMap();
        map.put(StringDecoder.decode("",""), type);
        onEventObject(StringDecoder.decode("",""), map);
    }

    public static void onEventAdRequest(String type){
        Map<String, Object> map = new HashMap();
        map.put(StringDecoder.decode("",""), type);
        onEventObject(StringDecoder.decode("",""), map);
    }

    public static void onEventWithLabel(String eventID,String labelID){
        MobclickAgent.onEvent(UmengSdk.application, eventID, labelID);
    }

    public static void onEventObject(String eventID,Map<String,Object> map){
        MobclickAgent.onEventObject(UmengSdk.application, eventID, map);
    }

    /**
     * Plain alias of onEventObject with no extra handling.
     */
    public static void eventClick(String eventID, Map<String, Object> map) {
        onEventObject(eventID, map);
    }

    public static void sendEncodedParams(String paramsAes) {
        String a = StringDecoder.decode("","");
        String c = StringDecoder.decode("","") + paramsAes + StringDecoder.decode("","");

        // The TreeMap keeps the three entries ordered by key before they are handed to
        // BasicParamsTools.encode.
        Map<String, Object> ps = new TreeMap<>();
        ps.put(StringDecoder.decode("",""), paramsAes);
        ps.put(StringDecoder.decode("",""), GlobalConfig.CHANNEL);
        ps.put(StringDecoder.decode("",""), DeviceUtils.getUUId());

        BasicParamsTools.encode(ps);
    }
}
