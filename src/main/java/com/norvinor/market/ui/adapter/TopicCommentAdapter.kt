/*
 * Binds one comment row about a topic: divider visibility, the expandable comment text, topic
 * title and tag, phone name, like and reply counts, the topic icon, and whether the delete row is
 * shown. The root and delete row are registered as child clicks, so the owner's child-click
 * listener handles them.
 */
package com.norvinor.market.ui.adapter

import android.widget.ImageView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.TopicCommentEntity
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView
import app.activities.AppSettings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TopicCommentAdapter : BaseQuickAdapter<TopicCommentEntity, BaseViewHolder>(R.layout.item_topic_comment) {

    private var commentText = ""

    override fun convert(helper: BaseViewHolder, item: TopicCommentEntity) {
        // The divider's visibility is switched on whether this is the first layout position, so
        // the top row differs from the rows under it.
        if (helper.layoutPosition == 0) {
            helper.setGone(R.id.v_split, true)
        } else {
            helper.setGone(R.id.v_split, false)
        }

        val tvCommentContent = helper.getView<CheckOverSizeTextView>(R.id.tv_comment_content)
        tvCommentContent.setContent(item.content)

        // The topic title fills both the title view and the tag view.
        helper.setText(R.id.tv_topic_title, item.topicTitle)
                .setText(R.id.tv_topic_tag, item.topicTitle)
                .setText(R.id.phoneNameView, item.phone)
                .setText(R.id.likeCountView, item.good.toString())
                .setText(R.id.commentCountView, item.replyCount.toString())
                .addOnClickListener(com.umeng.R.id.root)
                .addOnClickListener(R.id.ll_delete)

        // The icon loads without a fixed size and uses the default app icon as its placeholder.
        GlideImageLoader.loadImageNoSize(
            mContext,
            item.icon,
            helper.getView<ImageView>(R.id.iv_topic),
            R.drawable.ic_default_for_app_icon
        )
        // The delete row's visibility depends on whether the comment's author id equals the
        // signed-in user's id from AppSettings.
        if (item.userId == AppSettings.getUserIdNumber()) {
            helper.setGone(R.id.ll_delete, true)
        } else {
            helper.setGone(R.id.ll_delete, false)
        }
    }

}
