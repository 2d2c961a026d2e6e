/*
 * Shows the handheld home page as a paged list of vlayout adapters that HomeViewModel builds from
 * server modules. initData starts a refresh. Each page then arrives through dataLiveData: the
 * first page replaces all adapters, and later pages append to them. After each page, the
 * recycler's load-more state follows whether another page exists. Load-more, clicks on the error
 * page and window inset changes all feed back into the view model. An app-init event from the
 * activity-shared MainViewModel rebinds every row already shown.
 */
package com.norvinor.market.handheld.ui.home

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.log.logVerbose
import com.norvinor.core.common.model.LoadStatusEntity
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldFragmentHomeBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.base.TabFocusable
import com.norvinor.market.handheld.ui.MainViewModel
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.createDelegateAdapter
import com.alibaba.android.vlayout.DelegateAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View

/**
 * 模拟器掌机版首页。
 *
 * 首页展示模块：标题、横向游戏、主题、横向菜单、纵向游戏网格。
 */
class HomeFragment : BaseHandheldFragment<HomeViewModel, HandheldFragmentHomeBinding>() {

    /**
     * Created in initViews. The observers reach it through safe calls, so anything they receive
     * before it exists is ignored.
     */
    private var delegateAdapter: DelegateAdapter? = null

    /**
     * Scoped to the activity, so this fragment sees the same instance as its host. It is lazy, so
     * requireActivity only runs on first use, once the fragment is attached.
     */
    private val sharedMainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout = binding.root

    /**
     * The paging list here is driven through delegateAdapter, not through a BaseQuickAdapter.
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // Returning true consumes every intercepted direction. Only UP does something, handing
        // focus to the tab bar when the host activity implements TabFocusable.
        binding.root.focusInterceptHelper?.setFocusInterceptor { _, direction ->
            if (direction == View.FOCUS_UP && activity is TabFocusable) {
                (activity as TabFocusable).focusTab()
            }
            true
        }

        binding.recyclerView.apply {
            // Passing false keeps the view model's page index, so the next page is requested.
            setOnLoadMoreListener { viewModel?.loadData(false) }
        }
        delegateAdapter = binding.recyclerView.createDelegateAdapter()
        binding.recyclerView.setupOffsetDecoration {
            setMainStartEdgeSpaceRes(R.dimen.dp_10_handheld)
            setMainEndEdgeSpaceRes(R.dimen.dp_30_handheld)
        }
    }

    override fun initDataObserver() {
        viewModel?.dataLiveData?.observe(this) { basePager ->
            val items = basePager.data
            // An empty first page never gets here, because the view model turns it into an error.
            // An empty page here is therefore a later one, and it only ends load-more.
            if (items.isNullOrEmpty()) {
                binding.recyclerView.onNoMoreData()
                return@observe
            }
            // A refresh replaces the adapters rather than appending, so modules are not
            // duplicated.
            if (basePager.isFirstPage) {
                delegateAdapter?.setAdapters(basePager.data)
            } else {
                items.let { delegateAdapter?.addAdapters(it) }
            }
            if (basePager.hasNextPage()) {
                binding.recyclerView.onLoadStart()
            } else {
                binding.recyclerView.onNoMoreData()
            }
        }
    }

    override fun initEventObserver() {
        sharedMainViewModel.getAppInitLiveData().observe(this) {
            val itemCount = delegateAdapter?.itemCount ?: 0
            logVerbose("初始化数据后刷新列表:${itemCount}个item")
            // Rebinds all existing rows in place, so content that depends on app-init data is
            // redrawn without rebuilding the adapters.
            if (itemCount > 0) {
                delegateAdapter?.notifyItemRangeChanged(0, itemCount)
            }
        }
    }

    override fun initWidgetClick() {
        binding.root.setOnPageErrorClickListener { viewModel?.loadData(true) }
    }

    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int,
    ) {
        super.onWindowInsetsChanged(
            left,
            top,
            right,
            bottom,
            fitHorizontal
        )
        // Only adapters built by later loadData calls pick up this margin. Adapters already shown
        // keep the margin they were built with.
        viewModel?.horizontalMargin = fitHorizontal
    }

    override fun initData() {
        // Loads as a refresh, which resets the view model to page 1.
        viewModel?.loadData(true)
    }

    override fun onPagerError(loadStatus: LoadStatusEntity) {
        super.onPagerError(loadStatus)
        binding.recyclerView.onLoadError()
    }

    override fun getFallbackFocusView(): View = binding.recyclerView

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }
}
