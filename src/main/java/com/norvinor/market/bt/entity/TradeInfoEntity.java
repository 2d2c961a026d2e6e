/*
 * Holds one line of the recent-trades ticker: the text shown and the id of its trade.
 * Serializable, so it can go into an intent or Bundle.
 */
package com.norvinor.market.bt.entity;

import java.io.Serializable;

/**
 * 最近成交的一条滚动信息
 */
public class TradeInfoEntity implements Serializable {

    private String content;

    /** 这条成交的小号交易id */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
