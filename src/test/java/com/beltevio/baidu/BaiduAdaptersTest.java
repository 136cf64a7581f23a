/*
 * Runs this package's ad adapters once under Robolectric: the init loader, a splash, a
 * self-rendered feed ad and an express native ad, each checked for the callbacks it reports.
 * MediationPart.of wraps each loader or ad so the test can wait for event names and read the
 * detail sent with one. AdStandIn.fill and AdStandIn.price are static and shared by both tests;
 * they decide whether a load fills and what price comes back. The no-fill test turns fill off and
 * puts it back at its end.
 */
package com.beltevio.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.XNativeView;
import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.ad.MediationViewBinder;
import com.bykv.vk.openvk.mediation.custom.MediationCustomInitConfig;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.home.ClockActivity;
import standin.AdStandIn;
import standin.MediationPart;

@RunWith(RobolectricTestRunner.class)
public class BaiduAdaptersTest {
    /**
     * Every load in this class uses this code id and image size.
     */
    private final VfSlot slot = new VfSlot.Builder().setCodeId("gm-3").setImageAcceptedSize(640, 320).build();
    private final MediationCustomServiceConfig config = new MediationCustomServiceConfig("baidu", "3001");

    @Test
    public void initThenSplashFeedAndExpressNativeAdsLoadWithTheirPriceShowAndClick() {
        Activity host = Robolectric.buildActivity(ClockActivity.class).setup().get();
        // Set here as well because fill is static and the other test changes it.
        AdStandIn.fill = true;
        BaiduInitLoader init = new BaiduInitLoader();
        MediationPart part = MediationPart.of(init, 0);
        init.initializeADN(host, new MediationCustomInitConfig("app-3"), new HashMap<>());
        part.await("initSuccess");

        BaiduSplashLoader splash = new BaiduSplashLoader();
        part = MediationPart.of(splash, 1);
        splash.load(host, slot, config);
        part.await("loadSuccess");
        // The loadSuccess detail is an Object holding a Double, so price is cast to double for
        // assertEquals to compare equal boxed types.
        assertEquals((double) AdStandIn.price, part.detail("loadSuccess"));
        FrameLayout container = new FrameLayout(host);
        host.addContentView(container, new FrameLayout.LayoutParams(-1, -1));
        // The container is attached to the activity first, so the splash view placed in it is on
        // screen and can report show.
        splash.showAd(container);
        part.await("show");
        MediationPart.click(container);
        // Click and user close are both fired before the wait, which then expects both events.
        MediationPart.closeByUser(container);
        part.await("click", "close");

        BaiduNativeLoader feedLoader = new BaiduNativeLoader();
        part = MediationPart.of(feedLoader, 1);
        feedLoader.load(host, slot, config);
        part.await("loadSuccess");
        // For native loads the loadSuccess detail is a list of ads; the first one is the feed ad.
        BaiduNativeAd feedAd = (BaiduNativeAd) ((List<?>) part.detail("loadSuccess")).get(0);
        // A delta of zero demands the exact price.
        assertEquals(AdStandIn.price, feedAd.getBiddingPrice(), 0);
        FrameLayout layout = new FrameLayout(host);
        FrameLayout media = new FrameLayout(host);
        // The media frame needs a real id because MediationViewBinder names it by id, and the
        // adapter puts an XNativeView inside it, as checked below.
        media.setId(View.generateViewId());
        TextView title = new TextView(host);
        layout.addView(media);
        layout.addView(title);
        host.addContentView(layout, new FrameLayout.LayoutParams(-1, -1));
        MediationPart adPart = MediationPart.of(feedAd, 0);
        // Only the title is passed as a clickable view, so its click is what reports click.
        feedAd.registerView(host, layout, Collections.singletonList(title), Collections.emptyList(),
                Collections.emptyList(), new MediationViewBinder(0, media.getId()));
        title.performClick();
        adPart.await("show", "click");
        assertTrue(media.getChildAt(0) instanceof XNativeView);

        BaiduNativeLoader expressLoader = new BaiduNativeLoader();
        // With express render on, the same loader class yields ExpressNativeAd objects instead of
        // BaiduNativeAd.
        expressLoader.setExpressRender(true);
        part = MediationPart.of(expressLoader, 0);
        expressLoader.load(host, slot, config);
        part.await("loadSuccess");
        ExpressNativeAd expressAd = (ExpressNativeAd) ((List<?>) part.detail("loadSuccess")).get(0);
        adPart = MediationPart.of(expressAd, 0);
        // getExpressView is added to the screen only after render has reported renderSuccess.
        expressAd.render();
        adPart.await("renderSuccess");
        FrameLayout slotView = new FrameLayout(host);
        host.addContentView(slotView, new FrameLayout.LayoutParams(-1, -1));
        slotView.addView(expressAd.getExpressView());
        MediationPart.click(slotView);
        adPart.await("show", "click");
    }

    @Test
    public void noAdIsReportedAsALoadFailure() {
        Activity host = Robolectric.buildActivity(ClockActivity.class).setup().get();
        // With fill off, the load reports loadFail; fill is set back afterwards for the other
        // test.
        AdStandIn.fill = false;
        BaiduNativeLoader loader = new BaiduNativeLoader();
        MediationPart part = MediationPart.of(loader, 1);
        loader.load(host, slot, config);
        part.await("loadFail");
        AdStandIn.fill = true;
    }
}
