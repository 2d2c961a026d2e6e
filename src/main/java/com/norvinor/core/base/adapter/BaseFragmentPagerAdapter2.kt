/*
 * Serves a fixed number of pages to ViewPager2 through FragmentStateAdapter and tracks, per
 * position, the current fragment and a resumed flag. createFragment tags each new fragment with
 * its position in its arguments. While the adapter is attached, lifecycle callbacks use that tag
 * to refresh the fragment map and the flags. During layout, getItemId calls onResume directly on
 * the current page's fragment when its flag is false. Detaching clears the pager reference and
 * unregisters the callbacks.
 */
package com.norvinor.core.base.adapter

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * 适配ViewPage2
 */
abstract class BaseFragmentPagerAdapter2: FragmentStateAdapter {

    abstract fun createPageFragment(position: Int): Fragment
    abstract fun getTitleText(position: Int): String

    /**
     * This is the child manager when hosted by a fragment and the activity's manager otherwise.
     * The lifecycle callbacks are registered on it.
     */
    private val fragmentManager: FragmentManager
    private val itemCount: Int

    private var viewPager: ViewPager2? = null
    private val fragments: HashMap<Int, Fragment> = HashMap()
    private val resumedStates: HashMap<Int, Boolean> = HashMap()

    /**
     * This keeps getItemId from resuming the same position twice in a row.
     */
    private var lastResumedPosition: Int = -1

    private var lifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    private val pendingCallbacks = SparseArray<FragmentCreatedCallback>()

    constructor(fragmentActivity: FragmentActivity, count: Int):super(fragmentActivity) {
        fragmentManager = fragmentActivity.supportFragmentManager
        itemCount = count
    }

    constructor(fragment: Fragment, count: Int):super(fragment) {
        fragmentManager = fragment.childFragmentManager
        itemCount = count
    }

    /**
     * Creates a new fragment each time the adapter asks for a position and caches it for
     * getFragment.
     */
    override fun createFragment(position: Int): Fragment {
        var fragment: Fragment? = null
        if (fragment == null) {
            fragment = createPageFragment(position)
            fragments[position] = fragment
            val bundle = fragment.arguments ?: Bundle()
            // The position travels in the arguments, which are kept when the manager recreates the
            // fragment. This lets the callbacks map any page fragment back to its position.
            bundle.putInt("fragment.stored.position", position)
            fragment.arguments = bundle
            // After the fragment resumes, this hands it to any callback stored for its position
            // and then drops that entry.
            fragment.lifecycleScope.launchWhenResumed {
                pendingCallbacks[position]?.onFragmentCreated(fragment)
                pendingCallbacks.remove(position)
            }
        }
        return fragment
    }

    override fun getItemId(position: Int): Long {
        val pager = viewPager
        if(pager != null){
            val currentItem = pager.currentItem
            // Example: the pager is on page 2 and its flag is false. The first getItemId(2) sets
            // lastResumedPosition to 2, flips the flag and calls onResume. Later calls skip this
            // because the flag is true.
            if (resumedStates[currentItem] == false && position == currentItem && lastResumedPosition != currentItem) {
                lastResumedPosition = currentItem
                resumedStates[currentItem] = true
                try {
                    val fragment = fragments[currentItem]
                    if (fragment != null) {
                        // This is called directly rather than through the fragment manager, so the
                        // fragment's lifecycle state does not change. Exceptions are printed and
                        // swallowed.
                        fragment.onResume()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The id is FragmentStateAdapter's default, which is the position.
        return super.getItemId(position)
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    fun getPageTitle(position: Int): CharSequence {
        return getTitleText(position)
    }

    fun getFragment(position: Int): Fragment? {
        return fragments[position]
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This is null if the RecyclerView's parent is not a ViewPager2, which turns off the
        // manual resume in getItemId.
        viewPager = recyclerView.parent as? ViewPager2
        val callbacks = object :
            FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                val arguments = f.arguments
                if (arguments != null && arguments.containsKey("fragment.stored.position")) {
                    val position = arguments.getInt("fragment.stored.position")
                    if (fragments[position] == null) {
                        // 如果在onResume时fragments集合中还没有生成f，说明f被移除了集合
                        // 被resume的是缓存fragment
                        resumedStates[position] = true
                    }
                }
            }

            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                val arguments = f.arguments
                if (arguments != null && arguments.containsKey("fragment.stored.position")) {
                    val position = arguments.getInt("fragment.stored.position")
                    // The flag is computed before f is stored. It is true when createFragment
                    // already mapped this position. It is false for a fragment not made by this
                    // instance's createFragment, which leaves it for getItemId to resume.
                    resumedStates[position] = fragments[position] != null
                    fragments[position] = f
                }
            }
        }
        lifecycleCallbacks = callbacks
        // Passing false means only direct children of this manager are observed, not nested
        // fragments.
        fragmentManager.registerFragmentLifecycleCallbacks(callbacks, false)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        viewPager = null
        // This pairs with the registration on attach, so a later reattach does not leave two sets
        // of callbacks running.
        lifecycleCallbacks?.let { fragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        lifecycleCallbacks = null
    }

    private interface FragmentCreatedCallback {
        fun onFragmentCreated(fragment: Fragment)
    }
}
