// Stand-in for CameraX's Camera (androidx.camera:camera-core, not served here): a simulated camera device
// that sees one solid colour; it feeds its bound preview and analysis and writes captures as JPEG files.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Simulates a camera that sees one solid colour; unlike CameraX, where Camera is an interface and
 * use cases are bound through a camera provider, this class binds and unbinds use cases itself.
 */
public final class Camera {
    static final int SENSOR_WIDTH = 320;

    private final int colour;
    private final CameraControl control = new CameraControl();
    private final CameraInfo info;
    private final List<UseCase> bound = new ArrayList<>();

    public Camera(int lensFacing, int colour) {
        this.colour = colour;
        info = new CameraInfo(lensFacing, control);
    }

    public CameraControl getCameraControl() {
        return control;
    }

    public CameraInfo getCameraInfo() {
        return info;
    }

    public void bind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            bound.add(useCase);
            useCase.camera = this;
            useCase.onCameraChanged();
        }
    }

    public void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.camera = null;
            useCase.onCameraChanged();
        }
        bound.clear();
    }

    Bitmap frame(int width, int height) {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(colour);
        return frame;
    }

    ImageProxy analysisFrame(int height) {
        return new YuvFrame(SENSOR_WIDTH, height, colour);
    }

    void capture(File file, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            frame(SENSOR_WIDTH, SENSOR_WIDTH * 3 / 4).compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
