/*
 * Supplies a single footer row with reset and confirm buttons as one section of a vlayout delegate
 * list. The row is laid out linearly, with top and bottom margins taken from dimension resources.
 * Both click callbacks are optional and receive the tapped view.
 */
package com.norvinor.market.handheld.ui.category

import android.view.View
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldItemCategoryFooterBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper

class CategoryFooterAdapter(
    private val onResetListener: ((view: View) -> Unit)? = null,
    private val onConfirmListener: ((view: View) -> Unit)? = null
) : BaseBindingDelegateAdapter<HandheldItemCategoryFooterBinding>() {

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper().apply {
            marginTop = getDimensionSize(R.dimen.dp_30_handheld)
            marginBottom = getDimensionSize(R.dimen.dp_50_handheld)
        }
    }

    /**
     * Always exactly one footer row, independent of any data.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemCategoryFooterBinding>,
        position: Int
    ) {
        // Listeners are reassigned on every bind, so a recycled holder always forwards to this
        // adapter's callbacks.
        holder.binding.apply {
            resetView.setOnClickListener {
                onResetClick(it)
            }
            ensureView.setOnClickListener {
                onConfirmClick(it)
            }
        }
    }

    private fun onResetClick(view: View) {
        // A null callback makes the tap a no-op.
        onResetListener?.invoke(view)
    }

    private fun onConfirmClick(view: View) {
        onConfirmListener?.invoke(view)
    }
}
