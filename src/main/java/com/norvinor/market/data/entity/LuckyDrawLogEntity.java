/*
 * Holds one entry of the lucky-draw log: a UserId with NickName and Avatar, a Title and a Day
 * value. LuckyDataEntity keeps these entries in its Log and BigLog lists.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;

public class LuckyDrawLogEntity implements Serializable {
    private String Avatar;
    /**
     * Day is an int, unlike the String dates used by the other entities here.
     */
    private int Day;
    private String NickName;
    private String Title;
    private int UserId;

    public String getAvatar() {
        return Avatar;
    }

    public int getDay() {
        return Day;
    }

    public String getNickName() {
        return NickName;
    }

    public String getTitle() {
        return Title;
    }

    public int getUserId() {
        return UserId;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setDay(int day) {
        Day = day;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
