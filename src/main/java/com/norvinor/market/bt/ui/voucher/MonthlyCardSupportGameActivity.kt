/*
 * Shows the list of games a monthly card supports, with an alphabet side bar for jumping through
 * it. On start it sets the title, styles the pop-up letter bubble and links it to the side bar,
 * then asks the view model to load the games. Picking a letter asks the view model's adapter for
 * that section's first row and scrolls the list there.
 */
package com.norvinor.market.bt.ui.voucher

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.databinding.ActivityMonthlyCardSupportGameBinding
import ui.titlebar.TitleBarHelper

class MonthlyCardSupportGameActivity : BTBaseActivity<ActivityMonthlyCardSupportGameBinding, MonthlyCardSupportGameViewModel?>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.norvinor.gamebox.R.layout.activity_monthly_card_support_game
    }

    override fun initVariableId(): Int {
        // Binding variable id handed to the base class; the voucher screens in this package return
        // the same value.
        return 17
    }

    override fun initData() {
        val helper = TitleBarHelper(this)
        helper.updateTitle("支持游戏", true)
        helper.legacyNoOp()
        // The view is set up before loading starts, so the side bar listener is already in place
        // when data arrives.
        initView()
        viewModel?.loadSupportGames()
    }

    private fun initView() {
        val drawable = GradientDrawable()
        drawable.setColor(ContextCompat.getColor(this, com.norvinor.gamebox.R.color.gray_80))
        // Rounds the bubble's corners by 10 dp, converted to pixels.
        drawable.cornerRadius = ScreenUtils.dpToPxInt(10).toFloat()
        binding.tvDialog.background = drawable
        binding.sideBar.setTextView(binding.tvDialog)
        binding.sideBar.setOnLetterChangedListener { s ->
            val viewModel = viewModel
            viewModel?.let {
                val position = it.adapter.getPositionForSection(s)
                // The adapter returns -1 when no game starts with the chosen letter; the list then
                // stays where it is.
                if (position != -1) {
                    //它可以选择让一个item在RecyclerView置顶，第二个参数是偏移量
                    val mLayoutManager = binding.rvSide.layoutManager
                    // The list's layout manager is taken to be a LinearLayoutManager, so the
                    // chosen row is pinned to the top with a zero offset.
                    if (mLayoutManager != null) {
                        (mLayoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                    }
                }
            }
        }
    }
}
