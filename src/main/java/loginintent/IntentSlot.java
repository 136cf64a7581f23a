package loginintent;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/** Tells the route the app's task was opened by, from the intent that started the task. */
public class IntentSlot {
    public static final int ROUTE_UNKNOWN = 100;
    /** The launcher's icon (MAIN / LAUNCHER). */
    public static final int ROUTE_LAUNCHER = 101;
    /** A link (VIEW with data). */
    public static final int ROUTE_LINK = 102;
    /** Another action, such as a shortcut's. */
    public static final int ROUTE_ACTION = 103;
    /** An explicit intent without an action, from another app or a notification. */
    public static final int ROUTE_EXPLICIT = 104;

    public static int resolveRoute(Application app) {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = manager == null ? null : manager.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return ROUTE_UNKNOWN;
        }
        Intent intent = tasks.get(0).getTaskInfo().baseIntent;
        if (intent == null) {
            return ROUTE_UNKNOWN;
        }
        String action = intent.getAction();
        if (action == null) {
            return ROUTE_EXPLICIT;
        }
        if (Intent.ACTION_MAIN.equals(action) && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            return ROUTE_LAUNCHER;
        }
        if (Intent.ACTION_VIEW.equals(action) && intent.getData() != null) {
            return ROUTE_LINK;
        }
        return ROUTE_ACTION;
    }
}
