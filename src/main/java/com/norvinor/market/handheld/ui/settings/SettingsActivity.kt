/*
 * Hosts the settings pages in a ViewPager2 linked to a tab layout, and manages D-pad focus between
 * the tabs, the pages and the bottom menu bar. Swiping is turned off, so pages change only through
 * the tabs. When focus enters the pager, it is handed to the current fragment's default view. Back
 * pressed inside a page returns focus to the current tab instead of leaving the screen.
 * PermissionSettingFragment calls focusCurrentTab when its list hits the left edge.
 */
package com.norvinor.market.handheld.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldActivitySettingBinding
import com.norvinor.market.handheld.base.BaseHandheldActivity
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.extension.getCurrentFragment
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 设置
 */
class SettingsActivity : BaseHandheldActivity<BaseViewModel, HandheldActivitySettingBinding>() {
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, SettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int
    ) {
    }

    /**
     * Looked up by id on first use, which is the first Up key press.
     */
    private val menuBar by lazy {
        findViewById<View>(R.id.bottom_menu_bar_default_id)
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            // Intercepts up and down focus moves on the tab layout, so vertical D-pad presses do
            // not leave it through normal focus search.
            tabLayout.focusInterceptHelper?.apply {
                setInterceptUp(true)
                setInterceptDown(true)
            }
            val vp2 = viewPager2.apply {
                onFocusChangeListener = View.OnFocusChangeListener { tabView, hasFocus ->
                    if (hasFocus) {
                        // Focus landing on the pager itself is passed on to the visible fragment's
                        // default focus view.
                        val fragment = viewPager2.getCurrentFragment(this@SettingsActivity.supportFragmentManager)
                        if (fragment != null && fragment is BaseHandheldFragment<*,*>) {
                            fragment.requestDefaultFocus()
                        }
                    }
                }
            }
            // 设置FragmentStateAdapter
            val pageCount = tabLayout.getChildCount()
            // The limit equals the page count, so every page stays created and keeps its state
            // when the user switches tabs.
            vp2.setOffscreenPageLimit(pageCount)
            vp2.isUserInputEnabled = false
            vp2.adapter = object : FragmentStateAdapter(this@SettingsActivity) {
                // One page per tab-layout child, read once when the view is set up.
                override fun getItemCount(): Int = pageCount
                override fun createFragment(position: Int): Fragment {
                    // With two tabs, position 0 is the download page and position 1 is the
                    // permission page. Any other position also gets the download page.
                    val fragment = if (position == 1) {
                        PermissionSettingFragment.create()
                    } else {
                        DownloadSettingFragment.newInstance()
                    }
                    return fragment
                }
            }

            // 设置ViewPager2与TabLayout的关联
            ViewPager2Delegate.install(vp2, tabLayout)
        }
    }

    // 在Activity中处理键盘按键事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // findFocus is non-null only when the focused view is inside the menu bar. Only then
            // is Up redirected to the tabs and consumed.
            val view = menuBar.findFocus()
            if (view != null) {
                mBinding.tabLayout.requestFocus(View.FOCUS_UP)
                return true
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only while focus is inside the pager. A second Back from the tabs
            // falls through to the default handling.
            val view = mBinding.viewPager2.findFocus()
            if (view != null) {
                focusCurrentTab()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Does nothing when the tab layout has no current item view.
     */
    fun focusCurrentTab() {
        val tabView = mBinding.tabLayout.currentItemView
        if (tabView != null) {
            tabView.requestFocus()
        }
    }
}
