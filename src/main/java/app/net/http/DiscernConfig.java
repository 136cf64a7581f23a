/*
 * Builds every recognition service address by appending a fixed path to Settings.discernApiUrl,
 * read at call time, so a changed base address applies to later calls.
 */
package app.net.http;

import app.settings.Settings;

/**
 * Addresses of the recognition service, under the address the settings hold. Each pair names a
 * config address (the client id and secret of a group of modes) and the token address.
 */
public class DiscernConfig {

    public static String getCurrencyConfigUrl() {
        return url("config/currency");
    }

    /**
     * The three token getters return the same address; only the config address differs between
     * mode groups.
     */
    public static String getCurrencyTokenUrl() {
        return url("oauth/token");
    }

    public static String getLabelConfigUrl() {
        return url("config/label");
    }

    public static String getLabelTokenUrl() {
        return url("oauth/token");
    }

    public static String getImageConfigUrl() {
        return url("config/image");
    }

    public static String getImageTokenUrl() {
        return url("oauth/token");
    }

    public static String getMode8DiscernUrl() {
        return url("discern/label/8");
    }

    /**
     * Mode 10 has its own path, while modes 8, 12, 13 and 14 share the label path with the mode
     * number as its last segment.
     */
    public static String getMode10DiscernUrl() {
        return url("discern/wine");
    }

    public static String getMode12DiscernUrl() {
        return url("discern/label/12");
    }

    public static String getMode13DiscernUrl() {
        return url("discern/label/13");
    }

    public static String getMode14DiscernUrl() {
        return url("discern/label/14");
    }

    public static String getBanknoteUrl() {
        return url("discern/banknote");
    }

    public static String getCurrencyUrl() {
        return url("discern/currency");
    }

    public static String getCurrencyInfoUrl() {
        return url("discern/currency_info");
    }

    public static String getPedestrianUrl() {
        return url("discern/pedestrian");
    }

    public static String getPicUrl() {
        return url("discern/pic");
    }

    /**
     * Plain concatenation with no separator, so the base address must end in a slash or it runs
     * straight into the path.
     */
    private static String url(String path) {
        return Settings.discernApiUrl + path;
    }
}
