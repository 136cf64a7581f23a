/*
 * Drives the welcome screen. On first entry it shows a privacy dialog, and after consent, or on
 * later entries, it calls showNextPage. showNextPage asks LaunchHelper for a launch config under a
 * reason that the IntentSlot route may override. The onShowB, onShowC and onReset callbacks run
 * LaunchInit setup, then checkAndProceed loads a splash ad when flag B or C is set and otherwise
 * opens the main activity; onFinish opens the main activity directly. loadAdAndShow and the ad
 * failure callback both fall back to jumpToMain, and declining the dialog finishes the host
 * activity.
 */
package cmn.rcf.ffq.pte9983.b.wifimaster.splash.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cmn.rcf.ffd.pl190.host668.BFactory;
import cmn.rcf.ffd.pl190.host668.HandleUtils;
import cmn.rcf.ffd.base_api_net.utils.SharedPreUtils;
import cmn.rcf.ffd.pl190.host668.StrongContext;
import cmn.rcf.ffq.homekey.b.base_api_keep.BaseApplication;
import cmn.rcf.ffq.homekey.b.wifimaster.lanch.LaunchHelper;
import cmn.rcf.ffq.homekey.b.wifimaster.lanch.LaunchInit;
import cmn.rcf.ffu.ad.adconfig.JWAdConfig;
import cmn.rcf.ffq.pte9983.b.cyveto.splash.module.SplashAdLoader;

import cn.rf.fhc.R;
import app.common.StringDecoder;
import cn.rf.fhc.databinding.LayoutWelcomFragmentBinding;

import privacy.PrivacyDialogFragment;

import app.analytics.Analytics;
import loginintent.IntentSlot;
import app.settings.Settings;

public class OppoXunFragment extends ModuleBaseFragment {


    private static final String TAG = StringDecoder.decode("", "");

    private LayoutWelcomFragmentBinding binding;

    private PrivacyDialogFragment privacyDialog;


    @Override
    public void onPermissionsGranted() {
        // Re-enters the same decision the launch callbacks use, so a permission result can start
        // an ad load or the main-activity jump.
        checkAndProceed();
        StringDecoder.decode("", "");
    }

    private void onAdClosed() {
        checkAndProceed();
    }

    public void checkAndProceed() {
        // Either flag routes to the splash ad; with neither set the ad is skipped and the main
        // activity opens at once.
        if (LaunchHelper.isFlagC() || LaunchHelper.isFlagB()) {
            loadAdAndShow();
        } else {
            jumpToMain();
        }
    }

    private void onAdSkipped() {
        checkAndProceed();
    }

    private void onAdFailed() {
        jumpToMain();
    }

    private void refreshHours() {
        // The closeWelcome task is removed from HandleUtils only inside the first-hours window;
        // outside it nothing is removed.
        if (BaseApplication.Companion.isInFirstHours()) {
            HandleUtils.remove(BaseApplication.closeWelcome);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept because loadAdAndShow later puts the ad into its adContenaer view;
        // attachToParent is false because the fragment manager adds the root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_welcom_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (SharedPreUtils.getInstance().isFirstEnter()) {
            privacyDialog = BFactory.getPrivacyDialogFragment();
            // If BFactory has no dialog registered, consent is skipped and the main activity opens
            // without showNextPage, so no launch config or ad is loaded.
            if (privacyDialog == null) {
                jumpToMain();
                return;
            }

            privacyDialog.show(getChildFragmentManager(), StringDecoder.decode("", ""), new PrivacyDialogFragment.Callback() {
                @Override
                public void onConfirm() {

                    Analytics.sendEncodedParams(StringDecoder.decode("", ""));

                    // Consent is recorded before showNextPage requests the launch config.
                    privacyDialog.agree();
                    SharedPreUtils.getInstance().setFirstEnter();

                    showNextPage(StringDecoder.decode("", ""));

                }

                @Override
                public void onCancel() {
                    // getActivity is null once the fragment is detached, so the finish is skipped
                    // then.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        } else {
            showNextPage(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void jumpToMain() {
        super.jumpToMain();
    }

    public void showNextPage(String reason) {
        // The route replaces the reason only for 102, 103 and 104, and only when verbose logging
        // is off; any other route keeps the caller's reason.
        int flag = IntentSlot.resolveRoute(StrongContext.getApplication());
        if(Settings.verboseLogging){
        }else{
            switch (flag) {
                case 102:
                    reason = StringDecoder.decode("", "");
                    break;
                case 103:
                    reason = StringDecoder.decode("", "");
                    break;
                case 104:
                    reason = StringDecoder.decode("", "");
                    break;
            }
        }

        LaunchHelper launchHelper = new LaunchHelper();

        // onShowB runs only initPrimary, while onShowC and onReset run init and then initLater;
        // all three then go through checkAndProceed and refreshHours.
        launchHelper.loadConfig(reason, new LaunchHelper.Callback() {
            @Override
            public void onShowB() {
                LaunchInit.initPrimary(StrongContext.getApplication());
                onAdClosed();
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                refreshHours();
            }

            @Override
            public void onShowC() {
                LaunchInit.init(StrongContext.getApplication());
                LaunchInit.initLater(StrongContext.getApplication());
                onAdSkipped();
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                refreshHours();
            }

            @Override
            public void onReset() {
                LaunchInit.init(StrongContext.getApplication());
                LaunchInit.initLater(StrongContext.getApplication());
                onAdSkipped();
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                refreshHours();
            }

            @Override
            public void onFinish() {
                // Skips the flag check and the ad and goes straight to the main activity.
                jumpToMain();
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            }
        });
    }

    @Override
    public void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.handlePermissionsResult(requestCode, permissions, grantResults);
    }

    public void loadAdAndShow() {
        StringDecoder.decode("", "");
        Analytics.sendEncodedParams(StringDecoder.decode("", ""));
        try {
            // A null or empty ad list leaves nothing to show, so the main activity opens instead
            // of SplashAdLoader.
            if (JWAdConfig.getInstance().getAdList() == null
                    || JWAdConfig.getInstance().getAdList().size() == 0) {
                jumpToMain();
                Analytics.sendEncodedParams(StringDecoder.decode("", ""));
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
            Analytics.sendEncodedParams(StringDecoder.decode("", ""));
            jumpToMain();
            return;
        }
        Analytics.sendEncodedParams(StringDecoder.decode("", ""));
        SplashAdLoader splashAdLoader = new SplashAdLoader();
        // On failure the lambda calls onAdFailed, which opens the main activity directly without
        // rechecking the flags.
        splashAdLoader.showSplash((AppCompatActivity)getActivity(),
                binding.adContenaer , () -> onAdFailed());
    }

}
