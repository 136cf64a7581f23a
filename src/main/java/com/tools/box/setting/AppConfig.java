/*
 * Compile-time constants for the package name, release build type, disabled debug flag and the
 * agreement and privacy page addresses.
 */
package com.tools.box.setting;

public final class AppConfig {

    public static final String packageName = "com.tools.box.setting";

    public static final String buildType = "release";

    public static final boolean isDebug = false;

    public final static String userAgreementUrl = "https://app.example/agreement/user.html";

    public final static String privacyPolicyUrl = "https://app.example/agreement/privacy.html";
}
