/*
 * Drives a clock screen from one Runnable on a main-thread Handler: each run writes the time and
 * the date, then posts itself again a second later.
 */
package app.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.rf.fe.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Full-screen clock: the time and the date, refreshed every second. */
public class ClockActivity extends AppCompatActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView timeText;
    private TextView dateText;

    private final Runnable tick = new Runnable() {
        @SuppressLint("SimpleDateFormat")
        @Override
        public void run() {
            Date now = new Date();
            timeText.setText(new SimpleDateFormat("HH:mm:ss").format(now));
            dateText.setText(new SimpleDateFormat("yyyy年MM月dd日").format(now));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        timeText = findViewById(R.id.tv_clock_time);
        dateText = findViewById(R.id.tv_clock_date);
        // The first tick runs at once so the text is filled before the screen shows; it must come
        // after both findViewById calls, since run writes to both views.
        tick.run();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick ends the self-posting loop, which would otherwise keep running
        // on the main looper after the activity is gone.
        handler.removeCallbacks(tick);
    }
}
