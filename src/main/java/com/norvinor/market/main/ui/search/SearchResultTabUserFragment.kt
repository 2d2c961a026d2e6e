/*
 * Shows user search results as a horizontal list inside a swipe-to-refresh pager layout.
 * Pull-to-refresh asks the view model for page one, and the adapter's load-more callback asks for
 * the next page with the same key. Each posted page replaces or extends the list, and its
 * next-page flag decides whether load-more stays on.
 */
package com.norvinor.market.main.ui.search

import android.os.Bundle
import android.view.ViewGroup
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.ui.adapter.SearchResultUserListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class SearchResultTabUserFragment : SearchResultTabAbstractFragment<SearchResultTabUserViewModel, AbcLayoutListWithSwipeBinding>() {

    private var adapter: SearchResultUserListAdapter? = null

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshPagerLayout
    }

    override fun refreshData() {
        mViewModel?.searchUsers(true, searchKey)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.swipeRefreshPagerLayout.isEnabled = true
        val recyclerView = mBinding.recyclerView
        recyclerView.setHorizontalLayout()
        recyclerView.setBackgroundColor(
            recyclerView.context.resources.getColor(
                R.color.color_surface
            )
        )
        // Assigning the params back makes the view apply the new 15dp top margin; the cast expects
        // margin-capable params.
        recyclerView.layoutParams?.let { layoutParams ->
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = ScreenUtils.dpToPx(15f)
            recyclerView.layoutParams = layoutParams
        }
        // The adapter starts empty; rows arrive only through the result observer.
        adapter = SearchResultUserListAdapter(mBinding.root.context, null)
        adapter?.bindToRecyclerView(mBinding.recyclerView)
    }

    override fun initData() {
    }

    override fun initWidgetClick() {
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener {
            refreshData()
        }
        adapter?.let {
            // A false refresh flag keeps the view model's current page, so this fetches the page
            // after the last one posted.
            it.setOnLoadMoreListener({
                mViewModel?.searchUsers(false, searchKey)
            }, mBinding.recyclerView)
        }
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return adapter
    }

    override fun initDataObserver() {
        mViewModel?.resultLiveData?.observe(this) {
            adapter?.run {
                // Page one replaces the list, so a refresh drops old rows; later pages append, and
                // null data adds nothing.
                if (it.isFirstPage) {
                    setNewData(it.data)
                } else {
                    it.data?.let { data ->
                        addData(data)
                    }
                }
                if (it.hasNextPage()) {
                    setEnableLoadMore(true)
                    loadMoreComplete()
                } else {
                    // With no next page, load-more is switched off and its end state shown, so
                    // further scrolling sends no requests.
                    setEnableLoadMore(false)
                    loadMoreEnd(true)
                }
            }
        }
    }

    override fun initEventObserver() {
    }

    companion object {
        fun newInstance(searchKey: String) = SearchResultTabUserFragment().apply {
            arguments = Bundle().apply {
                putString("KEY", searchKey)
            }
        }
    }
}
