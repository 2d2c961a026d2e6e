/*
 * Adds one loading-indicator row to a vlayout delegate list, laid out linearly with a view type
 * from getViewType(). The row carries no per-item data.
 */
package com.norvinor.market.handheld.ui.adapter

import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.databinding.HandheldAbcLoadingMoreLayoutBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper

/**
 * 当加载更多时显示的Loading布局适配器
 * 
 */
class LoadingMoreAdapter : BaseBindingDelegateAdapter<HandheldAbcLoadingMoreLayoutBinding>() {

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        // With only one row, a single shared view type is enough.
        return getViewType()
    }

    /**
     * Nothing is bound here, so the layout is shown as inflated.
     */
    override fun onBindViewHolder(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldAbcLoadingMoreLayoutBinding>,
        position: Int
    ) {

    }
}
