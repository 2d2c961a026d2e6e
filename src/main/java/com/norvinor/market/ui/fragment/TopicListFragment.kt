/*
 * Shows a paged, swipe-refreshable list of forum topics. The from_type argument, set by one of the
 * companion factories, picks the endpoint and parameters that loadTopics posts, along with a few
 * layout tweaks. initView binds the main adapter and wires load-more, pull-to-refresh and
 * error-retry, and onFirstLoad then requests page 1 through reload. The fields page, prependNew,
 * sort and searchKey are shared between these triggers and the async callback: load-more raises
 * page before requesting, a failed request lowers it again, and onSuccess replaces, appends or
 * prepends rows. In the section list, pinned topics from page 1 move into a header RecyclerView
 * that has its own adapter.
 */
package com.norvinor.market.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ModeratorAuthorityType
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.ui.activity.SessionDetailActivity
import com.norvinor.market.ui.adapter.TopicAdapter
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSON
import com.lzy.okgo.request.PostRequest
import density.DensityUtils
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

/**
 * 帖子列表 Fragment，通过 [fromType] 区分数据来源与请求接口
 */
class TopicListFragment : BaseBindingBehaviorFragment<AbcLayoutListWithSwipeBinding>(), TopicAdapter.TopicSupporter {

    /**
     * These fields keep their defaults until initView reads them from the arguments; when
     * arguments exist, platform falls back to 1 rather than 0.
     */
    private var sessionId: Int = 0
    private var emotion: String = ""
    private var fromType: Int = 0
    private var toUserId: Long = 0
    private var gameAppId: Long = 0
    private var platform: Int = 0
    private var nickName: String = ""
    private var avatar: String = ""
    private var medalIconPath: String = ""
    private var medalName: String = ""

    /** 头部置顶帖子容器 View（仅版块列表场景使用） */
    private val headerView by lazy {
        // Inflated once and reused: a refresh detaches it from the main adapter, and
        // initHeaderView attaches it again only when pinned topics arrive.
        View.inflate(context, R.layout.header_topic_list, null)
    }

    /**
     * Holds only the pinned rows shown inside headerView.
     */
    private val topicTopAdapter by lazy {
        TopicAdapter()
    }
    /**
     * fromType is captured on first access, so this must not be touched before initView has read
     * the arguments; its first use is the bind call in initView, after the arguments are read.
     */
    private val topicNormalAdapter by lazy {
        TopicAdapter(
            this,
            0,
            fromType,
            false,
            fromType == FROM_TYPE_USER_TOPIC_TOUSER || fromType == FROM_TYPE_USER_FOLLOW
        )
    }

    /**
     * Does nothing for an empty list, so no header is added unless pinned topics exist. Because of
     * the filter in onSuccess, only page 1 of the section list ever passes a non-empty list here.
     */
    private fun initHeaderView(topList: MutableList<TopicListEntity.TopicEntity>, page: Int) {
        if (topList.isEmpty()) return
        // The null layout manager marks a RecyclerView that has not been set up yet, so the
        // decoration and binding happen once per inflated header.
        val rvTopic = headerView.findViewById<RecyclerView>(R.id.topRv) ?: return
        if (rvTopic.layoutManager == null) {
            rvTopic.layoutManager = LinearLayoutManager(hostContext)
            rvTopic.setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_10)
            }
            topicTopAdapter.bindToRecyclerView(rvTopic)
        }
        // Checks whether headerView is already a child of the header layout, so repeated
        // first-page loads don't add it twice.
        if ((topicNormalAdapter.headerLayout?.indexOfChild(headerView) ?: -1) < 0) {
            topicNormalAdapter.addHeaderView(headerView)
        }
        if (page <= 1) {
            topicTopAdapter.setNewData(topList)
        } else {
            topicTopAdapter.addData(topList)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            sessionId = it.getInt("session_id", 0)
            emotion = it.getString("emotion", "")
            fromType = it.getInt("from_type", 0)
            toUserId = it.getLong("to_user_id", 0L)
            gameAppId = it.getLong("intent_game_app_id_name", 0)
            // A platform of 2 makes the game request send EmuId instead of AppId; when the key is
            // missing the default is 1, which sends AppId.
            platform = it.getInt("intent_game_platform_name", 1)
            nickName = it.getString("intent_user_nick_name", "")
            avatar = it.getString("intent_user_avatar", "")
            medalIconPath = it.getString("intent_user_medal_icon_path", "")
            medalName = it.getString("intent_user_medal_name", "")
        }
        initView()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        // The first load goes through reload, so the full-page loading view is shown before page 1
        // is requested.
        reload()
    }

    /** 回到列表顶部 */
    override fun onFirstVisible() {
        super.onFirstVisible()
        binding?.recyclerView?.scrollToPosition(0)
    }

    private fun initView() {
        // If the binding is already gone, no adapter, listener or refresh handler is set up.
        val binding = binding ?: return
        val recyclerView = binding.recyclerView
        recyclerView.setVerticalLayout()
        recyclerView.setupOffsetDecoration {
            // Only the pending-topics list gets extra space before its first item.
            if (fromType == FROM_TYPE_SESSION_TOP_STUCKDATA) {
                setMainStartEdgeSpaceRes(R.dimen.dp_15)
            }
            setMainAxisSpaceRes(R.dimen.dp_15)
            setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
            setMainEndEdgeSpaceRes(R.dimen.dp_15)
        }
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        topicNormalAdapter.bindToRecyclerView(recyclerView)
        // The adapter receives the section id only for the two section-based list types.
        if (fromType == FROM_TYPE_SESSION_TOPIC || fromType == FROM_TYPE_SESSION_TOP_STUCKDATA) {
            topicNormalAdapter.currentSessionId = sessionId
        }
        topicNormalAdapter.setOnLoadMoreListener({ loadNextPage() }, recyclerView)

        // surface 背景 + 顶部 15dp padding
        if (fromType == FROM_TYPE_USER_TOPIC_TOUSER || fromType == FROM_TYPE_USER_FOLLOW) {
            recyclerView.setBackgroundResource(R.color.color_surface)
            recyclerView.setPadding(0, DensityUtils.dp2px(15f), 0, 0)
        }

        // 滚动时回调首项是否已滚出视口
        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The listener stays idle until setOnChanged registers a callback.
                val cb = onChanged ?: return
                val layoutManager = recyclerView.layoutManager ?: return
                // findViewByPosition returns null once adapter position 0 has no attached view.
                // When a header is present, position 0 is that header. So the callback receives
                // true once the top row has scrolled out of view.
                val firstVisibleView = layoutManager.findViewByPosition(0)
                cb(firstVisibleView == null)
            }
        })

        binding.swipeRefreshPagerLayout.setEnabled(true)
        binding.swipeRefreshPagerLayout.setOnRefreshListener { onRefreshRequested() }
        // Tapping the error page shows the loading view and requests page 1 again.
        binding.swipeRefreshPagerLayout.setOnPageErrorClickListener { reload() }
    }

    /**
     * The shared page counter. loadNextPage raises it before requesting, onError lowers it after a
     * failed later page, and refresh, reload and a new search key set it back to 1.
     */
    private var page = 1

    /** 排序字段：仅版块列表使用 */
    private var sort = "Reply"

    private fun loadNextPage() {
        // Passes the current searchKey so that paging through a follow-list search keeps the same
        // filter.
        loadTopics(++page, searchKey)
    }

    /**
     * Pull-to-refresh clears both adapters and removes the header before requesting page 1, so
     * stale pinned rows never survive. Unlike reload, it does not show the loading view.
     */
    private fun onRefreshRequested() {
        page = 1
        topicTopAdapter.setNewData(null)
        topicNormalAdapter.setNewData(null)
        topicNormalAdapter.removeHeaderView(headerView)
        loadTopics(page)
    }

    /** 显示加载中并重新拉取第一页 */
    private fun reload() {
        binding?.swipeRefreshPagerLayout?.showLoading()
        page = 1
        loadTopics(1)
    }

    /** 重新拉取第一页，并把新帖子插入到现有列表顶部 */
    fun reloadWithPrepend() {
        // The page counter is left unchanged, so a later load-more continues from the page already
        // reached, not from page 2.
        prependNew = true
        loadTopics(1)
    }

    /** 标记重新拉取的结果是否需要被合并到顶部（不替换列表） */
    private var prependNew = false
    /**
     * Only the FROM_TYPE_USER_FOLLOW request includes this key.
     */
    private var searchKey: String = ""

    fun getSearchKey(): String = searchKey

    fun scrollToTop() {
        binding?.recyclerView?.scrollToPosition(0)
    }

    /**
     * 根据 [fromType] 构造对应接口请求
     */
    fun loadTopics(page: Int, searchKey: String = "") {
        // Each branch builds a request for one list type and casts it to
        // PostRequest<TopicListEntity>. For an unknown fromType the method returns without sending
        // anything.
        @Suppress("UNCHECKED_CAST")
        val request = when (fromType) {
            FROM_TYPE_SESSION_TOPIC -> {
                // If the stored moderator authority for this section holds
                // AUTHORITY_POST_FORBIDDEN, requestSessionRemind is called on the host, but only
                // when the host is a SessionDetailActivity.
                if (AppSettings.getModeratorAuthority(sessionId.toString(), ModeratorAuthorityType.AUTHORITY_POST_FORBIDDEN)) {
                    (activity as? SessionDetailActivity)?.requestSessionRemind()
                }
                // The section list is the only one that sends the current sort and the emotion
                // filter.
                HttpRequestFactory.createPostRequest("gameHomeUrlBBS/TopicList.aspx", hostContext)
                    .C("Page", page)
                    .E("Sort", sort)
                    .C("SessionId", sessionId)
                    .E("Emotion", emotion)
            }
            // The user's own list and the other-user list call the same endpoint; the other-user
            // list differs only in adding toUserId.
            FROM_TYPE_USER_SELF -> {
                HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyBbsTopic.aspx", hostContext)
                    .C("Page", page)
            }
            FROM_TYPE_USER_TOPIC -> {
                HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyBbsTopic.aspx", hostContext)
                    .C("Page", page)
                    .D("toUserId", toUserId)
            }
            // This is the only branch that includes searchKey; the other-user follow list below
            // sends the same Act value with toUserId and no key.
            FROM_TYPE_USER_FOLLOW -> {
                HttpRequestFactory.createPostRequest("gameHomeUrlBBS/TopicList.aspx", hostContext)
                    .C("Page", page)
                    .E("Act", "Follow")
                    .E("Key", searchKey)
            }
            FROM_TYPE_USER_TOPIC_TOUSER -> {
                HttpRequestFactory.createPostRequest("gameHomeUrlBBS/TopicList.aspx", hostContext)
                    .C("Page", page)
                    .D("toUserId", toUserId)
                    .E("Act", "Follow")
            }
            FROM_TYPE_SESSION_TOP_STUCKDATA -> {
                // showStatus is set on the adapter before every request of this type.
                topicNormalAdapter.showStatus = true
                HttpRequestFactory.createPostRequest("gameHomeUrlBBS/TopicList.aspx", hostContext)
                    .C("Page", page)
                    .C("SessionId", sessionId)
                    .E("Act", "Handle")
            }
            FROM_TYPE_GAME_TOP_STUCKDATA -> {
                HttpRequestFactory.createPostRequest("gameHomeUrlBBS/TopicList.aspx", hostContext)
                    .C("Page", page)
                    .D(if (platform == 2) "EmuId" else "AppId", gameAppId)
            }
            else -> return
        } as PostRequest<TopicListEntity>

        request.d(object : ErrorToastCallback<TopicListEntity>(hostContext) {
            override fun onError(response: HttpResponse<TopicListEntity>?) {
                super.onError(response)
                prependNew = false
                // If load-more to page 3 fails, the counter goes back to 2, so the next load-more
                // asks for page 3 again.
                if (page > 1) this@TopicListFragment.page = page - 1
                val binding = binding ?: return
                topicNormalAdapter.loadMoreFail()
                // The full-page network error view appears only when page 1 fails; later pages
                // fail only in the load-more footer.
                if (page == 1) {
                    binding.swipeRefreshPagerLayout.showNetError()
                }
            }

            override fun onSuccess(response: HttpResponse<TopicListEntity>) {
                // 异步回调返回时 view 可能已销毁，需显式判空
                val binding = binding ?: return
                val result = response.body() ?: return
                // A nonzero code clears the prepend flag, marks the footer as failed and shows the
                // server message. The page counter is left unchanged.
                if (result.code != 0) {
                    prependNew = false
                    topicNormalAdapter.loadMoreFail()
                    NormalUtil.showToast(hostContext, result.message)
                    return
                }
                if (isDetached) return
                binding.swipeRefreshPagerLayout.showSuccess()

                // 用外部传入的头像、昵称与勋章覆盖每条帖子
                if (fromType == FROM_TYPE_USER_SELF || fromType == FROM_TYPE_USER_TOPIC) {
                    // Each returned row is overwritten with the profile fields read from the
                    // arguments. None of the companion factories put those keys, so they stay
                    // empty unless the arguments were built elsewhere.
                    for (item in result.data) {
                        item.avatar = avatar
                        item.nickName = nickName
                        item.medalIconPath = medalIconPath
                        item.medalName = medalName
                    }
                }

                // 置顶帖只在版块 + 第一页展示，且要从普通列表里过滤掉避免重复
                val topList = if (fromType == FROM_TYPE_SESSION_TOPIC) {
                    // The page check sits inside the predicate, so on later pages topList is empty
                    // and tempData holds every row. For example, page 1 with 3 pinned and 17
                    // normal rows gives a header of 3 and a list of 17.
                    result.data.filter { it.topStatus == "1" && result.pageIndex == 1 }.toMutableList()
                } else mutableListOf()
                val tempData = if (fromType == FROM_TYPE_SESSION_TOPIC) {
                    result.data.filter { !(it.topStatus == "1" && result.pageIndex == 1) }.toMutableList()
                } else {
                    result.data
                }
                // This runs for every successful response and returns at once when topList is
                // empty.
                initHeaderView(topList, result.pageIndex)
                // 第一页全部是置顶帖（非置顶为空）时补拉下一页
                if (result.pageIndex == 1 && topList.size > 0 && tempData.size == 0) {
                    // The shared counter moves to the next page and that page is requested, while
                    // this response still goes on to set page 1's empty normal list.
                    this@TopicListFragment.page = this@TopicListFragment.page + 1
                    loadTopics(this@TopicListFragment.page)
                }

                if (prependNew) {
                    // reloadWithPrepend 场景：合并新帖到顶部，不替换列表
                    if (tempData.isEmpty()) {
                        prependNew = false
                        return
                    }
                    val data = topicNormalAdapter.data
                    if (data.isEmpty()) {
                        topicNormalAdapter.addData(tempData)
                        topicNormalAdapter.loadMoreComplete()
                    } else {
                        // Fetched rows are compared only with the first tempData.size rows already
                        // shown. For example, with 50 rows shown and 20 fetched, only the top 20
                        // are checked by topicId.
                        var tempList = data
                        if (data.size > tempData.size) {
                            tempList = data.subList(0, tempData.size)
                        }
                        val tempList2 = mutableListOf<TopicListEntity.TopicEntity>()
                        // Fetched rows whose topicId is not found among those rows are kept in
                        // server order, inserted at index 0, and the list scrolls to the top only
                        // when something was inserted.
                        for (s in tempData) {
                            var isContains = false
                            for (topic in tempList) {
                                if (topic.topicId == s.topicId) {
                                    isContains = true
                                }
                            }
                            if (!isContains) {
                                tempList2.add(s)
                            }
                        }
                        if (tempList2.size > 0) {
                            topicNormalAdapter.addData(0, tempList2)
                            binding?.recyclerView?.scrollToPosition(0)
                        }
                    }
                    prependNew = false
                } else {
                    // Page 1 replaces the list and later pages append. The empty tip checks
                    // result.data, so a section page that held only pinned rows does not show it.
                    if (result.pageIndex <= 1) {
                        if (result.data.isEmpty()) {
                            binding.swipeRefreshPagerLayout.showEmptyTip("暂无相关帖子")
                        }
                        topicNormalAdapter.setNewData(tempData)
                    } else {
                        topicNormalAdapter.addData(tempData)
                        topicNormalAdapter.loadMoreComplete()
                    }

                    // A short page ends paging. For example, with a pageSize of 20, a response of
                    // 12 rows calls loadMoreEnd(true). The count uses result.data, which includes
                    // any pinned rows.
                    if (result.data.isEmpty() || result.data.size < result.pageSize) {
                        topicNormalAdapter.loadMoreEnd(true)
                    } else {
                        topicNormalAdapter.loadMoreComplete()
                    }
                }
            }

            // Reads the whole body as a string and parses it with fastjson into a TopicListEntity;
            // when there is no body the result is null.
            override fun convertResponse(response: Response): TopicListEntity? {
                return response.body()?.let {
                    val json = it.string()
                    JSON.parseObject(json, TopicListEntity::class.java)
                }
            }
        })
    }

    /**
     * Sends the adapter's activity starts through this fragment, so their results come back to
     * onActivityResult below.
     */
    override fun startForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result on to the adapter after the base class handles it.
        topicNormalAdapter.onActivityResult(requestCode, resultCode, data)
    }

    /** 顶部可见状态变化回调：第一项是否在视口内 */
    private var onChanged: ((Boolean) -> Unit)? = null

    /** 设置顶部可见状态变化监听，传 true 表示第一项不可见（已滚过去） */
    fun setOnChanged(onChanged: (Boolean) -> Unit) {
        this.onChanged = onChanged
    }

    /** 设置排序字段（仅 fromType==0 used），变化时重置页码并重拉第一页 */
    fun setSort(sort: String) {
        // Setting the same sort again does nothing. A different sort shows the loading view and
        // requests page 1 again; only the section list sends sort.
        if (this.sort == sort) return
        this.sort = sort
        reload()
    }

    /** 设置搜索字段（仅 fromType==10 used） */
    fun setSearchKey(searchKey: String) {
        // When both the old and the new key are empty, the key is only stored and nothing loads.
        // Otherwise a changed key, including one cleared back to empty, resets the counter and
        // loads page 1 with the new key, without first showing the loading view.
        if (TextUtils.isEmpty(searchKey) && TextUtils.isEmpty(this.searchKey)) {
            this.searchKey = searchKey
        } else if (searchKey != this.searchKey) {
            this.searchKey = searchKey
            page = 1
            loadTopics(1, searchKey)
        }
    }

    companion object {
        /** 版块帖子列表 */
        private const val FROM_TYPE_SESSION_TOPIC = 0
        /** 用户自己的帖子列表 */
        private const val FROM_TYPE_USER_SELF = 1
        /** 指定用户发布的帖子列表 */
        private const val FROM_TYPE_USER_TOPIC = 2
        /** 版块待处理帖子列表（Act=Handle） */
        private const val FROM_TYPE_SESSION_TOP_STUCKDATA = 99
        /** 游戏详情页帖子 */
        private const val FROM_TYPE_GAME_TOP_STUCKDATA = 100
        /** 关注的帖子列表（支持搜索） */
        private const val FROM_TYPE_USER_FOLLOW = 10
        /** 指定用户的关注帖子列表 */
        private const val FROM_TYPE_USER_TOPIC_TOUSER = 11

        /**
         * 版块待处理帖子列表
         * @param sessionId 版块 ID
         */
        fun newForSession(sessionId: Int): TopicListFragment = TopicListFragment().apply {
            // A section list built this way uses the pending-topics type: it sends Act=Handle,
            // turns on the adapter's showStatus and gets the extra top spacing.
            arguments = Bundle().apply {
                putInt("session_id", sessionId)
                putInt("from_type", FROM_TYPE_SESSION_TOP_STUCKDATA)
            }
        }

        /**
         * 仅显示指定心情的版块帖子
         * @param sessionId 版块 ID
         * @param emotion 心情代码，空串等价于不过滤
         */
        fun newForSessionEmotion(sessionId: Int, emotion: String): TopicListFragment {
            // Builds a section list filtered by emotion; this is the only type that moves pinned
            // topics into the header.
            return TopicListFragment().apply {
                arguments = Bundle().apply {
                    putInt("session_id", sessionId)
                    putString("emotion", emotion)
                    putInt("from_type", FROM_TYPE_SESSION_TOPIC)
                }
            }
        }

        /**
         * 关注的帖子列表，可通过 [setSearchKey] 搜索
         * @return TopicListFragment
         */
        fun newForSelf(): TopicListFragment = TopicListFragment().apply {
            // Builds the follow list, which is the one type whose request uses the key set by
            // setSearchKey.
            arguments = Bundle().apply {
                putInt("session_id", 0)
                putString("emotion", "")
                putInt("from_type", FROM_TYPE_USER_FOLLOW)
            }
        }

        /**
         * 指定用户的关注帖子列表
         * @param toUserId 用户 ID
         * @return TopicListFragment
         */
        fun newForUser(toUserId: Long): TopicListFragment = TopicListFragment().apply {
            arguments = Bundle().apply {
                putInt("session_id", 0)
                putString("emotion", "")
                putInt("from_type", FROM_TYPE_USER_TOPIC_TOUSER)
                // toUserId is sent together with Act=Follow, and this type also gets the surface
                // background and the top padding.
                putLong("to_user_id", toUserId)
            }
        }

        /**
         * 游戏详情页帖子
         * @param appId 游戏唯一标识
         * @param platform 平台标识
         * @return TopicListFragment
         */
        fun newForGame(appId: Long, platform: Int): TopicListFragment = TopicListFragment().apply {
            arguments = Bundle().apply {
                putLong("intent_game_app_id_name", appId)
                putInt("intent_game_platform_name", platform)
                // The platform value stored here decides between AppId and EmuId when the request
                // is built.
                putInt("from_type", FROM_TYPE_GAME_TOP_STUCKDATA)
            }
        }

    }
}
