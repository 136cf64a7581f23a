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
            surfaceProvider.showFrame(camera.frame(Camera.SENSOR_WIDTH, Camera.SENSOR_WIDTH * 3 / 4));
        }
    }

    public interface SurfaceProvider {
        void showFrame(Bitmap frame);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
