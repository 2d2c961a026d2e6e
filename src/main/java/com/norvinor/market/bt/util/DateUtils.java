/*
 * Static helpers that rewrite date-time strings into fixed layouts, format the current time and
 * measure intervals. The string methods share one shape. Empty input gives null, and slashes
 * become dashes. A parse-and-format round trip through a SimpleDateFormat, which is lenient by
 * default, then rewrites the text. A parse failure prints the stack trace and returns the dashed
 * string unchanged. Each method builds its formatters per call.
 */
package com.norvinor.market.bt.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Simple date formatting functions.
 */
public class DateUtils {
    /** Per-thread SimpleDateFormat holder */
    private static ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();

    /**
     * 获取当前中文日期格式化(包含 年 月 日)
     */
    public static String currentDateChinese() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        return sdf.format(new Date());
    }

    /**
     * Normalizes a date-time string to "yyyy-MM-dd HH:mm:ss", accepting "/" as date separator.
     */
    public static String normalizeDateTime(String time) {
        if (FormatUtils.isEmpty(time)){
            return null;
        }
        String strTime = time.replace("/", "-");
        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            // DateFormat.parse reads only a leading match, so trailing text is ignored.
            // Reformatting pads single-digit fields to two digits, and leniency rolls out-of-range
            // values over, such as minute 61 into the next hour.
            strTime = dateFormatter.format(dateFormatter.parse(strTime));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return strTime;
    }

    public static String formatDateMinute(String time){
        if (FormatUtils.isEmpty(time)){
            return null;
        }
        String strTime = time.replace("/", "-");
        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            // Seconds in the input are left unread by this minute-level pattern, so they are
            // dropped from the result.
            strTime = dateFormatter.format(dateFormatter.parse(strTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * 计算两个日期间隔的时间 结果单位：天、小时、分钟
     * @param startDate 开始时间
     * @param endDate 结束时间
     * @param type 时间间隔的单位  1 : 天 ， 2： 小时  3： 分钟  其他： 天
     * @return 时间间隔
     */
    public static int timeDifference(Date startDate, Date endDate, int type){
        long diff;
        switch (type) {  //根据type的值指定结果单位
            case 1:
                // Integer division truncates toward zero. For a span of 5,400,000 ms (90 minutes),
                // type 1 gives 0, type 2 gives 1 and type 3 gives 90. An end before the start
                // gives a negative count, and a null date throws from getTime.
                diff = (endDate.getTime() - startDate.getTime()) / (60 * 60 * 1000 * 24);
                break;
            case 2:
                diff = (endDate.getTime() - startDate.getTime()) / (60 * 60 * 1000);
                break;
            case 3:
                diff = (endDate.getTime() - startDate.getTime()) / (60 * 1000);
                break;
            default:
                diff = (endDate.getTime() - startDate.getTime()) / (60 * 60 * 1000 * 24);
        }
        return (int)diff;
    }

    public static String formatDateDots(String time){
        if (FormatUtils.isEmpty(time)){
            return null;
        }
        String strTime = time.replace("/", "-");
        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        DateFormat dateFormatter2 = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        try {
            // Input must carry the full date and time; a date-only string fails this parse and
            // comes back with dashes instead of dots.
            strTime = dateFormatter2.format(dateFormatter.parse(strTime));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return strTime;
    }

    public static String formatDate(String time){
        if (FormatUtils.isEmpty(time)){
            return null;
        }
        String strTime = time.replace("/", "-");
        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // Any time of day after the date is left unread, so the result keeps only the date
            // part.
            strTime = dateFormatter.format(dateFormatter.parse(strTime));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return strTime;
    }

    /**
     * Current Unix time in seconds, as a string.
     */
    public static String currentTimeSeconds() {
        // Integer division drops the millisecond remainder before the concatenation, so 1,234,567
        // ms gives 1234.
        return System.currentTimeMillis()/1000 + "";
    }

    /**
     * Milliseconds elapsed since the given "yyyy/MM/dd HH:mm:ss" time.
     */
    public static long elapsedSince(String time) {
        if (FormatUtils.isEmpty(time)){
            return 0;
        }
        // This pattern expects slashes, unlike the other methods, which turn slashes into dashes.
        // If parsing fails, parseTime gives 0, so the result equals the current epoch
        // milliseconds.
        long lastLoadTime = parseTime(time, "yyyy/MM/dd HH:mm:ss");
        long now = System.currentTimeMillis();
        return now - lastLoadTime;
    }


    public static long parseTime(String time, String pattern) {
        DateFormat dateFormatter = new SimpleDateFormat(pattern, Locale.CHINESE);
        try {
            // A failed parse returns 0, which callers cannot tell apart from the epoch itself.
            return dateFormatter.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * hour --> millisecond
     */
    public static long hoursToMillis(int hrs) {
        // The 60L literal makes the product long before it can exceed int: 1000 hours gives
        // 3,600,000,000 ms, above Integer.MAX_VALUE.
        return ((hrs * 60L) * 60) * 1000;
    }

}
