// Stand-in for CameraX's FocusMeteringAction (androidx.camera:camera-core, not served here).
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;

    final MeteringPoint point;
    final int flags;

    private FocusMeteringAction(Builder builder) {
        point = builder.point;
        flags = builder.flags;
    }

    public static final class Builder {
        private final MeteringPoint point;
        private final int flags;

        public Builder(MeteringPoint point, int flags) {
            this.point = point;
            this.flags = flags;
        }

        /** The simulated lens holds its focus until the next action, so the duration changes nothing. */
        public Builder setAutoCancelDuration(long duration, TimeUnit unit) {
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
