/*
 * One level or task row: a minimum experience value, a title and a list of strings. getLevelList
 * never returns null.
 */
package com.norvinor.market.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户等级
 */
public class UserLevelEntity {

    /**
     * 任务最小经验
     */
    private int MinExp;

    /**
     * 等级名称
     */
    private String Title;

    /**
     * 等级列表
     */
    private List<String> levelList;

    /**
     * Creates an empty ArrayList and stores it when the field is null, so later calls return the
     * same instance and items that callers add are kept.
     */
    public List<String> getLevelList() {
        if (levelList == null) {
            levelList = new ArrayList<>();
        }
        return levelList;
    }

    public int getMinExp() {
        return MinExp;
    }

    public String getTitle() {
        return Title;
    }

    public void setLevelList(List<String> levelList) {
        this.levelList = levelList;
    }

    public void setMinExp(int minExp) {
        MinExp = minExp;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
