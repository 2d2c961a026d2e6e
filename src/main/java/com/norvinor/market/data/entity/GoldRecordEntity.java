/*
 * Bean for one gold-coin change filled by fastjson, where timeText is read from the JSON key
 * "PostDate" and kept as text rather than parsed.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;

/**
 * 金币收支记录的一条：amount 为变动数（支出为负），timeText 为 "yyyy-MM-dd HH:mm:ss"
 */
public class GoldRecordEntity implements Serializable {

    private String explain;

    /**
     * A signed int as sent by the server; this class adds no sign or range check.
     */
    private int amount;

    @JSONField(name = "PostDate")
    private String timeText;

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

}
