/*
 * Shows a paged two-column grid of games from FavViewModel and opens a game's page when it is
 * clicked. initData makes the first load. The view model publishes each page to pageData, and the
 * observer either replaces or appends the list items and sets the load-more state. Reaching the
 * end of the list calls loadData(false) to get the next page. Login and follow events set
 * needsRefresh and reload at once only if the page is resumed and visible; otherwise onResume does
 * the reload later.
 */
package com.norvinor.market.handheld.ui.fav

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import app.log.logVerbose
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldFragmentFavBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.base.TabFocusable
import com.norvinor.market.handheld.ui.adapter.GridGameAdapter
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvGridLayoutManager
import com.norvinor.market.util.JumpTypeUtil
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 掌机模式-我的收藏（游戏）
 *
 */
class FavFragment : BaseHandheldFragment<FavViewModel, HandheldFragmentFavBinding>() {
    companion object {
        /**
         * 创建一个 [FavFragment] 实例。
         */
        fun newInstance(): FavFragment {
            return FavFragment()
        }
    }

    /**
     * Building the adapter reads binding.recyclerView, so its first use must come after the
     * binding exists, as it does when initViews assigns it to the list.
     */
    private val gameAdapter by lazy {
        GridGameAdapter().apply {
            // Load-more passes false, so the view model keeps its page counter and asks for the
            // next page instead of page 1.
            setOnLoadMoreListener({
                viewModel?.loadData(false)
            }, binding.recyclerView)
            setOnItemClickListener { adapter, view, position ->
                val appModel = getItem(position)
                if (appModel != null) {
                    JumpTypeUtil.jumpByJumpId(view.context, appModel.appId, appModel.platform)
                }
            }
        }
    }

    /**
     * 仅在当前页面仍可见且处于恢复状态时触发数据加载。
     */
    private fun loadIfVisible() {
        // Events can arrive while the page is paused or hidden. Returning here leaves needsRefresh
        // set, so the next onResume does the reload.
        if (!isResumed || !isVisible) {
            return
        }
        // The reload happens only when an event set the flag, and loadData(true) clears it, so
        // plain resumes do not fetch again.
        viewModel?.takeIf { it.needsRefresh }?.loadData(true)
    }

    /**
     * 返回当前页面使用的分页专用布局。
     */
    override fun getPagerLayout(): SwipeRefreshPagerLayout = binding.root

    /**
     * 初始化焦点拦截、异常页点击与列表。
     */
    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.apply {
            // UP sends focus to the activity's tab bar when the activity implements TabFocusable.
            // The lambda returns true for every direction, including UP when there is no tab bar.
            focusInterceptHelper?.setFocusInterceptor { _, direction ->
                when (direction) {
                    // 处理向上键（焦点向上）
                    View.FOCUS_UP -> {
                        if (activity is TabFocusable) {
                            (activity as TabFocusable).focusTab()
                        }
                    }
                }
                true
            }

            // Retrying from the error page is a full refresh that starts again at page 1.
            setOnPageErrorClickListener {
                viewModel?.loadData(true)
            }
        }

        binding.recyclerView.apply {
            // The 2 is the span count of the grid.
            layoutManager = TvGridLayoutManager(context, 2)
            setupOffsetDecoration {
                this.setMainStartEdgeSpaceRes(R.dimen.dp_10_handheld)
                this.setMainEndEdgeSpaceRes(R.dimen.dp_50_handheld)
                this.setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                this.setCrossAxisSpaceRes(R.dimen.dp_10_handheld)
            }
            adapter = gameAdapter
        }

    }

    /**
     * 返回当前页面已归属的兜底焦点控件。
     */
    override fun getFallbackFocusView(): View = binding.recyclerView

    /**
     * 返回当前页面分页使用的数据适配器。
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*, *> = gameAdapter

    /**
     * 观察分页数据并更新列表与加载更多状态。
     */
    override fun initDataObserver() {
        // A first-page result replaces the whole list. For example, after an unfollow event the
        // refreshed page 1 drops the removed game, which appending could not do.
        viewModel?.pageData?.observe(this) {
            if (it == null) {
                return@observe
            }
            if (it.isFirstPage) {
                gameAdapter.setNewData(it.data)
            } else {
                it.data?.let { data -> gameAdapter.addData(data) }
            }
            // loadMoreEnd(true) hides the load-more footer instead of showing an end message once
            // no more pages are left.
            if (it.hasNextPage()) {
                gameAdapter.loadMoreComplete()
            } else {
                gameAdapter.loadMoreEnd(true)
            }
        }
    }

    /**
     * 初始化当前页面关注的全局事件监听器。
     *
     * - 登录态变化：标记需要刷新，并尝试在可见时拉取数据
     * - 关注状态变化：标记需要刷新，并尝试在可见时拉取数据
     */
    override fun initEventObserver() {
        EventManager.getInstance().userViewModel.loginStatusEvent().observe(this) {
            logVerbose("账号登入或登出需要更新关注列表")
            // The flag is set before the visibility check, so a hidden page still reloads when it
            // resumes.
            viewModel?.needsRefresh = true
            loadIfVisible()
        }
        EventManager.getInstance().appEventViewModel.recordEventData.observe(this) {
            logVerbose("收到关注游戏事件:${it.isFollow},${it.appId}")
            viewModel?.needsRefresh = true
            loadIfVisible()
        }
    }

    /**
     * 初始化页面内其它控件绑定。
     *
     * 当前页面暂无额外控件事件。
     */
    override fun initWidgetClick() {

    }

    /**
     * 在页面恢复时按需刷新当前列表数据。
     */
    override fun onResume() {
        // super runs first so the base fragment's resume handling is finished before any reload.
        super.onResume()
        loadIfVisible()
    }

    /**
     * 响应系统栏与裁切区域变化，更新列表的左右 padding。
     *
     * @param left 原始左侧窗口 inset
     * @param top 原始顶部窗口 inset
     * @param right 原始右侧窗口 inset
     * @param bottom 原始底部窗口 inset
     * @param fitHorizontal 当前页面对齐后的左右安全区宽度
     */
    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int
    ) {
        super.onWindowInsetsChanged(left, top, right, bottom, fitHorizontal)
        // Only the horizontal padding follows the safe area; the top and bottom padding stay as
        // they are.
        binding.recyclerView.updatePadding(
            left = fitHorizontal,
            right = fitHorizontal,
        )
    }

    /**
     * 页面首次准备完成后触发初始数据加载。
     */
    override fun initData() {
        // The first load is a refresh, so the page counter starts at 1.
        viewModel?.loadData(true)
    }

}
