/*
 * Lays out a horizontally scrolled menu in which each item's width is the RecyclerView's content
 * width divided by pageSize. The init block scales pageSize by the ratio of two column-count
 * resources. When the adapter is attached, a posted task sets the RecyclerView's side padding,
 * turns off clipping and measures the width. It then computes itemWidth and rebinds everything
 * through setNewData. Until that task runs, itemWidth stays 0, so any item bound before it is
 * sized 0 wide.
 */
package com.norvinor.market.ui.widget.vprv

import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.AppContext
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.databinding.ItemChannelFor24Binding
import com.norvinor.market.util.extension.loadAppIcon

class MenuScrollableAdapter(data:MutableList<ChannelItem>,pageDisplaySize:Int) :BaseBindingAdapter<ChannelItem, ItemChannelFor24Binding>(data) {
    /**
     * The number of items that share one visible width, after the column scaling done in init.
     */
    var pageSize = 0
        private set
    private var itemWidth = 0
    private var edgePadding = 0
    private var itemMargin = 0

    init {
        pageSize = pageDisplaySize
        // Half the gap is held back from each side of an item. edgePadding takes that same half
        // away from margin_size, so the outer padding plus the item's own half gap add back up to
        // margin_size.
        itemMargin = getDimensionSize(R.dimen.dp_15) / 2
        edgePadding = getDimensionSize(R.dimen.margin_size) - itemMargin
        val resources = AppContext.getAppContext().resources
        val defColumnSize = resources.getInteger(R.integer.column_size_default)
        // Multiplies before dividing, so integer division truncates only once. For example, 5 * 6
        // / 4 = 7. column_size_default must not be 0.
        pageSize = pageSize * resources.getInteger(R.integer.column_size) / defColumnSize
    }

    companion object {
        private fun applyPaddingAndWidth(rv: RecyclerView, it: MenuScrollableAdapter) {
            rv.setPadding(
                it.edgePadding,
                rv.paddingTop,
                it.edgePadding,
                rv.paddingBottom
            )
            rv.clipToPadding = false
            rv.clipChildren = false

            // This reads back the padding just set. For example, a width of 1080 minus 30 + 30 of
            // padding gives 1020, and 1020 / 5 gives an itemWidth of 204. A pageSize of 0 throws
            // here, outside the try.
            it.contentWidth = rv.measuredWidth - rv.paddingStart - rv.paddingEnd
            it.itemWidth = it.contentWidth / it.pageSize
            // Passing in the same list rebinds every item so convert applies the new widths. Any
            // exception is printed and not rethrown.
            try {
                it.setNewData(it.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private var contentWidth = 0

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemChannelFor24Binding>,
        menu: ChannelItem?
    ) {
        val itemBinding = holder.binding
        //根据pageSize动态设置Item的宽度
        val itemLp = itemBinding.root.layoutParams
        if (itemLp != null) {
            itemLp.width = itemWidth
            itemBinding.root.layoutParams = itemLp
        }
        //根据pageSize动态设置ItemIcon的宽度
        val imgVLp = itemBinding.imageChannelItem.layoutParams
        if (imgVLp != null) {
            // The icon width leaves itemMargin on each side plus dp_8. For example, with
            // itemMargin 22 and dp_8 24: 204 - 22 - 22 - 24 = 136.
            imgVLp.width = itemWidth - itemMargin - itemMargin - itemBinding.getDimensionSize(R.dimen.dp_8)
            itemBinding.imageChannelItem.layoutParams = imgVLp
        }
        itemBinding.textItem.text = menu?.text
        // The "MORE" entry shows a local edit drawable instead of a loaded icon. A null menu sets
        // null text and passes a null icon to loadAppIcon.
        if ("MORE" == menu?.action) {
            itemBinding.imageChannelItem.setImageResource(R.drawable.ic_menu_more_edit)
        } else {
            itemBinding.imageChannelItem.loadAppIcon(menu?.icon)
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 给RV设置Padding
        recyclerView.post {
            // The task is posted so it runs after layout, when measuredWidth holds the real width
            // rather than 0.
            applyPaddingAndWidth(recyclerView, this)
        }
    }



}
