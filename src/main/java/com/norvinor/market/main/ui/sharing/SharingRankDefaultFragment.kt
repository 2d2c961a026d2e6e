/*
 * Shows a three-page ranking screen. A ViewPager gets its pages from TabProvider, and three
 * separate TextViews above it act as the tabs. tabNameList, rankTypes and tabViewIds are matched
 * by index, so the first name, rank type 15 and rankTab1View all describe the same page. A click
 * on another tab sets the pager's current item. The page-change listener then calls
 * updateTabStyles, which restyles every tab.
 */
package com.norvinor.market.main.ui.sharing

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.base.BaseBehaviorFragmentPagerAdapter
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication

class SharingRankDefaultFragment : BaseBehaviorFragment() {

    /**
     * Restyles all tabs for the given page. The selected tab gets blue text, the bg_up_title
     * background and a 37dp height. The others get the theme background and a 32dp height. All
     * tabs are 60dp wide with 8dp top padding, and their click listeners are set again on each
     * call.
     */
    private fun updateTabStyles(view: View, viewPager: ViewPager, position: Int) {
        this.resources.getDimensionPixelSize(R.dimen.dp_9)
        for ((index, resId) in tabViewIds.withIndex()) {
            // A tab view missing from the layout is skipped instead of failing.
            val item = view.findViewById<TextView>(resId) ?: continue
            val layoutParams = item.layoutParams
            item.text = tabNameList[index]
            if (index == position) {
                item.setTextColor(ContextCompat.getColor(AppApplication.getInstance(), R.color.theme_blue_1872e6))
                item.setBackgroundResource(R.drawable.bg_up_title)
                item.setPadding(0, this.resources.getDimensionPixelSize(R.dimen.dp_8), 0, 0)
                layoutParams.width = this.resources.getDimensionPixelSize(R.dimen.dp_60)
                layoutParams.height = this.resources.getDimensionPixelSize(R.dimen.dp_37)
                item.layoutParams = layoutParams
            } else {
                item.setTextColor(ContextCompat.getColor(AppApplication.getInstance(), R.color.text_title))
                item.background = ResourcesCompat.getDrawable(
                    this.resources,
                    R.drawable.bg_theme_f8f8f8_0e151f_5,
                    null
                )
                item.setPadding(0, this.resources.getDimensionPixelSize(R.dimen.dp_8), 0, 0)
                layoutParams.width = this.resources.getDimensionPixelSize(R.dimen.dp_60)
                layoutParams.height = this.resources.getDimensionPixelSize(R.dimen.dp_32)
                item.layoutParams = layoutParams
            }
            item.setOnClickListener { view2 -> selectPageOnClick(viewPager, index, view2) }
        }
    }

    override fun getLayoutId(): Int = R.layout.sharing_fragment_rank_default

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val fragments = ArrayList<BaseBehaviorFragment>()
        for (type in rankTypes) {
            fragments.add(SharingListFragment.FACTORY.createByType(type))
        }
        // The page count comes from tabNameList.size, and TabProvider builds each page from its
        // position.
        val adapter = BaseBehaviorFragmentPagerAdapter(
            childFragmentManager,
            tabNameList.size,
            TabProvider()
        )
        // If the layout has no ViewPager, the tabs are left unstyled and have no click listeners.
        val viewPager = view.findViewById<ViewPager>(R.id.viewPager) ?: return
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                updateTabStyles(view, viewPager, position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Styles the starting page directly, because the listener is added only after the adapter
        // is set.
        updateTabStyles(view, viewPager, viewPager.currentItem)
    }

    companion object Factory {
        /**
         * The order here sets the page order. rankTypes has to keep the same length, since
         * TabProvider indexes both arrays with one position.
         */
        val tabNameList: ArrayList<String> = arrayListOf("游戏榜", "达人榜", "打赏榜")
        val rankTypes: IntArray = intArrayOf(15, 14, 17)
        private val tabViewIds = intArrayOf(
            R.id.rankTab1View,
            R.id.rankTab3View,
            R.id.rankTab4View
        )

        fun createInstance(): SharingRankDefaultFragment {
            return SharingRankDefaultFragment()
        }

        private fun selectPageOnClick(viewPager: ViewPager, position: Int, view: View) {
            viewPager.currentItem = position
        }
    }
}
