package app.camera.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import java.io.ByteArrayOutputStream
import java.io.File

object ImageCompressor {

    /** The size the JPEG quality is lowered to reach. */
    private const val MAX_BYTES = 300 * 1024

    @JvmStatic
    fun getFileSize(path: String): Long = File(path).length()

    /**
     * Saves the photo at path as a JPEG in the app's pictures folder, lowering the quality step by
     * step until it fits MAX_BYTES, and returns the new file's path (path itself if it is no image).
     */
    @JvmStatic
    fun compressQuality(context: Context, path: String): String {
        val bitmap = File(path).inputStream().use { BitmapFactory.decodeStream(it) } ?: return path
        val out = ByteArrayOutputStream()
        var quality = 90
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        bitmap.recycle()
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(path).absoluteFile.parentFile!!
        folder.mkdirs()
        val file = File(folder, File(path).nameWithoutExtension + ".jpg")
        file.writeBytes(out.toByteArray())
        return file.absolutePath
    }
}
