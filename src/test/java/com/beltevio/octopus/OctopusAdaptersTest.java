package com.beltevio.octopus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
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
public class OctopusAdaptersTest {
    private final VfSlot slot = new VfSlot.Builder().setCodeId("gm-1").build();
    private final MediationCustomServiceConfig config = new MediationCustomServiceConfig("octopus", "1001");

    @Test
    public void splashAndInterstitialReportLoadPriceShowClickAndClose() {
        Activity host = Robolectric.buildActivity(ClockActivity.class).setup().get();
        AdStandIn.fill = true;
        OctopusSplashLoader splash = new OctopusSplashLoader();
        MediationPart part = MediationPart.of(splash, 1);
        splash.load(host, slot, config);
        part.await("loadSuccess");
        assertEquals((double) AdStandIn.price, part.detail("loadSuccess"));
        assertEquals(AdIsReadyStatus.AD_IS_READY, splash.isReadyCondition());
        FrameLayout container = new FrameLayout(host);
        host.addContentView(container, new FrameLayout.LayoutParams(-1, -1));
        splash.showAd(container);
        part.await("show");
        MediationPart.click(container);
        MediationPart.timeOut();
        part.await("click", "skip", "close");

        OctopusInterstitialLoader interstitial = new OctopusInterstitialLoader();
        part = MediationPart.of(interstitial, 0);
        interstitial.load(host, slot, config);
        part.await("loadSuccess");
        assertNull(part.detail("loadSuccess"));
        interstitial.showAd(host);
        part.await("show");
        MediationPart.closeByUser(host.getWindow().getDecorView());
        part.await("close");
    }

    @Test
    public void noFillIsReportedAsALoadFailureAndTheAdIsNotReady() {
        Activity host = Robolectric.buildActivity(ClockActivity.class).setup().get();
        AdStandIn.fill = false;
        OctopusInterstitialLoader interstitial = new OctopusInterstitialLoader();
        MediationPart part = MediationPart.of(interstitial, 1);
        interstitial.load(host, slot, config);
        part.await("loadFail");
        assertEquals(AdIsReadyStatus.AD_IS_NOT_READY, interstitial.isReadyCondition());
        AdStandIn.fill = true;
    }
}
