/*
 * The launcher's welcome screen. It always shows the welcome flow, uses activity_welcome with
 * welcome_container for the fragment and welcome_loading as the loading view, and names
 * WeatherMainActivity as the main activity and HomeActivity as the normal one for BFactory.
 */
package cmn.rcf.ffq.pte9983.b.wifimaster.splash;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.home.HomeActivity;
import app.weather.WeatherMainActivity;
import cn.rf.fhc.R;
import privacy.PrivacyDialogFragment;

/** The app's launcher: the welcome with its privacy dialog, launch config and splash ad. */
public class WelcomeActivity extends BaseWelcomeActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected Class<? extends AppCompatActivity> getNormalActivityClass() {
        return HomeActivity.class;
    }

    @Override
    protected PrivacyDialogFragment getPrivacyDialog() {
        // Returns a new dialog on each call. The base class calls it only when shouldShowWelcome
        // is true, once in onCreate.
        return new PrivacyDialogFragment();
    }

    @Override
    protected Class<? extends AppCompatActivity> getMainActivityClass() {
        return WeatherMainActivity.class;
    }

    @Override
    protected boolean shouldShowWelcome() {
        return true;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.welcome_container;
    }

    @Override
    protected View getLoadingView() {
        return findViewById(R.id.welcome_loading);
    }
}
