/*
 * Shows the weekly game recommendations in two tabs, each backed by a
 * WeeklyGameRecommendListFragment of its own type, inside a view pager. The tab titles come from
 * one list that both the adapter and the styling code index by tab position. The selected tab's
 * title is bold, and the type passed by startActivity chooses which tab opens first.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import com.norvinor.market.databinding.CommonLayoutWithTabInTitleBarPagerBinding
import com.norvinor.market.ui.adapter.BaseFragmentAdapter
import com.norvinor.market.ui.fragment.WeeklyGameRecommendListFragment
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.util.ui.activity.BaseFragment
import com.google.android.material.tabs.TabLayout

import ui.titlebar.TitleBarHelper

class WeeklyGameRecommendListActivity : BaseBindingActivity<CommonLayoutWithTabInTitleBarPagerBinding>(){

    companion object {
        /**
         * 启动周游戏推荐列表Activity
         * @param context 上下文环境
         * @param type 数据类型
         *        1: 安卓游戏
         *        2: 移植游戏
         * @see [WeeklyGameRecommendListFragment]
         */
        fun startActivity(context: Context, type: Int) {
            val intent = Intent(context, WeeklyGameRecommendListActivity::class.java)
            // onCreate reads this same key; when it is missing, the type falls back to 1.
            intent.putExtra("INTENT_TYPE_PARAM_NAME", type)
            context.startActivity(intent)
        }
    }
    private val tabTitles = mutableListOf("安卓游戏", "移植游戏")
    private val fragments = mutableListOf<BaseFragment>()

    /**
     * Rebuilds the title from tabTitles, not from the current tab text. This drops any old bold
     * span, and a position outside the list gives an empty title.
     */
    private fun styleTab(tab: TabLayout.Tab?) {
        val t = tab ?: return
        val raw = try {
            tabTitles[t.position]
        } catch (e: Exception) {
            ""
        }
        val labelText = if (t.isSelected) {
            SpannableStringBuilder(raw).apply {
                // The bold span covers the whole title.
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            raw
        }
        t.text = labelText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).legacyNoOp()
        val type = intent.getIntExtra("INTENT_TYPE_PARAM_NAME", 1)
        mBinding.backView.setOnClickListener {
            onBackPressed()
        }
        // 清理任何预先存在的 tabs
        mBinding.tabLayout.removeAllTabs()
        mBinding.viewPager.removeAllViews()
        fragments.clear()
        // Tab index 0 maps to type 1 and index 1 maps to type 2, so fragments stay in the same
        // order as tabTitles.
        for (typeW in tabTitles.indices) {
            if (typeW == 0) {
                fragments.add(WeeklyGameRecommendListFragment.newInstance(1))
            } else if (typeW == 1) {
                fragments.add(WeeklyGameRecommendListFragment.newInstance(2))
            }
        }
        // 更新adapter
        val adapter = BaseFragmentAdapter(supportFragmentManager, fragments)
        adapter.setTitles(tabTitles)
        mBinding.viewPager.adapter = adapter
        // setupWithViewPager creates the tabs from the adapter titles in plain style; the listener
        // is added only after this, so the loop below has to bold the first selected tab.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // 添加一次性的初始样式应用
        if (mBinding.tabLayout.tabCount > 0) {
            val count = mBinding.tabLayout.tabCount
            for (i in 0 until count) {
                styleTab(mBinding.tabLayout.getTabAt(i))
            }
        }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 选中的tab标题加粗
                styleTab(tab)
            }

            // Reselecting a tab styles it again; the select call below lands here when tab 0 is
            // already selected.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 恢复未选中tab的标题样式
                styleTab(tab)
            }
        })
        // 根据传入的type设置默认选中的tab
        if (type == 1) {
            mBinding.tabLayout.getTabAt(0)?.select()
        } else {
            mBinding.tabLayout.getTabAt(1)?.select()
        }
    }
}
