/*
 * Shows a paged list of replies on the album detail screen and opens a comment dialog on the Y
 * button. The thematic id comes from the activity-scoped ThematicDetailViewModel and is passed to
 * this fragment's ThematicReplyViewModel as its app id. Each emitted pager fills ReplyAdapter.
 * After a comment is posted, the fragment calls incrementViewCount on the shared model, then
 * observes that count to refetch replies and raise the reply count, so the two models communicate
 * through the shared one.
 */
package com.norvinor.market.handheld.ui.album

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldAbcLayoutListStatusPagerBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.ui.adapter.ReplyAdapter
import com.norvinor.market.handheld.ui.widget.BottomMenuBar
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.norvinor.market.handheld.util.KeyCodeMapper
import com.norvinor.market.main.ui.thematic.ThematicDetailViewModel
import com.norvinor.market.main.ui.thematic.ThematicReplyViewModel
import com.norvinor.market.ui.fragment.PostCommentDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 评论 Fragment
 */
class AlbumDetailCommentFragment : BaseHandheldFragment<ThematicReplyViewModel, HandheldAbcLayoutListStatusPagerBinding>() {

    companion object {
        fun create(): AlbumDetailCommentFragment {
            return AlbumDetailCommentFragment()
        }
    }

    /**
     * Scoped to the hosting activity, so fragments of the same detail screen share this instance.
     */
    private val sharedDetailViewModel: ThematicDetailViewModel by lazy {
        ViewModelProvider(requireActivity())[ThematicDetailViewModel::class.java]
    }

    /**
     * Reads binding.recyclerView when first built, so it must not be touched before the binding
     * exists; initViews first touches it when assigning the adapter.
     */
    private val replyAdapter: ReplyAdapter by lazy {
        ReplyAdapter().apply {
            setOnLoadMoreListener(
                { viewModel?.fetchReplies(false) },
                binding.recyclerView
            )
        }
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout = binding.swipeRefreshLayout

    override fun initViews(savedInstanceState: Bundle?) {
        binding.apply {
            swipeRefreshLayout.setOnPageErrorClickListener {
                viewModel?.fetchReplies()
            }

            // The lambda returns true for every direction, including left and down, which have no
            // branch. Up and right hand focus to the activity only when it is an
            // AlbumDetailActivity.
            swipeRefreshLayout.focusInterceptHelper?.setFocusInterceptor { _, direction ->
                when (direction) {
                    View.FOCUS_UP -> {
                        if (activity is AlbumDetailActivity) {
                            (activity as AlbumDetailActivity).focusTab()
                        }
                    }
                    View.FOCUS_RIGHT -> {
                        if (activity is AlbumDetailActivity) {
                            (activity as AlbumDetailActivity).focusActionLayout()
                        }
                    }
                }
                true
            }

            recyclerView.apply {
                layoutManager = TvLinearLayoutManager(context)
                setupOffsetDecoration {
                    setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                    setMainEdgeSpaceAllRes(R.dimen.dp_20_handheld)
                    setCrossAxisEdgeSpaceRes(R.dimen.dp_20_handheld)
                }
                adapter = replyAdapter
            }
        }
    }

    override fun initData() {
        viewModel?.fetchReplies()
    }

    override fun initWidgetClick() {
    }

    override fun getMenuPairsWithAction(): Pair<Array<Pair<Int, String>>, (BottomMenuBar) -> Unit> {
        return Pair(arrayOf(
            KeyEvent.KEYCODE_BUTTON_Y to "评论"
        )) { menuBar ->
            menuBar.findMenuView(KeyEvent.KEYCODE_BUTTON_Y)?.setOnMenuClickListener(this)
        }
    }

    override fun getFallbackFocusView(): View = binding.recyclerView

    override fun getPagerAdapter(): BaseQuickAdapter<*, *> = replyAdapter

    /**
     * Y is handled only on key down, after normalizing the code, and the event is still passed to
     * super afterwards.
     */
    override fun handleKeyEvent(event: KeyEvent?): Boolean {
        if (event == null) return false
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (KeyCodeMapper.normalizeKeyCode(event.keyCode)) {
                KeyEvent.KEYCODE_BUTTON_Y -> togglePostCommentDialog()
            }
        }
        return super.handleKeyEvent(event)
    }

    /**
     * Key codes delivered here toggle the dialog on Y after the base class has handled them.
     */
    override fun handleKeyCode(keyCode: Int) {
        super.handleKeyCode(keyCode)
        when (keyCode) {
            KeyEvent.KEYCODE_BUTTON_Y -> togglePostCommentDialog()
        }
    }

    /**
     * Does nothing while the app id is null; setAppId in initDataObserver supplies it. A press
     * while a dialog with this tag is attached dismisses it instead of opening a second one.
     */
    private fun togglePostCommentDialog() {
        val appId = viewModel?.appId

        if (appId != null) {
            val shown = childFragmentManager.findFragmentByTag(PostCommentDialogFragment::class.java.simpleName) as? PostCommentDialogFragment
            if (shown != null && shown.isAdded) {
                shown.dismiss()
                return
            }
            val fragment = PostCommentDialogFragment.newInstance(
                6,
                appId.toLong(),
                "",
                "请输入评论内容",
                500
            )
            // The shared count change triggers the refetch in initEventObserver.
            fragment.setResultListener(object : PostCommentDialogFragment.ResultListener {
                override fun onResult(data: Intent?) {
                    sharedDetailViewModel.incrementViewCount()
                }
            })

            if (fragment.isAdded) {
                fragment.dismiss()
            } else {
                fragment.show(childFragmentManager, PostCommentDialogFragment::class.java.simpleName)
            }
        }
    }

    override fun initDataObserver() {
        // Each first page copies its thematicId into this model as the app id the comment dialog
        // needs.
        sharedDetailViewModel.firstPageLiveData.observe(this) {
            viewModel?.setAppId(it.thematicId)
        }

        // Example: a first page of 20 replies replaces the list, and a next page of 20 is
        // appended, giving 40. Null data on a later page adds nothing but still updates the
        // load-more state.
        viewModel?.replyPagerLiveData?.observe(this) { pager ->
            if (pager.isFirstPage) {
                replyAdapter.setNewData(pager.data)
            } else {
                pager.data?.let { replyAdapter.addData(it) }
            }
            if (pager.hasNextPage()) {
                replyAdapter.loadMoreComplete()
            } else {
                // Passing true ends paging and hides the load-more footer.
                replyAdapter.loadMoreEnd(true)
            }
        }
    }

    override fun initEventObserver() {
        // Each emission refetches replies. The reply count rises only when the fetch reports
        // success.
        sharedDetailViewModel.viewCountLiveData.observe(this) {
            viewModel?.fetchReplies { success ->
                if (success) {
                    sharedDetailViewModel.incrementReplyCount()
                }
            }
        }
    }
}
