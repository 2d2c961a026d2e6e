/*
 * Keeps the child adapters of a vlayout DelegateAdapter told when they are attached to or detached
 * from a RecyclerView. setAdapters records the old and new child lists. Once a RecyclerView is
 * known, children dropped from the list get onDetachedFromRecyclerView, and every child in the new
 * list gets onAttachedToRecyclerView, including ones that were already attached. Detaching the
 * parent detaches all current children and forgets the view.
 */
package com.norvinor.market.handheld.ui.widget.tvrecyclerview

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager

/**
 * 自定义的 DelegateAdapter
 * 在适配器切换时自动处理子适配器的 Attach / Detach
 */
class HandheldDelegateAdapter(layoutManager: VirtualLayoutManager?, hasConsistItemType: Boolean) :
    DelegateAdapter(layoutManager, hasConsistItemType) {

    private var previousAdapters: List<Adapter<*>>? = null
    private var currentAdapters: List<Adapter<*>>? = null
    private var attachedRecyclerView: RecyclerView? = null

    private fun updateAttachedAdapters() {
        // Before any attach, setAdapters still records both lists, so the first attach catches up
        // on them.
        val recyclerView = attachedRecyclerView ?: return
        val previous = previousAdapters
        val current = currentAdapters

        previous?.forEach { adapter ->
            if (current == null || !current.contains(adapter)) {
                adapter.onDetachedFromRecyclerView(recyclerView)
            }
        }
        current?.forEach { adapter ->
            adapter.onAttachedToRecyclerView(recyclerView)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedRecyclerView = recyclerView
        updateAttachedAdapters()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        currentAdapters?.forEach { adapter ->
            adapter.onDetachedFromRecyclerView(recyclerView)
        }
        attachedRecyclerView = null
    }

    override fun setAdapters(adapters: List<Adapter<*>>?) {
        super.setAdapters(adapters)
        previousAdapters = currentAdapters
        currentAdapters = adapters
        updateAttachedAdapters()
    }
}
