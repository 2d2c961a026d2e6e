/*
 * Shows a paged list of replies for one company, fetched with POST requests that carry the company
 * id and a one-based page number. The page counter and the replies list are shared state: the list
 * is handed to the adapter, `loadReplies` mutates it and then notifies the adapter, and `refresh`
 * or the adapter's load-more callback decide which page is requested next. Taps forward the reply
 * author's id and nickname to an optional listener. Long presses open a popup offering copy,
 * report and free-copy actions. `newInstance` must supply the arguments read in `onCreate`, and
 * `initView` binds the views before the first load.
 */
package com.norvinor.market.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ReplyEntity
import com.norvinor.market.ui.adapter.ReplyAdapter
import com.norvinor.market.ui.widget.MessagePop
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseFragment
import app.callback2.BaseBodyCallback
import net2.HttpRequestFactory
import config.ApiConfig

class CompanyCommentFragment : BaseFragment() {

    private lateinit var swipeRefreshLayout: SwipeRefreshPagerLayout
    private lateinit var recyclerView: RecyclerView

    /**
     * Stays 0 when the fragment was created without arguments, and is then sent as-is in the
     * request.
     */
    private var companyId = 0L
    private val emptyTip by lazy {
        resources.getString(R.string.detail_comment_empty)
    }
    /**
     * One-based page to request next; load-more raises it before calling `loadReplies`, and a
     * failed later page lowers it again.
     */
    private var page = 1
    /**
     * Backing list passed to the adapter through `setNewData`; every change here is followed by
     * `notifyDataSetChanged`.
     */
    private val replies = mutableListOf<ReplyEntity>()
    private val adapter by lazy {
        ReplyAdapter(false)
    }

    private val messagePopWindow by lazy { MessagePop(context, false) }
    /**
     * While this is null, tapping a reply does nothing.
     */
    private var replyClickListener: OnReplyClickListener? = null

    override fun getLayoutId(): Int = R.layout.fragment_company_comment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or missing key both give 0L.
        companyId = arguments?.getLong(ARG_PARAM_COMPANY_ID, 0L) ?: 0L
    }

    override fun initView(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        recyclerView = view.findViewById(R.id.recyclerView)
        
        swipeRefreshLayout.setEmptyVerticalBias(0.3F)
        recyclerView.run {
            layoutManager = LinearLayoutManager(this@CompanyCommentFragment.context, LinearLayoutManager.VERTICAL, false)
            setupOffsetDecoration {
                setMainEndEdgeSpaceRes(R.dimen.dp_30)
                setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
                setMainAxisSpaceRes(R.dimen.dp_15)
            }
        }

        adapter.run {
            bindToRecyclerView(recyclerView)
            setNewData(replies)
            // The page is raised before the request, so a failure must undo it in `onResult`.
            setOnLoadMoreListener({ page++;loadReplies() },recyclerView)
            // Tapping an item and tapping its content view both report the same author id and
            // nickname, so the host can address a reply to that user.
            setOnItemClickListener { adapter, _, i ->
                val replyEntity = adapter.data[i] as ReplyEntity?
                if (replyEntity != null) {
                    replyClickListener?.onReplyClick(replyEntity.userId, replyEntity.nickname)
                }
            }
            setOnItemChildClickListener { adapter, view, i ->
                when(view.id) {
                    R.id.tv_content -> {
                        val replyEntity = adapter.data[i] as ReplyEntity?
                        if (replyEntity != null) {
                            replyClickListener?.onReplyClick(replyEntity.userId, replyEntity.nickname)
                        }
                    }
                }
            }
            // Returning true consumes the long press. The text to copy is the pressed view's
            // visible text when it is a `TextView`; otherwise the reply's spanned content is used.
            setOnItemChildLongClickListener { adapter, view, i ->
                val replyEntity = adapter.data[i] as ReplyEntity?
                if (replyEntity != null) {
                    val copyText =
                        if (view is TextView) {
                            view.text
                        } else {
                            replyEntity.getContentSpanned(view.context)
                        }
                    messagePopWindow.run {
                        // The popup is one lazy instance, so its click listener is replaced on
                        // each long press to capture the current reply and text.
                        setOnMessageClickListener { _popWindow, _position, _type ->
                            when(_type) {
                                MessagePop.MessageType.TYPE_COPY -> {
                                    messagePopWindow.copyText(copyText.toString())
                                }
                                MessagePop.MessageType.TYPE_REPORT -> {
                                    messagePopWindow.reportReply(false, replyEntity)
                                }
                                MessagePop.MessageType.TYPE_FREE_COPY -> {
                                    messagePopWindow.openFreeCopy(hostActivity, copyText.toString())
                                }
                                else -> {}
                            }
                        }
                        showAtAnchorBelow(view, true)
                    }
                }
                true
            }
        }
        loadReplies()
    }

    private fun loadReplies() {
        // A negative page is reset to 1, which takes the first-page path below.
        if (page < 0) {
            page = 1
        }
        // Page 1 empties the list and shows the loading state. Later pages keep the SUCCESS status
        // so the existing rows stay visible while the footer loads.
        if (page == 1) {
            replies.clear()
            adapter.notifyDataSetChanged()
            swipeRefreshLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.LOADING)
        } else {
            swipeRefreshLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.SUCCESS)
        }

        HttpRequestFactory.createPostRequest(ApiConfig.baseUrl, context)
            .params("act", "CpReply")
            .params("cpId", companyId)
            .params("Page", page)
            .execute(object : BaseBodyCallback<List<ReplyEntity>>() {
                // For a later page, the counter steps back so the next load-more asks for the same
                // page again. For example, if page 3 fails, the counter returns to 2, and the next
                // scroll raises it to 3 again.
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<ReplyEntity>>?) {
                    if (page > 1) {
                        page--
                        adapter.loadMoreFail()
                    }
                    // The status follows whatever is already loaded, so a failed first page shows
                    // the empty tip together with the toast.
                    if (replies.isEmpty()) {
                        swipeRefreshLayout.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.EMPTY, emptyTip)
                    } else {
                        swipeRefreshLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.SUCCESS)
                    }
                    NormalUtil.showToast(context, message ?: "获取评论数据失败")
                }

                // An empty page, or one shorter than `pageSize`, is treated as the last page and
                // stops load-more. For example, with a page size of 10, 7 rows end paging, while
                // 10 rows call `loadMoreComplete` so the next page can load.
                override fun onSuccess(bodyEntity: BaseBodyEntity<List<ReplyEntity>>) {
                    val body = bodyEntity.body
                    if (body.isNullOrEmpty()) {
                        adapter.loadMoreEnd()
                        adapter.setEnableLoadMore(false)
                    } else {
                        if (body.size < bodyEntity.pageSize) {
                            adapter.loadMoreEnd()
                            adapter.setEnableLoadMore(false)
                        } else {
                            adapter.loadMoreComplete()
                        }
                        replies.addAll(body)
                    }
                    adapter.notifyDataSetChanged()
                    if (replies.isEmpty()) {
                        swipeRefreshLayout.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.EMPTY, emptyTip)
                    } else {
                        swipeRefreshLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.SUCCESS)
                    }
                }

                // Re-serializes the data node and parses it as a list of `ReplyEntity`. Null data
                // yields a null body, which `onSuccess` treats as empty.
                override fun parseData(data: JSON?, parseObject: JSONObject): List<ReplyEntity>? {
                    return data?.toJSONString()?.let {
                        JsonUtils.fromJsonList(it, ReplyEntity::class.java)
                    }
                }
            })
    }

    /**
     * Load-more is re-enabled because reaching the last page disabled it. Setting the page to 1
     * makes `loadReplies` clear the list first.
     */
    fun refresh() {
        page = 1
        adapter.setEnableLoadMore(true)
        loadReplies()
    }

    fun setReplyClickListener(listener: OnReplyClickListener?) {
        replyClickListener = listener
    }
    
    interface OnReplyClickListener {
        /**
         * Both values come straight from the reply entity and may be null.
         */
        fun onReplyClick(toUserId: String?, toUserName: String?)
    }

    companion object {
        /**
         * Key shared by `newInstance`, which writes it, and `onCreate`, which reads it.
         */
        private const val ARG_PARAM_COMPANY_ID = "arg.param.company.id.name"

        /**
         * Putting the id in the arguments bundle lets Android restore it when the fragment is
         * recreated.
         */
        fun newInstance(companyId: Long): CompanyCommentFragment {
            return CompanyCommentFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_PARAM_COMPANY_ID, companyId)
                }
            }
        }
    }
}
