/*
 * Serializable holder for one text, set by constructor or setter; the no-argument constructor
 * leaves text null.
 */
package com.norvinor.market.bt.entity;

import java.io.Serializable;

/**
 * 空页面的提示文字
 */
public class EmptyViewEntity implements Serializable {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    public EmptyViewEntity() {
    }

    public EmptyViewEntity(String text) {
        this.text = text;
    }
}
