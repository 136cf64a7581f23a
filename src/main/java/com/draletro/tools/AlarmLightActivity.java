/*
 * Flashes the screen between red and blue as a warning light until the user closes it. A Handler
 * drives the effect as a self-rescheduling chain: onCreate posts the first red message, and each
 * handled message repaints the background and lamp image, then posts the opposite colour. At most
 * one message is pending at a time, and onDestroy removes both kinds to end the chain.
 */
package com.draletro.tools;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * @description 警报灯。
 */
public class AlarmLightActivity extends AppCompatActivity {
    /**
     * Message codes for the handler; each names the colour its message paints.
     */
    private static final int blueMessage = 1;
    private static final int redMessage = 2;
    /**
     * Milliseconds each colour stays up, so a full red-and-blue cycle takes 400 ms.
     */
    private static final int blinkDelay = 200;

    private ConstraintLayout rootLayout;
    private ImageView lightImage;
    private LinearLayout closeLayout;

    @SuppressLint("HandlerLeak")
    private Handler blinkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case blueMessage:
                    rootLayout.setBackgroundColor(getResources().getColor(R.color.blue));
                    lightImage.setImageResource(R.mipmap.img_multifunction_police_lights_blue);
                    // Hands off to red after blinkDelay and keeps the chain going; without this
                    // post the light would stop on blue.
                    blinkHandler.sendEmptyMessageDelayed(redMessage, blinkDelay);
                    break;
                case redMessage:
                    rootLayout.setBackgroundColor(getResources().getColor(R.color.red));
                    lightImage.setImageResource(R.mipmap.img_multifunction_police_lights_red);
                    blinkHandler.sendEmptyMessageDelayed(blueMessage, blinkDelay);
                    break;
                default:
                    break;
            }
        }
    };

    private void initView() {
        rootLayout = findViewById(R.id.layout_alarm);
        lightImage = findViewById(R.id.img_alarm);
        closeLayout = findViewById(R.id.layout_close);

        closeLayout.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before the content view is set, as window features must be; it removes the
        // title bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_light);
        initView();
        // Starts with red 200 ms after creation; until then the screen shows whatever the layout
        // draws.
        blinkHandler.sendEmptyMessageDelayed(redMessage, blinkDelay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the cycle, so no message keeps the closed screen alive or changes its views.
        blinkHandler.removeMessages(blueMessage);
        blinkHandler.removeMessages(redMessage);
    }
}
