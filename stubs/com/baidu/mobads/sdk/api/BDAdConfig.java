// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): the SDK configuration and its init, which
// succeeds once an app sid is given.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import standin.AdStandIn;

public class BDAdConfig {
    private final Context context;
    private final String appsid;
    private final boolean debug;
    private final BDAdInitListener listener;

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private BDAdConfig(Builder b, Context context) {
        this.context = context;
        appsid = b.appsid;
        debug = b.debug;
        listener = b.listener;
    }

    public void init() {
        // This stub reports success for any non-empty app sid, on the main thread, and ignores the
        // context and debug flag, which the Baidu SDK uses to set itself up.
        final boolean ok = !TextUtils.isEmpty(appsid);
        AdStandIn.onMain(() -> {
            if (listener == null) return;
            if (ok) {
                listener.success();
            } else {
                listener.fail();
            }
        });
    }

    public static class Builder {
        private String appsid;
        private boolean debug;
        private BDAdInitListener listener;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this, context);
        }
    }
}
