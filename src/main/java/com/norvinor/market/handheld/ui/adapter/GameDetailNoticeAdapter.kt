/*
 * Binds notice rows in a list where one item holds focus at a time, and marks a row's title
 * selected only while that row has focus.
 */
package com.norvinor.market.handheld.ui.adapter

import android.graphics.Color
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.data.entity.AppNoticeEntity
import com.norvinor.market.databinding.HandheldItemGameDetailNoticeBinding
import com.norvinor.market.handheld.base.adapter.BaseSingleFocusAdapter

/**
 * 文件：GameDetailNoticeAdapter
 * 作用：游戏详情页公告列表的适配器。
 */
class GameDetailNoticeAdapter(data: MutableList<AppNoticeEntity>? = null) :
    BaseSingleFocusAdapter<AppNoticeEntity, HandheldItemGameDetailNoticeBinding>(data = data) {

    /**
     * 函数：convert
     * 作用：
     * 把公告的 text（带渐变背景的标签文案）和 title（标题）同步到控件上。
     *
     * 参数：
     * AppNoticeEntity，代表详情页里的一条公告内容。
     */
    override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemGameDetailNoticeBinding>, item: AppNoticeEntity?) {
        if (item == null) return
        val binding = holder.binding
        binding.iconTextView.text = item.text
        // Both gradient stops come from the entity's color strings through Color.parseColor. That
        // call throws IllegalArgumentException for a string it cannot parse, so each notice needs
        // two valid color values such as "#FF0000".
        binding.iconTextView.getHelper().setBackgroundColorNormalArray(
            intArrayOf(
                Color.parseColor(item.colorStart),
                Color.parseColor(item.colorEnd)
            )
        )
        binding.titleView.text = item.title
    }

    /**
     * 函数：onItemFocused
     * 作用：获得焦点时把标题设为选中状态。
     */
    override fun onItemFocused(binding: HandheldItemGameDetailNoticeBinding, position: Int) {
        // The base focus handling runs before the title is marked selected. onItemUnfocused undoes
        // it in the same order, so the title stays selected only while its row holds focus.
        super.onItemFocused(binding, position)
        binding.titleView.isSelected = true
    }

    /**
     * 函数：onItemUnfocused
     * 作用：失去焦点时取消标题的选中状态。
     */
    override fun onItemUnfocused(binding: HandheldItemGameDetailNoticeBinding, position: Int) {
        super.onItemUnfocused(binding, position)
        binding.titleView.isSelected = false
    }
}
