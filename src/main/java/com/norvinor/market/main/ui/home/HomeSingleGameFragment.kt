/*
 * Shows the single-game home tab as a swipe-to-refresh, paged list of module style entries fed by
 * HomeDefaultViewModel. tabType is read from the arguments in onRestoreState and decides which
 * loadData overload each load path uses: the calls without a path when it is 13313, and the calls
 * with apiPath otherwise. The initial load, pull-to-refresh, load-more and the error-tip retry all
 * go through the view model. styleLiveData then drives the adapter, replacing its data on a first
 * page and appending on later ones. Scroll events and top-position checks feed the
 * ScrollListenerHost callbacks held in listeners.
 */
package com.norvinor.market.main.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bus.EventBus
import com.norvinor.core.base.FragmentCallback
import com.norvinor.core.base.ScrollListenerHost
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.AbcLayoutListWithSwipeIncluceTitleBinding
import com.norvinor.market.main.adapter.ModuleStyleListAdapter
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.ui.activity.NewSearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import density.DensityUtils
import event.HomeScrollHintEvent
import app.activities.AppSettings
import app.store.IntentDataStore
import ui.titlebar.TitleBarHelper

/**
 * 首页“单机游戏”Tab
 */
class HomeSingleGameFragment :
    BaseFragment<HomeDefaultViewModel, AbcLayoutListWithSwipeIncluceTitleBinding>(),
    ScrollListenerHost {
    private var listAdapter: ModuleStyleListAdapter? = null
    private var refreshListener: SwipeRefreshLayout.OnRefreshListener? = null
    private var hintListener: ((String) -> Unit)? = null
    // 13313 为推荐页类型
    private var tabType: Int = 13313
    /**
     * Passed with every load when tabType is not 13313.
     */
    private var apiPath: String? = "/DiyPage/SingleGame.aspx"
    /**
     * Entries restored from IntentDataStore in onRestoreState; they are shown before the first
     * fetch when tabType is 13313.
     */
    private var styleEntities: MutableList<ModuleStyleEntity> = mutableListOf()
    /**
     * Lazy, so the title bar is built on its first access in initViews.
     */
    private val titleBar by lazy {
        TitleBarHelper(this).apply {
            setTitle("单机游戏")
            getTitleView()?.setPadding(DensityUtils.dp2px(15f), 0, 0, 0)
            setLeftVisibility(View.GONE)
        }
    }
    /**
     * Callbacks exposed through getScrollListeners to satisfy ScrollListenerHost.
     */
    private val listeners: MutableList<FragmentCallback> = mutableListOf()

    override fun getScrollListeners(): MutableList<FragmentCallback> = listeners

    override fun getPagerLayout(): SwipeRefreshPagerLayout = mBinding.swipeRefreshPagerLayout

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = listAdapter

    override fun initViews(savedInstanceState: Bundle?) {
        titleBar.apply {
            setRightView1TextSize(resources.getDimension(R.dimen.sp_20))
            setRightView1Icon(R.drawable.icon_voucher_search)
            setRightView1ClickListener { openSearch(it) }
        }
        mBinding.swipeRefreshPagerLayout.isEnabled = true
        mBinding.recyclerView.apply {
            setVerticalLayout()
            listAdapter = ModuleStyleListAdapter().also { adapter ->
                adapter.bindToRecyclerView(this)
                // Reaching the end of the list calls loadMore, which requests the next page from
                // the view model.
                adapter.setOnLoadMoreListener({ loadMore() }, mBinding.recyclerView)
            }
            // Any scroll movement or scroll state change reports visibility true to the scroll
            // callbacks through setTitleVisible.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    setTitleVisible(true)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    setTitleVisible(true)
                }
            })
        }
    }

    override fun initDataObserver() {
        // Forwards each search hint to hintListener when one is set.
        viewModel?.searchHintLiveData?.observe(this) { hintText ->
            hintListener?.invoke(hintText)
        }
        viewModel?.styleLiveData?.observe(this) { response ->
            listAdapter?.let { adapter ->
                var shouldAutoShowHint = false
                // A first page replaces the whole list and updates the Glide signature for "menu"
                // before the new data is set.
                if (response.isFirstPage) {
                    shouldAutoShowHint = true
                    GlideUtils.updateSignature("menu")
                    adapter.setNewData(response.data)
                } else {
                    response.data?.let { adapter.addData(it) }
                }
                // With a next page, load-more stays enabled and the current load is marked
                // complete; otherwise load-more is disabled and loadMoreEnd(true) ends it.
                if (response.hasNextPage()) {
                    adapter.setEnableLoadMore(true)
                    adapter.loadMoreComplete()
                } else {
                    adapter.setEnableLoadMore(false)
                    adapter.loadMoreEnd(true)
                }
                // Only for a first page: if the third entry (index 2) has the scrollable menu list
                // style and the menu guide setting is on, a HomeScrollHintEvent is posted. A page
                // with fewer than three entries gives null here and posts nothing.
                if (shouldAutoShowHint) {
                    val entity = response.data?.getOrNull(2)
                    if (entity?.style == ModuleDataTypeEnum.MODULE_TYPE_SCROLLABLE_MENU_LIST.typeId
                        && AppSettings.isShowHomeMenuGuide()
                    ) {
                        EventBus.getInstance().post(HomeScrollHintEvent())
                    }
                }
            }
        }
    }

    override fun initEventObserver() {}

    override fun initWidgetClick() {
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener { refreshPage() }
    }

    /**
     * The empty text depends on tabType: 13313 gets the recommendation wording, and any other
     * value gets the generic wording.
     */
    override fun showEmptyView() {
        mBinding.swipeRefreshPagerLayout.showEmptyTip(
            if (tabType == 13313) "暂时没有推荐内容" else "暂时没有内容"
        )
    }

    override fun showErrorTip(errMessage: String) {
        mBinding.swipeRefreshPagerLayout.apply {
            showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.TIP, errMessage)
            // Retrying from the tip requests a non-first page (false), split by tabType in the
            // same way as loadMore.
            setOnPageTipClickListener {
                if (tabType == 13313) {
                    viewModel?.loadData(false)
                } else {
                    viewModel?.loadData(false, apiPath, null)
                }
            }
        }
    }

    override fun recycleScroll() {
        super.recycleScroll()
    }

    override fun scrollBackTop(isAnimation: Boolean) {
        mBinding.recyclerView.scrollToPosition(0)
    }

    /**
     * Returns true while the list is at or near the top. With a LinearLayoutManager this means the
     * first visible item is at position 0 or 1; otherwise it means the list cannot scroll further
     * up.
     */
    override fun isScrolling(): Boolean = if (mBinding.recyclerView.layoutManager != null
        && mBinding.recyclerView.layoutManager is LinearLayoutManager
    ) {
        val layoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager
        layoutManager.findFirstVisibleItemPosition() <= 1
    } else !mBinding.recyclerView.canScrollVertically(-1)

    override fun addScrollListener(listener: FragmentCallback) {
        super.addScrollListener(listener)
    }

    /**
     * Reads tabType with 13313 as default, then takes the cached JSON stored under the long key
     * and parses it into styleEntities; a missing entry or a failed parse leaves the list empty.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            tabType = bundle.getInt("arg.name.tab.type", 13313)
            IntentDataStore
                .take(bundle.getLong("arg.intent.data.key"))
                ?.let { json ->
                    JsonUtils.fromJsonList(json, ModuleStyleEntity::class.java)?.let { list ->
                        styleEntities.addAll(list)
                    }
                }
        }
    }

    /**
     * For 13313, cached entries are shown first and then loadData() fetches fresh data; any other
     * type loads the first page from apiPath.
     */
    override fun initData() {
        if (tabType == 13313) {
            listAdapter?.setNewData(styleEntities)
            viewModel?.loadData()
        } else {
            viewModel?.loadData(true, apiPath, null)
        }
    }

    fun setTitleVisible(visible: Boolean) {
        notifyScrollChange(visible)
    }

    private fun openSearch(view: View) {
        context?.let { NewSearchActivity.startWithHint(it, viewModel?.searchHintLiveData?.value) }
    }

    /**
     * Invokes refreshListener first when one is set, then reloads the first page with the overload
     * that matches tabType.
     */
    private fun refreshPage() {
        refreshListener?.onRefresh()
        if (tabType == 13313) {
            viewModel?.loadData()
        } else {
            viewModel?.loadData(true, apiPath, null)
        }
    }

    private fun loadMore() {
        if (tabType == 13313) {
            viewModel?.loadData(false)
        } else {
            viewModel?.loadData(false, apiPath, null)
        }
    }

    companion object SingleGameFragmentFactory {
        @JvmStatic
        fun newInstance(): HomeSingleGameFragment = HomeSingleGameFragment().apply {
            arguments = Bundle().apply {
                putInt("arg.name.tab.type", 13465)
            }
        }
    }
}
