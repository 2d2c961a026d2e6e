/*
 * Holds one media outlet's review score: a display name, a numeric Platform code, the score text
 * and an extra remark. Every method is a plain accessor.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;

/**
 * 媒体评分实体
 */
public class MediaScoreDataEntity implements Serializable {
    private String PlatforName;//平台显示名称 （如IGN  ，4Gamer,SNE）
    private int Platform;//0=猫扑，1=SNE，3=IGN
    /**
     * Kept as a String so a grade such as A+ survives. Convert it to a number only after checking
     * that it parses.
     */
    private String ScoreContent;//评分内容（如9.5。等。最多可能为 A+之类的）
    private String SpareExplain;//4Gamer 编辑部评语，IGN 评语

    public String getPlatforName() {
        return PlatforName;
    }

    public int getPlatform() {
        return Platform;
    }

    public String getScoreContent() {
        return ScoreContent;
    }

    public String getSpareExplain() {
        return SpareExplain;
    }

    public void setPlatforName(String platforName) {
        PlatforName = platforName;
    }

    public void setPlatform(int platform) {
        Platform = platform;
    }

    public void setScoreContent(String scoreContent) {
        ScoreContent = scoreContent;
    }

    public void setSpareExplain(String spareExplain) {
        SpareExplain = spareExplain;
    }
}
