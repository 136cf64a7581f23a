/*
 * Reads and writes plain text on the system clipboard, looking up the clipboard service from the
 * given Context on each call and keeping it in a shared static field. Both methods catch and print
 * every exception, so callers never see a failure.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.common.StringDecoder;

public class ClipboardHelper {
  public static final String TAG = StringDecoder
      .decode("", ""
      );
  /**
   * Overwritten by every call of either method, and no call reads it before setting it.
   */
  public static ClipboardManager clipboardManager = null;

  public static String getClipboardText(Context context) {
    String text = "";
    try {
      clipboardManager = (ClipboardManager) context
          .getSystemService(StringDecoder.decode("", ""));
      ClipData clipData;
      // No service, no clip, no description, a non-matching MIME type or a null clip each return
      // the empty string.
      if (clipboardManager == null || !clipboardManager.hasPrimaryClip() || clipboardManager.getPrimaryClipDescription() == null || !clipboardManager.getPrimaryClipDescription().hasMimeType(StringDecoder.decode("", "")) || (clipData = clipboardManager.getPrimaryClip()) == null) {
        return text;
      }
      // Only the first item is read, and a null item text also gives an empty string.
      ClipData.Item item = clipData.getItemAt(0);
      text = item.getText() != null ? item.getText().toString() : "";
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return text;
  }

  public static void setClipboardText(Context context, String text) {
    try {
      clipboardManager = (ClipboardManager) context
          .getSystemService(StringDecoder.decode("", ""));
      ClipData clipData = ClipData
          .newPlainText(StringDecoder.decode("", ""), text);
      // Replaces whatever the clipboard held; any failure here is printed and not passed on.
      clipboardManager.setPrimaryClip(clipData);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
