/*
 * Shows one page of the user's vouchers, filtered by the "type" argument, using a pull-to-refresh
 * list. The view model is created here, takes the type from the arguments and loads page one at
 * once. The retry button repeats the kind of load the view model's flag says was running.
 */
package com.norvinor.market.bt.ui.voucher

import androidx.lifecycle.ViewModelProvider
import com.norvinor.market.bt.entity.EmptyViewEntity
import com.norvinor.market.bt.mvvm.view.fragment.BaseFragment
import com.norvinor.market.databinding.FragmentMyCashCouponBinding

class MyVoucherFragment : BaseFragment<FragmentMyCashCouponBinding, MyVoucherListViewModel>() {
    override fun getLayoutId(): Int {
        return com.norvinor.gamebox.R.layout.fragment_my_cash_coupon
    }

    override fun initVariableId(): Int {
        return 17
    }

    override fun initView() {
        val refreshLayout = binding.refreshLayout
        bindRefreshLayout(refreshLayout)
    }

    override fun initData() {}
    override fun createViewModel(): MyVoucherListViewModel? {
        // Loading starts only when arguments are present. A missing "type" key gives an empty type
        // string.
        val vm = ViewModelProvider(this).get(MyVoucherListViewModel::class.java)
        arguments?.let {
            vm.type = it.getString("type", "")
            vm.reloadFirstPage()
        }
        return vm
    }

    override fun onRetryClick() {
        viewModel?.let {
            showLoading()
            // If a refresh was running, the retry reloads page one. Otherwise it asks again for
            // the next page.
            if (it.isRefreshing) {
                it.reloadFirstPage()
            } else {
                it.loadNextPage()
            }
        }
    }

    override fun createEmptyViewEntity(): EmptyViewEntity {
        return EmptyViewEntity("暂无代金券")
    }
}
