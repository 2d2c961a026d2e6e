// Stand-in for DslTabLayout (com.angcyo.tablayout), which no registry serves: only the members this app calls.
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout

/** Keeps a ViewPager2 and a DslTabLayout on the same index. */
object ViewPager2Delegate {
    @JvmStatic
    fun install(viewPager: ViewPager2, tabLayout: DslTabLayout) {
        tabLayout.pagerListener = { index -> if (viewPager.currentItem != index) viewPager.setCurrentItem(index, false) }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (tabLayout.currentItemIndex != position) tabLayout.dslSelector.selector(position)
            }
        })
    }
}
