package com.norvinor.market.main.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.market.databinding.ItemTextBinding

/**
 * 帖子详情标题下的提示：浏览数、置顶、精华、心情和发帖时间，每项一行文字
 */
class TopicDetailTitleTipAdapter(items: List<CharSequence>?) :
    BaseBindingAdapter<CharSequence, ItemTextBinding>(items) {

    override fun convert(holder: BaseBindingViewHolder<ItemTextBinding>, item: CharSequence?) {
        holder.binding.tempValue.text = item
    }
}
