/*
 * Tests four light screens under Robolectric, where time moves only when idleFor advances the main
 * looper, so each check sees the state after an exact number of milliseconds. The flashlight test
 * registers a camera with a flash in the shadow CameraManager and reaches FlashLightActivity
 * through the intent HomeActivity starts. It then reads the torch state step by step to check the
 * blink speed, the stop on pause and the restart on resume. The other tests read background
 * colours and drawable resource ids after clicks or timed steps on the multi-colour, alarm and
 * screen lamp activities.
 */
package com.draletro.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.jaygoo.widget.RangeSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.home.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class LightScreensTest {
    /**
     * Main looper shadow, used by every timed test to advance virtual time in steps.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    private int color(int res) {
        // Resolves a colour resource to its ARGB int so it can be compared with a background
        // colour.
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), res);
    }

    private static int background(View view) {
        // Works only for views whose background is a plain ColorDrawable; any other drawable
        // throws ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void flashlightBlinksAtTheBarSpeedAndStopsWithTheScreen() {
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The camera is marked as having a flash and added under id 0, the id all torch checks
        // below read.
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", back);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(cn.rf.fe.R.id.ll_flash_light).performClick();
        // The home screen's flashlight entry only starts an intent; that intent is replayed into a
        // new FlashLightActivity so the extras reach it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<FlashLightActivity> flash =
                Robolectric.buildActivity(FlashLightActivity.class, intent).setup();

        // At the starting speed the torch is on at 500 ms and off again at 1000 ms.
        looper.idleFor(Duration.ofMillis(500));
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        looper.idleFor(Duration.ofMillis(500));
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        // Dragging the bar to its left end picks the fastest speed, 100 ms.
        RangeSeekBar bar = flash.get().findViewById(R.id.flash_progress);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same x with no move act as a tap; x -500 lies left of the bar, so the
        // thumb lands on its minimum.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, -500, 0, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, -500, 0, 0));
        // At 100 ms per step the torch is on, off and on again at 100, 200 and 300 ms after the
        // tap.
        looper.idleFor(Duration.ofMillis(100));
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        looper.idleFor(Duration.ofMillis(100));
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        looper.idleFor(Duration.ofMillis(100));
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        // Pausing and stopping turns the torch off at once, and two more seconds with no change
        // show that no pending step turns it back on.
        flash.pause().stop();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        looper.idleFor(Duration.ofSeconds(2));
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        // Back on the screen, the blinking goes on at the chosen speed.
        flash.restart().resume();
        // The first step after resume comes 100 ms later, so the speed picked on the bar survived
        // the stop.
        looper.idleFor(Duration.ofMillis(100));
        assertTrue(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void colourDotSetsScreenAndBarsAndMovesTheRing() {
        MultiLightActivity light = Robolectric.buildActivity(MultiLightActivity.class).setup().get();
        ImageView red = light.findViewById(R.id.type_red);
        ImageView blue = light.findViewById(R.id.type_blue);

        // Tapping blue puts the same blue on the layout background and on the status bar.
        blue.performClick();

        assertEquals(color(R.color.color_0000ff), background(light.findViewById(R.id.multi_layout)));
        assertEquals(color(R.color.color_0000ff), light.getWindow().getStatusBarColor());
        // The chosen dot gets the white oval background, and red, no longer chosen, shows the
        // black one.
        assertEquals(R.drawable.bg_oval_white, shadowOf(blue.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_oval_black, shadowOf(red.getBackground()).getCreatedFromResId());

        // The close area finishes the activity.
        light.findViewById(R.id.layout_close).performClick();
        assertTrue(light.isFinishing());
    }

    @Test
    public void alarmLightAlternatesRedAndBlueEvery200ms() {
        ActivityController<AlarmLightActivity> controller = Robolectric.buildActivity(AlarmLightActivity.class).setup();
        AlarmLightActivity alarm = controller.get();
        View root = alarm.findViewById(R.id.layout_alarm);
        ImageView lamp = alarm.findViewById(R.id.img_alarm);

        // The alarm flips every 200 ms: red at 200, blue at 400, red again at 600, with the lamp
        // image following the colour.
        looper.idleFor(Duration.ofMillis(200));
        assertEquals(color(R.color.red), background(root));
        assertEquals(R.mipmap.img_multifunction_police_lights_red,
                shadowOf(lamp.getDrawable()).getCreatedFromResId());
        looper.idleFor(Duration.ofMillis(200));
        assertEquals(color(R.color.blue), background(root));
        assertEquals(R.mipmap.img_multifunction_police_lights_blue,
                shadowOf(lamp.getDrawable()).getCreatedFromResId());
        looper.idleFor(Duration.ofMillis(200));
        assertEquals(color(R.color.red), background(root));

        // Once the screen is closed, its views no longer change.
        alarm.findViewById(R.id.layout_close).performClick();
        // The close tap only asks the activity to finish, so the lifecycle is driven to destroy
        // here before time moves on.
        controller.pause().stop().destroy();
        looper.idleFor(Duration.ofMillis(200));
        assertEquals(color(R.color.red), background(root));
    }

    @Test
    public void screenLightTapCycleWhiteControlsBlack() {
        ScreenLightActivity screen = Robolectric.buildActivity(ScreenLightActivity.class).setup().get();
        View root = screen.findViewById(R.id.screen_lamp_layout);
        View lamp = screen.findViewById(R.id.screen_lamp_img);
        View text = screen.findViewById(R.id.screen_lamp_tv);
        View close = screen.findViewById(R.id.layout_close);

        // The three taps walk the cycle: the lamp turns the screen white and hides close, the text
        // brings the controls back, and the lamp then turns the screen black and hides the text.
        lamp.performClick();
        assertEquals(color(R.color.white), background(root));
        assertEquals(View.GONE, close.getVisibility());
        assertEquals(View.VISIBLE, text.getVisibility());

        text.performClick();
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.VISIBLE, lamp.getVisibility());
        assertEquals(color(R.color.white), background(root));

        lamp.performClick();
        assertEquals(color(R.color.color_000000), background(root));
        assertEquals(View.GONE, text.getVisibility());
    }
}
