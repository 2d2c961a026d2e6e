/*
 * Builds the ranking tab from rank types read from RankStorage. loadRankList clears the tab state
 * and fills the index-aligned lists types and typeNames, then either shows a tip or calls
 * setupTabs to build one pager page per type. setupTabs binds the ViewPager2 to a pager adapter
 * and links it to the TabLayout with TabLayoutMediator. The mediator callback and a selection
 * listener both route through setTabTitle, which bolds the selected tab's title only. The two
 * lists must stay aligned, because each page position indexes both of them.
 */
package com.norvinor.market.main.ui.home

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.Fragment
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.adapter.BaseFragmentPagerAdapter2
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.applyBoldSpan
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.ActivityRankingListBinding
import com.norvinor.market.ui.fragment.RankListNewFragment
import com.norvinor.market.util.RankStorage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import density.DensityUtils
import ui.titlebar.TitleBarHelper

/**
 * 首页“排行榜”Tab
 */
class HomeRankFragment : BaseFragment<BaseViewModel, ActivityRankingListBinding>() {
    /**
     * Rank type keys; entry i matches typeNames[i] and the page at position i.
     */
    private val types = mutableListOf<String>()
    private val typeNames = mutableListOf<String>()

    override fun getPagerLayout(): SwipeRefreshPagerLayout? = null

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun initViews(savedInstanceState: Bundle?) {
        TitleBarHelper(this).apply {
            setTitle("排行榜")
            getTitleView()?.setPadding(DensityUtils.dp2px(15f), 0, 0, 0)
            setLeftVisibility(View.GONE)
        }
        // Tapping the tip shown when there is no data reruns the full load.
        mBinding.swipeRefreshPagerLayout.setOnPageTipClickListener { loadRankList() }
    }

    override fun initDataObserver() {}

    override fun initEventObserver() {}

    override fun initWidgetClick() {}

    override fun onRestoreState(savedInstanceState: Bundle?) {}

    override fun initData() {
        loadRankList()
    }

    private fun setupTabs() {
        activity?.let { host ->
            mBinding.viewPager2.apply {
                // Keeps every rank page alive off screen, so switching tabs does not recreate
                // pages; with 4 types the limit is 4.
                offscreenPageLimit = types.size
                adapter = object : BaseFragmentPagerAdapter2(host, types.size) {
                    override fun createPageFragment(position: Int): Fragment {
                        // Each page receives its type key and its position.
                        return RankListNewFragment.newInstance(types[position], position)
                    }

                    override fun getTitleText(position: Int): String {
                        return typeNames[position]
                    }
                }
            }
        }
        // attach() creates one tab per adapter page and calls onTabConfigured for each, which
        // gives every tab its initial title.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
            onTabConfigured(tab, position)
        }.attach()
        // A selection change restyles both tabs involved: the selected one turns bold and the
        // unselected one goes back to plain text.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let { setTabTitle(it, it.position) }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { setTabTitle(it, it.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { setTabTitle(it, it.position) }
            }
        })
    }

    private fun onTabConfigured(tab: TabLayout.Tab, position: Int) {
        setTabTitle(tab, position)
    }

    private fun loadRankList() {
        mBinding.swipeRefreshPagerLayout.showLoading()
        // Old tabs and list contents are cleared before reading, so a reload from the tip click
        // does not append to the previous set.
        mBinding.tabLayout.removeAllTabs()
        types.clear()
        typeNames.clear()
        // A null type list leaves both lists empty, which leads to the tip below.
        RankStorage.getRankTypes()?.forEach { key ->
            try {
                // The name is added before the key, so a key whose name lookup throws is dropped
                // from both lists and they stay aligned.
                typeNames.add(RankStorage.getRankTypeName(key))
                types.add(key)
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
        if (typeNames.isEmpty()) {
            mBinding.swipeRefreshPagerLayout.showStatusWithTip(
                SwipeRefreshPagerLayout.PageStatus.TIP, "暂无排行榜数据"
            )
        } else {
            setupTabs()
            // Selects the first tab explicitly so that its title gets bold styling.
            mBinding.tabLayout.getTabAt(0)?.select()
            mBinding.swipeRefreshPagerLayout.showSuccess()
        }
    }

    /**
     * Bolds the title only while the tab is selected; a position beyond typeNames is caught and
     * logged, and the tab text stays unchanged.
     */
    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        try {
            val title = typeNames[position]
            val ssb = SpannableStringBuilder(title)
            if (tab.isSelected) {
                ssb.applyBoldSpan()
            }
            tab.setText(ssb)
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    companion object RankFragmentFactory {
        @JvmStatic
        fun newInstance(): HomeRankFragment = HomeRankFragment()
    }
}
