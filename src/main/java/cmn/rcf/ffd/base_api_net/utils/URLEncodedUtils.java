/*
 * Builds a URL query string from a map. Each key and value is URL-encoded with the given charset
 * name, or with DEFAULT_ENCODING when none is given.
 */
package cmn.rcf.ffd.base_api_net.utils;

import android.text.TextUtils;

import app.common.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 描述：URL添加参数工具类
 */
public class URLEncodedUtils {

    /**
     * This field is public and not final, so other code can change the fallback for every later
     * call.
     */
    public static String DEFAULT_ENCODING = StringDecoder.decode("", "");

    /**
     * Throws UnsupportedEncodingException when the charset name is not known. Pairs come out in
     * the map's own iteration order.
     */
    public static String format(Map<String, String> parameters, String encoding) throws UnsupportedEncodingException {
        if (parameters == null || parameters.isEmpty()) {
            return "";
        }
        if (TextUtils.isEmpty(encoding)) {
            encoding = DEFAULT_ENCODING;
        }
        StringBuilder result = new StringBuilder();
        int size = parameters.size();
        int position = 0;
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            String key = parameter.getKey();
            String value = parameter.getValue();
            // Entries with a null key are dropped. A null value still writes the key, with an
            // empty value.
            if (key == null) continue;
            if (value == null) {
                value = "";
            }
            result.append(URLEncoder.encode(key, encoding));
            result.append(StringDecoder.decode("", ""));
            result.append(URLEncoder.encode(value, encoding));
            // For two entries a→1 and b→2, the separator is written after the first pair only, at
            // position 0 < 1.
            if (position < size - 1) {
                result.append(StringDecoder.decode("", ""));
            }
            position++;
        }
        return result.toString();
    }
}
