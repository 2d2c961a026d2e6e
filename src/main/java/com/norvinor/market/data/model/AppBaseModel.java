package com.norvinor.market.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 游戏的基础信息：id、平台、名称、图标、类型
 * The server names a game by AppId (安卓游戏, platform 1) or EmuId (模拟器游戏, platform 2);
 * a non-zero id given through either string sets appId, and sets the platform unless a platform
 * above 2 (99 分享, 100 联运, 101 模拟器本身) was given first. 0 or an empty string means no id,
 * so setting one string does not clear the other.
 */
public class AppBaseModel implements Serializable {

    private long appId;

    @JSONField(name = "Platform")
    private int platform;

    @JSONField(name = "Title")
    private String appName = "";

    @JSONField(name = "Icon")
    private String appIcon = "";

    @JSONField(name = "ClassType")
    private int classType;

    @JSONField(serialize = false, deserialize = false)
    public long getAppId() {
        return appId;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setAppId(long appId) {
        this.appId = appId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    /**
     * 列表来源的平台：调用方给一批游戏盖上它们所在列表的平台
     */
    @JSONField(serialize = false, deserialize = false)
    public int getPlatformDefault() {
        return platform;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setPlatformDefault(int platform) {
        this.platform = platform;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    /**
     * 安卓游戏id
     */
    @JSONField(name = "AppId")
    public String getNativeIdString() {
        return platform == 2 ? "" : String.valueOf(appId);
    }

    @JSONField(name = "AppId")
    public void setNativeIdString(String value) {
        setIdString(value, 1);
    }

    /**
     * 模拟器游戏id
     */
    @JSONField(name = "EmuId")
    public String getEmulatorIdString() {
        return platform == 2 ? String.valueOf(appId) : "";
    }

    @JSONField(name = "EmuId")
    public void setEmulatorIdString(String value) {
        setIdString(value, 2);
    }

    private void setIdString(String value, int idPlatform) {
        long id;
        try {
            id = Long.parseLong(value);
        } catch (NumberFormatException e) {
            id = 0;
        }
        if (id != 0) {
            appId = id;
            if (platform <= 2) {
                platform = idPlatform;
            }
        }
    }
}
