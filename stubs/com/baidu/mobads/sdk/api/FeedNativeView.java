// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): a ready-made view of a native ad; shows the
// ad's title on a plain block.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FeedNativeView extends FrameLayout {
    public FeedNativeView(Context context) {
        super(context);
    }

    public void setAdData(XAdNativeResponse response) {
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(response.getTitle());
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
