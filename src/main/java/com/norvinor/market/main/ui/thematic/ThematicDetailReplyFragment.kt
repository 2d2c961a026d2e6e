/*
 * Shows a thematic's replies in a horizontal list that is filled page by page from this fragment's
 * own view model, and passes reply taps to the host activity so it can address a response. A
 * first-page result replaces the adapter's data, later pages are appended, and the load-more
 * footer follows whether another page exists. A view model shared with the activity drives
 * reloads: each emission on its view-count stream refetches the replies and, on success, raises
 * the shared reply count. Long-pressing a reply's child view opens a popup with copy, report and
 * free-copy actions.
 */
package com.norvinor.market.main.ui.thematic

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.intent.fragmentArgWithDefault
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.ui.adapter.ReplyAdapter
import com.norvinor.market.ui.widget.MessagePop
import com.chad.library.adapter.base.BaseQuickAdapter

class ThematicDetailReplyFragment :
    BaseFragment<ThematicReplyViewModel, AbcLayoutListWithSwipeBinding>() {

    /**
     * Found in onAttach only when the host context implements it; otherwise reply taps do nothing.
     */
    interface OnReplyFocusListener {
        fun onReplyFocused(targetUserId: Long, targetUserName: String?)
    }

    companion object {
        fun newInstance(thematicId: Long): ThematicDetailReplyFragment {
            return ThematicDetailReplyFragment().apply {
                // mThematicId reads this back with the same key and falls back to 0 when it is
                // absent.
                arguments = bundleOf("extra.id" to thematicId)
            }
        }
    }

    private var replyAdapter: ReplyAdapter? = null
    private var replyFocusListener: OnReplyFocusListener? = null
    private val mThematicId: Long by fragmentArgWithDefault(0L, "extra.id")
    /**
     * Scoped to the activity, so this is the same instance the activity and other fragments of it
     * obtain.
     */
    private val mSharedThematicDetailViewModel: ThematicDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ThematicDetailViewModel::class.java)
    }

    private val messagePop: MessagePop by lazy {
        MessagePop(getHostActivity(), false)
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout = binding.swipeRefreshPagerLayout

    override fun initViews(savedInstanceState: Bundle?) {
        // Pull-to-refresh is off, so new pages come only through the adapter's load-more.
        binding.swipeRefreshPagerLayout.setEnabled(false)
        binding.recyclerView.apply {
            setHorizontalLayout()
            setupOffsetDecoration {
                setMainEndEdgeSpaceRes(R.dimen.dp_15)
                setMainAxisSpaceRes(R.dimen.dp_15)
                setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
            }
        }
        replyAdapter = ReplyAdapter(false).apply {
            bindToRecyclerView(binding.recyclerView)
            setOnItemClickListener { _, _, position ->
                getData()[position]?.let { reply ->
                    val toUserId = reply.userId
                    // A user id that is not numeric is sent as 0, so "abc" becomes 0L.
                    replyFocusListener?.onReplyFocused(toUserId.toLongOrNull() ?: 0L, reply.nickname)
                }
            }
            setOnItemChildLongClickListener { _, view, position ->
                val reply = getData()[position] ?: return@setOnItemChildLongClickListener false
                // Prefers the text a TextView actually shows; any other view falls back to the
                // reply's spanned content.
                val content = when (view) {
                    is TextView -> view.text
                    else -> reply.getContentSpanned(view.context)
                }
                // The listener is set again on every long press so its actions act on this press's
                // reply and content, since one popup is shared.
                messagePop.setOnMessageClickListener { _, _, type ->
                    when (type) {
                        MessagePop.MessageType.TYPE_COPY -> messagePop.copyText(content.toString())
                        MessagePop.MessageType.TYPE_REPORT -> messagePop.reportReply(false, reply)
                        MessagePop.MessageType.TYPE_FREE_COPY -> messagePop.openFreeCopy(activity, content.toString())
                        else -> {}
                    }
                }
                messagePop.showAtAnchorBelow(view, true)
                // Returning true consumes the long press; a missing item returns false above and
                // lets it pass.
                true
            }
        }
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = replyAdapter

    override fun initDataObserver() {
        viewModel?.replyPagerLiveData?.observe(this) { result ->
            replyAdapter?.apply {
                if (result.isFirstPage) {
                    setNewData(result.data)
                } else {
                    result.data?.let { addData(it) }
                }
                if (result.hasNextPage()) {
                    setEnableLoadMore(true)
                    loadMoreComplete()
                } else {
                    setEnableLoadMore(false)
                    // With true, BaseQuickAdapter hides the load-more view instead of showing an
                    // end footer.
                    loadMoreEnd(true)
                }
            }
        }
    }

    override fun initEventObserver() {
        // Reload the replies on each event; raise the shared reply count when the reload succeeds
        mSharedThematicDetailViewModel.viewCountLiveData.observe(this) {
            viewModel?.fetchReplies { success ->
                if (success) {
                    mSharedThematicDetailViewModel.incrementReplyCount()
                }
            }
        }
    }

    override fun initWidgetClick() {
        // Asks for the next page rather than a refresh, so the result comes back through
        // replyPagerLiveData as a non-first page.
        replyAdapter?.setOnLoadMoreListener({ viewModel?.fetchReplies(isRefreshMode = false) }, binding.recyclerView)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        replyFocusListener = context as? OnReplyFocusListener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to an activity it has left.
        replyFocusListener = null
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Passes the thematic id taken from the arguments to the view model.
        viewModel?.setAppId(mThematicId)
    }

    override fun initData() {
        // The first load uses fetchReplies' default arguments.
        viewModel?.fetchReplies()
    }
}
