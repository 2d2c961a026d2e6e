/*
 * Shows the replies to one weekly game recommendation as a horizontal, paged list and loads them
 * from the server page by page. initView builds the adapter and its click, long-press and
 * load-more handlers, then requests the first page. requestData posts the page number and
 * recommendation id, and its callback either replaces the list (page 1) or appends to it. The
 * field page holds the page being requested and mLoadedPage holds the last page that came back
 * with data; load-more always asks for mLoadedPage + 1.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.callback2.BaseBodyCallback
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.intent.fragmentArgWithDefault
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ReplyListEntity
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.ui.adapter.ReplyAdapter
import com.norvinor.market.ui.widget.MessagePop
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import config.ApiConfig
import net2.HttpRequestFactory

class WeeklyGameRecommendReplyFragment : BaseBehaviorFragment() {

    /**
     * Implemented by the host context (captured in onAttach). If the host doesn't implement it,
     * taps on replies do nothing.
     */
    interface ReplyFocusListener {
        fun onReplyFocused(targetUserId: Long, targetUserName: String?)
    }

    companion object {
        /**
         * Stores the id under "extra.id", the same key that the mRecommendId delegate and initView
         * read back.
         */
        fun createInstance(recommendId: Long): WeeklyGameRecommendReplyFragment {
            return WeeklyGameRecommendReplyFragment().apply {
                arguments = bundleOf(
                    "extra.id" to recommendId
                )
            }
        }
    }

    /**
     * Falls back to 0L when the arguments carry no "extra.id".
     */
    private var mRecommendId: Long by fragmentArgWithDefault(0L, "extra.id")
    private lateinit var mAdapter: ReplyAdapter
    private lateinit var mBinding: AbcLayoutListWithSwipeBinding
    /**
     * Built on first use and then shared by every long-pressed item. Each long press replaces its
     * click listener.
     */
    private val messagePop by lazy {
        MessagePop(hostContext, false)
    }
    private var listener: ReplyFocusListener? = null
    private var page = 1
    private var mLoadedPage = 0

    override fun getLayoutId(): Int {
        return R.layout.abc_layout_list_with_swipe
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null when the context doesn't implement
        // ReplyFocusListener.
        listener = context as? ReplyFocusListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            mRecommendId = it.getLong("extra.id")
        }
        mAdapter = ReplyAdapter(false)
        mBinding = AbcLayoutListWithSwipeBinding.bind(view)
        // Turns off the pull gesture, so a reload from page 1 happens only through refresh().
        mBinding.swipeRefreshPagerLayout.isEnabled = false
        mBinding.recyclerView.apply {
            setHorizontalLayout()
            setupOffsetDecoration {
                setMainEndEdgeSpaceRes(R.dimen.dp_15)
                setMainAxisSpaceRes(R.dimen.dp_15)
                setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
            }
        }
        mAdapter = ReplyAdapter(false)
        // Binds the adapter created on the line above.
        mAdapter.bindToRecyclerView(mBinding.recyclerView)
        mAdapter.setOnItemClickListener { _, _, position ->
            val replyEntity = mAdapter.data[position] ?: return@setOnItemClickListener
            // A userId that isn't numeric (for example "abc") is sent as 0.
            listener?.onReplyFocused(replyEntity.userId.toLongOrNull() ?: 0L, replyEntity.nickname)
        }
        mAdapter.setOnItemChildLongClickListener { _, view, position ->
            val replyEntity = mAdapter.data[position] ?: return@setOnItemChildLongClickListener false
            // Copies the pressed TextView's visible text when the view is a TextView. For any
            // other view it builds the content from the reply entity.
            val content = if (view is TextView) {
                view.text
            } else {
                replyEntity.getContentSpanned(view.context)
            }
            // The listener is set again on every long press so that copy, report and free copy act
            // on this item's entity and text.
            messagePop.setOnMessageClickListener { _, _, type ->
                when (type) {
                    MessagePop.MessageType.TYPE_COPY -> messagePop.copyText(content.toString())
                    MessagePop.MessageType.TYPE_REPORT -> messagePop.reportReply(false, replyEntity)
                    MessagePop.MessageType.TYPE_FREE_COPY -> messagePop.openFreeCopy(activity, content.toString())
                    else -> {}
                }
            }
            messagePop.showAtAnchorBelow(view, true)
            true
        }
        mAdapter.setOnLoadMoreListener({
            // For example, after pages 1 and 2 have loaded, this requests page 3. If page 3 brings
            // no data, mLoadedPage stays 2 and the next load-more asks for page 3 again.
            page = mLoadedPage + 1
            requestData()
        }, mBinding.recyclerView)
        requestData()
    }

    private fun requestData() {
        // Skips the request while the fragment is not attached to a context.
        val context = context ?: return
        // A first-page load clamps page to 1, clears the old list, re-enables load-more and shows
        // the loading state unless a refresh spinner is already running.
        if (page <= 1) {
            page = 1
            mAdapter.setNewData(null)
            mAdapter.setEnableLoadMore(true)
            if (mBinding.swipeRefreshPagerLayout?.isRefreshing != true) {
                mBinding.swipeRefreshPagerLayout?.showLoading()
            }
        }
        HttpRequestFactory.createPostRequest(ApiConfig.getUrl(), context)
            .params("Act", "WeekGameReply")
            .params("Page", page)
            .params("Id", mRecommendId)
            .execute(object : BaseBodyCallback<ReplyListEntity>() {
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<ReplyListEntity>?) {
                    // Works only from what the adapter already holds and ignores code, message and
                    // bodyEntity. An empty page-1 list shows the empty tip; a non-empty list
                    // re-enables load-more.
                    if (mAdapter.data.isNullOrEmpty()) {
                        if (page <= 1) {
                            mAdapter.setNewData(null)
                            mAdapter.setEnableLoadMore(false)
                            mAdapter.loadMoreEnd()
                            mBinding.swipeRefreshPagerLayout?.showEmptyTip("还没有评论哦~")
                        } else {
                            mAdapter.setEnableLoadMore(false)
                            mAdapter.loadMoreEnd()
                            mBinding.swipeRefreshPagerLayout?.showSuccess()
                        }
                    } else {
                        mAdapter.setEnableLoadMore(true)
                        mAdapter.loadMoreComplete()
                        mBinding.swipeRefreshPagerLayout?.showSuccess()
                    }
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<ReplyListEntity>) {
                    val body = bodyEntity.body
                    val data = body?.data
                    // No body or no items: page 1 shows the empty tip, and a later page just ends
                    // load-more and keeps the existing items.
                    if (body == null || data.isNullOrEmpty()) {
                        if (page <= 1) {
                            mAdapter.setNewData(null)
                            mAdapter.setEnableLoadMore(false)
                            mAdapter.loadMoreEnd()
                            mBinding.swipeRefreshPagerLayout?.showEmptyTip("还没有评论哦~")
                        } else {
                            mAdapter.setEnableLoadMore(false)
                            mAdapter.loadMoreEnd()
                            mBinding.swipeRefreshPagerLayout?.showSuccess()
                        }
                        return
                    }

                    if (page <= 1) {
                        mAdapter.setNewData(data)
                    } else {
                        mAdapter.addData(data)
                    }
                    // Recorded only after the data is applied, so the next load-more builds on the
                    // last page that actually filled.
                    mLoadedPage = page

                    // A short page marks the end. For example, with pageSize 20, receiving 12
                    // items stops load-more, while receiving 20 allows another request.
                    if (data.size < body.pageSize) {
                        mAdapter.setEnableLoadMore(false)
                        mAdapter.loadMoreEnd()
                        mBinding.swipeRefreshPagerLayout?.showSuccess()
                    } else {
                        mAdapter.setEnableLoadMore(true)
                        mAdapter.loadMoreComplete()
                        mBinding.swipeRefreshPagerLayout?.showSuccess()
                    }
                }

                override fun parseData(
                    data: JSON?,
                    parseObject: JSONObject,
                ): ReplyListEntity? {
                    // Serializes the whole response object back to a JSON string and maps it to
                    // ReplyListEntity. The data argument is not used.
                    return parseObject.toJSONString()?.let {
                        JsonUtils.fromJson(it, ReplyListEntity::class.java)
                    }
                }
            })
    }

    /**
     * Public entry for reloading from page 1, which clears the current list before fetching.
     */
    fun refresh() {
        page = 1
        requestData()
    }
}
