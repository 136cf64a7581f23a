// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): an ad request for one placement.
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;
    private final String backUrl;
    private final int screenOrientation;

    private KsScene(Builder b) {
        posId = b.posId;
        backUrl = b.backUrl;
        screenOrientation = b.screenOrientation;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final long posId;
        private String backUrl;
        private int screenOrientation;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder setBackUrl(String backUrl) {
            this.backUrl = backUrl;
            return this;
        }

        public Builder screenOrientation(int orientation) {
            this.screenOrientation = orientation;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
