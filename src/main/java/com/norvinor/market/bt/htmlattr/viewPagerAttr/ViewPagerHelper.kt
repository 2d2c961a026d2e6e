/*
 * Links a ViewPager to a MagicIndicator and provides a data binding adapter that sets a pager's
 * adapter and selected page. bind relays every page-change callback unchanged to the indicator so
 * it follows scrolling and selection. bindAdapterAndItem simply delegates to applyAdapterAndItem.
 */
package com.norvinor.market.bt.htmlattr.viewPagerAttr

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvinor.market.bt.ui.view.widget.magicindicator.MagicIndicator

class ViewPagerHelper {
    companion object {

        @JvmStatic
        fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
            // Adds a listener rather than replacing one, so calling bind twice on the same pager
            // delivers each event to the indicator twice.
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    magicIndicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    magicIndicator.onPageSelected(position)
                }

            })
        }

        /**
         * @param currentItem 当前选中的位置
         */
        @JvmStatic
        @BindingAdapter(value = ["adapter", "currentItem"], requireAll = false)
        fun <T : PagerAdapter> applyAdapterAndItem(viewPager: ViewPager, viewpagerAdapter: T?, currentItem: Int) {
            // A null adapter leaves the pager's existing adapter in place. The adapter is set
            // before the item so the index refers to the new adapter's pages.
            viewpagerAdapter?.apply {
                viewPager.adapter = this
            }
            // With requireAll = false, an omitted currentItem arrives as 0, so 0 means "leave
            // unchanged". An explicit request for page 0 is therefore also skipped.
            if (0 != currentItem) {
                viewPager.currentItem = currentItem
            }
        }

        @JvmStatic
        fun <T : PagerAdapter> bindAdapterAndItem(viewPager: ViewPager, viewpagerAdapter: T?, currentItem: Int) =
            applyAdapterAndItem(viewPager, viewpagerAdapter, currentItem)
    }

}
