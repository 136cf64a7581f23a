package cmn.rcf.ffu.pl190.host668;

/** State kept for an ad slot. */
public final class AdMeta {
    private AdMeta() {
    }

    /**
     * Whether the slot holds a loaded ad and is loading one, and the report ids of the ad being
     * shown (the request id and the ad's full key).
     */
    public static class AdAdapter {
        private volatile boolean loaded;
        private volatile boolean loading;
        private String adId;
        private String adPosition;

        public void setLoaded(boolean loaded) {
            this.loaded = loaded;
        }

        public boolean isLoaded() {
            return loaded;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        /** A load is under way; another is not started. */
        public boolean isLoading() {
            return loading;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setAdPosition(String adPosition) {
            this.adPosition = adPosition;
        }

        public String getAdId() {
            return adId;
        }

        public String getAdPosition() {
            return adPosition;
        }
    }
}
