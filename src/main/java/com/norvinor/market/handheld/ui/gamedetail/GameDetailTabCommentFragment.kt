/*
 * Shows a paged list of comments for the game shown by the activity-scoped GameDetailViewModel,
 * with a header of radio buttons that picks the sort order. The comment view model gets appId and
 * classType from the shared detailData, and the load calls here pass no id. Each pager page goes
 * into the adapter the same way as in the cheat tab. A focus interceptor sends up and right key
 * moves out of the list to GameDetailActivity.
 */
package com.norvinor.market.handheld.ui.gamedetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldFragmentGameDetailTabListBinding
import com.norvinor.market.databinding.HandheldHeaderGameDetailCommentBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.ui.adapter.GameDetailCommentAdapter
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 游戏详情评论Fragment
 */
class GameDetailTabCommentFragment : BaseHandheldFragment<GameDetailCommentViewModel, HandheldFragmentGameDetailTabListBinding>(){

    private val mShareDetailViewModel: GameDetailViewModel by lazy {
        ViewModelProvider(requireActivity())[GameDetailViewModel::class.java]
    }

    private val mCommentAdapter: GameDetailCommentAdapter by lazy {
        GameDetailCommentAdapter().apply {
            val headerBinding = HandheldHeaderGameDetailCommentBinding.inflate(layoutInflater, mBinding.rv, false)
            // Maps the checked button to a sort key. For example, goodRb gives "Good" and replyRb
            // gives "ReCount". Any other id, including -1 when the group is cleared, gives "New".
            headerBinding.commentRg.setOnCheckedChangeListener { _, checkedId ->
                viewModel?.changeSort(when(checkedId) {
                    headerBinding.goodRb.id -> "Good"
                    headerBinding.replyRb.id -> "ReCount"
                    else -> "New"
                })

            }
            setHeaderView(headerBinding.root)
            // With FOCUS_AFTER_DESCENDANTS, the header container takes focus itself only when none
            // of its children, such as the radio buttons, will take it.
            headerLayout.apply {
                isFocusable = true
                descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            }
            setOnLoadMoreListener({
                viewModel?.loadCommentData()
            }, mBinding.rv)
        }
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshPagerLayout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // UP focuses the activity's tab and RIGHT its action layout, only when the host is
        // GameDetailActivity. The lambda returns true for every direction, including the ones it
        // does nothing with.
        mBinding.root.focusInterceptHelper?.setFocusInterceptor{focused, direction ->
            if(direction == View.FOCUS_UP && activity is GameDetailActivity) {
                (activity as GameDetailActivity).focusTab()
            } else if(direction == View.FOCUS_RIGHT && activity is GameDetailActivity){
                (activity as GameDetailActivity).focusActionLayout()
            }
            true
        }
        mBinding.swipeRefreshPagerLayout.setOnPageErrorClickListener {
            viewModel?.loadCommentData()
        }
        mBinding.rv.apply {
            layoutManager = TvLinearLayoutManager(context)
            setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                setMainStartEdgeSpaceRes(R.dimen.dp_20_handheld)
                setMainEndEdgeSpaceRes(R.dimen.dp_30_handheld)
            }
            adapter = mCommentAdapter
        }
    }

    override fun getFallbackFocusView(): View {
        return mBinding.rv
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *> {
        return mCommentAdapter
    }

    override fun initDataObserver() {
        // A null detail is skipped. Each non-null one pushes its appId and classType into the
        // comment view model, which the argument-free loadCommentData calls depend on.
        mShareDetailViewModel.detailData.observe(this) {
            it ?: return@observe
            viewModel?.setAppIdAndClassType(it.appId, it.classType)
        }
        // A null page is ignored. The first page replaces the list, a later page is appended when
        // its data is non-null, and loadMoreEnd(true) hides the end footer once no next page
        // exists.
        viewModel?.getCommentPager()?.observe(this) {
            if(it != null) {
                if (it.isFirstPage) {
                    mCommentAdapter.setNewData(it.data)
                } else if (it.data != null) {
                    mCommentAdapter.addData(it.data!!)
                }
                if (it.hasNextPage()) {
                    mCommentAdapter.loadMoreComplete()
                } else {
                    mCommentAdapter.loadMoreEnd(true)
                }
            }
        }
    }

    override fun initEventObserver() {
        //Nothing
    }

    override fun initWidgetClick() {
        //Nothing
    }

    override fun initData() {
        // No id is passed here, so the request uses whatever appId and classType the comment view
        // model already holds.
        viewModel?.loadCommentData()
    }

    companion object {
        fun newInstance(): GameDetailTabCommentFragment {
            return GameDetailTabCommentFragment()
        }
    }
}
