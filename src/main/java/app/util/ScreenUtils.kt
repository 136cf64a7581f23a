/*
 * Screen helpers for Android: unit conversions between px, dp and sp, sizes of the screen and the
 * system bars, screenshots of an activity's window, and navigation-bar checks. Sizes come from
 * system resources looked up by name or by reflection, and each lookup falls back to 0 or false
 * when it fails. The conversions that return Int add 0.5 before truncating, so they round to the
 * nearest value for positive input.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import app.common.StringDecoder

object ScreenUtils {

    /**
     * Starts from a system boolean resource, then lets a system property override it. One property
     * value forces false, another forces true, and any other value keeps the resource value. Any
     * reflection failure keeps it too.
     */
    private fun hasNavigationBar(context: Context): Boolean {
        val res = context.resources
        val resourceId = res.getIdentifier(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        val hasNav = if (resourceId > 0) res.getBoolean(resourceId) else false

        try {
            val systemPropertiesClass = Class.forName(StringDecoder.decode("", ""))
            val method = systemPropertiesClass.getMethod(StringDecoder.decode("", ""), String::class.java)
            val navBarOverride = method.invoke(systemPropertiesClass, StringDecoder.decode("", "")) as String

            return when (navBarOverride) {
                StringDecoder.decode("", "") -> false
                StringDecoder.decode("", "") -> true
                else -> hasNav
            }
        } catch (e: Exception) {
            // Ignore
        }

        return hasNav
    }

    /**
     * Checks the setting only when a navigation bar exists on API 17 and above. The settings key
     * depends on the device brand. A value of 0, which is also the default when the key is absent,
     * makes the result true.
     */
    fun isNavigationGestureEnabled(context: Context): Boolean {
        val hasNavBar = hasNavigationBar(context)
        if (!hasNavBar) return false

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false
        }

        val brand = Build.BRAND
        val modeKey = when {
            brand.equals(StringDecoder.decode("", ""), ignoreCase = true) -> StringDecoder.decode("", "")
            brand.equals(StringDecoder.decode("", ""), ignoreCase = true) -> StringDecoder.decode("", "")
            brand.equals(StringDecoder.decode("", ""), ignoreCase = true) -> StringDecoder.decode("", "")
            brand.equals(StringDecoder.decode("", ""), ignoreCase = true) -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }

        val resolver = context.contentResolver
        val value = Settings.Global.getInt(resolver, modeKey, 0)
        return value == 0
    }

    /**
     * Cuts off the top rows of the window's drawing cache, as many as getStatusBarHeightReflect
     * reports. The cache is destroyed once the bitmap is made. A null cache gives null, and a
     * reported height of 0 keeps the whole window.
     */
    fun captureScreenshotWithoutStatusBar(activity: Activity): Bitmap? {
        val decorView = activity.window.decorView
        decorView.isDrawingCacheEnabled = true
        decorView.buildDrawingCache()
        val bitmap = decorView.drawingCache
        val statusBarHeight = getStatusBarHeightReflect(activity)
        val screenshot = bitmap?.let { Bitmap.createBitmap(it, 0, statusBarHeight, it.width, it.height - statusBarHeight) }
        decorView.destroyDrawingCache()
        return screenshot
    }

    /**
     * Returns 0 when the first lookup finds nothing; the size itself is read from the id that the
     * second lookup returns.
     */
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        val resourceId = context.resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))

        if (resourceId != 0) {
            val realId = context.resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            result = context.resources.getDimensionPixelSize(realId)
        }

        return result
    }

    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    @Deprecated("")
    fun pxToSp(context: Context, pxValue: Float): Float {
        val fontScale = context.applicationContext.resources.displayMetrics.scaledDensity
        return pxValue / fontScale
    }

    @Deprecated("")
    fun pxToDpWithContext(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * Uses the system display density, not a context's: at density 2.75, 10 dp gives 27.5 + 0.5 =
     * 28 px.
     */
    fun dpToPx(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Reads a resource id from a public field of a class loaded and instantiated by reflection,
     * then returns that resource's pixel size; any failure prints the trace and returns 0.
     */
    @Deprecated("")
    fun getStatusBarHeightReflect(context: Context): Int {
        var statusBarHeight = 0
        try {
            val clazz = Class.forName(StringDecoder.decode("", ""))
            val `object` = clazz.newInstance()
            val field = clazz.getField(StringDecoder.decode("", ""))
            val id = field.get(`object`) as Int
            statusBarHeight = context.applicationContext.resources.getDimensionPixelSize(id)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return statusBarHeight
    }

    fun dipToPx(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * On API 17 and above the size comes from the display's real size, which includes the system
     * bars; below that it uses the system display metrics instead.
     */
    fun getRealScreenSize(activity: Activity): Point? {
        val realSize = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val display = activity.windowManager.defaultDisplay
            display.getRealSize(realSize)
        } else {
            realSize.x = getScreenWidth()
            realSize.y = getScreenHeight()
        }
        return realSize
    }

    /**
     * Unrounded, unlike pxToDpInt: 100 px at density 3 gives 33.33 here and 33 there.
     */
    fun pxToDpFloat(pxValue: Float): Float {
        val scale = Resources.getSystem().displayMetrics.density
        return pxValue / scale
    }

    @Deprecated("")
    fun spToPx(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * Uses the same drawing-cache steps as the cropped capture but keeps the whole window.
     */
    fun captureFullScreenshot(activity: Activity): Bitmap? {
        val decorView = activity.window.decorView
        decorView.isDrawingCacheEnabled = true
        decorView.buildDrawingCache()
        val bitmap = decorView.drawingCache
        val screenshot = bitmap?.let { Bitmap.createBitmap(it, 0, 0, it.width, it.height) }
        decorView.destroyDrawingCache()
        return screenshot
    }

    fun pxToDpInt(pxValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    fun getNavigationBarHeight(context: Context): Int {
        var result = 0
        val resourceId = context.resources.getIdentifier(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }

        return result
    }

    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * Does nothing below API 21. The layout flags let content draw under the status bar. The bar
     * color only takes effect once FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and the translucent
     * flag is cleared.
     */
    fun setTransparentStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    @Deprecated("")
    fun dpToPxWithContext(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
