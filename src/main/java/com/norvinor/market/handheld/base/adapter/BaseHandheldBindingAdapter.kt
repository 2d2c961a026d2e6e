/*
 * Adds focus handling to load-more completion: if the focused row has view type 546, that row is
 * removed and, on a TvRecyclerView, focus is requested again for the focused child in a posted
 * message.
 */
package com.norvinor.market.handheld.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView

abstract class BaseHandheldBindingAdapter<T, VB : ViewBinding>(data: List<T>? = null) :
    BaseBindingAdapter<T, VB>(data) {

    companion object {
        private fun refocusChild(rv: RecyclerView) {
            // The cast throws for any other RecyclerView, so it is only posted after an
            // is-TvRecyclerView check.
            val child = (rv as TvRecyclerView).focusedChild ?: return
            rv.requestChildFocus(child, child)
        }
    }

    override fun loadMoreComplete() {
        super.loadMoreComplete()
        // When the load-more item holds focus, remove it and restore focus afterwards
        recyclerView?.let { rv ->
            val focusedChild = rv.focusedChild ?: return
            try {
                val vh = rv.getChildViewHolder(focusedChild)
                if (vh.itemViewType != 546) return
                notifyItemRemoved(loadMoreViewPosition)
                // Refocus once the removal has been posted
                if (rv is TvRecyclerView) {
                    rv.post { refocusChild(rv) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
