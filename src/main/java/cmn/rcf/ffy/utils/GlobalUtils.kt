package cmn.rcf.ffy.utils

import android.content.Context

/** Holds the application context for the app's utilities. */
object GlobalUtils {
    lateinit var context: Context
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
