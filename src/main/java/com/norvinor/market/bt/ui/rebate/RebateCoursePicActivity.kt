/*
 * Shows the picture tutorial: initData builds a title bar with back support, then passes the theme
 * to the view model so the bound image matches.
 */
package com.norvinor.market.bt.ui.rebate

import android.os.Bundle
import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.databinding.ActivityRebateCoursePicBinding
import ui.titlebar.TitleBarHelper

class RebateCoursePicActivity : BTBaseActivity<ActivityRebateCoursePicBinding, RebateCoursePicViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_rebate_course_pic

    override fun initData() {
        val titleBar = TitleBarHelper(this)
        titleBar.updateTitle("图文教程", true)
        titleBar.build()
        // Skipped when viewModel is null, leaving the day image.
        viewModel?.applyTheme(isDarkTheme)
    }

    override fun initVariableId(): Int = 17
}
