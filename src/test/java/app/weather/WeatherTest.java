/*
 * Covers the weather module: the settings list and the pages it opens, a single list after
 * recreation, a refused location request reaching its callback, an empty air-quality adapter, and
 * air-quality requests answered by a local server. The server's URL is written into Settings
 * before each test and the server is stopped after it.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.R;
import app.settings.Settings;
import cmn.rcf.ffd.viewmode.AirQualityChildViewModel;
import cmn.rcf.ffd.weather.adapter.Air7QualityAdapter;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.taltarex.box.FlyingTigerAboutActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import standin.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * A new server is made for every test and stopped in stopStandIn.
     */
    private WeatherServer server;

    @Before
    public void startStandIn() throws Exception {
        server = new WeatherServer();
        Settings.weatherApiUrl = server.start();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    @Test
    public void settingsOpenTheTwoWebPagesAndAbout() {
        AgreementActivity settings = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        // Three rows in all; rows 1 and 2 are clicked below.
        assertEquals(3, list.getAdapter().getItemCount());

        // After setup() the list is laid out, so its child views are the bound rows in adapter
        // order.
        list.getChildAt(1).performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(WeatherWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The web screen is built from the intent that the row click started, with the same
        // extras.
        WeatherWebViewActivity web = Robolectric.buildActivity(WeatherWebViewActivity.class, page).setup().get();
        // The page address and title share one hidden extra key, so the title is what loads.
        assertEquals(((TextView) web.findViewById(R.id.tvTitle)).getText().toString(),
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // The back icon finishes the web screen.
        web.findViewById(R.id.ivBack).performClick();
        assertTrue(web.isFinishing());

        list.getChildAt(2).performClick();
        assertEquals(FlyingTigerAboutActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** Rotation: the restored settings list is the only one in the container. */
    @Test
    public void recreatedSettingsShowOneList() {
        ActivityController<AgreementActivity> controller = Robolectric.buildActivity(AgreementActivity.class).setup();
        // recreate() destroys the activity and rebuilds it from saved state. The container must
        // then hold exactly one child, so the restored list is not joined by a second one.
        controller.recreate();
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.fl)).getChildCount());
    }

    /** Location asked from an activity and refused: the caller hears onDenied. */
    @Test
    public void refusedPermissionsReachTheCaller() {
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        PermissionGroupInfo group = new PermissionGroupInfo();
        group.name = "android.permission-group.LOCATION"; // a device knows it; Robolectric does not
        // Gives the group a label resource that can be resolved, so the rationale dialog can
        // describe it.
        group.labelRes = android.R.string.ok;
        shadowOf(activity.getPackageManager()).addPermissionGroupInfo(group);
        boolean[] denied = {false};
        // The reason text is empty. The callback writes into a one-element array because an
        // anonymous class cannot assign to a local variable.
        PermissionHelper.Launcher.requestPermissions(activity,
                new ArrayList<>(List.of(Manifest.permission.ACCESS_FINE_LOCATION)), "",
                new PermissionHelper.Launcher.RequestCallback() {
                    @Override public void onGranted() { }
                    @Override public void onDenied() { denied[0] = true; }
                });
        // Accepting the first rationale dialog makes the request go out. The shadow records it
        // instead of showing a system prompt.
        clickLatestDialog(true);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // With no system prompt under Robolectric, the answer is fed in by hand, refusing the
        // single permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Declining the follow-up dialog closes the flow, after which onDenied must have been
        // called.
        clickLatestDialog(false);
        assertTrue(denied[0]);
    }

    /**
     * Idles before reading the latest dialog so that one posted to the main looper is showing, and
     * idles again after the click so the work that follows it runs.
     */
    private static void clickLatestDialog(boolean positive) {
        shadowOf(Looper.getMainLooper()).idle();
        RationaleDialog dialog = (RationaleDialog) ShadowDialog.getLatestDialog();
        (positive ? dialog.getPositiveButton() : dialog.getNegativeButton()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No daily air quality from the service: the 7-day list is empty. */
    @Test
    public void emptyDailyAirQualityGivesAnEmptyList() {
        // An adapter given an empty list reports zero rows.
        assertEquals(0, new Air7QualityAdapter(new ArrayList<>()).getItemCount());
    }

    /** The API path: locator, stand-in, envelope check; the success code compared with is hidden. */
    @Test
    public void airQualityAnswersMeetTheHiddenSuccessCode() throws Exception {
        // Both outcomes arrive through getErrors: a known city gives the message success, and an
        // unknown city gives the server's error text.
        assertEquals("success", errorFor("北京"));
        assertEquals("unknown city", errorFor("Atlantis"));
    }

    private static String errorFor(String city) throws InterruptedException {
        AirQualityChildViewModel viewModel = new AirQualityChildViewModel();
        viewModel.requestData(city);
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper so the value
        // the request sets is delivered. If nothing arrives, getValue stays null and the
        // getMessage call fails the test.
        for (int i = 0; i < 100 && viewModel.getErrors().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.getErrors().getValue().getMessage();
    }
}
