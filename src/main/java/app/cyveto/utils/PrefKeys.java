/*
 * Holds two constant preference keys, each computed once by StringDecoder.decode when the
 * interface is initialized.
 */
package app.cyveto.utils;

import app.common.StringDecoder;

public interface PrefKeys {
    String PREF_KEY_FIRST = StringDecoder.decode("", "");
    String PREF_KEY_SECOND = StringDecoder.decode("", "");
}
