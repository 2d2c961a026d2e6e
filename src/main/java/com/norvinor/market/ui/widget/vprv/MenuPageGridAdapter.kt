/*
 * Binds each ChannelItem into an item row, setting its title, loading its icon through
 * GlideImageLoader and choosing its top margin by adapter position.
 */
package com.norvinor.market.ui.widget.vprv

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.marginTop
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.databinding.ItemChannelFor24Binding
import com.norvinor.market.util.GlideImageLoader

class MenuPageGridAdapter : BaseBindingAdapter<ChannelItem, ItemChannelFor24Binding>() {

    /**
     * Taken from the root's own top margin the first time convert runs, before this adapter
     * changes any margin. It lets a recycled view that was given 15dp get its layout value back
     * when it is bound again at an early position.
     */
    private var defaultMarginTop: Int? = null

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemChannelFor24Binding>,
        item: ChannelItem
    ) {
        AppLogger.info("convert item.icon=${item.icon}")

        // Only positions above 4, i.e. from the sixth item on, get a 15dp top margin; the first
        // five keep the layout's own top margin.
        val defaultTop = defaultMarginTop ?: holder.binding.root.marginTop.also { defaultMarginTop = it }
        if(holder.position>4){
            holder.binding.root.marginTop = ScreenUtils.dpToPx(15f)
        } else {
            holder.binding.root.marginTop = defaultTop
        }

        // The icon is loaded with no fixed target size, and ic_default_for_app_icon is passed in
        // as the fallback image.
        GlideImageLoader.loadImageNoSize(
            mContext,
            item.icon,
            holder.binding.imageChannelItem,
            R.drawable.ic_default_for_app_icon
        )
        holder.binding.textItem.text = item.text


    }



}
