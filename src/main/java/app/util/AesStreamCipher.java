/*
 * Encrypts and decrypts byte streams and files with a symmetric block cipher, and makes random
 * keys for it; the algorithm and transformation names come from decoded strings. The file methods
 * open file streams and hand them to the byte-key stream methods, and the string-key overloads
 * convert their key and delegate the same way. Encryption pulls data through a cipher input
 * stream, while decryption pushes it through a cipher output stream. Both stream methods close
 * every stream they are given, on success and on failure.
 */
package app.util;

import android.util.Log;

import app.common.StringDecoder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesStreamCipher {
  private static final String TAG = StringDecoder
      .decode("", "");
  private static String keyAlgorithm = StringDecoder
      .decode("", "");
  /**
   * Key length in bits, so generateKey returns 16-byte keys.
   */
  private static int keySize = 128;

  /**
   * Opening the target with FileOutputStream creates or truncates it before any data is encrypted;
   * an error is logged and rethrown unchanged.
   */
  public static void encryptFile(String sourcePath, String targetPath, byte[] key) throws Exception {
    try {
      AesStreamCipher.encryptStream(new FileInputStream(sourcePath), new FileOutputStream(targetPath), key);
    } catch (Exception exception) {
      Log.e(TAG, StringDecoder.decode("", "") + exception.getMessage());
      throw exception;
    }
  }

  /**
   * Works like encryptFile, so the target file is emptied even when decryption then fails.
   */
  public static void decryptFile(String sourcePath, String targetPath, byte[] key) throws Exception {
    try {
      AesStreamCipher.decryptStream(new FileInputStream(sourcePath), new FileOutputStream(targetPath), key);
    } catch (Exception exception) {
      Log.e(TAG, StringDecoder.decode("", "") + exception.getMessage());
      throw exception;
    }
  }

  /**
   * Draws a fresh key from SecureRandom, and its raw encoded bytes go straight to the byte-key
   * stream methods.
   */
  public static byte[] generateKey() throws Exception {
    KeyGenerator keyGenerator = KeyGenerator.getInstance(keyAlgorithm);
    keyGenerator.init(keySize, new SecureRandom());
    SecretKey secretKey = keyGenerator.generateKey();
    return secretKey.getEncoded();
  }

  public static void encryptStream(InputStream inputStream, OutputStream outputStream, byte[] key) throws Exception {
    CipherInputStream cipherInputStream = null;
    try {
      // SecretKeySpec rejects a null or empty key, but only cipher init rejects a length the
      // cipher cannot use; both errors land in the catch below.
      SecretKeySpec secretKeySpec = new SecretKeySpec(key, StringDecoder.decode("", ""));
      Cipher cipher = Cipher.getInstance(StringDecoder.decode("", ""));
      // The IV is all zeros, one block long
      cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
      cipherInputStream = new CipherInputStream(inputStream, cipher);
      byte[] buffer = new byte[1024];
      int n = 0;
      // The cipher stream emits the final block before it reports -1, so the loop writes the whole
      // ciphertext; flushing each chunk of up to 1024 bytes pushes output to the target as it
      // goes.
      while ((n = cipherInputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, n);
        outputStream.flush();
      }
    } catch (Exception exception) {
      Log.e(TAG, StringDecoder.decode("", "") + exception.getMessage());
      throw exception;
    } finally {
      if (cipherInputStream != null) {
        try {
          cipherInputStream.close();
        } catch (Exception exception) {
          Log.e(TAG, StringDecoder.decode("", "") + exception.getMessage());
        }
      }
      // Closing the cipher stream also closes inputStream; this close covers the case where the
      // cipher stream was never built.
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException iOException) {
          Log.e(TAG, StringDecoder.decode("", "") + iOException.getMessage());
        }
      }
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (Exception exception) {
          Log.e(TAG, StringDecoder.decode("", "") + exception.getMessage());
        }
      }
    }
  }

  // The UTF-8 bytes of the string are used as the key
  public static void encryptStream(InputStream inputStream, OutputStream outputStream, String key) throws Exception {
    // Example: a 16-character ASCII key gives 16 bytes, but each non-ASCII character adds two to
    // four bytes, which changes the key length.
    AesStreamCipher.encryptStream(inputStream, outputStream, key.getBytes(StandardCharsets.UTF_8));
  }

  // The UTF-8 bytes of the string are used as the key
  public static void decryptStream(InputStream inputStream, OutputStream outputStream, String key) throws Exception {
    AesStreamCipher.decryptStream(inputStream, outputStream, key.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Ciphertext is pushed into the cipher, which holds back the last block until close.
   */
  public static void decryptStream(InputStream inputStream, OutputStream outputStream, byte[] key) throws Exception {
    CipherOutputStream cipherOutputStream = null;
    try {
      SecretKeySpec secretKeySpec = new SecretKeySpec(key, StringDecoder.decode("", ""));
      Cipher cipher = Cipher.getInstance(StringDecoder.decode("", ""));
      // The IV is all zeros, one block long
      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
      cipherOutputStream = new CipherOutputStream(outputStream, cipher);
      byte[] buffer = new byte[1024];
      int n = 0;
      // A read of 0 bytes writes nothing, and -1 ends the loop.
      while ((n = inputStream.read(buffer)) >= 0) {
        cipherOutputStream.write(buffer, 0, n);
      }
      // Closing runs the last block, where a wrong key or corrupt data shows, so it fails here
      cipherOutputStream.close();
    } catch (Exception exception) {
      Log.e(TAG, StringDecoder.decode("", "") + exception.getMessage());
      throw exception;
    } finally {
      if (cipherOutputStream != null) {
        try {
          // This close matters when the try failed before the cipher stream was closed above.
          cipherOutputStream.close();
        } catch (Exception exception) {
          Log.e(TAG, StringDecoder.decode("", "") + exception.getMessage());
        }
      }
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException iOException) {
          Log.e(TAG, StringDecoder.decode("", "") + iOException.getMessage());
        }
      }
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (Exception exception) {
          Log.e(TAG, StringDecoder.decode("", "") + exception.getMessage());
        }
      }
    }
  }
}
