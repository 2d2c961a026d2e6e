/*
 * Section detail bean that the JSON parser fills through its setters. It carries its own code and
 * message next to the section fields inherited from SessionEntity, so one object holds both the
 * status and the detail. Every getter returns its field unchanged and nothing is derived.
 */
package com.norvinor.market.data.entity;

import com.norvinor.market.data.entity.user.UserEntity;
import com.norvinor.market.main.entity.SessionEntity;
import java.util.List;

/**
 * 版块详情：版块信息之外另有版主、版规和相关游戏
 */
public class SessionDetailEntity extends SessionEntity {

    /** 结果码，0 为成功 */
    private int code;

    /** 出错时的提示 */
    private String message;

    /** 当前用户是否已关注该版块 */
    private boolean hasFollow;

    /** 版主 */
    private List<UserEntity> masters;

    /** 版规 */
    private String content;

    /** 相关游戏id，没有时为空 */
    private Long relatedGameId;

    /**
     * Boxed like relatedGameId, so it stays null when the response gives no platform, rather than
     * reading as 0.
     */
    private Integer relatedGamePlatform;

    /** 补签一次要花的金币 */
    private int signGold;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Uses the get prefix for a boolean; getHasFollow and setHasFollow together form the hasFollow
     * property.
     */
    public boolean getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public List<UserEntity> getMasters() {
        return masters;
    }

    public void setMasters(List<UserEntity> masters) {
        this.masters = masters;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getRelatedGameId() {
        return relatedGameId;
    }

    public void setRelatedGameId(Long relatedGameId) {
        this.relatedGameId = relatedGameId;
    }

    public Integer getRelatedGamePlatform() {
        return relatedGamePlatform;
    }

    public void setRelatedGamePlatform(Integer relatedGamePlatform) {
        this.relatedGamePlatform = relatedGamePlatform;
    }

    /**
     * Primitive int, so a response without signGold reads as 0 gold.
     */
    public int getSignGold() {
        return signGold;
    }

    public void setSignGold(int signGold) {
        this.signGold = signGold;
    }
}
