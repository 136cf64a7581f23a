/*
 * Tests WebBrowserActivity against the intent it is started with. The address under 网址 is loaded
 * into its WebView, isShowTitleBar set to 1 shows the title bar with the title extra, and with no
 * flag the bar is gone. open runs the activity through its full start, and page builds the base
 * intent. The last test reads the bundled asset pages as UTF-8 and checks what they contain.
 */
package com.brivirix.func.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {

    private static WebBrowserActivity open(Intent intent) {
        return Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
    }

    /**
     * Holds only the address; callers add the title and title bar extras they need.
     */
    private static Intent page(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class)
                .putExtra("网址", url);
    }

    @Test
    public void opensTheAddressWithTheTitleBarWhenAsked() {
        String url = "file:///android_asset/game/ershisijieqi/index.html";
        WebBrowserActivity web = open(page(url).putExtra("isShowTitleBar", 1).putExtra("title", "二十四节气"));

        WebView webView = web.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // Scripts must run, since the pages use them, for example the count function checked
        // below.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, web.findViewById(R.id.include_title).getVisibility());
        assertEquals("二十四节气", ((TextView) web.findViewById(R.id.title_tv)).getText().toString());

        // Links stay in the page's own WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/"));
        // shouldOverrideUrlLoading returned true after loading the link itself, which is why the
        // last loaded URL is now that link.
        assertEquals("https://example.org/", shadowOf(webView).getLastLoadedUrl());

        // The back arrow in the title bar finishes the activity.
        web.findViewById(R.id.backIv).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void hidesTheTitleBarByDefault() {
        WebBrowserActivity web = open(page("file:///android_asset/game/lishichaodai/index.html"));
        // With no isShowTitleBar extra, the title bar is GONE, not just invisible.
        assertEquals(View.GONE, web.findViewById(R.id.include_title).getVisibility());
    }

    @Test
    public void assetPagesShip() throws Exception {
        String terms = asset("game/ershisijieqi/index.html");
        // Splitting on "<li" gives one more piece than there are matches, so minus one counts the
        // list items: 24, one per solar term.
        assertEquals(24, terms.split("<li").length - 1);
        assertTrue(terms.contains("立春") && terms.contains("大寒"));
        String dynasties = asset("game/lishichaodai/index.html");
        assertTrue(dynasties.contains("夏") && dynasties.contains("唐") && dynasties.contains("清"));
        String counter = asset("game/zishutongji/index.html");
        assertTrue(counter.contains("<textarea") && counter.contains("function count("));
    }

    private static String asset(String path) throws Exception {
        // try-with-resources closes the asset stream even if reading throws; readAllBytes needs
        // Java 9 or later.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
