package com.norvinor.market.bt.entity;

import java.io.Serializable;

/**
 * 最近成交的一条滚动信息
 */
public class TradeInfoEntity implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
