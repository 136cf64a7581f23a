// Stand-in for the CSJ (Pangle) ad SDK, "vk" edition (com.bykv.vk.openvk): the SDK configuration.
package com.bykv.vk.openvk;

public class TTVfConfig {
    final String appId;
    final String appName;
    final boolean useMediation;
    final boolean debug;

    private TTVfConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        useMediation = b.useMediation;
        debug = b.debug;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * This stub stores useTextureView, titleBarTheme, allowShowNotify, directDownloadNetworkType
     * and supportMultiProcess but never reads them, unlike the SDK, which acts on them.
     */
    public static class Builder {
        private String appId;
        private String appName;
        private boolean useTextureView;
        private boolean useMediation;
        private int titleBarTheme;
        private boolean allowShowNotify;
        private boolean debug;
        private int[] directDownloadNetworkType = new int[0];
        private boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder useTextureView(boolean use) {
            this.useTextureView = use;
            return this;
        }

        public Builder useMediation(boolean use) {
            this.useMediation = use;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            this.titleBarTheme = theme;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            this.allowShowNotify = allow;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            this.directDownloadNetworkType = types;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            this.supportMultiProcess = support;
            return this;
        }

        public TTVfConfig build() {
            return new TTVfConfig(this);
        }
    }
}
