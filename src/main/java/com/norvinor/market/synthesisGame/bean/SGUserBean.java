/*
 * Holds one player's profile and money figures. It extends BaseJsonEntity and also appears as
 * SGParentBean's User and as each entry of SGRankBean's list. Every field is set and returned as
 * given, with no conversion or validation.
 */
package com.norvinor.market.synthesisGame.bean;

import com.norvinor.core.http.entity.BaseJsonEntity;

public class SGUserBean extends BaseJsonEntity {

    /**
     * Id is an int while UserId and aiwuUserId are longs; the three are stored independently, and
     * nothing here ties one to another.
     */
    private int Id;
    private long UserId;
    private long aiwuUserId;
    private String NickName;
    private int Level;
    /**
     * Amount, Gold, GoldTotal, Profit, ProfitTotal, MaxOfflineProfit and OfflineProfit are all
     * strings, so any arithmetic or comparison on them happens outside this class, as SGGMBean
     * does through NumberUnits.
     */
    private String Amount;
    private String Gold;
    private String GoldTotal;
    private String Profit;
    private String ProfitTotal;
    private String MaxOfflineProfit;
    /**
     * LastTime and PostDate are kept as raw strings; nothing here parses them.
     */
    private String LastTime;
    private String Avatar;
    /**
     * FreeSteal and isRead have no initializer, so both read false until their setters are called.
     */
    private boolean FreeSteal;
    private String OfflineProfit;
    private String PostDate;
    private boolean isRead;

    public long getAiwuUserId() {
        return aiwuUserId;
    }

    public String getAmount() {
        return Amount;
    }

    public String getAvatar() {
        return Avatar;
    }

    public String getGold() {
        return Gold;
    }

    public String getGoldTotal() {
        return GoldTotal;
    }

    public int getId() {
        return Id;
    }

    public String getLastTime() {
        return LastTime;
    }

    public int getLevel() {
        return Level;
    }

    public String getMaxOfflineProfit() {
        return MaxOfflineProfit;
    }

    public String getNickName() {
        return NickName;
    }

    public String getOfflineProfit() {
        return OfflineProfit;
    }

    public String getPostDate() {
        return PostDate;
    }

    public String getProfit() {
        return Profit;
    }

    public String getProfitTotal() {
        return ProfitTotal;
    }

    public long getUserId() {
        return UserId;
    }

    public boolean isFreeSteal() {
        return FreeSteal;
    }

    /**
     * The accessor names drop the "is" prefix on one side only: isRead() reads and setRead()
     * writes the isRead field.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setAiwuUserId(long aiwuUserId) {
        this.aiwuUserId = aiwuUserId;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setFreeSteal(boolean freeSteal) {
        FreeSteal = freeSteal;
    }

    public void setGold(String gold) {
        Gold = gold;
    }

    public void setGoldTotal(String goldTotal) {
        GoldTotal = goldTotal;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setLastTime(String lastTime) {
        LastTime = lastTime;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public void setMaxOfflineProfit(String maxOfflineProfit) {
        MaxOfflineProfit = maxOfflineProfit;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setOfflineProfit(String offlineProfit) {
        OfflineProfit = offlineProfit;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    public void setProfit(String profit) {
        Profit = profit;
    }

    public void setProfitTotal(String profitTotal) {
        ProfitTotal = profitTotal;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }
}
