/*
 * A serializable record of one game item: price (Gold), reward, level, icon, profit text and an
 * unlock flag. Identity rests on Id alone, and the string money fields are compared and scaled
 * through NumberUnits rather than parsed here.
 */
package com.norvinor.market.synthesisGame.bean;

import app.game.NumberUnits;

import java.io.Serializable;
import java.util.Objects;

public class SGGMBean implements Serializable {

    private int Id;
    private int GMId;
    private String Title;
    private int Level;
    private String Gold;
    private long Reward;
    private String Icon;
    private String Profit;
    private String Intro;

    /**
     * No initializer, so an item reads as locked (false) until setUnlock(true) is called.
     */
    private boolean isUnlock;

    /**
     * Passes Gold first and otherGold second to NumberUnits.isGreater, so the result says whether
     * this item's price ranks above the other amount.
     */
    public boolean compareGold(String otherGold){
        return NumberUnits.isGreater(Gold,otherGold);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SGGMBean sggmBean = (SGGMBean) obj;

        // Only Id is compared, so two beans with the same Id but different Level, Gold or unlock
        // state are equal; hashCode matches this by hashing Id alone.
        return Id == sggmBean.Id;
    }

    public int getGMId() {
        return GMId;
    }

    public String getGold() {
        return Gold;
    }

    public String getIcon() {
        return Icon;
    }

    public int getId() {
        return Id;
    }

    public String getIntro() {
        return Intro;
    }

    public int getLevel() {
        return Level;
    }

    public String getProfit() {
        return Profit;
    }

    public long getReward() {
        return Reward;
    }

    public String getTitle() {
        return Title;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Id);
    }

    /**
     * Compared as NumberUnits.isGreater does. Equal amounts return false, so the buyer must hold
     * strictly more than Gold.
     */
    public boolean isCanBuy(String buyerMoney){
        // Negates the same call compareGold(buyerMoney) makes, so the result is true whenever
        // NumberUnits.isGreater does not rank Gold above the buyer's amount.
        return !NumberUnits.isGreater(Gold,buyerMoney);
    }

    public boolean isUnlock() {
        return isUnlock;
    }

    public void setGMId(int GMId) {
        this.GMId = GMId;
    }

    public void setGold(String gold) {
        Gold = gold;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public void setProfit(String profit) {
        Profit = profit;
    }

    public void setReward(long reward) {
        Reward = reward;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUnlock(boolean unlock) {
        isUnlock = unlock;
    }

    public String getProfit(int modify) {
        // Profit is scaled by modify through NumberUnits, and the first two elements of the
        // returned array are joined into one string.
        String[] GoldData = NumberUnits.multiplyAmount(Profit, modify);
        return GoldData[0] + GoldData[1];
    }
}
