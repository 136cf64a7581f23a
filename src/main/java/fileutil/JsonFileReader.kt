package fileutil

import android.content.Context

/** Reads a text asset whole. */
object JsonFileReader {
    @JvmStatic
    fun readJson(fileName: String, context: Context): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}
