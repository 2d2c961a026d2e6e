/*
 * Plain Serializable bean for one reply to a comment, carrying the author, the person replied to,
 * UBB content, images, post date and phone model. getContentSpanned turns the content into styled
 * text through UbbToHtml and HtmlCompat. MyReplyEntity reuses this whole class without adding
 * anything.
 */
package com.norvinor.market.data.entity;

import android.content.Context;
import android.text.Spanned;
import androidx.core.text.HtmlCompat;
import app.ubb.UbbToHtml;
import java.io.Serializable;

/**
 * 对评论的一条回复；toUserId/toNickname 为被回复的人
 */
public class ReplyEntity implements Serializable {

    /**
     * Kept as a String, unlike the long commentId of the comment it answers.
     */
    private String replyId;

    /**
     * Id of the comment this reply belongs to.
     */
    private long commentId;

    private String userId;

    private String nickname;

    private String avatar;

    private String medalName;

    private String medalIconPath;

    private String toUserId;

    private String toNickname;

    /**
     * Raw UBB markup; use getContentSpanned to get display text.
     */
    private String content;

    /** 图片，"|" 分隔 */
    private String imagePaths;

    /**
     * Kept as the server's text; no date parsing happens in this class.
     */
    private String postDate;

    /** 发布时的手机型号 */
    private String phone;

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public String getMedalIconPath() {
        return medalIconPath;
    }

    public void setMedalIconPath(String medalIconPath) {
        this.medalIconPath = medalIconPath;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToNickname() {
        return toNickname;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(String imagePaths) {
        this.imagePaths = imagePaths;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    /**
     * 回复内容（UBB）转为带格式的文本
     */
    public Spanned getContentSpanned(Context context) {
        // Converts in two steps, UBB to an HTML string and then HTML to Spanned in legacy mode,
        // where block elements are split by blank lines; the work is redone on every call.
        return HtmlCompat.fromHtml(new UbbToHtml(content, true).getHtml(), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
