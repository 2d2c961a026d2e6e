/*
 * Hosts two tabs, 安卓 and 移植, each backed by a GameMenuFragment built with argument 1 or 2 and
 * paged through a ViewPager linked to the TabLayout. Every tab callback runs updateTabTitle, which
 * makes the selected title bold and records that tab's position in currentTabPosition. The add
 * button uses that position to open the create-menu dialog on the matching fragment. The last
 * updateTabTitle call decides the position, so the explicit selection of tab 0 at the end of
 * onCreate matters.
 */
package com.norvinor.market.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.norvinor.market.databinding.ActivityGamemenuListBinding
import com.norvinor.market.ui.adapter.BaseFragmentAdapter
import com.norvinor.market.ui.fragment.GameMenuFragment
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.util.ui.activity.BaseFragment
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import ui.titlebar.TitleBarHelper

class GameMenuListActivity : BaseBindingActivity<ActivityGamemenuListBinding>() {
    private val tabTitles: MutableList<String> = mutableListOf("安卓", "移植")

    /**
     * 当前Tab项
     */
    private var currentTabPosition = 0

    /**
     * 安卓
     */
    private var firstFragment: GameMenuFragment? = null

    /**
     * 游戏移植
     */
    private var secondFragment: GameMenuFragment? = null

    private val fragmentList: MutableList<BaseFragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 只需构造，不保留引用
        TitleBarHelper(this)
        mBinding.backView.setOnClickListener {
            onBackPressed()
        }
        // Clears any tabs, pages and fragments so the pager is built from an empty state.
        mBinding.tabLayout.removeAllTabs()
        mBinding.viewPager.removeAllViews()
        fragmentList.clear()
        // Index 0 maps to newInstance(1) and index 1 to newInstance(2). A third title would get a
        // tab title but no fragment.
        for (i in tabTitles.indices) {
            if (i == 0) {
                firstFragment = GameMenuFragment.newInstance(1)
                fragmentList.add(firstFragment!!)
            } else if (i == 1) {
                secondFragment = GameMenuFragment.newInstance(2)
                fragmentList.add(secondFragment!!)
            }
        }
        // Any position other than 0 goes to the second fragment.
        mBinding.addGameMenuView.setOnClickListener {
            if (0 == currentTabPosition) {
                firstFragment!!.showCreateMenuDialog()
            } else {
                secondFragment!!.showCreateMenuDialog()
            }
        }
        val adapter = BaseFragmentAdapter(
            supportFragmentManager,
            fragmentList
        )
        // setupWithViewPager takes the tab text from these titles, and updateTabTitle then
        // restyles it.
        adapter.setTitles(tabTitles)
        mBinding.viewPager.adapter = adapter
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        if (mBinding.tabLayout.tabCount > 0) {
            // Each call also writes currentTabPosition, so this loop leaves it at 1.
            for (i in 0 until mBinding.tabLayout.tabCount) {
                updateTabTitle(mBinding.tabLayout.getTabAt(i))
            }
        }
        mBinding.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                updateTabTitle(tab)
            }

            override fun onTabUnselected(tab: Tab?) {
                updateTabTitle(tab)
            }

            // A reselection is handled the same way as a selection.
            override fun onTabReselected(tab: Tab?) {
                onTabSelected(tab)
            }
        })
        // This selection sets the position back from the loop's 1 to 0. If tab 0 is already
        // selected, it arrives through onTabReselected, which still runs updateTabTitle.
        val tab = mBinding.tabLayout.getTabAt(0)
        tab?.select()
    }

    private fun updateTabTitle(tab: Tab?) {
        if (tab != null) {
            var text: CharSequence = ""
            // A position outside tabTitles throws here, and the exception is swallowed, leaving
            // the text as "".
            try {
                currentTabPosition = tab.position
                text = tabTitles[tab.position]
            } catch (ignored: Exception) {
            }
            // The bold span covers the whole title. An unselected tab gets the plain string back,
            // which drops any earlier bold.
            if (tab.isSelected) {
                val ssb = SpannableStringBuilder(text)
                val colorSpan =
                    StyleSpan(Typeface.BOLD)
                ssb.setSpan(
                    colorSpan, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = ssb
            }
            tab.text = text
        }
    }
}
