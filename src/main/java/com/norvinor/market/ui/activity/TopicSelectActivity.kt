/*
 * Lets the user pick one forum topic and hands it back to the caller as a TopicItem under
 * "result_data". The companion overloads build the launch intent. initParams copies its extras
 * into selectType, sessionId and sessionName. initView then sets up search or title, the scope
 * tabs, the list and paging, and makes the first load. Every load goes through loadData, which
 * turns selectType, sessionMode and keyword into loadTopics arguments. Results return through
 * topicPager, whose observer replaces or appends adapter data.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.ActivityTopicSelectBinding
import com.norvinor.market.ext.isVisible
import com.norvinor.market.ext.setGone
import com.norvinor.market.main.ui.forum.TopicSelectViewModel
import com.norvinor.market.ui.adapter.TopicAdapter
import com.norvinor.gamebox.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chinalwb.are.model.TopicItem
import com.ruffian.library.widget.RTextView
import ui.titlebar.TitleBarHelper

class TopicSelectActivity: BaseActivity<TopicSelectViewModel, ActivityTopicSelectBinding>() {

    companion object {

        /**
         * A null sessionId gives select_type 1 with no session extras; otherwise select_type 0
         * plus both session extras, e.g. (7, "News") gives 0, 7 and "News".
         */
        private fun buildIntent(context: Context, sessionId: Int?, sessionName: String): Intent {
            val intent = Intent(context, TopicSelectActivity::class.java)
            if (sessionId == null) {
                // 关注的帖子
                intent.putExtra("select_type", 1)
            } else {
                // 全部帖子及特定板块
                intent.putExtra("select_type", 0)
                intent.putExtra("session_id", sessionId)
                intent.putExtra("session_name", sessionName)
            }
            return intent
        }

        /**
         * 启动
         */
        fun startActivityForResult(context: FragmentActivity, requestCode: Int) {
            // Passing null means the opened screen gets select_type 1, so it has a fixed title and
            // no search bar.
            val intent = buildIntent(context, null, "")
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * 启动
         */
        fun startActivityForResult(
            context: FragmentActivity,
            requestCode: Int,
            sessionId: Int,
            sessionName: String,
        ) {
            val intent = buildIntent(context, sessionId, sessionName)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * 启动
         */
        fun startActivityForResult(context: Fragment, requestCode: Int) {
            // requireContext throws if the fragment is not attached, and the result returns to
            // this fragment because the fragment starts the activity.
            val intent = buildIntent(context.requireContext(), null, "")
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * 启动
         */
        fun startActivityForResult(
            context: Fragment,
            requestCode: Int,
            sessionId: Int,
            sessionName: String,
        ) {
            val intent = buildIntent(context.requireContext(), sessionId, sessionName)
            context.startActivityForResult(intent, requestCode)
        }

    }

    /**
     * 当前的帖子范围类型
     */
    private var selectType: Int = 0 // 0：全部帖子，1：关注的

    /**
     * 板块id
     */
    private var sessionId: Int = 0

    /**
     * 板块名字
     */
    private var sessionName: String = ""

    /**
     * 当前选择的维度：0：全部，1：板块ID
     */
    private var sessionMode: Int = 0

    /**
     * 当前的搜索关键词
     */
    private var keyword: String? = null
    /**
     * Built on first access; the observer, the click handlers and getPagerAdapter all share this
     * one instance.
     */
    private val topicAdapter: TopicAdapter by lazy {
        TopicAdapter(NoOpResultListener(), 200, false)
    }

    /**
     * 加载数据
     */
    private fun loadData(isRefresh: Boolean = true) {
        // The flag is true exactly when selectType is nonzero, which buildIntent sets only for the
        // launch without a session.
        val isAllTopic = selectType != 0
        // The session filter applies only in session mode: with sessionId 12, sessionMode 0 sends
        // 0 and sessionMode 1 sends 12.
        val needSessionId = if (sessionMode != 0) sessionId else 0
        mViewModel.loadTopics(
            isAllTopic,
            needSessionId, keyword, isRefresh
        )
    }

    /**
     * 更新类型选择UI
     */
    private fun updateTypeTabs() {
        // The tabs show only for select_type 0 with a nonzero id, so a sessionId of 0 hides them
        // even after the session overload.
        if (selectType == 0 && sessionId != 0) {
            mBinding.hsvType.setVisible()
            updateTagStyle(mBinding.typeAll, sessionMode == 0)
            updateTagStyle(mBinding.typeSession, sessionMode != 0)
        } else {
            mBinding.hsvType.setGone()
        }
    }

    /**
     * 更新Tag样式
     */
    private fun updateTagStyle(tagView: RTextView, isSelected: Boolean) {
        // Only the normal-state colors change: primary colors mark the selected tag and surface
        // colors mark the other.
        tagView.helper.apply {
            backgroundColorNormal =
                getColorCompat(
                    if (isSelected) R.color.color_primary else R.color.color_surface
                )
            textColorNormal =
                getColorCompat(
                    if (isSelected) R.color.color_on_primary else R.color.color_on_surface
                )
        }
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *> = topicAdapter

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout = mBinding.swipeRefreshLayout

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.topicPager.observe(this) {
            val list = it.data?.toMutableList()
            // The first page replaces the whole list, so a refresh or a new keyword drops earlier
            // results.
            if (it.isFirstPage) {
                // 第一页
                topicAdapter.setNewData(list)
            } else {
                // 非第一页
                if (list?.isNotEmpty() == true) {
                    // A nonempty later page is appended, and paging stays open only while the
                    // pager reports a next page.
                    topicAdapter.addData(list)
                    if (it.hasNextPage()) {
                        topicAdapter.loadMoreComplete()
                    } else {
                        topicAdapter.loadMoreEnd(true)
                    }
                } else {
                    // A null or empty later page ends load-more regardless of hasNextPage.
                    topicAdapter.loadMoreEnd(true)
                }
            }
        }
    }

    override fun initParams(savedInstanceState: Bundle?): Boolean {
        intent?.apply {
            // A missing extra keeps the field's default, so a bare intent acts as select_type 0
            // with sessionId 0: search is shown and the tabs are hidden.
            selectType = getIntExtra("select_type", selectType)
            sessionId = getIntExtra("session_id", sessionId)
            sessionName = getStringExtra("session_name") ?: sessionName
        }
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        TitleBarHelper(this).apply {
            // Search is offered only for select_type 0; the followed mode gets a fixed title
            // instead.
            if (selectType == 0) {
                setSearchHint("搜索帖子")
                setSearchMode(true)
                // Clearing reloads only if the field had text and the list was filtered by a keyword.
                // Otherwise it just empties the field and keeps the current list.
                setClearListener {
                    val ed = getSearchEditView()
                    if (!ed?.text.isNullOrEmpty()) {
                        ed?.setText("")
                        val keywordHistory = mViewModel.keyword
                        if (keywordHistory.isNullOrEmpty().not()) {
                            keyword = null
                            loadData()
                        }
                    }
                }
                setSearchActionListener {
                    // The text is taken as is, so an empty field sends an empty keyword rather
                    // than null, and each search reloads from the first page.
                    keyword = (it as EditText).text?.toString()
                    loadData()
                }
            } else {
                updateTitle("关注的帖子", true)
            }
        }

        // tab设置
        mBinding.apply {
            typeAll.setText("全部")
            typeAll.setOnClickListener {
                // The guard skips a reload when the tapped tab is already selected; a switch
                // recolors the tabs before reloading.
                if (sessionMode != 0) {
                    sessionMode = 0
                    updateTypeTabs()
                    loadData()
                }
            }
            // The label is the session name from the intent, which is empty when none was passed.
            typeSession.setText(sessionName)
            typeSession.setOnClickListener {
                if (sessionMode == 0) {
                    sessionMode = 1
                    updateTypeTabs()
                    loadData()
                }
            }
            // Runs before the decoration setup so that hsvType visibility is settled when that
            // block checks it.
            updateTypeTabs()
        }

        mBinding.recyclerView.let { rv ->
            rv.setVerticalLayout()
            topicAdapter.bindToRecyclerView(rv)
            rv.setupOffsetDecoration {
                // Leading space is added only when the tab row is hidden.
                if (mBinding.hsvType.isVisible().not()) {
                    setMainStartEdgeSpaceRes(R.dimen.dp_15)
                }
                setMainEndEdgeSpaceRes(R.dimen.dp_15)
                setMainAxisSpaceRes(R.dimen.dp_15)
                setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
            }
        }
        mBinding.swipeRefreshLayout.let { swl ->
            swl.isEnabled = true
            // Pull-to-refresh reloads the first page with the current scope and keyword.
            swl.setOnRefreshListener {
                loadData()
            }
        }
        // Load-more is the only caller that passes isRefresh false, and the observer appends the
        // pages it produces.
        topicAdapter.let { topicAdapter ->
            topicAdapter.setOnLoadMoreListener({ loadData(false) }, mBinding.recyclerView)
            // Out-of-range positions return without a result; for example, position 5 with five
            // items.
            topicAdapter.setOnItemClickListener { _, _, position ->
                if (position < 0 || position > topicAdapter.data.size - 1) {
                    return@setOnItemClickListener
                }
                // The result is a TopicItem built from topicId, emotion and title, or null when
                // the row's item is null.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("result_data",
                        topicAdapter.data[position]?.let {  TopicItem(it.topicId, it.emotion, it.title)})
                })
                finish()
            }
        }
        // The first load uses sessionMode 0 and no keyword.
        loadData()
    }
    

}
