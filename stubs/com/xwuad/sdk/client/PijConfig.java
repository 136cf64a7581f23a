// Stand-in for the xwuad ad SDK (com.xwuad.sdk.client): the SDK configuration.
package com.xwuad.sdk.client;

public class PijConfig {
    final String token;
    final String appName;
    final boolean debug;
    final boolean safeMode;
    final PhoneStateProvider phoneStateProvider;

    /**
     * Nothing in this stub reads these settings after build, unlike in the SDK, so debug, safe
     * mode and the phone-state provider change nothing here.
     */
    private PijConfig(Builder b) {
        token = b.token;
        appName = b.appName;
        debug = b.debug;
        safeMode = b.safeMode;
        phoneStateProvider = b.phoneStateProvider;
    }

    public static class Builder {
        private String token;
        private String appName;
        private boolean debug;
        private boolean safeMode;
        private PhoneStateProvider phoneStateProvider = new PhoneStateProvider();

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setSafeMode(boolean safeMode) {
            this.safeMode = safeMode;
            return this;
        }

        public Builder setPhoneStateProvider(PhoneStateProvider provider) {
            this.phoneStateProvider = provider;
            return this;
        }

        public PijConfig build() {
            return new PijConfig(this);
        }
    }
}
