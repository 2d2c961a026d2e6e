package com.norvinor.market.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 社区版块（论坛的一个版块，可带子版块）
 */
public class SessionEntity implements Serializable {

    private int sessionId;

    private String sessionName;

    private String sessionIcon;

    private String sessionDescription;

    /** 版块的帖子分类（表情标签），以 "," 分隔 */
    private String emotion;

    /** 帖子数 */
    private int topicNum;

    /** 今日新帖数 */
    private int dayTopicNum;

    /** 回帖数 */
    private int commentCount;

    /** 关注人数 */
    private int fansCount;

    /** 今天是否已签到 */
    private boolean hasSigned;

    /** 子版块 */
    private List<SessionEntity> subSessionList;

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getSessionIcon() {
        return sessionIcon;
    }

    public void setSessionIcon(String sessionIcon) {
        this.sessionIcon = sessionIcon;
    }

    public String getSessionDescription() {
        return sessionDescription;
    }

    public void setSessionDescription(String sessionDescription) {
        this.sessionDescription = sessionDescription;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public int getDayTopicNum() {
        return dayTopicNum;
    }

    public void setDayTopicNum(int dayTopicNum) {
        this.dayTopicNum = dayTopicNum;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public boolean getHasSigned() {
        return hasSigned;
    }

    public void setHasSigned(boolean hasSigned) {
        this.hasSigned = hasSigned;
    }

    public List<SessionEntity> getSubSessionList() {
        return subSessionList;
    }

    public void setSubSessionList(List<SessionEntity> subSessionList) {
        this.subSessionList = subSessionList;
    }

}
