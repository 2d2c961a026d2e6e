/*
 * Response wrapper that carries a status Code, a Message and a list of typed follow groups.
 * isDataExit reports whether any of those groups actually contains rows.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息（关注）
 */
public class UserInfoFollowUiEntity implements Serializable {

    /**
     *  状态码
     */
    private int Code;

    /**
     * 消息
     */
    private String Message;

    private List<UserInfoFollowListEntity> ListData;

    public int getCode() {
        return Code;
    }

    public List<UserInfoFollowListEntity> getListData() {
        return ListData;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Returns true if at least one group has a non-null, non-empty Data list. For example, groups
     * holding null, 0 and 3 rows give true. The loop checks every group without stopping early.
     * getListData() must be non-null, because iterating over null throws NullPointerException.
     */
    public boolean isDataExit() {
        boolean isDataExit = false;
        for (UserInfoFollowListEntity entity : getListData()) {
            if (entity.getData() != null && entity.getData().size() > 0) {
                isDataExit = true;
            }
        }
        return isDataExit;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setListData(List<UserInfoFollowListEntity> listData) {
        ListData = listData;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
