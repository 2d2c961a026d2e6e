/*
 * Response holding two lists of UserInfoTopicEntity, topics and comments, together with a status
 * Code and Message. Unlike its items, it is not Serializable. The getters return the lists as
 * stored, so they are null when the JSON omits them.
 */
package com.norvinor.market.data.entity;

import java.util.List;

/**
 * 用户话题输入实体类
 */

public class UserInfoTopicListEntity {

    /**
     * 用户话题信息
     */
    private List<UserInfoTopicEntity> TopicData;


    /**
     * 用户评论话题信息
     */
    private List<UserInfoTopicEntity> CommentData;

    /**
     * 状态码
     */
    private int Code;

    /**
     * 信息
     */
    private String Message;

    public int getCode() {
        return Code;
    }

    public List<UserInfoTopicEntity> getCommentData() {
        return CommentData;
    }

    public String getMessage() {
        return Message;
    }

    public List<UserInfoTopicEntity> getTopicData() {
        return TopicData;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setCommentData(List<UserInfoTopicEntity> commentData) {
        CommentData = commentData;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTopicData(List<UserInfoTopicEntity> topicData) {
        TopicData = topicData;
    }
}
