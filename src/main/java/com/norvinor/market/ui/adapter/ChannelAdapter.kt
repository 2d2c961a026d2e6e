package com.norvinor.market.ui.adapter

import android.util.TypedValue
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.databinding.ItemChannelBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 频道菜单网格：每格一个图标与名称。
 * @param columnCount 每行格数
 * @param itemHeight 每格高度（px）
 * @param iconSize 图标边长（px）
 * @param textSize 名称字号（px）
 */
class ChannelAdapter(
    data: List<ChannelItem>?,
    private val columnCount: Int,
    private val itemHeight: Int,
    private val iconSize: Int,
    private val textSize: Int
) : BaseQuickAdapter<ChannelItem, BaseViewHolder>(R.layout.item_channel, data?.toMutableList()) {

    override fun convert(helper: BaseViewHolder, item: ChannelItem?) {
        item ?: return
        val binding = ItemChannelBinding.bind(helper.itemView)
        // Each cell takes an equal share of the row width.
        val parentWidth = recyclerView?.width ?: 0
        if (parentWidth > 0 && columnCount > 0) {
            binding.contentLayout.layoutParams = binding.contentLayout.layoutParams.apply {
                width = parentWidth / columnCount
            }
        }
        binding.contentLayout.minimumHeight = itemHeight
        binding.imageChannelItem.layoutParams = binding.imageChannelItem.layoutParams.apply {
            width = iconSize
            height = iconSize
        }
        GlideUtils.loadUrlImage(mContext, item.icon, binding.imageChannelItem)
        binding.textItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        binding.textItem.text = item.text
    }
}
