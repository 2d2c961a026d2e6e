/*
 * Adds exactly one static row to a vlayout delegate list, laid out linearly. Its item view type
 * comes from the base class's getViewType().
 */
package com.norvinor.market.handheld.ui.adapter

import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.databinding.HandheldAbcLoadingEndLayoutBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper

/**
 * 数据全部加载完毕时显示的布局适配器
 * 
 */
class LoadingEndAdapter : BaseBindingDelegateAdapter<HandheldAbcLoadingEndLayoutBinding>() {

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * All positions share the value from getViewType(), which works because there is only one row.
     */
    override fun getItemViewType(position: Int): Int {
        return getViewType()
    }

    /**
     * Nothing is bound here, since the layout's content is fixed.
     */
    override fun onBindViewHolder(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldAbcLoadingEndLayoutBinding>,
        position: Int
    ) {

    }
}
