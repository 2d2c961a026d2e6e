/*
 * Shows a home-tab list of thematic sections with pull-to-refresh, plus a horizontally paged
 * header strip built from a second data feed. Views are set up in initViews, and initDataObserver
 * then feeds the two LiveData streams from HomeThematicViewModel into the header and the main
 * adapter. Refresh gestures, the error tip's retry click and initData all start the same loadData
 * call. Scroll activity on the main list is forwarded through notifyScrollChange, and isScrolling
 * reports whether the list sits near its top.
 */
package com.norvinor.market.main.ui.home

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.FragmentCallback
import com.norvinor.core.base.ScrollListenerHost
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.main.adapter.HomeTabThematicAdapter
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeThematicFragment :
    BaseFragment<HomeThematicViewModel, AbcLayoutListWithSwipeBinding>(), ScrollListenerHost {
    /**
     * Created once in initViews and bound to the main list; the header strip is attached to it
     * each time module data arrives.
     */
    private var thematicAdapter: HomeTabThematicAdapter? = null
    /**
     * Returned as-is by getScrollListeners, so any callbacks added to it by callers live in this
     * fragment's list.
     */
    private val itemList = mutableListOf<FragmentCallback>()

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return binding.swipeRefreshPagerLayout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.swipeRefreshPagerLayout.isEnabled = true
        binding.recyclerView.apply {
            setVerticalLayout()
            setupOffsetDecoration {
                setMainEndEdgeSpaceRes(R.dimen.dp_15)
            }
            thematicAdapter = HomeTabThematicAdapter()
            thematicAdapter?.let {
                it.bindToRecyclerView(this)
                it.setEnableLoadMore(false)
            }
            // Both callbacks pass true to notifyScrollChange, on every state change and on every
            // scroll delta.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    notifyScrollChange(true)
                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    notifyScrollChange(true)
                }

            })
        }
    }

    override fun showEmptyView() {
        binding.swipeRefreshPagerLayout.showEmptyTip("暂时没有推荐专题")
    }

    override fun showErrorTip(errMessage: String) {
        val swipeRefreshPagerLayout = binding.swipeRefreshPagerLayout
        swipeRefreshPagerLayout.showStatusWithTip(
            SwipeRefreshPagerLayout.PageStatus.TIP,
            errMessage + "\n点击重试"
        )
        // The retry listener is set again on each error, and it reruns the same loadData used by
        // refresh and initData.
        swipeRefreshPagerLayout.setOnPageTipClickListener {
            viewModel?.loadData()
        }
    }

    override fun scrollBackTop(isAnimation: Boolean) {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun getScrollListeners(): MutableList<FragmentCallback> {
        return itemList
    }

    /**
     * Returns true while the first visible position is 0 or 1 (or -1 when nothing is laid out), so
     * position 2 gives false; the header strip counts as position 0. Without a LinearLayoutManager
     * it falls back to true when the list cannot scroll further up.
     */
    override fun isScrolling(): Boolean {
        val layoutManager = binding.recyclerView.layoutManager
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            return !(layoutManager.findFirstVisibleItemPosition() > 1)
        }
        return !binding.recyclerView.canScrollVertically(-1)
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return thematicAdapter
    }

    override fun initDataObserver() {
        viewModel?.moduleLiveData?.observe(this) {
            // Removed before the empty check, so a reload that returns no modules leaves no stale
            // header, and repeated loads never stack headers.
            thematicAdapter?.removeAllHeaderView()
            if (it.isNullOrEmpty()) {
                return@observe
            }
            // Returning here also leaves the header removed when the fragment is detached.
            val context = this.context ?: return@observe
            val recyclerView = RecyclerView(context)
            recyclerView.setHorizontalLayout()
            recyclerView.setupOffsetDecoration {
                setMainEdgeSpaceAllRes(R.dimen.dp_15)
                setMainAxisSpaceRes(R.dimen.dp_10)
            }
            // PagerSnapHelper settles the horizontal strip on one item per fling, like a pager.
            PagerSnapHelper().attachToRecyclerView(recyclerView)
            val adapter = ModuleStyleListItemAdapter(context)
            adapter.bindToRecyclerView(recyclerView)
            adapter.setNewData(it)
            thematicAdapter?.addHeaderView(recyclerView)
            // The cast assumes the header container's layout params are MarginLayoutParams; the
            // params are assigned back so the new top margin is applied in a layout pass.
            thematicAdapter?.headerLayout?.apply {
                layoutParams?.let {
                    (it as ViewGroup.MarginLayoutParams).topMargin =  getDimensionSize(R.dimen.dp_5)
                    layoutParams = it
                }
            }

        }

        viewModel?.styleLiveData?.observe(this) {
            // Replaces the whole section list on each emission.
            thematicAdapter?.setNewData(it)
        }
    }

    override fun initEventObserver() {}

    override fun initWidgetClick() {
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            viewModel?.loadData()
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        viewModel?.loadData()
    }

    companion object {
        @JvmStatic
        fun newInstance() = HomeThematicFragment()
    }
}
