package com.norvinor.market.ui.adapter

import android.util.TypedValue
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.databinding.ItemChannelBinding
import com.norvinor.market.util.extension.loadAppIcon
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Menu grid cells of the home page: icon and name. The caller's grid has columnCount columns;
 * each cell's name is kept within itemWidth, the icon is iconSize square and the name textSize
 * pixels high. The synthetic "MORE" entry shows the local edit icon.
 */
class ChannelAdapter(
    data: MutableList<ChannelItem>,
    val columnCount: Int,
    private val itemWidth: Int,
    private val iconSize: Int,
    private val textSize: Int
) : BaseQuickAdapter<ChannelItem, BaseViewHolder>(R.layout.item_channel, data) {

    override fun convert(helper: BaseViewHolder, item: ChannelItem) {
        val binding = ItemChannelBinding.bind(helper.itemView)
        binding.imageChannelItem.layoutParams?.let {
            it.width = iconSize
            it.height = iconSize
            binding.imageChannelItem.layoutParams = it
        }
        binding.textItem.maxWidth = itemWidth
        binding.textItem.setSingleLine()
        binding.textItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        binding.textItem.text = item.text
        if ("MORE" == item.action) {
            binding.imageChannelItem.setImageResource(R.drawable.ic_menu_more_edit)
        } else {
            binding.imageChannelItem.loadAppIcon(item.icon)
        }
    }
}
