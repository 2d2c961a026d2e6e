/*
 * Pager adapter base that records, by position, each BaseFragment the superclass instantiates, and
 * reports every page as changed so that notifyDataSetChanged makes the pager re-create its pages.
 */
package com.norvinor.market.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.norvinor.market.util.ui.activity.BaseFragment

open class BaseFragmentStatePagerAdapter : FragmentPagerAdapter {

    protected constructor(fm: FragmentManager) : super(fm)

    private val fragments = hashMapOf<Int, BaseFragment>()
    private var count = 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fr = super.instantiateItem(container, position) as BaseFragment
        // A later call for the same position overwrites the stored fragment.
        fragments[position] = fr
        return fr
    }


    override fun getCount(): Int {
        return count
    }

    override fun getItem(position: Int): Fragment {
        throw NullPointerException()
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        throw NullPointerException()
    }

}
