package com.norvinor.market.handheld.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norvinor.market.handheld.helper.BindingFocusAnimator
import com.norvinor.market.work.helper.DownloadAppStatus
import com.norvinor.market.work.helper.DownloadViewUpdater

/**
 * [BaseDownloadBindingAdapter] whose items are handled on focus by the internal
 * [listFocusHelper]. Focus changes are reported to [focusCallback], [onItemFocused] and
 * [onItemUnfocused].
 *
 * @param downloadStatusStyleInf download status style.
 * @param data initial data list.
 */
abstract class BaseDownloadSingleFocusAdapter<T : DownloadAppStatus<T>, VB : ViewBinding, DV : View>
constructor(
    downloadStatusStyleInf: DownloadViewUpdater<T, DV>,
    data: List<T>? = null
) : BaseDownloadBindingAdapter<T, VB, DV>(downloadStatusStyleInf, data) {

    /**
     * Callback invoked with the item view, whether it gained focus and the item position.
     */
    var focusCallback: ((View, Boolean, Int) -> Unit)? = null

    /**
     * Scale passed to [listFocusHelper]; defaults to `1.0f`.
     */
    protected open fun getFocusScale(): Float = 1.0f

    /**
     * Returns the view handled when [VB] is focused. Default = `binding.root`.
     */
    protected open fun focusViewOf(binding: VB): View = binding.root

    /**
     * Internal focus helper. Subclasses generally don't call it directly.
     */
    protected val listFocusHelper: BindingFocusAnimator<VB> by lazy {
        // Lazy, so the open getFocusScale and focusViewOf are first called after subclass
        // construction, and the scale is read only once. Positions drop the header count: adapter
        // position 3 with 1 header becomes 2.
        BindingFocusAnimator(
            getFocusScale(),
            { binding -> focusViewOf(binding) },
            { position -> position - headerLayoutCount },
        ) { v, vh, gainFocus, position ->
            focusCallback?.invoke(v, gainFocus, position)
            // focusCallback is always invoked before the open gain/lost hooks.
            if (gainFocus) {
                onItemFocused(vh.binding, position)
            } else {
                onItemUnfocused(vh.binding, position)
            }
        }
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseDownloadBindingViewHolder<VB> {
        val vh = super.onCreateDefViewHolder(parent, viewType)
        // Every holder made here is registered with the helper once, at creation.
        listFocusHelper.bindViewHolder(vh)
        return vh
    }

    /**
     * Releases the holder from [listFocusHelper] when its view is detached.
     */
    override fun onViewDetachedFromWindow(holder: BaseDownloadBindingViewHolder<VB>) {
        super.onViewDetachedFromWindow(holder)
        // Runs on every window detach, while registration happens once per holder in
        // onCreateDefViewHolder.
        listFocusHelper.recycleViewHolder(holder)
    }

    /**
     * Called when the item corresponding to the given [VB] gains focus
     */
    protected open fun onItemFocused(binding: VB, position: Int) = Unit

    /** Called when the item corresponding to the given [VB] loses focus. */
    protected open fun onItemUnfocused(binding: VB, position: Int) = Unit

}
