/*
 * Runs this package's init, splash and interstitial loaders once each under Robolectric and checks
 * the callbacks they report, together with the splash's price and ready status. MediationPart.of
 * wraps each loader so the test can wait for event names. The static AdStandIn.fill decides
 * whether a load fills, and the no-fill test sets it back to true at its end.
 */
package com.beltevio.interstitial;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.MediationConstant.AdIsReadyStatus;
import com.bykv.vk.openvk.mediation.custom.MediationCustomInitConfig;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.home.ClockActivity;
import standin.AdStandIn;
import standin.MediationPart;

@RunWith(RobolectricTestRunner.class)
public class XwuadAdaptersTest {
    private final VfSlot slot = new VfSlot.Builder().setCodeId("gm-4").build();
    private final MediationCustomServiceConfig config = new MediationCustomServiceConfig("xwuad", "4001");

    @Test
    public void initThenSplashAndInterstitialLoadShowAndClose() {
        Activity host = Robolectric.buildActivity(ClockActivity.class).setup().get();
        AdStandIn.fill = true;
        XwuadInitLoader init = new XwuadInitLoader();
        MediationPart initPart = MediationPart.of(init, 0);
        init.initializeADN(host, new MediationCustomInitConfig("app-4"), new HashMap<>());
        initPart.await("initSuccess");
        XwuadSplashLoader splash = new XwuadSplashLoader();
        MediationPart part = MediationPart.of(splash, 1);
        splash.load(host, slot, config);
        part.await("loadSuccess");
        assertEquals((double) AdStandIn.price, part.detail("loadSuccess"));
        // Once loadSuccess is in, the splash reports itself ready.
        assertEquals(AdIsReadyStatus.AD_IS_READY, splash.isReadyCondition());
        // A winning bid at the same price is reported before show.
        splash.receiveBidResult(true, AdStandIn.price, 0, new HashMap<>());
        FrameLayout container = new FrameLayout(host);
        host.addContentView(container, new FrameLayout.LayoutParams(-1, -1));
        splash.showAd(container);
        part.await("show");
        MediationPart.click(container);
        MediationPart.closeByUser(container);
        // A user close and a timeout both come after the click; the wait needs only click and
        // close.
        MediationPart.timeOut();
        part.await("click", "close");

        PijInterstitialLoader interstitial = new PijInterstitialLoader();
        part = MediationPart.of(interstitial, 0);
        interstitial.load(host, slot, config);
        part.await("loadSuccess");
        // The interstitial is shown on the activity itself, not in a container, and here it closes
        // through timeOut alone.
        interstitial.showAd(host);
        part.await("show");
        MediationPart.timeOut();
        part.await("close");
    }

    @Test
    public void noFillIsReportedAsALoadFailure() {
        AdStandIn.fill = false;
        XwuadSplashLoader splash = new XwuadSplashLoader();
        MediationPart part = MediationPart.of(splash, 0);
        // The activity is built inline because this test needs it only to pass into load.
        splash.load(Robolectric.buildActivity(ClockActivity.class).setup().get(), slot, config);
        part.await("loadFail");
        AdStandIn.fill = true;
    }
}
