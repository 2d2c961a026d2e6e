/*
 * Finds ViewPager2 page fragments by the tag that FragmentStateAdapter gives them.
 */
package com.norvinor.market.handheld.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.getCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    return getFragmentAt(fragmentManager, currentItem)
}

/**
 * Returns null if this manager holds no fragment for that page.
 */
fun ViewPager2.getFragmentAt(fragmentManager: FragmentManager, index: Int): Fragment? {
    // FragmentStateAdapter 默认以 "f" + 位置 作为 Fragment 的 tag
    return fragmentManager.findFragmentByTag("f$index")
}
