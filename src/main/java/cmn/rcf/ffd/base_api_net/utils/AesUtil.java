/*
 * encrypt writes the UTF-8 bytes of the text through AesStreamCipher with KEY and returns the
 * cipher bytes as Base64. decrypt undoes those steps with a key the caller passes. Both work on
 * in-memory streams, and any cipher or Base64 failure leaves as an exception.
 */
package cmn.rcf.ffd.base_api_net.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import app.common.StringDecoder;
import app.util.AesStreamCipher;

/**
 * AES over strings for the request interceptor: the app's stream cipher, Base64 on the wire.
 */
public class AesUtil {

    /**
     * Built once when the class loads; in this class only encrypt uses it.
     */
    private static final String KEY = StringDecoder.decode("", "");

    public static String encrypt(String data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        AesStreamCipher.encryptStream(new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8)), out, KEY);
        // NO_WRAP keeps the Base64 on a single line, so there are no line breaks to strip before
        // sending.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The input must be Base64 of cipher output, such as a string from encrypt, and the key
        // must match the one it was encrypted with.
        AesStreamCipher.decryptStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)), out, key);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
