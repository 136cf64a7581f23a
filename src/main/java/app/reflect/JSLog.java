package app.reflect;

import android.util.Log;

/** The system log, as the reflection helpers use it. */
public class JSLog {
    public static void eX(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
