/*
 * Shows the game list used to pick a trade filter, with a letter side bar that jumps through the
 * list. initData copies the trade type from the intent into TradeFilterViewModel, sets up the
 * title bar, styles the side bar's letter popup and then asks the view model to refresh.
 */
package com.norvinor.market.bt.ui.activity

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.bt.ui.viewmodel.TradeFilterViewModel
import com.norvinor.market.databinding.ActivityTradeFilterBinding
import ui.titlebar.TitleBarHelper

/**
 * 游戏交易搜索选择页
 */
class TradeFilterActivity : BTBaseActivity<ActivityTradeFilterBinding, TradeFilterViewModel>() {
    companion object {
        /**交易类型*/
        const val TYPE = "type"

        /**
         * 用户交易
         */
        const val TYPE_USER_TRADE = 1

        /**
         * 小号交易
         */
        const val TYPE_AIWU_TRADE = 2
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_trade_filter
    }

    override fun initVariableId(): Int {
        return 17
    }


    override fun initData() {
        intent?.apply {
            // Defaults to TYPE_USER_TRADE when no type is given, and is set before refreshIfStale
            // runs.
            viewModel?.type = getIntExtra(TYPE, TYPE_USER_TRADE)
        }
        val titleBar = TitleBarHelper(this)
        titleBar.updateTitle("选择游戏", false)
        titleBar.setLeftClickListener { v ->
            finish()
        }
        initView()
        viewModel?.refreshIfStale()
    }

    private fun initView() {
        // Gives the letter popup a grey background with rounded corners, using a 10 dp radius
        // converted to pixels.
        val shape = GradientDrawable()
        shape.setColor(ContextCompat.getColor(activity, R.color.gray_80))
        shape.cornerRadius = ScreenUtils.dpToPxInt(10).toFloat()
        binding.tvDialog.background = shape
        binding.sideBar.setTextView(binding.tvDialog)
        // A position of -1 is ignored, and any other position is scrolled to the top of rvSide
        // with zero offset. If the adapter or the layout manager is null, nothing happens.
        binding.sideBar.setOnLetterChangedListener {
            (viewModel?.gameFilterAdapter?.getPositionForSection(it)?.let { position ->
                if (position != -1) {
                    (binding.rvSide.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(position, 0)
                }
            })
        }
    }
}
