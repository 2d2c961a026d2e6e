/*
 * Shows a paged list of module styles in a swipe-refresh RecyclerView, with the data supplied by
 * HomeOneViewModel. onRestoreState reads the tab type, post URL, params and an optional cached
 * style list from the arguments, and initData depends on those fields being set. Refresh,
 * load-more and error retry each pick one of two requests by tabType: the plain page request or
 * the URL-and-params request. The pager observer either replaces or appends the adapter's data and
 * turns load-more on or off. Scroll callbacks are passed to the ScrollListenerHost listeners kept
 * in this fragment.
 */
package com.norvinor.market.main.ui.home

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bus.EventBus
import com.norvinor.core.base.ScrollListenerHost
import com.norvinor.core.base.FragmentCallback
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.getJsonObject
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.main.adapter.ModuleStyleListAdapter
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import event.HomeScrollHintEvent
import app.activities.AppSettings
import app.store.IntentDataStore

class HomeOneModuleFragment : BaseFragment<HomeOneViewModel, AbcLayoutListWithSwipeBinding>(), ScrollListenerHost {
    /**
     * Stays null until initViews creates it, and the pager observer returns early while it is
     * null.
     */
    private var adapter: ModuleStyleListAdapter? = null
    private var params: JSONObject? = null
    /**
     * The view model uses its default endpoint when this is null or empty, even if tabType is not
     * the default.
     */
    private var postUrl: String? = ""
    /**
     * Filled from IntentDataStore in onRestoreState and shown before the first network page, but
     * only for the default tab type.
     */
    private var styleList: MutableList<ModuleStyleEntity> = arrayListOf()
    // 13314 is the home recommend tab
    private var tabType: Int = 13314
    private var hintCallback: ((String) -> Unit)? = null
    /**
     * Called at the start of every swipe refresh, before the reload request is sent.
     */
    private var refreshListener: SwipeRefreshLayout.OnRefreshListener? = null
    /**
     * Returned by getScrollListeners, so the ScrollListenerHost defaults add to and notify this
     * list.
     */
    private val listeners: MutableList<FragmentCallback> = arrayListOf()

    override fun getPagerLayout(): SwipeRefreshPagerLayout = mBinding.swipeRefreshPagerLayout

    companion object {
        @JvmStatic
        fun newInstance(): HomeOneModuleFragment = HomeOneModuleFragment().apply {
            arguments = Bundle().apply {
                putInt("arg.name.tab.type", 13314)
            }
        }
    }

    /**
     * Passes isRefresh = false, so the view model keeps its current page index and fetches the
     * next page.
     */
    private fun loadMoreData() {
        if (tabType == 13314) {
            viewModel?.getData(false)
        } else {
            viewModel?.getData(false, postUrl = postUrl, postParam = params)
        }
    }

    /**
     * Goes through getData with isRefresh true, so the view model resets to page 1 and the
     * observer then replaces the list.
     */
    private fun refreshData() {
        refreshListener?.onRefresh()
        if (tabType == 13314) {
            viewModel?.getData()
        } else {
            viewModel?.getData(true, postUrl = postUrl, postParam = params)
        }
    }

    override fun isShowSuccessDelayed(): Boolean = true

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.swipeRefreshPagerLayout.setEnabled(true)
        mBinding.recyclerView.apply {
            setVerticalLayout()
            val moduleAdapter = ModuleStyleListAdapter()
            this@HomeOneModuleFragment.adapter = moduleAdapter
            moduleAdapter.bindToRecyclerView(this)
            // The adapter calls this when the list reaches its end and load-more is enabled.
            moduleAdapter.setOnLoadMoreListener({ loadMoreData() }, this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Both callbacks report true, so these listeners never receive false from
                    // here.
                    notifyScrollChange(true)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    notifyScrollChange(true)
                }
            })
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        arguments?.apply {
            tabType = getInt("arg.name.tab.type", 13314)
            postUrl = getString("arg.name.post.url", "")
            params = getJsonObject("arg.name.params")

            // When the key is missing, getLong returns 0; a null result skips the cached list.
            val json = IntentDataStore.take(getLong("arg.intent.data.key"))
            if (json != null){
                val styleList = JsonUtils.fromJsonList(json, ModuleStyleEntity::class.java)
                // A null or empty parsed list leaves styleList as it is; any other list is
                // appended to it.
                if (!styleList.isNullOrEmpty()) {
                    this@HomeOneModuleFragment.styleList.addAll(styleList)
                }
            }
        }
    }

    override fun initDataObserver() {
        viewModel?.searchHintLiveData?.observe(this) { hintText ->
            hintCallback?.invoke(hintText)
        }
        viewModel?.pagerLiveData?.observe(this){ pager ->
            val adapter = adapter ?: return@observe

            // Page one comes from a refresh or the first load, so it replaces the list instead of
            // appending.
            val isNewData = pager.isFirstPage
            if(isNewData){
                GlideUtils.updateSignature("menu")
                adapter.setNewData(pager.data)
            }else{
                pager.data?.let(adapter::addData)
            }

            // When there is another page, loading is re-enabled; otherwise the adapter shows the
            // end state, and true asks it to hide the end view.
            if (pager.hasNextPage()) {
                adapter.setEnableLoadMore(true)
                adapter.loadMoreComplete()
            } else {
                adapter.setEnableLoadMore(false)
                adapter.loadMoreEnd(true)
            }

            if(isNewData){
                // Takes the third item, and getOrNull gives null when the page has fewer than
                // three items.
                val hintData = pager.data?.getOrNull(2)
                if (hintData != null && hintData.style == ModuleDataTypeEnum.MODULE_TYPE_SCROLLABLE_MENU_LIST.typeId && AppSettings.isShowHomeMenuGuide()) {
                    EventBus.getInstance().post(HomeScrollHintEvent())
                }
            }

        }
    }

    override fun initEventObserver() {
    }

    override fun initWidgetClick() {
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener { refreshData() }
    }

    override fun showEmptyView() {
        mBinding.swipeRefreshPagerLayout.showEmptyTip(if (tabType == 13314) "暂时没有推荐内容" else "暂时没有内容")
    }

    override fun showErrorTip(errMessage: String) {
        mBinding.swipeRefreshPagerLayout.apply {
            showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.TIP, errMessage)
            // Retry passes isRefresh false, so the page index stays the same and the page that
            // failed is requested again.
            setOnPageTipClickListener { view ->
                if (tabType == 13314) {
                    viewModel?.getData(false)
                } else {
                    viewModel?.getData(false, postUrl = postUrl, postParam = params)
                }
            }
        }
    }

    override fun scrollBackTop(isAnimation: Boolean) {
        mBinding.recyclerView.scrollToPosition(0)
    }

    override fun addScrollListener(listener: FragmentCallback) {
        super<ScrollListenerHost>.addScrollListener(listener)
    }

    override fun getScrollListeners(): MutableList<FragmentCallback> = listeners

    /**
     * Returns true near the top: with a LinearLayoutManager this means the first visible position
     * is 0 or 1 (position 3 gives false); other layouts use whether the list can still scroll up.
     */
    override fun isScrolling(): Boolean {
        val layoutManager = mBinding.recyclerView.layoutManager

        return if (layoutManager is LinearLayoutManager) {
            layoutManager.findFirstVisibleItemPosition() <= 1
        } else {
            !mBinding.recyclerView.canScrollVertically(-1)
        }
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = adapter

    override fun recycleScroll() {
        super<ScrollListenerHost>.recycleScroll()
    }

    override fun notifyScrollChange(scrolling: Boolean){
        super<ScrollListenerHost>.notifyScrollChange(scrolling)
    }

    fun setRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener?) {
        refreshListener = listener
    }

    override fun initData() {
        if (this.tabType == 13314) {
            // Shows the cached styles right away; the page-one response then replaces them through
            // setNewData in the observer.
            adapter?.setNewData(this.styleList)
            viewModel?.getData()
        } else {
            viewModel?.getData(true, postUrl = postUrl, postParam = params)
        }
    }

}
