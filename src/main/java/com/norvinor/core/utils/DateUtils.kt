/*
 * Builds Calendar instances in the device zone or a fixed GMT+08 zone, and formats epoch
 * milliseconds as text with a Chinese locale; getCalendar uses getGmt8TimeZone for the fixed zone.
 */
package com.norvinor.core.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtils {
    companion object {

        fun getCalendar(isGMT08: Boolean? = false, timeInMillis: Long? = null, time: Date? = null): Calendar {
            val calendar = Calendar.getInstance(if (isGMT08 == true) {
                getGmt8TimeZone()
            } else {
                TimeZone.getDefault()
            })
            // timeInMillis is used only when it is positive; 0 or a negative value falls through
            // to time, and with neither the calendar keeps the current instant.
            if (timeInMillis != null && timeInMillis > 0) {
                calendar.timeInMillis = timeInMillis
            } else if (time != null) {
                calendar.time = time
            }

            return calendar
        }

        fun format(timeInMillis: Long, format: String = "yyyy-MM-dd HH:mm:ss"): String {
            val dateFormat = SimpleDateFormat(format, Locale.CHINESE)
            return dateFormat.format(Date(timeInMillis))
        }

        fun getGmt8TimeZone(): TimeZone {
            return TimeZone.getTimeZone("GMT+08")
        }
    }

}
