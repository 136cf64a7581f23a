// Stand-in for the CSJ mediation SDK (com.bykv.vk.openvk.mediation): mediation options of a slot.
package com.bykv.vk.openvk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {
    private final boolean muted;
    private final float volume;
    private final boolean bidNotify;
    private final Map<String, Object> extras;
    private final String rewardName;
    private final float rewardAmount;

    private MediationAdSlot(Builder b) {
        muted = b.muted;
        volume = b.volume;
        bidNotify = b.bidNotify;
        extras = b.extras;
        rewardName = b.rewardName;
        rewardAmount = b.rewardAmount;
    }

    public boolean isMuted() {
        return muted;
    }

    public String getRewardName() {
        return rewardName;
    }

    public float getRewardAmount() {
        return rewardAmount;
    }

    /**
     * Volume, bidNotify and the extra objects are stored in this stub but never read, unlike the
     * mediation SDK, which acts on them.
     */
    public static class Builder {
        private boolean muted;
        private float volume = 1f;
        private boolean bidNotify;
        private final Map<String, Object> extras = new HashMap<>();
        private String rewardName = "";
        private float rewardAmount;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            this.bidNotify = bidNotify;
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            extras.put(key, value);
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
