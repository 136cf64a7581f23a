/*
 * Picks weather background and icon resources at runtime by building a resource name from a
 * weather code and looking it up by name, falling back to fixed default resources when the lookup
 * fails. Day or night comes from the current hour in DateUtil, so the same code can give different
 * resources at different times of day. Icon loading first turns text into a number with
 * ValueConverter, then formats a file name and resolves it the same way backgrounds are resolved.
 * No state is kept between calls.
 */
package app.weather

import android.content.Context
import android.graphics.drawable.Drawable

import app.common.R
import app.common.StringDecoder

// 背景图解析器
object BackgroundResolver {

    // 格式化文件名
    private fun formatWithSuffix(code: String, suffix: String): String {
        // Empty input is replaced by a decoded default before parsing; toInt throws
        // NumberFormatException on non-numeric text.
        val safeInput = code.ifEmpty { StringDecoder.decode("", "") }
        val codeInt = safeInput.toInt()

        // 白天
        return if (isDaytime()) {
            codeInt.toString() + suffix
        } else {
            // 夜晚处理
            if (codeInt == 0 || codeInt == 1 || codeInt == 3) {
                codeInt.toString()
            } else {
                codeInt.toString() + suffix
            }
        }
    }

    // 获取当前时间是否为白天
    @JvmStatic
    fun isDaytime(): Boolean {
        val hour = DateUtil.getCurrentHour()
        // Hours 7 through 18 inclusive count as day, so 18:59 is day and 19:00 is night.
        return hour in 7..18
    }

    // 获取主题背景 ID
    fun getThemeBackgroundId(): Int {
        return if (isDaytime()) R.mipmap.bg_0_d else R.mipmap.bg_0_n
    }

    private fun resolveResourceId(
        context: Context,
        name: String,
        defaultResId: Int
    ): Int {
        // The decoded folder is passed to getIdentifier as the resource type.
        val folder = StringDecoder.decode("", "")
        return findResourceIdOrDefault(context, folder, name, defaultResId)
    }

    private fun findResourceIdOrDefault(
        context: Context,
        defType: String,
        name: String,
        defaultResId: Int
    ): Int {
        return try {
            // getIdentifier returns 0 when no resource matches the name, type and package, and
            // that 0 is turned into the default.
            val id = context.resources.getIdentifier(name, defType, context.packageName)
            if (id != 0) id else defaultResId
        } catch (e: Exception) {
            defaultResId
        }
    }

    private fun buildDayBackgroundId(context: Context, code: Int): Int {
        val suffix = StringDecoder.decode("", "")
        val bgName = StringDecoder.decode("", "")
        // The name is the prefix, then the code, then the suffix; code 4 gives the prefix, then
        // "4", then the suffix.
        val fullName = bgName + code.toString() + suffix
        return resolveResourceId(context, fullName, R.mipmap.bg_0_d)
    }

    private fun buildNightBackgroundId(context: Context, code: Int): Int {
        val bgName = StringDecoder.decode("", "")
        val bgNight = StringDecoder.decode("", "")
        val fullName = bgName + code.toString() + bgNight
        return resolveResourceId(context, fullName, R.mipmap.bg_0_d)
    }

    private fun loadIconDrawable(context: Context, code: String, suffix: String): Drawable? {
        // Known weather texts map to fixed numbers and other text is parsed as an integer, so
        // non-numeric unmatched text throws here.
        val id = ValueConverter.toStatusCode(code)
        val idStr = id.toString()
        val fileName = formatWithSuffix(idStr, suffix)
        val folder = StringDecoder.decode("", "")
        val resId = resolveResourceId(context, folder + fileName, R.mipmap.icon_0d)
        // A null theme loads the drawable without applying theme attributes.
        return context.resources.getDrawable(resId, null)
    }

    // 公开方法：按名称加载
    @JvmStatic
    fun loadDrawableByName(context: Context, code: String): Drawable? {
        return loadIconDrawable(context, code, StringDecoder.decode("", ""))
    }

    // 公开获取背景 ID
    fun getBackgroundResId(context: Context, code: Int): Int {
        // The time is checked on every call, so the result follows the clock.
        return if (isDaytime()) {
            buildDayBackgroundId(context, code)
        } else {
            buildNightBackgroundId(context, code)
        }
    }
}
