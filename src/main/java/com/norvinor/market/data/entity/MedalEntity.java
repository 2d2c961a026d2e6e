/*
 * Describes one medal with its texts, icon, id, task link and two UI flags. Equality and hashing
 * use only Id, so medals with the same Id count as duplicates in sets and list lookups even when
 * their flags differ. clone gives a field-by-field copy that can be edited without touching the
 * original.
 */
package com.norvinor.market.data.entity;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class MedalEntity implements Serializable, Cloneable {

    private String Explain;//勋章说明
    private String Icon;//勋章图标
    /**
     * Id starts at -1, so medals never given an id all equal each other and share hash code -1.
     */
    private int Id = -1;
    private String Name;
    private int NeedNum;
    private String PostDate;//勋章点亮最新时间
    private int TaskId;
    private String Title;
    private String Type;
    private boolean isSelect = false;//是否在已拥有勋章中被选中
    private Boolean isHave = false;//是否拥有此勋章

    @Override
    public boolean equals(@Nullable Object obj) {
        MedalEntity medal = (MedalEntity) obj;
        return getId() == medal.getId();
    }

    /**
     * Returns Id directly, which matches equals, so equal medals always produce equal hash codes.
     */
    @Override
    public int hashCode() {
        return getId();
    }

    public String getExplain() {
        return Explain;
    }

    public String getIcon() {
        return Icon;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getNeedNum() {
        return NeedNum;
    }

    public String getPostDate() {
        return PostDate;
    }

    public int getTaskId() {
        return TaskId;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return Type;
    }

    public boolean isHave() {
        return isHave;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public void setHave(boolean have) {
        isHave = have;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNeedNum(int needNum) {
        NeedNum = needNum;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTaskId(int taskId) {
        TaskId = taskId;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Object.clone copies each field shallowly. The fields here are Strings, primitives and a
     * Boolean, so the copy shares no state that can change. If cloning fails, the stack trace is
     * printed and null is returned.
     */
    @Override
    public MedalEntity clone() {
        MedalEntity obj = null;
        try {
            obj = (MedalEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
