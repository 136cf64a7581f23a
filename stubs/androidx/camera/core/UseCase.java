// Stand-in for CameraX's UseCase (androidx.camera:camera-core, not served here): a use case and the camera it is bound to.
package androidx.camera.core;

public abstract class UseCase {
    Camera camera;

    /** Called when the use case is bound to a camera, or unbound (null). */
    void onCameraChanged() {
    }
}
