/*
 * Shows a paged, pull-to-refresh list of weekly game recommendations for one platform type, and
 * opens a detail screen when an item is tapped. initView wires the swipe layout, the list and its
 * adapter. The first lazy load, a pull-to-refresh and a load-more each set the page counter and
 * then call requestData, which posts the page and platform to the server. The callbacks ignore any
 * response whose page no longer matches the counter, keep only recommendations with at least six
 * games, then replace or append the rows and switch between the loading, empty and content views.
 * The page field is state shared by the request and its callbacks.
 */
package com.norvinor.market.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.BaseBodyCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.WeeklyGameRecommendEntity
import com.norvinor.market.data.entity.WeeklyGameRecommendListEntity
import com.norvinor.market.main.ui.game.WeeklyGameRecommendDetailActivity
import com.norvinor.market.ui.adapter.WeeklyGameRecommendAdapter
import com.norvinor.market.util.ui.activity.BaseLazyFragment
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import net2.HttpRequestFactory

/**
 * 每周游戏推荐列表
 */
class WeeklyGameRecommendListFragment : BaseLazyFragment() {

    private var pagerLayout: SwipeRefreshPagerLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Assigned only in initView; requestData and the callbacks use it, so initView must run before
     * any load.
     */
    private lateinit var adapter: WeeklyGameRecommendAdapter

    /**
     * One-based page of the latest request; load-more raises it before sending, and onResult may
     * lower it again.
     */
    private var page = 1
    /**
     * Sent as the Platform parameter; read from the "type" argument, 1 when that is absent.
     */
    private var type: Int = 1

    companion object {
        /**
         * Stores typeId under the "type" key that initView reads back.
         */
        fun newInstance(typeId: Int): WeeklyGameRecommendListFragment {
            return WeeklyGameRecommendListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", typeId)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.abc_layout_list_with_swipe

    override fun initView(view: View?) {
        arguments?.let {
            type = it.getInt("type", 1)
        }
        view ?: return
        val context = view.context ?: return


        pagerLayout = view.findViewById(R.id.swipeRefreshPagerLayout)
        recyclerView = view.findViewById(R.id.recyclerView)

        recyclerView?.setPadding(0, 0, 0, ScreenUtils.dpToPx(15f))


        pagerLayout?.run {
            setEnabled(true)
            // Pull-to-refresh restarts at page 1, which also clears the current rows in
            // requestData.
            setOnRefreshListener {
                resetToFirstPage()
            }
        }
        recyclerView?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this@WeeklyGameRecommendListFragment.adapter = WeeklyGameRecommendAdapter().apply {
                bindToRecyclerView(this@run)
                setOnLoadMoreListener({
                    loadNextPage()
                }, this@run)
                // position indexes adapter.data, which holds only the filtered items on screen, so
                // it matches the tapped row.
                onItemClickListener =
                    BaseQuickAdapter.OnItemClickListener { _, _, position ->
                        val entity = this@WeeklyGameRecommendListFragment.adapter.data[position]
                        WeeklyGameRecommendDetailActivity.startActivity(
                            this@WeeklyGameRecommendListFragment.hostActivity,
                            entity.id
                        )
                    }
            }
        }
    }

    override fun onLazyLoad() {
        page = 1
        requestData()
    }
    private fun resetToFirstPage() {
        page = 1
        requestData()
    }

    private fun loadNextPage() {
        // Raised before the request so requestData sends the next page and captures it as
        // requestPage.
        page++
        requestData()
    }

    private fun requestData() {
        val context = context ?: return
        // A first-page load clears the rows and re-enables load-more. It shows the full loading
        // view only when no swipe-refresh spinner is already showing, so the two indicators never
        // appear together.
        if (this.page <= 1) {
            this.page = 1
            adapter.setNewData(null)
            adapter.setEnableLoadMore(true)
            if (pagerLayout?.isRefreshing != true) {
                pagerLayout?.showLoading()
            }
        }

        // Snapshot of the page this request asks for. If a newer request changes the counter
        // first, for example a refresh that resets it to 1 while page 3 is still loading, the
        // callbacks see a mismatch and drop the older response.
        val requestPage = page

        HttpRequestFactory.createPostRequest("gameHomeUrl/App/WeekGameList.aspx", context)
            .params("Page", page)
            .params("Platform", type)
            .execute(object : BaseBodyCallback<WeeklyGameRecommendListEntity>() {
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<WeeklyGameRecommendListEntity>?
                ) {
                    if (requestPage != page) return
                    // Steps the counter back one page. For example, a page-3 request leaves page
                    // at 2, so the next load-more asks for page 3 again.
                    if (requestPage > 1) page = requestPage - 1
                    // With no rows, page 1 shows the empty tip and later pages end load-more. With
                    // rows present, load-more stays available.
                    if (adapter.data.isNullOrEmpty()) {
                        if (page <= 1) {
                            adapter.setNewData(null)
                            adapter.setEnableLoadMore(false)
                            adapter.loadMoreEnd()
                            pagerLayout?.showEmptyTip("还没有游戏推荐哦~")
                        } else {
                            adapter.setEnableLoadMore(false)
                            adapter.loadMoreEnd()
                            pagerLayout?.showSuccess()
                        }
                    } else {
                        adapter.setEnableLoadMore(true)
                        adapter.loadMoreComplete()
                        pagerLayout?.showSuccess()
                    }
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<WeeklyGameRecommendListEntity>) {
                    if (requestPage != page) return
                    // A missing body, a missing data list and an empty list are all handled the
                    // same way: page 1 shows the empty tip, later pages stop load-more and keep
                    // the rows already shown.
                    val body = bodyEntity.body ?: run {
                        if (page <= 1) {
                            adapter.setNewData(null)
                            adapter.setEnableLoadMore(false)
                            adapter.loadMoreEnd()
                            pagerLayout?.showEmptyTip("还没有游戏推荐哦~")
                        } else {
                            adapter.setEnableLoadMore(false)
                            adapter.loadMoreEnd()
                            pagerLayout?.showSuccess()
                        }
                        return
                    }
                    val dataList = body.data ?: run {
                        if (page <= 1) {
                            adapter.setNewData(null)
                            adapter.setEnableLoadMore(false)
                            adapter.loadMoreEnd()
                            pagerLayout?.showEmptyTip("还没有游戏推荐哦~")
                        } else {
                            adapter.setEnableLoadMore(false)
                            adapter.loadMoreEnd()
                            pagerLayout?.showSuccess()
                        }
                        return
                    }

                    if ((dataList.isEmpty())) {
                        if (page <= 1) {
                            adapter.setNewData(null)
                            adapter.setEnableLoadMore(false)
                            adapter.loadMoreEnd()
                            pagerLayout?.showEmptyTip("还没有游戏推荐哦~")
                        } else {
                            adapter.setEnableLoadMore(false)
                            adapter.loadMoreEnd()
                            pagerLayout?.showSuccess()
                        }
                        return
                    }

                    // 只保留至少包含6个游戏的推荐
                    val filteredItemList = ArrayList<WeeklyGameRecommendEntity>()
                    // Items whose appSynopsis is null are dropped as well.
                    dataList.forEach { item ->
                        val appSynopsis = item.appSynopsis
                        if (appSynopsis != null && appSynopsis.size >= 6) {
                            filteredItemList.add(item)
                        }
                    }

                    // Page 1 replaces the rows and later pages append, so positions in
                    // adapter.data keep matching the screen.
                    if (page <= 1) {
                        adapter.setNewData(filteredItemList)
                    } else {
                        adapter.addData(filteredItemList)
                    }

                    // The end test uses the unfiltered count. With pageSize 10, a full page of 10
                    // items of which only 4 pass the filter still allows another load, while a
                    // page of 7 ends paging.
                    if (dataList.size < body.pageSize) {
                        adapter.setEnableLoadMore(false)
                        adapter.loadMoreEnd()
                    } else {
                        adapter.setEnableLoadMore(true)
                        adapter.loadMoreComplete()
                    }
                    // The empty tip appears only when page 1 has nothing left after filtering. A
                    // later page with nothing kept leaves the earlier rows visible.
                    if (page <= 1 && filteredItemList.isEmpty()) {
                        pagerLayout?.showEmptyTip("还没有游戏推荐哦~")
                    } else {
                        pagerLayout?.showSuccess()
                    }
                }

                override fun parseData(
                    body: JSON?,
                    parseObject: JSONObject
                ): WeeklyGameRecommendListEntity? {
                    // Re-serializes the already parsed object and maps it through JsonUtils into
                    // the entity. A null string returns null.
                    val json = parseObject.toJSONString() ?: return null
                    return JsonUtils.fromJson(json, WeeklyGameRecommendListEntity::class.java)
                }
            })
    }

}
