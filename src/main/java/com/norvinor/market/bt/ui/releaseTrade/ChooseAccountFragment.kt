/*
 * Shows the user's games in a list, with each game row loading its own accounts, inside a fragment
 * whose view model is given the binding when it is created. The first load and every retry both
 * show the loading state and then ask the view model to fetch the games. The title bar's back
 * button finishes the hosting activity.
 */
package com.norvinor.market.bt.ui.releaseTrade

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norvinor.market.bt.entity.EmptyViewEntity
import com.norvinor.market.bt.mvvm.view.fragment.BaseFragment
import com.norvinor.market.databinding.FragmentChooseAccountBinding
import com.norvinor.gamebox.R
import ui.titlebar.TitleBarHelper

class ChooseAccountFragment :
    BaseFragment<FragmentChooseAccountBinding, ChooseAccountViewModel>() {

    private fun finishActivity(view: View) {
        activity?.finish()
    }

    override fun onRetryClick() {
        showLoading()
        viewModel?.loadAccounts()
    }

    override fun createViewModel(): ChooseAccountViewModel? {
        val viewModel = ViewModelProvider(this)[ChooseAccountViewModel::class.java]
        viewModel.setBinding(binding)
        return viewModel
    }

    override fun initData() {
        TitleBarHelper(this).apply {
            updateTitle("选择小号", true)
            setLeftClickListener{ finishActivity(it)}
        }
        context?.let {
            // The empty view is attached only when a context is available, and it shows when the
            // game list is empty.
            viewModel?.gameAdapter?.setEmptyView(R.layout.view_empty, EmptyViewEntity("暂无游戏"), it)
        }
        showLoading()
        viewModel?.loadAccounts()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_choose_account
    }

    override fun initVariableId(): Int {
        return 17
    }

}
