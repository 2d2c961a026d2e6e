/*
 * Describes one day of a community sign-in calendar: the session, the user, the sign-in date and
 * the flags used to lay the day out in a month grid. The date is kept as a yyyy-MM-dd string, and
 * getTime and isOutCanSignTimeRange turn it into a timestamp through DateUtils each time they are
 * called. Equality and hashing both use the same three fields: session, user and date string.
 */
package com.norvinor.market.data.entity;

import com.norvinor.market.util.DateUtils;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 社区签到数据Entity
 */

public class SessionSignDataEntity implements Serializable {

    private int id;
    private long sessionId;
    private long userId;
    /**
     * Filled from the PostDate key on deserialization, and it is the date that getTime, equals and
     * hashCode read.
     */
    @JSONField(name = "PostDate")
    private String signDate; // 签到日期
    private boolean isSign = false; // 当前是否签到
    private int signStatus = 0; // 签到状态
    private boolean isLastDayInMonth = false;
    private boolean isFirstDayInMonth = false;
    private boolean isCurrentMonth = false; // 当前属于的月份（非假数据）
    private String monthStr;
    private String dayStr;
    private boolean isTitle = false;
    private int index = 0;

    private long time;

    public String getDayStr() {
        return dayStr;
    }

    /**
     * Pads a one-character day to two, so "5" becomes "05" and "12" is returned unchanged; dayStr
     * must be set first, since its length is read.
     */
    public String getFullDayStr() {
        return (dayStr.length() == 1) ? "0" + dayStr : dayStr;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getSignDate() {
        return signDate;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public boolean isFirstDayInMonth() {
        return isFirstDayInMonth;
    }

    public boolean isLastDayInMonth() {
        return isLastDayInMonth;
    }

    public boolean isSign() {
        return isSign;
    }

    public boolean isTitle() {
        return isTitle;
    }


    public void setCurrentMonth(boolean currentMonth) {
        isCurrentMonth = currentMonth;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public void setFirstDayInMonth(boolean firstDayInMonth) {
        isFirstDayInMonth = firstDayInMonth;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLastDayInMonth(boolean lastDayInMonth) {
        isLastDayInMonth = lastDayInMonth;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Derived from signDate on each call by parsing it as yyyy-MM-dd, rather than returned from
     * the time field that setTime writes.
     */
    public long getTime() {
        return DateUtils.parseTimestamp(getSignDate(), "yyyy-MM-dd");
    }

    public void setTime(long time) {
        this.time = time;
    }

    private long getTimeStamp(String date) {
        return DateUtils.parseTimestamp(date, "yyyy-MM-dd");
    }

    /**
     * Builds a yyyy-MM-dd string from monthStr (so monthStr must be yyyy-MM) and the padded day,
     * then compares it with today's string under the same pattern. It returns true for a day after
     * today, or for a day more than 2592000000 ms (30 × 86400000) before today. A day 31 days back
     * differs by 2678400000, so the result is true. A day exactly 30 days back differs by exactly
     * the limit, so the result is false, and today itself is false.
     */
    public boolean isOutCanSignTimeRange() {
        String date = monthStr + "-" + getFullDayStr();
        String todayTime = DateUtils.formatDateOffset(0);
        if (getTimeStamp(date) > getTimeStamp(todayTime)) {
            return true;
        } else if (getTimeStamp(date) < getTimeStamp(todayTime)) {
            long value = (getTimeStamp(todayTime) - getTimeStamp(date));
            if (value > 2592000000L) {  // 30天
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SessionSignDataEntity that = (SessionSignDataEntity) o;

        // Calls equals on this object's signDate, so signDate must be non-null here; the other
        // side's date may be null and then gives false.
        return sessionId == that.sessionId
                && userId == that.userId
                && signDate.equals(that.getSignDate());
    }

    @Override
    public int hashCode() {
        // Folds each long into an int by XOR-ing its high 32 bits into its low 32, then combines
        // the fields with factor 31 over the same fields equals compares.
        int result = (int) (sessionId ^ (sessionId >>> 32));
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        result = 31 * result + (signDate != null ? signDate.hashCode() : 0);
        return result;
    }
}
