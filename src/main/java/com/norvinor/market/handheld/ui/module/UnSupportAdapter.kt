/*
 * Shows one fixed notice row inside a vlayout list, placed by a linear layout helper with equal
 * left and right margins. The delegate adapter asks for the helper and the item count, then binds
 * the single row by writing the text onto the binding's root view.
 */
package com.norvinor.market.handheld.ui.module

import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldModuleUnsupportBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper

import com.alibaba.android.vlayout.layout.LinearLayoutHelper

/**
 * The default margin is read from a dimension resource when the adapter is constructed, and that
 * one value is used for both the left and right sides.
 */
class UnSupportAdapter(
    private val horizontalMargin: Int = getDimensionOffset(R.dimen.handheld_margin_size),
) : BaseBindingDelegateAdapter<HandheldModuleUnsupportBinding>() {

    /**
     * Built once and reused, so every onCreateLayoutHelper call returns the same helper; the margins
     * are horizontal only.
     */
    private val layoutHelper by lazy {
        LinearLayoutHelper().apply {
            setMargin(horizontalMargin, 0, horizontalMargin, 0)
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, whatever the surrounding data holds.
        return 1
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldModuleUnsupportBinding>,
        position: Int
    ) {
        // The root view itself takes the text. The position is ignored because only position 0 can
        // exist.
        holder.binding.root.setText("当前版本不支持该版块展示")
    }

    companion object
}
