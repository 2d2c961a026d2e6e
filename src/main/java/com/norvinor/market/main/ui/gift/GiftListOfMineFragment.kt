/*
 * Shows the signed-in user's own gifts as a paged, pull-to-refresh list fed by giftListLiveData.
 * initViews wires the adapter's load-more callback to loadNextMyPage, initWidgetClick wires
 * pull-to-refresh to refreshMyList, and initData asks for page one. All three call requestMyList,
 * which the view model skips when no user id is stored. dispatchMyListResult adds pages without
 * filtering them and sets the adapter's load-more state from hasNextPage.
 */
package com.norvinor.market.main.ui.gift

import android.os.Bundle
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GiftEntity
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.ui.adapter.GiftMyNewAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 我的礼包列表Fragment
 */
class GiftListOfMineFragment : BaseFragment<GiftViewModel, AbcLayoutListWithSwipeBinding>() {
    override fun getPagerLayout(): SwipeRefreshPagerLayout = binding.swipeRefreshPagerLayout

    private var adapter: GiftMyNewAdapter? = null

    /**
     * Null until initViews creates the adapter.
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = adapter

    override fun initViews(savedInstanceState: Bundle?) {
        binding.swipeRefreshPagerLayout.apply {
            isEnabled = true
            setBackgroundResource(R.color.color_surface)
        }
        val recyclerView = binding.recyclerView
        recyclerView.setVerticalLayout()
        adapter = GiftMyNewAdapter(null).also { adapter ->
            adapter.bindToRecyclerView(recyclerView)
            adapter.setOnLoadMoreListener(
                { loadNextMyPage() },
                recyclerView
            )
        }
    }

    override fun initDataObserver() {
        viewModel?.giftListLiveData?.observe(this) { entity ->
            dispatchMyListResult(entity)
        }
    }

    /**
     * 分发我的礼包列表结果到适配器
     */
    private fun dispatchMyListResult(entity: BasePagerWithDataEntity<GiftEntity>) {
        // Results that arrive before initViews has built the adapter are ignored.
        val adapter = adapter ?: return
        if (entity.isFirstPage) {
            // A first page always replaces the whole list with whatever came back, null data
            // included.
            adapter.setNewData(entity.data)
        } else {
            // A later page with null data adds nothing, but the load-more state below is still
            // updated from hasNextPage.
            entity.data?.let {
                adapter.addData(it)
            }
        }
        if (entity.hasNextPage()) {
            adapter.setEnableLoadMore(true)
            adapter.loadMoreComplete()
        } else {
            adapter.setEnableLoadMore(false)
            adapter.loadMoreEnd(true)
        }
    }

    /**
     * 加载下一页我的礼包
     */
    private fun loadNextMyPage() {
        viewModel?.requestMyList(true)
    }

    /**
     * 下拉刷新：回到第一页
     */
    private fun refreshMyList() {
        viewModel?.requestMyList(false)
    }

    override fun initEventObserver() {
        // 无需额外事件订阅
    }

    override fun initWidgetClick() {
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            refreshMyList()
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // 无需恢复额外状态
    }

    override fun initData() {
        // With no stored user id nothing is requested and no result arrives, so the list stays
        // empty.
        viewModel?.requestMyList(false)
    }
}
