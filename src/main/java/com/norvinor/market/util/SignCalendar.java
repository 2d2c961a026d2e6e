/*
 * Builds month calendar grids and stores sign-in records for a session. Dates travel as
 * "yyyy-MM-dd" strings that are turned into timestamps by DateUtils and then into Calendar objects
 * for weekday and month-length arithmetic. The grid builders pad a month with days from the months
 * before and after it, so that rows run Sunday to Saturday, using the Monday=1 to Sunday=7 index
 * from getWeekdayIndex. Records are read and written through SessionSignDao, keyed by session id
 * and the user id from AppSettings. canSign combines the newest-first list from
 * getRecentSignEntities with an earliest time stored for each session.
 */
package com.norvinor.market.util;

import com.norvinor.market.data.database.SessionSignDao;
import com.norvinor.market.data.entity.SessionSignDataEntity;

import app.activities.AppSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SignCalendar {
    /**
     * Converts Calendar's Sunday=1 to Saturday=7 numbering into Monday=1 to Sunday=7. For example,
     * a Sunday gives 7 and a Wednesday gives 3.
     */
    public static int getWeekdayIndex(String dateStr) {
        long date = DateUtils.parseTimestamp(dateStr, "yyyy-MM-dd");
        Date d = new Date();
        d.setTime(date);
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        if (Calendar.MONDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return 1;
        }
        if (Calendar.TUESDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return 2;
        }
        if (Calendar.WEDNESDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return 3;
        }
        if (Calendar.THURSDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return 4;
        }
        if (Calendar.FRIDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return 5;
        }
        if (Calendar.SATURDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return 6;
        }
        if (Calendar.SUNDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return 7;
        }
        return 1;
    }

    /**
     * Builds a "YYYY年MM月" title from the first two dash-separated fields of today's formatted
     * date.
     */
    public static String getCurrentMonthTitle() {
        String[] second = DateUtils.formatDateOffset(0).split("-");
        return second[0] + "年" + second[1] + "月";
    }

    /**
     * Rebuilds the 1st of dateStr's month, steps back one day and reads the day number, which is
     * the previous month's length. A date in March gives 28 or 29.
     */
    public static int getPreviousMonthLastDay(String dateStr) {
        String[] second = dateStr.split("-");
        long date = DateUtils.parseTimestamp(second[0] + "-" + second[1] + "-01", "yyyy-MM-dd");
        Date d = new Date();
        d.setTime(date);
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_YEAR, -1);
        String preDateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
        return Integer.parseInt(preDateStr.split("-")[2]);
    }

    /**
     * Adds one month and then subtracts one day, so the result is the month's length only when
     * dateStr is the 1st, as both grid builders pass it. From the 15th, it returns 14.
     */
    public static int getMonthLastDay(String dateStr) {
        long date = DateUtils.parseTimestamp(dateStr, "yyyy-MM-dd");
        Date d = new Date();
        d.setTime(date);
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.MONTH, 1);
        c.add(Calendar.DAY_OF_YEAR, -1);
        String preDateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
        return Integer.parseInt(preDateStr.split("-")[2]);
    }

    /**
     * Takes the same one-day step back from the 1st as getPreviousMonthLastDay, but returns the
     * whole formatted date.
     */
    public static String getPreviousMonthLastDateStr(String dateStr) {
        String[] split = dateStr.split("-");
        long date = DateUtils.parseTimestamp(split[0] + "-" + split[1] + "-01", "yyyy-MM-dd");
        Date d = new Date();
        d.setTime(date);
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_YEAR, -1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /**
     * The grid is built for the month before dateStr's month, because split comes from the last
     * day of that previous month.
     */
    public static List<SessionSignDataEntity> buildMonthGrid(String dateStr) {
        String preDateStr = getPreviousMonthLastDateStr(dateStr);
        String[] split = preDateStr.split("-");
        String monthFirstDay = split[0] + "-" + split[1] + "-01";
        int monthFirstDayWeekIndex = getWeekdayIndex(monthFirstDay);
        List<SessionSignDataEntity> mList = new ArrayList<>();
        // A 1st on a Wednesday (3), after a 31-day month, adds 29, 30 and 31 to fill Sunday to
        // Tuesday. A Sunday start (7) needs no leading cells.
        if (monthFirstDayWeekIndex != 7) {
            int lastMonthLastDay = getPreviousMonthLastDay(monthFirstDay);
            for (int i = lastMonthLastDay - monthFirstDayWeekIndex + 1; i <= lastMonthLastDay; i++) {
                SessionSignDataEntity mEntity = new SessionSignDataEntity();
                mEntity.setDayStr(i + "");
                mEntity.setCurrentMonth(false);
                mList.add(mEntity);
            }
        }
        // monthFirstDay is a 1st, which is the case where getMonthLastDay returns the month's
        // length.
        int daySize = getMonthLastDay(monthFirstDay);
        for (int i = 1; i <= daySize; i++) {
            SessionSignDataEntity mEntity = new SessionSignDataEntity();
            mEntity.setDayStr(i + "");
            // Only in-month cells get monthStr and the first and last flags. Padding cells carry
            // just dayStr and currentMonth set to false.
            mEntity.setMonthStr(split[0] + "-" + split[1]);
            mEntity.setCurrentMonth(true);
            if (i == daySize) {
                mEntity.setLastDayInMonth(true);
            }
            if (i == 1) {
                mEntity.setFirstDayInMonth(true);
            }
            mList.add(mEntity);
        }
        String monthLastDay = split[0] + "-" + split[1] + "-" + daySize;
        int monthLastDayWeekIndex = getWeekdayIndex(monthLastDay);
        // Adds 6 minus the index cells, or 6 after a Sunday (7). For example, a last day on
        // Thursday (4) is followed by 1 and 2, and a Saturday end adds none.
        if (monthLastDayWeekIndex != 6) {
            for (int i = 1; i <= (monthLastDayWeekIndex == 7 ? 6 : 6 - monthLastDayWeekIndex); i++) {
                SessionSignDataEntity mEntity = new SessionSignDataEntity();
                mEntity.setDayStr(i + "");
                mEntity.setCurrentMonth(false);
                mList.add(mEntity);
            }
        }
        return mList;
    }

    /**
     * Calendar arithmetic crosses year boundaries, so in January this gives December of the
     * previous year.
     */
    public static String getPreviousMonthTitle() {
        String[] second = getPreviousMonthLastDateStr(DateUtils.formatDateOffset(0)).split("-");
        return second[0] + "年" + second[1] + "月";
    }

    /**
     * Loads the session's records for the current user and sorts them newest first by signDate.
     */
    public static List<SessionSignDataEntity> getRecentSignEntities(long sessionId) {
        List<SessionSignDataEntity> mResult = SessionSignDao.querySessionSigns(sessionId, AppSettings.getUserIdNumber());
        Collections.sort(mResult, new Comparator<SessionSignDataEntity>() {
            @Override
            //从大到小排序
            public int compare(SessionSignDataEntity lhs, SessionSignDataEntity rhs) {
                long first = DateUtils.parseTimestamp(lhs.getSignDate(), "yyyy-MM-dd");
                long second = DateUtils.parseTimestamp(rhs.getSignDate(), "yyyy-MM-dd");
                return Long.compare(second, first);
            }
        });
        // Fewer than 31 records are returned whole, skipping the 30-day cut-off and duplicate
        // check below.
        if (mResult.size() < 31) {
            return mResult;
        }
        List<SessionSignDataEntity> result = new ArrayList<>();
        // The loop stops at the first record whose getTime() is earlier than 30 days ago. Because
        // the list was sorted by signDate, this early break relies on getTime() ordering records
        // the same way. At most 31 records are kept.
        long minTime = DateUtils.parseTimestamp(DateUtils.formatDateOffset(-30), "yyyy-MM-dd");
        int i = 0;
        for (SessionSignDataEntity entity : mResult) {
            if (entity.getTime() < minTime) {
                break;
            }
            // Duplicates are judged by SessionSignDataEntity.equals.
            if (result.contains(entity)) {
                continue;
            }
            result.add(entity);
            i++;
            if (i == 31) {
                break;
            }
        }
        return result;
    }

    /**
     * Applies getPreviousMonthLastDateStr twice to step back two months.
     */
    public static String getTwoMonthsAgoTitle() {
        String[] second = getPreviousMonthLastDateStr(getPreviousMonthLastDateStr(DateUtils.formatDateOffset(0))).split("-");
        return second[0] + "年" + second[1] + "月";
    }

    /**
     * Lays out the grid the same way as buildMonthGrid, but for the month containing today.
     */
    public static List<SessionSignDataEntity> buildCurrentMonthGrid() {
        String[] split = DateUtils.formatDateOffset(0).split("-");
        String monthFirstDay = split[0] + "-" + split[1] + "-01";
        int monthFirstDayWeekIndex = getWeekdayIndex(monthFirstDay);
        List<SessionSignDataEntity> mList = new ArrayList<>();
        if (monthFirstDayWeekIndex != 7) {
            int lastMonthLastDay = getPreviousMonthLastDay(monthFirstDay);
            for (int i = lastMonthLastDay - monthFirstDayWeekIndex + 1; i <= lastMonthLastDay; i++) {
                SessionSignDataEntity mEntity = new SessionSignDataEntity();
                mEntity.setDayStr(i + "");
                mEntity.setCurrentMonth(false);
                mList.add(mEntity);
            }
        }
        int daySize = getMonthLastDay(monthFirstDay);
        for (int i = 1; i <= daySize; i++) {
            SessionSignDataEntity mEntity = new SessionSignDataEntity();
            mEntity.setDayStr(i + "");
            mEntity.setMonthStr(split[0] + "-" + split[1]);
            mEntity.setCurrentMonth(true);
            if (i == daySize) {
                mEntity.setLastDayInMonth(true);
            }
            if (i == 1) {
                mEntity.setFirstDayInMonth(true);
            }
            mList.add(mEntity);
        }
        String monthLastDay = split[0] + "-" + split[1] + "-" + daySize;
        int monthLastDayWeekIndex = getWeekdayIndex(monthLastDay);
        if (monthLastDayWeekIndex != 6) {
            for (int i = 1; i <= (monthLastDayWeekIndex == 7 ? 6 : 6 - monthLastDayWeekIndex); i++) {
                SessionSignDataEntity mEntity = new SessionSignDataEntity();
                mEntity.setDayStr(i + "");
                mEntity.setCurrentMonth(false);
                mList.add(mEntity);
            }
        }
        return mList;
    }


    public static void insertSign(SessionSignDataEntity entity) {
        SessionSignDao.insert(entity);
    }

    /**
     * Stamps the session and current user on every entity, then deletes the session's stored
     * records before inserting, so the list replaces them instead of adding to them.
     */
    public static void replaceSignsForSession(List<SessionSignDataEntity> signEntities, long sessionId) {
        for (SessionSignDataEntity signEntity : signEntities) {
            signEntity.setSessionId(sessionId);
            signEntity.setUserId(AppSettings.getUserIdNumber());
        }
        SessionSignDao.deleteSessionSign(sessionId);
        SessionSignDao.insert(signEntities);
    }

    /**
     * Passes dateStr through DateUtils.normalizeDate before storing it. addTodaySign instead
     * formats today's date directly.
     */
    public static void addSignForDate(long sessionId, String dateStr) {
        String date = DateUtils.normalizeDate(dateStr);
        SessionSignDataEntity entity = new SessionSignDataEntity();
        entity.setSessionId(sessionId);
        entity.setUserId(AppSettings.getUserIdNumber());
        entity.setSignDate(date);
        insertSign(entity);
    }

    public static boolean canSign(long sessionId) {
        List<SessionSignDataEntity> recentEntities = getRecentSignEntities(sessionId);
        // Exactly 30 recent records blocks signing.
        if (recentEntities.size() == 30) {
            return false;
        }
        // A session with no recorded earliest time may always sign.
        String earliestTimeStr = AppSettings.getSessionSignEarliestTime(sessionId);
        if (StringUtil.isNullOrEmpty(earliestTimeStr)) {
            return true;
        }
        long minTime = DateUtils.parseTimestamp(DateUtils.formatDateOffset(-30), "yyyy-MM-dd");
        long earliestTime = DateUtils.parseTimestamp(earliestTimeStr, "yyyy-MM-dd");
        // Signing is allowed when the earliest time is older than the 30-day window or when there
        // are no records.
        if (earliestTime < minTime || recentEntities.isEmpty()) {
            return true;
        }
        // The last element is the oldest record kept, because the list is newest first. For
        // example, with the earliest time on the 5th and the oldest record on the 3rd, this
        // returns false.
        long lastTime = DateUtils.parseTimestamp(recentEntities.get(recentEntities.size() - 1).getSignDate(), "yyyy-MM-dd");
        return lastTime > earliestTime;
    }

    /**
     * True when the date 30 days ago falls in a different year or month from today, meaning the
     * 30-day window spans a month boundary.
     */
    public static boolean hasMonthChanged() {
        String[] minStr = DateUtils.formatDateOffset(-30).split("-");
        String[] maxStr = DateUtils.formatDateOffset(0).split("-");
        return !minStr[0].equals(maxStr[0]) || !minStr[1].equals(maxStr[1]);
    }

    public static boolean hasTwoMonthGap() {
        String[] minStr = DateUtils.formatDateOffset(-30).split("-");
        String[] maxStr = DateUtils.formatDateOffset(0).split("-");
        if (minStr[0].equals(maxStr[0]) && minStr[1].equals(maxStr[1])) {
            return false;
        }
        // Compares month numbers only, so a window from month 12 into month 1 gives -11, which
        // returns false.
        return Integer.parseInt(maxStr[1]) - Integer.parseInt(minStr[1]) == 2;
    }

    /**
     * Same steps as addSignForDate, using today's date with no normalisation.
     */
    public static void addTodaySign(long sessionId) {
        SessionSignDataEntity entity = new SessionSignDataEntity();
        entity.setSessionId(sessionId);
        entity.setUserId(AppSettings.getUserIdNumber());
        entity.setSignDate(DateUtils.formatDateOffset(0));
        insertSign(entity);
    }
}
