/*
 * Exercises the magnifier camera screen under Robolectric with native graphics, against a local
 * recognition server whose base URL is written into Settings before each test and which is stopped
 * after it. Each test opens the screen through open(), which launches it the way a real caller
 * does and then waits for the loading dialog, shown while the access token is fetched, to close. A
 * capture then sends a picture to the server, and the tests watch for the result that the mode
 * produces: a result dialog, a tips dialog, a started list, a toast or a result intent. waitFor
 * and idle pump the main looper so that results from background work are delivered on it.
 */
package app.magnify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.core.CameraInfo;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.settings.Settings;
import cmn.rcf.ffy.bean.DiscernInfoBean;
import cmn.rcf.ffy.dialog.BlackAndWhiteDialog;
import cmn.rcf.ffy.dialog.DiscernTipsDialog;
import cn.rf.fhh.R;
import cn.rf.fhh.databinding.ActivityCameraLayoutBinding;
import pages.DiscernResultList;
import pages.PhotoHistoryActivity;
import standin.DiscernServer;
import web.WebCameraView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagnifyActivityTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own server.
     */
    private final DiscernServer server = new DiscernServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // start() returns the base URL that the screen reads from Settings, so it must be set
        // before any screen is built.
        Settings.discernApiUrl = server.start();
        app = RuntimeEnvironment.getApplication();
        // Permissions are granted up front so the screen can bind the camera and read and write
        // photos without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A mounted state makes the app's external pictures folder available; the thumbnail,
        // history and web-mode tests use it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startShowsThePreviewWithItsBarsFlashLensAndFocus() throws Exception {
        MagnifyActivity camera = open(MagnifyActivity.MODE_BANKNOTE);
        ViewGroup content = camera.findViewById(android.R.id.content);
        PreviewView preview = ActivityCameraLayoutBinding.bind(content.getChildAt(0)).viewFinder;
        // The simulated back lens paints the preview background, and the colour read at its centre
        // identifies which lens is live.
        assertEquals(Color.rgb(46, 125, 50), centre(preview.getBackground()));

        SeekBar light = camera.findViewById(R.id.light_zoom);
        assertEquals(127, light.getProgress());
        // Brightness is progress divided by 255: 51 / 255 = 0.2, read back from the window
        // attributes. The starting progress of 127 is roughly half brightness.
        light.setProgress(51);
        assertEquals(0.2f, camera.getWindow().getAttributes().screenBrightness, 0.001f);
        ((SeekBar) camera.findViewById(R.id.linear_zoom)).setProgress(40);
        // Progress 40 on the zoom bar shows up as a linear zoom of 0.4 on the first available
        // camera, which is the back lens the screen started with.
        CameraInfo back = ProcessCameraProvider.getInstance(app).get().getAvailableCameraInfos().get(0);
        assertEquals(0.4f, back.getZoomState().getValue().getLinearZoom(), 0.001f);

        ImageButton flash = camera.findViewById(R.id.flash_switch_button);
        flash.performClick();
        // One click moves the flash from its starting state to the open-flash icon. Drawables are
        // compared by constant state because each getDrawable call returns its own instance.
        assertEquals(camera.getDrawable(R.drawable.open_flash).getConstantState(), flash.getDrawable().getConstantState());

        camera.findViewById(R.id.camera_switch_button).performClick();
        // Idling lets the camera rebind on the main looper, after which the preview shows the
        // front lens's colour.
        idle();
        assertEquals(Color.rgb(198, 140, 110), centre(preview.getBackground()));
    }

    @Test
    public void aCaptureIsRecognisedByTheServiceAndShown() throws Exception {
        MagnifyActivity camera = open(MagnifyActivity.MODE_BANKNOTE);
        // Taken before the click, because the result dialog then becomes the latest dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        camera.findViewById(R.id.camera_capture_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BlackAndWhiteDialog);
        // The back camera sees green, the colour of the 50 yuan note.
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title);
        assertEquals("人民币50元", name.getText().toString());
        // The loading dialog shown for the capture must be dismissed once the result arrives.
        assertFalse(loading.isShowing());
    }

    @Test
    public void picturesModeOpensTheResultList() throws Exception {
        MagnifyActivity camera = open(MagnifyActivity.MODE_15);
        camera.findViewById(R.id.camera_capture_button_2).performClick();
        // In this mode the capture starts the result list instead of showing a dialog. peek leaves
        // the intent in the queue for the get on the following line.
        waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent list = shadowOf(camera).getNextStartedActivity();
        assertEquals(DiscernResultList.class.getName(), list.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<DiscernInfoBean> results = (List<DiscernInfoBean>) list.getSerializableExtra("results");
        assertEquals("绿色", results.get(0).keyword());
    }

    @Test
    public void aLabelModeShowsItsResultInTheTipsDialog() throws Exception {
        MagnifyActivity camera = open(MagnifyActivity.MODE_13);
        camera.findViewById(R.id.camera_capture_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DiscernTipsDialog);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("绿色", ((TextView) tips.findViewById(R.id.dialog_title)).getText().toString());
        // Label modes put the recognised name in the title and the label number into the content
        // text.
        assertTrue(((TextView) tips.findViewById(R.id.dialog_content)).getText().toString().contains("标签13"));
    }

    @Test
    public void anUnknownTokenShowsTheServiceErrorAndClosesTheLoadingDialog() throws Exception {
        MagnifyActivity camera = open(MagnifyActivity.MODE_8);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The screen took its token from the first server. Pointing Settings at a fresh server
        // makes the capture's token unknown there, and that server's error text must appear as a
        // toast.
        DiscernServer other = new DiscernServer();
        Settings.discernApiUrl = other.start();
        try {
            camera.findViewById(R.id.camera_capture_button).performClick();
            waitFor(() -> "access token missing or unknown".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(loading.isShowing());
        } finally {
            other.stop();
        }
    }

    @Test
    public void withTheServiceDownACaptureGetsNoTokenAndTheLoadingDialogCloses() throws Exception {
        // Started and then stopped at once, so the URL points at a port with nothing listening.
        // open() still returns, because a failed token fetch also closes the loading dialog.
        DiscernServer down = new DiscernServer();
        Settings.discernApiUrl = down.start();
        down.stop();
        MagnifyActivity camera = open(MagnifyActivity.MODE_BANKNOTE);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The toast from the failed token fetch carries the connection error, which names the
        // server's host.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        camera.findViewById(R.id.camera_capture_button).performClick();
        // A single idle is enough for the capture without a token to fail, close the loading
        // dialog and show the generic error toast.
        idle();
        assertFalse(loading.isShowing());
        TextView told = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("识别异常，请稍后重试。", told.getText().toString());
    }

    @Test
    public void webModeHandsThePhotoBackAndFinishes() throws Exception {
        // In this mode the photo is handed back to the caller as a file path in the result intent,
        // and the screen finishes instead of recognising it.
        MagnifyActivity camera = open(MagnifyActivity.MODE_HISTORY);
        camera.findViewById(R.id.camera_capture_button).performClick();
        waitFor(camera::isFinishing);
        Intent result = shadowOf(camera).getResultIntent();
        File photo = new File(result.getStringExtra(WebCameraView.EXTRA_PHOTO_PATH));
        // The photo is saved in the app's own external pictures folder and is not empty.
        assertEquals(camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getParentFile());
        assertTrue(photo.length() > 0);
    }

    @Test
    public void theThumbnailShowsTheNewestPhotoAndOpensTheHistory() throws Exception {
        File folder = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File older = photo(folder, "1.jpg", Color.BLUE);
        // Pushing the older file back a minute makes the newest-first order unambiguous even when
        // both files are written within the same second.
        older.setLastModified(older.lastModified() - 60_000);
        File newest = photo(folder, "2.jpg", Color.RED);
        MagnifyActivity camera = open(MagnifyActivity.MODE_BANKNOTE);
        ImageButton thumbnail = camera.findViewById(R.id.photo_view_button);
        // The thumbnail is loaded asynchronously, so the test waits until it holds a bitmap.
        waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
        int shown = centre(thumbnail.getDrawable());
        // JPEG compression shifts the colour slightly, so the check asks for strong red rather
        // than an exact value. The hex string is the failure message.
        assertTrue(Integer.toHexString(shown), Color.red(shown) > 200 && Color.green(shown) < 50 && Color.blue(shown) < 50);

        thumbnail.performClick();
        Intent history = shadowOf(camera).getNextStartedActivity();
        assertEquals(PhotoHistoryActivity.class.getName(), history.getComponent().getClassName());
        // Built from the intent that the thumbnail started; its grid lists both photos with the
        // newest path first.
        PhotoHistoryActivity page = Robolectric.buildActivity(PhotoHistoryActivity.class, history).setup().get();
        GridView grid = page.findViewById(R.id.history_grid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newest.getAbsolutePath(), grid.getAdapter().getItem(0));
    }

    @Test
    public void backPostsItsEventAndFinishes() throws Exception {
        MagnifyActivity camera = open(MagnifyActivity.MODE_BANKNOTE);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // The back key is sent straight to onKeyDown. EventBus delivers to a default
            // subscriber on the posting thread, so the event is recorded before the finally block
            // unregisters.
            camera.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals(List.of("saomiao_back"), events.got);
        assertTrue(camera.isFinishing());
    }

    public static class Events {
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            got.add(event);
        }
    }

    /** Starts the screen from another activity through its start(), and waits for the service's token. */
    private MagnifyActivity open(int mode) throws Exception {
        // A plain launcher activity lets start() build exactly the intent a real caller would get,
        // and the shadow then captures it.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        MagnifyActivity.Companion.start(launcher, mode);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        MagnifyActivity camera = Robolectric.buildActivity(MagnifyActivity.class, intent).setup().get();
        // Right after setup, the latest dialog is the loading dialog shown while the token is
        // fetched.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        return camera;
    }

    private static File photo(File folder, String name, int colour) throws Exception {
        // Writes a 64×48 solid-colour JPEG at quality 90, so the history and the thumbnail have
        // real images to decode.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static int centre(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // OR-ing in 0xFF000000 forces full alpha, so the result compares directly with opaque
        // Color values.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) | 0xFF000000;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds, idling the main looper on each round
        // so posted callbacks run. The final assert fails the test if the condition never held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
