/*
 * Starts the app as the launcher would and records its first screen. start brings up two local
 * servers, points Settings at them and runs show, stopping both servers even when show fails. show
 * builds the manifest's launcher activity, lets pending work settle, and prints the visible text
 * of its views and of any showing dialog. It then draws both into a 1080 by 1920 image written as
 * a PNG.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.settings.Settings;
import standin.AdReportServer;
import standin.LaunchConfigServer;

import java.io.FileOutputStream;


/**
 * The README's start command, not a test: starts the app as Android would (the manifest's
 * Application, then its launcher activity), prints what the first screen shows and saves it as
 * target/start-screen.png. The services the start talks to are stand-ins on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        LaunchConfigServer launchConfig = new LaunchConfigServer();
        AdReportServer adReport = new AdReportServer();
        // Both URLs are set before any activity is built, so the start talks to these servers.
        Settings.launchConfigUrl = launchConfig.start();
        Settings.adReportUrl = adReport.start();
        try {
            show();
        } finally {
            launchConfig.stop();
            adReport.stop();
        }
    }

    private void show() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The activity class comes from the manifest's launcher entry, not from a fixed name.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // The pause gives work on other threads time to post back before the main looper runs
        // everything queued.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("First screen: " + screen.getName());
        print(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was shown and then closed is skipped.
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            System.out.println("Dialog over it:");
            print(dialogRoot, "  ");
        }

        int width = 1080;
        int height = 1920;
        // EXACTLY forces the window to the full image size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogRoot != null) {
            // The dim layer is black at alpha 0x99, about 60 percent, drawn over the screen before
            // the dialog.
            canvas.drawColor(0x99000000);
            // AT_MOST lets the dialog take its own size, capped at the image.
            dialogRoot.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            dialogRoot.layout(0, 0, dialogRoot.getMeasuredWidth(), dialogRoot.getMeasuredHeight());
            // Centres the dialog: a 900 by 600 dialog is moved by 90 and 660 pixels.
            canvas.translate((width - dialogRoot.getMeasuredWidth()) / 2f, (height - dialogRoot.getMeasuredHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // The target folder must already exist, or opening the file throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png");
    }

    private static void print(View view, String indent) {
        // Hidden and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children get the same indent, so the output is a flat list of texts in child
                // order.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
