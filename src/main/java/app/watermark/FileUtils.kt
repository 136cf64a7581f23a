/*
 * Lists the files in a directory whose extension matches one of three allowed names, and creates
 * directories on demand; everything is reached through the companion object without an instance.
 */
package app.watermark

import app.common.StringDecoder
import java.io.File
import java.util.Locale

class FileUtils {
    companion object Helper {
        private fun hasAllowedName(fileName: String): Boolean =
            fileName.substring(fileName.lastIndexOf(StringDecoder.decode("", "")) + 1, fileName.length)
                .lowercase(Locale.ROOT).let {
                    it == StringDecoder.decode("", "") || it == StringDecoder.decode("", "") ||
                            it == StringDecoder.decode("", "")
                }

        fun listMatchingFiles(path: String): List<String> =
            mutableListOf<String>().also {
                try {
                    // If the path is not a readable directory, listFiles yields null; the
                    // resulting exception is caught and the list stays empty.
                    val files: Array<File> = File(path).listFiles()
                    for (i in files.indices) {
                        if (hasAllowedName(files[i].path)) {
                            it.add(files[i].path)
                        }
                    }
                } catch (e: Exception) {
                    // return whatever was collected so far
                }
            }

        /**
         * True only when the directory was missing and mkdirs succeeded; an existing path gives
         * false.
         */
        fun createDirectory(path: String): Boolean = File(path).run { if (!exists()) mkdirs() else false }
    }
}
