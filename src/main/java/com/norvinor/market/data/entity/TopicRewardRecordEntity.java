/*
 * Describes one reward given on a topic: the giver's avatar, id and nickname, an explanation, the
 * amount, the post date, and a medal icon and name. Each field is bound to a capitalised key
 * through a fastjson JSONField name, and toString prints them all.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * 数据实体
 */

public class TopicRewardRecordEntity implements Serializable {

    @JSONField(name = "Avatar")
    private String avatar;
    /**
     * Held as a String, so it is kept as received and is not compared numerically with the long
     * user ids in other entities.
     */
    @JSONField(name = "UserId")
    private String userId;
    @JSONField(name = "Nickname")
    private String nickname;
    @JSONField(name = "Explain")
    private String explain;
    /**
     * Kept as text; no number is parsed here, so any arithmetic on it needs a conversion first.
     */
    @JSONField(name = "Amount")
    private String amount;
    @JSONField(name = "PostDate")
    private String postDate;
    /**
     * The Medal key fills the medal icon path, while MedalName fills the medal's display name.
     */
    @JSONField(name = "Medal")
    private String medalIconPath;
    @JSONField(name = "MedalName")
    private String medalName;

    public String getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getExplain() {
        return explain;
    }

    public String getMedalIconPath() {
        return medalIconPath;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPostDate() {
        return postDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setMedalIconPath(String medalIconPath) {
        this.medalIconPath = medalIconPath;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints every field quoted, and a null field shows as null.
     */
    @NotNull
    @Override
    public String toString() {
        return "TopicRewardRecordEntity{" +
                "avatar='" + avatar + '\'' +
                ", userId='" + userId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", explain='" + explain + '\'' +
                ", amount='" + amount + '\'' +
                ", postDate='" + postDate + '\'' +
                ", medalIconPath='" + medalIconPath + '\'' +
                ", medalName='" + medalName + '\'' +
                '}';
    }
}
