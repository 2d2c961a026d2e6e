/*
 * Shows the download manager as two tabs, each a DownloadListFragment page inside a ViewPager2
 * that is linked to the tab layout. Type 0 lists the downloading items and type 1 lists the
 * downloaded ones. Swiping is turned off, so pages change only through the tab layout, which the
 * L1 and R1 keys drive from handleKeyEvent. The X key passes deletion on to the current page, and
 * Back closes the fragment through MenuActivity. When focus enters the pager, it is handed on to
 * the current page's default view, and focus starts on the tab layout.
 */
package com.norvinor.market.handheld.ui.download

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.HandheldFragmentDownloadBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.extension.getCurrentFragment
import com.norvinor.market.handheld.ui.menu.MenuActivity
import com.norvinor.market.handheld.util.KeyCodeMapper
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 下载管理 Fragment（手持版）
 * 支持tab切换：下载中/已下载
 */
class DownloadFragment : BaseHandheldFragment<BaseViewModel, HandheldFragmentDownloadBinding>() {

    private val tabTitles = arrayOf("下载中", "已下载")

    companion object FragmentFactory {
        @JvmStatic
        fun createInstance(): DownloadFragment = DownloadFragment()
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout? = null

    override fun initViews(savedInstanceState: Bundle?) {
        val viewPager2 = mBinding.viewPager2
        // When the pager container gets focus, it passes focus to the visible page's default view,
        // so D-pad navigation lands inside the list and not on the empty container.
        viewPager2.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewPager2.getCurrentFragment(childFragmentManager)?.let { fragment ->
                    if (fragment is BaseHandheldFragment<*, *>) {
                        fragment.requestDefaultFocus()
                    }
                }
            }
        }
        // A limit equal to the tab count (2) keeps both pages alive, so switching tabs does not
        // recreate them.
        viewPager2.offscreenPageLimit = tabTitles.size
        viewPager2.isUserInputEnabled = false
        viewPager2.adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTitles.size
            // Position 1 maps to type 1 (downloaded). Any other position, here only 0, maps to
            // type 0 (downloading).
            override fun createFragment(position: Int): Fragment {
                // 0：下载中，1：已下载
                return DownloadListFragment.newInstance(
                    if (position == 1) 1
                    else 0
                )
            }
        }
        mBinding.tabLayout.setTitles(tabTitles, mBinding.viewPager2)
    }

    override fun handleKeyEvent(event: KeyEvent?): Boolean {
        if (event == null) return false
        // Only key-down events are handled here. Key-up and other actions go straight to the base
        // handling.
        if (event.action != KeyEvent.ACTION_DOWN) {
            return super.handleKeyEvent(event)
        }
        // The cases below match the key code after KeyCodeMapper has normalized it, not the raw
        // code.
        when (KeyCodeMapper.normalizeKeyCode(event.keyCode)) {
            KeyEvent.KEYCODE_BACK -> {
                // Back is consumed only when the host is MenuActivity. Otherwise it falls through
                // to the base handler.
                if (activity is MenuActivity) {
                    (activity as MenuActivity).closeCurrentFragment()
                    return true
                }
            }
            KeyEvent.KEYCODE_BUTTON_L1 -> {
                mBinding.tabLayout.selectAdjacentTab(tryPrevious = true)
                return true
            }
            KeyEvent.KEYCODE_BUTTON_R1 -> {
                mBinding.tabLayout.selectAdjacentTab(tryPrevious = false)
                return true
            }
            // X is not consumed here. After the current page is asked to delete its focused item,
            // the event still reaches super.handleKeyEvent.
            KeyEvent.KEYCODE_BUTTON_X -> {
                val currentFragment =
                    mBinding.viewPager2.getCurrentFragment(childFragmentManager)
                        as? DownloadListFragment
                currentFragment?.deleteFocusedItem()
            }
        }
        return super.handleKeyEvent(event)
    }

    override fun getMenuPairs(): Array<Pair<Int, String>> {
        // Labels the X key as delete, which matches the X branch in handleKeyEvent.
        return arrayOf(KeyEvent.KEYCODE_BUTTON_X to "删除")
    }

    override fun getFallbackFocusView(): View = mBinding.tabLayout

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun initDataObserver() {}

    override fun initEventObserver() {}

    override fun initWidgetClick() {}

    override fun initData() {
        // Focus starts on the tab layout, the same view used as the fallback focus target.
        getFallbackFocusView().requestFocus()
    }
}
