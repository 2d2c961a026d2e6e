/*
 * Holds one page of gold-coin records parsed from a response whose keys are capitalized (Code,
 * Message, PageIndex, PageSize, Data), each mapped through @JSONField. parseResult fills this
 * existing instance in place instead of returning a new one. mHasGetAll is set by the app, not by
 * the JSON, and has no JSON mapping.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 金币收支记录的一页；mHasGetAll 为本地标记，表示已加载完全部
 */
public class GoldRecordList implements Serializable {

    @JSONField(name = "Code")
    private int code;

    @JSONField(name = "Message")
    private String message;

    @JSONField(name = "PageIndex")
    private int pageIndex;

    @JSONField(name = "PageSize")
    private int pageSize;

    /**
     * Starts as an empty list, so callers can iterate before any parse.
     */
    @JSONField(name = "Data")
    private List<GoldRecordEntity> moneyList = new ArrayList<>();

    private boolean mHasGetAll;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<GoldRecordEntity> getMoneyList() {
        return moneyList;
    }

    public void setMoneyList(List<GoldRecordEntity> moneyList) {
        this.moneyList = moneyList;
    }


    public boolean getmHasGetAll() {
        return mHasGetAll;
    }

    public void setmHasGetAll(boolean hasGetAll) {
        mHasGetAll = hasGetAll;
    }

    /**
     * 用返回的 JSON 填充本对象（结果码、分页和记录）
     */
    public void parseResult(String json) {
        // Parsing into this sets only the fields whose keys appear in the JSON, so a value missing
        // from the response keeps what this instance held before.
        DefaultJSONParser parser = new DefaultJSONParser(json);
        parser.parseObject(this);
        // Malformed JSON makes parseObject throw a fastjson exception to the caller before this
        // point.
        parser.close();
    }
}
