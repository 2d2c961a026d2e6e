/*
 * Shows a paged forum list inside a swipe-refresh layout, filled from a POST to BBSMain.aspx that
 * carries the current page number. currentPage is set to 1 on first load and on pull-to-refresh,
 * load-more requests the next page, and each success advances it by one. A response for page 1
 * replaces the adapter data, while later pages append to it. Whether more pages remain is decided
 * from the pageSize and list sizes carried inside the returned entities. The fragment also
 * forwards activity results to the adapter and reports scroll activity through callback.
 */
package com.norvinor.market.main.ui.forum

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.BaseBodyCallback
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.main.adapter.ForumDefaultAdapter
import com.norvinor.market.main.entity.ForumDefaultEntity
import com.norvinor.market.ui.adapter.TopicAdapter
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import net2.HttpRequestFactory

class ForumDefaultFragment : BaseBindingBehaviorFragment<AbcLayoutListWithSwipeBinding>(),
    TopicAdapter.TopicSupporter {

    /**
     * Created in initView, so calls made before then go through safe calls and do nothing.
     */
    private var forumAdapter: ForumDefaultAdapter? = null
    /**
     * The next page to request, where 1 means the first page.
     */
    private var currentPage = 1

    companion object {
        @JvmStatic
        fun newInstance(): ForumDefaultFragment {
            return ForumDefaultFragment()
        }
    }

    private fun loadPosts() {
        val binding = binding ?: return
        // The full-screen loading view appears only for page 1 when no pull-to-refresh is running,
        // so a refresh or load-more keeps the list visible.
        if (!binding.swipeRefreshPagerLayout.isRefreshing && currentPage <= 1) {
            binding.swipeRefreshPagerLayout.showLoading()
        } else {
            binding.swipeRefreshPagerLayout.showSuccess()
        }
        if (currentPage == 1) {
            // Empties the list before page 1 is requested, so old rows are not mixed with the new
            // first page.
            forumAdapter?.setNewData(null)
        }

        HttpRequestFactory.createPostRequest("gameHomeUrlBBS/BBSMain.aspx",hostContext)
            .C("Page", currentPage)
            .d(object : BaseBodyCallback<List<ForumDefaultEntity>>() {
                override fun onResult(
                    code: Int,
                    message: String?,
                    body: BaseBodyEntity<List<ForumDefaultEntity>>?
                ) {
                    // Failure path: returns once binding is gone, shows the server message or a
                    // fixed fallback text, marks load-more as failed and leaves currentPage
                    // unchanged.
                    val currentBinding = binding ?: return
                    NormalUtil.showMessage(hostContext, body?.message ?: "获取帖子信息失败")
                    forumAdapter?.loadMoreFail()
                    currentBinding.swipeRefreshPagerLayout.showSuccess()
                }

                override fun parseData(
                    data: JSON?,
                    originBody: JSONObject
                ): List<ForumDefaultEntity>? {
                    // Re-serializes the data node and parses it as a list, so a missing node
                    // yields null rather than an empty list.
                    val dataJsonString = data?.toJSONString() ?: return null
                    return JsonUtils.fromJsonList(dataJsonString, ForumDefaultEntity::class.java)
                }

                override fun onSuccess(body: BaseBodyEntity<List<ForumDefaultEntity>>) {
                    val currentBinding = binding ?: return
                    val data = body.body
                    // Branches on the page index returned by the server, not on currentPage.
                    if (body.pageIndex == 1) {
                        forumAdapter?.setNewData(data)
                        if (data.isNullOrEmpty()) {
                            currentBinding.swipeRefreshPagerLayout.showEmptyTip("暂无推荐")
                        } else {
                            currentBinding.swipeRefreshPagerLayout.showSuccess()
                        }
                    } else {
                        if (!data.isNullOrEmpty()) {
                            forumAdapter?.addData(data)
                        }
                        currentBinding.swipeRefreshPagerLayout.showSuccess()
                    }
                    // Advances even for an empty page; loadMoreEnd below then stops further
                    // requests.
                    currentPage += 1
                    if (data.isNullOrEmpty()) {
                        forumAdapter?.loadMoreEnd(true)
                    } else {
                        // Example: pageSize 20 with a topList of 20 gives loadMoreComplete, while
                        // a topList of 12 gives loadMoreEnd. The last entity with pageSize > 0
                        // wins, and its size comes from the first non-null of topList, hotList and
                        // advertList. If no entity has pageSize > 0, both values stay 0 and 0 < 0
                        // is false, so paging continues.
                        var dataSize = 0
                        var pageSize = 0
                        data.forEach {
                            if (it.pageSize > 0) {
                                pageSize = it.pageSize
                                dataSize = it.topList?.size ?: it.hotList?.size ?: it.advertList?.size ?: 0
                            }
                        }
                        if (dataSize < pageSize) {
                            forumAdapter?.loadMoreEnd(true)
                        } else {
                            forumAdapter?.loadMoreComplete()
                        }
                    }

                }

            })
    }


    /**
     * Starts the activity from this fragment so the result returns to onActivityResult below.
     */
    override fun startForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the adapter handle results for requests it started through startForResult.
        forumAdapter?.dispatchActivityResult(requestCode, resultCode, data)
    }

    /**
     * 是否支持懒加载
     * <p>当recyclerView不存在或者其滚动距离小于一定距离即可以懒加载</p>
     */
    override fun isLazyLoadEnabled(): Boolean {
        (binding?.recyclerView?.layoutManager as? LinearLayoutManager)
            ?.let { return it.findFirstVisibleItemPosition() <= 1 }
        // Reached only when the layout manager is not a LinearLayoutManager. Lazy load is then
        // allowed when the list cannot scroll up, and also when there is no binding or list.
        return !(binding?.recyclerView?.canScrollVertically(-1) ?: false)
    }


    override fun shouldUseImmersionBar(): Boolean = false

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Starts the list at the top when the fragment first becomes visible.
        binding?.recyclerView?.scrollToPosition(0)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.swipeRefreshPagerLayout.showLoading()
        binding.recyclerView.setVerticalLayout()
        binding.recyclerView.setupOffsetDecoration {
            setMainStartEdgeSpaceRes(R.dimen.dp_15)
            setMainEndEdgeSpaceRes(R.dimen.dp_60)
            setMainAxisSpaceRes(R.dimen.dp_15)
        }
        // Load-more calls loadPosts with the page already advanced by the last success. Item
        // clicks only call isFeatureEnabled.
        val adapter = ForumDefaultAdapter(this).apply {
            bindToRecyclerView(binding.recyclerView)
            setOnLoadMoreListener({
                loadPosts()
            }, binding.recyclerView)
            setOnItemClickListener { _, _, _ ->
                isFeatureEnabled()
            }
        }
        forumAdapter = adapter
        binding.swipeRefreshPagerLayout.isEnabled = true
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            // Back to page 1, so the response replaces the list instead of appending to it.
            currentPage = 1
            loadPosts()
        }


        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports true while dragging or settling and false once idle. onScrolled reports
                // the same value from the current scroll state.
                callback?.onScrollChange(newState != RecyclerView.SCROLL_STATE_IDLE)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                callback?.onScrollChange(recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
            }
        })

    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        // The first load always starts from page 1.
        currentPage = 1
        loadPosts()
    }

}
