// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): how a video ad plays.
package com.kwad.sdk.api;

/**
 * This stub only stores both options; the Kuaishou SDK applies them to playback.
 */
public class KsVideoPlayConfig {
    private final boolean videoSoundEnable;
    private final boolean showLandscape;

    private KsVideoPlayConfig(Builder b) {
        videoSoundEnable = b.videoSoundEnable;
        showLandscape = b.showLandscape;
    }

    public static class Builder {
        private boolean videoSoundEnable = true;
        private boolean showLandscape;

        public Builder videoSoundEnable(boolean enable) {
            this.videoSoundEnable = enable;
            return this;
        }

        public Builder showLandscape(boolean landscape) {
            this.showLandscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(this);
        }
    }
}
