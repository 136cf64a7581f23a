package logging;

import android.util.Log;

/** Writes the app's error messages to the system log. */
public class LogHelper {
    private static final String TAG = "LogHelper";

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
