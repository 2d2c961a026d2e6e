/*
 * Supplies a fixed number of ViewPager pages, taking each fragment and tab title from an
 * ItemProvider. It also keeps the fragment attached at each position so callers can reach it
 * through getFragmentAt. instantiateItem fills that map, and getItemPosition makes every page
 * count as changed.
 */
package com.norvinor.core.base.deprecated

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class BaseFragmentPagerAdapter(
    fragmentManager: FragmentManager,
    private val pageCount: Int,
    private val pagerCreateCallback: ItemProvider,
) : FragmentPagerAdapter(fragmentManager) {
    /**
     * Filled only in instantiateItem, so getFragmentAt returns null for a position the pager has
     * not instantiated yet.
     */
    private val fragments = HashMap<Int, Fragment>()
    fun getFragmentAt(position: Int) = fragments[position]
    /**
     * 页面数量
     */
    override fun getCount(): Int {
        return pageCount
    }

    /**
     * 页面
     * @param position 页面索引
     * @return Fragment
     */
    override fun getItem(position: Int): Fragment {
        // FragmentPagerAdapter calls this only when FragmentManager holds no fragment tagged for
        // this position, so createFragment need not run on each visit.
        return pagerCreateCallback.createFragment(position)
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged treat every page as changed, so the pager
        // removes and instantiates each one again.
        return POSITION_NONE
    }

    /**
     * 页签标题
     * @param position 页面索引
     * @return CharSequence
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return pagerCreateCallback.getPageTitle(position)
    }

    interface ItemProvider {
        fun createFragment(position: Int): Fragment
        fun getPageTitle(position: Int): String
    }

    /**
     * 初始化位置
     * @param container 容器
     * @param position 位置
     * @return Object
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass returns either the fragment already tagged for this position or a new one
        // from getItem, so the map follows whichever instance is attached.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments[position] = fragment
        return fragment
    }
}
