/*
 * Checks that TestWebActivity fills two lists with titles, and that tapping a title that has a
 * page starts WebBrowserActivity with the page's asset address, the title and the title bar flag.
 * Tapping a title with no page starts nothing.
 */
package com.brivirix.func.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestWebActivityTest {

    @Test
    public void listsShowTheTitlesAndATapOpensThePageHeldForIt() {
        TestWebActivity activity = Robolectric.buildActivity(TestWebActivity.class).setup().get();
        ListView tools = activity.findViewById(R.id.list_view_1);
        ListView references = activity.findViewById(R.id.list_view_2);
        // The first list holds 43 titles and the second holds 4; the items at index 8 and index 0
        // pin their order.
        assertEquals(43, tools.getAdapter().getCount());
        assertEquals("二十四节气", tools.getAdapter().getItem(8));
        assertEquals(4, references.getAdapter().getCount());
        assertEquals("世界各国首都", references.getAdapter().getItem(0));

        // Item 10 is the word-count title; its intent carries the asset address under the key 网址,
        // the title, and isShowTitleBar set to 1.
        shadowOf(tools).performItemClick(10);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("file:///android_asset/game/zishutongji/index.html", next.getStringExtra("网址"));
        assertEquals("字数统计", next.getStringExtra("title"));
        assertEquals(1, next.getIntExtra("isShowTitleBar", 0));

        // Titles the app holds no page for open nothing.
        shadowOf(tools).performItemClick(3);
        shadowOf(references).performItemClick(0);
        // getNextStartedActivity removes each intent it returns, so null here means neither the
        // tap on tool 3 nor the tap on reference 0 started anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
