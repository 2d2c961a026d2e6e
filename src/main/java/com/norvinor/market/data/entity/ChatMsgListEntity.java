/*
 * Holds one page of chat messages together with the response code and message, the page index and
 * size, a friendship flag, and a flag telling whether every message has been loaded.
 */
package com.norvinor.market.data.entity;

import java.util.List;

public class ChatMsgListEntity {

    private int Code;
    private String Message;
    private boolean hasGetAll;
    private boolean isFriend;//与对方是否是好友关系
    private int PageIndex;//分页页码
    private int PageSize;//分页大小

    /**
     * Stays null until setData is called, since the constructor does not create a list.
     */
    private List<com.norvinor.market.data.entity.ChatMsgEntity> Data;

    /**
     * Only hasGetAll is set; the other fields keep Java defaults.
     */
    public ChatMsgListEntity() {

        hasGetAll = false;
    }

    public int getCode() {
        return Code;
    }

    public List<com.norvinor.market.data.entity.ChatMsgEntity> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public boolean isHasGetAll() {
        return hasGetAll;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(List<com.norvinor.market.data.entity.ChatMsgEntity> data) {
        Data = data;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public void setHasGetAll(boolean hasGetAll) {
        this.hasGetAll = hasGetAll;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
