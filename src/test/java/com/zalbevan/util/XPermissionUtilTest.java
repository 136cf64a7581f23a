/*
 * Tests how the camera activity handles permissions when none are granted at start. A shared
 * helper checks that a dialog names storage and camera permissions and that Android is asked for
 * them in order. It then answers the request by hand and checks that the dialog closes. A refusal
 * must show a toast and finish the activity; a grant must keep it open and set a bitmap on the
 * viewfinder.
 */
package com.zalbevan.util;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XPermissionUtilTest {
    /**
     * assertArrayEquals also compares order, so this array must list the permissions in the order
     * the activity requests them.
     */
    private static final String[] ASKED = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** Starts the camera with nothing granted; the helper explains and asks Android. */
    private static CameraActivity startAndAnswer(int answer) {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        assertTrue(message, message.contains("存储权限") && message.contains("相机权限"));
        PermissionsRequest request = shadowOf(camera).getLastRequestedPermission();
        assertArrayEquals(ASKED, request.requestedPermissions);

        if (answer == PackageManager.PERMISSION_GRANTED) {
            // Granting them in the shadow application as well lets permission checks made after
            // the callback see the grant, not only the results array.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        }
        // Robolectric does not answer permission requests itself, so the callback is invoked with
        // the recorded request code.
        camera.onRequestPermissionsResult(request.requestCode, ASKED, new int[]{answer, answer, answer});
        // Running the main looper lets work the callback posted finish before the dialog is
        // checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return camera;
    }

    @Test
    public void refusedPermissionsCloseTheCamera() {
        CameraActivity camera = startAndAnswer(PackageManager.PERMISSION_DENIED);
        // Only the presence of a toast is checked, not its text.
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void grantedPermissionsStartThePreview() {
        CameraActivity camera = startAndAnswer(PackageManager.PERMISSION_GRANTED);
        assertFalse(camera.isFinishing());
        PreviewView preview = camera.findViewById(app.common.R.id.viewFinder);
        // A granted start leaves a BitmapDrawable as the viewfinder's background.
        assertTrue(preview.getBackground() instanceof BitmapDrawable);
    }
}
