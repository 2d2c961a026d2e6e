/*
 * Shows a paged, pull-to-refresh list of trades filtered by status. initData registers the status
 * popup callback, sets the empty-state text and loads the first page. Choosing a status stores it
 * in the view model's statusFilter and triggers a refresh, and so does every gameSelectedEvent.
 */
package com.norvinor.market.bt.ui.fragment

import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.EmptyViewEntity
import com.norvinor.market.bt.mvvm.view.fragment.BaseFragment
import com.norvinor.market.bt.ui.viewmodel.AiWuTradeListViewModel
import com.norvinor.market.databinding.FragmentAiwuTradeListBinding
import popup.StatusPopupWindow

class AiWuTradeListFragment : BaseFragment<FragmentAiwuTradeListBinding, AiWuTradeListViewModel>() {

    /**
     * Created on first access, which happens in initData when its listener is set.
     */
    private val statusPop: StatusPopupWindow by lazy { StatusPopupWindow(context) }


    /**
     * Retry loads the first page while the view model reports isRefreshing, otherwise the next
     * page.
     */
    override fun onRetryClick() {
        viewModel?.apply {
            showLoading()
            if (isRefreshing) {
                loadFirstPage()
            } else {
                loadNextPage()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_aiwu_trade_list

    override fun initVariableId(): Int = 17

    override fun initView() {
        bindRefreshLayout(binding.refreshLayout)
        viewModel?.gameSelectedEvent?.observe(this, ::finishRefresh)
    }

    override fun initData() {
        statusPop.setOnStatusSelectedListener(::onStatusSelected)
        context?.apply {
            setEmptyViewEntity(EmptyViewEntity("暂无相关交易"))
        }
        showLoading()
        viewModel?.loadFirstPage()
    }

    private fun onStatusSelected(status: Int) {
        // The filter is stored before refreshLayout.autoRefresh() runs, so the view model already holds the
        // new status.
        viewModel?.statusFilter?.set(status)
        binding.refreshLayout.autoRefresh()
    }

    /**
     * The Unit parameter only matches the observer signature; despite the name, each event starts
     * a new refresh rather than ending one.
     */
    private fun finishRefresh(obj: Unit) {
        binding.refreshLayout.autoRefresh()
    }

}
