/*
 * Adds one retry row to a vlayout delegate list. Tapping it asks the hosting recycler view to load
 * the next page again.
 */
package com.norvinor.market.handheld.ui.adapter

import android.view.View
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.databinding.HandheldAbcLoadingErrorLayoutBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.HandheldRecyclerView
import com.alibaba.android.vlayout.LayoutHelper

/**
 * 当加载更多失败时显示的重试布局适配器
 * 
 */
class LoadingErrorAdapter : BaseBindingDelegateAdapter<HandheldAbcLoadingErrorLayoutBinding>() {

    override fun onCreateLayoutHelper(): LayoutHelper {
       return LinearLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType()
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldAbcLoadingErrorLayoutBinding>,
        position: Int
    ) {
        // Each rebind sets the same lazily created listener rather than building a new one.
        holder.binding.root.setOnClickListener(clickListener)
    }

    /**
     * 重新加载点击监听
     */
    private val clickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            (getRecyclerView() as? HandheldRecyclerView)?.loadNextPage()
        }
    }
}
