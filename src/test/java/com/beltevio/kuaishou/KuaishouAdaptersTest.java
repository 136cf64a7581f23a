/*
 * Runs four ad loaders of this package under Robolectric: splash, interstitial, full-screen video
 * and reward video. Each goes through load, show and close, and the test checks the callback names
 * each one reports. Each loader is wrapped by MediationPart.of, and the splash is wrapped a second
 * time for a rerun that ends by timeout. The splash shows in a container added to the content; the
 * full-screen ads are closed or clicked through the activity's decor view. A second test calls
 * show on a full video that was never loaded and expects no show.
 */
package com.beltevio.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.MediationConstant.AdIsReadyStatus;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.ClockActivity;
import standin.AdStandIn;
import standin.MediationPart;

@RunWith(RobolectricTestRunner.class)
public class KuaishouAdaptersTest {
    private final VfSlot slot = new VfSlot.Builder().setCodeId("gm-2").build();
    private final MediationCustomServiceConfig config = new MediationCustomServiceConfig("kuaishou", "2001");

    @Test
    public void splashInterstitialFullVideoAndRewardLoadShowAndClose() {
        Activity host = Robolectric.buildActivity(ClockActivity.class).setup().get();
        // The decor view is the window's root, so touches sent to it reach ads that cover the
        // whole activity.
        View screen = host.getWindow().getDecorView();
        AdStandIn.fill = true;

        KsSplashLoader splash = new KsSplashLoader();
        MediationPart part = MediationPart.of(splash, 1);
        splash.load(host, slot, config);
        part.await("loadSuccess");
        assertEquals((double) AdStandIn.price, part.detail("loadSuccess"));
        FrameLayout container = new FrameLayout(host);
        host.addContentView(container, new FrameLayout.LayoutParams(-1, -1));
        splash.showAd(container);
        part.await("show");
        MediationPart.click(container);
        part.await("click");
        MediationPart.closeByUser(container);
        // A user close while the splash shows is reported as skip, not close.
        part.await("skip");
        // The splash is wrapped again for a second load and show, this time ended by timeOut,
        // which reports close instead of skip.
        part = MediationPart.of(splash, 0);
        splash.load(host, slot, config);
        part.await("loadSuccess");
        splash.showAd(container);
        part.await("show");
        MediationPart.timeOut();
        part.await("close");

        KsMediationInterstitialLoader interstitial = new KsMediationInterstitialLoader();
        part = MediationPart.of(interstitial, 0);
        interstitial.load(host, slot, config);
        part.await("loadSuccess");
        interstitial.showAd(host);
        part.await("show");
        MediationPart.closeByUser(screen);
        part.await("close");

        KuaishouFullVideoAdapter fullVideo = new KuaishouFullVideoAdapter();
        part = MediationPart.of(fullVideo, 1);
        fullVideo.load(host, slot, config);
        part.await("loadSuccess");
        assertEquals(AdIsReadyStatus.AD_IS_READY, fullVideo.isReadyCondition());
        fullVideo.showAd(host);
        part.await("show");
        MediationPart.timeOut();
        // Letting the video run out reports both complete and close.
        part.await("complete", "close");

        KsRewardVideoLoader reward = new KsRewardVideoLoader();
        part = MediationPart.of(reward, 1);
        reward.load(host, slot, config);
        part.await("loadSuccess");
        assertEquals((double) AdStandIn.price, part.detail("loadSuccess"));
        reward.showAd(host);
        // The click goes to the decor view, since the reward video covers the screen.
        MediationPart.click(screen);
        MediationPart.timeOut();
        // One clicked reward video that runs to its end reports click, complete, reward and close.
        part.await("click", "complete", "reward", "close");
    }

    @Test
    public void aFullVideoShownBeforeItLoadedReportsNoShow() {
        Activity host = Robolectric.buildActivity(ClockActivity.class).setup().get();
        KuaishouFullVideoAdapter fullVideo = new KuaishouFullVideoAdapter();
        MediationPart part = MediationPart.of(fullVideo, 0);
        fullVideo.showAd(host);
        MediationPart.settle();
        // events holds the names recorded so far; with no load before showAd, show must not be
        // among them.
        assertFalse(part.events.contains("show"));
    }
}
