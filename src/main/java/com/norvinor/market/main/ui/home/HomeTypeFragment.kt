/*
 * Shows three vertically stacked pages in a ViewPager2 that the user cannot swipe, so the three
 * tab views are the only way to change page. The currentTab field drives both the tab styling and
 * the pager index, and every change goes through updateTabs. Pages 0 and 1 are tag lists for
 * platforms 1 and 2. Page 2 is the company page, and its scroll changes are passed to this
 * fragment's own listeners through notifyScrollChange. scrollBackTop and isScrolling only forward
 * to the shown page when tab 2 is selected.
 */
package com.norvinor.market.main.ui.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.FragmentCallback
import com.norvinor.core.base.ScrollListenerHost
import com.norvinor.core.base.adapter.BaseFragmentPagerAdapter2
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.HomeTypeFragmentBinding
import com.chad.library.adapter.base.BaseQuickAdapter

@Suppress("DEPRECATION")
class HomeTypeFragment : BaseFragment<BaseViewModel, HomeTypeFragmentBinding>(), ScrollListenerHost {

    /**
     * Kept so scrollBackTop and isScrolling can look up the shown page by index through
     * getFragment. It is null until initViews assigns it, and the safe calls then yield null.
     */
    private var pagerAdapter: BaseFragmentPagerAdapter2? = null

    /**
     * Holds both the selected tab and the pager page, so its useful values are 0 to 2, matching
     * the adapter's three pages.
     */
    private var currentTab = 0 // 0: Android, 1: Emu, 2: Company
    /**
     * Backing list handed out by getScrollListeners for the ScrollListenerHost contract.
     */
    private val scrollListeners: MutableList<FragmentCallback> = ArrayList()

    companion object {
        fun newInstance(): HomeTypeFragment {
            return HomeTypeFragment()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            // With user input off, pages change only through setCurrentItem in updateTabs.
            isUserInputEnabled = false
            pagerAdapter =
                object : BaseFragmentPagerAdapter2(this@HomeTypeFragment, 3) {
                    override fun createPageFragment(position: Int): Fragment {
                        return when (position) {
                            0 -> {
                                // Platform 1 becomes the "App" type inside newInstance; position 1
                                // passes 2, which becomes "Emu".
                                HomeTypeTagFragment.newInstance(1)
                            }

                            1 -> {
                                HomeTypeTagFragment.newInstance(2)
                            }

                            else -> {
                                val fragment = HomeTypeCompanyFragment.newInstance()
                                // Passes the company page's scroll state up to this fragment, so
                                // anything listening here hears it too.
                                fragment.addScrollListener(object : FragmentCallback {
                                    override fun onScrollChange(isScroll: Boolean) {
                                        notifyScrollChange(isScroll)
                                    }
                                })
                                fragment
                            }
                        }
                    }


                    override fun getTitleText(position: Int): String {
                        return ""
                    }
                }
            adapter = pagerAdapter
        }
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun initWidgetClick() {
        mBinding.androidView.setOnClickListener { onAndroidTabClick(it) }
        mBinding.emuView.setOnClickListener { onEmuTabClick(it) }
        mBinding.companyView.setOnClickListener { onCompanyTabClick(it) }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    /**
     * Applies the styling for the starting currentTab and moves the pager to that page.
     */
    override fun initData() {
        updateTabs()
    }


    private fun onAndroidTabClick(view: View?) {
        currentTab = 0
        updateTabs()
    }

    private fun onEmuTabClick(view: View?) {
        currentTab = 1
        updateTabs()
    }

    private fun onCompanyTabClick(view: View?) {
        currentTab = 2
        updateTabs()
    }

    /**
     * Restyles all three tabs on every call, so only the one matching currentTab looks selected.
     * For example, currentTab = 1 selects emu, clears android and company, then jumps to page 1
     * without animation.
     */
    private fun updateTabs() {
        // Update tab states
        setTabState(
            mBinding.androidView,
            mBinding.selectAndroidView,
            mBinding.androidLineView,
            currentTab == 0
        )
        setTabState(
            mBinding.emuView,
            mBinding.selectEmuView,
            mBinding.emuLineView,
            currentTab == 1
        )
        setTabState(
            mBinding.companyView,
            mBinding.selectCompanyView,
            mBinding.companyLineView,
            currentTab == 2
        )

        // Switch fragment
        mBinding.viewPager.setCurrentItem(currentTab, false)
    }

    private fun setTabState(
        topView: View,
        textView: TextView,
        lineView: View,
        isSelected: Boolean
    ) {
        // Selected means surface background, fake-bold text and a visible underline. Unselected
        // means background colour, normal weight and an underline set to GONE, so it takes no
        // space.
        if (isSelected) {
            // Selected state
            topView.setBackgroundResource(com.norvinor.gamebox.R.color.color_surface) // Theme surface color
            textView.paint.isFakeBoldText = true
            lineView.visibility = View.VISIBLE
        } else {
            // Unselected state
            topView.setBackgroundResource(com.norvinor.gamebox.R.color.color_background) // Theme background color
            textView.paint.isFakeBoldText = false
            lineView.visibility = View.GONE
        }
    }

    override fun initDataObserver() {
    }

    override fun initEventObserver() {
    }

    /**
     * Only the company page is asked to scroll back; on tabs 0 and 1 nothing happens.
     */
    override fun scrollBackTop(isAnimation: Boolean) {
        if (currentTab == 2) {
            val page = pagerAdapter?.getFragment(currentTab)
            if (page is ScrollListenerHost) {
                page.scrollBackTop()
            }
        }
    }

    override fun getScrollListeners(): MutableList<FragmentCallback> = scrollListeners

    /**
     * Expects 0, 1 or 2, matching the pager's pages.
     */
    fun setCurrentTab(setPageIndex: Int) {
        currentTab = setPageIndex
        updateTabs()
    }

    /**
     * Reports the company page's own state when tab 2 is shown and that page is a
     * ScrollListenerHost. In every other case it returns true.
     */
    override fun isScrolling(): Boolean {
        if (currentTab == 2) {
            val page = pagerAdapter?.getFragment(currentTab)
            if (page is ScrollListenerHost) {
                return page.isScrolling()
            }
        }
        return true
    }
}
