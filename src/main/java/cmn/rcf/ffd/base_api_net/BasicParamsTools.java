/*
 * Joins every map entry as key=value with & between them, in the map's iteration order. Both sides
 * are URL-encoded as UTF-8, so {a=1, b="x y"} gives a=1&b=x+y.
 */
package cmn.rcf.ffd.base_api_net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/** Turns request parameters into one URL-encoded "key=value&..." string. */
public class BasicParamsTools {

    public static String encode(Map<String, Object> params) {
        StringBuilder out = new StringBuilder();
        try {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Puts & only between pairs, so an empty map yields an empty string.
                if (out.length() > 0) {
                    out.append('&');
                }
                // String.valueOf turns a null value into the text null.
                out.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this path is not expected to
            // run.
            throw new IllegalStateException(e);
        }
        return out.toString();
    }
}
