/*
 * Shows one record on a detail page. initViewModel gets the view model from ViewModelProvider,
 * fills it from the launching intent's extras and returns it to the BTBaseActivity base class.
 * initData only sets up the title bar. Multi-state layouts are switched off for this page.
 */
package com.norvinor.market.bt.ui.moneyrecord

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.EldaRiaEntity
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.databinding.ActivityEldaRiaDetailBinding

import ui.titlebar.TitleBarHelper

class EldaRiaDetailActivity : BTBaseActivity<ActivityEldaRiaDetailBinding, EldaRiaDetailViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_love_coin_detail

    override fun initData() {
        TitleBarHelper(this).apply {
            updateTitle("爱心明细", false)
            legacyNoOp()
        }
    }

    override fun initVariableId(): Int = 17

    override fun layoutOfDifferentStates(): Boolean = false

    override fun initViewModel(): EldaRiaDetailViewModel? {
        // ViewModelProvider keyed on this activity returns an instance that survived a
        // configuration change instead of building a new one.
        val viewModel = ViewModelProvider(this).get(EldaRiaDetailViewModel::class.java)

        val bundle = intent.extras
        if (bundle != null) {
            // Expects a serialized EldaRiaEntity under "detail". Without extras the field stays
            // null.
            viewModel.detail.set(bundle.getSerializable("detail") as EldaRiaEntity?)
        }
        return viewModel
    }
}
