// Stand-in for CameraX's CameraInfo (androidx.camera:camera-core, not served here): lens and zoom of a simulated camera.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class CameraInfo {
    private final int lensFacing;
    private final CameraControl control;

    CameraInfo(int lensFacing, CameraControl control) {
        this.lensFacing = lensFacing;
        this.control = control;
    }

    public int getLensFacing() {
        return lensFacing;
    }

    /** The linear zoom (0..1) the camera control last set. */
    public LiveData<ZoomState> getZoomState() {
        float linearZoom = control.linearZoom;
        return new MutableLiveData<>(() -> linearZoom);
    }
}
