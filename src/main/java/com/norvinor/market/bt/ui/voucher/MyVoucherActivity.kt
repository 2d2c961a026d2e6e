/*
 * Hosts the voucher tabs for usable, used and expired vouchers. Each tab is one of the view
 * model's fragments in a ViewPager. The tabs are bound to the pager, and the selected tab's title
 * is redrawn in bold while the others are plain. Tab titles are looked up by tab position, so the
 * title list and the fragment list must stay in the same order.
 */
package com.norvinor.market.bt.ui.voucher

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.databinding.ActivityMyCashCouponBinding
import com.norvinor.market.ui.adapter.BaseFragmentAdapter
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import ui.titlebar.TitleBarHelper

class MyVoucherActivity : BTBaseActivity<ActivityMyCashCouponBinding, MyVoucherViewModel?>() {
    /**
     * Index i here must match fragment i in MyVoucherViewModel.fragments. Any tab whose position
     * has no title here would go out of range in updateTabStyle.
     */
    private val tabTitles: MutableList<String> = mutableListOf("可使用", "已使用", "已过期")

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.norvinor.gamebox.R.layout.activity_my_cash_coupon
    }

    override fun initVariableId(): Int {
        return 17
    }

    override fun initData() {
        ImmersionBar.setStatusBarView(this, binding.includeTitleBarStatusPlaceView)
        // Without a view model, only the status bar placeholder is set and no pager or tabs are
        // built.
        val viewModel = viewModel ?: return
        TitleBarHelper(this)
                .setLeftClickListener { view: View -> onBackClick(view) }
        // Keeps all pages alive (three with the current fragments), so moving between tabs does
        // not rebuild their lists.
        binding.viewPager.offscreenPageLimit = viewModel.fragments.size
        val mPagerAdapter = BaseFragmentAdapter(supportFragmentManager, viewModel.fragments)
        mPagerAdapter.setTitles(tabTitles)
        binding.viewPager.setAdapter(mPagerAdapter)
        setupTabs(binding.tabLayout, binding.viewPager, 0)
    }

    private fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager, initIndex: Int) {
        // Clears the old tabs first so that binding to the pager builds a fresh set.
        tabLayout.removeAllTabs()
        tabLayout.setupWithViewPager(viewPager)
        // Styles the new tabs at once, since no select callback has fired for them yet.
        if (tabLayout.tabCount > 0) {
            for (i in 0 until tabLayout.tabCount) {
                updateTabStyle(tabLayout.getTabAt(i))
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelected(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab)
            }
        })
        // Clamps the starting tab into range: with three titles, -1 becomes 0 and 5 becomes 2.
        var index = initIndex
        if (index < 0) {
            index = 0
        } else if (index > tabTitles.size - 1) {
            index = tabTitles.size - 1
        }
        val tab = tabLayout.getTabAt(index)
        tab?.select()
    }

    private fun updateTabStyle(tab: TabLayout.Tab?) {
        if (tab == null) {
            return
        }
        val title: CharSequence?
        if (tab.isSelected) {
            // A bold span over the full title marks the selected tab. Unselected tabs get the
            // plain string back.
            title = SpannableStringBuilder(tabTitles[tab.position])
            title.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            title = tabTitles[tab.position]
        }
        tab.text = title
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
