package com.norvinor.core.base

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding

/**
 * Adapter whose view holders wrap a [ViewBinding] of type VB.
 *
 * @param <T> item type
 * @param <VB> binding type of an item view
 */
public abstract class BaseBindingAdapter<T, VB : ViewBinding>(data: List<T>? = null) : BaseBindingViewHolderAdapter<T, VB, BaseBindingViewHolderAdapter.BaseBindingViewHolder<VB>>(data) {

    /**
     * Called once a view holder has been created for the given binding.
     *
     * @param binding the binding of the new view holder
     */
    public open fun onCreatedViewHolder(binding: VB) {
        // no-op by default
    }

    public override fun onViewHolderCreated(bindingViewHolder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<VB>) {
        super.onViewHolderCreated(bindingViewHolder)
        // Runs once per view holder, not once per item, so it suits one-time listener setup.
        onCreatedViewHolder(bindingViewHolder.binding)
    }

    protected override fun createBindingViewHolder(binding: VB): BaseBindingViewHolderAdapter.BaseBindingViewHolder<VB> {
        return BaseBindingViewHolderAdapter.BaseBindingViewHolder<VB>(binding)
    }

    /**
     * Stops the cross-fade on notifyItemChanged. Only a SimpleItemAnimator is affected, and a null
     * or other animator is left as is.
     */
    public fun disableChangeAnimations() {
        try {
            val animator: RecyclerView.ItemAnimator? = getRecyclerView().getItemAnimator()
            val simpleAnimator = if (animator is SimpleItemAnimator) animator else null
            simpleAnimator?.setSupportsChangeAnimations(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public fun enableChangeAnimations() {
        try {
            val animator: RecyclerView.ItemAnimator? = getRecyclerView().getItemAnimator()
            val simpleAnimator = if (animator is SimpleItemAnimator) animator else null
            simpleAnimator?.setSupportsChangeAnimations(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
