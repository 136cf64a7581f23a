/*
 * Static helpers that shape log text before it is emitted. Long messages are cut into slices of at
 * most 4000 characters, and JSON payloads are pretty-printed with a four-space indent and split
 * into lines between a begin and an end marker. logJson leads into logChunked, and logMessage
 * leads into logLong. logLong returns at once unless Settings.verboseLogging is set.
 */
package app.util;

import app.common.StringDecoder;
import app.settings.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUtil {
    
    // read where it is used: its key is hidden, and an empty key throws
    private static String lineSeparator() {
        return System.getProperty(StringDecoder.decode("", ""));
    }
    
    
    /***********************************************************************************************
     *
     * private static
     *
     **********************************************************************************************/
    private static void logSection(String itemTag, boolean isBegin) {
        // The flag picks which of two decoded markers opens or closes a block, so callers must
        // pair a true call with a false call around the body.
        if (isBegin) {
            StringDecoder.decode("", "");
        } else {
            StringDecoder.decode("", "");
        }
    }
    
    /**
     * Text that starts with one of two decoded prefixes is parsed as a JSONObject or JSONArray and
     * re-rendered with an indent of 4. If parsing fails, the exception is swallowed and the
     * original text is kept, so malformed JSON still goes through unchanged. Null data throws at
     * startsWith.
     */
    private static void logChunked(String itemTag, String data, String headFormat) {
        if (data.startsWith(StringDecoder.decode("", ""))) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                data = jsonObject.toString(4);
            } catch (JSONException ignored) {
            }
        } else if (data.startsWith(StringDecoder.decode("", ""))) {
            try {
                JSONArray jsonArray = new JSONArray(data);
                data = jsonArray.toString(4);
            } catch (JSONException ignored) {
            }
        }
        logSection(itemTag, true);
        // The header and data are joined with the system line separator and then split on it, so
        // every header line and every pretty-printed JSON line becomes its own item, each carrying
        // a decoded prefix.
        String lineSeparator = lineSeparator();
        String combine = headFormat + lineSeparator + data;
        String[] chunks = combine.split(lineSeparator);
        for (String line : chunks) {
            String item = StringDecoder.decode("", "") + line;
        }
        logSection(itemTag, false);
    }
    
    
    /***********************************************************************************************
     *
     * public static
     *
     **********************************************************************************************/
    public static void logLong(String tag, String msg) {
        if (!Settings.verboseLogging) {
            return;
        }
        // Messages of 4000 characters or fewer skip slicing entirely.
        if (msg.length() > 4000) {
            StringDecoder.decode("", "");
            int i = 0;
            // Steps through the message in 4000-character windows, clamping the last window to the
            // length. For example, a 9000-character message gives the ranges 0–4000, 4000–8000 and
            // 8000–9000, and the loop ends when i reaches 12000.
            while (i < msg.length()) {
                int end = i + 4000;
                if (end < msg.length()) {
                    String subString = msg.substring(i, end);
                } else {
                    String subString = msg.substring(i, msg.length());
                }
                i = end;
            }
            StringDecoder.decode("", "");
        }
    }
    
    public static void logJson(String tag, String headFormat, JSONObject json) {
        // json.toString() produces the compact form, which logChunked then reformats. A null json
        // throws here.
        logChunked(tag, json.toString(), headFormat);
    }
    
    public static void logMessage(String tag, String msg) {
        logLong(tag, msg);
    }
    
    public static void logException(String interfaceTag, String desc, RuntimeException e) {
    }
}
