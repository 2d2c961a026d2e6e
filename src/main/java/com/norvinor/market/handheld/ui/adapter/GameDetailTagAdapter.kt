/*
 * Binds each tag string as the text of the item layout's root view in the game detail tag list.
 */
package com.norvinor.market.handheld.ui.adapter

import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.databinding.HandheldItemGameDetailTagBinding
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter

/**
 * 游戏详情Tag适配器
 * 用于显示游戏详情中的标签列表
 *
 * @param data 数据列表
 */
class GameDetailTagAdapter(data: MutableList<String>? = null)
    : BaseHandheldBindingAdapter<String,HandheldItemGameDetailTagBinding>(data) {

    override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemGameDetailTagBinding>, item: String?) {
        // Null entries are skipped, so the holder keeps whatever text it last showed.
        item ?: return
        holder.binding.root.text = item
    }
}
