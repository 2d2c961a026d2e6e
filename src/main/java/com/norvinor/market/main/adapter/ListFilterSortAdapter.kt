package com.norvinor.market.main.adapter

import app.common.SortOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.DialogItemListFilterSortBinding

/**
 * Sort types of the list filter as chips; the selected type is highlighted and a tap reports the
 * tapped type.
 */
class ListFilterSortAdapter(
    private var selectedType: Int,
    private val onTypeClick: (ListFilterSortAdapter, Int) -> Unit
) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.dialog_item_list_filter_sort) {

    fun setSelected(type: Int) {
        selectedType = type
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: Int) {
        val filterView = DialogItemListFilterSortBinding.bind(helper.itemView).filterView
        filterView.text = SortOptions.getSortLabel(item)
        filterView.isSelected = item == selectedType
        helper.itemView.setOnClickListener { onTypeClick(this, item) }
    }
}
