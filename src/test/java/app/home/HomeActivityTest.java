/*
 * Drives the home screen in two stages: first it waits for the clock to show a time and a date and
 * checks that the time changes after a real second, then it clicks each tile and checks the intent
 * that click started. assertOpens takes the next started intent after every click, so each click
 * must be checked before the next one is made, and in the same order. Native screens are expected
 * to carry no URL extra, while web tiles carry their page address under one shared extra key.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brivirix.func.web.WebBrowserActivity;
import com.draletro.tools.FlashLightActivity;
import com.draletro.tools.MultiLightActivity;
import com.taltarex.box.FlyingTigerSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.rf.fe.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void clockTicksAndEachTileOpensItsScreen() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView time = home.findViewById(R.id.tv_clock_time);
        TextView date = home.findViewById(R.id.tv_clock_date);
        String first = "";
        // Polls up to 50 times, sleeping 20 ms of real time and then idling the main looper, and
        // stops at the first non-empty time text, so the clock gets about one second to write its
        // first value.
        for (int i = 0; i < 50 && first.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            first = time.getText().toString();
        }
        assertTrue(first, first.matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(date.getText().toString().matches("\\d{4}年\\d\\d月\\d\\d日"));
        // Waiting 1.1 s of real time and then idling lets at least one further tick run, so the
        // seconds field, and therefore the whole string, must differ from the first reading.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!first.equals(time.getText().toString()));

        assertOpens(home, R.id.btn_setting, FlyingTigerSettingActivity.class, null);
        assertOpens(home, R.id.ll_clock, ClockActivity.class, null);
        assertOpens(home, R.id.ll_flash_light, FlashLightActivity.class, null);
        assertOpens(home, R.id.ll_colorful_light, MultiLightActivity.class, null);
        Intent solar = assertOpens(home, R.id.ll_solar_term, WebBrowserActivity.class,
                "file:///android_asset/game/ershisijieqi/index.html");
        // Only the solar-term tile has extras checked beyond the address: a title-bar flag of 1
        // and its title text.
        assertEquals(1, solar.getIntExtra("isShowTitleBar", 0));
        assertEquals("二十四节气", solar.getStringExtra("title"));
        assertOpens(home, R.id.ll_history, WebBrowserActivity.class,
                "file:///android_asset/game/lishichaodai/index.html");
        assertOpens(home, R.id.ll_animal, WebBrowserActivity.class, "https://www.alltoall.net/");
        assertOpens(home, R.id.ll_word_counter, WebBrowserActivity.class,
                "file:///android_asset/game/zishutongji/index.html");
    }

    /**
     * Clicks one tile and removes the next started intent from the shadow's queue. A null url
     * asserts that the intent has no value under the address key, as for the native screens.
     */
    private static Intent assertOpens(HomeActivity home, int tile, Class<?> screen, String url) {
        home.findViewById(tile).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("网址"));
        return next;
    }
}
