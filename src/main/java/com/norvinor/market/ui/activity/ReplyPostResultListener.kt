/*
 * Handles the result of posting a reply. It first clears the activity's reply target. It then
 * inserts the returned replies at the top of the reply list, or reloads the first page of replies
 * when none arrive.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.data.entity.ReplyEntity
import com.norvinor.market.ui.fragment.PostCommentDialogFragment

class ReplyPostResultListener(private val activity: CommentDetailActivity) :
    PostCommentDialogFragment.ResultListener {
    override fun onResult(data: Intent?) {
        activity.setReplyTarget(null)
        if (data == null) {
            activity.refreshReplies(1, false)
            return
        }
        // Replies arrive as a JSON list in the "json" extra. activity.replyAdapter must already be
        // set, because it is dereferenced with !!.
        val replies = JsonUtils.fromJsonList(
            data.getStringExtra("json"),
            ReplyEntity::class.java
        )
        if (replies != null && replies.size > 0) {
            activity.replyAdapter!!.addData(0, replies)
        } else {
            activity.refreshReplies(1, false)
        }
    }
}
