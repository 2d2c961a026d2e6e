/*
 * Shows article results for a search keyword as a paged list with pull-to-refresh and load-more.
 * initViews builds the adapter and the list spacing, initWidgetClick hooks refresh and load-more
 * to the view model, and initDataObserver writes each posted page into the adapter. There is no
 * type filter here, so every load passes only a flag and the keyword.
 */
package com.norvinor.market.main.ui.search

import android.os.Bundle
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.ui.adapter.ArticleAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class SearchResultTabArticleFragment :
    SearchResultTabAbstractFragment<SearchResultTabArticleViewModel, AbcLayoutListWithSwipeBinding>() {

    companion object {
        fun newInstance(searchKey: String): SearchResultTabArticleFragment {
            return SearchResultTabArticleFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY", searchKey)
                }
            }
        }
    }

    private var articleAdapter: ArticleAdapter? = null

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return binding.swipeRefreshPagerLayout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.swipeRefreshPagerLayout.isEnabled = true
        binding.recyclerView.apply {
            setHorizontalLayout()
            setupOffsetDecoration {
                // Gaps between items and at the list edges come from dimension resources.
                setMainAxisSpaceRes(R.dimen.dp_10)
                setMainEdgeSpaceAllRes(R.dimen.dp_10)
                setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
            }
        }
        articleAdapter = ArticleAdapter(true)
        articleAdapter!!.bindToRecyclerView(binding.recyclerView)
    }

    override fun refreshData() {
        viewModel?.loadData(true, searchKey)
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return articleAdapter
    }

    override fun initDataObserver() {
        viewModel?.pagerData?.observe(this) { entity ->
            articleAdapter?.let { adapter ->
                if (entity.isFirstPage) {
                    adapter.setNewData(entity.data)
                } else {
                    entity.data?.let(adapter::addData)
                }
                // With more pages the footer resets for the next load; otherwise load-more is
                // turned off and loadMoreEnd is called with true.
                if (entity.hasNextPage()) {
                    adapter.setEnableLoadMore(true)
                    adapter.loadMoreComplete()
                } else {
                    adapter.setEnableLoadMore(false)
                    adapter.loadMoreEnd(true)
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

        articleAdapter?.setOnLoadMoreListener({
            viewModel?.loadData(false, searchKey)
        }, binding.recyclerView)
    }

    override fun initData() {
    }

}
