/*
 * Binds each followed session row with its icon, name, topic and comment counts, an unfollow
 * button and a whole-row click. The unfollow tap is not handled here. It is forwarded to the
 * listener set through setItemClickListener, together with the item's position. A row tap opens
 * the session detail screen directly.
 */
package com.norvinor.market.main.adapter

import android.view.View
import android.widget.AdapterView
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.market.databinding.ItemForumFollowedSessionListBinding
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.ui.activity.SessionDetailActivity
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.extension.loadAppIcon

/**
 * 论坛列表已关注的圈子
 */
class ForumFollowSessionAdapter : BaseBindingAdapter<SessionEntity, ItemForumFollowedSessionListBinding>() {

    /**
     * 圈子项点击监听
     */
    private var itemClickListener: AdapterView.OnItemClickListener? = null

    /**
     * 设置圈子项点击监听
     */
    fun setItemClickListener(listener: AdapterView.OnItemClickListener?) {
        this.itemClickListener = listener
    }

    override fun convert(
        holder: BaseBindingViewHolder<ItemForumFollowedSessionListBinding>,
        sessionEntity: SessionEntity?
    ) {
        val entity = sessionEntity ?: return
        // indexOf returns the first element equal to this entity, or -1 if none is. The position
        // is captured at bind time, so it only stays correct while the list is unchanged or
        // rebound.
        val position = data.indexOf(entity)
        val binding = holder.binding
        binding.iconView.loadAppIcon(icon = entity.sessionIcon)
        binding.nameView.text = entity.sessionName
        binding.topicCountView.text = StringUtil.formatCount(entity.topicNum)
        binding.commentCountView.text = StringUtil.formatCount(entity.commentCount)
        binding.buttonView.run {
            // The state and text are set again on every bind because the holder is recycled.
            setState(0)
            text = "取关"
            setOnClickListener {
                onUnfollowClick(position, it)
            }
        }
        binding.root.setOnClickListener {
            onSessionClick(entity, it)
        }
    }

    /**
     * 点击项取关
     */
    private fun onUnfollowClick(position: Int, view: View) {
        // The listener receives a null parent and an id of 0. Only the view and position carry
        // information.
        itemClickListener?.onItemClick(null, view, position, 0)
    }

    /**
     * 点击项进入圈子详情
     */
    private fun onSessionClick(entity: SessionEntity, view: View) {
        SessionDetailActivity.startActivity(mContext, entity.sessionId)
    }
}
