package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.common.StringDecoder;

public class ClipboardHelper {
  public static final String TAG = StringDecoder
      .decode("", ""
      );
  public static ClipboardManager clipboardManager = null;

  public static String getClipboardText(Context context) {
    String string = "";
    try {
      clipboardManager = (ClipboardManager) context
          .getSystemService(StringDecoder.decode("", ""));
      ClipData clipData;
      if (clipboardManager == null || !clipboardManager.hasPrimaryClip() || clipboardManager.getPrimaryClipDescription() == null || !clipboardManager.getPrimaryClipDescription().hasMimeType(StringDecoder.decode("", "")) || (clipData = clipboardManager.getPrimaryClip()) == null) {
        return string;
      }
      ClipData.Item item = clipData.getItemAt(0);
      string = item.getText() != null ? item.getText().toString() : "";
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return string;
  }

  public static void setClipboardText(Context context, String string) {
    try {
      clipboardManager = (ClipboardManager) context
          .getSystemService(StringDecoder.decode("", ""));
      ClipData clipData = ClipData
          .newPlainText(StringDecoder.decode("", ""), string);
      clipboardManager.setPrimaryClip(clipData);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
