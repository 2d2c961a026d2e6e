/*
 * Hosts two tabs, the user's comments and replies, in a tab layout bound to a view pager. initView
 * empties the tab layout, the pager and the fragment list. initData then builds one fragment per
 * title and attaches them through BaseFragmentAdapter. Tab labels are restyled on every selection
 * change so only the selected tab is bold.
 */
package com.norvinor.market.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import com.norvinor.market.databinding.CommonLayoutWithTabInTitleBarPagerBinding
import com.norvinor.market.ui.adapter.BaseFragmentAdapter
import com.norvinor.market.ui.fragment.CommentListOfMineFragment
import com.norvinor.market.ui.fragment.ReplyListOfMineFragment
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.util.ui.activity.BaseFragment
import com.google.android.material.tabs.TabLayout
import ui.titlebar.TitleBarHelper

/**
 * @Description 评论回复列表
 */
class CommentAndReplyListOfMineActivity : BaseBindingActivity<CommonLayoutWithTabInTitleBarPagerBinding>() {
    /**
     * Order matters here. Index 0 pairs with the comment fragment and index 1 with the reply
     * fragment, and tab positions index back into this list for their labels.
     */
    private val titles = mutableListOf("我的评论", "我的回复")
    private val fragments = ArrayList<BaseFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarHelper(this)
            .legacyNoOp()

        initView(this)
        initData(this)
    }

    private fun initView(activity: CommentAndReplyListOfMineActivity) {
        mBinding.backView.setOnClickListener { onBackClicked(activity, it) }
        mBinding.tabLayout.removeAllTabs()
        mBinding.viewPager.removeAllViews()
        fragments.clear()
    }

    private fun initData(activity: CommentAndReplyListOfMineActivity) {
        // Fragments are chosen by title index, and only indices 0 and 1 add a fragment.
        titles.forEachIndexed { index, _ ->
            when (index) {
                0 -> fragments.add(CommentListOfMineFragment.createInstance())
                1 -> fragments.add(ReplyListOfMineFragment.create())
            }
        }
        val fragmentAdapter = BaseFragmentAdapter(supportFragmentManager, fragments)
        fragmentAdapter.titles = titles
        mBinding.viewPager.adapter = fragmentAdapter
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)

        // setupWithViewPager creates the tabs from the adapter titles, so each tab is styled once
        // here before any selection event.
        if (mBinding.tabLayout.tabCount > 0) {
            for (index in 0 until mBinding.tabLayout.tabCount) {
                updateTabTitle(mBinding.tabLayout.getTabAt(index))
            }
        }

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 使用对应的字体样式
                updateTabTitle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 使用对应的字体样式
                updateTabTitle(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelected(tab)
            }
        })
        // 默认显示第一项
        mBinding.tabLayout.getTabAt(0)?.select()
    }

    /**
     * Rebuilds the label from titles rather than from the current tab text, so a bold label goes
     * back to plain text when its tab is unselected. A position with no title gets an empty label.
     */
    private fun updateTabTitle(tab: TabLayout.Tab?) {
        tab ?: return
        var title: CharSequence = ""
        try {
            title = titles[tab.position]
        } catch (e: Exception) {
        }
        if (tab.isSelected) {
            val stringBuilder = SpannableStringBuilder(title)
            stringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                stringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            title = stringBuilder
        }
        tab.text = title
    }

    private fun onBackClicked(activity: CommentAndReplyListOfMineActivity, view: View) {
        activity.onBackPressed()
    }
}
