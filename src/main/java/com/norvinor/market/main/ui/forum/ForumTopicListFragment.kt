/*
 * Shows a paged, swipe-refreshable list of forum topics, where the integer type passed to
 * newInstance picks the endpoint. The accepted values are 300, 10 and 1, each with its own
 * request. initView reads the type and builds a TopicAdapter with an empty view; for type 10 it
 * also adds a header holding a horizontal row of followed sessions. loadTopics fetches one page at
 * a time and advances page only after a successful response. A refresh or the first load resets
 * page to 1, which clears the list and reloads the sessions. Tapping a session sends a
 * cancel-follow request, and CancelFollowCallback removes that row when the server reply allows
 * it.
 */
package com.norvinor.market.main.ui.forum

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import app.callback2.BaseBodyCallback
import app.callback2.ErrorToastCallback
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.EmptyView
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.entity.TopicListEntity.TopicEntity
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.databinding.ForumFragmentForumSessionHeaderBinding
import com.norvinor.market.main.adapter.ForumFollowSessionAdapter
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.adapter.TopicAdapter
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lzy.okgo.request.PostRequest
import favorite.FavoriteHelper
import config.HttpConfig
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import app.activities.AppSettings

class ForumTopicListFragment : BaseBindingBehaviorFragment<AbcLayoutListWithSwipeBinding>(), TopicAdapter.TopicSupporter {
    /**
     * Topic source read from the arguments in initView. Only 300, 10 and 1 lead to a request, and
     * only 10 adds the session header.
     */
    private var type = 0
    private var adapter: TopicAdapter? = null
    private var headerBinding: ForumFragmentForumSessionHeaderBinding? = null
    private var emptyView: EmptyView? = null
    /**
     * Next page to request, starting at 1. It is incremented only in onSuccess, so after a failure
     * the same page is requested again; refresh and onFirstLoad set it back to 1.
     */
    private var page = 1
    /**
     * Followed sessions for the header. loadSessions replaces the whole list on a code 0 response,
     * and initSessionDataView reads it to decide whether the header rows show.
     */
    private var sessions: MutableList<SessionEntity>? = null
    private fun cancelFollow(
        adapter: ForumFollowSessionAdapter, entity: SessionEntity,
        position: Int
    ) {
        // A non-empty user key is required; otherwise the method falls through to the login screen
        // and sends no request.
        if (AppSettings.getUserKey()?.isNotEmpty() == true) {
            val sessionId = entity.sessionId.toLong()
            // The dialog cannot be cancelled by the user and is closed in
            // CancelFollowCallback.onAfterFinish.
            LoadingDialog.showLoading(hostContext, "正在关注", false)
            // The callback keeps the adapter, entity and position from the tap so it can remove
            // that same row once the server replies.
            HttpRequestFactory.createPostRequest(HttpConfig.defaultConfig, hostContext)
                .E("Act", "CancelFollow")
                .D("AppId", sessionId)
                .C("fType", 4).d(
                    CancelFollowCallback(
                        sessionId, this,
                        adapter, entity, position, hostContext!!
                    )
                )

            return
        }
        startActivity(Intent(hostContext, LoginActivity::class.java))
    }



    /**
     * Rebuilds the followed-session row from sessions. If sessions is null or empty, it hides both
     * the title and the list; otherwise it shows them and attaches a new ForumFollowSessionAdapter
     * holding the current list. It returns at once while headerBinding is null, which is the case
     * for every type except 10.
     */
    private fun initSessionDataView() {
        val headerBinding = headerBinding ?: return
        if (sessions.isNullOrEmpty()) {
            headerBinding.sessionTitleView.visibility = View.GONE
            headerBinding.sessionRecyclerView.visibility = View.GONE
            return
        }
        headerBinding.sessionTitleView.visibility = View.VISIBLE
        val recyclerView = headerBinding.sessionRecyclerView
        recyclerView.setVisible()
        recyclerView.setHorizontalLayout()
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setupOffsetDecoration {
            this.setMainEndEdgeSpaceRes(R.dimen.dp_15)
            this.setStartColorRes(R.color.color_divide)
            this.setEndColorRes(R.color.color_surface)
            this.setPaddingRes(R.dimen.dp_15)
            this.setDividerSizeRes(R.dimen.dp_1)
            this.setMainAxisSpaceRes(R.dimen.dp_1)
        }
        val adapter = ForumFollowSessionAdapter()
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(sessions)
        adapter.setItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            try {
                // The lookup sits inside the try so an out-of-range position is logged instead of
                // crashing; a null entry is ignored.
                val entity = adapter.data[position]
                if (entity != null) {
                    cancelFollow(adapter, entity, position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 删除一个板块
     */
    private fun removeSession(
        adapter: ForumFollowSessionAdapter,
        position: Int
    ) {
        // With one row left, removal is followed by initSessionDataView so the header can hide
        // itself, which happens only if sessions is then null or empty.
        if (adapter.data.size == 1) {
            adapter.remove(position)
            initSessionDataView()
            return
        }
        adapter.remove(position)
    }

    /**
     * Fallback for server code 1. It asks FavoriteHelper to sync the favorite state for this
     * session id, and its callback shows the unfavorite toast and removes the row without reading
     * the callback's arguments.
     */
    private fun unfollowSession(
        adapter: ForumFollowSessionAdapter, entity: SessionEntity,
        position: Int
    ) {
        FavoriteHelper.syncFavoriteStatus(
            4,
            1,
            entity.sessionId.toLong(),
            hostContext
        ) { entity1, isLocalChange, strorageType ->
            NormalUtil.showToastRes(hostContext, R.string.detail_unfav_success)
            removeSession(adapter, position)
        }
    }

    /**
     * 加载帖子列表
     */
    private fun loadTopics() {
        val binding = binding ?: return
        // The full-page loading state appears only for the first page when the pull-to-refresh
        // spinner is not running. Example: page 1 from onFirstLoad shows loading, while page 1
        // from a swipe, or page 3 from load-more, shows content.
        if (!binding.swipeRefreshPagerLayout.isRefreshing && page <= 1) {
            binding.swipeRefreshPagerLayout.showLoading()
        } else {
            binding.swipeRefreshPagerLayout.showSuccess()
        }
        // A first-page load starts from a blank list: the title and empty view are hidden, the
        // data is cleared, and the followed sessions are fetched again alongside the topics.
        if (page == 1) {
            headerBinding?.topicTitleView?.setGone()
            emptyView?.visibility = View.GONE
            adapter?.setNewData(null)
            loadSessions()
        }
        val request: PostRequest<BaseBodyEntity<List<TopicEntity>?>>
        // Each accepted type picks an endpoint. Any other type returns here after the loading
        // state has already been set, and no request is made.
        when (type) {
            300 -> {
                request = HttpRequestFactory.createPostRequest(
                    "gameHomeUrlBBS/TopicList.aspx",
                    hostContext
                )
                    .C("Page", page)
                    .E("Sort", "New")
                    .C("SessionId", 0) as PostRequest<BaseBodyEntity<List<TopicEntity>?>>
            }

            10 -> {
                request = HttpRequestFactory.createPostRequest(
                    "gameHomeUrlBBS/TopicList.aspx",
                    hostContext
                )
                    .E("Act", "Follow")
                    .C("Page", page) as PostRequest<BaseBodyEntity<List<TopicEntity>?>>
            }

            1 -> {
                request = HttpRequestFactory.createPostRequest(
                    "gameHomeUrlUser/MyBbsTopic.aspx",
                    hostContext
                )
                    .C("Page", page) as PostRequest<BaseBodyEntity<List<TopicEntity>?>>
            }

            else -> {
                return
            }
        }
        request.d(object : BaseBodyCallback<List<TopicEntity>?>() {
            override fun onResult(
                code: Int,
                message: String?,
                bodyEntity: BaseBodyEntity<List<TopicEntity>?>?
            ) {
                // Failure path. page stays unchanged, so the next load-more retries it. On page 1
                // the empty view is shown under a hidden title, and the server message or a fixed
                // fallback text is toasted.
                val binding = binding ?: return
                if (page == 1) {
                    headerBinding?.topicTitleView?.setGone()
                    emptyView?.visibility = View.VISIBLE
                } else {
                    emptyView?.visibility = View.GONE
                }
                NormalUtil.showToast(hostContext, bodyEntity?.message ?: "获取帖子信息失败")
                adapter?.loadMoreFail()
                binding.swipeRefreshPagerLayout.showSuccess()
            }

            override fun onSuccess(bodyEntity: BaseBodyEntity<List<TopicEntity>?>) {
                val binding = binding ?: return
                emptyView?.visibility = View.VISIBLE
                val data = bodyEntity.body
                // The end is reached when the page is empty or shorter than the server's pageSize.
                // Example: with pageSize 20, 12 items give isEnd true and loadMoreEnd; 20 items
                // keep load-more enabled and move page to 2.
                val isEnd = data.isNullOrEmpty() || data.size < bodyEntity.pageSize
                adapter?.setEnableLoadMore(!isEnd)
                // Page 1 replaces the list and shows the topic title only when it has rows. Later
                // pages append and skip empty bodies.
                if (page == 1) {
                    if (data.isNullOrEmpty()) {
                        headerBinding?.topicTitleView?.setGone()
                    } else {
                        headerBinding?.topicTitleView?.setVisible()
                    }
                    adapter?.setNewData(data?.toMutableList())
                } else if (!data.isNullOrEmpty()) {
                    adapter?.addData(data)
                }
                if (isEnd) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
                page++
                binding.swipeRefreshPagerLayout.showSuccess()
            }

            override fun parseData(data: JSON?, parseObject: JSONObject): List<TopicEntity>? {
                // A missing data node yields null instead of an empty list.
                val text = data?.toJSONString() ?: return null
                val list = JsonUtils.fromJsonList(text, TopicEntity::class.java)
                if (list != null) {
                    //如果是自己的，需要填充用户名等信息
                    if (type == 1) {
                        // The values come from AppSettings and overwrite whatever the server sent
                        // for each entity.
                        for (entity in list!!) {
                            entity.nickName = AppSettings.getUserNickName()
                            entity.avatar = AppSettings.getUserAvatar()
                            entity.medalIconPath = AppSettings.getUserMedalIconName()
                            entity.medalName = AppSettings.getUserMedalNames()
                        }
                    }
                }
                return list
            }
        })
    }

    /**
     * 加载关注的板块
     */
    private fun loadSessions() {
        // Clearing and redrawing first hides any previous sessions while the new request is in
        // flight. If that request fails, onResult does nothing and the header stays hidden.
        sessions?.clear()
        initSessionDataView()
        HttpRequestFactory.createPostRequest(HttpConfig.defaultConfig, hostContext)
            .E("Act", "FollowSession").d(object : BaseBodyCallback<MutableList<SessionEntity>?>() {
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<MutableList<SessionEntity>?>?
                ) {
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<MutableList<SessionEntity>?>) {
                    // Only code 0 replaces the list; any other code leaves it cleared from the
                    // start of loadSessions.
                    if (bodyEntity.code == 0) {
                        sessions = bodyEntity.body
                        initSessionDataView()
                    }
                }

                override fun parseData(
                    data: JSON?,
                    parseObject: JSONObject
                ): MutableList<SessionEntity>? {
                    val jsonStr = data?.toJSONString() ?: return null
                    return JsonUtils.fromJsonList(jsonStr, SessionEntity::class.java)
                }
            }
            )
    }

    /**
     * TopicAdapter starts activities through this hook so the results come back to the fragment,
     * which forwards them to the adapter in onActivityResult.
     */
    override fun startForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        adapter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun shouldUseImmersionBar(): Boolean = false

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.swipeRefreshPagerLayout.showLoading()
        val bun = arguments
        type = bun?.getInt("type", 0) ?: 0
        val recyclerView = binding.recyclerView
        recyclerView.setVerticalLayout()
        // Type 10 skips the spacing decoration; its list starts with the session header instead.
        if (type != 10) {
            recyclerView.setupOffsetDecoration{
                this.setMainStartEdgeSpaceRes(R.dimen.dp_15)
                this.setMainEndEdgeSpaceRes(R.dimen.dp_30)
                this.setMainAxisSpaceRes(R.dimen.dp_15)
                this.setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
            }
        }
        val adapter = if (type == 10) {
            // 关注的帖子
            TopicAdapter(this, type, true)
        } else {
            TopicAdapter(this, type)
        }
        adapter.bindToRecyclerView(binding.recyclerView)
        // Only type 10 creates headerBinding, so for other types loadTopics and
        // initSessionDataView find no header to change.
        if (type == 10) {
            val headerBinding =
                ForumFragmentForumSessionHeaderBinding.inflate(layoutInflater).also {
                    this.headerBinding = it
                }
            adapter.setHeaderView(headerBinding.root)
            this.emptyView = EmptyView(hostContext!!).apply {
                setText("暂无关注的帖子")
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.dp_300)
                )
            }
        } else {
            this.emptyView = EmptyView(hostContext!!).apply {
                setText("暂无帖子")
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.dp_300)
                )
            }
        }
        adapter.emptyView = emptyView
        adapter.setHeaderAndEmpty(true)
        // Load-more calls loadTopics with the current page, which onSuccess has already advanced.
        adapter.setOnLoadMoreListener({ this.loadTopics() }, binding.recyclerView)
        this.adapter = adapter
        binding.swipeRefreshPagerLayout.setEnabled(true)
        // A swipe restarts from page 1, which also reloads the sessions.
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            page = 1
            this.loadTopics()
        }
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        // Paging always starts from the first page when the fragment first loads.
        page = 1
        this.loadTopics()
    }

    /**
     * 取消关注的回调
     *
     */
    private class CancelFollowCallback(
        private val sessionId: Long, private val fragment: ForumTopicListFragment,
        private val adapter: ForumFollowSessionAdapter, private val entity: SessionEntity,
        private val position: Int, context: Context
    ) : ErrorToastCallback<BaseEntity>(context) {
        override fun onSuccess(response: HttpResponse<BaseEntity>) {
            val body = response.data
            // A null body is ignored; the dialog is still closed in onAfterFinish.
            if (body != null) {
                // Code 0 removes the local favorite record and then the row. Code 1 falls back to
                // FavoriteHelper.syncFavoriteStatus, which also removes the row. Any other code only shows
                // the server message.
                when (body.code) {
                    0 -> {
                        // 取消成功
                        FavoriteDao.removeFavoriteWithCallback(sessionId.toLong(), 4)
                        { favType, storageType ->
                            fragment.removeSession(adapter, position)
                        }
                        // The toast is shown right away, while the row is removed only when
                        // FavoriteDao calls back.
                        NormalUtil.showToastRes(fragment.hostContext, R.string.detail_unfav_success)
                    }

                    1 -> {
                        fragment.unfollowSession(adapter, entity, position)
                    }

                    else -> {
                        NormalUtil.showToast(fragment.hostContext, body.message)
                    }
                }
            }
        }

        @Throws(Throwable::class)
        override fun convertResponse(response: Response): BaseEntity {
            val baseEntity = BaseEntity()
            // A null response body becomes an empty string, which is still passed to parseResult.
            val s = response.body()?.string() ?: ""
            baseEntity.parseResult(s)
            return baseEntity
        }

        override fun onAfterFinish() {
            super.onAfterFinish()
            LoadingDialog.dismissLoading(fragment.hostContext)
        }

    }

    companion object {
        /**
         * Stores type in the arguments, which initView reads back. Without it, type stays 0 and no
         * topics are requested.
         */
        fun newInstance(type: Int): ForumTopicListFragment {
            val fragment = ForumTopicListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
