/*
 * Shows a swipe-refreshable, paged list of module-style entities in one of two modes, chosen by
 * the tab type in the arguments. In mode 13313, entities taken from IntentDataStore appear at
 * once, and the view model's no-URL loadData then fetches fresh ones. Any other tab type loads
 * from a post URL with JSON params instead. initData relies on the fields that onRestoreState
 * reads from the arguments, so the arguments must be read first. Each page posted to styleLiveData
 * replaces or extends the adapter's data, and every scroll event is passed on through
 * ScrollListenerHost.
 */
package com.norvinor.market.main.ui.home

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bus.EventBus
import com.norvinor.core.base.FragmentCallback
import com.norvinor.core.base.ScrollListenerHost
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.getJsonObject
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.utils.AppLogger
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

class HomeModuleFragment : BaseFragment<HomeDefaultViewModel, AbcLayoutListWithSwipeBinding>(),
    ScrollListenerHost {
    /**
     * Matches the default used in onRestoreState, so a fragment with no arguments behaves like the
     * data-key mode.
     */
    private var tabType = 13313
    /**
     * Filled only in onRestoreState and shown only in mode 13313, before the first network page
     * arrives.
     */
    private var dataList = mutableListOf<ModuleStyleEntity>()
    /**
     * postUrl and params are read only when tabType is not 13313.
     */
    private var postUrl: String? = ""
    private var params: JSONObject? = null

    private var adapter: ModuleStyleListAdapter? = null

    private var refreshListener: SwipeRefreshLayout.OnRefreshListener? = null

    /**
     * Returned by getScrollListeners, so ScrollListenerHost's default methods work on this list.
     */
    private val pagerItems: MutableList<FragmentCallback> = ArrayList()
    private var hintCallback: ((String) -> Unit)? = null

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshPagerLayout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val swipeRefreshLayout = mBinding.swipeRefreshPagerLayout
        swipeRefreshLayout.isEnabled = true

        val recyclerView = mBinding.recyclerView
        recyclerView.setVerticalLayout()
        val adapter = ModuleStyleListAdapter()
        this.adapter = adapter
        adapter.bindToRecyclerView(recyclerView)

        // Uses the same tabType branch as pull-to-refresh, but passes false as the first argument
        // where refresh passes true or uses the no-argument call.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            if (tabType == 13313) {
                viewModel?.loadData(false)
            } else {
                viewModel?.loadData(false, postUrl, params)
            }
        }, recyclerView)

        // Both callbacks report true whatever the direction or new state, so listeners hear of
        // every movement.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                notifyScrollChange(true)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                notifyScrollChange(true)
            }
        })
    }

    override fun isShowSuccessDelayed(): Boolean {
        return true
    }

    override fun showEmptyView() {
        mBinding.swipeRefreshPagerLayout.showEmptyTip(
            if (tabType == 13313)
                "暂时没有推荐内容"
            else
                "暂时没有内容"
        )
    }

    override fun showErrorTip(errMessage: String) {
        mBinding.swipeRefreshPagerLayout.run {
            showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.TIP, errMessage)
            setOnPageTipClickListener {
                if (tabType == 13313) {
                    viewModel?.loadData(false)
                } else {
                    viewModel?.loadData(false, postUrl, params)
                }
            }
        }
    }

    /**
     * isAnimation is ignored, and the list always jumps to the top without animation.
     */
    override fun scrollBackTop(isAnimation: Boolean) {
        mBinding.recyclerView.scrollToPosition(0)
    }

    override fun getScrollListeners(): MutableList<FragmentCallback> {
        return pagerItems
    }

    /**
     * With a LinearLayoutManager, this returns true while item 0 or 1 is the first visible item
     * (first visible position 3 gives false). Otherwise it returns true when the list cannot
     * scroll up any further.
     */
    override fun isScrolling(): Boolean {
        return if (mBinding.recyclerView.layoutManager is LinearLayoutManager) {
            val linearLayoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager
            linearLayoutManager.findFirstVisibleItemPosition() <= 1
        } else {
            !mBinding.recyclerView.canScrollVertically(-1)
        }
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return adapter
    }

    override fun addScrollListener(listener: FragmentCallback) {
        super<ScrollListenerHost>.addScrollListener(listener)
    }

    /**
     * 初始化数据监听
     */
    override fun initDataObserver() {
        // Hints are forwarded only once setHintCallback has been called; this code does not replay
        // earlier values to a later callback.
        viewModel?.searchHintLiveData?.observe(this) {
            hintCallback?.invoke(it)
        }
        viewModel?.styleLiveData?.observe(this){
            AppLogger.debug("check-time", "首页数据监听 组装 start time="+System.currentTimeMillis())
            // If the adapter does not exist yet because initViews has not run, the page is
            // dropped.
            adapter?.let { adapter ->
                if (it.isFirstPage) {
                    GlideUtils.updateSignature("menu")
                    adapter.setNewData(it.data)
                } else {
                    it.data?.let {data->
                        adapter.addData(data)
                    }
                }
                // When there is no next page, load-more is switched off and loadMoreEnd(true) ends
                // paging.
                if (it.hasNextPage()) {
                    adapter.setEnableLoadMore(true)
                    adapter.loadMoreComplete()
                } else {
                    adapter.setEnableLoadMore(false)
                    adapter.loadMoreEnd(true)
                }
                AppLogger.debug("check-time", "首页数据监听 组装 end   time="+System.currentTimeMillis())

                // Only a first page with at least three items is checked. Index 2 must have the
                // scrollable-menu style and AppSettings must allow the guide before
                // HomeScrollHintEvent is posted. A two-item page skips the check.
                if (it.isFirstPage && it.data != null && it.data!!.size > 2) {
                    val entity = it.data!![2]
                    if (entity != null
                        && entity.style == ModuleDataTypeEnum.MODULE_TYPE_SCROLLABLE_MENU_LIST.typeId
                        && AppSettings.isShowHomeMenuGuide()
                    ) {
                        //首页引导，检测第三个模块是否为横向滚动菜单
                        EventBus.getInstance().post(HomeScrollHintEvent())
                    }
                }
            }
        }
    }

    override fun initEventObserver() {

    }

    override fun initWidgetClick() {
        // The outside refresh listener is told before the reload starts.
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener {
            refreshListener?.onRefresh()
            if (tabType == 13313) {
                viewModel?.loadData()
            } else {
                viewModel?.loadData(true, postUrl, params)
            }
        }
    }

    override fun recycleScroll() {
        super<ScrollListenerHost>.recycleScroll()
    }

    override fun notifyScrollChange(isScroll: Boolean) {
        super<ScrollListenerHost>.notifyScrollChange(isScroll)
    }

    fun setRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener?) {
        this.refreshListener = listener
    }

    fun setHintCallback(callback: ((String) -> Unit)){
        hintCallback = callback
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        val arguments = arguments
        if (arguments != null) {
            // The defaults here mirror the field defaults, so missing arguments keep mode 13313
            // with an empty URL.
            tabType = arguments.getInt("arg.name.tab.type", 13313)
            postUrl = arguments.getString("arg.name.post.url") ?: ""
            params = arguments.getJsonObject("arg.name.params")
            // Bundle.getLong returns 0 when the key is absent, so the URL mode also queries
            // IntentDataStore, with key 0.
            val storeKey = arguments.getLong("arg.intent.data.key")
            val json = IntentDataStore.take(storeKey)
            if (json != null) {
                // addAll appends to dataList, so repeated calls add the entries again.
                JsonUtils.fromJsonList(json, ModuleStyleEntity::class.java)
                    ?.let { dataList.addAll(it) }
            }
        }
    }

    override fun initData() {
        // Mode 13313 shows the restored entities first, and the network result then replaces them
        // as a first page.
        if (tabType == 13313) {
            adapter?.setNewData(dataList)
            viewModel?.loadData()
        } else {
            viewModel?.loadData(true, postUrl, params)
        }
    }

    companion object Factory {
        @JvmStatic
        fun newInstanceWithDataKey(intentDataKey: Long): HomeModuleFragment {
            val args = Bundle()
            args.putInt("arg.name.tab.type", 13313)
            args.putLong("arg.intent.data.key", intentDataKey)
            val fragment = HomeModuleFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstanceWithUrl(postUrl: String, params: JSONObject?): HomeModuleFragment {
            val args = Bundle()
            args.putInt("arg.name.tab.type", 13465)
            args.putString("arg.name.post.url", postUrl)
            args.putSerializable("arg.name.params", params)
            val fragment = HomeModuleFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
