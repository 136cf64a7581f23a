/*
 * Shows short toasts one at a time, cancelling the previous toast held in a static field before
 * showing the next.
 */
package app.cyveto.utils;

import android.content.Context;
import android.widget.Toast;

import cmn.rcf.ffd.pl190.host668.StrongContext;

public class ToastUtils {

    private static Toast lastToast;

    public static void showToast(String text) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        // Concatenating with "" turns a null text into the word "null" instead of failing.
        lastToast = Toast.makeText(StrongContext.getApplication(), "" + text, Toast.LENGTH_SHORT);
        lastToast.show();
    }
    public static void showToastInContext(Context context , String text) {
        // With a null context nothing is shown and the previous toast is left alone.
        if (context == null) return;
        if (lastToast != null) {
            lastToast.cancel();
        }
        // Uses the application context, so the toast does not hold on to the passed Activity.
        lastToast = Toast.makeText(context.getApplicationContext(), "" + text, Toast.LENGTH_SHORT);
        lastToast.show();
    }
}
