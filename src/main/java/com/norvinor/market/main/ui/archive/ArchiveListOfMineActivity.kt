/*
 * Hosts three archive tabs in a ViewPager2. The tab titles and types are parallel arrays matched
 * by index. The "mine" type gets ArchiveOfMineFragment and each other type gets an
 * ArchiveListFragment using that type as its sort. The starting tab comes from the "intent.type"
 * extra, and because startActivity sets SINGLE_TOP, a relaunch while this activity is on top
 * arrives through onNewIntent, which switches the page. bindTab renders every title, bolding only
 * the selected tab.
 */
package com.norvinor.market.main.ui.archive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.fragment.app.Fragment
import com.norvinor.core.base.adapter.BaseFragmentPagerAdapter2
import com.norvinor.core.kotlin.applyBoldSpan
import com.norvinor.core.kotlin.intent.addExtra
import com.norvinor.market.databinding.ActivityArchiveListOfMineBinding
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ui.titlebar.TitleBarHelper

class ArchiveListOfMineActivity : BaseBindingActivity<ActivityArchiveListOfMineBinding>() {

    /**
     * Index-aligned with tabTypes, so a tab added to one array must be added to the other at the
     * same position.
     */
    private val tabTitles = arrayOf("热门存档", "我的存档", "最多打赏")

    private val tabTypes = arrayOf("download", "mine", "reward")

    private var currentType = tabTypes.first()

    /**
     * The position defaults to the tab's own, while the mediator passes its position explicitly.
     */
    private fun bindTab(tab: TabLayout.Tab, position: Int = tab.position) {
        SpannableStringBuilder(tabTitles[position]).also {
            // Only the selected tab is bold; onTabUnselected rebinds the tab to plain text.
            if (tab.isSelected) {
                it.applyBoldSpan()
            }
            tab.text = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this)
        val type = intent?.getStringExtra("intent.type")
        currentType = type ?: tabTypes.first()

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.also {
                    bindTab(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.also {
                    bindTab(it)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.also {
                    bindTab(it)
                }
            }
        })

        // The page count is the number of titles, and each page's fragment is chosen from tabTypes
        // at that index.
        val pagerAdapter = object : BaseFragmentPagerAdapter2(this, tabTitles.size) {
            override fun getTitleText(position: Int): String {
                return tabTitles[position]
            }

            override fun createPageFragment(position: Int): Fragment {
                val type = tabTypes[position]
                return if (type == "mine") {
                    ArchiveOfMineFragment()
                } else {
                    ArchiveListFragment.newInstance(type)
                }
            }
        }
        mBinding.viewPager.adapter = pagerAdapter

        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            bindTab(tab, position)
        }.attach()
        // Swiping is turned off, so pages change only through tab taps or setCurrentItem.
        mBinding.viewPager.isUserInputEnabled = false
        // Jumps straight to the tab for currentType without a scroll animation, e.g. "reward"
        // selects index 2.
        mBinding.viewPager.setCurrentItem(tabTypes.indexOf(currentType), false)
    }

    /**
     * Reached when the activity is already on top because of SINGLE_TOP; a missing extra falls
     * back to the first tab.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val type = intent?.getStringExtra("intent.type")
        this.currentType = type ?: tabTypes.first()
        mBinding.viewPager.setCurrentItem(tabTypes.indexOf(currentType), false)
    }

    companion object {

        /**
         * Omitting the type opens the "download" tab, the first one.
         */
        fun startActivity(context: Context, type: String = "download") {
            val intent = Intent(context, ArchiveListOfMineActivity::class.java).apply {
                addExtra("intent.type" to type)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
        }

    }
}
