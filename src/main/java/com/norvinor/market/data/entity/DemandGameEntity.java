/*
 * Serializable demand bean that fastjson fills either as one item of a page or, through
 * parseResult, from a whole detail response. Capitalized keys (Code, Message, PageIndex, PageSize,
 * Id, UserId, Data) map through @JSONField, and the remaining fields bind by their own names. In
 * the detail case the "Data" key fills the reply list, so one object carries both the demand and a
 * page of its replies.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏点播（用户请求上架的游戏）。列表项和详情共用；详情接口另带结果码、分页和回复 demandGameEntityList。
 * status 为处理状态的文字（本地预存的为“待提交”），处理成功时 explain 为上架游戏的id，否则为说明。
 */
public class DemandGameEntity implements Serializable {

    /**
     * Set only when the parsed JSON has these keys, as the detail response does; an object built
     * from a list item keeps 0 and null here.
     */
    @JSONField(name = "Code")
    private int code;

    @JSONField(name = "Message")
    private String message;

    @JSONField(name = "PageIndex")
    private int pageIndex;

    @JSONField(name = "PageSize")
    private int pageSize;

    /**
     * Server id of the demand, held as an int while the user id is a long.
     */
    @JSONField(name = "Id")
    private int demandId;

    @JSONField(name = "UserId")
    private long mUserId;

    private String nickName;

    private String avatar;

    private int level;

    private String userGroup;

    /** 游戏名 */
    private String title;

    /** 游戏来源链接 */
    private String url;

    /** 补充说明 */
    private String content;

    private String status;

    private String explain;

    private String postDate;

    /**
     * Count sent by the server, kept apart from the reply list and not derived from its size.
     */
    private int replyCount;

    /** 回复 */
    @JSONField(name = "Data")
    private List<ReplyEntity> demandGameEntityList = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getDemandId() {
        return demandId;
    }

    public void setDemandId(int demandId) {
        this.demandId = demandId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    /**
     * Empty rather than null by default, so iterating a list item's replies needs no null check
     * unless a setter or the JSON put null here.
     */
    public List<ReplyEntity> getDemandGameEntityList() {
        return demandGameEntityList;
    }

    public void setDemandGameEntityList(List<ReplyEntity> demandGameEntityList) {
        this.demandGameEntityList = demandGameEntityList;
    }


    /**
     * Named after the mUserId field; these read and write the value mapped from the JSON key
     * "UserId".
     */
    public long getmUserId() {
        return mUserId;
    }

    public void setmUserId(long userId) {
        mUserId = userId;
    }

    /**
     * 用详情接口返回的 JSON 填充本对象
     */
    public void parseResult(String json) {
        // Parses into this existing instance rather than into a new one, so keys the JSON omits
        // keep whatever values the object already held.
        DefaultJSONParser parser = new DefaultJSONParser(json);
        parser.parseObject(this);
        parser.close();
    }
}
