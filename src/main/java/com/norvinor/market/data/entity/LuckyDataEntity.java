/*
 * Holds one lucky-draw result: a Code, a Surplus count, start and end dates as ints, Explain text,
 * an error message, the prizes in Data and two lists of draw log entries in Log and BigLog. Every
 * method is a plain accessor with no validation.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;
import java.util.List;

public class LuckyDataEntity implements Serializable, Cloneable {

    private int Code;
    private int Surplus;
    private int EndDate;
    private int startDate;
    /**
     * Explain starts as an empty string, so getExplain returns text rather than null unless a
     * caller sets null explicitly.
     */
    private String Explain = "";

    private String message;//错误信息

    /**
     * The three lists start null and the setters store the given reference without copying. A
     * caller that changes a list it passed in or got back also changes this object's list.
     */
    private List<LuckyDrawPrizeEntity> Data;
    private List<LuckyDrawLogEntity> Log;
    private List<LuckyDrawLogEntity> BigLog;

    public List<LuckyDrawLogEntity> getBigLog() {
        return BigLog;
    }

    public int getCode() {
        return Code;
    }

    public List<LuckyDrawPrizeEntity> getData() {
        return Data;
    }

    public int getEndDate() {
        return EndDate;
    }

    public String getExplain() {
        return Explain;
    }

    public List<LuckyDrawLogEntity> getLog() {
        return Log;
    }

    public String getMessage() {
        return message;
    }

    public int getStartDate() {
        return startDate;
    }

    public int getSurplus() {
        return Surplus;
    }

    public void setBigLog(List<LuckyDrawLogEntity> bigLog) {
        BigLog = bigLog;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(List<LuckyDrawPrizeEntity> data) {
        Data = data;
    }

    public void setEndDate(int endDate) {
        EndDate = endDate;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public void setLog(List<LuckyDrawLogEntity> log) {
        Log = log;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public void setSurplus(int surplus) {
        Surplus = surplus;
    }
}
