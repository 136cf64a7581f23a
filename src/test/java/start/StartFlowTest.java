package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import app.home.HomeActivity;
import app.settings.Settings;
import app.weather.WeatherMainActivity;
import cmn.rcf.ffd.base_api_net.utils.SharedPreUtils;
import cmn.rcf.ffq.homekey.b.wifimaster.lanch.LaunchHelper;
import cmn.rcf.ffq.pte9983.b.cyveto.splash.module.SplashAdLoader;
import cmn.rcf.ffu.ad.adconfig.JWAdConfig;
import cn.rf.fhc.R;
import privacy.PrivacyDialogFragment;
import standin.AdReportServer;
import standin.AdStandIn;
import standin.LaunchConfigServer;

/** The app's start from its launcher: privacy dialog, launch config, splash ad, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    // the splash placement (its name is hidden, so "") with one splash ad
    private static final String SPLASH_PLACEMENT = "[{\"name\":\"\",\"enable\":true,\"adListBeans\":"
            + "[{\"routeKey\":\"r\",\"enable\":true,\"type\":\"2\",\"gm_id\":\"g1\",\"key\":\"k1\"}]}]";

    /**
     * JUnit creates a new instance for each test method, so each test gets its own pair of
     * servers.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final LaunchConfigServer config = new LaunchConfigServer();
    private final AdReportServer reports = new AdReportServer();

    @Before
    public void setUp() throws Exception {
        // a SharedPreUtils of an earlier test class's app (same sandbox) holds that app's prefs
        reset(SharedPreUtils.class, "sInstance", null);
        // start returns each server's address, which must be in Settings before any launch reads
        // it.
        Settings.launchConfigUrl = config.start();
        Settings.adReportUrl = reports.start();
        AdStandIn.fill = true;
    }

    @After
    public void tearDown() throws Exception {
        config.stop();
        reports.stop();
        // process-wide state a new process would not have
        reset(SharedPreUtils.class, "sInstance", null);
        reset(LaunchHelper.class, "flagB", false);
        reset(LaunchHelper.class, "flagC", false);
        // Clearing the singleton's ad list keeps one test's placements from carrying into the
        // next.
        JWAdConfig.getInstance().setAdList(null);
    }

    @Test
    public void firstRunAgreeShowsTheSplashAdThenTheMainScreen() {
        // This JSON is what the config server hands out as placements.
        config.placements = SPLASH_PLACEMENT;
        ActivityController<Activity> welcome = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Agreeing stores the agreement flag and ends the first-enter state, as the next two
        // assertions check.
        dialog.findViewById(R.id.privacy_agree).performClick();
        assertTrue(app.getSharedPreferences(PrivacyDialogFragment.PREFS, Context.MODE_PRIVATE)
                .getBoolean(PrivacyDialogFragment.KEY_AGREED, false));
        assertFalse(SharedPreUtils.getInstance().isFirstEnter());
        ViewGroup ad = welcome.get().findViewById(R.id.ad_contenaer);
        // The splash ad arrives asynchronously as one child of the container, so the test polls
        // for it.
        await(() -> ad.getChildCount() == 1);
        // While the ad is on screen no main activity has been started yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(Duration.ofMillis(AdStandIn.closeAfterMillis));
        assertEquals(0, ad.getChildCount());
        assertMainScreen(HomeActivity.class, welcome);
    }

    @Test
    public void firstRunWithNoFillGoesStraightOn() {
        config.placements = SPLASH_PLACEMENT;
        // With no fill there is no ad, and the welcome finishes as soon as the load fails.
        AdStandIn.fill = false;
        ActivityController<Activity> welcome = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_agree).performClick();
        await(() -> welcome.get().isFinishing());
        assertMainScreen(HomeActivity.class, welcome);
    }

    @Test
    public void firstRunCancelClosesTheApp() {
        ActivityController<Activity> welcome = launch();
        // Cancelling finishes the welcome at once, keeps the first-enter state and sends no config
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_cancel).performClick();
        assertTrue(welcome.get().isFinishing());
        assertTrue(SharedPreUtils.getInstance().isFirstEnter());
        assertTrue(config.reasons().isEmpty());
    }

    @Test
    public void laterRunAsksTheConfigAndGoesThroughTheSplashPlacementToTheMainScreen() {
        // Marking first enter done and the splash shown skips the dialog and takes the placement
        // path.
        SharedPreUtils.getInstance(app).setFirstEnter();
        SplashAdLoader.markSplashShown();
        config.placements = SPLASH_PLACEMENT;
        ActivityController<Activity> welcome = awaitMain(launch());
        assertNull(ShadowDialog.getLatestDialog());
        // Exactly one launch-config request reached the server.
        assertEquals(1, config.reasons().size());
        // the placement path, not the first run's direct splash: the splash placement's name is
        // hidden (""), which no placement is found under, so it completes without an ad
        assertEquals(0, ((ViewGroup) welcome.get().findViewById(R.id.ad_contenaer)).getChildCount());
        assertMainScreen(HomeActivity.class, welcome);
    }

    @Test
    public void modeBOpensTheAdMainScreenOthersTheHomeScreen() {
        SharedPreUtils.getInstance(app).setFirstEnter();
        config.mode = LaunchHelper.MODE_B;
        // Both launches happen in one test; assertMainScreen consumes each started intent, so the
        // second check reads the second launch's intent.
        assertMainScreen(WeatherMainActivity.class, awaitMain(launch()));
        config.mode = "A";
        assertMainScreen(HomeActivity.class, awaitMain(launch()));
        // One config request per launch.
        assertEquals(2, config.reasons().size());
    }

    @Test
    public void unreachableLaunchConfigStillReachesAMainScreen() {
        SharedPreUtils.getInstance(app).setFirstEnter();
        // Stopping the server before the launch makes the config request fail.
        config.stop();
        assertMainScreen(HomeActivity.class, awaitMain(launch()));
    }

    @Test
    public void leavingTheWelcomeInTheFirstHoursClosesItAfterTenSecondsUnlessTheUserComesBack() {
        // Setting the install time to now puts the app in its first hours.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .firstInstallTime = System.currentTimeMillis();
        ActivityController<Activity> welcome = launch();
        // A pause of five seconds followed by a resume must cancel the pending close, so ten more
        // seconds leave the welcome open.
        welcome.pause();
        idle(Duration.ofSeconds(5));
        welcome.resume();
        idle(Duration.ofSeconds(10));
        assertFalse(welcome.get().isFinishing());
        // Once it is paused and stopped, ten seconds are enough for the welcome to finish itself.
        welcome.pause().stop();
        idle(Duration.ofSeconds(10));
        assertTrue(welcome.get().isFinishing());
    }

    @Test
    public void leavingTheWelcomeAfterTheFirstHoursKeepsIt() {
        // With the install time left as the sandbox sets it, the welcome stays open after it is
        // stopped.
        ActivityController<Activity> welcome = launch();
        welcome.pause().stop();
        idle(Duration.ofSeconds(10));
        assertFalse(welcome.get().isFinishing());
    }

    private ActivityController<Activity> launch() {
        // The intent comes from the manifest's launcher entry, so the test starts whichever
        // activity the manifest declares.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, resume and visible; the cast is
            // unchecked, but asSubclass has already checked the type.
            return Robolectric.buildActivity((Class<Activity>) cls, intent).setup();
        } catch (ClassNotFoundException e) {
            // A launcher class that cannot be loaded fails the test rather than erroring.
            throw new AssertionError(e);
        }
    }

    private ActivityController<Activity> awaitMain(ActivityController<Activity> welcome) {
        await(() -> welcome.get().isFinishing());
        return welcome;
    }

    private void assertMainScreen(Class<?> main, ActivityController<Activity> welcome) {
        // getNextStartedActivity removes the intent it returns, so each started main screen is
        // checked only once.
        assertTrue(welcome.get().isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(main.getName(), next.getComponent().getClassName());
    }

    private static void await(java.util.function.BooleanSupplier done) {
        // the looper's clock stands still while the services answer on their threads: count real waits
        for (int i = 0; !done.getAsBoolean(); i++) {
            // 250 rounds of 20 ms put a bound of about five seconds of real waiting on top of the
            // idle time.
            if (i == 250) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * idleFor advances the looper's simulated clock and runs every task due within that time,
     * which drives the welcome's timers.
     */
    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * Only static fields are reset, since the target passed to set is null; setAccessible lets
     * private fields be written.
     */
    private static void reset(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
