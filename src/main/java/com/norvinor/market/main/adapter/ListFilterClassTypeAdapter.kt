package com.norvinor.market.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvinor.core.common.model.MenuChildModel
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.DialogItemListFilterSortBinding

/**
 * Filter values (class types, languages, ...) as chips. An item's code is its tagKeyValue under
 * [key]; the item with the selected code is highlighted. A tap reports its position, with
 * isClear true when the tapped item was the selected one (tapping it again clears the choice).
 */
class ListFilterClassTypeAdapter(
    private val key: String,
    private var selectedCode: String?,
    private val onItemClick: (ListFilterClassTypeAdapter, Int, Boolean) -> Unit
) : BaseQuickAdapter<MenuChildModel, BaseViewHolder>(R.layout.dialog_item_list_filter_sort) {

    fun setSelected(code: String?) {
        selectedCode = code
        notifyDataSetChanged()
    }

    private fun isSelected(item: MenuChildModel): Boolean =
        !selectedCode.isNullOrBlank() && item.tagKeyValue?.get(key) == selectedCode

    override fun convert(helper: BaseViewHolder, item: MenuChildModel) {
        val filterView = DialogItemListFilterSortBinding.bind(helper.itemView).filterView
        filterView.text = item.name
        filterView.isSelected = isSelected(item)
        helper.itemView.setOnClickListener {
            val position = helper.adapterPosition - headerLayoutCount
            if (position >= 0) {
                onItemClick(this, position, isSelected(item))
            }
        }
    }
}
