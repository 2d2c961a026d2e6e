/*
 * Shows the sharing results for one search key as a horizontal, swipe-refreshable list with
 * load-more paging. Swipe refresh and load-more both call the view model's loadData, and refresh
 * asks for page one. Each page posted to resultLiveData either replaces the adapter's list or is
 * appended to it, and hasNextPage decides whether load-more stays on. initViews must run before
 * initWidgetClick, because the load-more listener is set on the adapter created there.
 */
package com.norvinor.market.main.ui.search

import android.annotation.SuppressLint
import android.os.Bundle
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.ui.adapter.SearchResultUiSharingListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

@SuppressLint("ValidFragment")
class SearchResultTabSharingFragment : SearchResultTabAbstractFragment<SearchResultTabSharingViewModel, AbcLayoutListWithSwipeBinding>() {

    companion object {
        fun createInstance(searchKey: String): SearchResultTabSharingFragment {
            val fragment = SearchResultTabSharingFragment()
            val bundle = Bundle()
            bundle.putString("KEY", searchKey)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Null until initViews; every use is a safe call, so earlier calls do nothing.
     */
    private var adapter: SearchResultUiSharingListAdapter? = null

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return binding.swipeRefreshPagerLayout
    }

    override fun initData() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.swipeRefreshPagerLayout.isEnabled = true
        binding.recyclerView.run {
            setHorizontalLayout()
            setupOffsetDecoration(InitViewDecorationLambda)
        }
        adapter = SearchResultUiSharingListAdapter()
        adapter?.bindToRecyclerView(binding.recyclerView)
    }

    override fun refreshData() {
        viewModel?.loadData(true, searchKey)
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return adapter
    }

    override fun initDataObserver() {
        viewModel?.resultLiveData.run {
            this?.observe(this@SearchResultTabSharingFragment) {
                adapter?.run {
                    // A first page replaces the whole list, so a refresh drops rows from later
                    // pages; null data on a later page is skipped.
                    if (it.isFirstPage) {
                        setNewData(it.data)
                    } else {
                        it.data?.run {
                            addData(this)
                        }
                    }
                    // Load more stays enabled only while another page exists; otherwise
                    // loadMoreEnd(true) closes it.
                    if (it.hasNextPage()) {
                        setEnableLoadMore(true)
                        loadMoreComplete()
                    } else {
                        setEnableLoadMore(false)
                        loadMoreEnd(true)
                    }
                }
            }
        }
    }

    override fun initEventObserver() {
    }

    override fun initWidgetClick() {
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            refreshData()
        }
        adapter?.setOnLoadMoreListener({
            // Passing false keeps the view model's page counter, so the page after the last
            // delivered one is requested.
            viewModel?.loadData(false, searchKey)
        }, binding.recyclerView)
    }


}
