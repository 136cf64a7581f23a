/*
 * Converts epoch milliseconds or seconds to date text and back with SimpleDateFormat, building a
 * new formatter on every call from the pattern that StringDecoder.decode returns.
 */
package app.cyveto.utils

import java.text.SimpleDateFormat
import java.util.Date

import app.common.StringDecoder

object TimeFormatter {
    fun formatMillis(millis: Long): String {
        val pattern = StringDecoder.decode("", "")
        val fmt = SimpleDateFormat(pattern)
        return fmt.format(Date(millis))
    }

    fun parseMillis(value: String): Long {
        val pattern = StringDecoder.decode("", "")
        val fmt = SimpleDateFormat(pattern)
        return fmt.parse(value)!!.time
    }
    fun formatEpochSeconds(seconds: Long): String {
        // Seconds are scaled to milliseconds for Date, so 90 becomes 90000.
        val date = Date(seconds * 1000)
        val pattern = StringDecoder.decode("", "")
        val formatter = SimpleDateFormat(pattern)
        return formatter.format(date)
    }
}
