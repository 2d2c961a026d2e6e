/*
 * Renders subject type labels as rounded chips and highlights the one equal to the current type. A
 * tap passes the adapter and the label to onTypeChanged. The highlight moves only when the caller
 * then calls setCurrentType, which redraws every row.
 */
package com.norvinor.market.main.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.DialogItemListFilterSortBinding

/**
 * 专题类型分类
 */
class SubjectTypeFilterAdapter(
    currentType: String?,
    private val onTypeChanged:(adapter:SubjectTypeFilterAdapter,type:String)->Unit,
): BaseBindingAdapter<String, DialogItemListFilterSortBinding>() {

    /**
     * Kept mutable so setCurrentType can change it. A null value equals no label, so no chip is
     * highlighted.
     */
    private var currentType = currentType

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<DialogItemListFilterSortBinding>,
        item: String?
    ) {
        val data = item ?: return
        val select = this.currentType == data
        val textView = holder.binding.filterView
        // A fresh drawable is built on each bind. Its fill and the text color both follow select,
        // with the corner radius taken from the dp_3 dimension.
        val drawable = GradientDrawable()
        val color = if (select) {
            textView.getColorCompat(R.color.color_tag_on)
        } else {
            textView.getColorCompat(R.color.color_tag_off)
        }
        drawable.setColor(color)
        val cornerValue = textView.getDimensionFloat(R.dimen.dp_3)
        drawable.cornerRadius = cornerValue
        textView.background = drawable
        val textColor = if (select) {
            textView.getColorCompat(R.color.color_filter_on)
        } else {
            textView.getColorCompat(R.color.color_filter_off)
        }
        textView.setTextColor(textColor)
        textView.text = data

        textView.setOnClickListener {
            this.onTypeChanged.invoke(this, data)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentType(currentType: String) {
        // Both the previously selected row and the new one change look, so a full redraw is used.
        this.currentType = currentType
        this.notifyDataSetChanged()
    }
}
