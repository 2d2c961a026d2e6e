/*
 * Shows the signed-in user's chat conversations as a paged list inside a swipe-refresh layout.
 * initView builds the adapter and wires refresh, load-more, click and long-press handlers.
 * onLazyLoad shows the loading state and fetches a page through loadMessages, whose callback
 * either replaces the list (page 1) or appends to it, then sets the layout's empty, error or
 * success view. The fields isLoading, isLastPage and pageIndex carry paging state between these
 * calls. Long press opens a pop-up whose delete action asks for confirmation and then removes the
 * conversation on the server and in the list, while onMessageReceived updates or moves the
 * matching row; all of these read the adapter created in initView, so it must have run first.
 */
package com.norvinor.market.ui.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ChatMsgEntity
import com.norvinor.market.data.entity.ChatMsgListEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.ui.activity.ChatActivity
import com.norvinor.market.ui.activity.ChatDetailActivity
import com.norvinor.market.ui.activity.SystemNoticeListActivity
import com.norvinor.market.ui.adapter.ChatListAdapter
import com.norvinor.market.ui.widget.MessagePop
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseLazyFragment
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import kotlin.jvm.JvmStatic

/**
 * 聊天列表
 */

class ChatListFragment : BaseLazyFragment() {

    private var refreshLayout: SwipeRefreshPagerLayout? = null
    private var recyclerView: RecyclerView? = null

    lateinit var mChatListAdapter: ChatListAdapter
        private set

    private lateinit var messagePop: MessagePop

    /**
     * Set before each request and cleared in onAfterFinish, so a refresh or load-more started
     * while a request is in flight is dropped, not queued.
     */
    private var isLoading: Boolean = false
    /**
     * True when the server returned fewer rows than its page size; for example, pageSize 20 with 7
     * rows stops further load-more requests.
     */
    private var isLastPage: Boolean = false
    /**
     * Page number last reported by the server; starts at 1, load-more asks for pageIndex + 1 and
     * pull-to-refresh resets it to 1.
     */
    private var pageIndex: Int = 1

    companion object {
        @JvmStatic
        fun newInstance(): ChatListFragment {
            return ChatListFragment()
        }
    }

    /**
     * 删除与该用户的所有信息
     */
    private fun deleteAllMessages(toUserid: Long, c: Int) {
        // The row is captured now and looked up again in onSuccess, because rows can move while
        // the request is pending; an out-of-range c gives null, which indexOf does not find, so
        // nothing is removed.
        val entry = mChatListAdapter.data.getOrNull(c)
        HttpRequestFactory.createPostRequest("gameHomeUrlMessage/Handle.aspx", hostActivity)
            .params("Act", "DelAllMessage")
            .params("toUserId", toUserid.toString())
            .execute(object : ErrorToastCallback<ChatMsgEntity>(hostActivity) {
                override fun onSuccess(response: HttpResponse<ChatMsgEntity>) {
                    val entity = response.body()
                    val pos = mChatListAdapter.data.indexOf(entry)
                    // The row is removed only on code 0 while it is still in the list; the
                    // server's message is toasted in every case.
                    if (entity.code == 0 && pos >= 0) {
                        (mChatListAdapter.data[pos] as ChatMsgEntity).isDelete = true
                        mChatListAdapter.remove(pos)
                    }
                    NormalUtil.showToast(hostActivity, entity.message)
                }

                // Reads the body as a string once and parses it; a missing body yields null.
                override fun convertResponse(response: Response): ChatMsgEntity? {
                    var entity: ChatMsgEntity? = null
                    if (response.body() != null) {
                        entity = JsonUtils.fromJson<ChatMsgEntity>(
                            response.body()!!.string(),
                            ChatMsgEntity::class.java
                        )
                    }
                    return entity
                }
            })
    }

    /**
     * 确认进行删除聊天记录
     */
    private fun isCanDelete(index: Int) {
        val item = mChatListAdapter.getItem(index)
        // The other participant is whichever id is not the signed-in user: if toUserId equals the
        // current user id, userId is used instead.
        var toUserId = item!!.toUserId
        if (toUserId == AppSettings.getUserIdNumber()) {
            toUserId = item.userId
        }
        NormalUtil.showAlertDialog(hostActivity,
            "删除提醒", "删除后,将清空该聊天的消息记录", "确定",
            {
                // The index is looked up again at confirmation time, since rows may have shifted
                // while the dialog was open.
                deleteAllMessages(toUserId, mChatListAdapter.data.indexOf(item))
            }, "取消", null, true, true, null, null)
    }

    private fun showMessagePop(v: View) {
        // The row view's tag holds the message id; a view without a tag is matched against id 0.
        val l = if (v.tag != null) v.tag.toString().toLong() else 0L
        val messageEntity = mChatListAdapter.data.firstOrNull {
            (it as ChatMsgEntity).id == l
        }

        // The delete menu appears only when both user ids are positive, so rows with userId 0
        // (system notices) get none.
        if (messageEntity!!.toUserId > 0 && messageEntity.userId > 0) {
            // The listener is replaced on each long press so that it acts on the row just pressed.
            var i = mChatListAdapter.data.lastIndexOf(messageEntity)
            messagePop?.setOnMessageClickListener { window, _, _ ->
                isCanDelete(i)
                window.dismiss()
            }
            messagePop?.showAboveAnchor(v)
        }
    }

    private fun loadMessages(page: Int, needRefresh: Boolean) {
        if (isLoading) {
            return
        }
        isLoading = true
        // Only pull-to-refresh passes true; the first load and load-more keep the refresh spinner
        // hidden.
        refreshLayout!!.isRefreshing = needRefresh
        HttpRequestFactory.createPostRequest("gameHomeUrlMessage/MessageList.aspx", hostActivity)
            .params("Page", page)
            .execute(object : ErrorToastCallback<ChatMsgListEntity>(hostActivity) {
                override fun onError(response: HttpResponse<ChatMsgListEntity>?) {
                    super.onError(response)
                    mChatListAdapter.loadMoreFail()
                    // A failed request for page 1, including a refresh, shows the full-screen
                    // error; a failed later page keeps the loaded list.
                    if (page == 1) {
                        refreshLayout!!.showNetError()
                    }
                }

                // Runs after both success and error, releasing the isLoading guard.
                override fun onAfterFinish() {
                    isLoading = false
                }

                override fun onSuccess(response: HttpResponse<ChatMsgListEntity>) {
                    val entity = response.body()
                    if (entity != null && entity.code == 0) {
                        pageIndex = entity.pageIndex
                        // Example: pageSize 20 with 20 rows keeps paging on; 19 rows marks the
                        // last page.
                        isLastPage = entity.data.size < entity.pageSize
                        // Page 1 or lower replaces the whole list, and an empty first page shows
                        // the "no chats" tip instead of the list.
                        if (entity.pageIndex <= 1) {
                            mChatListAdapter.setNewData(entity.data)
                            if (entity.data.size <= 0) {
                                refreshLayout!!.showEmptyTip("暂无聊天")
                            } else {
                                refreshLayout!!.showSuccess()
                            }
                        } else {
                            // Later pages are appended and the adapter's load-more footer is reset
                            // for the next page.
                            mChatListAdapter.addData(entity.data)
                            mChatListAdapter.loadMoreComplete()
                            refreshLayout!!.showSuccess()
                        }
                    } else {
                        // A null body or non-zero code is handled like a network error.
                        mChatListAdapter.loadMoreFail()
                        if (page == 1) {
                            refreshLayout!!.showNetError()
                        }
                    }

                }

                override fun convertResponse(response: Response): ChatMsgListEntity? {
                    var entity: ChatMsgListEntity? = null
                    if (response.body() != null) {
                        entity = JsonUtils.fromJson<ChatMsgListEntity>(
                            response.body()!!.string(),
                            ChatMsgListEntity::class.java
                        )
                    }
                    return entity
                }
            })
    }

    override fun onLazyLoad() {
        refreshLayout!!.showLoading()
        // On the first lazy load pageIndex is still 1, so this fetches the first page.
        loadMessages(pageIndex, false)
    }


    fun onMessageReceived(receiverChatMsg: ChatMsgEntity) {
        // The sender arrives in fromId; copying it into userId lets the message be compared with
        // rows keyed by userId.
        receiverChatMsg.userId = receiverChatMsg.fromId
        var position = -1
        val itemCount = mChatListAdapter.itemCount
        // Takes the first row from the same sender; for a message with status 3 the row must also
        // have the same id.
        for (i in 0 until itemCount) {
            val item = mChatListAdapter.getItem(i)!!
            if (item.userId == receiverChatMsg.userId) {
                if (receiverChatMsg.status != 3
                    || item.id == receiverChatMsg.id
                ) {
                    position = i
                    break
                }
            }
        }
        if (position != -1) {
            // A match already at the top is updated in place, keeping its other fields; a match
            // lower down is replaced by the new entity inserted at the top; with no match the
            // message becomes a new top row.
            if (position == 0) {
                val item = mChatListAdapter.getItem(position)!!
                item!!.toUserId = receiverChatMsg.toUserId
                item!!.status = receiverChatMsg.status
                item!!.messageType = receiverChatMsg.messageType
                item!!.content = receiverChatMsg.content
                mChatListAdapter.notifyItemChanged(position)
            } else {
                mChatListAdapter.remove(position)
                mChatListAdapter.addData(0, receiverChatMsg)
            }
        } else {
            mChatListAdapter.addData(0, receiverChatMsg)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.abc_layout_list_with_swipe
    }

    override fun initView(view: View?) {
        val context = view?.context ?: return
        messagePop = MessagePop(
            context,
            mutableListOf(MessagePop.MessageType.TYPE_DELETE)
        )
        refreshLayout = view.findViewById(R.id.swipeRefreshPagerLayout)
        recyclerView = view.findViewById(R.id.recyclerView)
        refreshLayout?.isEnabled = true
        refreshLayout?.setOnRefreshListener {
            // Page 1 is requested directly, and pageIndex is reset so a later load-more continues
            // from page 2.
            pageIndex = 1
            loadMessages(1, true)
        }
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mChatListAdapter = ChatListAdapter(null)
            mChatListAdapter.bindToRecyclerView(recyclerView)
            mChatListAdapter.setOnLoadMoreListener({
                // Load-more asks for the page after the last one the server reported, or ends
                // paging once isLastPage is set.
                if (!isLastPage) {
                    loadMessages(pageIndex + 1, false)
                } else {
                    mChatListAdapter.loadMoreEnd(true)
                }
            }, recyclerView)
        }
        // Row updates, removals and insertions at the top are then redrawn without item
        // animations.
        recyclerView!!.itemAnimator = null
        mChatListAdapter.longClickListener = View.OnLongClickListener { v ->
            showMessagePop(v)
            // Returning true consumes the long press so it does not also count as a click.
            true
        }
        mChatListAdapter.setOnItemClickListener(OnItemClickListener { adapter, view1, position ->
            val item = adapter.getItem(position) as ChatMsgEntity?
            if (item!!.userId == 0L) {
                //点击系统消息
                startActivity(Intent(hostActivity, SystemNoticeListActivity::class.java))
                // Rows with userId 0 open the system notice list instead of a chat.
                return@OnItemClickListener
            }

            //点击之后,设置未读消息状态为已经读取
            if (item!!.status == 1) {
                // Status 1 is treated as unread and changed to 2 only in the local entity; no
                // request is sent here.
                item!!.status = 2

                (hostActivity as ChatActivity).runOnUiThread { mChatListAdapter.notifyDataSetChanged() }
            }
            val userEntity = UserEntity()
            userEntity.nickName = item!!.nickName
            // The chat partner is chosen as in isCanDelete: if the row's userId is the current
            // user, toUserId is the other party.
            if (item!!.userId == AppSettings.getUserIdNumber()) {
                userEntity.userId = "" + item!!.toUserId
            } else {
                userEntity.userId = "" + item!!.userId
            }
            userEntity.avatar = item!!.avatar
            ChatDetailActivity.startActivity(hostActivity, userEntity)
        })
    }
}
