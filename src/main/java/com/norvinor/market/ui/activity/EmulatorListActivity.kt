/*
 * Shows emulators in three tabs, with each page an EmulatorListFragment created from its tab
 * position. Tab labels come from tabTitles and are bolded when the tab is selected as the
 * tab-setup lambda runs. Every onResume asks the shared view model to refresh installed emulator
 * version codes. Both the swipe-refresh and pager-adapter hooks of the base activity return null.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.base.adapter.BaseFragmentPagerAdapter2
import com.norvinor.core.kotlin.setupWithViewPager
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityEmulatorlistBinding
import com.norvinor.market.main.ui.emulator.EmulatorListFragment
import com.norvinor.market.main.ui.emulator.EmulatorListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import ui.titlebar.TitleBarHelper

class EmulatorListActivity : BaseActivity<EmulatorListViewModel, ActivityEmulatorlistBinding>() {

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    /**
     * The position passed to each fragment equals this list's index, so reordering titles also
     * changes which page each tab gets.
     */
    private val tabTitles = arrayListOf("全部", "已装", "更新")

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, EmulatorListActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The helper is created for its effect on the title bar, and no reference to it is kept.
        TitleBarHelper(this)
        findViewById<View>(R.id.includeTitleBarStatusPlaceView).setBackgroundColor(resources.getColor(
            R.color.color_surface
        ))
        mBinding.backArrowView.setOnClickListener { onBackPressed() }

        // Clears any existing tabs before setupWithViewPager repopulates them from the pager.
        mBinding.tabLayout.removeAllTabs()
        mBinding.viewPager.apply {
            // The limit equals the page count, so all three pages are kept loaded rather than
            // recreated on swipe.
            offscreenPageLimit = tabTitles.size
            adapter = object : BaseFragmentPagerAdapter2(this@EmulatorListActivity, tabTitles.size) {
                override fun createPageFragment(position: Int): Fragment {
                    return EmulatorListFragment.newInstance(position)
                }

                override fun getTitleText(position: Int): String {
                    return tabTitles[position]
                }
            }
        }

        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager) { tab, position ->
            val text = tabTitles[position]
            // The bold span is applied only if the tab is selected at the moment this lambda runs;
            // otherwise plain text is set.
            if (tab.isSelected) {
                val spannable = SpannableStringBuilder().apply {
                    append(
                        text,
                        StyleSpan(Typeface.BOLD),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                tab.text = spannable
            } else {
                tab.text = text
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so version codes reflect installs or updates
        // made while the screen was away.
        mViewModel.refreshEmuInstallVersionCode()
    }
}
