/*
 * Shows a list of filter menus in a recycler view whose rows come from several sub-adapters held
 * by one DelegateAdapter. The fragment gives its view model the activity-wide ListViewModel, loads
 * the data, and installs whatever sub-adapters the view model publishes. Two other signals trigger
 * redraws: a counter redraws everything, and a size tag redraws only the minimum-size menu. Moving
 * focus up from the list calls the callback given to newInstance.
 */
package com.norvinor.market.handheld.ui.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.HandheldAbcLayoutListStatusPagerBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.HandheldRecyclerView
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.createDelegateAdapter
import app.common.MenuCatalog
import com.alibaba.android.vlayout.DelegateAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class ListFilterTabDefaultFragment :
    BaseHandheldFragment<FilterDefaultViewModel, HandheldAbcLayoutListStatusPagerBinding>(),
    Refreshable {

    companion object {
        fun newInstance(focusTab: (() -> Unit)?): ListFilterTabDefaultFragment {
            val fragment = ListFilterTabDefaultFragment()
            fragment.focusTabCallback = focusTab
            return fragment
        }
    }

    private var focusTabCallback: (() -> Unit)? = null
    private var adapter: DelegateAdapter? = null

    /**
     * Scoped to the activity, so every fragment in the same activity gets one shared instance.
     */
    private val mShareEmulatorListViewModel by lazy {
        ViewModelProvider(requireActivity())[ListViewModel::class.java]
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout = binding.swipeRefreshLayout

    override fun getFallbackFocusView(): HandheldRecyclerView = binding.recyclerView

    /**
     * Returns null because the rows are fed through the DelegateAdapter built in initViews.
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun refresh() {
        viewModel?.resetFilters()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        viewModel?.listViewModel = mShareEmulatorListViewModel

        binding.swipeRefreshLayout.apply {
            setOnPageErrorClickListener {
                viewModel?.loadData()
            }
            // The lambda returns true whatever the direction, and only FOCUS_UP sends focus back
            // to the tab row.
            focusInterceptHelper?.setFocusInterceptor { _, direction ->
                if (direction == View.FOCUS_UP) {
                    focusTabCallback?.invoke()
                }
                true
            }
        }
        adapter = binding.recyclerView.createDelegateAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initDataObserver() {
        viewModel?.adapters?.observe(this) { items ->
            if (items.isNullOrEmpty()) {
                // A null or empty emission is skipped, so the sub-adapters already installed stay
                // on screen.
                return@observe
            }
            adapter?.setAdapters(items)
        }
        // Each counter emission redraws every sub-adapter at once.
        viewModel?.refreshCounter?.observe(this) {
            adapter?.notifyDataSetChanged()
        }
        viewModel?.sizeTagLiveData?.observe(this) {
            //如果是分辨率数据已改变
            adapter?.let { loadAdapter ->
                val count = loadAdapter.adaptersCount
                for (index in 0 until count) {
                    // Only ListFilterMenuAdapter instances are checked. The loop stops at the
                    // first one whose title matches the "minSize" group, and nothing is redrawn if
                    // none matches.
                    val subAdapter = loadAdapter.findAdapterByIndex(index) as? ListFilterMenuAdapter ?: continue
                    if (subAdapter.getTitle() !=
                        MenuCatalog.getGroupTitle("minSize")
                    ) {
                        continue
                    }
                    subAdapter.notifyItemRangeChanged(0, subAdapter.itemCount)
                    break
                }
            }
        }
    }

    override fun initEventObserver() {
    }

    override fun initWidgetClick() {

    }

    override fun initData() {
        viewModel?.loadData()
    }
}
