/*
 * Shows the forum as a tab strip over a pager of four child pages, with a tap on the action bar
 * opening the search screen in topic mode. The adapter builds each page lazily through the
 * callback by position, and the page titles come from PAGE_TITLES. The tab layout is linked last,
 * once the pager has its adapter.
 */
package com.norvinor.market.main.ui.forum

import android.os.Bundle
import android.view.View
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.base.BaseBehaviorFragmentPagerAdapter
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.market.databinding.ForumFragmentForumPagerBinding
import com.norvinor.market.main.ui.search.SearchClassType
import com.norvinor.market.ui.activity.NewSearchActivity

/**
 * The home screen's forum tab: the forum's pages (推荐, 版块, 最新, 关注) under tabs, with the
 * forum search above them.
 */
class ForumPagerFragment : BaseBindingBehaviorFragment<ForumFragmentForumPagerBinding>() {

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // With no binding, nothing is wired and the pager stays empty.
        val binding = binding ?: return
        binding.actionLayout.setOnClickListener {
            NewSearchActivity.startActivity(it.context, SearchClassType.TOPIC)
        }
        // The limit equals the page count, so once created, none of the four pages is destroyed
        // when the user swipes away.
        binding.viewPager.offscreenPageLimit = PAGE_TITLES.size
        binding.viewPager.adapter = BaseBehaviorFragmentPagerAdapter(
            childFragmentManager, PAGE_TITLES.size,
            object : BaseBehaviorFragmentPagerAdapter.PagerCallback {
                // Positions 0 to 2 are matched explicitly; position 3 and any other value fall to
                // the else branch.
                override fun createPage(position: Int): BaseBehaviorFragment = when (position) {
                    0 -> ForumDefaultFragment.newInstance()
                    1 -> ForumSessionFragment.newInstance()
                    // 300: the newest topics of all sessions; 10: the followed topics.
                    2 -> ForumTopicListFragment.newInstance(300)
                    else -> ForumTopicListFragment.newInstance(10)
                }

                override fun getPageName(position: Int): String = PAGE_TITLES[position]
            })
        // Called after the adapter is assigned, so the tabs are built from the four pages it
        // already reports.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    companion object {
        private val PAGE_TITLES = arrayOf("推荐", "版块", "最新", "关注")

        @JvmStatic
        fun newInstance(): ForumPagerFragment = ForumPagerFragment()
    }
}
