package com.norvinor.market.ui.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Adapter of data-bound rows with the load-more footer; subclasses bind each item in convertItem
 * and the pending bindings run at once, so the row is laid out with its data.
 */
abstract class BaseFooterAdapter<DB : ViewDataBinding, T, VH : BaseFooterViewHolder>(
    layoutResId: Int,
    data: List<T>?
) : BaseQuickAdapter<T, VH>(layoutResId, data) {

    abstract fun convertItem(holder: VH?, item: T)

    override fun convert(helper: VH, item: T) {
        convertItem(helper, item)
        helper.binding?.executePendingBindings()
    }
}
