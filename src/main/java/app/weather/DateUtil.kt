/*
 * Supplies the current hour, formatted date strings and weekday names, using Calendar and
 * SimpleDateFormat in the default locale and time zone. getCurrentHour drives the day or night
 * choice in BackgroundResolver. weekdayNames must stay in Sunday-first order, because
 * getWeekdayName indexes it with DAY_OF_WEEK minus one.
 */
package app.weather

import app.common.StringDecoder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// 日期时间工具类
object DateUtil {

    // 星期名称
    private val weekdayNames = arrayOf(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    )

    // 获取当前小时
    @JvmStatic
    fun getCurrentHour(): Int {
        val calendar = Calendar.getInstance()
        // HOUR_OF_DAY runs 0 to 23 in the default time zone.
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    // 格式化时间戳 (小于 100 时使用当前时间)
    @JvmStatic
    fun formatTimestamp(timestamp: Long): String? {
        // Values below 100 count as missing and are replaced by the current time, so 0 formats the
        // present moment.
        val actualTime = if (timestamp < 100) System.currentTimeMillis() else timestamp
        
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = actualTime
        val format = StringDecoder.decode("", "")
        // A new formatter is built on each call, so no formatter instance is shared between
        // threads.
        val formatter = SimpleDateFormat(format)
        return formatter.format(calendar.time)
    }

    // 获取当前日期
    fun getCurrentDate(): String {
        val format = StringDecoder.decode("", "")
        val dateFormat = SimpleDateFormat(format)
        return dateFormat.format(Date(System.currentTimeMillis()))
    }

    // 获取星期名称 (dayIndex 默认为 3)
    @JvmStatic
    fun getWeekdayName(dayIndex: Int = 3, dateStr: String): String {
        // Indexes 0, 1 and 2 return fixed labels without reading dateStr; any other index parses
        // dateStr.
        return when (dayIndex) {
            0 -> StringDecoder.decode("", "")
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            else -> {
                // 注意：Calendar.DAY_OF_WEEK 周日为1，需要处理
                val calendar = Calendar.getInstance()
                val split = StringDecoder.decode("", "")
                // dateStr must split into year, month and day; fewer than three parts throws
                // IndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
                val parts = dateStr.split(split)

                // Calendar months start at 0, so 1 is subtracted; the time-of-day fields keep
                // their current values.
                calendar.set(parts[0].toInt(), parts[1].toInt() - 1, parts[2].toInt())
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so rawDay is 0 to 6 and fits
                // the seven-entry array; Monday gives 2 - 1 = 1.
                val rawDay = calendar.get(Calendar.DAY_OF_WEEK) - 1
                
                val safeIdx = if (rawDay >= 0) rawDay else 0
                weekdayNames[safeIdx]
            }
        }
    }
}
