/*
 * Shows the gift list as a paged, pull-to-refresh list fed by appListLiveData. initViews wires the
 * adapter's load-more callback to loadNextPage, initWidgetClick wires pull-to-refresh to
 * refreshList, and initData asks for page one. All of these send the current searchKey. Search
 * changes come from a second GiftViewModel taken from the activity scope in onRestoreState, so
 * that call must come before initDataObserver or the search observer is never registered.
 * dispatchListResult filters each page, replaces or appends it, and sets the adapter's load-more
 * state.
 */
package com.norvinor.market.main.ui.gift

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.ui.adapter.GiftListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 礼包列表Fragment
 */
class GiftListFragment : BaseFragment<GiftViewModel, AbcLayoutListWithSwipeBinding>() {
    override fun getPagerLayout(): SwipeRefreshPagerLayout = binding.swipeRefreshPagerLayout

    private var adapter: GiftListAdapter? = null
    /**
     * Activity-scoped, so it can be a different instance from viewModel; it stays null until
     * onRestoreState assigns it.
     */
    private var viewModel2: GiftViewModel? = null
    /** 当前搜索关键词 */
    private var searchKey: String? = null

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
        adapter = GiftListAdapter(null).also { adapter ->
            adapter.bindToRecyclerView(recyclerView)
            adapter.setOnLoadMoreListener(
                { loadNextPage() },
                recyclerView
            )
        }
    }

    override fun initDataObserver() {
        viewModel2?.searchKeyLiveData?.observe(this) { key ->
            dispatchSearchChange(key)
        }
        viewModel?.appListLiveData?.observe(this) { result ->
            dispatchListResult(result)
        }
    }

    /**
     * 处理搜索关键词变化：去重后回到第一页
     */
    private fun dispatchSearchChange(key: String?) {
        // A null key and an empty one count as equal, so switching between them sends no request.
        if (this.searchKey.isNullOrEmpty() && key.isNullOrEmpty()) return
        if (this.searchKey == key) return
        this.searchKey = key
        // A new key always restarts the list: passing false makes the view model reset its page
        // number to one.
        viewModel?.requestList(searchKey, false)
    }

    /**
     * 分发分页结果到适配器
     */
    private fun dispatchListResult(entity: BasePagerWithDataEntity<AppModel>) {
        val adapter = adapter ?: return
        val list = arrayListOf<AppModel>()
        // Items whose giftListDataSize is 0 are dropped, so a page of 10 with 3 such items adds
        // only 7 rows; the load-more state below still follows hasNextPage even if every item on
        // the page was dropped.
        entity.data?.forEach { item ->
            if (item.giftListDataSize != 0) {
                list.add(item)
            }
        }
        if (entity.isFirstPage) {
            adapter.setNewData(list)
        } else {
            adapter.addData(list)
        }
        if (entity.hasNextPage()) {
            adapter.setEnableLoadMore(true)
            adapter.loadMoreComplete()
        } else {
            adapter.setEnableLoadMore(false)
            // Passing true hides the end-of-list footer once the last page is in.
            adapter.loadMoreEnd(true)
        }
    }

    /**
     * 加载下一页
     */
    private fun loadNextPage() {
        viewModel?.requestList(searchKey, true)
    }

    /**
     * 下拉刷新：回到第一页
     */
    private fun refreshList() {
        viewModel?.requestList(searchKey, false)
    }

    override fun initEventObserver() {
        // 无需额外事件订阅
    }

    override fun initWidgetClick() {
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            refreshList()
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        viewModel2 = ViewModelProvider(requireActivity()).get(GiftViewModel::class.java)
    }

    override fun initData() {
        viewModel?.requestList(searchKey, false)
    }
}
