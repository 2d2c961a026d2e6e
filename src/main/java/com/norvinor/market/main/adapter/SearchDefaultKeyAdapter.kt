/*
 * Binds search keywords as tappable chips whose text is the entity title; a tap passes that title
 * to the listener set by setKeyClickListener.
 */
package com.norvinor.market.main.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.data.entity.SearchHotEntity
import com.norvinor.market.databinding.SearchItemDefaultKeyBinding

class SearchDefaultKeyAdapter : BaseBindingAdapter<SearchHotEntity, SearchItemDefaultKeyBinding>() {

    private var keyClickListener: ((String)-> Unit)? = null

    fun setKeyClickListener(block: (String) -> Unit) {
        keyClickListener = block
    }

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<SearchItemDefaultKeyBinding>,
        item: SearchHotEntity?
    ) {
        item?:return
        val binding = holder.binding
        binding.nameView.text = item.title
        binding.root.setOnClickListener {
            // A null title is passed on as an empty string, and with no listener set the tap is
            // ignored.
            keyClickListener?.invoke(item.title?:"")
        }
    }
}
