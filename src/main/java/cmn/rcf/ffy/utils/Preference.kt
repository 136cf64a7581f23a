/*
 * A delegated property stored in the SharedPreferences file named by FILE_NAME. The runtime type
 * of default picks the typed getter, and the runtime type of the value picks the putter; anything
 * not Boolean, Int, Long or Float goes through the string calls. The file is opened on first
 * access, so GlobalUtils.init must have run before then.
 */
package cmn.rcf.ffy.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property kept in the app's SharedPreferences under key; default until it is first set. */
class Preference<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    private val prefs: SharedPreferences by lazy {
        GlobalUtils.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * A null default fails every is check and reaches getString, where the nullable String? cast
     * lets null through.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        else -> prefs.getString(key, default as String?)
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value as String?)
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply()
    }

    companion object {
        private const val FILE_NAME = "preference"
    }
}
