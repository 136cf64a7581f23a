/*
 * Integer codes from 1 to 5 for ad states, plus a preference key.
 */
package cmn.rcf.ffu.pl190.host668;

import app.common.StringDecoder;

public class AdStatusConstants {
    public static final int STATE_IDLE = 1;
    public static final int STATE_SHOWING = 2;
    public static final int STATE_CLOSED = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_LOADED = 5;

    public static final String PREF_KEY = StringDecoder.decode("", "");
}
