/*
 * Shows each channel as a row holding its own horizontal list of that channel's entries.
 */
package com.norvinor.market.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.data.entity.ChannelListItem
import com.norvinor.market.databinding.ItemHomeWelfareMenuNewBinding

class HomeWelfareMenuAdapter : BaseBindingAdapter<ChannelListItem, ItemHomeWelfareMenuNewBinding>() {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemHomeWelfareMenuNewBinding>,
        item: ChannelListItem
    ) {
        val binding = holder.binding
        val contentView = binding.contentView
        // Every bind builds a fresh inner adapter and horizontal layout manager, so a recycled row
        // never keeps the previous channel's list.
        val adapter = HomeWelfareMenuContentAdapter()
        contentView.setLayoutManager(LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false))
        adapter.bindToRecyclerView(contentView)
        // The channel's list is loaded only after the adapter is attached to the inner
        // RecyclerView.
        adapter.setNewData(item.list)
    }
}
