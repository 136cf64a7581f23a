/*
 * Records uncaught exceptions as stack-trace files in a crash folder under the external cache,
 * then passes them on to the default handler that existed before. The init block installs the
 * handler, so the object must be accessed once and contextRef set before crashes are logged. With
 * no context or no external cache, only the previous handler runs.
 */
package app.crash

import android.content.Context

import java.io.Closeable
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object CrashHandler : Thread.UncaughtExceptionHandler {

    @JvmField
    val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    @JvmField
    var contextRef: WeakReference<Context> = WeakReference(null)
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.ENGLISH)

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // The log is written before the previous handler (which ends the process) runs.
        val externalCacheDir = contextRef.get()?.externalCacheDir
        if (externalCacheDir != null) runBlocking(Dispatchers.IO) {
            val dirFile = File(externalCacheDir.absolutePath + "/crash")
            if (dirFile.exists()) {
                // A plain file at the crash path is deleted so that the directory can be created
                // in its place.
                if (!dirFile.isDirectory) {
                    dirFile.delete()
                    File(externalCacheDir.absolutePath + "/crash").mkdirs()
                }
            } else {
                File(externalCacheDir.absolutePath + "/crash").mkdirs()
            }
            val crashFile = externalCacheDir.absolutePath + "/crash/" + "crash_${dateFormat.format(Date())}.log"
            var fileWriter: FileWriter? = null
            var printWriter: PrintWriter? = null
            try {
                fileWriter = FileWriter(crashFile)
                printWriter = PrintWriter(fileWriter)
                e.printStackTrace(printWriter)
                fileWriter.flush()
            } catch (t: Throwable) {
                t.printStackTrace()
            } finally {
                closeQuietly(printWriter)
                closeQuietly(fileWriter)
            }
        }

        defaultHandler?.uncaughtException(t, e)
    }

    /**
     * Failures while closing are only printed, so cleanup in the finally block cannot hide the
     * original crash.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
