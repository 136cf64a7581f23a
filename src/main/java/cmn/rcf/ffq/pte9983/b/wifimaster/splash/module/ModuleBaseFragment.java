/*
 * Gives welcome fragments a shared exit, jumpToMain, which picks the main activity class from
 * BFactory and opens it. It opens from the attached host activity and finishes that host, or opens
 * from the application context as a new task. onAttach stores the host that jumpToMain and
 * handlePermissionsResult rely on. Before attach that host is null, so jumpToMain starts from the
 * application and handlePermissionsResult returns early. Subclasses supply onPermissionsGranted.
 */
package cmn.rcf.ffq.pte9983.b.wifimaster.splash.module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cmn.rcf.ffd.pl190.host668.BFactory;
import cmn.rcf.ffd.pl190.host668.StrongContext;
import cmn.rcf.ffq.homekey.b.wifimaster.lanch.LaunchHelper;

import app.common.StringDecoder;

/**
 * Base for welcome fragments that end by opening the main activity.
 */
public abstract class ModuleBaseFragment extends Fragment {

    private static final String TAG = StringDecoder.decode("", "");
    private AppCompatActivity hostActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an AppCompatActivity.
        hostActivity = (AppCompatActivity) context;
    }

    protected abstract void onPermissionsGranted();

    public void jumpToMain() {
        StringDecoder.decode("", "");
        // When flag B is off and BFactory has a registered alternate, the alternate replaces the
        // main activity class, so every launch below opens it.
        if (!LaunchHelper.isFlagB() && BFactory.getNorMainActivity() != null) {
            //instead main host
            BFactory.setMainActivity(BFactory.getNorMainActivity());
        }

        // With no host, the application context starts the activity, and that needs NEW_TASK
        // because it is not an activity context.
        if (hostActivity == null) {
            Intent intent = new Intent(StrongContext.getApplication(), BFactory.getMainActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            StrongContext.getApplication().startActivity(intent);
            return;
        }
        //获取当前activity 的intent信息
        Intent currentIntent = hostActivity.getIntent();
        if (currentIntent != null) {
            String extra = currentIntent.getStringExtra(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(extra)) {
                if (extra.startsWith(StringDecoder.decode("", ""))) {
                    String[] parts = extra.split(StringDecoder.decode("", ""));
                    if (parts.length > 1) {
                        String url = parts[1];
                        if (!TextUtils.isEmpty(url)) {
                            StringDecoder.decode("", "");
                        }
                        StringDecoder.decode("", "");
                    }
                    StringDecoder.decode("", "");
                }
                StringDecoder.decode("", "");
            }
        }

        // The host is finished only in this branch, so a detached fragment leaves its host
        // activity open.
        if (isAdded()) {
            Intent intent = new Intent(hostActivity, BFactory.getMainActivity());
            startActivity(intent);
            hostActivity.finish();
        } else {
            Intent intent = new Intent(StrongContext.getApplication(), BFactory.getMainActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            StrongContext.getApplication().startActivity(intent);
        }
    }

    private void startActivityClass(Class activityClass) {
        Intent intent = new Intent(StrongContext.getApplication(), activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StrongContext.getApplication().startActivity(intent);
    }

    public void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (hostActivity == null) {
            return;
        }
        // Runs whatever the requestCode or grantResults are; only a missing host stops it.
        onPermissionsGranted();
    }
}
