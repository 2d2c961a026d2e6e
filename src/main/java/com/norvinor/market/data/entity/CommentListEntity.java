/*
 * Response body for a page of comments: fastjson reads the "Data" array into commentEntityList,
 * and parseSuggestionStatus then merges local like and dislike records into every comment on the
 * page.
 */
package com.norvinor.market.data.entity;

import android.content.Context;
import com.alibaba.fastjson.annotation.JSONField;
import com.norvinor.core.http.entity.BaseJsonEntity;
import java.util.List;

/**
 * 评论的一页
 */
public class CommentListEntity extends BaseJsonEntity {

    @JSONField(name = "Data")
    private List<CommentEntity> commentEntityList;

    public List<CommentEntity> getCommentEntityList() {
        return commentEntityList;
    }

    public void setCommentEntityList(List<CommentEntity> commentEntityList) {
        this.commentEntityList = commentEntityList;
    }


    /**
     * 按本地记录标出当前用户已点赞的评论
     */
    public void parseSuggestionStatus(Context context) {
        // The list has no initializer, so a response without "Data" leaves it null; returning here
        // keeps the loop from throwing.
        if (commentEntityList == null) {
            return;
        }
        for (CommentEntity comment : commentEntityList) {
            comment.parseSuggestionStatus(context);
        }
    }
}
