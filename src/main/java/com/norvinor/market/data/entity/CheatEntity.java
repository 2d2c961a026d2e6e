/*
 * Plain serializable bean for one cheat group, holding an id, a title and a list of
 * CheatChildEntity items, with no logic beyond its accessors.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 一个游戏下的一组金手指（秘籍），childList 为其中的各条
 */
public class CheatEntity implements Serializable {

    private long id;

    private String title;

    /**
     * Has no initializer, so it is null until set; check it before iterating.
     */
    private List<CheatChildEntity> childList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CheatChildEntity> getChildList() {
        return childList;
    }

    public void setChildList(List<CheatChildEntity> childList) {
        this.childList = childList;
    }

}
