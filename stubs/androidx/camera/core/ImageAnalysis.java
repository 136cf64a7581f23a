// Stand-in for CameraX's ImageAnalysis (androidx.camera:camera-core, not served here): the bound camera
// delivers a YUV frame to the analyzer when it is bound.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private final int aspectRatio;
    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        onCameraChanged();
    }

    @Override
    void onCameraChanged() {
        if (camera != null && analyzer != null) {
            int height = aspectRatio == AspectRatio.RATIO_4_3 ? Camera.SENSOR_WIDTH * 3 / 4 : Camera.SENSOR_WIDTH * 9 / 16;
            ImageProxy frame = camera.analysisFrame(height);
            Analyzer target = analyzer;
            executor.execute(() -> target.analyze(frame));
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private int aspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        /** The simulated camera sends one frame per bind, so nothing queues up whatever the strategy. */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(aspectRatio);
        }
    }
}
