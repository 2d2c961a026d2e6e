/*
 * Binds each session group card: icon, a red dot shown when hasSigned is true, name, description
 * and three counts. It then fills a nested 4-column grid of sub-sessions. The grid is capped at
 * four cells, and the last cell becomes a "更多" entry when there are more sub-sessions. Tapping
 * that entry opens ForumSessionFragment with the full sub-list, while tapping the card opens the
 * session detail.
 */
package com.norvinor.market.main.adapter

import android.view.View
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ForumItemSessionGroupListBinding
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.main.ui.forum.ForumSessionFragment
import com.norvinor.market.ui.activity.SessionDetailActivity
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.extension.loadAppIcon

/**
 * 论坛圈子分组列表适配器
 */
class ForumSessionGroupAdapter : BaseBindingAdapter<SessionEntity, ForumItemSessionGroupListBinding>() {

    override fun convert(holder: BaseBindingViewHolder<ForumItemSessionGroupListBinding>, item: SessionEntity?) {
        val entity = item ?: return
        // 处理图标
        val binding = holder.binding
        binding.sessionIconView.loadAppIcon(entity.sessionIcon)
        // 处理签到红点
        binding.redDotView.visibility = if (entity.hasSigned) View.VISIBLE else View.GONE
        // 处理标题、描述、数量的内容
        binding.sessionNameView.text = entity.sessionName
        binding.sessionDescriptionView.text = entity.sessionDescription
        // All three counts use the same unit of 10000 and the same flag, so they read alike. Each
        // result's toString is joined to its label.
        binding.topicCountView.text = StringUtil.formatNumberWithUnit(entity.topicNum, 10000, true).toString() + "个帖子"
        binding.followerCountView.text = StringUtil.formatNumberWithUnit(entity.fansCount, 10000, true).toString() + "人关注"
        binding.commentCountView.text = StringUtil.formatNumberWithUnit(entity.commentCount, 10000, true).toString() + "条回帖"
        // 处理子圈列表
        // 先移除所有的列表项
        binding.recyclerView.removeAllViews()
        // A null sub-list is treated as empty, which hides both the grid and its divider line.
        val subSessionList = entity.subSessionList ?: emptyList()
        if (subSessionList.isEmpty()) {
            binding.recyclerView.setGone()
            binding.lineView.setGone()
        } else {
            binding.recyclerView.setVisible()
            binding.lineView.setVisible()
            // This one value sets the grid's column count, the cell cap below, and is also passed
            // to the item adapter.
            val spanCount = 4
            binding.recyclerView.setVerticalLayout(
                spanCount = spanCount
            )
            // 禁用RecyclerView滑动，使滚动事件自动传给父控件
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.setupOffsetDecoration {
                crossAxisEdgeSpaceRes = R.dimen.dp_5
            }
            val adapter = ForumSessionGroupItemAdapter(spanCount)
            adapter.bindToRecyclerView(binding.recyclerView)
            val newList = arrayListOf<SessionEntity>()
            // With 6 sub-sessions, subList(0, 3) takes the first three and "更多" fills the fourth
            // cell. With exactly 4, all of them are shown and no "更多" cell is added.
            if (subSessionList.size > spanCount) {
                newList.addAll(subSessionList.subList(0, spanCount - 1))
                // Only the name is set on this entry, and every other field keeps its default
                // value.
                val moreEntity = SessionEntity().apply {
                    sessionName = "更多"
                }
                newList.add(moreEntity)
            } else {
                newList.addAll(subSessionList)
            }
            adapter.setNewData(newList)
            adapter.setOnMoreClickListener {
                onMoreClick(entity, it)
            }
        }
        binding.root.setOnClickListener {
            onSessionClick(entity, it)
        }
    }

    /**
     * 点击更多
     */
    private fun onMoreClick(entity: SessionEntity, view: View) {
        // The full subSessionList is passed here, not the truncated grid list.
        ForumSessionFragment.start(view.context, entity.sessionName, entity.subSessionList)
    }

    /**
     * 点击圈子进入详情
     */
    private fun onSessionClick(entity: SessionEntity, view: View) {
        // This uses the clicked view's context to start the detail screen.
        SessionDetailActivity.startActivity(view.context, entity.sessionId)
    }
}
