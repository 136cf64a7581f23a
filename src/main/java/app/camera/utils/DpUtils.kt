package app.camera.utils

import java.io.File

object DpUtils {

    /** The files in folder, oldest first (by time, then by name), so the last is the newest. */
    @JvmStatic
    fun getFilePaths(folder: String): List<String> =
        (File(folder).listFiles() ?: emptyArray()).filter { it.isFile }
            .sortedWith(compareBy({ it.lastModified() }, { it.name }))
            .map { it.absolutePath }
}
