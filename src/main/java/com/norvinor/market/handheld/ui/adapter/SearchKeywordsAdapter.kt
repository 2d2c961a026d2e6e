/*
 * Shows each keyword string as the text of its item's root view. Null items are skipped.
 */
package com.norvinor.market.handheld.ui.adapter

import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.databinding.HandheldItemSearchKeywordsBinding
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter

class SearchKeywordsAdapter(
    data: MutableList<String>? = null
) : BaseHandheldBindingAdapter<String, HandheldItemSearchKeywordsBinding>(data) {
    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemSearchKeywordsBinding>,
        item: String?
    ) {
        if (item == null) {
            return
        }
        // The root view of this binding is the text view itself.
        holder.binding.root.text = item
    }
}
