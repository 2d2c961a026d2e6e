/*
 * Lists records of one money type with pull-to-refresh and load-more paging. initParam reads
 * moneyType from the extras. initData copies it into EldaRiaViewModel and asks for page one.
 * initViewObservable hands the refresh layout to the base class's refresh handling. Multi-state
 * layouts are switched on.
 */
package com.norvinor.market.bt.ui.moneyrecord

import android.os.Bundle

import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.databinding.ActivityEldaRiaRecordBinding

import ui.titlebar.TitleBarHelper

class EldaRiaRecordActivity : BTBaseActivity<ActivityEldaRiaRecordBinding, EldaRiaViewModel>() {

    /**
     * Stays 0 when the activity starts without extras or without a moneyType key.
     */
    private var moneyType = 0

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_love_coin_record

    override fun initParam() {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            moneyType = bundle.getInt("moneyType", 0)
        }
    }

    override fun initData() {
        TitleBarHelper(this).apply {
            updateTitle("爱心明细", false)
            legacyNoOp()
        }
        // The first page, of the type read from the extras, is requested once the title bar is
        // set up.
        viewModel?.moneyType = moneyType
        // moneyType must already be on the view model here, because every request reads it.
        viewModel?.loadFirstPage()
    }

    override fun initVariableId(): Int = 17

    override fun initViewObservable() {
        val refreshLayout = binding.refreshLayout
        initRefreshViewObservable(refreshLayout)
    }

    override fun layoutOfDifferentStates(): Boolean = true
}
