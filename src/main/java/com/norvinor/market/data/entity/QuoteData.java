package com.norvinor.market.data.entity;

/**
 * What a message quotes or shares: a game, article, post, section or user. RecordId is the
 * quoted record's id; the other fields are what the chat card shows for it.
 */
public class QuoteData {
    private long RecordId;
    private String AppName;
    private String AppIcon;
    private String AppCover;
    private String Intro;
    private String vContent;
    private String Name;
    private String Profile;

    public long getRecordId() {
        return RecordId;
    }

    public void setRecordId(long recordId) {
        RecordId = recordId;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getAppIcon() {
        return AppIcon;
    }

    public void setAppIcon(String appIcon) {
        AppIcon = appIcon;
    }

    public String getAppCover() {
        return AppCover;
    }

    public void setAppCover(String appCover) {
        AppCover = appCover;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public String getvContent() {
        return vContent;
    }

    public void setvContent(String vContent) {
        this.vContent = vContent;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getProfile() {
        return Profile;
    }

    public void setProfile(String profile) {
        Profile = profile;
    }
}
