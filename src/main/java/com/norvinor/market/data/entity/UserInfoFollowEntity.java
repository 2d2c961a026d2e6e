/*
 * Serializable flat row for one followed item. These rows sit in the Data list of a
 * UserInfoFollowListEntity, whose DataType string tells which kind of item the group holds. A
 * single shape covers every kind: ids, titles and names, icon, cover and logo, several counters,
 * version name and code, language, file link, size and MD5, package name, SDK bounds and a class
 * type. Which of these fields are filled depends on the kind. The class has no logic, and a field
 * missing from the JSON keeps its Java default: null for strings and 0 for numbers.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;

/**
 * 用户信息（关注）
 */
public class UserInfoFollowEntity implements Serializable {

    /**
     * 用户id
     */
    private long UserId;

    /**
     * id
     */
    private long Id;

    /**
     * 游戏模拟器专辑标题
     */
    private String Title;

    /**
     * 游戏模拟器名
     */
    private String Name;

    /**
     * 图标
     */
    private String Icon;

    /**
     * 封面
     */
    private String Cover;

    /**
     * 话题关注数
     */
    private long ReCount;


    /**
     * 游戏模拟器版本
     */
    private String VersionName;

    /**
     * 语言
     */
    private String Language;

    /**
     * 文件大小
     */
    private long FileSize;

    /**
     * MD5
     */
    private String MD5;

    /**
     * 文件链接
     */
    private String FileLink;

    /**
     * 更新日期
     */
    private String PostDate;

    /**
     * 话题关注
     */
    private long Follow;

    /**
     * Exposed through getVContent and setVContent, whose property name differs in case from the
     * field name.
     */
    private String vContent;

    private long DayTopic;

    private long TopicCount;

    /**
     * 游戏模拟器评论关注
     */
    private long AppCount;

    private String Logo;

    private String PackageName;

    /**
     * Plain int with no range check. UserInfoRecordEntity documents its fields of the same name as
     * the maximum and minimum compatible Android version numbers.
     */
    private int MaxSdkVersion;

    private int MinSdkVersion;

    /**
     * Held as a long next to the VersionName string. Nothing here checks that the two agree.
     */
    private long VersionCode;

    /**
     * UserInfoRecordEntity documents ClassType as the file type and unpacks it from its FileInfo
     * string. Here it is a direct field with no unpacking.
     */
    private int ClassType;

    public long getAppCount() {
        return AppCount;
    }

    public int getClassType() {
        return ClassType;
    }

    public String getCover() {
        return Cover;
    }

    public long getDayTopic() {
        return DayTopic;
    }

    /**
     * The value is returned as stored. Unlike UserInfoRecordEntity, this class has no packed
     * FileInfo, so FileLink, FileSize, MD5 and ClassType are each filled individually.
     */
    public String getFileLink() {
        return FileLink;
    }

    /**
     * A long, which stays 0 when the JSON has no FileSize. Callers can't tell a zero-byte file
     * from a missing value.
     */
    public long getFileSize() {
        return FileSize;
    }

    /**
     * A long counter that, like the other numeric fields here, defaults to 0 when absent.
     */
    public long getFollow() {
        return Follow;
    }

    public String getIcon() {
        return Icon;
    }

    public long getId() {
        return Id;
    }

    public String getLanguage() {
        return Language;
    }

    public String getLogo() {
        return Logo;
    }

    public String getMD5() {
        return MD5;
    }

    public int getMaxSdkVersion() {
        return MaxSdkVersion;
    }

    public int getMinSdkVersion() {
        return MinSdkVersion;
    }

    public String getName() {
        return Name;
    }

    public String getPackageName() {
        return PackageName;
    }

    public String getPostDate() {
        return PostDate;
    }

    public long getReCount() {
        return ReCount;
    }

    public String getTitle() {
        return Title;
    }

    public long getTopicCount() {
        return TopicCount;
    }

    public long getUserId() {
        return UserId;
    }

    public String getVContent() {
        return vContent;
    }

    public long getVersionCode() {
        return VersionCode;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setAppCount(long appCount) {
        AppCount = appCount;
    }

    public void setClassType(int classType) {
        ClassType = classType;
    }

    public void setCover(String cover) {
        Cover = cover;
    }

    public void setDayTopic(long dayTopic) {
        DayTopic = dayTopic;
    }

    public void setFileLink(String fileLink) {
        FileLink = fileLink;
    }

    public void setFileSize(long fileSize) {
        FileSize = fileSize;
    }

    public void setFollow(long follow) {
        Follow = follow;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public void setMaxSdkVersion(int maxSdkVersion) {
        MaxSdkVersion = maxSdkVersion;
    }

    public void setMinSdkVersion(int minSdkVersion) {
        MinSdkVersion = minSdkVersion;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    public void setReCount(long reCount) {
        ReCount = reCount;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTopicCount(long topicCount) {
        TopicCount = topicCount;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public void setVContent(String vContent) {
        this.vContent = vContent;
    }

    public void setVersionCode(long versionCode) {
        VersionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }
}
