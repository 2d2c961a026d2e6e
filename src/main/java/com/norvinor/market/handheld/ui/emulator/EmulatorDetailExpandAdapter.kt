/*
 * Renders the single expand/collapse row for one emulator's version list. Its label is chosen from
 * getExpandStatus for emuPackageName on each bind, so it changes only when the row is rebound. A
 * click reports the package name and the row's section offset to onClick.
 */
package com.norvinor.market.handheld.ui.emulator

import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldItemEmulatorDetailExpandBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper

class EmulatorDetailExpandAdapter(
    private var emuPackageName: String,
    private val getExpandStatus: (String) -> Boolean,
    private val onClick: (String, Int) -> Unit,
) : BaseBindingDelegateAdapter<HandheldItemEmulatorDetailExpandBinding>() {


    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Binding is done in onBindViewHolderWithOffset, which receives the offset.
     */
    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<HandheldItemEmulatorDetailExpandBinding>,
        position: Int
    ) {
    }

    /**
     * offset is this row's position in the whole vlayout list; the click listener is replaced on
     * every bind, so it always carries the offset from the latest bind.
     */
    override fun onBindViewHolderWithOffset(
        holder: BaseBindingViewHolder<HandheldItemEmulatorDetailExpandBinding>,
        position: Int,
        offset: Int
    ) {
        super.onBindViewHolderWithOffset(holder, position, offset)
        holder.binding.apply {
            // Expanded shows the collapse label and collapsed shows the expand label.
            expandTv.setText(
                if (getExpandStatus.invoke(emuPackageName)) {
                    R.string.emu_collapse
                } else {
                    R.string.emu_expand
                }
            )

            expandTv.setOnClickListener {
                onExpandClick(offset)
            }
        }
    }

    private fun onExpandClick(index: Int) {
        onClick.invoke(emuPackageName, index)
    }
}
