/*
 * Shows the home account-trade list with a title bar and a category filter popup. It also forwards
 * the list's scroll events to an optional outside listener. The chosen category is kept in type
 * and copied into the view model when it changes. The refresh layout's autoRefresh then reloads
 * the list. Retries use the view model's copy, and the first load uses the fragment's copy.
 */
package com.norvinor.market.bt.ui.fragment

import androidx.recyclerview.widget.RecyclerView

import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.EmptyViewEntity
import com.norvinor.market.bt.mvvm.view.fragment.BaseLazyFragment
import com.norvinor.market.bt.ui.viewmodel.TradeViewModel
import com.norvinor.market.databinding.FragmentTradeBinding

import popup.RecordEventEntity

import ui.titlebar.TitleBarHelper

class HomeTradeFragment : BaseLazyFragment<FragmentTradeBinding, TradeViewModel>() {
    /**
     * Selected trade category. It starts at 1 and changes only when the popup closes with a
     * different choice.
     */
    var type: Int = 1
        private set
    /**
     * Receives every scroll callback of the trade list. While it is null, the events are dropped.
     */
    var scrollListener: RecyclerView.OnScrollListener? = null
        private set

    override fun onRetryClick() {
        viewModel?.let {
            showLoading()
            // Retries a failed refresh from the first page and a failed paging request with the
            // next page, both for the view model's current type.
            if (it.isRefreshing) {
                it.refreshTrades(it.type)
            } else {
                it.loadNextPage(it.type)
            }
        }
    }

    override fun shouldSkipLazyLoad(): Boolean {
        return false
    }

    override fun lazyLoad() {
        showLoading()
        // Uses the fragment's type, which the popup keeps equal to the view model's type.
        viewModel?.refreshTrades(type)
    }

    override fun initData() {
        val titleBar = TitleBarHelper(this)
        titleBar.updateTitle("账号交易", false)
        titleBar.setLeftClickListener { if (activity != null) requireActivity().finish() }
        titleBar.show()
        context?.let {
            viewModel?.tradeAdapter?.setEmptyView(
                R.layout.view_empty, EmptyViewEntity("暂无相关交易"), it
            )
        }
        // The popup is built once and reused. setCurrentType before each show marks the category
        // that is active now.
        val pop = RecordEventEntity(activity, type)
        binding.llType.setOnClickListener {
            pop.setCurrentType(type)
            pop.setOnDismissListener {
                // Closing the popup without changing the category does nothing, so no reload
                // happens.
                if (type == pop.type) {
                    return@setOnDismissListener
                }
                binding.tvType.text = pop.getTypeName()
                type = pop.type
                // Marks the coming load as a refresh and updates the view model's type before
                // autoRefresh starts, so the new category loads from its first page.
                viewModel?.isRefreshing = true
                viewModel?.type = type
                binding.refreshLayout.autoRefresh()
            }
            pop.show(binding.llType, false)
        }
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollListener?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollListener?.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_trade
    }

    override fun initVariableId(): Int {
        return 17
    }

    override fun initView() {
        bindRefreshLayout(binding.refreshLayout)
        // Each non-null event from the view model starts the refresh layout's refresh, which
        // reloads the list.
        viewModel?.refreshEvent3?.observe(this) {
            it?.let {
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    companion object {
        /**
         * 创建Fragment
         */
        fun createFragment(): HomeTradeFragment {
            return HomeTradeFragment()
        }
    }
}
