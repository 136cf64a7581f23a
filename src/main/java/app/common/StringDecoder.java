package app.common;

/**
 * The one string un-hider that every caller imports. It decodes nothing: each member hands back
 * its first argument unchanged.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String data, String key) {
        return data;
    }

    public static String xorDecrypt(String data, String key) {
        return data;
    }

    public static String logLong(String data, String key) {
        return data;
    }
}
