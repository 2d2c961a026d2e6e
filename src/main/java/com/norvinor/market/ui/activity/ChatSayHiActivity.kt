/*
 * Shows a paged list of followed users and lets the current user send a one-off greeting to any of
 * them. initView wires pull-to-refresh, load-more and row button clicks into requestData.
 * requestData fetches each page on an IO coroutine and hands the result to callbacks that update
 * the list on the main thread; a shared sequence counter makes those callbacks drop results from a
 * superseded request. sendSayHi posts the greeting, records the time for that target, adds an
 * edited clone of the returned message to the app-wide message store and rebinds the clicked row.
 */
package com.norvinor.market.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.activities.AppSettings
import app.api.UserApi
import app.callback2.ErrorToastCallback
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.runOnMainThread
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.ChatMsgEntity
import com.norvinor.market.data.entity.user.FollowedUserEntity
import com.norvinor.market.databinding.AbcLayoutTitleListWithSwipeBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.adapter.FollowUserListAdapter
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import ui.titlebar.TitleBarHelper

class ChatSayHiActivity : BaseActivity<BaseViewModel, AbcLayoutTitleListWithSwipeBinding>() {
    /**
     * Current 1-based page. requestData sets it before fetching, and onFailed steps it back so the
     * next load-more asks for the same page again.
     */
    private var page = 1
    private var loadJob: Job? = null
    /**
     * Bumped by every requestData call. Each callback compares its captured value against this, so
     * a refresh started during a load-more makes the older result (say seq 3 after seq 4 began) be
     * ignored.
     */
    private var loadSeq = 0
    private val userListAdapter by lazy {
        FollowUserListAdapter()
    }
    private val titleHelper: TitleBarHelper by lazy {
        TitleBarHelper(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleHelper.setTitle("打招呼")
        mBinding.swipeRefreshPagerLayout.apply {
            isEnabled = true
            setOnRefreshListener {
                reloadFirstPage()
            }
        }
        mBinding.recyclerView.apply {
            setVerticalLayout()
            clipToPadding = false
            clipChildren = false
            val padding = getDimensionSize(R.dimen.dp_10)
            setPadding(
                0,
                padding,
                0,
                padding
            )
        }
        userListAdapter.bindToRecyclerView(mBinding.recyclerView)
        userListAdapter.followType = 0
        userListAdapter.isSayHiMode = true
        // The load-more listener asks for page + 1 whenever the list scrolls to its end.
        userListAdapter.setOnLoadMoreListener({
            loadNextPage()
        }, mBinding.recyclerView)
        userListAdapter.setOnItemChildClickListener { adapter, view, position ->
            onSayHiButtonClick(adapter, view, position)
        }
        requestData(1)
    }

    private fun reloadFirstPage() {
        requestData(1)
    }

    private fun loadNextPage() {
        requestData(page + 1)
    }

    private fun onSayHiButtonClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.downloadButton -> {
                // An out-of-range position or a null item ends the click without sending anything.
                val item = try {
                    userListAdapter.getItem(position) ?: return
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                val userId = AppSettings.getUserIdNumber()
                // The target is the other side of the follow relation. With userId 5, follower 5
                // and followed 9, the target is 9; with follower 9 and followed 5, it is also 9.
                var toUserId: Long = 0
                when {
                    userId == item.followerUserId -> {
                        toUserId = item.followedUserId
                    }
                    userId == item.followedUserId -> {
                        toUserId = item.followerUserId
                    }
                }
                // If the current user matches neither id, the followed user is used.
                if (toUserId == 0L) {
                    toUserId = item.followedUserId
                }
                // isSayHiDue blocks repeat greetings to the same target; markSayHiTime in
                // sendSayHi records a successful one.
                if (AppSettings.isSayHiDue(toUserId)) {
                    val nickName = item.nickName ?: ""
                    val avatar = item.avatar ?: ""
                    sendSayHi(position, toUserId, nickName, avatar)
                } else {
                    EventManager.getInstance().sendToastEvent("您已经打过招呼了")
                }
            }
        }
    }

    /**
     * Paging here runs through requestData and the adapter's own load-more listener rather than
     * through these overrides.
     */
    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? = null

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    private fun requestData(page_: Int) {
        // Any value of 1 or less, such as 0 or -1, is clamped to 1, so page 1 always means a fresh
        // load.
        this.page = if (page_ <= 1) 1 else page_
        // Captured so the coroutine asks for the page chosen at launch, even if this.page changes
        // before the request runs.
        val requestPage = this.page
        val seq = ++loadSeq
        // The full loading view is shown only for a first-page load that is not already showing
        // the pull-to-refresh spinner.
        if (this.page == 1 && !mBinding.swipeRefreshPagerLayout.isRefreshing) {
            mBinding.swipeRefreshPagerLayout.showLoading()
        }
        // Clears the list and shows the empty tip. It is used for an empty first page and for any
        // failed first-page request.
        val onEmpty: () -> Unit = {
            runOnMainThread {
                if (seq != loadSeq) return@runOnMainThread
                userListAdapter.setNewData(null)
                mBinding.swipeRefreshPagerLayout.showEmptyTip(
                    "你还没有值得打招呼的朋友"
                )
            }
            Unit
        }
        val onFailed: () -> Unit = {
            runOnMainThread {
                if (seq != loadSeq) return@runOnMainThread
                // Undoes the page advance, e.g. a failed page 3 sets page back to 2, then the
                // footer shows a retry state.
                this.page--
                userListAdapter.loadMoreFail()
            }
            Unit
        }
        // Used for a full page, where more rows may follow, so loadMoreComplete keeps load-more
        // enabled.
        val onComplete: (Boolean, List<FollowedUserEntity>) -> Unit = { first, data ->
            runOnMainThread {
                if (seq != loadSeq) return@runOnMainThread
                if (first) {
                    userListAdapter.setNewData(data)
                } else {
                    userListAdapter.addData(data)
                }
                userListAdapter.loadMoreComplete()
                mBinding.swipeRefreshPagerLayout.showSuccess()
            }
            Unit
        }
        // Used for a short page or an empty later page (data null), where it only ends paging.
        // loadMoreEnd(true) stops further load-more calls.
        val onEnd: (Boolean, List<FollowedUserEntity>?) -> Unit = { first, data ->
            runOnMainThread {
                if (seq != loadSeq) return@runOnMainThread
                if (data != null) {
                    if (first) {
                        userListAdapter.setNewData(data)
                    } else {
                        userListAdapter.addData(data)
                    }
                }
                userListAdapter.loadMoreEnd(true)
                mBinding.swipeRefreshPagerLayout.showSuccess()
            }
            Unit
        }
        // Only one fetch runs at a time. The seq check also covers results that arrive after
        // cancel.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            var result: BasePagerWithDataEntity<FollowedUserEntity>? = null
            // Any thrown exception leaves result null, which falls into the failure branch below.
            try {
                result = UserApi.getHelloFollowList(requestPage).await()
            } catch (e: Exception) {
                // a failed request is handled below as a missing result
            }
            when {
                result != null && result.isResponseSuccess -> {
                    val data = result.data
                    when {
                        data.isNullOrEmpty() -> {
                            when {
                                result.isFirstPage -> {
                                    onEmpty.invoke()
                                }
                                else -> {
                                    onEnd.invoke(false, null)
                                }
                            }
                        }
                        // With a page size of 20, a page of 12 rows is treated as the last one.
                        data.size < result.getPageSize() -> {
                            onEnd.invoke(result.isFirstPage, data)
                        }
                        else -> {
                            onComplete.invoke(result.isFirstPage, data)
                        }
                    }
                }
                else -> {
                    // The server message is toasted if present. A failed first page shows the
                    // empty tip, while a failed later page keeps the list and marks load-more as
                    // failed.
                    result?.message?.let {
                        EventManager.getInstance().sendToastEvent(it)
                    }
                    when {
                        requestPage == 1 -> {
                            onEmpty.invoke()
                        }
                        else -> {
                            onFailed.invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * The POST carries Act=SendMessage, MessageType=13 and the target id. ErrorToastCallback is
     * given this activity; only onSuccess and parsing are overridden here.
     */
    private fun sendSayHi(position: Int, toUserId: Long, nickName: String, avatar: String) {
        HttpRequestFactory.createPostRequest(
            "gameHomeUrlMessage/Handle.aspx",
            this
        )
            .E("Act", "SendMessage")
            .E("MessageType", "13")
            .D("toUserId", toUserId)
            .d(object :
                ErrorToastCallback<ChatMsgEntity>(this) {
                override fun onSuccess(response: HttpResponse<ChatMsgEntity?>) {
                    val newMsg = response.data ?: return
                    // A code of 0 counts as success. Any other code shows the returned message as
                    // a toast, and no time is recorded.
                    if (newMsg.code == 0) {
                        AppSettings.markSayHiTime(toUserId)
                        // The clone gets userId and toUserId both set to the target, status 2, and
                        // the row's name and avatar before it is added to the app-wide message
                        // store.
                        val newChatMsg = newMsg.clone() as ChatMsgEntity
                        newChatMsg.userId = toUserId
                        newChatMsg.toUserId = toUserId
                        newChatMsg.status = 2
                        newChatMsg.nickName = nickName
                        newChatMsg.avatar = avatar
                        AppApplication.getInstance().addNewMessage(newChatMsg)
                        // Rebinds the clicked row once the greeting has been recorded.
                        userListAdapter.notifyItemChanged(position)
                    } else {
                        NormalUtil.showToast(this@ChatSayHiActivity, newMsg.message)
                    }
                }

                @Throws(Throwable::class)
                override fun convertResponse(response: Response): ChatMsgEntity? {
                    return if (response.body() != null) {
                        JsonUtils.fromJson(
                            response.body()!!.string(),
                            ChatMsgEntity::class.java
                        )
                    } else {
                        null
                    }
                }
            })
    }

}
