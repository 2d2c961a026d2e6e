/*
 * Holds one prize from the Data list of LuckyDataEntity, with its id, name, icon, texts, dates and
 * two flags. Every method is a plain accessor.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;

public class LuckyDrawPrizeEntity implements Serializable {

    private int Day;
    private String Explain;
    private String Icon;
    /**
     * Id defaults to 0 when never set, so it cannot by itself mark an unset prize.
     */
    private int Id;
    private String Name;
    private String PostDate;
    private String Remarks;
    /**
     * Stored separately from Name, so changing one never changes the other.
     */
    private String title;//抽奖转盘上显示的名字
    private boolean isVirtual;//是否是虚拟货币 true是虚拟货币兑换码
    private boolean isReward;//true已兑换

    public int getDay() {
        return Day;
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

    public String getPostDate() {
        return PostDate;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Because the accessors are isReward and setReward, JavaBeans-style tools see this property as
     * reward, not isReward. The same holds for virtual.
     */
    public boolean isReward() {
        return isReward;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    public void setDay(int day) {
        Day = day;
    }

    public void setExplain(String explain) {
        Explain = explain;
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

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setReward(boolean reward) {
        isReward = reward;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVirtual(boolean virtual) {
        isVirtual = virtual;
    }
}
