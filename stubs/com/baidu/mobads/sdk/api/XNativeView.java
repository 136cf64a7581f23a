// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): the media view of a native ad; render puts
// the ad's plain picture (a block with the word "Ad") in it.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class XNativeView extends FrameLayout {
    private NativeResponse item;
    private boolean showProgress;
    private int progressBarColor;
    private int progressBackgroundColor;
    private int progressHeightInDp;
    private boolean useDownloadFrame;
    private boolean videoMute;
    private INativeVideoListener videoListener;
    private INativeViewClickListener clickListener;

    public interface INativeViewClickListener {
        void onNativeViewClick(XNativeView view);
    }

    public XNativeView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (clickListener != null) clickListener.onNativeViewClick(this);
        });
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    public void setShowProgress(boolean show) {
        showProgress = show;
    }

    public void setProgressBarColor(int color) {
        progressBarColor = color;
    }

    public void setProgressBackgroundColor(int color) {
        progressBackgroundColor = color;
    }

    public void setProgressHeightInDp(int dp) {
        progressHeightInDp = dp;
    }

    public void setUseDownloadFrame(boolean use) {
        useDownloadFrame = use;
    }

    public void setVideoMute(boolean mute) {
        videoMute = mute;
    }

    public void setNativeVideoListener(INativeVideoListener listener) {
        videoListener = listener;
    }

    public void setNativeViewClickListener(INativeViewClickListener listener) {
        clickListener = listener;
    }

    /**
     * In this stub, render only fills the view with a fixed grey block reading "Ad" and ignores
     * the progress, mute and download-frame settings. The Baidu view instead plays the ad's own
     * video or picture.
     */
    public void render() {
        if (item == null) return;
        removeAllViews();
        TextView picture = new TextView(getContext());
        picture.setText("Ad");
        picture.setTextColor(Color.WHITE);
        picture.setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
        picture.setGravity(Gravity.CENTER);
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (videoListener != null && item.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
            videoListener.onRenderingStart();
        }
    }
}
