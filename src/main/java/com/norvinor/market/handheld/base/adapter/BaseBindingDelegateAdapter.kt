package com.norvinor.market.handheld.base.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.binding.inflateBinding
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import kotlin.math.abs

/**
 * [DelegateAdapter.Adapter] that renders items with a [ViewBinding] layout.
 *
 * While attached to a [TvRecyclerView] that asks for it, the item view type is derived from the
 * concrete class name; otherwise DelegateAdapter's own numbering is used.
 */
abstract class BaseBindingDelegateAdapter<VB : ViewBinding> :
    DelegateAdapter.Adapter<BaseBindingViewHolderAdapter.BaseBindingViewHolder<VB>>() {

    /**
     * Set only on attach and cleared on detach. A second attach overwrites the earlier host.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * View type derived from the hash of the concrete class name.
     */
    protected fun getViewType(): Int = abs((javaClass.canonicalName ?: javaClass.simpleName).hashCode())

    /**
     * The RecyclerView this adapter is attached to, or null while detached.
     */
    protected fun getRecyclerView(): RecyclerView? = recyclerView

    /** The attached [TvRecyclerView], or null if not attached or the host is not a [TvRecyclerView]. */
    protected fun attachedTvRecyclerView(): TvRecyclerView? = recyclerView as? TvRecyclerView

    /**
     * When the host asks for class view types, every position returns the same type. All instances
     * of the same adapter class then share one type, whatever their place in the DelegateAdapter.
     */
    override fun getItemViewType(position: Int): Int {
        val tvRecyclerView = recyclerView as? TvRecyclerView
        if (tvRecyclerView?.isGenerateItemType == true) {
            return getViewType()
        }
        // While detached, or with a host other than TvRecyclerView, DelegateAdapter's own
        // per-adapter numbering applies.
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolderAdapter.BaseBindingViewHolder<VB> {
        val binding: VB = inflateBinding(this, parent)
        return BaseBindingViewHolderAdapter.BaseBindingViewHolder(binding).also {
            // Runs before the holder is returned, so subclass setup is in place before any bind.
            onViewHolderCreated(it)
        }
    }

    /** Hook for subclasses to configure the freshly created [holder] (e.g. set listeners). */
    open fun onViewHolderCreated(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<VB>
    ) {
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Stored after super so the base attach handling has run first.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

}
