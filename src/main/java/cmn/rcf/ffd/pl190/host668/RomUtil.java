package cmn.rcf.ffd.pl190.host668;

import android.os.Build;

/** Tells the phone maker's system apart. */
public class RomUtil {

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
