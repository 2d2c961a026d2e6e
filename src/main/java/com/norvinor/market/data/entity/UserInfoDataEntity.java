/*
 * Serializable holder for a user's profile, filled by fastjson: ids, group, avatar, nickname,
 * follow/fan/like counts, medal fields, gender, level, background picture and the registration day
 * as text. UserId accepts either the "UserId" or the "VisiterId" JSON key. The toUserId,
 * isToFollow and isFollow fields carry no JSON annotation and are read and written only through
 * their own getters and setters. getRegTimeDate is the only method with logic: it turns the
 * RegTime text into a Date and falls back to the current time.
 */
package com.norvinor.market.data.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * (用户信息）
 */
public class UserInfoDataEntity implements Serializable {

    /**
     * 用户id
     */
    @JSONField(name = "UserId",alternateNames = {"VisiterId"})
    private long UserId;

    /**
     * 被关注者id (当前用户id)
     */
    private long VisiterId;

    /**
     * 用户组
     */
    private String UserGroup;

    /**
     * 头像
     */
    private String Avatar;

    /**
     * 用户名
     */
    private String NickName;

    /**
     * 关注数
     */
    private int FollowCount;

    /**
     * 粉丝数
     */
    private int FansCount;

    /**
     * 点赞数
     */
    private int Good;

    /**
     * 勋章名
     */
    private String Medal;

    /**
     * 勋章名
     */
    private String MedalName;

    /**
     * 勋章图
     */
    private String Medals;


    /**
     * 注册日 （yyyy/MM/dd）
     */
    private String RegTime;


    /**
     * 性别
     */
    private String Gender;

    /**
     * 等级
     */
    private int Level;

    /**
     * 背景图
     */
    private String picUrl;



    /**
     * Kept separate from UserId, so setting one never changes the other.
     */
    private long toUserId; //发送私信时的接收者id

    private boolean isToFollow; //是否请求关注者

    private boolean isFollow; //是否已关注


    public String getAvatar() {
        return Avatar;
    }

    public int getFansCount() {
        return FansCount;
    }

    public int getFollowCount() {
        return FollowCount;
    }

    public String getGender() {
        return Gender;
    }

    public int getGood() {
        return Good;
    }

    public int getLevel() {
        return Level;
    }

    public String getMedal() {
        return Medal;
    }

    public String getMedalName() {
        return MedalName;
    }

    public String getMedals() {
        return Medals;
    }

    public String getNickName() {
        return NickName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRegTime() {
        return RegTime;
    }

    /**
     * Parses RegTime with the pattern yyyy/MM/dd and returns local midnight of that day. When
     * RegTime is null, empty or can't be parsed, it returns the current time instead of null, so
     * callers always get a non-null Date but can't tell a missing value from today.
     */
    public Date getRegTimeDate() {
        // SimpleDateFormat keeps mutable parse state, so a new instance per call is never shared
        // between threads.
        DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date date = null;
        try {
            if (!TextUtils.isEmpty(RegTime)) {
                // Default parsing is lenient, so an out-of-range month or day rolls over into the
                // following one. parse(String) reads from the start of the text and ignores
                // anything after a matching prefix.
                date = formatter.parse(RegTime);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null, empty and unparseable input all leave date null at this point. The ParseException
        // was only printed.
        if (date == null) {
            return new Date(System.currentTimeMillis());
        } else {
            return date;
        }
    }

    public long getToUserId() {
        return toUserId;
    }

    public String getUserGroup() {
        return UserGroup;
    }


    /**
     * With the alternateNames annotation, a "VisiterId" key in the JSON can also fill this value.
     * The separate VisiterId field has its own getter and setter.
     */
    public long getUserId() {
        return UserId;
    }

    public long getVisiterId() {
        return VisiterId;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isToFollow() {
        return isToFollow;
    }



    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setFansCount(int fansCount) {
        FansCount = fansCount;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFollowCount(int followCount) {
        FollowCount = followCount;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setGood(int good) {
        Good = good;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public void setMedal(String medal) {
        Medal = medal;
    }

    public void setMedalName(String medalName) {
        MedalName = medalName;
    }

    public void setMedals(String medals) {
        Medals = medals;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRegTime(String regTime) {
        RegTime = regTime;
    }

    public void setToFollow(boolean toFollow) {
        isToFollow = toFollow;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserGroup(String userGroup) {
        UserGroup = userGroup;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public void setVisiterId(long visiterId) {
        VisiterId = visiterId;
    }
}
