/*
 * convert walks every pixel of a YUV_420_888 camera image and reads its luma and the chroma shared
 * by its 2x2 block. It converts them to RGB in an int array, then copies that array into the
 * bitmap with one setPixels call.
 */
package cmn.rcf.ffd.camera.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.Image

/**
 * YUV_420_888 相机图像转 RGB：按 BT.601 公式逐像素换算，写入同尺寸的 ARGB_8888 Bitmap。
 */
class YuvToRgbConverter(context: Context) {

    fun convert(image: Image, output: Bitmap) {
        val (yPlane, uPlane, vPlane) = image.planes
        val width = image.width
        val height = image.height
        val pixels = IntArray(width * height)
        for (row in 0 until height) {
            for (col in 0 until width) {
                // rowStride and pixelStride give each sample's byte offset, allowing for row
                // padding and interleaved planes. The "and 0xFF" turns the signed byte into 0 to
                // 255.
                val y = yPlane.buffer.get(row * yPlane.rowStride + col * yPlane.pixelStride).toInt() and 0xFF
                // Halving row and column picks the chroma sample shared by the 2x2 block.
                // Subtracting 128 centres it on zero, e.g. byte 144 gives 16.
                val u = (uPlane.buffer.get(row / 2 * uPlane.rowStride + col / 2 * uPlane.pixelStride).toInt() and 0xFF) - 128
                val v = (vPlane.buffer.get(row / 2 * vPlane.rowStride + col / 2 * vPlane.pixelStride).toInt() and 0xFF) - 128
                // For example, y 100, u 0 and v 20 give R 128, G 85 and B 100 after truncation.
                pixels[row * width + col] = Color.rgb(
                    clamp(y + 1.402f * v), clamp(y - 0.344f * u - 0.714f * v), clamp(y + 1.772f * u))
            }
        }
        // The bitmap must be mutable and at least width by height, or setPixels throws.
        output.setPixels(pixels, 0, width, 0, 0, width, height)
    }

    /**
     * toInt truncates toward zero before clamping, e.g. 300.7 becomes 255 and -12.3 becomes 0.
     */
    private fun clamp(value: Float): Int = value.toInt().coerceIn(0, 255)
}
