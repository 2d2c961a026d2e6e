/*
 * Links a TabLayout to a ViewPager2 and reports tab events through one callback. The two shorter
 * overloads set autoRefresh and smoothScroll to true and delegate to setupWithViewPagerOptions,
 * which registers a listener and then attaches a TabLayoutMediator. The same callback both sets up
 * each tab as the mediator creates it and receives selection events, so it must handle either use.
 */
package com.norvinor.core.kotlin

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 绑定ViewPager2
 */
fun TabLayout.setupWithViewPager(viewPager: ViewPager2, onTabSelectedChanged: (tab: TabLayout.Tab, position: Int) -> Unit) =
    setupWithViewPagerRefresh(viewPager, true, onTabSelectedChanged)

/**
 * 绑定ViewPager2
 *
 * @param viewPager ViewPager2
 * @param autoRefresh 自动更新
 * @param onTabSelectedChanged Tab切换事件
 */
fun TabLayout.setupWithViewPagerRefresh(viewPager: ViewPager2, autoRefresh: Boolean, onTabSelectedChanged: (tab: TabLayout.Tab, position: Int) -> Unit) =
    setupWithViewPagerOptions(viewPager, autoRefresh, true, onTabSelectedChanged)

/**
 * 绑定ViewPager2
 *
 * @param viewPager ViewPager2
 * @param autoRefresh 自动更新
 * @param smoothScroll 平滑滚动
 * @param onTabSelectedChanged Tab切换事件
 */
fun TabLayout.setupWithViewPagerOptions(viewPager: ViewPager2, autoRefresh: Boolean, smoothScroll: Boolean, onTabSelectedChanged: (tab: TabLayout.Tab, position: Int) -> Unit) {
    // Selection, deselection and reselection all invoke the same callback with no flag, so the
    // callback cannot tell them apart. For example, switching from tab 0 to tab 1 calls it for 0
    // and then for 1. The listener is added on every call.
    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                onTabSelectedChanged(tab, tab.position)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab != null) {
                onTabSelectedChanged(tab, tab.position)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            if (tab != null) {
                onTabSelectedChanged(tab, tab.position)
            }
        }

    })
    // The mediator calls the callback once per page to set up each tab on attach. With
    // autoRefresh, it calls it again whenever the adapter data changes.
    TabLayoutMediator(this, viewPager, autoRefresh, smoothScroll) { tab, position -> onTabSelectedChanged(tab, position) }.attach()
}
