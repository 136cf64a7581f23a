/*
 * Reports ad lifecycle events (request, fill, show, click, close and failed request) to a remote
 * endpoint and to an analytics library. Each public reporting method fills a fresh map with an
 * event-type constant, the network firm id, the region and, when given, a JSON copy of the ad
 * info, then hands it to doReq. Most of these methods first check their own GlobalConfig switch.
 * doReq posts the map through the shared NetManager and, when a reply arrives, reads the body and
 * records it as an analytics event on the UI thread.
 */
package cmn.rcf.ffd.ad_tj;

import android.text.TextUtils;

import app.util.LogUtil;

import cmn.rcf.ffd.base_api_net.base_api_bean.NATAdInfo;
import cmn.rcf.ffd.base_api_net.utils.GsonUtils;
import app.common.StringDecoder;
import cmn.rcf.ffd.pl190.host668.GlobalConfig;
import cmn.rcf.ffd.pl190.host668.HandleUtils;
import cmn.rcf.ffd.pl190.host668.NetManager;
import cmn.rcf.ffd.pl190.host668.StrongContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.analytics.Analytics;

public class ADTJ {

    private static final String TAG = StringDecoder.decode("", "");
    private static final String AD_REQUEST = StringDecoder.decode("", "");
    private static final String AD_FULL = StringDecoder.decode("", "");
    private static final String AD_SHOW = StringDecoder.decode("", "");
    private static final String AD_CLOSE = StringDecoder.decode("", "");
    private static final String AD_CLICK = StringDecoder.decode("", "");
    private static final String AD_REQUEST_FAILED = StringDecoder.decode("", "");
    private static final String AD_DOUYIN = StringDecoder.decode("", "");
    /**
     * One shared instance serves every doReq call; because the field is public and static, any
     * replacement assigned to it is used by all later posts.
     */
    public static NetManager netManager = NetManager.getInstance();


    public static void callDouYinClick(String text, String region) {
        if (!GlobalConfig.logDouyin)
            return;

        // The map is built but not sent
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), AD_DOUYIN);
        map.put(StringDecoder.decode("", ""), region);
        map.put(StringDecoder.decode("", ""), text);

    }


    /**
     * Logs the whole map, then posts it asynchronously, so the call returns at once and callers
     * get neither the reply nor any error back; the callbacks run later on the HTTP client's
     * thread.
     */
    private static void doReq(String networkFirmId, Map<String, Object> map) {
        LogUtil.logLong(TAG, StringDecoder.decode("", "") + map.toString());
        netManager.doAdPost(StrongContext.getApplication(), StringDecoder.decode("", ""), map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The log message is built but not written
                StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the UI thread, and kept in a final local so the
                // Runnable can use it; an OkHttp body can be read only once, so it must not be
                // read a second time.
                final String string = response.body().string();
                StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(string);
                // Analytics recording is moved onto the UI thread, and the catch keeps an
                // exception thrown by the analytics library from escaping the Runnable and
                // bringing down that thread.
                HandleUtils.runUI(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put(StringDecoder.decode("", ""), string);
                            Analytics.onEventObject(StringDecoder.decode("", ""), map);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    /**
     * Sends a click report only when GlobalConfig.logClick is set; unlike the request, fill and
     * show reports it carries no timestamp, and a null info simply leaves the JSON entry out.
     */
    public static void onAdClick(String region, String networkFirmId, NATAdInfo info) {
        if (!GlobalConfig.logClick)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), AD_CLICK);
        map.put(StringDecoder.decode("", ""), networkFirmId);
        map.put(StringDecoder.decode("", ""), region);
        if (info != null)
            map.put(StringDecoder.decode("", ""), GsonUtils.toJson(info));
        doReq(networkFirmId, map);
    }

    public static void onAdClose(String region, String networkFirmId, NATAdInfo info) {
        if (!GlobalConfig.logClose)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), AD_CLOSE);
        map.put(StringDecoder.decode("", ""), networkFirmId);
        map.put(StringDecoder.decode("", ""), region);
        if (info != null)
            map.put(StringDecoder.decode("", ""), GsonUtils.toJson(info));
        doReq(networkFirmId, map);
    }

    /**
     * Failure reports take the AdInfo bean rather than NATAdInfo, so any code, message and ids set
     * on it travel as JSON.
     */
    public static void onAdFail(String region, String networkFirmId, AdInfo adInfo) {
        if (!GlobalConfig.logRequestFailed) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), AD_REQUEST_FAILED);
        map.put(StringDecoder.decode("", ""), networkFirmId);
        map.put(StringDecoder.decode("", ""), region);
        if (adInfo != null)
            map.put(StringDecoder.decode("", ""), GsonUtils.toJson(adInfo));
        doReq(networkFirmId, map);
    }

    /**
     * The send time goes in as a decimal string of epoch milliseconds, for example 1234567 becomes
     * "1234567".
     */
    public static void onAdFull(String region, String networkFirmId, AdInfo adInfo) {
        if (!GlobalConfig.logFull)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), AD_FULL);
        map.put(StringDecoder.decode("", ""), networkFirmId);
        map.put(StringDecoder.decode("", ""), region);
        map.put(StringDecoder.decode("", ""), System.currentTimeMillis() + "");

        if (adInfo != null)
            map.put(StringDecoder.decode("", ""), GsonUtils.toJson(adInfo));
        doReq(networkFirmId, map);
    }

    /**
     * The analytics request count comes before the logRequest check, so it is recorded even when
     * the network report is switched off; it is skipped for a null or empty firm id, since
     * TextUtils.isEmpty is true for both.
     */
    public static void onAdReq(String region, String networkFirmId, AdInfo adInfo) {
        if (!TextUtils.isEmpty(networkFirmId)) {
            try {
                Analytics.onEventAdRequest(networkFirmId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!GlobalConfig.logRequest)
            return;

        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), AD_REQUEST);
        map.put(StringDecoder.decode("", ""), networkFirmId);
        map.put(StringDecoder.decode("", ""), region);
        map.put(StringDecoder.decode("", ""), System.currentTimeMillis() + "");

        if (adInfo != null)
            map.put(StringDecoder.decode("", ""), GsonUtils.toJson(adInfo));
        doReq(networkFirmId, map);
    }


    /**
     * Unlike the other reports, this one has no GlobalConfig switch, so every show is posted; the
     * network placement id fills the firm-id slot and the placement id fills the region slot.
     */
    public static void onAdShow(String ad_plcid, String ad_network_plcid, NATAdInfo info) {


        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), AD_SHOW);
        map.put(StringDecoder.decode("", ""), ad_network_plcid);
        map.put(StringDecoder.decode("", ""), ad_plcid);
        map.put(StringDecoder.decode("", ""), System.currentTimeMillis() + "");

        if (info != null)
            map.put(StringDecoder.decode("", ""), GsonUtils.toJson(info));
        doReq(ad_network_plcid, map);


        // The analytics show count runs after the post is queued and is skipped for a null or
        // empty network placement id.
        if (!TextUtils.isEmpty(ad_network_plcid)) {
            try {
                Analytics.onEventAdShow(ad_network_plcid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
