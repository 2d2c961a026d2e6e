/*
 * Shows a bottom dialog with three tabs, each listing a fixed set of option rows, and opens a
 * picker screen for a result when a row is tapped. The tab listener stores the current tab index
 * in selectedTab and swaps the adapter's list. The row click handler reads selectedTab to choose
 * which screen to launch. When a launched screen returns RESULT_OK, the result is passed unchanged
 * to the registered ResultListener and the dialog closes.
 */
package com.norvinor.market.main.ui.forum

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.fragment.GravityBottomDialogFragment
import com.norvinor.core.kotlin.applyBoldSpan
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ForumDialogFragmentTopicAddMoreDataBinding
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.main.ui.AppListWithTabActivity
import com.norvinor.market.main.ui.ModuleGameListContainerFragment
import com.norvinor.market.ui.activity.ThematicSearchActivity
import com.norvinor.market.ui.activity.TopicSelectActivity
import com.google.android.material.tabs.TabLayout

/**
 * 添加更多数据。
 */
class TopicAddMoreDataDialogFragment : GravityBottomDialogFragment() {
    private var binding: ForumDialogFragmentTopicAddMoreDataBinding? = null
    private var adapter: TopicAddMoreDataListAdapter? = null
    /**
     * Index of the current tab. The tab listener writes it and the row click handler reads it. It
     * starts at 0, so the first tab is selected by default.
     */
    private var selectedTab = 0
    private var resultListener: ResultListener? = null
    /**
     * Read from the arguments set in newInstance. It is only forwarded when the first row of the
     * third tab is tapped.
     */
    private var sessionId: Int = 0
    private var sessionName: String = ""

    override fun getLayoutId(): Int {
        return R.layout.forum_dialog_fragment_topic_add_more_data
    }

    override fun getHorizontalPadding(): Int {
        return 0
    }

    override fun initViews(view: View) {
        // If there are no arguments, sessionId stays 0 and sessionName stays empty.
        arguments?.let {
            sessionId = it.getInt(ARG_SESSION_ID)
            sessionName = it.getString(ARG_SESSION_NAME) ?: ""
        }
        binding = ForumDialogFragmentTopicAddMoreDataBinding.bind(view)
        // Tab positions follow the order of tabTitles. Positions 0 to 2 must match both the list
        // choice in onTabSelected and the branches in the row click handler.
        tabTitles.forEach {
            val tab = binding!!.tabLayout.newTab()
            tab.text = it
            binding!!.tabLayout.addTab(tab)
        }
        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting re-applies bold and reloads the same list. This path also fills the list
            // on first show: addTab already selects the first tab before this listener exists, so
            // the select() call at the end of initViews reaches here as a reselect.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelected(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    selectedTab = it.position
                    // The text is flattened to a plain String before bolding, so spans from an
                    // earlier selection do not pile up.
                    val builder = SpannableStringBuilder(it.getText().toString())
                    builder.applyBoldSpan()
                    it.text = builder
                }
                adapter?.setNewData(
                    when (selectedTab) {
                        0 -> gameTabItems
                        1 -> topicTabItems
                        2 -> forumTabItems
                        else -> null
                    }
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Replacing the text with its plain String drops the bold span.
                    it.text = it.getText().toString()
                }
            }
        })
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter must exist before the select() call at the end of this method. Otherwise
        // adapter?.setNewData is skipped and the list stays empty.
        adapter = TopicAddMoreDataListAdapter()
        adapter!!.bindToRecyclerView(binding!!.recyclerView)
        // position is the row index within the current tab's list.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            when (selectedTab) {
                0 -> {
                    openGameSelector(position)
                }
                1 -> {
                    openThematicSearch(position)
                }
                2 -> {
                    openTopicSelect(position)
                }
            }
        }
        binding!!.tabLayout.getTabAt(selectedTab)?.select()
    }

    override fun getContentPadding(): Int {
        return 0
    }

    /**
     * 打开游戏选择器
     */
    private fun openGameSelector(position: Int) {
        // For the first two rows the numeric argument is 1 for row 0 and 2 for row 1. Rows 2 and 3
        // open the tabbed list instead, with type 1 and type 2 respectively.
        when (position) {
            0, 1 -> {
                ModuleGameListContainerFragment.startListForResult(this,
                    "选择游戏", if (position == 1) 2 else 1, DisplayTypeEnum.DISPLAY_TYPE_STANDARD, 1, 2004)
            }
            else -> {
                val type = if (position == 2) 1 else 2
                val intent = AppListWithTabActivity.createIntent(requireActivity(), 1, type, 2, DisplayTypeEnum.DISPLAY_TYPE_STANDARD)
                startActivityForResult(intent, 2004)
            }
        }
    }

    /**
     * 打开专题选择
     */
    private fun openThematicSearch(position: Int) {
        val intent = Intent(requireActivity(), ThematicSearchActivity::class.java)
        intent.putExtra("search_type", ThematicSearchActivity.SEARCH_TYPE_SUBJECT)
        // The tapped row index (0 or 1) is passed to the search screen.
        intent.putExtra("search_subject_data_from", position)
        startActivityForResult(intent, 2005)
    }

    /**
     * 打开帖子选择
     */
    private fun openTopicSelect(position: Int) {
        // Only row 0 passes the session id and name. Other rows open the selector without them.
        if (position == 0) {
            TopicSelectActivity.startActivityForResult(this, 39171, sessionId, sessionName)
        } else {
            TopicSelectActivity.startActivityForResult(this, 39171)
        }
    }

    fun setResultListener(resultListener: ResultListener?) {
        this.resultListener = resultListener
    }

    /**
     * The request code (2004, 2005 or 39171) is passed on so the listener can tell sources apart.
     * Non-OK results are ignored and the dialog stays open. On OK it dismisses even when no
     * listener is set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            resultListener?.onResult(requestCode, resultCode, data)
            dismiss()
        }
    }

    interface ResultListener {
        fun onResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    companion object {
        private const val ARG_SESSION_ID = "arg.session_id"
        private const val ARG_SESSION_NAME = "arg.session_name"
        /**
         * Built once in the companion init and shared by every instance. List indices are the row
         * positions handled by the open methods.
         */
        private val tabTitles: MutableList<String>
        private val gameTabItems: MutableList<String>
        private val topicTabItems: MutableList<String>
        private val forumTabItems: MutableList<String>

        /**
         * Use this factory so the session arguments reach initViews.
         */
        fun newInstance(sessionId: Int, sessionName: String): TopicAddMoreDataDialogFragment {
            val fragment = TopicAddMoreDataDialogFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_SESSION_ID, sessionId)
            bundle.putString(ARG_SESSION_NAME, sessionName)
            fragment.arguments = bundle
            return fragment
        }

        init {
            tabTitles = ArrayList()
            tabTitles.add("游戏")
            tabTitles.add("专题")
            tabTitles.add("帖子")

            gameTabItems = ArrayList()
            gameTabItems.add("安卓游戏")
            gameTabItems.add("移植游戏")
            gameTabItems.add("我的关注")
            gameTabItems.add("历史浏览")

            topicTabItems = ArrayList()
            topicTabItems.add("全部专题")
            topicTabItems.add("我的专题")

            forumTabItems = ArrayList()
            forumTabItems.add("全部帖子")
            forumTabItems.add("我的关注")
        }
    }

}
