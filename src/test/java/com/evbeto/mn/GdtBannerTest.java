package com.evbeto.mn;

import static org.junit.Assert.assertEquals;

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
public class GdtBannerTest {
    private final VfSlot slot = new VfSlot.Builder().setCodeId("gm-5").build();
    private final MediationCustomServiceConfig config = new MediationCustomServiceConfig("gdt", "5001");

    @Test
    public void bannerLoadsWithItsPriceShowsOnScreenAndReportsClickAndClose() {
        Activity host = Robolectric.buildActivity(ClockActivity.class).setup().get();
        AdStandIn.fill = true;
        NRFBanner banner = new NRFBanner();
        MediationPart part = MediationPart.of(banner, 1);
        banner.load(host, slot, config);
        part.await("loadSuccess");
        assertEquals((double) AdStandIn.price, part.detail("loadSuccess"));
        assertEquals(AdIsReadyStatus.AD_IS_READY, banner.isReadyCondition());
        FrameLayout container = new FrameLayout(host);
        host.addContentView(container, new FrameLayout.LayoutParams(-1, -1));
        container.addView(banner.getAdView());
        part.await("show");
        MediationPart.click(container);
        MediationPart.closeByUser(container);
        part.await("click", "close");
        assertEquals(AdIsReadyStatus.AD_IS_NOT_READY, banner.isReadyCondition());
    }

    @Test
    public void aBannerAskedForOutsideAnActivityFailsToLoad() {
        NRFBanner banner = new NRFBanner();
        MediationPart part = MediationPart.of(banner, 0);
        banner.load(Robolectric.buildActivity(ClockActivity.class).setup().get().getApplicationContext(), slot, config);
        part.await("loadFail");
        assertEquals(NRFConst.LOAD_ERROR + " ", part.detail("loadFail"));
    }
}
