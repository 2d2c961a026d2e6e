package com.norvinor.market.handheld.base.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.gamebox.R

/**
 * [BaseBindingDelegateAdapter] that makes every created item view focusable and registers `this`
 * as its focus listener, delivering "item gained/lost focus" into [onFocusGained] and
 * [onFocusLost] with the item's [VB] binding.
 */
abstract class BaseBindingFocusDelegateAdapter<VB : ViewBinding> :
    BaseBindingDelegateAdapter<VB>(), View.OnFocusChangeListener {

    private fun focusBinding(binding: VB) = onFocusGained(binding)

    private fun unfocusBinding(binding: VB) = onFocusLost(binding)

    protected open fun onFocusGained(binding: VB) = Unit

    protected open fun onFocusLost(binding: VB) = Unit

    override fun onViewHolderCreated(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<VB>
    ) {
        super.onViewHolderCreated(holder)
        val root = holder.itemView
        root.isFocusable = true
        // Stores the holder on the root view so the one shared listener can tell which item
        // changed focus.
        root.setTag(R.id.handheld_focus_vh_tag, holder)
        // This adapter is the listener for every item. It replaces any focus listener set on the
        // root earlier.
        root.onFocusChangeListener = this
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Views without this tag are ignored. VB is erased at runtime, so the cast checks only the
        // holder class.
        val holder = v.getTag(R.id.handheld_focus_vh_tag)
                as? BaseBindingViewHolderAdapter.BaseBindingViewHolder<VB> ?: return

        if (hasFocus) {
            focusBinding(holder.binding)
        } else {
            unfocusBinding(holder.binding)
        }
    }


}
