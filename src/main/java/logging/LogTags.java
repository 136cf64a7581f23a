package logging;

import app.settings.Settings;

/** The log tags of the ad code; all of them are the app's one log tag from the settings place. */
public class LogTags {
    public static final String TAG = Settings.logTag;
    public static final String TAG_PREFIX = TAG;
    public static final String SPLASH = TAG;
    public static final String HOST_TAG = TAG;
}
