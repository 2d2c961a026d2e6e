/*
 * Lists SearchDomain entries by title and reports the tapped domain to the listener given to
 * setDomainClickListener.
 */
package com.norvinor.market.main.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.databinding.SearchItemHintDomainBinding
import hint.SearchDomain

class SearchHintDomainAdapter : BaseBindingAdapter<SearchDomain, SearchItemHintDomainBinding>() {

    private var domainClickListener: ((SearchDomain) -> Unit)? = null

    fun setDomainClickListener(block: (SearchDomain) -> Unit) {
        domainClickListener = block
    }

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<SearchItemHintDomainBinding>,
        item: SearchDomain?
    ) {
        // Unlike the other adapters, a null item is still bound: the title is cleared to null, and
        // the click check below ignores taps on it.
        val binding = holder.binding
        binding.nameView.text = item?.title
        binding.root.setOnClickListener {
            if (item != null) {
                domainClickListener?.invoke(item)
            }
        }
    }
}
