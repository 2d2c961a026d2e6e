/*
 * Shows one expand/collapse button for a parent tag's grid. Its label and arrow follow
 * getExpandStatus at bind time, and a click passes parentTagId and the item's offset position to
 * onClick. Binding happens in onBindViewHolderWithOffset because that is where the offset is
 * available, which leaves onBindViewHolder empty.
 */
package com.norvinor.market.handheld.ui.category

import android.graphics.drawable.GradientDrawable
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldItemCategoryTagButtonBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter
import com.alibaba.android.vlayout.layout.GridLayoutHelper

class CategoryTagButtonAdapter(
    private val parentTagId: String,
    private val mSpanCount: Int,
    private val getExpandStatus: (String) -> Boolean,
    private val onClick: (String, Int) -> Unit,
) : BaseBindingDelegateAdapter<HandheldItemCategoryTagButtonBinding>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<HandheldItemCategoryTagButtonBinding>,
        position: Int
    ) {
    }

    /**
     * offsetTotal is the item's position across the whole DelegateAdapter, not within this
     * adapter.
     */
    override fun onBindViewHolderWithOffset(
        holder: BaseBindingViewHolder<HandheldItemCategoryTagButtonBinding>,
        position: Int,
        offsetTotal: Int
    ) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal)
        val binding = holder.binding
        val isExpand = getExpandStatus(parentTagId)
        binding.buttonView.text = if (isExpand) {
            "收缩"
        } else {
            "更多"
        }
        // The arrow is rotated 90 degrees when expanded and 180 degrees when collapsed.
        binding.arrowView.rotation = if (isExpand) 90f else 180f
        binding.root.setOnClickListener {
            onClick(parentTagId, offsetTotal)
        }
    }

    override fun onCreateLayoutHelper(): GridLayoutHelper {
        return GridLayoutHelper(mSpanCount, itemCount, getDimensionSize(R.dimen.dp_10_handheld))
            .apply {
                setAutoExpand(false)
                // The button spans two columns; with mSpanCount 4, for example, it takes half the
                // row.
                setSpanSizeLookup(ButtonSpanSizeLookup())
                val margin = getDimensionSize(R.dimen.dp_20_handheld)
                // Unlike CategoryTagAdapter, the bottom margin always equals the side margin.
                setMargin(margin, 0, margin, margin)
                setLayoutViewBindListener { view, _ ->
                    view.background = GradientDrawable().apply {
                        setColor(getColorCompat(R.color.color_surface_unfocused_handheld))
                        val radiusPx = getDimensionFloat(R.dimen.dp_5_handheld)
                        // The top corners are square and the bottom corners use the dp_5_handheld
                        // radius.
                        cornerRadii = floatArrayOf(
                            0f,
                            0f,
                            0f,
                            0f,
                            radiusPx,
                            radiusPx,
                            radiusPx,
                            radiusPx
                        )
                    }
                }
            }
    }

    /**
     * Returns 2 for every position.
     */
    class ButtonSpanSizeLookup : GridLayoutHelper.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return 2
        }

    }

    companion object

}
