/*
 * Hosts the trade home screen: a ViewPager fed by the view model's fragment list, with a TabLayout
 * whose labels come from tabTitles. initData first sets up the status bar spacer, the back button
 * and the adapter. It then calls setupTabs, which links the tabs to the pager and selects the
 * first tab. Tab text is rebuilt on each selection change, so only the selected tab is bold.
 */
package com.norvinor.market.bt.ui.fragment

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.fragment.BaseFragment
import com.norvinor.market.bt.ui.viewmodel.AiWuTradeViewModel
import com.norvinor.market.databinding.FragmentAiwuTradeBinding
import com.norvinor.market.ui.adapter.BaseFragmentAdapter
import com.google.android.material.tabs.TabLayout
import ui.titlebar.TitleBarHelper
import com.gyf.immersionbar.ImmersionBar

/**
 * @desc 交易 首页
 **/
class AiWuTradeFragment : BaseFragment<FragmentAiwuTradeBinding, AiWuTradeViewModel>() {

    /**
     * Indexed by tab position, so it needs an entry for every fragment from getFragments(); with
     * fewer titles, updateTabText throws IndexOutOfBoundsException.
     */
    private val tabTitles = mutableListOf("出售中", "待支付", "已购买")

    override fun getLayoutId(): Int = R.layout.fragment_aiwu_trade
    override fun initVariableId(): Int = 17

    override fun usesStateViews(): Boolean = false

    override fun initData() {
        ImmersionBar.setStatusBarView(this, binding.includeTitleBarStatusPlaceView)
        TitleBarHelper(this).setLeftClickListener { onBackClick(it) }
        viewModel?.apply {
            // Keeping as many offscreen pages as there are fragments means no page is torn down
            // when the user swipes away from it.
            binding.viewPager.offscreenPageLimit = getFragments().size
            val adapter = BaseFragmentAdapter(childFragmentManager, getFragments())
            adapter.setTitles(tabTitles)
            binding.viewPager.adapter = adapter
        }
        setupTabs(binding.tabLayout, binding.viewPager, 0)

    }


    private fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager, checkIndex: Int) {
        tabLayout.removeAllTabs()
        // setupWithViewPager creates one tab per adapter page, which is why the adapter must
        // already be set when initData calls this method.
        tabLayout.setupWithViewPager(viewPager)
        if (tabLayout.tabCount > 0) {
            for (i in 0 until tabLayout.tabCount) {
                updateTabText(tabLayout.getTabAt(i))
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelected(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabText(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabText(tab)
            }

        })
        // The index is clamped into the title range; with three titles, -1 becomes 0 and 5 becomes
        // 2.
        var checkPosition: Int = checkIndex
        if (checkPosition < 0) {
            checkPosition = 0
        } else if (checkIndex > tabTitles.size - 1) {
            checkPosition = tabTitles.size - 1
        }

        tabLayout.getTabAt(checkPosition)?.select()
    }

    private fun updateTabText(tab: TabLayout.Tab?) {
        if (tab?.isSelected == true) {
            tab.text = SpannableStringBuilder(tabTitles[tab.position]).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // An unselected tab gets the plain String, which drops the bold span left from its
            // earlier selection.
            tab?.text = tabTitles[tab?.position ?: 0]
        }
    }
    private fun onBackClick(view: View) {
        activity?.finish()
    }


}
