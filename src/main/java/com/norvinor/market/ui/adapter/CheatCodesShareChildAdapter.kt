/*
 * Binds one child cheat row to its title and code; a null entry collapses the row, and any other
 * entry makes it visible again so a recycled row does not stay hidden.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import com.norvinor.ToShareCheatBean
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.databinding.ItemCheatCodesShareChildBinding

class CheatCodesShareChildAdapter :
    BaseBindingAdapter<ToShareCheatBean, ItemCheatCodesShareChildBinding>() {
    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemCheatCodesShareChildBinding>,
        cheat: ToShareCheatBean?
    ) {
        if (cheat == null) {
            holder.itemView.visibility = View.GONE
            return
        }
        holder.itemView.visibility = View.VISIBLE
        val binding = holder.binding
        binding.titleView.text = cheat.title
        binding.codesView.text = cheat.code
    }
}
