/*
 * Serializable bean for one locally saved comment draft, holding the target, comment type, score,
 * text and save time behind plain getters and setters with no logic.
 */
package com.norvinor.market.data.entity;

import com.norvinor.market.data.database.CommentType;
import java.io.Serializable;

/**
 * 本地保存的评论草稿（CommentDraftDao）：preferenceId 为被评论对象的id，修改评论时 commentId 为原评论
 */
public class CommentDraftEntity implements Serializable {

    /**
     * Local row id; it stays 0 until assigned.
     */
    private int id;

    /**
     * Held as a String, while CommentEntity keeps its commentId as a long, so moving an id between
     * the two needs a conversion.
     */
    private String commentId;

    private String preferenceId;

    /**
     * Null until set; the enum comes from the database package.
     */
    private CommentType type;

    /** 评分 */
    private int score;

    private String content;

    /** 保存时间 */
    private long time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getPreferenceId() {
        return preferenceId;
    }

    public void setPreferenceId(String preferenceId) {
        this.preferenceId = preferenceId;
    }

    public CommentType getType() {
        return type;
    }

    public void setType(CommentType type) {
        this.type = type;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
