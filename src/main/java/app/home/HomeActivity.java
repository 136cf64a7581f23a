/*
 * Home screen that shows a live clock and a set of menu entries, each opening another screen.
 * onCreate sets up the window and system bars, initialises the torch and global helpers, starts a
 * one-second timer that writes the current time and date into two text views, then binds each menu
 * view to a handler that starts an intent. Several entries open the same web browser screen,
 * passing a page address and flags as extras. The timer is the only shared state and is cancelled
 * in onDestroy.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import cn.rf.fe.R;

import cmn.rcf.ffy.utils.GlobalUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.draletro.tools.FlashLightActivity;
import com.draletro.tools.MultiLightActivity;
import com.draletro.tools.util.FlashTorch;
import com.taltarex.box.FlyingTigerSettingActivity;
import com.brivirix.func.web.WebBrowserActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity {
    /**
     * Each activity instance has its own timer, because a cancelled Timer cannot be scheduled
     * again.
     */
    private final Timer timer = new Timer();

    private void openClock(View view) {
        startActivity(new Intent(this, ClockActivity.class));
    }

    private void openColorfulLight(View view) {
        startActivity(new Intent(this, MultiLightActivity.class));
    }

    /**
     * Same browser launch as the other bundled page entries, but it also sets isShowTitleBar and a
     * title extra.
     */
    private void openSolarTerm(View view) {
        Intent intent = new Intent(this, WebBrowserActivity.class);
        intent.putExtra("网址", "file:///android_asset/game/ershisijieqi/index.html");
        intent.putExtra("isCanJs", 1);
        intent.putExtra("isShowTitleBar", 1);
        intent.putExtra("title", "二十四节气");
        startActivity(intent);
    }

    @SuppressLint("SimpleDateFormat")
    private void startClockUpdates() {
        // The views are looked up once here, so this must run after setContentView; otherwise both
        // are null and the first tick throws.
        AppCompatTextView tvTime = findViewById(R.id.tv_clock_time);
        AppCompatTextView tvDate = findViewById(R.id.tv_clock_date);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the timer's background thread, and views may only be
                // changed on the main thread, so the update is posted there. At 14:05:09, for
                // example, tvTime shows "14:05:09".
                runOnUiThread(() -> {
                    tvTime.setText(new SimpleDateFormat("HH:mm:ss").format(new Date()));
                    tvDate.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
                });
            }
        };
        // The first run happens at once (delay 0), then every 1000 ms at a fixed rate, so a late
        // tick is followed by catch-up runs.
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    private void openAnimal(View view) {
        Intent intent = new Intent(this, WebBrowserActivity.class);
        intent.putExtra("网址", "https://www.alltoall.net/");
        startActivity(intent);
    }

    private void openHistory(View view) {
        Intent intent = new Intent(this, WebBrowserActivity.class);
        intent.putExtra("网址", "file:///android_asset/game/lishichaodai/index.html");
        intent.putExtra("isCanJs", 1);
        startActivity(intent);
    }

    private void openWordCounter(View view) {
        Intent intent = new Intent(this, WebBrowserActivity.class);
        intent.putExtra("网址", "file:///android_asset/game/zishutongji/index.html");
        intent.putExtra("isCanJs", 1);
        startActivity(intent);
    }

    private void openFlashLight(View view) {
        startActivity(new Intent(this, FlashLightActivity.class));
    }

    private void openSetting(View view) {
        startActivity(new Intent(this, FlyingTigerSettingActivity.class));
    }

    private void bindMenuClickListeners() {
        findViewById(R.id.btn_setting).setOnClickListener(this::openSetting);
        findViewById(R.id.ll_clock).setOnClickListener(this::openClock);
        findViewById(R.id.ll_solar_term).setOnClickListener(this::openSolarTerm);
        findViewById(R.id.ll_flash_light).setOnClickListener(this::openFlashLight);
        findViewById(R.id.ll_history).setOnClickListener(this::openHistory);
        findViewById(R.id.ll_colorful_light).setOnClickListener(this::openColorfulLight);
        findViewById(R.id.ll_animal).setOnClickListener(this::openAnimal);
        findViewById(R.id.ll_word_counter).setOnClickListener(this::openWordCounter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because AppCompat rejects window features once
        // content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_flying_tiger_main);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_F6F6F6)
                .navigationBarColor(R.color.backgroundColor)
                .statusBarDarkFont(true)
                .init();

        // 初始化工具
        FlashTorch.init(getApplicationContext());
        // Both helpers get the application context, which outlives this activity.
        GlobalUtils.INSTANCE.init(getApplicationContext());
        // 开启时间更新
        startClockUpdates();
        // 绑定菜单点击事件
        bindMenuClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so that no more ticks post updates to the views of the destroyed
        // activity.
        if (timer != null) timer.cancel();
    }
}
