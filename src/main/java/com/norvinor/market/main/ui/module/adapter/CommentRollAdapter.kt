/*
 * Binds comment wall entities into ModuleCommentViewHolder rows. Each row inflates the
 * roll-comment layout from ModuleViewTypeEnum and is bound with false as its second flag.
 */
package com.norvinor.market.main.ui.module.adapter

import android.view.ViewGroup
import com.norvinor.market.data.entity.CommentWallEntity
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.holder.ModuleCommentViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class CommentRollAdapter : BaseQuickAdapter<CommentWallEntity, ModuleCommentViewHolder>(null) {

    override fun convert(holder: ModuleCommentViewHolder, item: CommentWallEntity?) {
        if (item == null) return

        // Every row in this adapter passes false, and null items return early, so the holder only
        // ever sees a real entity.
        holder.bindCommentItem(item, false)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): ModuleCommentViewHolder {
        val view = getItemView(ModuleViewTypeEnum.MODULE_ROLL_COMMENT_VIEW_TYPE.layoutResId, parent)
        return ModuleCommentViewHolder(this, view)
    }
}
