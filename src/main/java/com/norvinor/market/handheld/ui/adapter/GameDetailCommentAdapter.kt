/*
 * Binds game comment cards: avatar, nickname, a five-star rating, content, relative post time,
 * like and reply counts, and an optional image grid. The image grid is rebuilt on each bind from
 * the '|'-separated imagePaths. Touches on the grid are passed on to the card's itemView so the
 * grid does not swallow gestures meant for the card. Star colors are resolved once per adapter,
 * and nested scrolling on the grid is switched off once per holder in onCreatedViewHolder rather
 * than on every bind.
 */
package com.norvinor.market.handheld.ui.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setTintColor
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.databinding.HandheldItemGameDetailCommentBinding
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter
import com.norvinor.market.ui.adapter.ImageGridAdapter
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.extension.loadAvatar

/**
 * 文件：GameDetailCommentAdapter
 * 作用：游戏详情页评论列表的适配器。
 */
class GameDetailCommentAdapter :
    BaseHandheldBindingAdapter<CommentEntity, HandheldItemGameDetailCommentBinding>() {

    /**
     * Resolved once when the adapter is created and reused for every star of every row.
     */
    private val yellowStarColor = getColorCompat(R.color.yellow_ffcb00)
    private val silverStarColor = getColorCompat(R.color.silver_d)

    /**
     * 把图片区的触摸事件交给外层 item 处理。
     */
    private fun forwardTouchEvent(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemGameDetailCommentBinding>,
        view: View,
        event: MotionEvent
    ): Boolean {
        // The event goes to the card root's onTouchEvent and its result is returned, so the
        // listener reports the event as consumed exactly when the card does.
        return holder.itemView.onTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemGameDetailCommentBinding>,
        item: CommentEntity?
    ) {
        if (item == null) return
        val binding = holder.binding

        // 用户头像
        binding.avatarView.loadAvatar(item.avatar, false)

        // 用户昵称
        binding.nameView.text = item.nickname

        // 星评
        val stars = item.stars.toInt()
        // Each star is yellow once the rating reaches its index. A rating of 3 colors stars 1 to 3
        // yellow and stars 4 and 5 silver; 0 or less leaves all five silver, and 5 or more makes
        // all five yellow.
        binding.starView1.setTintColor(if (stars >= 1) yellowStarColor else silverStarColor)
        binding.starView2.setTintColor(if (stars >= 2) yellowStarColor else silverStarColor)
        binding.starView3.setTintColor(if (stars >= 3) yellowStarColor else silverStarColor)
        binding.starView4.setTintColor(if (stars >= 4) yellowStarColor else silverStarColor)
        binding.starView5.setTintColor(if (stars >= 5) yellowStarColor else silverStarColor)

        // 评论内容
        binding.contentView.text = item.getContentSpanned(binding.root.context)

        // 评论时间
        binding.dateView.text = DateUtils.formatRelativeTime(item.postDate)

        // 点赞数量
        binding.likeView.text = StringUtil.formatCount(item.good)

        // 回复数量
        binding.replyView.text = StringUtil.formatCount(item.replyCount)

        // 评论图片
        val imagePaths = item.imagePaths?.split("|")?.filter { it.isNotEmpty() }?.toMutableList()
        // Empty segments are dropped first, so "a||b|" gives two paths, while a null, empty or
        // all-separator string lands here. The grid is then hidden and its layout manager and
        // adapter cleared, so a recycled card does not show the previous comment's images.
        if (imagePaths.isNullOrEmpty()) {
            binding.imageRecyclerView.setGone()
            binding.imageRecyclerView.layoutManager = null
            binding.imageRecyclerView.adapter = null
        } else {
            binding.imageRecyclerView.setVisible()
            // The grid uses three square columns, no click handling and no delete buttons, spacing
            // only between columns, and a shown count. setVerticalLayout reads the builder's
            // columnCount, so the layout and the grid agree on three columns.
            ImageGridAdapter.GridBuilder().apply {
                this.imagePaths = imagePaths
                this.enableClick = false
                cornerRadius = binding.imageRecyclerView.getDimensionFloat(R.dimen.dp_10_handheld)
                columnCount = 3
                showDeleteButton = false
                edgeOffset = 0
                itemOffset = 0
                verticalSpacing = 0
                horizontalSpacing = binding.imageRecyclerView.getDimensionSize(R.dimen.dp_10_handheld)
                showCount = true
                placeholderRes = R.drawable.ic_default_for_app_icon
            }.also {
                it.setRatio(1, 1)
                binding.imageRecyclerView.setVerticalLayout(it.columnCount)
                binding.imageRecyclerView.adapter = ImageGridAdapter(it)
            }
            // 图片区的触摸事件转交给评论卡片处理
            binding.imageRecyclerView.setOnTouchListener { view, event -> forwardTouchEvent(holder, view, event) }
        }
    }

    /**
     * 关闭图片列表的嵌套滚动。
     */
    override fun onCreatedViewHolder(binding: HandheldItemGameDetailCommentBinding) {
        // Runs once per created holder, after the base setup; with nested scrolling off, the image
        // grid takes no part in scrolling the list around it.
        super.onCreatedViewHolder(binding)
        binding.imageRecyclerView.isNestedScrollingEnabled = false
    }
}
