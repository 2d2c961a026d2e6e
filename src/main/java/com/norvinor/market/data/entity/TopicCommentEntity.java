/*
 * Describes one comment on a topic: its text, status, device SDK level, contact and icon, author
 * id, reply and like counts, post date and ids, with the parent topic's title and content. It is a
 * plain Serializable holder with capitalised field names and no parsing logic of its own.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;

public class TopicCommentEntity implements Serializable{

    private String Content;
    /**
     * An int status with no named constants in this class, so its values are set by whoever builds
     * the object.
     */
    private int Status;
    private int SdkVersion;
    private String Phone;
    private String Icon;
    private long UserId;
    private int ReplyCount;
    private int Good;
    /**
     * Kept as the raw string it arrived as; nothing here parses it into a time.
     */
    private String PostDate;
    private long CommentId;
    private String TopicTitle;
    /**
     * Stored as a String rather than a boolean, so callers compare its text; note that its getter
     * is getIsFine.
     */
    private String isFine;
    private String TopicContent;
    /**
     * Together with CommentId, this identifies which topic and which comment the record belongs
     * to, both as long values.
     */
    private long TopicId;

    public String getContent() {
        return Content;
    }

    public int getStatus() {
        return Status;
    }

    public int getSdkVersion() {
        return SdkVersion;
    }

    public String getPhone() {
        return Phone;
    }

    public String getIcon() {
        return Icon;
    }

    public long getUserId() {
        return UserId;
    }

    public int getReplyCount() {
        return ReplyCount;
    }

    public int getGood() {
        return Good;
    }

    public String getPostDate() {
        return PostDate;
    }

    public long getCommentId() {
        return CommentId;
    }

    public String getTopicTitle() {
        return TopicTitle;
    }

    public String getIsFine() {
        return isFine;
    }

    public String getTopicContent() {
        return TopicContent;
    }

    public long getTopicId() {
        return TopicId;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setSdkVersion(int SdkVersion) {
        this.SdkVersion = SdkVersion;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public void setUserId(long UserId) {
        this.UserId = UserId;
    }

    public void setReplyCount(int ReplyCount) {
        this.ReplyCount = ReplyCount;
    }

    public void setGood(int Good) {
        this.Good = Good;
    }

    public void setPostDate(String PostDate) {
        this.PostDate = PostDate;
    }

    public void setCommentId(long CommentId) {
        this.CommentId = CommentId;
    }

    public void setTopicTitle(String TopicTitle) {
        this.TopicTitle = TopicTitle;
    }

    public void setIsFine(String isFine) {
        this.isFine = isFine;
    }

    public void setTopicContent(String TopicContent) {
        this.TopicContent = TopicContent;
    }

    public void setTopicId(long TopicId) {
        this.TopicId = TopicId;
    }
}
