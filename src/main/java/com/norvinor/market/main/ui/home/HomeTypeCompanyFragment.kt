/*
 * Shows a paged grid of company entries with pull-to-refresh and load-more, and lets the user open
 * a company or toggle following it. initData asks the view model for the first page, and the
 * companyList LiveData observed in initDataObserver then replaces or appends adapter data and sets
 * the load-more state. The refresh and load-more listeners call loadData again, so every page
 * arrives through that same observer. Scroll events from the RecyclerView go out through
 * notifyScrollChange, and pagerItems is the list handed out as this host's scroll listeners.
 */
package com.norvinor.market.main.ui.home

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.FragmentCallback
import com.norvinor.core.base.ScrollListenerHost
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.toast
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.entity.CompanyEntity
import com.norvinor.market.databinding.MainFragmentTypeCompanyBinding
import com.norvinor.market.ext.refreshFollow
import com.norvinor.market.ui.activity.CompanyDetailActivity
import com.norvinor.market.ui.adapter.MainTypeCompanyGridAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.log.logThrowable

class HomeTypeCompanyFragment : BaseFragment<HomeTypeCompanyViewModel, MainFragmentTypeCompanyBinding>(),
    ScrollListenerHost {

    override fun getPagerLayout(): SwipeRefreshPagerLayout = mBinding.swipeRefreshLayout

    /**
     * Starts empty and is never added to here; getScrollListeners returns this same mutable
     * instance each time.
     */
    private val pagerItems: MutableList<FragmentCallback> = mutableListOf()

    override fun getScrollListeners(): MutableList<FragmentCallback> = pagerItems

    /**
     * Grid适配器
     */
    private val gridAdapter by lazy { MainTypeCompanyGridAdapter(1) }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *> {
        return gridAdapter
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.swipeRefreshLayout.isEnabled = true
        // The adapter's spanCount is passed in, so the layout and the adapter use the same column
        // count.
        mBinding.recyclerView.setVerticalLayout(gridAdapter.spanCount)
        gridAdapter.bindToRecyclerView(mBinding.recyclerView)
        // Both state changes and every scroll delta call notifyScrollChange(true), so listeners
        // hear about each scroll frame, not only when scrolling settles.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                notifyScrollChange(true)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                notifyScrollChange(true)
            }
        })
    }

    /**
     * Jumps without animation whatever isAnimation is.
     */
    override fun scrollBackTop(isAnimation: Boolean) {
        mBinding.recyclerView.scrollToPosition(0)
    }

    // 列表是否处于顶部
    override fun isScrolling(): Boolean {
        val layoutManager = mBinding.recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // True when the first visible item is position 0 or 1, so being one row past the top
            // still counts; the canScrollVertically(-1) check below applies only to other layout
            // managers.
            return layoutManager.findFirstVisibleItemPosition() <= 1
        }
        return !mBinding.recyclerView.canScrollVertically(-1)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {}

    override fun initDataObserver() {
        viewModel?.companyList?.observe(this) { companyEntity ->
            val list = companyEntity.data
            // A first page replaces every item, including any placeholder added at an earlier end;
            // later pages append, and a null list appends nothing.
            if (companyEntity.isFirstPage) {
                gridAdapter.setNewData(list)
            } else {
                list?.let {
                    gridAdapter.addData(list)
                }
            }
            if (companyEntity.hasNextPage()) {
                gridAdapter.setEnableLoadMore(true)
                gridAdapter.loadMoreComplete()
            } else {
                // On the last page an odd item count gets one placeholder whose companyIdString is
                // "-1", so 7 items become 8.
                if (gridAdapter.data.size%2==1){
                    gridAdapter.addData(CompanyEntity().apply { companyIdString = "-1" })
                }
                gridAdapter.setEnableLoadMore(false)
                gridAdapter.loadMoreEnd(true)
            }
        }
    }

    override fun initEventObserver() {

    }

    override fun initWidgetClick() {
        mBinding.swipeRefreshLayout.setOnRefreshListener { viewModel?.loadData() }
        // Refresh uses the no-argument loadData and load-more uses loadData(false); the observer
        // tells the results apart by isFirstPage.
        gridAdapter.setOnLoadMoreListener({
            viewModel?.loadData(false)
        }, mBinding.recyclerView)

        gridAdapter.setOnItemClickListener { _, _, position ->
            try {
                // A failed cast or out-of-range position is caught and logged, so the click then
                // does nothing.
                val game = gridAdapter.data[position] as CompanyEntity
                CompanyDetailActivity.startActivity(requireContext(), game.companyId)
            } catch (e: Exception) {
                logThrowable(e)
            }
        }
        gridAdapter.setOnItemChildClickListener { _, _, position ->
            try {
                viewModel?.let {
                    val item = gridAdapter.data[position] as CompanyEntity
                    // The current state is read from FavoriteDao, and 1 is sent when it is a
                    // favorite, 0 otherwise.
                    val isFavorite = FavoriteDao.isFavorite(item.companyId, 2)
                    // The first lambda shows the loading dialog; the second dismisses it and
                    // redraws only the clicked row; the third dismisses it and toasts the error
                    // message.
                    it.follow(if (isFavorite) 1 else 0, item.companyId, {
                        showLoadingDialog("请稍后", true)
                    }, {
                        dismissLoadingDialog()
                        gridAdapter.notifyItemChanged(position)
                    }, {
                        dismissLoadingDialog()
                        it.errorMessage().toast()
                    })
                }
            } catch (e: Exception) {
                logThrowable(e)
            }
        }
    }

    override fun initData() {
        viewModel?.loadData()
        // Passes the same 2 used with FavoriteDao above, together with -1 and -1L.
        viewModel?.refreshFollow(2, -1, -1L)
    }

    companion object {
        /**
         * 返回一个新的[HomeTypeCompanyFragment]实例
         *
         */
        fun newInstance(): HomeTypeCompanyFragment {
            return HomeTypeCompanyFragment()
        }
    }
}
