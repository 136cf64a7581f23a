// Stand-in for CameraX's CameraControl (androidx.camera:camera-core, not served here): zoom and tap-to-focus
// of the simulated camera.
package androidx.camera.core;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControl {
    float linearZoom;

    CameraControl() {
    }

    public void setLinearZoom(float linearZoom) {
        this.linearZoom = linearZoom;
    }

    /** The simulated lens autofocuses on any point inside its field of view. */
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        MeteringPoint point = action.point;
        ResolvableFuture<FocusMeteringResult> result = ResolvableFuture.create();
        result.set(new FocusMeteringResult((action.flags & FocusMeteringAction.FLAG_AF) != 0
                && point.x >= 0 && point.x <= 1 && point.y >= 0 && point.y <= 1));
        return result;
    }
}
