package app.settings;

import app.common.StringDecoder;

/**
 * The app's one settings place: build-time switches, the SDK and analytics ids, and the address of
 * every outside service the app talks to. Tests and the start command point the addresses at the
 * stand-in services on 127.0.0.1.
 */
public class Settings {

    public static boolean verboseLogging = false;

    public static Boolean debugMode = false;

    public static String logTag = StringDecoder.decode("", "");

    public static String channelId = StringDecoder.decode("", "");

    public static String secondaryKey = StringDecoder.decode("", "");

    public static String profileName = StringDecoder.decode("", "");

    public static String regionCode = StringDecoder.decode("", "");

    public static String serverHost = StringDecoder.decode("", "");

    public static String weatherApiUrl = "https://weather.app.example/";

    public static String discernApiUrl = "https://discern.app.example/";

    public static String adReportUrl = "https://report.app.example/";

    public static String launchConfigUrl = "https://launch.app.example/";
}
