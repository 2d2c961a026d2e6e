/*
 * Shows a paged comment wall in a vertical list inside a swipe-refresh layout, fed by
 * HomeCommentViewModel through two LiveData streams. initData and pull-to-refresh request page 1,
 * while the adapter's load-more callback and the error-tip retry request the next page. The ad
 * module list arrives only with the first page and is drawn as a horizontally snapping header
 * above the comments. Scroll events call notifyScrollChange, and the listener list is exposed to
 * ScrollListenerHost through getScrollListeners.
 */
package com.norvinor.market.main.ui.home

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.FragmentCallback
import com.norvinor.core.base.ScrollListenerHost
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.main.adapter.HomeTabCommentWallAdapter
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeCommentFragment : BaseFragment<HomeCommentViewModel, AbcLayoutListWithSwipeBinding>(),
    ScrollListenerHost {

    /**
     * Created in initViews and null until then, so the observers use safe calls and do nothing if
     * data arrives earlier.
     */
    private var adapter: HomeTabCommentWallAdapter? = null
    /**
     * Listener list handed to ScrollListenerHost through getScrollListeners.
     */
    private val items = mutableListOf<FragmentCallback>()

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return binding.swipeRefreshPagerLayout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.swipeRefreshPagerLayout.isEnabled = true

        binding.recyclerView.apply {
            setVerticalLayout()
        }

        adapter = HomeTabCommentWallAdapter().apply {
            bindToRecyclerView(binding.recyclerView)
            // Load-more fires as the list nears its end, and loadNextPage asks the view model for
            // the current pageIndex without resetting it.
            setOnLoadMoreListener({ this@HomeCommentFragment.loadNextPage() }, binding.recyclerView)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Both state changes and every scroll delta notify, so listeners hear about motion
                // even when the scroll state does not change.
                notifyScrollChange(true)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                notifyScrollChange(true)
            }
        })
    }

    override fun showEmptyView() {
        binding.swipeRefreshPagerLayout.showEmptyTip("暂时没有安利墙")
    }

    override fun showErrorTip(errMessage: String) {
        binding.swipeRefreshPagerLayout.apply {
            showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.TIP, "$errMessage\n点击重试")
            setOnPageTipClickListener {
                // Passing isRefresh false keeps pageIndex, and the view model only advances it
                // after a response returns, so a retry asks for the same page again, for example
                // page 3 again after page 3 failed.
                viewModel?.fetchData(isRefresh = false)
            }
        }
    }

    override fun scrollBackTop(isAnimation: Boolean) {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun recycleScroll() {
        super<ScrollListenerHost>.recycleScroll()
    }

    override fun getScrollListeners(): MutableList<FragmentCallback> = items

    override fun isScrolling(): Boolean {
        val layoutManager = binding.recyclerView.layoutManager
        return if (layoutManager != null && layoutManager is LinearLayoutManager) {
            // True while position 0 or 1 is the first visible item, so the list still counts as at
            // the top when position 0 is the ad header.
            layoutManager.findFirstVisibleItemPosition() <= 1
        } else {
            // Without a LinearLayoutManager, true means the list cannot scroll further up, which
            // means it is at the top.
            !binding.recyclerView.canScrollVertically(-1)
        }
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = adapter

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    override fun addScrollListener(listener: FragmentCallback) {
        super<ScrollListenerHost>.addScrollListener(listener)
    }

    override fun initDataObserver() {
        viewModel?.run {
            moduleListData.observe(this@HomeCommentFragment) {
                adapter?.apply {
                    // Headers are cleared first so each first-page load replaces the ad strip
                    // instead of stacking it, and an empty ad list leaves the list with no header.
                    removeAllHeaderView()
                    if (it.isNullOrEmpty()) {
                        return@observe
                    }
                    val context = context ?: return@observe
                    // A new horizontal RecyclerView is built for each emission, and
                    // PagerSnapHelper makes it settle on one ad item at a time.
                    val recyclerView = RecyclerView(context)
                    recyclerView.setHorizontalLayout()
                    val snapHelper = PagerSnapHelper()
                    snapHelper.attachToRecyclerView(recyclerView)
                    val advertAdapter = ModuleStyleListItemAdapter(context)
                    advertAdapter.bindToRecyclerView(recyclerView)
                    advertAdapter.setNewData(it)
                    addHeaderView(recyclerView)
                }

            }

            commentWallData.observe(this@HomeCommentFragment) { data ->
                adapter?.apply {
                    // The first page replaces the adapter data, so a refresh drops older pages;
                    // later pages append, and a null page body appends nothing.
                    if (data.isFirstPage) {
                        setNewData(data.data)
                    } else {
                        data.data?.let { addData(it) }
                    }
                    // Load-more stays on only while the response reports another page; otherwise
                    // loading is ended and disabled so loadNextPage stops firing.
                    if (data.hasNextPage()) {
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
        // Pull-to-refresh goes through refreshData, which resets to page 1.
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            refreshData()
        }
    }

    override fun initData() {
        viewModel?.fetchData()
    }

    private fun loadNextPage() {
        viewModel?.fetchData(isRefresh = false)
    }

    private fun refreshData() {
        viewModel?.fetchData()
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeCommentFragment {
            return HomeCommentFragment()
        }
    }

}
