package cmn.rcf.ffd.pl190.host668;

import app.settings.Settings;

/**
 * Switches for which ad events are reported, the ads' auto-close time, and the limits on ads shown
 * outside the app's own pages. Nothing in the app sets them, so they keep these values (the launch
 * config carries only the mode and the placements).
 */
public class GlobalConfig {
    public static String CHANNEL = Settings.channelId;

    /** Seconds until a shown ad closes by itself; 0 takes the default. */
    public static int adAutoCloseTime = 0;

    public static boolean outPage = false;
    public static boolean adHomeTime_enable = false;
    /** Minutes between two home-page ads. */
    public static String adHomeTime_intvalTime = "";

    public static boolean logRequest = false;
    public static boolean logFull = false;
    public static boolean logClick = false;
    public static boolean logClose = false;
    public static boolean logRequestFailed = false;
    public static boolean logDouyin = false;
    public static boolean logDialog = false;
}
