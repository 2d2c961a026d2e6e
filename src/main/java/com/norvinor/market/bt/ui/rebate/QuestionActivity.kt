/*
 * Configures only the title bar. The question list and its open or closed state are bound through
 * the layout to QuestionViewModel, and the base class's default is kept for multi-state layouts.
 */
package com.norvinor.market.bt.ui.rebate

import android.os.Bundle

import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.databinding.ActivityQuestionBinding

import ui.titlebar.TitleBarHelper

/**
 * Static FAQ page whose expanded items are driven by QuestionViewModel.expandMap.
 */
class QuestionActivity : BTBaseActivity<ActivityQuestionBinding, QuestionViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_question

    override fun initData() {
        TitleBarHelper(this).apply {
            updateTitle("常见问题", false)
            legacyNoOp()
        }
    }

    override fun initVariableId(): Int = 17

}
