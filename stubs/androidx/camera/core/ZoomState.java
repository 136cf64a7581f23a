// Stand-in for CameraX's ZoomState (androidx.camera:camera-core, not served here).
package androidx.camera.core;

public interface ZoomState {
    float getLinearZoom();
}
