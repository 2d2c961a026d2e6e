/*
 * Form for applying for one rebate. initViewModel reads the RebateEntity passed under "detail" and
 * copies its fields into the form. The title bar's right button asks the view model for the game's
 * rebate info, and a text watcher shows the remarks length. Submitting is handled by
 * RebateApplyViewModel's command.
 */
package com.norvinor.market.bt.ui.rebate

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.RebateEntity
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.databinding.ActivityRebateApplyBinding

import ui.titlebar.TitleBarHelper

class RebateApplyActivity : BTBaseActivity<ActivityRebateApplyBinding, RebateApplyViewModel>() {

    private fun onSubmitClick(view: View) {
        // showRebateInfo reads rebate.get()!!, so this needs the activity to have been started
        // with a "detail" extra.
        viewModel?.showRebateInfo(mBaseActivity)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_rebate_apply

    override fun initData() {
        TitleBarHelper(this).apply {
            updateTitle("返利申请", true)
            setRightView1Text("返利详情")
            setRightView1ClickListener { onSubmitClick(it) }
            legacyNoOp()
        }

        binding.etRemarks.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Recounts after every edit; 12 characters shows as 12/200.
                binding.countView.text = "${s.toString().length}/200"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun initVariableId(): Int = 17

    override fun initViewModel(): RebateApplyViewModel? {
        val viewModel = ViewModelProvider(this).get(RebateApplyViewModel::class.java)

        //页面接收的参数方法
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            viewModel.rebate.set(bundle.getSerializable("detail") as RebateEntity?)
            // Must follow rebate.set, since fillFormFields copies from rebate.
            viewModel.fillFormFields()
        }
        return viewModel
    }

}
