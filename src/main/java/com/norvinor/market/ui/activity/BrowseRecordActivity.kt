/*
 * Shows a four-page pager of history lists under a tab strip, and keeps the title bar's right
 * button in step with whichever page is showing. The pager adapter asks TabFragmentFactory for
 * each page, and each page gets a PageStateListener that calls back into updateActionButton when
 * its state changes. Selecting a tab bolds its text and also reruns updateActionButton. The delete
 * button appears only when the current page implements ClearableFragment and reports isClearable.
 */
package com.norvinor.market.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.base.BaseBehaviorFragmentPagerAdapter
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityHistoryWithTabBinding
import com.norvinor.market.main.ui.game.HistoryGameListFragment
import com.norvinor.market.ui.fragment.HistoryTabFragment
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.google.android.material.tabs.TabLayout
import ui.titlebar.TitleBarHelper

@Suppress("DEPRECATION")
class BrowseRecordActivity : BaseBindingActivity<ActivityHistoryWithTabBinding>() {

    /**
     * Stays null until initView builds it; every lookup goes through ?., so earlier calls take the
     * no-page branches.
     */
    private var pagerAdapter: BaseBehaviorFragmentPagerAdapter? = null

    /**
     * The list's size sets the page count, and getPageName indexes it by position, so its order
     * must match the positions in createPage.
     */
    private val tabTitles = arrayListOf("游戏", "移植", "帖子", "专题")

    private val titleBarHelper by lazy {
        TitleBarHelper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before initView, while pagerAdapter is still null, so the title bar starts
        // with the icon cleared by the else branch.
        updateActionButton()
        initView()
    }

    private fun initView() {
        val stateListener = PageStateListener(this)
        val pagerCallback = TabFragmentFactory(stateListener, this)
        pagerAdapter = BaseBehaviorFragmentPagerAdapter(
            supportFragmentManager,
            tabTitles.size,
            pagerCallback
        )
        mBinding.viewPager?.adapter = pagerAdapter
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Forwarding here means reselecting a tab also restyles it and refreshes the
                // button.
                onTabSelected(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // toString drops any span already on the text, so bolding a tab twice does not
                    // stack spans.
                    val title = it.text?.toString().orEmpty()
                    val ssb = SpannableStringBuilder(title)
                    ssb.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        ssb.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    it.text = ssb
                }
                updateActionButton()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val title = it.text?.toString().orEmpty()
                    // Reassigning a plain String removes the bold span set when the tab was
                    // selected.
                    it.text = title
                }
            }
        })
        // Whether tab 0 is already current or not, this reaches onTabSelected, directly or through
        // onTabReselected, so the first tab starts bold and the button is refreshed.
        mBinding.tabLayout.getTabAt(0)?.select()
    }

    private fun updateActionButton() {
        val fragment = pagerAdapter?.getCachedFragment(mBinding.viewPager.currentItem)
        val clearable = fragment as? ClearableFragment
        if (clearable?.isClearable() == true) {
            titleBarHelper.setRightView1IconText(resources.getString(R.string.icon_shanchu_e6c6))
            titleBarHelper.setRightView1ClickListener {
                // The page is looked up again at click time rather than captured, so a click after
                // swiping acts on the page now visible.
                val currentFragment =
                    pagerAdapter?.getCachedFragment(mBinding.viewPager.currentItem)
                (currentFragment as? ClearableFragment)?.clearItems()
            }
        } else {
            // The listener is swapped for a no-op so a delete handler set earlier cannot fire on a
            // page that cannot be cleared.
            titleBarHelper.setRightView1Icon(null)
            titleBarHelper.setRightView1ClickListener { }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The current page may consume the back press itself
        val fragment = pagerAdapter?.getCachedFragment(mBinding.viewPager.currentItem)
        if (fragment?.isLoadOnVisible() == true) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Pages opt in by implementing this; the activity casts with as?, so other pages simply never
     * show the button.
     */
    interface ClearableFragment {
        fun clearItems()
        fun isClearable(): Boolean
    }

    interface StateListener {
        fun onStateChanged()
    }

    private class PageStateListener(private val activity: BrowseRecordActivity) : StateListener {
        override fun onStateChanged() {
            activity.updateActionButton()
        }
    }

    private class TabFragmentFactory(
        private val pageStateListener: PageStateListener,
        private val activity: BrowseRecordActivity
    ) : BaseBehaviorFragmentPagerAdapter.PagerCallback {
        /**
         * Position 1 gives create(2), positions 2 and 3 give HistoryTabFragment with 2 and 3, and
         * position 0 or any other value gives create(1); every branch wires the shared listener.
         */
        override fun createPage(position: Int): BaseBehaviorFragment {
            val fragment: BaseBehaviorFragment = when (position) {
                1 -> HistoryGameListFragment.create(2).apply { listener = pageStateListener }
                2 -> HistoryTabFragment.newInstance(2).apply { setListener(pageStateListener) }
                3 -> HistoryTabFragment.newInstance(3).apply { setListener(pageStateListener) }
                else -> HistoryGameListFragment.create(1).apply { listener = pageStateListener }
            }
            return fragment
        }

        override fun getPageName(position: Int): String {
            return activity.tabTitles[position]
        }
    }
}
