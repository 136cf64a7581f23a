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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CrashHandler : Thread.UncaughtExceptionHandler {

    @JvmField
    val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    @JvmField
    var contextRef: WeakReference<Context> = WeakReference(null)
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd_HH:mm:SS", Locale.ENGLISH)

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        val context = contextRef.get() ?: return
        val externalCacheDir = context.externalCacheDir ?: return
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val dirFile = File(externalCacheDir.absolutePath + "/crash")
            if (dirFile.exists()) {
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
