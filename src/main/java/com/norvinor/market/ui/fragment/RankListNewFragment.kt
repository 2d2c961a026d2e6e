/*
 * The fragment builds its list from an entity it reads once in onRestoreState, using the "TYPE"
 * argument as the RankStorage key. initData and every pull-to-refresh call showRankList. That
 * method builds a new NewRankListAdapter with a header card, binds it to the RecyclerView, loads
 * the whole stored list in one go, and then shows success. The latest adapter is kept in a field
 * so getPagerAdapter can return it to the base class.
 */
package com.norvinor.market.ui.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.widget.EmptyView
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.NewRankClassifyDataListEntity
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.databinding.HeaderRankBinding
import com.norvinor.market.ui.adapter.NewRankListAdapter
import com.norvinor.market.util.RankStorage
import com.norvinor.market.util.extension.loadAppIcon
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Shows one stored rank list as a vertical list under a header card. It reads its data from
 * RankStorage by type and makes no network request of its own.
 */
class RankListNewFragment : BaseFragment<BaseViewModel, AbcLayoutListWithSwipeBinding>() {

    /**
     * This is the RankStorage key read from the "TYPE" argument. It is empty when the argument is
     * missing.
     */
    private var type: String = ""
    /**
     * This is the position index from the "INDEX" argument. It only picks the header background.
     */
    private var index: Int = 0

    /**
     * This stays null when storage returns nothing or throws. showRankList then shows the empty
     * tip instead of a list.
     */
    private var classifyEntity: NewRankClassifyDataListEntity? = null
    /**
     * A new adapter replaces this on every successful showRankList.
     */
    private var adapter: NewRankListAdapter? = null

    companion object {

        @JvmStatic
        fun newInstance(type: String,index:Int): RankListNewFragment {
            val args = Bundle()
            args.putString("TYPE", type)
            args.putInt("INDEX",index)
            val fragment = RankListNewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshPagerLayout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Refreshing rebuilds the list from the same cached entity. It does not read storage
        // again.
        mBinding.swipeRefreshPagerLayout.isEnabled = true
        mBinding.recyclerView.run {
            setVerticalLayout()
            setBackgroundResource(R.color.color_surface)
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = getDimensionSize(R.dimen.dp_15)
                layoutParams = it
            }
            setupOffsetDecoration {
                setMainEndEdgeSpaceRes(R.dimen.dp_20)
            }
        }
    }

    private fun showRankList() {
        val entity = classifyEntity
        // The loading state is replaced right away by either the empty tip or showSuccess further
        // down.
        mBinding.swipeRefreshPagerLayout.showLoading()
        if (entity == null) {
            mBinding.swipeRefreshPagerLayout.showEmptyTip("该榜单暂未排名")
            return
        }

        // jumpType goes to the adapter and also decides below whether the user rank title row is
        // visible.
        val adapter = NewRankListAdapter(entity.jumpType).apply {
            this@RankListNewFragment.adapter = this
        }
        val headerBinding =
            HeaderRankBinding.inflate(layoutInflater, mBinding.recyclerView, false).apply {
                backgroundView.setBackgroundResource(
                    when (index % 6) {
                        0 -> R.drawable.bg_rank_1
                        1 -> R.drawable.bg_rank_2
                        2 -> R.drawable.bg_rank_3
                        3 -> R.drawable.bg_rank_4
                        4 -> R.drawable.bg_rank_5
                        else -> R.drawable.bg_rank_6
                    }
                )
                iconView.loadAppIcon(entity.icon)
                contentView.text = entity.content
                // the user rank title row is only shown for jump type 36
                userRankTitleLayout.isVisible = (entity.jumpType==36)
            }
        adapter.addHeaderView(headerBinding.root)
        val emptyView = EmptyView(requireContext()).apply {
            setText("该榜单暂未排名")
        }
        adapter.setEmptyView(emptyView)
        // This keeps the header card visible when entity.list is empty, with the empty view shown
        // below it.
        adapter.setHeaderAndEmpty(true)
        adapter.bindToRecyclerView(mBinding.recyclerView)
        adapter.setNewData(entity.list)
        // The stored list is complete, so paging is closed at once and the load-more footer is
        // hidden.
        adapter.loadMoreEnd(true)
        mBinding.swipeRefreshPagerLayout.showSuccess()
    }

    override fun initDataObserver() {
    }

    override fun initWidgetClick() {
        // A refresh does not reload classifyEntity, so it redraws the same data.
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener {
            showRankList()
        }
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return adapter
    }

    override fun initEventObserver() {
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        type = arguments?.getString("TYPE", "") ?: ""
        index = arguments?.getInt("INDEX")?:0
        // A storage failure is only logged. classifyEntity keeps its earlier value, which is null
        // the first time.
        try {
            classifyEntity = RankStorage.getRankData(type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        showRankList()
    }
}
