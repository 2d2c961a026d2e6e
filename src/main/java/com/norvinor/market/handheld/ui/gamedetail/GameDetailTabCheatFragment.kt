/*
 * Shows a paged list of cheat codes for the game whose id is held by the activity-scoped
 * GameDetailViewModel. initViews attaches a lazily built adapter with a header and a load-more
 * hook to the RecyclerView. initData asks for data, and initDataObserver feeds each page from the
 * cheat pager into that adapter. The load-more callback, the error-page click and initData all
 * call loadCheatData with the same gameId and no page number, so the page position is tracked on
 * the view model side.
 */
package com.norvinor.market.handheld.ui.gamedetail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldFragmentGameDetailTabListBinding
import com.norvinor.market.databinding.HandheldHeaderGameDetailCheatBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.ui.adapter.GameDetailCheatAdapter
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 游戏详情作弊码Fragment
 */
class GameDetailTabCheatFragment: BaseHandheldFragment<GameDetailCheatViewModel, HandheldFragmentGameDetailTabListBinding>(){

    /**
     * Taken from the activity's ViewModelProvider, so this fragment reads the same instance, and
     * so the same gameId, as anything else in that activity that asks for GameDetailViewModel.
     */
    private val mShareDetailViewModel: GameDetailViewModel by lazy {
        ViewModelProvider(requireActivity())[GameDetailViewModel::class.java]
    }

    private val mCheatAdapter: GameDetailCheatAdapter by lazy {
        GameDetailCheatAdapter().apply {
            // The header is inflated against rv for its layout params but not attached, because
            // setHeaderView adds it. Since this reads mBinding.rv, the adapter must first be
            // touched only after the binding exists, as it is in initViews.
            val headerBinding = HandheldHeaderGameDetailCheatBinding.inflate(layoutInflater, mBinding.rv, false)
            setHeaderView(headerBinding.root)
            // Fired by the adapter when rv scrolls to the end; the view model works out which page
            // comes next.
            setOnLoadMoreListener({
                viewModel?.loadCheatData(mShareDetailViewModel.gameId)
            }, mBinding.rv)
        }
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshPagerLayout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.root.focusInterceptHelper?.apply{
            setInterceptLeft(true)
            setInterceptDown(true)
        }
        mBinding.swipeRefreshPagerLayout.setOnPageErrorClickListener {
            viewModel?.loadCheatData(mShareDetailViewModel.gameId)
        }
        mBinding.rv.apply {
            layoutManager = TvLinearLayoutManager(context)
            setupOffsetDecoration {
                setMainEdgeSpaceAllRes(R.dimen.dp_20_handheld)
                setMainAxisSpaceRes(R.dimen.dp_5_handheld)
            }
            adapter = mCheatAdapter
        }
    }

    override fun getFallbackFocusView(): View {
        return mBinding.rv
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *> {
        return mCheatAdapter
    }

    override fun initDataObserver() {
        // A null page is ignored. The first page replaces the list, and a later page is appended
        // only when its data is non-null.
        viewModel?.getCheatPager()?.observe(this) {
            if(it != null) {
                if (it.isFirstPage) {
                    mCheatAdapter.setNewData(it.data)
                } else if (it.data != null) {
                    mCheatAdapter.addData(it.data!!)
                }
                if (it.hasNextPage()) {
                    mCheatAdapter.loadMoreComplete()
                } else {
                    // Passing true hides the "no more data" footer instead of showing it.
                    mCheatAdapter.loadMoreEnd(true)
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
        viewModel?.loadCheatData(mShareDetailViewModel.gameId)
    }

    companion object {
        fun newInstance(): GameDetailTabCheatFragment {
            return GameDetailTabCheatFragment()
        }
    }
}
