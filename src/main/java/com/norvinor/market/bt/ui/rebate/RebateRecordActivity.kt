/*
 * Lists the user's rebate application records with pull-to-refresh and paging, leaving requests to
 * the view model and refresh handling to the base class through refreshLayout.
 */
package com.norvinor.market.bt.ui.rebate

import android.os.Bundle
import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.databinding.ActivityRebateRecordBinding
import ui.titlebar.TitleBarHelper

class RebateRecordActivity : BTBaseActivity<ActivityRebateRecordBinding, RebateRecordViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_rebate_record

    override fun initData() {
        val titleBar = TitleBarHelper(this)
        titleBar.updateTitle("返利申请记录", true)
        titleBar.build()
    }

    override fun initVariableId(): Int = 17

    override fun initViewObservable() = initRefreshViewObservable(binding.refreshLayout)

    override fun layoutOfDifferentStates(): Boolean = true

    /**
     * Runs on every return to the foreground, so each return shows loading and reloads page one.
     */
    override fun onResume() {
        super.onResume()
        showLoading()
        viewModel?.loadFirstPage()
    }

    override fun reload() {
        val vm = viewModel ?: return
        showLoading()
        // isRefreshing picks which request to repeat: the first page or the next one.
        if (vm.isRefreshing) {
            vm.loadFirstPage()
        } else {
            vm.loadNextPage()
        }
    }
}
