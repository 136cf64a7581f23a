/*
 * Checks that the clock screen fills its time and date views as soon as it is set up, and that it
 * keeps rewriting the time, all driven by Robolectric's main looper and its simulated clock rather
 * than by real waiting.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import cn.rf.fe.R;

@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {

    @Test
    public void showsTheCurrentTimeAndDateAndKeepsTicking() {
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        TextView time = clock.findViewById(R.id.tv_clock_time);
        TextView date = clock.findViewById(R.id.tv_clock_date);

        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), date.getText().toString());

        // Blanking the time first means the next match can only pass if a tick that runs after
        // setup writes the view again.
        time.setText("");
        // idleFor moves the looper's clock forward one second and runs every task due in that
        // span, so a once-a-second tick has fired by the time it returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
    }
}
