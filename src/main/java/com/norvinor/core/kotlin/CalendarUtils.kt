/*
 * Calendar extensions that compare two calendars by year and day of year, and compare one against
 * DateUtils.getCalendar(true).
 */
package com.norvinor.core.kotlin

import com.norvinor.core.utils.DateUtils
import java.util.Calendar

/**
 * 是否为同一天
 */
fun Calendar.isSameDay(calendar: Calendar): Boolean {
    // Each side's fields are read in its own time zone.
    return get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && get(
        Calendar.DAY_OF_YEAR
    ) == calendar.get(Calendar.DAY_OF_YEAR)
}

/**
 * 是否为今天
 */
fun Calendar.isToday(): Boolean {
    return isSameDay(DateUtils.getCalendar(true))
}
