/*
 * Binds view models into footer-adapter rows by setting one binding variable per item, and swaps
 * in GridLoadMoreView as the load-more footer. That view points the base load-more logic at its
 * own layout and state views. Each time the footer is bound, it tints the progress spinner with
 * the app's primary color.
 */
package com.norvinor.market.ui.adapter

import android.graphics.PorterDuff
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.norvinor.gamebox.R
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView
import app.activities.AppSettings

class GridByViewModelWithLoadingAdapter<DB : ViewDataBinding, VM : ViewModel>(
    layoutResId: Int,
    private val bindingResId: Int,
    data: List<VM>?
) : BaseFooterAdapter<DB, VM, BaseFooterViewHolder>(layoutResId, data) {

    init {
        setLoadMoreView(GridLoadMoreView())
    }

    override fun convertItem(holder: BaseFooterViewHolder?, item: VM) {
        holder?.binding?.setVariable(bindingResId, item)
    }

    class GridLoadMoreView : LoadMoreView() {
        override fun getLayoutId() = R.layout.layout_base_footer_adapter_load_more
        override fun getLoadingViewId() = R.id.load_more_loading_view
        override fun getLoadEndViewId() = R.id.load_more_load_end_view
        override fun getLoadFailViewId() = R.id.load_more_load_fail_view

        override fun convert(holder: BaseViewHolder?) {
            // The base convert runs first so it can switch the loading, end and fail views before
            // the spinner is tinted.
            super.convert(holder)
            val progressBar = holder?.getView<ContentLoadingProgressBar>(R.id.loading_progress)
            // MULTIPLY multiplies the drawable's pixels by the primary color, which tints the
            // spinner and keeps its transparency.
            progressBar?.indeterminateDrawable
                ?.setColorFilter(AppSettings.getPrimaryColor(), PorterDuff.Mode.MULTIPLY)
        }
    }
}
