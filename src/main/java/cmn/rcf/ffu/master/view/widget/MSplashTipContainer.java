/*
 * A FrameLayout that inflates layout_ad_splash_tips into itself from every constructor, then
 * exposes the ad container and a setter for the tip text.
 */
package cmn.rcf.ffu.master.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xianfeng.bb.R;

/**
 * 开屏提示广告布局
 */
public class MSplashTipContainer extends FrameLayout {
    private TextView tipView;
    private FrameLayout adContainer;

    public MSplashTipContainer(Context context) {
        super(context);
        initViews();

    }

    public MSplashTipContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MSplashTipContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // attachToRoot true adds the layout's views under this container, so the findViewById
        // calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ad_splash_tips, this, true);
        tipView = findViewById(R.id.tipTv);
        adContainer = findViewById(R.id.ad_contenaer);
    }

    public FrameLayout getAdView() {
        return adContainer;
    }

    public void setTip(String tip) {
        // tipView is null when the layout has no tipTv view, and the tip is then dropped without
        // error.
        if (tipView != null) {
            tipView.setText(tip);
        }
    }
}
