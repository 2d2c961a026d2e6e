package com.norvinor.market.main.adapter

import androidx.viewpager.widget.ViewPager

/**
 * Endless loop of advert style 31: the pages are laid out as [last, p0 .. pN, first], so once a
 * swipe settles on one of the two copies the pager jumps, without animation, to the real page.
 */
class AdvertStyle31PageListener(
    private val viewPager: ViewPager,
    private val pageData: List<Any>
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageScrollStateChanged(state: Int) {
        if (state != ViewPager.SCROLL_STATE_IDLE || pageData.size < 3) return
        when (viewPager.currentItem) {
            0 -> viewPager.setCurrentItem(pageData.size - 2, false)
            pageData.size - 1 -> viewPager.setCurrentItem(1, false)
        }
    }
}
