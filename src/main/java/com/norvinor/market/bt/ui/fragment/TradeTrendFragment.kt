/*
 * Shows the trade-trend list under a titled bar whose back action finishes the activity, with
 * pull-to-refresh bound in initView. initData shows the loading state and fetches the first page.
 * A retry calls refreshTrades while isRefreshing is set and loadNextPage otherwise.
 */
package com.norvinor.market.bt.ui.fragment

import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.fragment.BaseFragment
import com.norvinor.market.bt.ui.viewmodel.TradeTrendViewModel
import com.norvinor.market.databinding.FragmentTradeTrendBinding
import ui.titlebar.TitleBarHelper

/**
 * 成交动态
 */
class TradeTrendFragment: BaseFragment<FragmentTradeTrendBinding, TradeTrendViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_trade_trend

    override fun initVariableId(): Int = 17

    override fun onRetryClick() {
        viewModel?.run {
            showLoading()
            if (isRefreshing) {
                refreshTrades()
            } else {
                loadNextPage()
            }
        }
    }

    override fun initView() {
        val refreshLayout = binding.refreshLayout
        bindRefreshLayout(refreshLayout)
    }


    override fun initData() {
        val helper = TitleBarHelper(this)
        helper.updateTitle("成交动态", false)
        helper.setLeftClickListener {
            activity?.finish()
        }
        showLoading()
        viewModel?.refreshTrades()
    }

}
