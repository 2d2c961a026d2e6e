/*
 * Binds CommentWallEntity items into ModuleCommentViewHolder rows. The layout comes from
 * MODULE_ROLL_COMMENT_VIEW_TYPE, and the filling of the row is left to the holder.
 */
package com.norvinor.market.main.adapter

import android.view.ViewGroup
import com.norvinor.market.data.entity.CommentWallEntity
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.holder.ModuleCommentViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * ## 主页-留言墙
 */
class HomeTabCommentWallAdapter : BaseQuickAdapter<CommentWallEntity, ModuleCommentViewHolder>(null) {

    override fun onCreateDefViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ModuleCommentViewHolder {
        val convertView = getItemView(
            ModuleViewTypeEnum.MODULE_ROLL_COMMENT_VIEW_TYPE.layoutResId,
            parent
        )
        // The holder is given this adapter as well as the inflated view.
        return ModuleCommentViewHolder(this, convertView)
    }

    override fun convert(
        holder: ModuleCommentViewHolder,
        item: CommentWallEntity?
    ) {
        // A null entity skips binding, so the recycled holder keeps its previous content.
        if (item == null) {
            return
        }
        holder.bindCommentItem(item, true)
    }
}
