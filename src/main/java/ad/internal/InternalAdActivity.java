/*
 * Screen that shows one placement. onCreate reads the placement name from the launching Intent,
 * finds the ad container, initialises the ad SDK and asks AdLoader to show the placement there.
 * When AdLoader completes, the activity finishes itself, and onDestroy returns AdQueue's index to
 * 0.
 */
package ad.internal;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.ad.single.AdSdkInitializer;
import com.xianfeng.bb.R;
import app.common.StringDecoder;

public class InternalAdActivity extends Activity {

    private String placement;
    private FrameLayout adContainer;

    /**
     * onCreate already runs on the UI thread, so runOnUiThread calls showAd at once.
     */
    private void loadAdOnUi() {
        runOnUiThread(this::showAd);
    }

    private void closeActivity() {
        finish();
    }

    private void showAd() {
        // closeActivity is the AdCallback, so the screen closes when finishCallback fires,
        // including at once for an unknown placement.
        AdLoader.getInstance().showPlacement(this, adContainer, placement, this::closeActivity);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inter_ad);
        placement = getIntent().getStringExtra(StringDecoder.decode("", ""));
        adContainer = findViewById(R.id.ad_view);
        AdSdkInitializer.init();
        loadAdOnUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdQueue.getInstance().reset();
    }
}
