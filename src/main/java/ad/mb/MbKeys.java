/*
 * Holds two strings, decoded once during class initialization, and exposes them read-only through
 * static getters; neither value is reassigned afterward.
 */
package ad.mb;

import app.common.StringDecoder;

import org.jetbrains.annotations.NotNull;

public final class MbKeys {
    @NotNull
    private static final String primaryKey = StringDecoder.decode("", "");
    @NotNull
    private static final String secondaryKey = StringDecoder.decode("", "");

    @NotNull
    public static final String getSecondaryKey() {
        return secondaryKey;
    }

    @NotNull
    public static final String getPrimaryKey() {
        return primaryKey;
    }
}
