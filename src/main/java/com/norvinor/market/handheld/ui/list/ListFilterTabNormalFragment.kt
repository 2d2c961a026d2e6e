/*
 * Shows a filtered list whose sections come from FilterNormalViewModel, and that view model is
 * given the activity-scoped ListViewModel before any data loads. initViews links the two view
 * models and builds a DelegateAdapter on the recycler view. initDataObserver then swaps in each
 * new adapter list and rebinds whenever the refresh counter emits. Focus that leaves the list
 * upward is passed to the callback given to create. refresh() re-runs the view model's class-type
 * selection.
 */
package com.norvinor.market.handheld.ui.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.HandheldAbcLayoutListStatusPagerBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.createDelegateAdapter
import com.alibaba.android.vlayout.DelegateAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class ListFilterTabNormalFragment :
    BaseHandheldFragment<FilterNormalViewModel, HandheldAbcLayoutListStatusPagerBinding>(),
    Refreshable {

    /**
     * Scoped to the activity, so every fragment in that activity asking for ListViewModel gets the
     * same instance. Lazy, because requireActivity() only works once the fragment is attached.
     */
    private val mShareEmulatorListViewModel by lazy {
        ViewModelProvider(requireActivity())[ListViewModel::class.java]
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout = binding.root

    override fun initViews(savedInstanceState: Bundle?) {
        viewModel?.listViewModel = mShareEmulatorListViewModel
        binding.swipeRefreshLayout.apply {
            // Tapping the error page retries the same load that initData starts.
            setOnPageErrorClickListener { viewModel?.loadData() }
            // 焦点向上移出列表时交给标签栏
            focusInterceptHelper?.setFocusInterceptor { _, direction ->
                if (direction == View.FOCUS_UP) {
                    focusTabCallback?.invoke()
                }
                // The interceptor returns true for every direction, not only FOCUS_UP.
                true
            }
        }
        // The observers reach this adapter through ?., so any emission that arrives while it is
        // still null is dropped.
        delegateAdapter = binding.recyclerView.createDelegateAdapter()
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun getFallbackFocusView(): View = binding.recyclerView

    companion object FACTORY {
        fun create(focusTab: (() -> Unit)?): ListFilterTabNormalFragment {
            val fragment = ListFilterTabNormalFragment()
            // The callback is kept in a plain field, not in the fragment arguments.
            fragment.focusTabCallback = focusTab
            return fragment
        }
    }

    private var focusTabCallback: (() -> Unit)? = null

    override fun refresh() {
        viewModel?.selectClassType()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initDataObserver() {
        viewModel?.adapterList?.observe(this) {
            // A null or empty list is ignored, so the adapters already shown stay in place.
            if (it.isNullOrEmpty()) {
                return@observe
            }
            delegateAdapter?.setAdapters(it)
        }
        // The emitted value is not used; each emission only forces a full rebind.
        viewModel?.refreshCounter?.observe(this) {
            delegateAdapter?.notifyDataSetChanged()
        }
    }

    override fun initEventObserver() {
    }

    override fun initWidgetClick() {
    }

    override fun initData() {
        viewModel?.loadData()
    }

    private var delegateAdapter: DelegateAdapter? = null
}
