/*
 * Shows a searchable, paged list of information items loaded from a POST endpoint, and opens a
 * tapped item's link in WebActivity. Search, clear, pull-to-refresh and load-more each set the
 * shared pageIndex and keyword and then call getData. getData reads both fields at the moment it
 * sends the request. Its callback replaces the adapter data for page 1 of the response and appends
 * it for other pages. Load-more is then switched on or off by comparing the number of items
 * received with the page size.
 */
package com.norvinor.market.main.ui.information

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback2.BaseBodyCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.ActivityOutsideInformationListBinding
import com.norvinor.market.main.adapter.OutsideInformationListAdapter
import com.norvinor.market.main.entity.OutsideInformationEntity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import net2.HttpRequestFactory
import api.ApiUrls
import ui.titlebar.TitleBarHelper

class OutsideInformationListActivity : BaseBindingActivity<ActivityOutsideInformationListBinding>() {
    private val mTitleBarCompatHelper by lazy { TitleBarHelper(this) }
    /**
     * Starts at 1, and page 1 means the list is rebuilt rather than appended to. Load-more raises
     * it before the request, and a failed later page lowers it again.
     */
    private var pageIndex: Int = 1
    /**
     * Nullable because the search box text may be null; the request sends an empty string in that
     * case.
     */
    private var keyword: String? = ""
    private val mAdapter by lazy { OutsideInformationListAdapter() }

    private fun onBackClick(activity: OutsideInformationListActivity, v: View) {
        activity.onBackPressed()
    }

    /**
     * Whatever text is in the box becomes the keyword, even blank text, and the search restarts
     * from page 1.
     */
    private fun onSearchClick(activity: OutsideInformationListActivity, v: View) {
        val searchEditView = activity.mTitleBarCompatHelper.getSearchEditView()
        activity.keyword = searchEditView?.text?.toString()
        activity.pageIndex = 1
        activity.getData()
    }

    private fun onClearSearchClick(activity: OutsideInformationListActivity, v: View) {
        val searchEditView = activity.mTitleBarCompatHelper.getSearchEditView()
        searchEditView?.setText("")
        // Clearing the box only triggers a new request when a keyword was in use, so clearing an
        // empty search sends nothing.
        if (!activity.keyword.isNullOrBlank()) {
            activity.keyword = ""
            activity.pageIndex = 1
            activity.getData()
        }
    }

    private fun onRefreshRequested(activity: OutsideInformationListActivity) {
        activity.pageIndex = 1
        activity.getData()
    }

    private fun onLoadMoreRequested(activity: OutsideInformationListActivity) {
        // The page is advanced before the request; onResult steps it back so the next load-more
        // asks for the same page again.
        activity.pageIndex = activity.pageIndex + 1
        activity.getData()
    }

    private fun onItemClick(activity: OutsideInformationListActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The index lookup and cast are inside try; on any failure the stack trace is printed and
        // the tap is ignored.
        val item: OutsideInformationEntity? = try {
            activity.mAdapter.data[position] as OutsideInformationEntity
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        item ?: return
        val intent = Intent(activity.mContext, WebActivity::class.java)
        intent.putExtra("extra_title", item.title)
        intent.putExtra("extra_url", item.link)
        activity.mContext.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTitleBarCompatHelper.setLeftVisibility(View.VISIBLE)
        mTitleBarCompatHelper.setLeftClickListener { v -> onBackClick(this, v) }
        mTitleBarCompatHelper.setSearchMode(true)
        mTitleBarCompatHelper.setSearchHint("搜索资讯")
        mTitleBarCompatHelper.setSearchActionListener { v -> onSearchClick(this, v) }
        mTitleBarCompatHelper.setClearListener { v -> onClearSearchClick(this, v) }
        // Turns on pull-to-refresh, whose listener restarts from page 1.
        mBinding.swipeRefreshPagerLayout.isEnabled = true
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener { onRefreshRequested(this) }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter.bindToRecyclerView(mBinding.recyclerView)
        mAdapter.setOnLoadMoreListener({ onLoadMoreRequested(this) }, mBinding.recyclerView)
        mAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(this, adapter, view, position) }
        // The first load always starts with no keyword on page 1.
        keyword = ""
        pageIndex = 1
        getData()
    }

    fun getData() {
        // Page 1 during a pull-to-refresh keeps the current content on screen, since the refresh
        // spinner is already showing; page 1 otherwise shows the loading state, and later pages
        // keep the content.
        if (pageIndex == 1) {
            if (mBinding.swipeRefreshPagerLayout.isRefreshing) {
                mBinding.swipeRefreshPagerLayout.showSuccess()
            } else {
                mBinding.swipeRefreshPagerLayout.showLoading()
            }
        } else {
            mBinding.swipeRefreshPagerLayout.showSuccess()
        }
        val request = HttpRequestFactory.createPostRequest(ApiUrls.URL, this)
        // Any value below 2 is sent as 1, so a pageIndex of 0 or less still asks for the first
        // page.
        request.params("Page", if(pageIndex > 1) pageIndex else 1)
            .params("Key", keyword ?: "").execute(object : BaseBodyCallback<List<OutsideInformationEntity>>() {
            override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<OutsideInformationEntity>>?) {
                // On page 1 the retry tip is shown and its click calls getData again. On a later
                // page, for example 3, pageIndex goes back to 2 and the adapter is told load-more
                // failed.
                if (pageIndex == 1) {
                    mBinding.swipeRefreshPagerLayout.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.TIP, "加载失败，请点击重试")
                    mBinding.swipeRefreshPagerLayout.setOnPageTipClickListener { getData() }
                } else {
                    mBinding.swipeRefreshPagerLayout.showSuccess()
                    pageIndex--
                    mAdapter.loadMoreFail()
                }
            }

            override fun onSuccess(bodyEntity: BaseBodyEntity<List<OutsideInformationEntity>>) {
                // The body is cast to a nullable mutable list; a null body is treated like an
                // empty one.
                val list = bodyEntity.body as MutableList<OutsideInformationEntity>?
                if (list.isNullOrEmpty()) {
                    // The choice between clearing and appending uses the page index the response
                    // reports, not the local pageIndex.
                    if (bodyEntity.pageIndex == 1) {
                        // An empty first page clears the adapter before the empty tip appears, so
                        // results from an earlier search don't stay on screen.
                        mAdapter.setNewData(null)
                        mBinding.swipeRefreshPagerLayout.showEmptyTip("没有相关资讯")
                    } else {
                        mBinding.swipeRefreshPagerLayout.showSuccess()
                        // An empty later page disables load-more and marks the end.
                        mAdapter.setEnableLoadMore(false)
                        mAdapter.loadMoreEnd(true)
                    }
                    return
                }
                if (bodyEntity.pageIndex == 1) {
                    mAdapter.setNewData(list)
                } else {
                    mAdapter.addData(list)
                }
                // With a pageSize of 20, a page of 12 items ends paging and a full page of 20
                // turns load-more back on.
                if (list.size < bodyEntity.pageSize) {
                    mAdapter.setEnableLoadMore(false)
                    mAdapter.loadMoreEnd(true)
                } else {
                    mAdapter.setEnableLoadMore(true)
                    mAdapter.loadMoreComplete()
                }
                mBinding.swipeRefreshPagerLayout.showSuccess()
            }

            // The response's data is turned back into a JSON string and parsed into entities; when
            // data is null, the result is null, which onSuccess treats as an empty list.
            public override fun parseData(data: JSON?, parseObject: JSONObject): List<OutsideInformationEntity>? {
                return data?.toJSONString()?.let { JsonUtils.fromJsonList(it, OutsideInformationEntity::class.java) }
            }
        })
    }
}
