/*
 * Hashes a string with a MessageDigest whose algorithm name comes from StringDecoder, then turns
 * each digest byte into lowercase hex text. Any failure gives back an empty string, not an
 * exception.
 */
package cmn.rcf.ffd.base_api_net.utils;

import app.common.StringDecoder;

import java.security.MessageDigest;

/**
 * 描述：MD5加密工具类
 */
public class MD5Util {

    public static String getMD5code(String str) {
        try {
            // 生成摘要计算实例
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode("", ""));
            //计算摘要
            md.update(str.getBytes());
            byte[] b = md.digest();
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so 0xF0 arrives as -16. Adding 256 gives 240, which
                // prints as "f0".
                int i = b[offset];
                if (i < 0)
                    i += 256;
                // Integer.toHexString gives a single digit below 16. Those bytes get an extra
                // decoded string in front.
                if (i < 16)
                    buf.append(StringDecoder.decode("", ""));
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
