/*
 * Conversion helpers for weather display: Celsius to Fahrenheit, weather text to numeric codes,
 * codes to coarse categories, and bitmap scaling. toStatusCode feeds the icon file names that
 * BackgroundResolver builds. The object holds no state except defaultValue, which is decoded once
 * when the object is first used.
 */
package app.weather

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import app.common.StringDecoder

import kotlin.math.roundToLong

// 值转换工具
object ValueConverter {
    @JvmField
    val defaultValue = StringDecoder.decode("", "")

    // 摄氏度转华氏度
    @JvmStatic
    fun toFahrenheit(celsius: String): Long {
        // "25" gives 25 * 1.8 + 32 = 77.0, which becomes 77, and "-40" gives -40; non-integer text
        // such as "25.5" fails toInt and returns 0.
        return try {
            ((celsius.toInt() * 1.8) + 32).roundToLong()
        } catch (e: Exception) { 0L }
    }

    // 文本转图标 ID
    @JvmStatic
    fun toStatusCode(text: String): Int {
        val cleanText = if (text.startsWith(StringDecoder.decode("", ""))) {
            text.substring(0)
        } else {
            text
        }

        // The first matching branch wins, and several texts share 11, 32 or 53; unmatched text is
        // parsed as an integer and throws NumberFormatException if it is not numeric.
        return when (cleanText) {
            StringDecoder.decode("", "") -> 7
            StringDecoder.decode("", "") -> 8
            StringDecoder.decode("", "") -> 9
            StringDecoder.decode("", "") -> 10
            StringDecoder.decode("", "") -> 11
            StringDecoder.decode("", "") -> 11
            StringDecoder.decode("", "") -> 11
            StringDecoder.decode("", "") -> 14
            StringDecoder.decode("", "") -> 15
            StringDecoder.decode("", "") -> 16
            StringDecoder.decode("", "") -> 17
            StringDecoder.decode("", "") -> 20
            StringDecoder.decode("", "") -> 32
            StringDecoder.decode("", "") -> 32
            StringDecoder.decode("", "") -> 32
            StringDecoder.decode("", "") -> 53
            StringDecoder.decode("", "") -> 53
            StringDecoder.decode("", "") -> 53
            else -> cleanText.toInt()
        }
    }

    // 按比例缩放位图
    @JvmStatic
    fun scaleBitmap(drawable: Drawable, width: Float, height: Float): Bitmap {
        // A drawable that is not a BitmapDrawable throws ClassCastException here.
        val bitmapDrawable = drawable as BitmapDrawable
        val matrix = Matrix()
        val originalBitmap = bitmapDrawable.bitmap

        // Each axis is scaled on its own, so aspect ratio is not kept; a 100x50 bitmap scaled to
        // 200x200 gets factors 2.0 and 4.0.
        val scaleX = width / originalBitmap.width
        val scaleY = height / originalBitmap.height
        matrix.postScale(scaleX, scaleY)

        // Filtering is on, which smooths the scaled pixels; the output is about width by height in
        // size.
        return Bitmap.createBitmap(
            originalBitmap,
            0, 0,
            originalBitmap.width, originalBitmap.height,
            matrix,
            true
        )
    }

    // 根据代码映射类别
    @JvmStatic
    fun mapCodeToCategory(code: Int): Int {
        // Codes map to categories 0 to 6; 301 and 302 join categories 3 and 4, and any unlisted
        // code, including a negative one, gives 0.
        return when (code) {
            0 -> 0
            1, 2 -> 1
            3, 7, 8, 9, 10, 11, 12, 19, 21, 22, 23, 24, 25 -> 3
            4, 5 -> 2
            6, 13, 14, 15, 16, 17, 26, 27, 28, 34 -> 4
            49 -> 6
            18, 32, 35 -> 6
            20, 29, 30, 31, 33 -> 5
            53, 54, 55, 56, 57, 58 -> 6
            301 -> 3
            302 -> 4
            else -> 0
        }
    }
}
