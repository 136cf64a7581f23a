/*
 * Records the most recently resumed activity as a weak reference, so the tracker never keeps a
 * destroyed activity alive. A resume replaces the reference, and a destroy clears it only when
 * that activity is the one held. Callers must check get() for null. It sees events only once
 * registered with the Application.
 */
package tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Keeps the activity last brought to the front; registered by the Application at start. */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Starts empty, so getActivity never returns null, though its get() may.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityTracker() {
    }

    public WeakReference<Activity> getActivity() {
        return current;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The identity check keeps a background activity being destroyed from clearing the one in
        // front.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
