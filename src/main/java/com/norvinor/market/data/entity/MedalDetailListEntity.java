/*
 * Holds a medal list response: Code and Message, a CompTotal count, and two MedalEntity lists,
 * Havelist and list, each stored as given.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;
import java.util.List;

public class MedalDetailListEntity implements Serializable {
    private int Code;
    private int CompTotal;
    /**
     * MedalEntity equality uses Id alone, so contains or indexOf can match a medal from one list
     * against the other.
     */
    private List<MedalEntity> Havelist;
    private List<MedalEntity> list;
    private String Message;

    public int getCode() {
        return Code;
    }

    public int getCompTotal() {
        return CompTotal;
    }

    public List<MedalEntity> getHavelist() {
        return Havelist;
    }

    public List<MedalEntity> getList() {
        return list;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setCompTotal(int compTotal) {
        CompTotal = compTotal;
    }

    public void setHavelist(List<MedalEntity> havelist) {
        Havelist = havelist;
    }

    public void setList(List<MedalEntity> list) {
        this.list = list;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
