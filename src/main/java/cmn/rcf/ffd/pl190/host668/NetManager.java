/*
 * Sends JSON POSTs through one OkHttpClient held by a single shared instance. doAdPost joins
 * Settings.adReportUrl with the path, serializes the map with GsonUtils and hands the response or
 * failure to the caller's OkHttp callback.
 */
package cmn.rcf.ffd.pl190.host668;

import android.content.Context;

import java.util.Map;

import app.settings.Settings;
import cmn.rcf.ffd.base_api_net.utils.GsonUtils;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Posts the app's ad and page events, as JSON, to the ad-report service of the settings place. */
public class NetManager {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final NetManager INSTANCE = new NetManager();

    private final OkHttpClient client = new OkHttpClient();

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public void doAdPost(Context context, String path, Map<String, Object> params, Callback callback) {
        Request request = new Request.Builder()
                .url(Settings.adReportUrl + path)
                .post(RequestBody.create(GsonUtils.toJson(params), JSON))
                .build();
        // enqueue returns at once, and the callback runs on an OkHttp worker thread, not the main
        // thread.
        client.newCall(request).enqueue(callback);
    }
}
