/*
 * Turns the screen into a plain light through a tap cycle driven by lampActive. Tapping the lamp
 * image while lampActive is false paints the background with the white resource and hides the
 * image and close button, leaving only the text; tapping the text brings them back and sets
 * lampActive; tapping the image again then paints the color_000000 resource and clears the flag.
 */
package com.draletro.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * @description 荧幕灯。
 */
public class ScreenLightActivity extends AppCompatActivity {
    private LinearLayout closeLayout;
    private ConstraintLayout rootLayout;
    private TextView lampText;
    private ImageView lampImage;

    /**
     * False until the text has been tapped; only onTextClick sets it true and only the first
     * branch of onLampClick clears it.
     */
    private boolean lampActive = false;

    private void initView() {
        rootLayout = findViewById(R.id.screen_lamp_layout);
        lampText = findViewById(R.id.screen_lamp_tv);
        lampImage = findViewById(R.id.screen_lamp_img);
        closeLayout = findViewById(R.id.layout_close);

        closeLayout.setOnClickListener(this::onCloseClick);
        lampText.setOnClickListener(this::onTextClick);
        lampImage.setOnClickListener(this::onLampClick);
    }

    private void onLampClick(View view) {
        if (lampActive) {
            lampImage.setVisibility(View.VISIBLE);
            closeLayout.setVisibility(View.VISIBLE);

            lampText.setVisibility(View.GONE);
            rootLayout.setBackgroundColor(getResources().getColor(R.color.color_000000));
            lampActive = false;
        } else {
            lampImage.setVisibility(View.GONE);
            closeLayout.setVisibility(View.GONE);

            lampText.setVisibility(View.VISIBLE);
            // lampActive stays false here, so this state is carried only by which views are
            // visible.
            rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    private void onTextClick(View view) {
        lampImage.setVisibility(View.VISIBLE);
        closeLayout.setVisibility(View.VISIBLE);

        lampText.setVisibility(View.GONE);
        lampActive = true;
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_light);

        initView();
    }
}
