/*
 * Serializable bean pairing a label with a count; it stores them and builds no text itself, and
 * num defaults to 0.
 */
package com.norvinor.market.bt.entity;

import java.io.Serializable;

/**
 * 分页标签的标题和数量，显示为 "text(num)"
 */
public class IndicatorTitleEntity implements Serializable {

    private String text;

    private int num;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
