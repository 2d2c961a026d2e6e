/*
 * Hosts four game-import pages in a tabbed pager, with the page count, tab order and titles all
 * taken from tabTitles. The adapter asks FragmentFactory for each page and title by position. A
 * class type travels from startActivity into the intent extras, is read back in initView and
 * reaches only the first page. TabSelectionListener bolds a tab's text when it is selected and
 * makes it plain again when unselected. A back press is consumed while the current cached page
 * reports isLoadOnVisible, and a cancelled result for request code 1 closes the screen.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.base.BaseBehaviorFragmentPagerAdapter
import com.norvinor.market.databinding.ActivityEmuGameImportBinding
import com.norvinor.market.main.ui.game.EmuGameImportBatchFragment
import com.norvinor.market.main.ui.game.EmuGameImportRecoverDataFragment
import com.norvinor.market.main.ui.game.EmuGameImportSingleFragment
import com.norvinor.market.main.ui.game.EmuGameImportTianmaGFragment
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.google.android.material.tabs.TabLayout
import ui.titlebar.TitleBarHelper

class EmuGameImportActivity : BaseBindingActivity<ActivityEmuGameImportBinding>() {
    private var pagerAdapter: BaseBehaviorFragmentPagerAdapter? = null

    /**
     * Indexed by page position in getPageName, so its order must match the when branches in
     * createPage.
     */
    val tabTitles = arrayListOf("单个导入", "批量导入", "天马G导入", "恢复数据")
    private val titleBarHelper by lazy { TitleBarHelper(this) }

    companion object {
        /**
         * classType defaults to 0 and is stored under the same key that initView reads back, also
         * with default 0.
         */
        fun startActivity(activity: Activity, classType: Int = 0) {
            activity.startActivity(Intent(activity, EmuGameImportActivity::class.java).apply {
                putExtra("arg.class_type", classType)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val classType = intent.getIntExtra("arg.class_type", 0)

        titleBarHelper.updateTitle("游戏导入", false)
        // Page count is tabTitles.size, so positions run 0 to 3.
        pagerAdapter = BaseBehaviorFragmentPagerAdapter(
            supportFragmentManager,
            tabTitles.size,
            FragmentFactory(classType, this)
        )
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.viewPager.adapter = pagerAdapter
        // Tabs are built from the pager's adapter, so this must run after the adapter is assigned.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.tabLayout.addOnTabSelectedListener(TabSelectionListener())

        //默认显示第一个tab
        mBinding.tabLayout.getTabAt(0)?.select()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled result for request code 1 closes the screen; any other code or result
        // is ignored.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            finish()
        }
    }

    class TabSelectionListener : TabLayout.OnTabSelectedListener {
        /**
         * Delegating here means that re-selecting an already selected tab, such as the first tab
         * selected again in initView, still gets bold text.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            onTabSelected(tab)
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.apply {
                // A null title becomes an empty string, and toString drops any earlier spans so
                // bold is not stacked on repeat calls.
                val text: CharSequence = text?.toString() ?: ""
                val spanText = SpannableStringBuilder(text)
                spanText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    spanText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setText(spanText)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.apply {
                // toString strips the bold span added on selection.
                setText(text?.toString() ?: "")
            }
        }

    }

    /**
     * 用户按了返回键时，先判断当前界面是否需要拦截
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Null when the current page has not been created yet, and then the back press goes
        // through normally.
        val fragment =
            pagerAdapter?.getCachedFragment(mBinding.viewPager.currentItem)
        // Returning early consumes the back press with no further action.
        if (fragment != null && fragment.isLoadOnVisible()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Maps positions to pages; classType is passed only to the single-import page.
     */
    class FragmentFactory(
        private val classType: Int,
        private val activity: EmuGameImportActivity
    ) : BaseBehaviorFragmentPagerAdapter.PagerCallback {
        /**
         * A position outside tabTitles throws IndexOutOfBoundsException.
         */
        override fun getPageName(position: Int): String {
            return activity.tabTitles[position]
        }

        override fun createPage(position: Int): BaseBehaviorFragment {
            // The else branch covers position 0 and any position not listed.
            return when (position) {
                1 -> EmuGameImportBatchFragment.newInstance()
                2 -> EmuGameImportTianmaGFragment.newInstance()
                3 -> EmuGameImportRecoverDataFragment.newInstance()
                else -> EmuGameImportSingleFragment.newInstance(classType)
            }
        }

    }
}
