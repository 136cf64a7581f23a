package ad.tip;

import android.widget.Toast;

import cmn.rcf.ffd.pl190.host668.HandleUtils;
import cmn.rcf.ffd.pl190.host668.StrongContext;

/** Shows a short tip over whatever page is in front. */
public class TipShower {

    /**
     * @param type    how long the tip stays: Toast.LENGTH_SHORT or LENGTH_LONG
     * @param delayMs wait before it shows
     */
    public static void showTip(int type, String title, String content, int delayMs) {
        HandleUtils.postDelay(() -> Toast.makeText(StrongContext.getApplication(),
                title + "：" + content, type).show(), delayMs);
    }
}
