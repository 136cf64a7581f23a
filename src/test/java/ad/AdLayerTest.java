/*
 * Robolectric tests of the app's ad layer, each started through the entry the app uses: placement
 * views, full-screen and internal ad pages, preloading, the slot pool, reward video, each slot
 * adapter, ad page reporting and the show limits. setUp starts a local report server, makes ads
 * fill and close a second after showing, and installs six placements. tearDown stops the server
 * and resets static flags. Time moves only through idle, so each test reads state after a set
 * number of looper milliseconds.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.observers.TestObserver;

import ad.intercept.AdListQueue;
import ad.internal.AdLoader;
import ad.internal.InternalAdActivity;
import app.ad.adpool.AdPoolManager;
import app.ad.master.scope.AdSlotInfo;
import app.ad.single.AdTask;
import app.ad.single.csj.CsjRewardVideoLoader;
import app.settings.Settings;
import cmn.rcf.ffd.base_api_net.base_api_bean.AdListBean;
import cmn.rcf.ffd.base_api_net.base_api_bean.PlacementBean;
import cmn.rcf.ffd.base_api_net.utils.SharedPreUtils;
import cmn.rcf.ffd.pl190.host668.GlobalConfig;
import cmn.rcf.ffq.pte9983.wifi4392.jump98001.AdTimeLimiter;
import cmn.rcf.ffu.ad.adconfig.JWAdConfig;
import cmn.rcf.ffu.ad.mbactivity.FullscreenAdActivity;
import cmn.rcf.ffu.master.view.AdViewCallback;
import cmn.rcf.ffu.master.view.AutoConfigAdViewScope;
import cmn.rcf.ffu.pl190.host668.AdCallbacks;
import cmn.rcf.ffu.pl190.host668.AdTypeConfig;
import cmn.rcf.ffu.pl190.host668.BaseAdSlot;
import cmn.rcf.ffu.pl190.host668.LastShowStore;
import cmn.rcf.ffu.pl190.host668.handle.AdPlacementQueue;
import standin.AdReportServer;
import standin.AdStandIn;

/** The app's ad layer over the SDK stand-ins, each job from where the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Callback names in the order they fire; tests compare the whole list, so an extra or repeated
     * call fails them.
     */
    private final List<String> events = new ArrayList<>();
    private AdReportServer server;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        server = new AdReportServer();
        // The address returned by start becomes the URL the ad layer posts to; awaitPosts counts
        // what arrives there.
        Settings.adReportUrl = server.start();
        AdStandIn.fill = true;
        // Ads close this many milliseconds after showing, which is why the tests step the looper
        // by 1000.
        AdStandIn.closeAfterMillis = 1000;
        // types are BaseAdSlot ad types (1 feed, 2 splash); "" and "9" go through the hidden type names
        JWAdConfig.getInstance().setAdList(Arrays.asList(
                placement("home", true, bean("2", "s1", null)),
                placement("off", false, bean("2", "s2", null)),
                placement("two", true, bean("2", "n1", null), bean("2", "n2", null)),
                placement("full", true, bean("", "x1", "home")),
                placement("inter", true, bean("", "i1", null), bean("", "i2", null)),
                placement("bad", true, bean("9", "b1", null))));
        // setup takes the activity through create, start and resume; the frame becomes its content
        // so ads attach to a shown view.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        server.stop();
        // These static flags outlive a test, so each one a test may set is put back to false here.
        GlobalConfig.logRequest = GlobalConfig.logFull = GlobalConfig.logClose = GlobalConfig.logDialog = false;
        GlobalConfig.outPage = GlobalConfig.adHomeTime_enable = false;
        AdStandIn.closeAfterMillis = 5000;
        // the show limits' store keeps this test's preferences, which a new process would not have
        ReflectionHelpers.setStaticField(SharedPreUtils.class, "sInstance", null);
    }

    @Test
    public void placementAdShowsInItsContainerIsReportedClosesAndCompletesOnce() throws Exception {
        GlobalConfig.logRequest = GlobalConfig.logFull = GlobalConfig.logClose = true;
        // Baseline of recorded analytics events, since earlier tests may have added some.
        int umeng = MobclickAgent.recorded().size();
        new AutoConfigAdViewScope().loadWithCallback(scope("home", container), callback());
        // idle(0) runs only work already due, here the load and attach, so one ad view is in the
        // frame.
        idle(0);
        assertEquals(1, container.getChildCount());
        assertTrue(LastShowStore.getInstance().getLastShowTime() > 0);
        // Six seconds is well past the one-second close, so the view is removed and the callback
        // has completed exactly once.
        idle(6000);
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("complete"), events);
        awaitPosts(4); // request, fill, show, close
        // At least two analytics events were added beyond the baseline.
        assertTrue(MobclickAgent.recorded().size() >= umeng + 2);
    }

    @Test
    public void disabledPlacementCompletesAtOnceAndNoFillMovesOnToTheNextAdsPage() {
        new AutoConfigAdViewScope().loadWithCallback(scope("off", container), callback());
        // A disabled placement completes before any looper work runs.
        assertEquals(Arrays.asList("complete"), events);
        AdStandIn.fill = false;
        new AutoConfigAdViewScope().loadWithCallback(scope("two", container), callback());
        idle(0);
        // With no fill both ads of "two" fail, the callback completes once more, and the next
        // started page is the full-screen ad page.
        assertEquals(Arrays.asList("complete", "complete"), events);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FullscreenAdActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fullScreenAdOpensTheRegisteredPageOnly() {
        AdSlotInfo scope = scope("full", null);
        AdListBean bean = JWAdConfig.getInstance().getPlacement("full").adListBeans.get(0);
        // The bean's scene is "home" and the scope has no container, so showing it opens a page.
        AdListQueue.createFromScope(scope).showAd(AdPlacementQueue.createForScope(scope), scope, bean);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(FullscreenAdActivity.class.getName(), page.getComponent().getClassName());
        // Only that one page is started.
        assertNull(shadowOf(app).getNextStartedActivity());
        // placement and index extras share one hidden key, so the page finishes at once
        assertTrue(Robolectric.buildActivity(FullscreenAdActivity.class, page).setup().get().isFinishing());
    }

    @Test
    public void internalAdActivityShowsThePlacementsAdsOneAfterAnotherThenFinishes() {
        InternalAdActivity page = Robolectric.buildActivity(InternalAdActivity.class,
                new Intent(app, InternalAdActivity.class).putExtra("", "inter")).setup().get();
        ViewGroup adView = page.findViewById(com.xianfeng.bb.R.id.ad_view);
        idle(0);
        assertEquals(1, adView.getChildCount());
        // Each ad closes 1000 ms after showing: at 0 ms the first is shown, at 1000 ms it closes
        // and the second takes its place, and only when that one closes at 2000 ms does the page
        // finish.
        idle(1000);
        assertEquals(1, adView.getChildCount());
        assertFalse(page.isFinishing());
        idle(1000);
        assertTrue(page.isFinishing());
    }

    @Test
    public void anAdOfUnknownTypeEndsTheInternalAdPage() {
        InternalAdActivity page = Robolectric.buildActivity(InternalAdActivity.class,
                new Intent(app, InternalAdActivity.class).putExtra("", "bad")).setup().get();
        // Type "9" is not a known ad type, so the page finishes on its first looper pass.
        idle(0);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPlacementShownAfterAnotherWasPreloadedStartsAtItsFirstAd() {
        AdStandIn.fill = false;
        AdLoader.getInstance().preload(activity, "inter", null); // both ads fail: the queue ends on the second
        idle(0);
        AdStandIn.fill = true;
        // "full" has a single ad and it still appears, so the preload's queue position does not
        // carry over to this placement.
        AdLoader.getInstance().showPlacement(activity, container, "full", () -> events.add("complete"));
        idle(0);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aSlotSubscribedToIsToldItsSubscriptionAndEmitsItsLoad() {
        TestObserver<AdTypeConfig> loaded = AdPoolManager.getInstance().getDrawFeedSlot("o1").withContext(activity).test();
        idle(0);
        // Exactly one AdTypeConfig, then completion, with no error.
        loaded.assertNoErrors().assertValueCount(1).assertComplete();
    }

    @Test
    public void rewardVideoCompletesItsTaskOnceAfterCloseOrAtNoFill() {
        // An array so the anonymous task can increment it; the same task is reused, so the count
        // adds up across both loads.
        int[] done = {0};
        AdTask task = new AdTask() {
            public void start() {
            }

            public void prepare() {
            }

            public void onComplete() {
                done[0]++;
            }
        };
        new CsjRewardVideoLoader().loadRewardVideo(activity, task);
        idle(0);
        // The filled video has not closed yet, so the task is not complete.
        assertEquals(0, done[0]);
        idle(1000);
        assertEquals(1, done[0]);
        AdStandIn.fill = false;
        new CsjRewardVideoLoader().loadRewardVideo(activity, task);
        idle(0);
        // With no fill, the task completes on the first looper pass, bringing the count to 2.
        assertEquals(2, done[0]);
    }

    @Test
    public void eachAdapterLoadsReportsShowsAndClosesOrReportsNoFill() {
        AdPoolManager pool = AdPoolManager.getInstance();
        for (BaseAdSlot slot : Arrays.asList(pool.getDrawFeedSlot("a1"), pool.getSplashSlot("a2"),
                pool.getFullVideoSlot("a3"), pool.getRewardVideoSlot("a4"))) {
            events.clear();
            slot.loadAd(activity, "k", (ok, msg) -> events.add("loaded " + ok));
            idle(0);
            // Per the setup's note, types up to 2 (feed, splash) attach into the frame; the others
            // attach without a container.
            if (slot.getAdType() <= 2) {
                slot.attachBanner(activity, container, display());
            } else {
                slot.attachSpace(activity, display());
            }
            idle(0);
            // The second step passes the one-second close, so each adapter reports load, show and
            // close in that order; the class name labels a failing adapter.
            idle(1000);
            assertEquals(slot.getClass().getSimpleName(), Arrays.asList("loaded true", "show", "close"), events);
        }
        AdStandIn.fill = false;
        for (BaseAdSlot slot : Arrays.asList(pool.getDrawFeedSlot("c1"), pool.getSplashSlot("c2"),
                pool.getFullVideoSlot("c3"), pool.getRewardVideoSlot("c4"))) {
            events.clear();
            slot.loadAd(activity, "k", (ok, msg) -> events.add("loaded " + ok));
            idle(0);
            // Without fill, each adapter reports only a failed load and never shows.
            assertEquals(Arrays.asList("loaded false"), events);
        }
    }

    @Test
    public void openedAdPageIsPostedEachTimeAndTrackedEveryOtherTime() throws Exception {
        GlobalConfig.logDialog = true;
        int umeng = MobclickAgent.recorded().size();
        // the page's source and reference share one hidden extra key
        Intent open = new Intent(app, FullscreenAdActivity.class).putExtra("", "news");
        Robolectric.buildActivity(FullscreenAdActivity.class, open).setup();
        awaitPosts(1);
        assertEquals(umeng + 1, MobclickAgent.recorded().size());
        // The recorded event carries the page's source value.
        assertEquals("news", MobclickAgent.recorded().get(umeng).params.get(""));
        Robolectric.buildActivity(FullscreenAdActivity.class, open).setup();
        awaitPosts(2);
        // The second open adds a post but no analytics event.
        assertEquals(umeng + 1, MobclickAgent.recorded().size());
    }

    @Test
    public void showLimitsKeepAndHonourTheLastShowTimes() {
        assertFalse(AdTimeLimiter.shouldShowAd("")); // only outside pages show such ads
        GlobalConfig.outPage = GlobalConfig.adHomeTime_enable = true;
        GlobalConfig.adHomeTime_intvalTime = "30";
        // With both flags on and an interval of "30", the first check passes and an immediate
        // second one fails.
        assertTrue(AdTimeLimiter.shouldShowAd(""));
        assertFalse(AdTimeLimiter.shouldShowAd(""));
        assertTrue(AdTimeLimiter.isIntervalExpired("home"));
        // Recording a timestamp for "home" makes its interval no longer expired.
        AdTimeLimiter.recordTimestamp("home");
        assertFalse(AdTimeLimiter.isIntervalExpired("home"));
        ShadowBuild.setManufacturer("vivo");
        // With the device manufacturer changed, the check fails even for "home".
        assertFalse(AdTimeLimiter.shouldShowAd("home"));
    }

    private static PlacementBean placement(String name, boolean enable, AdListBean... beans) {
        return new PlacementBean(name, enable, Arrays.asList(beans));
    }

    private static AdListBean bean(String type, String gmId, String scene) {
        // Every bean shares route and enable flag; the other ids derive from gmId, so bean("2",
        // "s1", null) gives "ps1" and "keys1".
        return new AdListBean("route", true, type, "p" + gmId, gmId, scene, "key" + gmId);
    }

    private AdSlotInfo scope(String name, ViewGroup group) {
        // Weak references, as the ad layer takes them; a null group gives the scope of a page
        // without a container.
        AdSlotInfo scope = new AdSlotInfo();
        scope.setActivity(new WeakReference<>(activity));
        scope.setName(name);
        scope.setContainer(new WeakReference<>(group));
        return scope;
    }

    private AdViewCallback callback() {
        return new AdViewCallback() {
            public void onComplete() {
                events.add("complete");
            }

            public void onShow() {
                events.add("show");
            }

            public void onClose() {
            }

            public void onDismiss() {
            }
        };
    }

    private AdCallbacks.AdDisplay display() {
        return new AdCallbacks.AdDisplay() {
            public void prepare() {
            }

            public void show() {
                events.add("show");
            }

            public void close() {
                events.add("close");
            }
        };
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward and runs everything due by then; idle(0) runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void awaitPosts(int count) throws InterruptedException {
        // Posts arrive on the server's thread, so this polls every 20 ms for up to 250 rounds,
        // about five seconds.
        for (int i = 0; i < 250 && server.posts().size() < count; i++) {
            Thread.sleep(20);
        }
        // The exact count is checked, so one post too many fails as well.
        assertEquals(count, server.posts().size());
    }
}
