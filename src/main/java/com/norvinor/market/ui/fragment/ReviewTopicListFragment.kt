/*
 * Shows a horizontally scrolling, paged list of evaluation topics for one app id, loaded by POST
 * requests that carry Act, AppId and Page. The app id arrives in the fragment arguments from
 * newInstance and is read in initView before setupViews wires the list, pull-to-refresh and
 * error-retry handlers. Every entry point (resume, refresh, retry and load-more) ends in loadPage,
 * whose callback parses the body with fastjson, then replaces the list for the first page or
 * appends for later pages, and records whether the last page was reached. The adapter can launch
 * activities through ResultStarter, and their results are routed back to it via onActivityResult.
 */
package com.norvinor.market.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import app.callback2.ErrorToastCallback
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.databinding.FragmentTopicListBinding
import com.norvinor.market.databinding.IncludeStateRefreshRvBinding
import com.norvinor.market.ui.adapter.ReviewTopicAdapter
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSON
import app.activities.AppSettings
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import java.io.IOException

class ReviewTopicListFragment : BaseBindingBehaviorFragment<FragmentTopicListBinding>(),
    ReviewTopicAdapter.ResultStarter {
    private var appId: Long = 0
    /**
     * This is set from each successful response and checked by onLoadMore, which ends paging
     * instead of requesting page + 1.
     */
    private var isLastPage = false
    private var page = 1
    private var isPullingDown = false
    private var listType = "Reply"

    private val topicAdapter: ReviewTopicAdapter by lazy {
        ReviewTopicAdapter(this, 1)
    }

    /**
     * This holds the state, refresh and list views bound from the same root; the callbacks return
     * early while it is null, so no list state changes before setupViews has run.
     */
    private var binding2: IncludeStateRefreshRvBinding? = null

    companion object {
        fun newInstance(appId: Long): ReviewTopicListFragment {
            val fragment = ReviewTopicListFragment()
            val bundle = Bundle()
            // initView reads this key back, so an instance built without newInstance keeps appId
            // 0.
            bundle.putLong("INTENT_GAME_APP_ID", appId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setupViews() {
        // Without an inflated binding, no views are wired and binding2 stays null.
        val binding = this.binding ?: return
        val stateBinding = IncludeStateRefreshRvBinding.bind(binding.root)
        binding2 = stateBinding
        stateBinding.apply {
            rv.setHorizontalLayout()
            rv.addItemDecoration(
                    SuperOffsetDecoration.Builder()
                            .setMainEdgeSpaceAllRes(R.dimen.dp_15)
                            .setMainAxisSpaceRes(R.dimen.dp_15)
                            .setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
                            .build()
            )
            (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            topicAdapter.bindToRecyclerView(rv)
            topicAdapter.setOnLoadMoreListener({ onLoadMore(topicAdapter) }, rv)
            refreshLayout.setColorSchemeColors(AppSettings.getPrimaryColor())
            refreshLayout.setProgressBackgroundColorSchemeColor(-1)
            refreshLayout.setOnRefreshListener { onRefresh() }
            // A retry from the error page goes through reloadData, which shows the loading state
            // and starts again at page 1.
            pageStateLayout.setOnPageErrorClickListener { reloadData() }
            pageStateLayout.setEmptyViewText("暂无相关帖子")
        }
    }

    private fun onLoadMore(adapter: ReviewTopicAdapter) {
        // Example: with pageSize 10, a response of 7 topics sets isLastPage, so the next load-more
        // only ends the footer and sends no request.
        if (isLastPage) {
            adapter.loadMoreEnd()
        } else {
            page += 1
            loadPage(page)
        }
    }

    private fun onRefresh() {
        page = 1
        // Refresh empties the list before the request; reloadData does not, and relies on the
        // first-page success replacing the rows.
        topicAdapter.setNewData(null)
        loadPage(page)
    }

    private fun reloadData() {
        binding2?.pageStateLayout?.showLoading()
        page = 1
        loadPage(page)
    }

    fun loadPage(c: Int) {
        HttpRequestFactory.createPostRequest("gameHomeUrlBBS/TopicList.aspx", hostContext)
            .params("Act", "Eval")
            .params("AppId", appId)
            .params("Page", c)
            .d(object : ErrorToastCallback<TopicListEntity>(hostContext) {
                // Any load failure resets the load-more footer, but only a first-page failure
                // replaces the list with the network error page.
                override fun onError(response: HttpResponse<TopicListEntity>?) {
                    super.onError(response)
                    val binding = binding2 ?: return
                    topicAdapter.loadMoreFail()
                    if (c == 1) {
                        binding.pageStateLayout.showNetError()
                    }
                }

                override fun onAfterFinish() {
                    // This is the only shown place that turns the pull-to-refresh spinner off.
                    binding2?.refreshLayout?.isRefreshing = false
                }


                override fun onSuccess(response: HttpResponse<TopicListEntity>) {
                    val binding = binding2 ?: return
                    val entity = response.body()
                    if (entity != null) {
                        // A parsed body with a nonzero code is treated like a failure: its message
                        // is toasted and page 1 falls back to the error page.
                        if (entity.code != 0) {
                            topicAdapter.loadMoreFail()
                            NormalUtil.showToast(hostContext, entity.message)
                            if (c == 1) {
                                binding.pageStateLayout.showNetError()
                            }
                        } else {
                            // After the fragment is detached, the response is dropped without
                            // touching the views.
                            if (isDetached) {
                                return
                            }
                            binding.pageStateLayout.showSuccess()
                            isLastPage = entity.data.size < entity.pageSize
                            val data: List<TopicListEntity.TopicEntity> = entity.data
                            if (isPullingDown) {
                                if (data.isEmpty()) {
                                    isPullingDown = false
                                    return
                                }
                                var originData: List<TopicListEntity.TopicEntity> = topicAdapter.data
                                if (originData.isEmpty()) {
                                    topicAdapter.addData(data)
                                    topicAdapter.loadMoreComplete()
                                } else {
                                    // Only compare against the head of the current list and prepend unseen topics
                                    if (originData.size > data.size) {
                                        originData =
                                            originData.subList(0, data.size)
                                    }
                                    val newTopicList: MutableList<TopicListEntity.TopicEntity> =
                                        java.util.ArrayList<TopicListEntity.TopicEntity>()
                                    for (entity in data) {
                                        var isContain = false
                                        for (topicEntity in originData) {
                                            if (topicEntity.topicId == entity.topicId) {
                                                isContain = true
                                            }
                                        }
                                        if (!isContain) {
                                            newTopicList.add(entity)
                                        }
                                    }
                                    if (newTopicList.size > 0) {
                                        topicAdapter.addData(0,
                                            newTopicList
                                        )
                                        binding.rv.scrollToPosition(0)
                                    }
                                }
                                isPullingDown = false
                            } else {
                                // This branch uses the pageIndex reported by the server rather
                                // than the requested page, so page 1 or lower replaces the list
                                // and later pages append.
                                if (entity.pageIndex <= 1) {
                                    if (entity.data.isEmpty()) {
                                        // An empty first page shows the empty view, and setNewData
                                        // still runs so that the list is cleared.
                                        binding.pageStateLayout.showEmpty()
                                    }
                                    topicAdapter.setNewData(data)
                                } else {
                                    topicAdapter.addData(data)
                                    topicAdapter.loadMoreComplete()
                                }
                            }
                        }
                    }
                }

                @Throws(IOException::class)
                override fun convertResponse(response: Response): TopicListEntity? {
                    val body = response.body()
                    // The body text is read once and mapped straight to TopicListEntity; a missing
                    // body gives null, which onSuccess ignores.
                    return if (body != null) {
                        JSON.parseObject(body.string(), TopicListEntity::class.java)
                    } else {
                        null
                    }
                }

            })
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        this.arguments?.let {
            // If the argument is absent, appId falls back to 0.
            appId = it.getLong("INTENT_GAME_APP_ID", 0)
        }
        setupViews()
    }

    override fun startForResult(intent: Intent, requestCode: Int) {
        // The adapter calls this through ResultStarter, so the activity result arrives in this
        // fragment's onActivityResult.
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed on to the adapter after the base class has handled it.
        topicAdapter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Each resume shows the loading state and reloads page 1, so the list is refetched
        // whenever the fragment returns to the foreground.
        reloadData()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        binding2?.rv?.scrollToPosition(0)
    }

}
