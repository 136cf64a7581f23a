// Stand-in for the xwuad ad SDK (com.xwuad.sdk.client): builds and sends an ad request; the answer
// comes on the main thread, as standin.AdStandIn is set.
package com.xwuad.sdk.client;

import android.app.Activity;

import com.xwuad.sdk.InterstitialAd;
import com.xwuad.sdk.OnEventListener;
import com.xwuad.sdk.SplashAd;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

public class PijAdLoader {

    public static Builder newBuilder(String posId) {
        return new Builder(posId);
    }

    public static class Builder {
        private final String posId;
        private Activity activity;
        private final Map<String, Object> options = new HashMap<>();

        Builder(String posId) {
            // The position id and the options are never read here, whereas the SDK sends them with
            // the request; every load gets the same AdStandIn answer.
            this.posId = posId;
        }

        public Builder attachContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder addOption(String key, Object value) {
            options.put(key, value);
            return this;
        }

        public void loadInterstitialAd(OnEventListener<InterstitialAd> listener) {
            AdStandIn.answer(() -> listener.onLoaded(new InterstitialAd(activity, listener)),
                    () -> listener.onLoadFailed(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG));
        }

        public void loadSplashAd(OnEventListener<SplashAd> listener) {
            AdStandIn.answer(() -> listener.onLoaded(new SplashAd(listener)),
                    () -> listener.onLoadFailed(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG));
        }
    }
}
