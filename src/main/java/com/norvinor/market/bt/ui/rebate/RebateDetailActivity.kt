/*
 * Shows one rebate's details: initViewModel builds the view model through ViewModelProvider and
 * seeds it from the launching intent's "detail" extra, while initData only builds the titled bar.
 */
package com.norvinor.market.bt.ui.rebate

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.RebateEntity
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.databinding.ActivityRebateDetailBinding
import ui.titlebar.TitleBarHelper

class RebateDetailActivity : BTBaseActivity<ActivityRebateDetailBinding, RebateDetailViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_rebate_detail
    }

    override fun initData() {
        val titleBar = TitleBarHelper(this)
        titleBar.setTitle("返利详情")
        titleBar.build()
    }

    override fun initVariableId(): Int {
        return 17
    }

    override fun initViewModel(): RebateDetailViewModel? {
        val vm = ViewModelProvider(this).get(RebateDetailViewModel::class.java)
        intent.extras?.let {
            // A missing extra casts null and leaves detail empty; a value of another type makes
            // the cast throw ClassCastException.
            vm.detail.set(it.getSerializable("detail") as RebateEntity?)
        }
        return vm
    }
}
