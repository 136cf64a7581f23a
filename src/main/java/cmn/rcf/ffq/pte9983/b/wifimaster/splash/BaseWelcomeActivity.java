/*
 * Base for the launcher's welcome screen; subclasses supply the layout, the destination
 * activities, the privacy dialog and the views. onCreate hands the privacy dialog and both main
 * activity classes to BFactory. When shouldShowWelcome is true it also adds an OppoXunFragment and
 * shows the loading view. In the first hours after install, leaving the screen posts
 * BaseApplication.closeWelcome for 10 s later and coming back cancels it. onDestroy releases and
 * clears the dialog BFactory holds.
 */
package cmn.rcf.ffq.pte9983.b.wifimaster.splash;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import cmn.rcf.ffd.pl190.host668.BFactory;
import cmn.rcf.ffd.pl190.host668.HandleUtils;
import cmn.rcf.ffq.homekey.b.base_api_keep.BaseApplication;
import cmn.rcf.ffq.pte9983.b.wifimaster.splash.module.ModuleBaseFragment;
import cmn.rcf.ffq.pte9983.b.wifimaster.splash.module.OppoXunFragment;

import app.common.StringDecoder;

import privacy.PrivacyDialogFragment;

public abstract class BaseWelcomeActivity extends AppCompatActivity {
    private static final String NORMAL_TAG = StringDecoder.decode("", "");
    private ModuleBaseFragment welcomeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cancels any close still pending from an earlier paused welcome, which would otherwise
        // finish this new one once it is the tracked activity.
        HandleUtils.remove(BaseApplication.closeWelcome);
        if (shouldShowWelcome()) {
            BFactory.setPrivacyDialogFragment(getPrivacyDialog());
        }

        // Set before super.onCreate, so they are in place before any restored fragment is
        // recreated.
        BFactory.setMainActivity(getMainActivityClass());
        BFactory.setNorMainActivity(getNormalActivityClass());

        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();

        if (shouldShowWelcome()) {
            showWelcomeFragment();
        }
    }

    @Override
    protected void onDestroy() {
        if (BFactory.getPrivacyDialogFragment() != null) {
            BFactory.getPrivacyDialogFragment().release();
            BFactory.setPrivacyDialogFragment(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (BaseApplication.Companion.isInFirstHours()) {
            // Posted on each pause in that window. The Runnable is shared, and remove in onResume
            // or onCreate drops every queued copy of it.
            HandleUtils.postDelay(BaseApplication.closeWelcome,10*1000L);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 轉寄權限結果到 Fragment
        if (welcomeFragment != null) {
            welcomeFragment.handlePermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (BaseApplication.Companion.isInFirstHours()) {
            HandleUtils.remove(BaseApplication.closeWelcome);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract Class<? extends AppCompatActivity> getNormalActivityClass();

    protected abstract PrivacyDialogFragment getPrivacyDialog();

    protected abstract Class<? extends AppCompatActivity> getMainActivityClass();

    protected abstract boolean shouldShowWelcome();

    protected abstract int getFragmentContainerId();

    protected abstract View getLoadingView();

    private void showWelcomeFragment() {
        welcomeFragment = new OppoXunFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(getFragmentContainerId(), welcomeFragment, StringDecoder.decode("", ""));
        // commitAllowingStateLoss keeps this from throwing if state was already saved. The
        // fragment is added asynchronously, after this method returns.
        transaction.commitAllowingStateLoss();
        getLoadingView().setVisibility(View.VISIBLE);
    }
}
