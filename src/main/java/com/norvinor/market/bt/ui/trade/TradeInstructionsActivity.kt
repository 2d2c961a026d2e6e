/*
 * Trade-rules screen: a title bar over a ViewPager whose two pages are switched by tabs. The pager
 * builds its pages as bound views rather than fragments, taking the tab titles from the view
 * model.
 */
package com.norvinor.market.bt.ui.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.gyf.immersionbar.ImmersionBar
import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.databinding.ActivityTradeInstructionsBinding
import com.norvinor.market.databinding.FragmentTradeBuyBinding
import com.norvinor.market.databinding.FragmentTradeSaleBinding
import ui.titlebar.TitleBarHelper

/**
 * 交易须知：标签页切换买号须知（fragment_trade_buy）和卖号须知（fragment_trade_sale）
 */
class TradeInstructionsActivity : BTBaseActivity<ActivityTradeInstructionsBinding, TradeInstructionsViewModel?>() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_trade_instructions

    override fun initVariableId(): Int = 17

    override fun initData() {
        // The status-bar placeholder view is sized first so the title bar sits below the status
        // bar.
        ImmersionBar.setStatusBarView(this, binding.includeTitleBarStatusPlaceView)
        TitleBarHelper(this).apply {
            updateTitle("交易须知", false)
            setLeftClickListener { finish() }
        }
        // With no view model the method stops here, leaving the pager without an adapter and the
        // tabs empty.
        val titles = viewModel?.tabTitles ?: return
        binding.viewPager.adapter = object : PagerAdapter() {
            // The page count comes from titles, and instantiateItem treats position 0 as the
            // buying page and every other position as the selling page. Adding a third title would
            // show the selling page twice.
            override fun getCount() = titles.size

            override fun getPageTitle(position: Int): CharSequence = titles[position]

            // Each page object is its own root view, so identity is enough to match them.
            override fun isViewFromObject(view: View, `object`: Any) = view === `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val inflater = LayoutInflater.from(container.context)
                val page = if (position == 0) {
                    FragmentTradeBuyBinding.inflate(inflater, container, false)
                        .also { it.viewModel = TradeBuyViewModel() }.root
                } else {
                    FragmentTradeSaleBinding.inflate(inflater, container, false).root
                }
                // instantiateItem must add the page to the container itself, and destroyItem
                // removes the same view.
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
        // Called after the adapter is set, so the tabs are created from getPageTitle, giving one
        // tab per title.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
