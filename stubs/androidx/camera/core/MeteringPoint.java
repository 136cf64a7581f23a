// Stand-in for CameraX's MeteringPoint (androidx.camera:camera-core, not served here): a point on the sensor, 0..1 each way.
package androidx.camera.core;

public final class MeteringPoint {
    final float x;
    final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
