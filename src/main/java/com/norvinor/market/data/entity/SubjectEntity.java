/*
 * Carries one subject (album) record: its id, cover, title, text, counts, style code and author,
 * plus local fields and a list of apps. Its fastjson annotations give each server field a primary
 * key name and alternate names, so the same class reads payloads keyed in either capitalised or
 * lower camel form. getStyleStr turns the numeric style into a display label, and toString prints
 * every field for logging.
 */
package com.norvinor.market.data.entity;

import com.norvinor.market.data.model.AppModel;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SubjectEntity implements Serializable {

    /**
     * Fixed for Java serialization, so stored or passed instances still read back after fields
     * change, as long as the types stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Read from AlbumId or albumId and written as AlbumId; if both keys appear in a payload, which
     * one wins is left to fastjson.
     */
    @JSONField(alternateNames = {"albumId"}, name = "AlbumId")
    private long subjectId;
    @JSONField(alternateNames = {"cover"}, name = "Cover")
    private String cover = "";
    @JSONField(alternateNames = {"title"}, name = "Title")
    private String title = "";
    @JSONField(alternateNames = {"content"}, name = "Content")
    private String content = "";
    @JSONField(alternateNames = {"subjectStatus"}, name = "Status")
    private String subjectStatus = "";
    /**
     * Accepts three keys, FollowCount, Love and followCount, so followers can be read from
     * payloads that name them differently.
     */
    @JSONField(alternateNames = {"Love", "followCount"}, name = "FollowCount")
    private int followerCount = 0; /* 关注数 */
    @JSONField(alternateNames = {"hits"}, name = "Hits")
    private int heatDegree = 0; /* 热度 */
    /**
     * AppCount is a count sent by the server and is not derived from appList's size.
     */
    @JSONField(name = "AppCount")
    private int appCount;
    @JSONField(name = "Style")
    private int style;
    @JSONField(name = "Avatar")
    private String authorAvatar;
    @JSONField(name = "NickName")
    private String authorName;
    /**
     * This field and those below carry no JSONField name and are set locally, for example by
     * callers that store history or selection.
     */
    private int localSubjectId;
    private String localCover;
    /**
     * Starts as an empty list, so getAppList is non-null until setAppList is given null.
     */
    private List<AppModel> appList = new ArrayList<>();

    private long historyTime;

    private boolean mChecked;

    @NotNull
    @Override
    public String toString() {
        return "SubjectEntity{" +
                "subjectId=" + subjectId +
                ", cover='" + cover + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", subjectStatus='" + subjectStatus + '\'' +
                ", followerCount=" + followerCount +
                ", heatDegree=" + heatDegree +
                ", appCount=" + appCount +
                ", style=" + style +
                ", authorAvatar='" + authorAvatar + '\'' +
                ", authorName='" + authorName + '\'' +
                ", localSubjectId=" + localSubjectId +
                ", localCover='" + localCover + '\'' +
                ", appList=" + appList +
                ", historyTime=" + historyTime +
                ", mChecked=" + mChecked +
                '}';
    }

    public int getAppCount() {
        return appCount;
    }

    public List<AppModel> getAppList() {
        return appList;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getHeatDegree() {
        return heatDegree;
    }

    public long getHistoryTime() {
        return historyTime;
    }

    public String getLocalCover() {
        return localCover;
    }

    public int getLocalSubjectId() {
        return localSubjectId;
    }

    public int getStyle() {
        return style;
    }

    /**
     * Maps style codes 0 to 3 to their labels; any other value, for example 7 or -1, falls through
     * to the error label rather than throwing.
     */
    public String getStyleStr() {
        String styleStr;
        switch (style) {
            case 0:
                styleStr = "标准专题";
                break;
            case 1:
                styleStr = "大图专题";
                break;
            case 2:
                styleStr = "视频专题";
                break;
            case 3:
                styleStr = "移植游戏专题";
                break;
            default:
                styleStr = "专题错误";
                break;
        }
        return styleStr;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getSubjectStatus() {
        return subjectStatus;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The selection flag lives only on this object; it is not among the annotated server fields.
     */
    public boolean isChecked() {
        return mChecked;
    }

    public void setAppCount(int appCount) {
        this.appCount = appCount;
    }

    public void setAppList(List<AppModel> appList) {
        this.appList = appList;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setHeatDegree(int heatDegree) {
        this.heatDegree = heatDegree;
    }

    public void setHistoryTime(long historyTime) {
        this.historyTime = historyTime;
    }

    public void setLocalCover(String localCover) {
        this.localCover = localCover;
    }

    public void setLocalSubjectId(int localSubjectId) {
        this.localSubjectId = localSubjectId;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectStatus(String subjectStatus) {
        this.subjectStatus = subjectStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
