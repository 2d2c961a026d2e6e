/*
 * Binds the video tutorial cards on the game detail page. Each card gets a rounded cover loaded
 * from its pic URL, with a default cover on error, plus the title and a play-count line from
 * StringUtil.formatLargeCount. Margins depend on position, so the row has wider space at both ends
 * than between cards.
 */
package com.norvinor.market.main.adapter

import android.view.View
import android.view.ViewGroup
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.VideoModel
import com.norvinor.market.databinding.ItemAppDetailTabInfoVideoListBinding
import com.norvinor.market.util.StringUtil

/**
 * 游戏详情页 - 视频教程 Item Adapter
 */
class AppDetailVideoAdapter : BaseBindingAdapter<VideoModel, ItemAppDetailTabInfoVideoListBinding>() {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemAppDetailTabInfoVideoListBinding>,
        videoModel: VideoModel?
    ) {
        val binding = holder.binding
        // Views are recycled between positions, so null items are hidden and non-null items are
        // explicitly made visible again.
        if (videoModel == null) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE

        // 设置margin
        binding.root.layoutParams?.let {
            // The parent must supply margin layout params. The first card gets a 15dp start margin
            // and later cards get 10dp. Only the last card gets a 15dp end margin, and all others
            // get 0. Assigning the params back makes the view lay out again.
            val layoutParams = it as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = if (holder.adapterPosition == 0)
                binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_15)
            else
                binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_10)
            layoutParams.marginEnd = if (holder.adapterPosition == data.size - 1)
                binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_15)
            else
                0
            binding.root.layoutParams = layoutParams
        }

        // 加载封面图
        val templateImgUrl = videoModel.pic
        GlideUtils.loadUrlImage(
            context = mContext,
            picUrl = templateImgUrl,
            imageView = binding.coverImageView,
            radius = mContext.resources.getDimensionPixelSize(R.dimen.dp_10),
            errorResId = R.drawable.ic_default_cover,
            isCenterCrop = true
        )
        binding.nameView.text = videoModel.title
        binding.countView.text = "${StringUtil.formatLargeCount(videoModel.playCount)}次播放"
    }
}
