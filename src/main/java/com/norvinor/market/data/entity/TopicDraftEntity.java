/*
 * Serializable bean for one locally saved draft. The voting options and review items are held as
 * JSON strings, not lists, so the draft stores only flat values; nothing here parses or builds
 * those strings. Getters and setters pass fields through unchanged.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;

/**
 * 本地保存的帖子草稿（TopicDraftDao）；appId 不为 0 时是游戏评测帖的草稿
 */
public class TopicDraftEntity implements Serializable {

    /**
     * Primitive int id, 0 until an id is set.
     */
    private int id;

    private String title;

    private String content;

    /** 投票截止时间，没有投票时为空 */
    private Long votingDeadlineTime;

    /** 投票选项（JSON） */
    private String votingOptionListJson;

    /** 评测项（JSON） */
    private String reviewItemListJson;

    /**
     * Primitive long, so a draft with no game reads as 0, never null.
     */
    private long appId;

    /** 保存时间 */
    private long time;

    /** 草稿列表里选中待删除，本地标记 */
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getVotingDeadlineTime() {
        return votingDeadlineTime;
    }

    public void setVotingDeadlineTime(Long votingDeadlineTime) {
        this.votingDeadlineTime = votingDeadlineTime;
    }

    public String getVotingOptionListJson() {
        return votingOptionListJson;
    }

    public void setVotingOptionListJson(String votingOptionListJson) {
        this.votingOptionListJson = votingOptionListJson;
    }

    public String getReviewItemListJson() {
        return reviewItemListJson;
    }

    public void setReviewItemListJson(String reviewItemListJson) {
        this.reviewItemListJson = reviewItemListJson;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    /**
     * Primitive long; 0 until a save time is set.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * isChecked() and setChecked form a bean property named checked, not isChecked, for any tool
     * that reads this class through its accessors.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
