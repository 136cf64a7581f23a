/*
 * Robolectric tests of parts the app starts itself or the system starts from the manifest: a
 * screen-state watcher, its handler, an account authenticator service with a background sync
 * thread, and a home key listener. The screen tests change the shadowed power and keyguard state
 * and advance the looper rather than sending system broadcasts. broadcasts gathers every broadcast
 * the app has sent so far, in order, so later checks also see earlier ones.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import accountsync.AccountSyncThread;
import cmn.rcf.ffq.homekey.HomeKeyHelper;
import cmn.rcf.ffq.homekey.HomeKeyService;
import com.b.yg.rf.selfBroadcast.SelfBroadcastReceiver;
import com.b.yg.rv.ZqAccountBaseService;
import screen.monitor.ScreenStateHandler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

/** The parts the app starts with, or the system starts from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class StartedPartsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void screenWatcherBroadcastsScreenChangesAndTheUnlock() {
        String prefix = "com.flying.tiger.tool.kit.action.";
        // Screen off and locked; two seconds of looper time let the watcher notice without any
        // system broadcast.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(prefix + "SCREEN_OFF"), broadcasts());

        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(true);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The list is cumulative: switching on and unlocking adds screen-on and then the unlock,
        // after the earlier screen-off.
        assertEquals(List.of(prefix + "SCREEN_OFF", prefix + "SCREEN_ON", prefix + "USER_PRESENT"), broadcasts());
        Intent unlock = shadowOf(app).getBroadcastIntents().get(2);
        // The unlock broadcast is addressed to a receiver class.
        assertEquals(SelfBroadcastReceiver.class.getName(), unlock.getComponent().getClassName());
    }

    @Test
    public void screenWatcherStopsOnceItsContextIsGone() {
        ScreenStateHandler handler = new ScreenStateHandler(Looper.getMainLooper(), app);
        // Clearing the weak context reference leaves the handler without a context.
        handler.contextRef.clear();
        handler.sendEmptyMessage(1002);
        shadowOf(Looper.getMainLooper()).idle();
        // Handling message 1002 with no context does not queue it again, so the loop ends.
        assertFalse(handler.hasMessages(1002));
    }

    @Test
    public void accountServiceHandsTheSystemItsAuthenticatorAndTheSyncThreadRuns() throws Exception {
        Intent bind = new Intent("android.accounts.AccountAuthenticator").setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(bind, 0);
        // The manifest must declare this service for the authenticator action.
        assertEquals(ZqAccountBaseService.class.getName(), services.get(0).serviceInfo.name);
        ZqAccountBaseService service = Robolectric.buildService(ZqAccountBaseService.class, bind).create().get();
        IBinder binder = service.onBind(bind);
        // The binder carries the system's authenticator interface, and a second bind returns the
        // same object.
        assertNotNull(binder.queryLocalInterface("android.accounts.IAccountAuthenticator"));
        assertSame(binder, service.onBind(bind));

        // The keep-alive thread started with the app runs until it is told to stop.
        List<AccountSyncThread> threads = new ArrayList<>();
        // The threads are found among all live threads; this test starts none of them.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof AccountSyncThread) {
                threads.add((AccountSyncThread) thread);
            }
        }
        assertFalse(threads.isEmpty());
        for (AccountSyncThread thread : threads) {
            assertTrue(thread.isAlive());
            // The flag ends the loop and the interrupt wakes the thread from its sleep; two
            // seconds are allowed for it to end.
            thread.stopped = true;
            thread.interrupt();
            thread.join(2000);
            assertFalse(thread.isAlive());
        }
        // The interrupted sleep is expected as the first entry logged under LogHelper.
        assertEquals("SyncThread sleep error", ShadowLog.getLogsForTag("LogHelper").get(0).msg);
    }

    private void press(String reason) {
        // The system sends this action with a reason extra for the home key, recent apps and
        // similar keys; idling delivers it to registered receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeKeyListenerTellsTheCallbackOfTheKeysPressed() {
        List<Integer> types = new ArrayList<>();
        HomeKeyHelper.startListening(app, types::add);
        // Robolectric records the start without running the service, so the test creates the
        // service from that intent so it can receive the presses.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(HomeKeyService.class.getName(), started.getComponent().getClassName());
        ServiceController<HomeKeyService> service = Robolectric.buildService(HomeKeyService.class, started).create();

        press("homekey");
        press("lock");
        HomeKeyHelper.setHomeKeyType(2);
        press("homekey");
        press("recentapps");
        HomeKeyHelper.resetHomeKeyType(app);
        HomeKeyHelper.sendEvent(app, "homekey", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Four presses and one sent event give three values: some reasons produce none, and a 2
        // appears only after setHomeKeyType(2).
        assertEquals(List.of(1, 2, 1), types);

        HomeKeyHelper.stopListening(app);
        assertEquals(HomeKeyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        press("homekey");
        // After the service is stopped and destroyed, a further press adds nothing.
        assertEquals(3, types.size());
    }
}
