/*
 * Fragment that shows the combined search results in a horizontally laid out list and pages them
 * through SearchResultTabMultipleViewModel. A refresh requests page 1, and scrolling to the end
 * requests the next page. The observer replaces or appends adapter data depending on whether the
 * posted page is the first, and it keeps further loading enabled only while a next page exists.
 * Class-type taps in the adapter are forwarded to a callback set from outside.
 */
package com.norvinor.market.main.ui.search

import android.os.Bundle
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.ui.adapter.SearchResultUiParentAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding

/**
 * 综合搜索结果
 */
class SearchResultTabMultipleFragment :
    SearchResultTabAbstractFragment<SearchResultTabMultipleViewModel, AbcLayoutListWithSwipeBinding>() {

    companion object {
        fun newInstance(
            searchKey: String,
            sessionId: Int,
            sessionName: String?
        ): SearchResultTabMultipleFragment {
            val fragment = SearchResultTabMultipleFragment()
            val bundle = Bundle()
            // Stores the search key, session id and session name in the arguments bundle under
            // these string keys.
            bundle.putString("KEY", searchKey)
            bundle.putInt("SESSION_ID", sessionId)
            bundle.putString("SESSION_NAME", sessionName)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var resultAdapter: SearchResultUiParentAdapter? = null
    private var classTypeCallback: ((SearchClassType) -> Unit)? = null
    override fun initData() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.swipeRefreshPagerLayout.isEnabled = true
        mBinding.recyclerView.run {
            setHorizontalLayout()
            setupOffsetDecoration {
                setMainEdgeSpaceAllRes(R.dimen.dp_15)
                setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
                setMainAxisSpaceRes(R.dimen.dp_10)
            }
        }
        // The adapter is created here, so listeners set in initWidgetClick are attached only if it
        // already exists; with a null adapter they are silently skipped.
        resultAdapter = SearchResultUiParentAdapter()
        resultAdapter?.bindToRecyclerView(mBinding.recyclerView)
    }

    override fun refreshData() {
        viewModel?.loadData(true, searchKey)
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshPagerLayout
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return resultAdapter
    }

    override fun initDataObserver() {
        viewModel?.liveData?.observe(this) {
            resultAdapter?.run {
                // The first page replaces the list, so a refresh clears older results. Later pages
                // are appended, and a null data list appends nothing.
                if (it.isFirstPage) {
                    setNewData(it.data)
                } else {
                    it.data?.let { data -> addData(data) }
                }
                // Load more stays enabled only while the page reports a following page; otherwise
                // it is disabled and ended.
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

    override fun initEventObserver() {

    }

    override fun initWidgetClick() {
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener {
            refreshData()
        }
        resultAdapter?.run {
            // Forwards the tapped SearchClassType. Nothing happens until setClassTypeCallback has
            // been called.
            setTypeClickCallback {
                classTypeCallback?.invoke(it)
            }
            setOnLoadMoreListener({
                viewModel?.loadData(false, searchKey)
            }, mBinding.recyclerView)
        }
    }

    fun setClassTypeCallback(callback: (searchClassType: SearchClassType) -> Unit) {
        classTypeCallback = callback;
    }
}
