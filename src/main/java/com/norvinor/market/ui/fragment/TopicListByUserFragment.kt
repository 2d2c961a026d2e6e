/*
 * Shows a paged, pull-to-refresh, searchable list of forum topics posted by one user. The
 * companion factories put the user's details into the arguments, and initView copies them into
 * fields before initViews builds the list, so the lazily created adapter sees the right fromType.
 * Each POST request sends the page number, plus toUserId when fromType is 2 and Key when a search
 * key is set. A successful response raises pageIndex, so the next load-more asks for the following
 * page.
 */
package com.norvinor.market.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.kotlin.disableItemAnimations
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.databinding.FragmentTopicListBinding
import com.norvinor.market.databinding.IncludeStateRefreshRvBinding
import com.norvinor.market.ui.adapter.TopicAdapter
import com.norvinor.market.util.android.NormalUtil
import model.HttpResponse
import net2.HttpRequestFactory
import java.io.IOException

class TopicListByUserFragment : BaseBindingBehaviorFragment<FragmentTopicListBinding>(),
    TopicAdapter.TopicSupporter {
    companion object {
        /**
         * Uses from_type 1, so requests carry no toUserId; the nickname, avatar and medal values
         * are later stamped onto every loaded topic.
         */
        fun newInstanceForNickName(
            nickName: String,
            avatar: String,
            medalIconPath: String?,
            medalName: String?
        ) = TopicListByUserFragment().apply {
            arguments = bundleOf(
                "session_id" to 0,
                "emotion" to "",
                "from_type" to 1,
                "intent_user_nick_name" to nickName,
                "intent_user_avatar" to avatar,
                "intent_user_medal_icon_path" to medalIconPath,
                "intent_user_medal_name" to medalName
            )
        }

        /**
         * Like newInstanceForNickName but with from_type 2, so loadTopics also sends to_user_id as
         * toUserId.
         */
        fun newInstanceForUserId(
            toUserId: Long,
            toUserName: String,
            toUserAvatar: String,
            toUserMedalIconPath: String?,
            toUserMedalName: String?
        ) =
            TopicListByUserFragment().apply {
                arguments = bundleOf(
                    "session_id" to 0,
                    "emotion" to "",
                    "from_type" to 2,
                    "to_user_id" to toUserId,
                    "intent_user_nick_name" to toUserName,
                    "intent_user_avatar" to toUserAvatar,
                    "intent_user_medal_icon_path" to toUserMedalIconPath,
                    "intent_user_medal_name" to toUserMedalName
                )
            }
    }

    /**
     * This is 1 or 2 from the factories, or 0 if absent; only 2 changes the request here, and the
     * adapter also receives it.
     */
    private var fromType = 0
    private var sessionId: Int = 0
    private var toUserId: Long = 0
    private var gameAppId: Long = 0
    private var emotion: String = ""
    private var userNickName = ""
    private var userAvatar = ""
    private var userMedalIconPath = ""
    private var userMedalName = ""
    /**
     * Reset to 1 by refresh, reload and search, and raised only after a success, so a failed page
     * is retried with the same number.
     */
    private var pageIndex: Int = 1
    /**
     * Stays null if the binding was null when initViews ran, and the request callbacks then drop
     * the response.
     */
    private var includedBinding: IncludeStateRefreshRvBinding? = null

    /**
     * Created on first use in initViews, after initView has read fromType; an earlier access would
     * give it 0.
     */
    private val topicAdapter: TopicAdapter by lazy {
        TopicAdapter(this, fromType)
    }
    private var searchKey: String = ""

    private fun initViews() {
        includedBinding = binding?.let { IncludeStateRefreshRvBinding.bind(it.root) } ?: return
        val rv = includedBinding!!.rv
        rv.setVerticalLayout()
        rv.disableItemAnimations()
        rv.setupOffsetDecoration {
            setMainEdgeSpaceAllRes(R.dimen.dp_15)
            setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
            setMainAxisSpaceRes(R.dimen.dp_15)
        }
        topicAdapter.bindToRecyclerView(rv)
        topicAdapter.setOnLoadMoreListener(
            { loadTopics(pageIndex) },
            rv
        )
        val refreshLayout = includedBinding!!.refreshLayout
        refreshLayout.setColorSchemeColors(AppSettings.getPrimaryColor())
        refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE)
        // Refresh clears the shown items first, while reload keeps them until the new first page
        // replaces them.
        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            topicAdapter.setNewData(null)
            loadTopics(pageIndex)
        }
        //界面状态
        val pageStateLayout = includedBinding!!.pageStateLayout
        pageStateLayout.setOnPageErrorClickListener {
            reload()
        }
        pageStateLayout.setEmptyViewText("暂无相关帖子")
    }

    private fun reload() {
        includedBinding?.pageStateLayout?.showLoading()
        pageIndex = 1
        loadTopics(1)
    }

    /**
     * The page is sent as Page and is also used in the callbacks: a failure on page 1 takes over
     * the screen, while a failure on a later page only fails the load-more footer.
     */
    private fun loadTopics(page: Int) {
        val context = hostContext
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyBbsTopic.aspx", hostContext)
            .params("Page", page)
        if (fromType == 2) {
            request.params("toUserId", toUserId)
        }
        if (searchKey.isNotBlank()) {
            request.params("Key", searchKey)
        }
        request.execute(object : ErrorToastCallback<TopicListEntity>(context) {

            override fun onError(response: HttpResponse<TopicListEntity>?) {
                super.onError(response)
                if(includedBinding == null){
                    return
                }
                // A failed first page leaves nothing to show, so the error view appears; a failed
                // later page keeps the list and lets the footer retry.
                if (page == 1) {
                    includedBinding?.pageStateLayout?.showError()
                } else {
                    includedBinding?.pageStateLayout?.showContent()
                }
                topicAdapter.loadMoreFail()
            }

            // Runs after either outcome, so the refresh spinner stops.
            override fun onAfterFinish() {
                includedBinding?.refreshLayout?.isRefreshing = false
            }

            override fun onSuccess(response: HttpResponse<TopicListEntity>) {
                if(includedBinding == null){
                    return
                }
                // A null parsed body ends the callback here with no change to the views.
                val body = response.body() ?: return
                // A non-zero code is handled like a network error, and the server message is then
                // shown as a toast.
                if (body.code != 0) {
                    if (page == 1) {
                        includedBinding?.pageStateLayout?.showError()
                    } else {
                        includedBinding?.pageStateLayout?.showContent()
                    }
                    topicAdapter.loadMoreFail()
                    NormalUtil.showToast(
                        hostContext,
                        body.message
                    )
                    return
                }
                if (isDetached) {
                    return
                }
                // Every topic's author fields are overwritten with this fragment's user values,
                // which are empty strings where the argument was missing.
                for (topicListEntity in body.data) {
                    topicListEntity.avatar = userAvatar
                    topicListEntity.nickName = userNickName
                    topicListEntity.medalIconPath = userMedalIconPath
                    topicListEntity.medalName = userMedalName
                }
                // The server's echoed pageIndex is used here, not the requested page; the same
                // value also decides below whether the list is replaced or appended to.
                if (body.data.isEmpty() && body.pageIndex == 1) {
                    includedBinding?.pageStateLayout?.showEmpty()
                } else {
                    includedBinding?.pageStateLayout?.showContent()
                }
                //加载成功
                pageIndex++
                if (body.pageIndex == 1) {
                    topicAdapter.setNewData(body.data)
                } else {
                    topicAdapter.addData(body.data)
                }
                // A short page ends paging: with pageSize 10, a page of 7 shows the end footer,
                // while a page of 10 allows another load-more.
                if (body.data.isEmpty() || body.data.size < body.pageSize) {
                    topicAdapter.loadMoreEnd(true)
                } else {
                    topicAdapter.loadMoreComplete()
                }
            }

            @Throws(IOException::class)
            override fun convertResponse(response: okhttp3.Response): TopicListEntity? {
                return response.body()?.let {
                    com.alibaba.fastjson.JSON.parseObject(it.string(), TopicListEntity::class.java)
                }
            }

        })
    }

    /**
     * A blank key counts as no key, and a blank-to-blank or unchanged key does nothing; for
     * example, changing from "abc" to blank stores an empty key and reloads page 1 without Key.
     */
    fun search(searchKey: String) {
        if (searchKey.isBlank() && this.searchKey.isBlank()) {
            this.searchKey = ""
            return
        }
        if (this.searchKey == searchKey) {
            return
        }
        this.searchKey = if (searchKey.isBlank()) {
            ""
        } else {
            searchKey
        }
        pageIndex = 1
        loadTopics(1)
    }

    @Suppress("DEPRECATION")
    override fun startForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        topicAdapter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Scrolls to the top when the fragment is first shown.
        includedBinding?.rv?.scrollToPosition(0)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            sessionId = it.getInt("session_id", 0)
            emotion = it.getString("emotion", "")
            fromType = it.getInt("from_type", 0)
            toUserId = it.getLong("to_user_id", 0)
            // Neither factory sets this key, so with their arguments this stays 0.
            gameAppId = it.getLong("intent_game_app_id_name", 0)
            userNickName = it.getString("intent_user_nick_name", "")
            userAvatar = it.getString("intent_user_avatar", "")
            userMedalIconPath = it.getString("intent_user_medal_icon_path", "")
            userMedalName = it.getString("intent_user_medal_name", "")
        }
        initViews()
    }

    /**
     * The first load shows the loading state and fetches page 1.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        reload()
    }
}
