package cmn.rcf.ffq.homekey.b.wifimaster.lanch;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.settings.Settings;
import cmn.rcf.ffd.base_api_net.base_api_bean.PlacementBean;
import cmn.rcf.ffd.pl190.host668.HandleUtils;
import cmn.rcf.ffu.ad.adconfig.JWAdConfig;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The launch config: asks the launch-config service (Settings.launchConfigUrl) which mode the app
 * starts in for the given reason, and takes the ad placements it hands out. Mode B opens the ad main
 * page, mode C shows ads before the normal main page, any other mode resets both flags.
 */
public class LaunchHelper {
    public static final String MODE_B = "B";
    public static final String MODE_C = "C";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .callTimeout(5, TimeUnit.SECONDS).build();

    private static volatile boolean flagB;
    private static volatile boolean flagC;

    /** Told on the main thread which mode the config gave, or onFinish when no config came. */
    public interface Callback {
        void onShowB();

        void onShowC();

        void onReset();

        void onFinish();
    }

    /** The service's answer. */
    static class Config {
        String mode;
        List<PlacementBean> placements;
    }

    public static boolean isFlagB() {
        return flagB;
    }

    public static boolean isFlagC() {
        return flagC;
    }

    public void loadConfig(String reason, Callback callback) {
        HttpUrl url = HttpUrl.get(Settings.launchConfigUrl).newBuilder()
                .addQueryParameter("reason", reason).build();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                HandleUtils.runUI(callback::onFinish);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                Config config = null;
                try (Response r = response) {
                    if (r.isSuccessful() && r.body() != null) {
                        config = new Gson().fromJson(r.body().string(), Config.class);
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
                final Config answer = config;
                HandleUtils.runUI(() -> apply(answer, callback));
            }
        });
    }

    private static void apply(Config config, Callback callback) {
        if (config == null) {
            callback.onFinish();
            return;
        }
        flagB = MODE_B.equals(config.mode);
        flagC = MODE_C.equals(config.mode);
        JWAdConfig.getInstance().setAdList(config.placements);
        if (flagB) {
            callback.onShowB();
        } else if (flagC) {
            callback.onShowC();
        } else {
            callback.onReset();
        }
    }
}
