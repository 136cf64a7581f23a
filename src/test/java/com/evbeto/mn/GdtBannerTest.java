package com.evbeto.mn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
public class GdtBannerTest {
    /**
     * One slot and one config serve every test; the tests only pass them through to the adapters.
     */
    private final VfSlot slot = new VfSlot.Builder().setCodeId("gm-5").build();
    private final MediationCustomServiceConfig config = new MediationCustomServiceConfig("gdt", "5001");

    @Test
    public void bannerLoadsWithItsPriceShowsOnScreenAndReportsClickAndClose() {
        Activity host = Robolectric.buildActivity(ClockActivity.class).setup().get();
        AdStandIn.fill = true;
        NRFBanner banner = new NRFBanner();
        MediationPart part = MediationPart.of(banner, 1);
        banner.load(host, slot, config);
        assertNotNull("the banner view is built on the main thread, at the load", banner.getAdView());
        part.await("loadSuccess");
        // assertEquals(Object, Object) compares boxed values, so the expected price is widened to
        // double to equal the reported Double.
        assertEquals((double) AdStandIn.price, part.detail("loadSuccess"));
        assertEquals(AdIsReadyStatus.AD_IS_READY, banner.isReadyCondition());
        FrameLayout container = new FrameLayout(host);
        host.addContentView(container, new FrameLayout.LayoutParams(-1, -1));
        // The show event is awaited only after the banner's view is attached under the activity's
        // content.
        container.addView(banner.getAdView());
        part.await("show");
        // click and closeByUser tap the first and second child of the first placeholder ad found
        // under the given root.
        MediationPart.click(container);
        MediationPart.closeByUser(container);
        part.await("click", "close");
        // Once the close is reported, the banner no longer reports itself ready.
        assertEquals(AdIsReadyStatus.AD_IS_NOT_READY, banner.isReadyCondition());
    }

    @Test
    public void interstitialAndRewardVideoLoadShowAndClose() {
        Activity host = Robolectric.buildActivity(ClockActivity.class).setup().get();
        // The interstitial's placeholder is placed by showAd rather than by the test, so the taps
        // search from the window's decor view.
        View screen = host.getWindow().getDecorView();
        AdStandIn.fill = true;
        NRFInterstitialAdapter interstitial = new NRFInterstitialAdapter();
        MediationPart part = MediationPart.of(interstitial, 1);
        interstitial.load(host, slot, config);
        part.await("loadSuccess");
        assertEquals((double) AdStandIn.price, part.detail("loadSuccess"));
        interstitial.showAd(host);
        part.await("show");
        MediationPart.click(screen);
        MediationPart.closeByUser(screen);
        part.await("click", "close");

        NRFRewardAdapter reward = new NRFRewardAdapter();
        part = MediationPart.of(reward, 0);
        reward.load(host, slot, config);
        part.await("loadSuccess");
        assertEquals(AdIsReadyStatus.AD_IS_READY, reward.isReadyCondition());
        reward.showAd(host);
        part.await("show");
        // timeOut advances the main looper's clock by closeAfterMillis with no tap, and the reward
        // then reports complete, reward and close.
        MediationPart.timeOut();
        part.await("complete", "reward", "close");
    }

    @Test
    public void aBannerAskedForOutsideAnActivityFailsToLoad() {
        NRFBanner banner = new NRFBanner();
        MediationPart part = MediationPart.of(banner, 0);
        // The application context is passed instead of an activity, which the banner answers with
        // loadFail.
        banner.load(Robolectric.buildActivity(ClockActivity.class).setup().get().getApplicationContext(), slot, config);
        part.await("loadFail");
        // The expected detail is the load error constant followed by a single space.
        assertEquals(NRFConst.LOAD_ERROR + " ", part.detail("loadFail"));
    }
}
