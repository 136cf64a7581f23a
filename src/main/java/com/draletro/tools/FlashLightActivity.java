/*
 * Blinks the camera torch on and off at a user-chosen speed. A Handler runs a chain of on and off
 * messages, each of which switches the torch through FlashTorch and posts the opposite message
 * after blinkDelay. The seek bar writes blinkDelay while dragged and restarts the chain on
 * release; onStop removes pending messages and turns the torch off, and onRestart posts the first
 * message again.
 */
package com.draletro.tools;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.jaygoo.widget.RangeSeekBar;
import com.draletro.tools.util.FlashTorch;

/**
 * @description 闪光灯。
 */
public class FlashLightActivity extends AppCompatActivity {
    private static final String TAG = "FlashLightActivity";
    private static final int onMessage = 1;
    private static final int offMessage = 2;
    private static final int defaultDelay = 500;

    private LinearLayout closeLayout;
    private RangeSeekBar speedBar;

    /**
     * Milliseconds between toggles, read each time a message is posted, so a new value takes
     * effect at the next toggle even while the thumb is still moving.
     */
    private int blinkDelay;
    @SuppressLint("HandlerLeak")
    private Handler blinkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case onMessage:
                    FlashTorch.turnOn();
                    blinkHandler.sendEmptyMessageDelayed(offMessage, blinkDelay);
                    break;

                case offMessage:
                    FlashTorch.turnOff();
                    blinkHandler.sendEmptyMessageDelayed(onMessage, blinkDelay);
                    break;
            }
        }
    };

    private void initView() {
        closeLayout = findViewById(R.id.layout_close);
        speedBar = findViewById(R.id.flash_progress);

        closeLayout.setOnClickListener(this::onCloseClick);

        // Delay range is 100 to 1000 ms in steps of 100, starting at 500.
        speedBar.setRange(100, 1000, 100);
        speedBar.setProgress(defaultDelay);
        speedBar.setOnRangeChangedListener(new com.jaygoo.widget.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The left thumb value becomes the delay; the cast drops any fraction, so 300.0
                // gives 300.
                blinkDelay = (int) leftValue;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Clears whichever message is pending and starts a fresh cycle, so after release
                // the torch next turns on after the new delay; without the removal two chains
                // would run at once.
                blinkHandler.removeMessages(onMessage);
                blinkHandler.removeMessages(offMessage);
                blinkHandler.sendEmptyMessageDelayed(onMessage, blinkDelay);
            }
        });

    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_light);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).navigationBarColor(R.color.black)
                .statusBarDarkFont(true).init();

        // Set before the chain starts so later toggles use the default 500 ms until the bar is
        // moved.
        blinkDelay = defaultDelay;
        initView();
        blinkHandler.sendEmptyMessageDelayed(onMessage, defaultDelay);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Starts the chain again that onStop stopped, when the screen comes back.
        blinkHandler.sendEmptyMessageDelayed(onMessage, blinkDelay);
    }

    @Override
    protected void onStop() {
        super.onStop();

        blinkHandler.removeMessages(onMessage);
        blinkHandler.removeMessages(offMessage);
        // Leaves the torch off, since removing the messages could stop the chain while it is lit.
        FlashTorch.turnOff();
    }
}
