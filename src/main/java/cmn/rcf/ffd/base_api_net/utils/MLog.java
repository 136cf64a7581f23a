/*
 * Static error-log helpers that join a decoded prefix, an optional tag and a message in
 * StringBuilders. The built text is not kept or passed on.
 */
package cmn.rcf.ffd.base_api_net.utils;

import app.common.StringDecoder;

/**
 * 描述:LOG工具类自定义
 */
@Deprecated
public class MLog {
    public static final String TAG = StringDecoder.decode("", "");

    public static void e(String msg) {
        new StringBuilder().append(StringDecoder.decode("", ""))
                           .append(msg);
    }

    public static void e(String tag, String msg) {
        new StringBuilder().append(StringDecoder.decode("", ""))
                           .append(tag);
        new StringBuilder().append("")
                           .append(msg);
    }
}
