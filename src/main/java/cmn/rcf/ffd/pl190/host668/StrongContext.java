package cmn.rcf.ffd.pl190.host668;

import android.app.Application;
import android.content.Context;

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
}
