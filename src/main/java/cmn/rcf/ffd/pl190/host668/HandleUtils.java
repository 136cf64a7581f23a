/*
 * Runs code on the main thread through one shared Handler on the main Looper, so remove can cancel
 * anything postDelay queued.
 */
package cmn.rcf.ffd.pl190.host668;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread, now or after a delay. */
public class HandleUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postDelay(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void remove(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public static void runUI(Runnable runnable) {
        // On the main thread the runnable runs at once, before runUI returns; from any other
        // thread it is queued instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
