/*
 * Keeps the Application in a static field for code that has no context of its own, and checks
 * whether weakly held contexts and activities are still usable. init must run before the getters,
 * which return null until then. clearAdActivity reads the tracker's current activity and finishes
 * it only when PortraitActivityTracker counts it as a portrait ad.
 */
package cmn.rcf.ffd.pl190.host668;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

import cmn.rcf.ffu.pl190.host668.PortraitActivityTracker;
import tracker.ActivityTracker;

/** Holds the application, set once at start, for code that has no context of its own. */
public class StrongContext {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getContext(Context context) {
        return context != null ? context : application;
    }

    public static boolean contextIsValid(WeakReference<Context> ref) {
        Context context = ref == null ? null : ref.get();
        // A context that is not an activity is valid as long as it is still referenced. An
        // activity must also be neither finishing nor destroyed.
        return context != null && (!(context instanceof Activity) || isAlive((Activity) context));
    }

    public static boolean activityIsValid(WeakReference<Activity> ref) {
        return ref != null && isAlive(ref.get());
    }

    private static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Closes an ad network's full-screen page that is still in front. */
    public static void clearAdActivity() {
        Activity activity = ActivityTracker.INSTANCE.getActivity().get();
        if (PortraitActivityTracker.isPortraitAd(activity)) {
            activity.finish();
        }
    }
}
