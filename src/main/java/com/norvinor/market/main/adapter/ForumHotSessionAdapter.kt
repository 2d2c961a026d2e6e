/*
 * Shows the hot sessions passed to the constructor. Each item shows an icon, a name and a reply
 * count, and a tap on it opens that session's detail screen.
 */
package com.norvinor.market.main.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.market.databinding.ItemForumHotSessionListBinding
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.ui.activity.SessionDetailActivity
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.extension.loadAppIcon

/**
 * 论坛列表热门圈子列表适配器
 */
class ForumHotSessionAdapter(sessionList: List<SessionEntity>?) : BaseBindingAdapter<SessionEntity, ItemForumHotSessionListBinding>(sessionList) {

    override fun convert(
        holder: BaseBindingViewHolder<ItemForumHotSessionListBinding>,
        sessionEntity: SessionEntity?
    ) {
        val entity = sessionEntity ?: return
        val binding = holder.binding
        // 处理图标
        binding.iconView.loadAppIcon(icon = entity.sessionIcon)
        binding.nameView.setContent(entity.sessionName)
        // 处理回帖数量
        binding.countView.text = "${StringUtil.formatCount(entity.commentCount)}人回帖"
        // 跳往对应的圈子
        holder.itemView.setOnClickListener {
            // The captured sessionId decides which detail screen opens.
            SessionDetailActivity.startActivity(mContext, entity.sessionId)
        }
    }
}
