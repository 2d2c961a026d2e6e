/*
 * Renders a single header row showing a group's type name and, when tagCount is given, the count
 * beside it. Every header uses a linear layout helper with a fixed divider height.
 */
package com.norvinor.market.handheld.ui.category

import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldItemCategoryGroupTitleBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

class CategoryGroupTitleAdapter(
    private val typeName: String,
    private val tagCount: Int? = null,
) : BaseBindingDelegateAdapter<HandheldItemCategoryGroupTitleBinding>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<HandheldItemCategoryGroupTitleBinding>,
        position: Int
    ) {
        val binding = holder.binding
        binding.typeNameView.text = typeName
        // Only null hides the count view; a count of 0 still shows "0".
        if (tagCount == null) {
            binding.typeCountView.setGone()
        } else {
            binding.typeCountView.setVisible()
            binding.typeCountView.text = tagCount.toString()
        }
    }

    /**
     * The divider height comes from the dp_10_handheld dimension.
     */
    override fun onCreateLayoutHelper(): LinearLayoutHelper {
        return LinearLayoutHelper().apply {
            setDividerHeight(getDimensionSize(R.dimen.dp_10_handheld))
        }
    }

}
