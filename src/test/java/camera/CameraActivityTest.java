/*
 * Drives the camera screen end to end under Robolectric with native graphics. It covers the
 * preview from the simulated back lens, the flash cycle, switching lens, the zoom and brightness
 * bars, tap-to-focus, capture into DCIM, and the thumbnail opening the photo screen with the saved
 * image. The steps share one activity and must run in order: the front lens must be live when zoom
 * is checked, and the photo must exist before the thumbnail is clicked. A second test builds the
 * focus view in code and checks its fail image and auto-hide.
 */
package camera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import app.common.R;
import cmn.rcf.ffd.camera.view.FocusImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {
    /**
     * Reads the top-left pixel of the preview's background bitmap; each lens paints its own colour
     * there.
     */
    private static int previewColour(CameraActivity camera) {
        PreviewView preview = camera.findViewById(R.id.viewFinder);
        return ((BitmapDrawable) preview.getBackground()).getBitmap().getPixel(0, 0);
    }

    /**
     * Returns the resource id that the button's current drawable was created from, taken from
     * Robolectric's drawable shadow, so icons compare by id.
     */
    private static int iconOf(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cameraPreviewsDrivesItsControlsAndCaptures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage is mounted and permissions are granted before the activity is built, so on start
        // it can bind the camera and write under DCIM.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                new Intent(app, CameraActivity.class)).setup().get();
        // Idling lets the camera bind and paint the back lens's preview before its colour is read.
        shadowOf(getMainLooper()).idle();
        int back = previewColour(camera);

        // Flash cycles off -> on -> auto -> off.
        ImageButton flash = camera.findViewById(R.id.flash_switch_button);
        flash.performClick();
        assertEquals(R.drawable.open_flash, iconOf(flash));
        flash.performClick();
        assertEquals(R.drawable.auto_flash, iconOf(flash));
        flash.performClick();
        assertEquals(R.drawable.stop_flash, iconOf(flash));

        // The switch button moves the preview to the other lens; the zoom bar zooms that lens.
        camera.findViewById(R.id.camera_switch_button).performClick();
        shadowOf(getMainLooper()).idle();
        assertNotEquals(back, previewColour(camera));
        ((SeekBar) camera.findViewById(R.id.linear_zoom)).setProgress(40);
        // After the switch only the front lens is bound, so only it takes the bar's 0.4 linear
        // zoom, and the back lens stays at 0.
        for (CameraInfo info : ProcessCameraProvider.getInstance(app).get().getAvailableCameraInfos()) {
            float expected = info.getLensFacing() == CameraSelector.LENS_FACING_FRONT ? 0.4f : 0f;
            assertEquals(expected, info.getZoomState().getValue().getLinearZoom(), 1e-6);
        }
        ((SeekBar) camera.findViewById(R.id.light_zoom)).setProgress(255);
        // Progress 255 gives 255 / 255 = 1.0, full brightness.
        assertEquals(1f, camera.getWindow().getAttributes().screenBrightness, 1e-6);

        // A tap focuses there and shows the focus view, which hides again.
        View preview = camera.findViewById(R.id.viewFinder);
        // A down and an up at the same point 10 ms apart make a tap. Both events take the down
        // time as their first argument.
        long now = SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 60, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 50, 60, 0));
        View focus = camera.findViewById(R.id.focus_view);
        assertEquals(View.VISIBLE, focus.getVisibility());
        // Two seconds of looper time is enough for the delayed hide to run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, focus.getVisibility());

        // Capture: the simulated camera's JPEG lands under DCIM. Handing it to the gallery then fails:
        // insertImageToGallery cuts the file name at a hidden (empty) separator.
        camera.findViewById(R.id.camera_capture_button).performClick();
        // Exactly one file lands under DCIM, and it starts with 0xFF 0xD8, the JPEG start-of-image
        // marker.
        File[] photos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        assertEquals(1, photos.length);
        try (FileInputStream in = new FileInputStream(photos[0])) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // The gallery hand-off runs as posted work, so its exception comes out of the idle and not
        // out of the click.
        assertThrows(StringIndexOutOfBoundsException.class, () -> shadowOf(getMainLooper()).idle());

        // The thumbnail opens the photo screen, which shows the newest photo the camera saved.
        camera.findViewById(R.id.photo_view_button).performClick();
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), next.getComponent().getClassName());
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, next).setup().get();
        // The photo screen's content is a single ImageView, so it is the first child of the
        // content frame.
        ImageView shown = (ImageView) ((android.view.ViewGroup) photo.findViewById(android.R.id.content)).getChildAt(0);
        // The image is decoded off the main thread; the test polls for about five seconds until a
        // bitmap is shown.
        for (int i = 0; i < 250 && !(shown.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        byte[] jpeg = Files.readAllBytes(photos[0].toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        Bitmap onScreen = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The centre pixel of the decoded saved file must match the centre pixel on screen, so the
        // screen shows that very photo.
        assertEquals(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2),
                onScreen.getPixel(onScreen.getWidth() / 2, onScreen.getHeight() / 2));

        // The back button finishes the camera screen.
        camera.findViewById(R.id.back).performClick();
        assertTrue(camera.isFinishing());
    }

    @Test
    public void aFocusViewMadeInCodeTakesItsThreeImagesAndShowsAFailedFocus() {
        Application app = RuntimeEnvironment.getApplication();
        FocusImageView focus = new FocusImageView(app);
        // A parent and 40×40 layout params give the view what it needs before showAt places it.
        new FrameLayout(app).addView(focus, new FrameLayout.LayoutParams(40, 40));
        focus.setFocusImg(R.drawable.focus_focusing);
        focus.setFocusSucceedImg(R.drawable.focus_success);
        focus.setFocusFailImg(R.drawable.focus_fail);
        focus.showAt(new Point(50, 60));
        // showFail swaps in the fail image set above. The view then hides after the same
        // two-second idle used on the camera screen.
        focus.showFail();
        assertEquals(View.VISIBLE, focus.getVisibility());
        assertEquals(R.drawable.focus_fail, shadowOf(focus.getDrawable()).getCreatedFromResId());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, focus.getVisibility());
    }
}
