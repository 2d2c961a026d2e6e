/*
 * One bean serves both as a tag category header and as a tag inside that category, so a single
 * flat list can hold both kinds of row. isType tells the two apart from tagId alone. The two local
 * flags are set by the app and never come from the JSON.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;

/**
 * 游戏标签：标签分类（tagType*）和其中的一个标签（tag*）共用一个实体。
 * 没有标签（tagId）的一项是分类的标题行（isType）；localOfMine 表示已加入“我的标签”，toggleButton 为列表里的展开/收起按钮项，这两项是本地标记。
 */
public class GameTagEntity implements Serializable {

    private String tagTypeId;

    private String tagTypeName;

    private String tagTypeIcon;

    /** 分类下的标签数 */
    private int tagTypeChildrenCount;

    /**
     * Null or empty on category header rows; isType relies on exactly this.
     */
    private String tagId;

    private String tagName;

    private boolean isLocalOfMine;

    private boolean isToggleButton;

    public String getTagTypeId() {
        return tagTypeId;
    }

    public void setTagTypeId(String tagTypeId) {
        this.tagTypeId = tagTypeId;
    }

    public String getTagTypeName() {
        return tagTypeName;
    }

    public void setTagTypeName(String tagTypeName) {
        this.tagTypeName = tagTypeName;
    }

    public String getTagTypeIcon() {
        return tagTypeIcon;
    }

    public void setTagTypeIcon(String tagTypeIcon) {
        this.tagTypeIcon = tagTypeIcon;
    }

    public int getTagTypeChildrenCount() {
        return tagTypeChildrenCount;
    }

    public void setTagTypeChildrenCount(int tagTypeChildrenCount) {
        this.tagTypeChildrenCount = tagTypeChildrenCount;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Both null and "" count as a header row, so a tag sent with an empty id is treated as a
     * category; for example tagId "12" gives false and tagId null gives true.
     */
    public boolean isType() {
        return tagId == null || tagId.isEmpty();
    }

    public boolean isLocalOfMine() {
        return isLocalOfMine;
    }

    public void setLocalOfMine(boolean isLocalOfMine) {
        this.isLocalOfMine = isLocalOfMine;
    }

    public boolean isToggleButton() {
        return isToggleButton;
    }

    public void setToggleButton(boolean isToggleButton) {
        this.isToggleButton = isToggleButton;
    }

}
