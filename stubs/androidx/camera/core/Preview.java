// Stand-in for CameraX's Preview (androidx.camera:camera-core, not served here): hands the bound camera's
// frame to the surface provider (a PreviewView).
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        onCameraChanged();
    }

    @Override
    void onCameraChanged() {
        if (camera != null && surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(camera.frame(Camera.SENSOR_WIDTH, Camera.SENSOR_WIDTH * 3 / 4));
        }
    }

    /** The simulated camera's request carries its frame, where CameraX's asks for a Surface. */
    public interface SurfaceProvider {
        void onSurfaceRequested(Bitmap frame);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
