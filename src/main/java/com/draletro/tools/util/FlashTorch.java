package com.draletro.tools.util;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Switches the camera torch through the system camera service. init picks the first camera that
 * has a flash; without one, turnOn and turnOff do nothing.
 */
public final class FlashTorch {
    private static CameraManager cameraManager;
    private static String torchCameraId;

    private FlashTorch() {
    }

    public static void init(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        torchCameraId = null;
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Boolean hasFlash = cameraManager.getCameraCharacteristics(id)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) {
                    torchCameraId = id;
                    return;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            // No camera service: there is no torch to switch.
        }
    }

    public static void turnOn() {
        setTorch(true);
    }

    public static void turnOff() {
        setTorch(false);
    }

    private static void setTorch(boolean on) {
        if (cameraManager == null || torchCameraId == null) {
            return;
        }
        try {
            cameraManager.setTorchMode(torchCameraId, on);
        } catch (CameraAccessException | RuntimeException ignored) {
            // The camera is busy or gone: the torch keeps its state.
        }
    }
}
