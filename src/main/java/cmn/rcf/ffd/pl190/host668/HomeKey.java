package cmn.rcf.ffd.pl190.host668;

/**
 * The keys the system names in the "reason" of its close-system-dialogs broadcast: the home key
 * and the recent-apps key, each as a type.
 */
public class HomeKey {
    public static final int TYPE_HOME = 1;
    public static final int TYPE_RECENT_APPS = 2;

    /** Told the type of each home or recent-apps key press. */
    public interface HomeKeyTypeCallback {
        void onHomeKey(int type);
    }

    /** The type for a broadcast's reason; 0 for a reason that is no key. */
    public static int typeOf(String reason) {
        if ("homekey".equals(reason)) {
            return TYPE_HOME;
        }
        if ("recentapps".equals(reason)) {
            return TYPE_RECENT_APPS;
        }
        return 0;
    }
}
