/*
 * Holds one gift-package record filled from JSON by fastjson, whose JSONField annotations bind
 * each capitalised JSON key to a field. GiftId and Content also accept the keys Id and vContent.
 * getTitle joins the game name and gift name for display, and toString prints most fields for
 * logging; every other method is a plain getter or setter, with no checks between fields. The
 * class is Serializable, so any field added must also be of a serializable type.
 */
package com.norvinor.market.data.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class GiftEntity implements Serializable {
    /**
     * alternateNames lets fastjson fill giftId from either GiftId or Id, so both response shapes
     * reach the same field; dropping either name leaves giftId at 0 for payloads that use only
     * that key.
     */
    @JSONField(name = "GiftId", alternateNames = {"Id"})
    private int giftId;
    @JSONField(name = "Name")
    private String giftName;
    @JSONField(name = "AppId")
    private int appId;
    /**
     * GameId is stored as unionGameId, separate from appId; the two ids come from different JSON
     * keys and nothing here relates them.
     */
    @JSONField(name = "GameId")
    private int unionGameId;
    /**
     * GameName lands in appName, which getTitle uses as the title prefix.
     */
    @JSONField(name = "GameName")
    private String appName;
    @JSONField(name = "ClassType")
    private int classType;
    @JSONField(name = "Icon")
    private String appIcon;
    @JSONField(name = "PackageName")
    private String packageName;
    /**
     * Content or vContent fills giftContent; if a payload carries neither, the field stays null.
     */
    @JSONField(name = "Content", alternateNames = {"vContent"})
    private String giftContent;
    @JSONField(name = "Manuals")
    private String giftManuals;
    /**
     * giftTotalCount and giftSurplusCount are read independently from Total and Surplus, and
     * nothing here checks that the surplus stays within the total.
     */
    @JSONField(name = "Total")
    private int giftTotalCount;
    @JSONField(name = "Surplus")
    private int giftSurplusCount;
    @JSONField(name = "ValidDate")
    private String validDate;
    @JSONField(name = "GiftCode")
    private String giftCode;
    @JSONField(name = "Filter")
    private String filter;
    /**
     * isShare is an int flag, not a boolean, so callers compare it against numeric values.
     */
    @JSONField(name = "isShare")
    private int isShare;
    @JSONField(name = "VersionCode")
    private long versionCode;//版本号
    @JSONField(name = "VersionName")
    private String versionName;//游戏版本
    @JSONField(name = "GameStatus")
    private int gameStatus;//游戏状态
    /**
     * isLast has no JSONField binding; it starts false and changes only through setLast.
     */
    private boolean isLast = false;

    public String getAppIcon() {
        return appIcon;
    }

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public int getClassType() {
        return classType;
    }

    public String getFilter() {
        return filter;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public String getGiftContent() {
        return giftContent;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftManuals() {
        return giftManuals;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftSurplusCount() {
        return giftSurplusCount;
    }

    public int getGiftTotalCount() {
        return giftTotalCount;
    }

    public int getIsShare() {
        return isShare;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Builds the display title. With appName Foo and gift name Starter Pack it returns Foo Starter
     * Pack. When appName is null or empty, TextUtils.isEmpty routes to the gift name alone, so no
     * leading space appears.
     */
    public String getTitle() {
        String appName = getAppName();
        if (TextUtils.isEmpty(appName)) {
            return getGiftName();
        }
        return appName + " " + getGiftName();
    }

    public int getUnionGameId() {
        return unionGameId;
    }

    public String getValidDate() {
        return validDate;
    }

    /**
     * 游戏版本号
     */
    public long getVersionCode() {
        return versionCode;
    }

    /**
     * 游戏版本号
     */
    public String getVersionName() {
        return versionName;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public void setGiftContent(String giftContent) {
        this.giftContent = giftContent;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftManuals(String giftManuals) {
        this.giftManuals = giftManuals;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftSurplusCount(int giftSurplusCount) {
        this.giftSurplusCount = giftSurplusCount;
    }

    public void setGiftTotalCount(int giftTotalCount) {
        this.giftTotalCount = giftTotalCount;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public void setLast(boolean last) {
        this.isLast = last;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUnionGameId(int unionGameId) {
        this.unionGameId = unionGameId;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * 游戏版本号
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @NotNull
    @Override
    public String toString() {
        return "GiftEntity{" +
                "giftId=" + giftId +
                ", giftName='" + giftName + '\'' +
                ", appId=" + appId +
                ", unionGameId=" + unionGameId +
                ", appName='" + appName + '\'' +
                ", classType=" + classType +
                ", appIcon='" + appIcon + '\'' +
                ", packageName='" + packageName + '\'' +
                ", giftContent='" + giftContent + '\'' +
                ", giftManuals='" + giftManuals + '\'' +
                ", giftTotalCount=" + giftTotalCount +
                ", giftSurplusCount=" + giftSurplusCount +
                ", validDate='" + validDate + '\'' +
                ", giftCode='" + giftCode + '\'' +
                ", isShare=" + isShare +
                ", filter='" + filter + '\'' +
                '}';
    }
}
