/*
 * Binds shareable cheat entries: a null entry collapses its row, and an entry with a non-empty
 * childList shows its children in a nested list driven by CheatCodesShareChildAdapter instead of
 * its own code text.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvinor.ToShareCheatBean
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.databinding.ItemCheatCodesShareBinding

class CheatCodesShareAdapter : BaseBindingAdapter<ToShareCheatBean, ItemCheatCodesShareBinding>() {
    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemCheatCodesShareBinding>,
        cheat: ToShareCheatBean?
    ) {
        if (cheat == null) {
            holder.itemView.setVisibility(View.GONE)
            return
        }
        // Visibility is restored because a recycled row may have been collapsed for a null entry.
        holder.itemView.setVisibility(View.VISIBLE)
        val binding = holder.binding
        binding.titleView.text = cheat.title
        binding.codesView.text = cheat.code
        if (cheat.childList != null) {
            if (cheat.childList!!.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.codesView.visibility = View.VISIBLE

            } else {
                //子记录
                binding.codesView.setVisibility(View.GONE)
                // A new child adapter and layout manager replace whatever the recycled row held on
                // every bind, and nested scrolling is turned off so the inner list does not scroll
                // by itself inside the outer one.
                val adapter = CheatCodesShareChildAdapter()
                binding.recyclerView.setVisibility(View.VISIBLE)
                binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
                adapter.bindToRecyclerView(binding.recyclerView)
                binding.recyclerView.isNestedScrollingEnabled = false
                adapter.setNewData(cheat.childList)
            }
        }
        else {
            binding.recyclerView.setVisibility(View.GONE)
            binding.codesView.visibility = View.VISIBLE
        }

    }
}
