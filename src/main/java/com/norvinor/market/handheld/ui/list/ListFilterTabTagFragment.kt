/*
 * Shows a tag-filtered list from FilterTagViewModel, and that view model gets the activity-scoped
 * ListViewModel through a setter. Adapter lists and refresh triggers go into a DelegateAdapter as
 * in the normal tab. An expand event also rebinds the tag adapters, and on collapse it moves
 * selection and focus back to the given position. Upward focus exits go to the callback passed to
 * create, and refresh() re-applies the tag filter.
 */
package com.norvinor.market.handheld.ui.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.HandheldAbcLayoutListStatusPagerBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.ui.category.CategoryTagAdapter
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.HandheldRecyclerView
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.createDelegateAdapter
import com.alibaba.android.vlayout.DelegateAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class ListFilterTabTagFragment :
    BaseHandheldFragment<FilterTagViewModel, HandheldAbcLayoutListStatusPagerBinding>(),
    Refreshable {

    override fun getPagerLayout(): SwipeRefreshPagerLayout = binding.root

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // This must run before initData calls loadData, so the view model already holds the shared
        // ListViewModel when loading starts.
        viewModel?.setListViewModel(mShareEmulatorListViewModel)
        binding.swipeRefreshLayout.apply {
            setOnPageErrorClickListener { viewModel?.loadData() }
            // 焦点向上移出列表时交给标签栏
            focusInterceptHelper?.setFocusInterceptor { _, direction ->
                if (direction == View.FOCUS_UP) {
                    focusTabCallback?.invoke()
                }
                true
            }
        }
        delegateAdapter = binding.recyclerView.createDelegateAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initDataObserver() {
        // A null or empty list is skipped, so the previous adapters stay bound.
        viewModel?.adapters?.observe(this) {
            if (it.isNullOrEmpty()) {
                return@observe
            }
            delegateAdapter?.setAdapters(it)
        }
        viewModel?.refreshTrigger?.observe(this) {
            delegateAdapter?.notifyDataSetChanged()
        }
        // For example, (5, false) rebinds every CategoryTagAdapter, then selects position 5 and
        // refreshes focus. (5, true) stops after the rebind.
        viewModel?.expandEvent?.observe(this) { (pos, isExpand) ->
            delegateAdapter?.run {
                (0 until adaptersCount).forEach { i ->
                    (findAdapterByIndex(i) as? CategoryTagAdapter)?.notifyDataSetChanged()
                }
            }
            // An expand leaves selection and focus where they are. Only a collapse moves them to
            // pos.
            if (isExpand) return@observe
            binding.recyclerView.run {
                setSelectedPosition(pos)
                refreshFocus()
            }
        }
    }

    override fun initEventObserver() {
    }

    override fun initWidgetClick() {
    }

    override fun getFallbackFocusView(): HandheldRecyclerView = binding.recyclerView

    override fun initData() {
        viewModel?.loadData()
    }

    companion object FACTORY {
        fun create(focusTab: (() -> Unit)?): ListFilterTabTagFragment {
            val fragment = ListFilterTabTagFragment()
            fragment.focusTabCallback = focusTab
            return fragment
        }
    }

    private var focusTabCallback: (() -> Unit)? = null
    private var delegateAdapter: DelegateAdapter? = null
    /**
     * Activity scope means this is the same ListViewModel instance the other tab fragments in the
     * activity receive.
     */
    private val mShareEmulatorListViewModel by lazy {
        ViewModelProvider(requireActivity())[ListViewModel::class.java]
    }

    override fun refresh() {
        // Refreshable callers re-run the tag filter here instead of reloading through loadData.
        viewModel?.applyTagFilter()
    }
}
