/*
 * Serves a fixed number of pages to a ViewPager through FragmentPagerAdapter, with only the
 * current fragment resumed. It remembers the last fragment seen at each position, so callers can
 * reach a page's fragment by index. Subclasses supply each page's fragment and title. getItem
 * records fragments it creates, and instantiateItem also records fragments the manager finds by
 * tag without calling getItem.
 */
package com.norvinor.core.base.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.fragment.BaseFragment

/**
 * 自动管理内嵌的BaseFragment
 */
abstract class BaseFragmentPagerAdapter(
    fragmentManager: FragmentManager,
    private val pageCount: Int
) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Keyed by page position. Entries are overwritten but never removed, so an entry can outlive
     * its page.
     */
    private val fragments: HashMap<Int, BaseFragment<out BaseViewModel, out ViewBinding>> =
        HashMap()

    abstract fun createPageFragment(position: Int): BaseFragment<out BaseViewModel, out ViewBinding>
    abstract fun getTitleText(position: Int): String
    fun getFragment(position: Int): BaseFragment<out BaseViewModel, out ViewBinding>? {
        return fragments[position]
    }

    override fun getCount(): Int {
        return pageCount
    }

    override fun getItem(position: Int): Fragment {
        val fragment = createPageFragment(position)
        fragments[position] = fragment
        return fragment
    }

    /**
     * POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged, so each
     * visible page is destroyed and instantiated again.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getTitleText(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The cast assumes every page, including one the manager reuses by tag, is a BaseFragment.
        val fragment =
            super.instantiateItem(container, position) as BaseFragment<out BaseViewModel, out ViewBinding>
        fragments[position] = fragment
        return fragment
    }
}
