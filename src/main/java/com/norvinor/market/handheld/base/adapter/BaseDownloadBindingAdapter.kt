package com.norvinor.market.handheld.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView
import com.norvinor.market.work.helper.DownloadAppStatus
import com.norvinor.market.work.helper.DownloadStatusHelper4List
import com.norvinor.market.work.helper.DownloadViewUpdater

/**
 * [BaseBindingViewHolderAdapter] whose items show a download status that is kept up to date by a
 * [DownloadStatusHelper4List].
 *
 * `DV` is the [View] that shows the download status of an item.
 *
 * @param downloadStatusStyleInf style that renders the download status on a `DV` view.
 * @param data initial data list.
 */
abstract class BaseDownloadBindingAdapter<T : DownloadAppStatus<T>, VB : ViewBinding, DV : View>(
    private val downloadStatusStyleInf: DownloadViewUpdater<T, DV>,
    data: List<T>?
) : BaseBindingViewHolderAdapter<T, VB, BaseDownloadBindingAdapter.BaseDownloadBindingViewHolder<VB>>(data) {

    /**
     * Download status helper of this adapter. Created on the first [onCreateViewHolder] via
     * [initDownloadStatusHelper].
     */
    protected lateinit var downloadStatusHelper: DownloadStatusHelper4List<T, VB, DV>

    /**
     * Creates the download status helper and registers it as a data observer of this adapter.
     */
    protected open fun initDownloadStatusHelper(): DownloadStatusHelper4List<T, VB, DV> {
        val helper = DownloadStatusHelper4List<T, VB, DV>(
            mContext,
            downloadStatusStyleInf
        ) { vh -> getDownloadView(vh) }
        // Registered so the helper receives this adapter's data change notifications.
        registerAdapterDataObserver(helper)
        return helper
    }

    /**
     * Binds a data item to the view holder.
     * Stores the item's download code on the holder, binds the download status through
     * [downloadStatusHelper] and then calls [bindItem].
     *
     * @param viewHolder The view holder for the item.
     * @param item The data item.
     */
    override fun convert(viewHolder: BaseDownloadBindingViewHolder<VB>, item: T?) {
        if (item == null) return
        // Set before the helper binds so the holder carries the current item's code. A null item
        // skips all binding and leaves the previous code.
        viewHolder.downloadUniqueCode = item.downloadUniqueCode
        // The helper exists by now because onCreateViewHolder creates it before any holder can be
        // bound.
        downloadStatusHelper.bind(item, viewHolder)
        bindItem(viewHolder, item)
    }

    /**
     * Binds the adapter-specific item data to the ViewBinding.
     * Called from within [convert] after the download status has been bound.
     *
     * @param viewHolder The view holder for the item.
     * @param item The data item.
     */
    abstract fun bindItem(viewHolder: BaseDownloadBindingViewHolder<VB>, item: T)

    /**
     * Returns the view of this item's binding that shows the download status.
     */
    abstract fun getDownloadView(binding: VB): DV

    override fun createBindingViewHolder(binding: VB): BaseDownloadBindingViewHolder<VB> {
        return BaseDownloadBindingViewHolder(binding)
    }

    /**
     * Releases the download status helper when the adapter is detached.
     */
    override fun onDetachedFromRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (::downloadStatusHelper.isInitialized) {
            downloadStatusHelper.destroy()
        }
    }

    /**
     * Creates the view holder and initializes the download status helper if needed.
     *
     * @param parent The ViewGroup into which the new View will be added.
     * @param viewType The view type of the new View.
     * @return A new view holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseDownloadBindingViewHolder<VB> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Only the first holder creation builds the helper, so it is registered as a data observer
        // once.
        if (!::downloadStatusHelper.isInitialized) {
            downloadStatusHelper = initDownloadStatusHelper()
        }
        return holder
    }

    /**
     * Called when a view holder is recycled. Unbinds it from the download status helper.
     *
     * @param holder The recycled view holder.
     */
    override fun onViewRecycled(holder: BaseDownloadBindingViewHolder<VB>) {
        super.onViewRecycled(holder)
        // Unbound after super so the recycled holder stops receiving status updates.
        downloadStatusHelper.unbind(holder)
    }

    companion object {
        /**
         * Requests focus again for the currently focused child.
         */
        private fun refocusChild(rv: RecyclerView) {
            // Only posted for TvRecyclerView hosts, so the cast holds. Nothing happens if no child
            // has focus by then.
            val child = (rv as TvRecyclerView).focusedChild ?: return
            // Passing the child as both arguments re-requests focus on that same child.
            rv.requestChildFocus(child, child)
        }
    }

    override fun loadMoreComplete() {
        super.loadMoreComplete()
        // When the load-more item holds focus, remove it and restore focus afterwards
        recyclerView?.let { rv ->
            val focusedChild = rv.focusedChild ?: return
            // Exceptions from the holder lookup or the notify call are printed and swallowed, so
            // they never leave loadMoreComplete.
            try {
                val vh = rv.getChildViewHolder(focusedChild)
                // Only a focused child of view type 546 leads to removal. Any other focused child
                // leaves the list unchanged.
                if (vh.itemViewType != 546) return
                notifyItemRemoved(loadMoreViewPosition)
                // Refocus once the removal has been posted
                if (rv is TvRecyclerView) {
                    // Posted so refocusing runs after the removal has been dispatched.
                    rv.post { refocusChild(rv) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Base ViewHolder for download-bound items.
     * Exposes [downloadUniqueCode] to track and update the item's download state.
     */
    open class BaseDownloadBindingViewHolder<VB : ViewBinding>(view: View) :
        BaseBindingViewHolderAdapter.BaseBindingViewHolder<VB>(view) {

        constructor(binding: VB) : this(binding.root) {
            // The primary constructor only receives the root, so the binding is assigned
            // afterwards.
            setBinding(binding)
        }

        /** Download code of the bound item. */
        var downloadUniqueCode: String? = null
    }
}
