/*
 * Fills the screen with one of seven solid colours chosen from a row of dots. Each dot's click
 * handler marks that dot as selected, paints the root layout and tints the status and navigation
 * bars with the same colour resource. selectedDot holds the currently marked dot so selectDot can
 * give it back its black oval before giving the new one a white oval; it starts as the red dot,
 * set in initView.
 */
package com.draletro.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;

/**
 * @description 特效灯。
 */
public class MultiLightActivity extends AppCompatActivity {
    private LinearLayout closeLayout;
    private ConstraintLayout rootLayout;
    private ImageView redDot;
    private ImageView yellowDot;
    private ImageView cyanDot;
    private ImageView purpleDot;
    private ImageView blueDot;
    private ImageView orangeDot;
    private ImageView greenDot;

    /**
     * Dot whose background is currently the white oval; it must be non-null before any click,
     * which initView ensures.
     */
    private ImageView selectedDot;

    private void initView() {
        closeLayout = findViewById(R.id.layout_close);
        rootLayout = findViewById(R.id.multi_layout);
        redDot = findViewById(R.id.type_red);
        yellowDot = findViewById(R.id.type_yellow);
        cyanDot = findViewById(R.id.type_cyan);
        purpleDot = findViewById(R.id.type_purple);
        blueDot = findViewById(R.id.type_blue);
        orangeDot = findViewById(R.id.type_orange);
        greenDot = findViewById(R.id.type_green);

        closeLayout.setOnClickListener(this::onCloseClick);
        redDot.setOnClickListener(this::onRedClick);
        yellowDot.setOnClickListener(this::onYellowClick);
        cyanDot.setOnClickListener(this::onCyanClick);
        purpleDot.setOnClickListener(this::onPurpleClick);
        blueDot.setOnClickListener(this::onBlueClick);
        orangeDot.setOnClickListener(this::onOrangeClick);
        greenDot.setOnClickListener(this::onGreenClick);

        // Red counts as selected at start, so picking red first just reapplies the same
        // backgrounds to it.
        selectedDot = redDot;
    }

    /**
     * Each colour handler follows the same three steps with its own colour resource, used for both
     * the layout and the system bars.
     */
    private void onGreenClick(View view) {
        selectDot(greenDot);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_00ff00));
        setStatusBarColor(R.color.color_00ff00);
    }

    private void onOrangeClick(View view) {
        selectDot(orangeDot);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_ff7f00));
        setStatusBarColor(R.color.color_ff7f00);
    }

    private void onBlueClick(View view) {
        selectDot(blueDot);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_0000ff));
        setStatusBarColor(R.color.color_0000ff);
    }

    private void onPurpleClick(View view) {
        selectDot(purpleDot);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_8b00ff));
        setStatusBarColor(R.color.color_8b00ff);
    }

    private void onCyanClick(View view) {
        selectDot(cyanDot);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_00ffff));
        setStatusBarColor(R.color.color_00ffff);
    }

    private void onYellowClick(View view) {
        selectDot(yellowDot);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_ffff00));
        setStatusBarColor(R.color.color_ffff00);
    }

    private void onRedClick(View view) {
        selectDot(redDot);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_ff0000));
        setStatusBarColor(R.color.color_ff0000);
    }

    /**
     * Order matters: the old dot is reset before the field moves, so exactly one dot shows white;
     * choosing the already selected dot sets black and then white on the same view.
     */
    private void selectDot(ImageView selected) {
        selectedDot.setBackgroundResource(R.drawable.bg_oval_black);
        selectedDot = selected;
        selectedDot.setBackgroundResource(R.drawable.bg_oval_white);
    }

    private void setStatusBarColor(@ColorRes int color) {
        // Rebuilds the bar setup on each call with one colour for both status and navigation bars
        // and dark status bar icons.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(color).navigationBarColor(color)
                .statusBarDarkFont(true).init();
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_light);

        initView();
        // Bars start with the color_f6f6f6 resource until a dot is clicked.
        setStatusBarColor(R.color.color_f6f6f6);
    }
}
