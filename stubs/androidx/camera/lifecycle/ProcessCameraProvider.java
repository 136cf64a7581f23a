// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle, not served here): one
// simulated back and one front camera per application; use cases stay bound until unbound or the owner is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Color;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final Context application;
    private final List<Camera> cameras = Arrays.asList(
            new Camera(CameraSelector.LENS_FACING_BACK, Color.rgb(46, 125, 50)),
            new Camera(CameraSelector.LENS_FACING_FRONT, Color.rgb(198, 140, 110)));

    private ProcessCameraProvider(Context application) {
        this.application = application;
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A fresh provider, with new cameras and no bindings, replaces the old one whenever the
        // application context differs.
        if (instance == null || instance.application != application) {
            instance = new ProcessCameraProvider(application);
        }
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(instance);
        return future;
    }

    /**
     * Binding here takes effect at once, with no main-thread check, and lasts until ON_DESTROY or
     * unbindAll; in CameraX the call must be made on the main thread and the camera runs only
     * while the owner is at least STARTED.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to bind use cases to a destroyed lifecycle");
        }
        for (Camera camera : cameras) {
            if (selector.matches(camera)) {
                camera.bind(useCases);
                owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        camera.unbindAll();
                    }
                });
                return camera;
            }
        }
        throw new IllegalArgumentException("No available camera can be found");
    }

    public void unbindAll() {
        for (Camera camera : cameras) {
            camera.unbindAll();
        }
    }

    public List<CameraInfo> getAvailableCameraInfos() {
        List<CameraInfo> infos = new ArrayList<>();
        for (Camera camera : cameras) {
            infos.add(camera.getCameraInfo());
        }
        return infos;
    }
}
