/*
 * Lazily created singleton over one private SharedPreferences file, with typed getters and setters
 * plus named boolean flags for launch, first entry and guide display. Every put commits straight
 * away through one shared Editor, so callers never call commit themselves.
 */
package cmn.rcf.ffd.base_api_net.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.common.StringDecoder;
import cmn.rcf.ffd.pl190.host668.StrongContext;

/**
 * 描述:SharePreference优化单例工具类
 */
public class SharedPreUtils {
    private static SharedPreUtils sInstance;
    private SharedPreferences sharedReadable;
    private SharedPreferences.Editor sharedWritable;
    /**
     * The key constants are passed only to the flag helpers below.
     */
    private static final String ISLAUNCH = StringDecoder.decode("", "");
    private static final String SHARED_NAME = StringDecoder.decode("", "");
    public static final String OUTER_ID = StringDecoder.decode("", "");
    private static final String ISFIRSTLAUNCH = StringDecoder.decode("", "");
    private static final String GUIDEISSHOW = StringDecoder.decode("", "");

    private SharedPreUtils(Application application) {
        // The file name comes from its own decode call, not from SHARED_NAME. A later change to
        // one does not change the other.
        sharedReadable = application.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
        sharedWritable = sharedReadable.edit();
    }

    /**
     * Only the Application from the first call opens the file. Later calls get the same instance
     * whatever they pass.
     */
    public static SharedPreUtils getInstance(Application app) {
        if (sInstance == null) {
            // The inner null check under the class lock stops two racing threads from each
            // building an instance.
            synchronized (SharedPreUtils.class) {
                if (sInstance == null) {
                    sInstance = new SharedPreUtils(app);
                }
            }
        }
        return sInstance;
    }

    public static SharedPreUtils getInstance() {
        return getInstance(StrongContext.getApplication());
    }

    public void clearFirst() {
        // Writing true makes isFirstEnter report true again, the same as when the key was never
        // written.
        putBoolean(ISFIRSTLAUNCH, true);
    }

    public void clearGuideShow() {
        putBoolean(GUIDEISSHOW, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedReadable.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sharedReadable.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sharedReadable.getLong(key, defValue);
    }

    public String getString(String key) {
        // A missing key gives back "", not null.
        return sharedReadable.getString(key, "");
    }

    public boolean guideIsShow() {
        return getBoolean(GUIDEISSHOW, false);
    }

    public boolean isFirstEnter() {
        // With no stored value this is true, so a fresh install counts as a first entry until
        // setFirstEnter runs.
        return getBoolean(ISFIRSTLAUNCH, true);
    }

    public boolean isFirstLaunch() {
        return getBoolean(ISLAUNCH, true);
    }

    public void putBoolean(String key, boolean value) {
        sharedWritable.putBoolean(key, value);
        // commit() writes to disk synchronously on the calling thread and returns only when the
        // write is done.
        sharedWritable.commit();
    }

    public void putInt(String key, int value) {
        sharedWritable.putInt(key, value);
        sharedWritable.commit();
    }

    public void putLong(String key, long value) {
        sharedWritable.putLong(key, value);
        sharedWritable.commit();
    }

    public void putString(String key, String value) {
        sharedWritable.putString(key, value);
        sharedWritable.commit();
    }

    public void setFirstEnter() {
        putBoolean(ISFIRSTLAUNCH, false);
    }

    public void setFirstLaunch() {
        putBoolean(ISLAUNCH, false);
    }

    public void setGuideShow() {
        putBoolean(GUIDEISSHOW, true);
    }
}
