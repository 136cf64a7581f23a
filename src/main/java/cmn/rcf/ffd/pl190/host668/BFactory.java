package cmn.rcf.ffd.pl190.host668;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ad.mb.ActivityRegistry;
import privacy.PrivacyDialogFragment;

/** Hands out the app's page jumps. */
public class BFactory {

    /** Page jumps of the ad code; a jump that cannot be made is dropped. */
    public interface RouteJumpInterface {
        /** Opens the page the intent names. */
        void safeJumpByIntent(String key, Intent intent);

        /** Opens the app's welcome page again from the given page. */
        void jumpWelcomeInPageByKey(Activity activity, String key);

        /** Opens the full-screen ad page registered for the key with the intent's extras. */
        void safeJumpDispatcherIntent(String key, Intent intent);
    }

    private static final RouteJumpInterface routeJumpInterface = new RouteJumpInterface() {
        @Override
        public void safeJumpByIntent(String key, Intent intent) {
            start(StrongContext.getApplication(), intent);
        }

        @Override
        public void jumpWelcomeInPageByKey(Activity activity, String key) {
            if (activity == null) {
                return;
            }
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (intent != null) {
                start(activity, intent);
            }
        }

        @Override
        public void safeJumpDispatcherIntent(String key, Intent intent) {
            Class<?> page = ActivityRegistry.INSTANCE.getActivityClass(key);
            if (page != null) {
                start(StrongContext.getApplication(), intent.setClass(StrongContext.getApplication(), page));
            }
        }

        private void start(Context context, Intent intent) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    };

    public static RouteJumpInterface getRouteJumpInterface() {
        return routeJumpInterface;
    }

    // The start flow: the welcome's privacy dialog, its main page and its normal main page.
    private static PrivacyDialogFragment privacyDialog;
    private static Class<?> mainActivity;
    private static Class<?> norMainActivity;

    public static void setPrivacyDialogFragment(PrivacyDialogFragment dialog) {
        privacyDialog = dialog;
    }

    public static PrivacyDialogFragment getPrivacyDialogFragment() {
        return privacyDialog;
    }

    public static void setMainActivity(Class<?> activity) {
        mainActivity = activity;
    }

    public static Class<?> getMainActivity() {
        return mainActivity;
    }

    public static void setNorMainActivity(Class<?> activity) {
        norMainActivity = activity;
    }

    public static Class<?> getNorMainActivity() {
        return norMainActivity;
    }
}
