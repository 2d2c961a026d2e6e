/*
 * Pager adapter with a fixed page count. Pages and titles come from a PagerCallback, and each
 * fragment the pager instantiates is kept by position so callers can reach it. The super
 * constructor is given BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the current page is resumed.
 * BaseBehaviorFragment's onFirstLoad and onVisibleResume therefore run when a page becomes
 * current.
 */
package com.norvinor.core.base

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

public open class BaseBehaviorFragmentPagerAdapter : FragmentPagerAdapter {

    private val fragmentCache: HashMap<Int, BaseBehaviorFragment>
    private val pageCallback: PagerCallback
    private val count: Int

    public constructor(fragmentManager: FragmentManager, count: Int, pageCallback: PagerCallback) : super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        this.fragmentCache = HashMap<Int, BaseBehaviorFragment>()
        this.count = count
        this.pageCallback = pageCallback
    }

    public fun getCachedFragment(position: Int): BaseBehaviorFragment? {
        return fragmentCache[position]
    }

    public override fun getCount(): Int {
        return count
    }

    public override fun getItem(position: Int): Fragment {
        return pageCallback.createPage(position)
    }

    public override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the pager drop and instantiate every page again on
        // notifyDataSetChanged, and instantiateItem then refreshes the cache.
        return PagerAdapter.POSITION_NONE
    }

    public override fun getPageTitle(position: Int): CharSequence? {
        return pageCallback.getPageName(position)
    }

    public override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super may return a fragment already in the FragmentManager instead of calling getItem,
        // so the cache holds whichever instance is live. Every page must be a
        // BaseBehaviorFragment, or this cast throws.
        val fragment = super.instantiateItem(container, position) as BaseBehaviorFragment
        fragmentCache[position] = fragment
        return fragment
    }

    public interface PagerCallback {

        public fun createPage(position: Int): BaseBehaviorFragment

        public fun getPageName(position: Int): String

    }

}
