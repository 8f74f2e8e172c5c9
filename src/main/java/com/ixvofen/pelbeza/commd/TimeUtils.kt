/*
 * Formats epoch milliseconds into text with SimpleDateFormat patterns, parses text back into
 * milliseconds or a Calendar-backed DateTextProvider, and maps a timestamp to a weekday label from
 * one of three seven-entry tables. Each call builds a fresh formatter with Locale.CHINA, so no
 * formatter state is shared between calls. A time of 0 stands for the current clock in formatTime
 * and getWeekName.
 */
package com.ixvofen.pelbeza.commd

import com.ahzy.plugin.utils.ObfuscateHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * Pattern strings for SimpleDateFormat, where ASCII letters are fields and other characters
     * such as ':', '/', '-' or the non-Latin characters in the CHINESE_* patterns are copied
     * literally; for example DASH_DATE_COLON_HMS renders a moment as 2024-03-05 14:07:09.
     */
    const val COLON_DATE_SLASH_TIME = "yyyy:MM:dd HH/mm/ss"
    const val COLON_DATE_DASH_TIME = "yyyy:MM:dd HH-mm-ss"
    const val CHINESE_DATE_COLON_TIME = "yyyy\u5e74MM\u6708dd\u65e5 HH:mm:ss"
    const val CHINESE_DATE_SLASH_TIME = "yyyy\u5e74MM\u6708dd\u65e5 HH/mm/ss"
    const val CHINESE_DATE_DASH_TIME = "yyyy\u5e74MM\u6708dd\u65e5 HH-mm-ss"
    const val CHINESE_NO_SUFFIX_COLON_TIME = "yyyy\u5e74MM\u6708dd HH:mm:ss"
    const val CHINESE_NO_SUFFIX_SLASH_TIME = "yyyy\u5e74MM\u6708dd HH/mm/ss"
    const val CHINESE_NO_SUFFIX_DASH_TIME = "yyyy\u5e74MM\u6708dd HH-mm-ss"
    const val BLANK_I = ""
    const val BLANK_J = ""
    const val BLANK_K = ""
    const val BLANK_L = ""
    const val BLANK_M = ""
    const val BLANK_N = ""
    const val CHINESE_DATE = "yyyy\u5e74MM\u6708dd"
    const val CHINESE_DATE_ALT = "yyyy\u5e74MM\u6708dd"
    const val CHINESE_DATE_ALT2 = "yyyy\u5e74MM\u6708dd"
    const val BLANK_R = ""
    const val BLANK_S = ""
    const val BLANK_T = ""
    const val BLANK_B = ""
    const val BLANK_C = ""
    const val BLANK_D = ""
    const val BLANK_E = ""
    const val BLANK_F = ""
    const val BLANK_G = ""
    const val DASH_DATE = "yyyy-MM-dd"
    const val COLON_DATE = "yyyy:MM:dd"
    const val SLASH_DATE = "yyyy/MM/dd"
    const val DASH_DATE_DASH_HM = "yyyy-MM-dd HH-mm"
    const val DASH_DATE_COLON_HM = "yyyy-MM-dd HH:mm"
    const val DASH_DATE_SLASH_HM = "yyyy-MM-dd HH/mm"
    const val SLASH_DATE_SLASH_HM = "yyyy/MM/dd HH/mm"
    const val SLASH_DATE_COLON_HM = "yyyy/MM/dd HH:mm"
    const val SLASH_DATE_DASH_HM = "yyyy/MM/dd HH-mm"
    const val COLON_DATE_COLON_HM = "yyyy:MM:dd HH:mm"
    const val COLON_DATE_DASH_HM = "yyyy:MM:dd HH-mm"
    const val COLON_DATE_SLASH_HM = "yyyy:MM:dd HH/mm"
    const val DASH_DATE_DASH_HMS = "yyyy-MM-dd HH-mm-ss"
    const val DASH_DATE_COLON_HMS = "yyyy-MM-dd HH:mm:ss"
    const val DASH_DATE_SLASH_HMS = "yyyy-MM-dd HH/mm/ss"
    const val SLASH_DATE_SLASH_HMS = "yyyy/MM/dd HH/mm/ss"
    const val SLASH_DATE_COLON_HMS = "yyyy/MM/dd HH:mm:ss"
    const val SLASH_DATE_DASH_HMS = "yyyy/MM/dd HH-mm-ss"
    const val COLON_DATE_COLON_HMS = "yyyy:MM:dd HH:mm:ss"

    fun formatTime(
        time: Long = 0L,
        timeFormatType: String = ObfuscateHelper.decode("", "")
    ): String? {
        // A time of 0 means now, so the Unix epoch itself cannot be formatted through this method.
        val timeData = (if (time == 0L) System.currentTimeMillis() else time)
        // SimpleDateFormat.format accepts a Number as epoch milliseconds, which is why the Long is
        // passed directly without wrapping it in a Date.
        return SimpleDateFormat(timeFormatType, Locale.CHINA).format(timeData)
    }

    /**
     * The Calendar uses the default time zone and locale, unlike the formatters here, which use
     * Locale.CHINA.
     */
    fun getCalendar(time: Long = System.currentTimeMillis()): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar
    }

    @Throws(ParseException::class)
    fun parseCalendar(timeString: String, inTimeFormatType: String): DateTextProvider {
        // Text that does not match the pattern throws ParseException to the caller rather than
        // returning a fallback.
        var date = SimpleDateFormat(inTimeFormatType, Locale.CHINA).parse(timeString)
        // The current time is used only if parse returns null.
        date = date ?: Date(System.currentTimeMillis())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date.time
        return DateTextProvider(calendar)
    }

    @Throws(ParseException::class)
    fun parseMillis(timeString: String, inTimeFormatType: String): Long {
        var date = SimpleDateFormat(inTimeFormatType, Locale.CHINA).parse(timeString)
        // A successfully parsed date returns its milliseconds here, so the lines below run only
        // when parse gave null.
        date?.time?.apply {
            return this
        }
        date = date ?: Date(System.currentTimeMillis())
        return date.time
    }

    fun getWeekName(time: Long? = null, weekFormatType: String):
            String {
        val calendar = Calendar.getInstance()
        // The elvis applies only in the else branch, so both null and 0 fall back to the current
        // time.
        calendar.timeInMillis = if (time == 0L) System.currentTimeMillis() else time
            ?: System.currentTimeMillis()
        val weekNameArray =
            when (weekFormatType) {
                WEEK_NAMES_BLANK.first -> WEEK_NAMES_BLANK.second
                // WEEK_NUMBER_NAMES is keyed by "1" because string concatenation binds tighter
                // than the infix to.
                WEEK_NUMBER_NAMES.first -> WEEK_NUMBER_NAMES.second
                else -> WEEK_NAMES_ALT.second
            }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives indexes 0
        // to 6; with the number table, Sunday yields "0" and Saturday "6".
        return weekNameArray[calendar[Calendar.DAY_OF_WEEK] - 1]
    }

    /** 周(天)名字 */
    @JvmField
    val WEEK_NAMES_BLANK = "" to arrayOf(
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    )
    // 数字
    @JvmField
    val WEEK_NUMBER_NAMES = "" + 1 to arrayOf(
        "0",
        "1",
        "2",
        "3",
        "4",
        "5",
        "6"
    )
    /**
     * Table chosen for any weekFormatType that matches neither key above.
     */
    @JvmField
    val WEEK_NAMES_ALT = "" to arrayOf(
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    )
}
