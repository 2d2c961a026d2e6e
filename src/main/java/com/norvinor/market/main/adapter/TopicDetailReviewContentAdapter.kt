package com.norvinor.market.main.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.market.data.entity.ReviewItemOptionEntity
import com.norvinor.market.databinding.ItemReviewItemShowBinding

/**
 * 帖子详情头部的评测项：每项显示星级和名称
 */
class TopicDetailReviewContentAdapter(contentList: List<ReviewItemOptionEntity>?) :
    BaseBindingAdapter<ReviewItemOptionEntity, ItemReviewItemShowBinding>(contentList) {

    override fun convert(
        holder: BaseBindingViewHolder<ItemReviewItemShowBinding>,
        item: ReviewItemOptionEntity?
    ) {
        holder.binding.ratingBar.rating = item?.starCount ?: 0F
        holder.binding.titleView.text = item?.title
    }
}
