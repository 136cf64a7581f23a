/*
 * Robolectric tests of the settings screen and the screens it opens: agreement pages, about and
 * feedback. Each test builds an activity, taps its views and checks texts, toasts, started
 * intents, the clipboard or MMKV. The helpers read a TextView's text and the clipboard's first
 * item. Started intents are taken from the shadow activity, and one of them is fed back in to
 * build the agreement page.
 */
package com.taltarex.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.tencent.mmkv.MMKV;
import com.tools.box.setting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Each call builds a new activity through setup, so anything that outlives one call must have
     * been stored, not held in the first instance.
     */
    private static FlyingTigerSettingActivity settings() {
        return Robolectric.buildActivity(FlyingTigerSettingActivity.class).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getPrimaryClip gives null when nothing has been copied, so this helper throws unless a tap
     * copied text first.
     */
    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void showsVersionAndKeepsThePushSwitch() {
        FlyingTigerSettingActivity screen = settings();
        assertEquals("V1.0.0", text(screen, R.id.version_tv));
        assertEquals("设置", text(screen, R.id.title_tv));
        SwitchCompat push = screen.findViewById(R.id.push_switch);
        assertEquals(View.VISIBLE, push.getVisibility());
        // In a fresh sandbox the push switch starts unchecked.
        assertFalse(push.isChecked());

        // performClick toggles the switch, and the screen confirms the change with a toast.
        push.performClick();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A second, separately built screen shows the switch checked, so the choice was persisted
        // rather than held in the first activity.
        SwitchCompat again = settings().findViewById(R.id.push_switch);
        assertTrue(again.isChecked());
    }

    @Test
    public void rowsOpenAgreementPrivacyAboutAndFeedback() {
        FlyingTigerSettingActivity screen = settings();

        screen.findViewById(R.id.user_tv).performClick();
        // getNextStartedActivity removes the intent it returns; that intent then builds the
        // agreement page, which takes its title and address from its extras.
        Intent user = shadowOf(screen).getNextStartedActivity();
        FlyingTigerXieYiActivity page =
                Robolectric.buildActivity(FlyingTigerXieYiActivity.class, user).setup().get();
        assertEquals("用户协议", text(page, R.id.title_tv));
        assertEquals("https://app.agreements.example/app/agreement/user.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        screen.findViewById(R.id.provcy_tv).performClick();
        Intent privacy = shadowOf(screen).getNextStartedActivity();
        // The privacy row is checked only through its intent's extras, without building the page.
        assertEquals("隐私政策", privacy.getStringExtra(FlyingTigerXieYiActivity.EXTRA_TITLE));
        assertEquals("https://app.agreements.example/app/agreement/privacy.html",
                privacy.getStringExtra(FlyingTigerXieYiActivity.EXTRA_CONTENT));

        screen.findViewById(R.id.about_tv).performClick();
        assertEquals(FlyingTigerAboutActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.feedback_tv).performClick();
        assertEquals(FlyingTigerFeedBackActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The back icon finishes the settings screen.
        screen.findViewById(R.id.backIv).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutTapsAndLongPress() {
        // The page reads the id through Settings.System, which a device redirects to Secure.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2");
        FlyingTigerAboutActivity about = Robolectric.buildActivity(FlyingTigerAboutActivity.class).setup().get();
        assertEquals("关于我们", text(about, R.id.title_tv));
        assertEquals("V1.0.0", text(about, R.id.version_tv));

        View version = about.findViewById(R.id.version_tv);
        // Nine taps on the version text leave the flag false and the tenth sets it, so ten taps is
        // the threshold.
        for (int i = 0; i < 9; i++) version.performClick();
        assertFalse(MMKV.defaultMMKV().decodeBool("lanch:commonstatus", false));
        version.performClick();
        assertTrue(MMKV.defaultMMKV().decodeBool("lanch:commonstatus", false));

        View logo = about.findViewById(R.id.logo);
        // Ten taps on the logo copy a status line, and its isCommon part reads true because of the
        // version taps above, so the order of these steps matters.
        for (int i = 0; i < 10; i++) logo.performClick();
        assertEquals("isXunjian=>false , isCommon=>true , isSh=>false", clipboard());

        // A long press on the logo copies the id stored above, followed by a newline.
        logo.performLongClick();
        assertEquals("a1b2\n", clipboard());
    }

    @Test
    public void feedbackSubmitSwapsTheLayouts() {
        FlyingTigerFeedBackActivity feedback =
                Robolectric.buildActivity(FlyingTigerFeedBackActivity.class).setup().get();
        // Submitting without filling any field still hides the first layout and shows the second.
        feedback.findViewById(R.id.commit_feed).performClick();
        assertEquals(View.GONE, feedback.findViewById(R.id.feed_back_layout_1).getVisibility());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.feed_back_layout_2).getVisibility());
    }
}
