package com.norvinor.core.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Serves the fragments passed in, in list order; a page made again gets a new fragment like the
 * list's one.
 */
public open class BaseBehaviorFragmentPagerAdapter2 : FragmentStateAdapter {

    private var pagerTitles: List<String>?
    private val fragments: MutableList<BaseBehaviorFragment>
    private val createdPositions = HashSet<Int>()

    /**
     * Uses the activity's support FragmentManager and lifecycle.
     */
    public constructor(activity: FragmentActivity, fragmentList: List<BaseBehaviorFragment>, pagerTitleList: List<String>? = null) : this(activity.getSupportFragmentManager(), activity.getLifecycle(), fragmentList, pagerTitleList) {
    }

    public constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, fragmentList: List<BaseBehaviorFragment>, pagerTitleList: List<String>?) : super(fragmentManager, lifecycle) {
        this.pagerTitles = pagerTitleList
        this.fragments = fragmentList.toMutableList()
    }

    public fun getFragment(i: Int): BaseBehaviorFragment {
        // Throws IndexOutOfBoundsException for an index outside the list.
        return fragments[i]
    }

    public override fun createFragment(position: Int): Fragment {
        // The pager asks again for a page whose fragment it has removed, and must get a new
        // instance: one of the same class and arguments takes the old one's place in the list.
        if (!createdPositions.add(position)) {
            fragments[position] = BaseBehaviorFragment.newFragment(fragments[position].javaClass, fragments[position].arguments)!!
        }
        return fragments[position]
    }

    public override fun getItemCount(): Int {
        return fragments.size
    }

}
