/*
 * Serializable item for a user's topic and comment lists. It holds the topic id, user id, session
 * id with its icon and name, like and reply counts, post date text, title and content. isFirst and
 * isTopic default to false and are set only through their setters. UserInfoTopicListEntity holds
 * two lists of this type, one for topics and one for comments.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfoTopicEntity implements Serializable {

    /**
     * 用户信息
     */
    private String Phone;

    /**
     * 话题Id
     */
    private long Id;

    /**
     * 用户id
     */
    private long UserId;

    /**
     * 主题Id
     */
    private long TopicId;

    /**
     * 主题图标
     */
    private String SessionIcon;

    /**
     * 主题名
     */
    private String SessionName;

    /**
     * 点赞数
     */
    private int Good;

    /**
     * 回复数
     */
    private int ReplySum;

    /**
     * 发表日期
     */
    private String PostDate;

    /**
     * 标题
     */
    private String Title;

    /**
     * 内容
     */
    private String vContent;

    private boolean isFirst = false; //是否是一栏内第一个item

    private boolean isTopic = false; //是否是话题


    /**
     * Like and reply counts are int, while the ids are long, and each number is 0 when the JSON
     * omits it.
     */
    public int getGood() {
        return Good;
    }

    public long getId() {
        return Id;
    }

    public String getPhone() {
        return Phone;
    }

    public String getPostDate() {
        return PostDate;
    }

    public int getReplySum() {
        return ReplySum;
    }

    public String getSessionIcon() {
        return SessionIcon;
    }

    public String getSessionName() {
        return SessionName;
    }

    public String getTitle() {
        return Title;
    }

    public long getTopicId() {
        return TopicId;
    }

    public long getUserId() {
        return UserId;
    }


    /**
     * The getter and setter pair is spelled getVContent and setVContent, so the bean property name
     * differs in case from the field vContent.
     */
    public String getVContent() {
        return vContent;
    }

    /**
     * Boolean accessors named isFirst and isTopic, with setters setFirst and setTopic, give bean
     * properties "first" and "topic", not the field names.
     */
    public boolean isFirst() {
        return isFirst;
    }

    public boolean isTopic() {
        return isTopic;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setGood(int good) {
        Good = good;
    }

    public void setId(long id) {
        Id = id;
    }


    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    public void setReplySum(int replySum) {
        ReplySum = replySum;
    }

    public void setSessionIcon(String sessionIcon) {
        SessionIcon = sessionIcon;
    }

    public void setSessionName(String sessionName) {
        SessionName = sessionName;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTopic(boolean topic) {
        isTopic = topic;
    }

    public void setTopicId(long topicId) {
        TopicId = topicId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public void setVContent(String VContent) {
        this.vContent = VContent;
    }
}
