// Part of the CameraX stand-in (androidx.camera:camera-core, not served here): one YUV_420_888 frame of a
// solid colour, as the simulated camera hands it to an analyzer.
package androidx.camera.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

final class YuvFrame implements ImageProxy {
    private final Image image;

    YuvFrame(int width, int height, int colour) {
        int r = Color.red(colour), g = Color.green(colour), b = Color.blue(colour);
        Image.Plane[] planes = {
                plane(width, width * height, Math.round(0.299f * r + 0.587f * g + 0.114f * b)),
                plane(width / 2, width * height / 4, Math.round(-0.169f * r - 0.331f * g + 0.5f * b + 128)),
                plane(width / 2, width * height / 4, Math.round(0.5f * r - 0.419f * g - 0.081f * b + 128))};
        long timestamp = System.nanoTime();
        image = new Image() {
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public long getTimestamp() { return timestamp; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Plane[] getPlanes() { return planes; }
            // Closing does nothing here, so the planes stay readable afterwards; an
            // android.media.Image throws IllegalStateException when it is used after close.
            @Override public void close() { }
        };
    }

    private static Image.Plane plane(int rowStride, int size, int value) {
        ByteBuffer buffer = ByteBuffer.allocate(size);
        for (int i = 0; i < size; i++) {
            buffer.put(i, (byte) Math.max(0, Math.min(255, value)));
        }
        return new Image.Plane() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return buffer.duplicate(); }
        };
    }

    @Override public int getWidth() { return image.getWidth(); }
    @Override public int getHeight() { return image.getHeight(); }
    /**
     * The rotation is always 0 here, whereas CameraX reports the frame's rotation relative to the
     * target.
     */
    @Override public ImageInfo getImageInfo() { return () -> 0; }
    @Override public Image getImage() { return image; }
    @Override public void close() { image.close(); }
}
