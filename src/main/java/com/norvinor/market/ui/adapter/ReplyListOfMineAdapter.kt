/*
 * Binds one of the user's own replies: a round avatar, the post date in the title slot, a line
 * saying whom the reply was to, the reply's styled text, and a more button that is always hidden.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.MyReplyEntity
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 我的回复列表：回复对象、回复内容与时间
 */
class ReplyListOfMineAdapter : BaseQuickAdapter<MyReplyEntity, BaseViewHolder>(R.layout.item_reply_list_of_mine) {

    override fun convert(helper: BaseViewHolder, item: MyReplyEntity?) {
        // A null item returns early, and the row keeps whatever it showed before.
        val entity = item ?: return
        GlideImageLoader.loadCircleImage(mContext, entity.avatar, helper.getView<ImageView>(R.id.iconView), R.drawable.ic_default_avatar, 0, 0)
        // The title slot holds the post date, not a name.
        helper.getView<TextView>(R.id.titleView).text = entity.postDate
        // A reply to nobody in particular is a reply to the comment itself.
        val toNickname = entity.toNickname
        helper.getView<CheckOverSizeTextView>(R.id.comment_content).text =
            if (toNickname.isNullOrEmpty()) "回复了评论" else "回复 $toNickname"
        // The entity builds the spanned text from the context, so the text may carry styling
        // rather than plain characters.
        helper.getView<CheckOverSizeTextView>(R.id.replyContentView).text = entity.getContentSpanned(mContext)
        helper.getView<View>(R.id.moreView).visibility = View.GONE
    }
}
