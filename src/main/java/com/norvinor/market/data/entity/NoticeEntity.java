/*
 * Bean for one system notice filled by fastjson, with the post date read from the JSON key
 * "PostDate". getContentSpanned converts the UBB content to HTML with UbbToHtml and then to a
 * Spanned with HtmlCompat in legacy mode, ready for a TextView.
 */
package com.norvinor.market.data.entity;

import android.content.Context;
import android.text.Spanned;
import androidx.core.text.HtmlCompat;
import app.ubb.UbbToHtml;
import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;

/**
 * 一条系统通知：noticeType 决定点击后跳到哪里（fromId 为目标id）
 */
public class NoticeEntity implements Serializable {

    private int noticeType;

    /**
     * Its meaning depends on noticeType; one field holds the target id for every kind of target.
     */
    private long fromId;

    private String nickName;

    private String avatar;

    private String content;

    @JSONField(name = "PostDate")
    private String mPostDate;

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public long getFromId() {
        return fromId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getmPostDate() {
        return mPostDate;
    }

    public void setmPostDate(String postDate) {
        mPostDate = postDate;
    }

    /**
     * 通知内容（UBB）转为带格式的文本
     */
    public Spanned getContentSpanned(Context context) {
        // The conversion is redone on each call; in legacy mode block elements such as paragraphs
        // are separated by blank lines.
        return HtmlCompat.fromHtml(new UbbToHtml(content, true).getHtml(), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
