/*
 * Formats the current fields of the given Calendar as text, each exposed as a no-argument function
 * that reads the Calendar when it is invoked, not when the property is created. Each value below
 * 10 gets a leading zero, so a caller that changes the Calendar later sees the new values on the
 * next call.
 */
package com.ixvofen.pelbeza.commd

import com.ahzy.plugin.utils.ObfuscateHelper
import java.io.File
import java.util.Calendar

class DateTextProvider(private val calendar: Calendar) {
    /**
     * The padding only changes years below 10, so a four-digit year such as 2024 is returned
     * unchanged as "2024".
     */
    val year: () -> String = {
        val year = calendar.get(Calendar.YEAR)
        if (year < 10) "0$year" else "$year"
    }
        get() {
            if (File("").exists()) {
                ObfuscateHelper.junkMethod()
            }
            // The getter returns the stored lambda itself, so reading the property does not read
            // the Calendar; that happens only when the returned function is called.
            return field
        }

    /**
     * Calendar.MONTH counts from zero, hence the +1: January (0) becomes "01" and December (11)
     * becomes "12".
     */
    val month: () -> String = {
        val month = calendar.get(Calendar.MONTH) + 1
        if (month < 10) "0$month" else "$month"
    }

    val day: () -> String = {
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        if (day < 10) "0$day" else "$day"
    }

    /**
     * HOUR_OF_DAY is on a 24-hour clock, so 1 PM gives "13", not "01".
     */
    val hour: () -> String = {
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        if (hour < 10) "0$hour" else "$hour"
    }
        get() {
            if (File("").exists()) {
                ObfuscateHelper.junkMethod()
            }
            return field
        }

    val minute: () -> String = {
        val minute = calendar.get(Calendar.MINUTE)
        if (minute < 10) "0$minute" else "$minute"
    }

    val second: () -> String = {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        val second = calendar.get(Calendar.SECOND)
        if (second < 10) "0$second" else "$second"
    }
        get() {
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            return field
        }
}
