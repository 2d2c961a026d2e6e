/*
 * Parses, normalizes and formats date strings and timestamps, and answers time-window questions
 * such as whether now lies in a daily range or in the allowed play time. Most string helpers first
 * swap '/' for '-', then round-trip through a SimpleDateFormat to get a canonical string. When
 * parsing fails they fall back to the slash-replaced string or to 0. Formatters are created per
 * call, except the "yyyy-MM-dd HH:mm" one used by formatRelativeTime, which is cached per thread.
 * isWithinAllowedPlayTime combines getChinaWeekday, AppSettings values and isTimeInRange.
 */
package com.norvinor.market.util;

import android.text.format.Time;

import app.activities.AppSettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 通用日期时间工具类。
 */
public class DateUtils {

    /**
     * Holds one formatter per thread because SimpleDateFormat keeps mutable parse state and must
     * not be shared across threads; getDefaultFormat fills it lazily.
     */
    private static final ThreadLocal<SimpleDateFormat> threadLocalFormat = new ThreadLocal<>();

    /**
     * 标准化日期字符串，可选去年份、去秒
     */
    public static String formatDateString(String inputDate, boolean removeYear, boolean removeSeconds) {
        if (StringUtil.isNullOrEmpty(inputDate)) {
            return null;
        }
        String result = inputDate.replace("/", "-");
        if (removeYear) {
            String currentYear = Calendar.getInstance().get(Calendar.YEAR) + "-";
            // Only the current year is removed, and replace strips every occurrence of it followed
            // by '-'; strings from other years keep theirs.
            result = result.replace(currentYear, "");
        }
        if (removeSeconds && result.length() >= 3) {
            // Drops the last three characters, so "10:20:30" becomes "10:20".
            result = result.substring(0, result.length() - 3);
        }
        return result;
    }

    /**
     * 将日期字符串转为相对描述（今天/明天/前天/x月后/x月前）
     */
    public static String formatRelativeTime(String inputDate) {
        if (StringUtil.isNullOrEmpty(inputDate)) return null;
        String dateStr = inputDate.replace("/", "-");
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));

        Calendar inputCal = Calendar.getInstance();
        Date parsed = null;
        try {
            parsed = getDefaultFormat().parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An unparseable string comes back with only its slashes replaced.
        if (parsed == null) return dateStr;
        inputCal.setTime(parsed);
        // relation is 0 for the same year, 1 for an input in the previous year, 2 for an input in
        // the next year and -1 otherwise. daysGap is the input day minus today's day, so it is
        // negative for past dates.
        int relation = -1;
        int daysGap = -1;

        if (inputCal.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            relation = 0;
            daysGap = inputCal.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
        }
        if (today.get(Calendar.YEAR) - inputCal.get(Calendar.YEAR) == 1) {
            relation = 1;
            // Counts back across the year end: with today on day 2 and the input on day 364 of a
            // 365-day year, 364 - 365 - 2 = -3, shown as "3天前".
            daysGap = isLeapYear(inputCal.get(Calendar.YEAR))
                    ? inputCal.get(Calendar.DAY_OF_YEAR) - 366 - today.get(Calendar.DAY_OF_YEAR)
                    : inputCal.get(Calendar.DAY_OF_YEAR) - 365 - today.get(Calendar.DAY_OF_YEAR);
        }
        if (inputCal.get(Calendar.YEAR) - today.get(Calendar.YEAR) == 1) {
            relation = 2;
            // Example with a non-leap current year: today Dec 31 (day 365), input Jan 1 (day 1). 1 +
            // 365 - 365 = 1, which gives "明天".
            daysGap = isLeapYear(today.get(Calendar.YEAR))
                    ? inputCal.get(Calendar.DAY_OF_YEAR) + 366 - today.get(Calendar.DAY_OF_YEAR)
                    : inputCal.get(Calendar.DAY_OF_YEAR) + 365 - today.get(Calendar.DAY_OF_YEAR);
        }

        String result = dateStr;
        if (relation != -1) {
            if (daysGap >= 0 && daysGap <= 30) {
                // Minutes are zero-padded but hours are not, so 9:05 prints as "9:05".
                String min = inputCal.get(Calendar.MINUTE) < 10
                        ? "0" + inputCal.get(Calendar.MINUTE)
                        : inputCal.get(Calendar.MINUTE) + "";
                // Gaps of 0 to 2 get a named day plus the time; 3 to 30 get only a day count.
                switch (daysGap) {
                    case 0:
                        result = "今天 " + inputCal.get(Calendar.HOUR_OF_DAY) + ":" + min;
                        break;
                    case 1:
                        result = "明天 " + inputCal.get(Calendar.HOUR_OF_DAY) + ":" + min;
                        break;
                    case 2:
                        result = "后天 " + inputCal.get(Calendar.HOUR_OF_DAY) + ":" + min;
                        break;
                    default:
                        result = daysGap + "天后";
                        break;
                }
            } else if (daysGap < 0 && daysGap >= -30) {
                String min = inputCal.get(Calendar.MINUTE) < 10
                        ? "0" + inputCal.get(Calendar.MINUTE)
                        : inputCal.get(Calendar.MINUTE) + "";
                switch (daysGap) {
                    case -2:
                        result = "前天 " + inputCal.get(Calendar.HOUR_OF_DAY) + ":" + min;
                        break;
                    case -1:
                        result = "昨天 " + inputCal.get(Calendar.HOUR_OF_DAY) + ":" + min;
                        break;
                    default:
                        result = Math.abs(daysGap) + "天前";
                        break;
                }
            } else {
                // Beyond 30 days the gap falls back to calendar months. In the same year, input
                // month 7 and today month 2 give "5月后"; in the previous year, input month 10 and
                // today month 1 give -(12 - 10 + 1) = -3, "3月前". A gap of 12 months or more leaves
                // the input string as is.
                int monthGap = -1;
                if (relation == 0) {
                    monthGap = inputCal.get(Calendar.MONTH) - today.get(Calendar.MONTH);
                } else if (relation == 1) {
                    monthGap = -(12 - inputCal.get(Calendar.MONTH) + today.get(Calendar.MONTH));
                } else if (relation == 2) {
                    monthGap = 12 - today.get(Calendar.MONTH) + inputCal.get(Calendar.MONTH);
                }
                if (monthGap > -12 && monthGap < 12) {
                    result = monthGap > 0 ? monthGap + "月后" : Math.abs(monthGap) + "月前";
                }
            }
        } else {
            // Dates more than one calendar year away are reformatted as "yyyy-MM-dd HH:mm" with no
            // relative wording.
            result = getDefaultFormat().format(parsed);
        }
        return result;
    }

    /**
     * 将日期偏移日转为 yyyy-MM-dd 格式
     */
    public static String formatDateOffset(int dayOffset) {
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so an offset of 1 on the last day of
        // a year yields the next year's first day; negative offsets go back.
        cal.add(Calendar.DAY_OF_YEAR, dayOffset);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(cal.getTime());
    }

    /**
     * 判断当前是否允许游玩（未成年人 20:00 - 21:00）
     */
    public static boolean isWithinAllowedPlayTime() {
        // Below 18, Monday to Thursday (Calendar values 2 to 5) are blocked entirely unless
        // AppSettings marks a holiday. Friday to Sunday, and holidays, allow only the 20:00 to
        // 21:00 window.
        if (AppSettings.getUserYear() < 18) {
            int weekday = getChinaWeekday();
            if (weekday >= 2 && weekday <= 5 && !AppSettings.isHoliday()) {
                return false;
            } else {
                if (!isTimeInRange(20, 0, 21, 0)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 将日期字符串转为中文日期描述（yyyy年MM月dd日）
     */
    public static String formatChineseDate(String dateStr) {
        if (StringUtil.isNullOrEmpty(dateStr)) return null;
        String normalized = dateStr.replace("/", "-");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date parsed = formatter.parse(normalized);
            // Lenient parsing plus reformatting pads single digits and rolls over out-of-range
            // fields. If parsing fails the raw string is kept, parseTimestamp then returns 0, and
            // the result is the date of timestamp 0 in the local zone.
            normalized = formatter.format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timestamp = parseTimestamp(normalized, "yyyy-MM-dd HH:mm:ss");
        return formatTimestamp(timestamp, "yyyy年MM月dd日");
    }

    private static SimpleDateFormat getDefaultFormat() {
        if (threadLocalFormat.get() == null) {
            threadLocalFormat.set(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));
        }
        return threadLocalFormat.get();
    }

    /**
     * 获取中国时区的当前星期（1=周日 ... 7=周六）
     */
    public static int getChinaWeekday() {
        Calendar now = Calendar.getInstance();
        // A fixed UTC+8 offset makes the weekday independent of the device time zone; the fields
        // are recomputed in that zone on get.
        now.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return now.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 将毫秒时间戳格式化为指定模式的字符串
     */
    public static String formatTimestamp(long timestamp, String pattern) {
        Date date = new Date();
        date.setTime(timestamp);
        // Formats in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINESE);
        return format.format(date);
    }

    /**
     * 计算日期字符串距今的天数
     */
    public static int daysSince(String dateString) throws ParseException {
        // Empty input returns 999 instead of a day count.
        if (StringUtil.isNullOrEmpty(dateString)) return 999;
        String parsed = dateString.replace("/", "-");
        SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date d = ymdFormat.parse(parsed);
            parsed = ymdFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The parse above only canonicalizes and merely prints a failure; this parse throws
        // ParseException to the caller for the same bad input.
        Date target = ymdFormat.parse(parsed);
        Date today = ymdFormat.parse(formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"));
        // Rounds to whole days, so a daylight-saving hour between the two midnights does not drop
        // a day: (172,800,000 - 3,600,000) / 86,400,000 rounds to 2. A target date in the future
        // gives a negative count.
        return (int) Math.round((today.getTime() - target.getTime()) / (double) (24 * 60 * 60 * 1000L));
    }

    /**
     * 计算两个日期之间相差的天数（忽略时分秒）
     */
    public static int daysBetween(Date start, Date end) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(start);
        // Both ends are moved to local midnight so the time of day does not count. An end before
        // the start gives a negative result, and rounding absorbs a daylight-saving hour.
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);

        Calendar endCal = Calendar.getInstance();
        endCal.setTime(end);
        endCal.set(Calendar.HOUR_OF_DAY, 0);
        endCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);

        long millisDiff = endCal.getTime().getTime() - startCal.getTime().getTime();
        long dayMillis = 24 * 60 * 60 * 1000L;
        return (int) Math.round(millisDiff / (double) dayMillis);
    }

    /**
     * 将秒数格式化为 HH:MM:SS 形式
     */
    public static String formatDuration(int totalSeconds) {
        int seconds = totalSeconds;
        // Under a minute the result is "00:SS", and under an hour it has only minutes and seconds.
        if (totalSeconds < 10) {
            return "00:0" + seconds;
        } else if (totalSeconds < 60) {
            return "00:" + seconds;
        } else if (totalSeconds < 3600) {
            int minutes = totalSeconds / 60;
            seconds = totalSeconds - minutes * 60;
            if (minutes < 10) {
                if (seconds < 10) {
                    return "0" + minutes + ":0" + seconds;
                }
                return "0" + minutes + ":" + seconds;
            } else {
                if (seconds < 10) {
                    return minutes + ":0" + seconds;
                }
                return minutes + ":" + seconds;
            }
        } else {
            // 3725 seconds gives 1 hour, 125 remaining, 2 minutes and 5 seconds, so "01:02:05";
            // hours of 100 or more print with all their digits.
            int hours = totalSeconds / 3600;
            int remaining = totalSeconds - hours * 3600;
            int minutes = remaining / 60;
            seconds = remaining - minutes * 60;
            if (hours < 10) {
                if (minutes < 10) {
                    if (seconds < 10) {
                        return "0" + hours + ":0" + minutes + ":0" + seconds;
                    }
                    return "0" + hours + ":0" + minutes + ":" + seconds;
                } else {
                    if (seconds < 10) {
                        return "0" + hours + ":" + minutes + ":0" + seconds;
                    }
                    return "0" + hours + ":" + minutes + ":" + seconds;
                }
            } else {
                if (minutes < 10) {
                    if (seconds < 10) {
                        return hours + ":0" + minutes + ":0" + seconds;
                    }
                    return hours + ":0" + minutes + ":" + seconds;
                } else {
                    if (seconds < 10) {
                        return hours + ":" + minutes + ":0" + seconds;
                    }
                    return hours + ":" + minutes + ":" + seconds;
                }
            }
        }
    }

    /**
     * 将 "yyyy-MM-dd HH:mm:ss" 字符串解析为毫秒时间戳
     */
    public static long parseDateTime(String dateString) {
        return parseDateWithPattern(dateString, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 通用字符串日期解析
     */
    public static long parseDateWithPattern(String dateString, String pattern) {
        // Empty input gives 0.
        if (StringUtil.isNullOrEmpty(dateString)) return 0L;
        String normalized = dateString.replace("/", "-");
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            Date d = formatter.parse(normalized);
            normalized = formatter.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure at either step ends in 0, the same value the epoch would give.
        return parseTimestamp(normalized, pattern);
    }

    /**
     * 将格式化后的日期字符串解析为时间戳
     */
    public static long parseTimestamp(String dateString, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINESE);
        try {
            Date d = formatter.parse(dateString);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 0 is the failure value for an unparseable string.
        return 0L;
    }

    /**
     * 将日期时间字符串标准化为 "yyyy-MM-dd HH:mm:ss" 格式
     */
    public static String normalizeDateTime(String dateString) {
        // If parsing fails, the slash-replaced input is returned as is.
        if (StringUtil.isNullOrEmpty(dateString)) return null;
        String result = dateString.replace("/", "-");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date d = formatter.parse(result);
            result = formatter.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将日期字符串标准化为 "yyyy-MM-dd" 格式
     */
    public static String normalizeDate(String dateString) {
        // If parsing fails, the slash-replaced input is returned as is.
        if (StringUtil.isNullOrEmpty(dateString)) return null;
        String result = dateString.replace("/", "-");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date d = formatter.parse(result);
            result = formatter.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 判断当前时间是否在指定的时间范围内（支持跨天）
     */
    public static boolean isTimeInRange(int startHour, int startMinute, int endHour, int endMinute) {
        long now = System.currentTimeMillis();
        Time currentTime = new Time();
        // Each Time copies now, so both range ends fall on today's date with the current seconds,
        // and only hour and minute are replaced.
        currentTime.set(now);

        Time rangeStart = new Time();
        rangeStart.set(now);
        rangeStart.hour = startHour;
        rangeStart.minute = startMinute;

        Time rangeEnd = new Time();
        rangeEnd.set(now);
        rangeEnd.hour = endHour;
        rangeEnd.minute = endMinute;

        // Equal start and end take the wrapping branch.
        if (rangeStart.before(rangeEnd)) {
            return !currentTime.before(rangeStart) && !currentTime.after(rangeEnd);
        } else {
            // 跨天范围（如 22:00 - 07:00）
            rangeStart.set(rangeStart.toMillis(true) - 24 * 60 * 60 * 1000);
            // For 22:00 to 07:00 at 03:00, the start moves to yesterday 22:00 and 03:00 lies
            // between it and today 07:00, so the result is true. At 23:30 that check fails, but
            // the next start is today 22:00 and 23:30 is not before it, so it is also true.
            if (!currentTime.before(rangeStart) && !currentTime.after(rangeEnd)) {
                return true;
            }
            Time nextRangeStart = new Time();
            nextRangeStart.set(rangeStart.toMillis(true) + 24 * 60 * 60 * 1000);
            return !currentTime.before(nextRangeStart);
        }
    }

    /**
     * 判断是否为闰年
     */
    public static boolean isLeapYear(int year) {
        if (year <= 0) {
            return false;
        }
        // Applies the Gregorian rule: 1900 is not a leap year, 2000 is.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /**
     * 判断指定时间戳是否为今天
     */
    public static boolean isSameDay(long timestamp) {
        Date date = new Date(timestamp);
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(new Date());
        // Compares year, month and day in the default time zone; isToday does a similar check with
        // formatted "yyyy-MM-dd" strings.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 判断指定时间戳是否在今天（按 yyyy-MM-dd 比较）
     */
    public static boolean isToday(long timestamp) {
        String target = formatTimestamp(timestamp, "yyyy-MM-dd");
        String now = formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd");
        return target.equals(now);
    }
}
