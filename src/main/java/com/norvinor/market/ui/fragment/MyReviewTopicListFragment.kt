/*
 * Shows the signed-in user's review topics as a paged list with pull-to-refresh, load-more and
 * loading, error and empty page states. Refresh, error-view clicks, load-more and each resume all
 * go through loadPage, which posts the page number and updates the shared adapter and state layout
 * from the callback. The page and isLoadEnd fields record how far paging has got: load-more moves
 * page forward before the request, and a failed later page moves it back. Topic screens started
 * from the adapter return their results here, and they are passed back to the adapter.
 */
package com.norvinor.market.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.databinding.FragmentTopicListBinding
import com.norvinor.market.databinding.IncludeStateRefreshRvBinding
import com.norvinor.market.ui.adapter.MyReviewTopicAdapter
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSON
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

class MyReviewTopicListFragment : BaseBindingBehaviorFragment<FragmentTopicListBinding>(),
    MyReviewTopicAdapter.TopicLauncher {

    private var stateBinding: IncludeStateRefreshRvBinding? = null
    private var replyType:String="Reply"
    /**
     * The last page requested. Load-more increments it before the request, so a failed load has to
     * step it back.
     */
    private var page=1

    private val adapter: MyReviewTopicAdapter by lazy {
        MyReviewTopicAdapter(this)
    }

    private var isRefreshing=false
    /**
     * Set from each successful response. Once it is true, the next load-more trigger ends paging
     * and sends no request.
     */
    private var isLoadEnd: Boolean = false

    private fun setupViews() {
        binding?.let {
            stateBinding = IncludeStateRefreshRvBinding.bind(it.root).apply {
                rv.layoutManager = LinearLayoutManager(hostContext)
                val itemAnimator =rv.itemAnimator as SimpleItemAnimator
                // Stops rows from flashing when a single item changes.
                itemAnimator.supportsChangeAnimations = false
                //设置适配器加载样式
                adapter.bindToRecyclerView(rv)
                //加载更多监听
                adapter.setOnLoadMoreListener(
                    { onLoadMore(adapter) },
                    rv
                )
                //设置刷新样式
                refreshLayout.setColorSchemeColors(AppSettings.getPrimaryColor())
                refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE)
                // Pull-to-refresh clears the current rows before asking for page 1 again, so the
                // list starts empty while the request runs.
                refreshLayout.setOnRefreshListener { resetAndLoad() }
                //设置默认视图
                pageStateLayout.apply {
                    // Unlike a pull-to-refresh, retrying from the error view shows the loading
                    // state and keeps any rows until the new first page replaces them.
                    setOnPageErrorClickListener {
                       reload()
                    }
                    setEmptyViewText("暂无游戏评测")
                }
            }
        }
    }


    private fun onLoadMore(adapter: MyReviewTopicAdapter) {
        if (isLoadEnd) {
            adapter.loadMoreEnd()
        } else {
            loadPage(++page)
        }
    }

    private fun resetAndLoad() {
        page=1
        adapter.setNewData(null)
        loadPage(page)
    }

    private fun reload() {
        stateBinding?.pageStateLayout?.showLoading()
        page = 1
        loadPage(page)
    }

    /**
     * The page parameter hides the field of the same name. Inside the callback, bare page is the
     * page this request asked for, and the qualified this@ form is the fragment's current counter.
     */
    fun loadPage(page:Int){
        val activity = hostContext
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyBbsTopic.aspx",hostContext)
        request.params("Act", "Eval")
            .params("Page", page)
        request.execute(object :ErrorToastCallback<TopicListEntity>(activity){
            override fun onError(response: HttpResponse<TopicListEntity>?) {
                super.onError(response)
                // Stops here if the views are already gone.
                val currentBinding = stateBinding ?: return
                adapter.loadMoreFail()
                // Only a failed first page swaps in the error view. A failed later page keeps the
                // list, marks load-more as failed and steps the page counter back.
                if(page==1){
                    currentBinding.pageStateLayout.showError()
                } else if (this@MyReviewTopicListFragment.page == page) {
                    this@MyReviewTopicListFragment.page = page - 1
                }
            }

            // Runs on success and on failure, so the refresh spinner always stops.
            override fun onFinish() {
                stateBinding?.refreshLayout?.isRefreshing = false
            }

            override fun onSuccess(response: HttpResponse<TopicListEntity>) {
                val currentBinding = stateBinding ?: return
                // A response with no parsed body changes nothing on screen.
                val data = response.body()?:return
                // A non-zero code is a server-side failure. Its message is shown, and the
                // load-more footer goes to its failed state; a failed first page shows the error view.
                if (data.code != 0) {
                    adapter.loadMoreFail()
                    if (page == 1) {
                        currentBinding.pageStateLayout.showError()
                    } else if (this@MyReviewTopicListFragment.page == page) {
                        this@MyReviewTopicListFragment.page = page - 1
                    }
                    NormalUtil.showToast(hostContext,data.message)
                    return
                }
                // Stops here if the fragment has been detached, before any view is touched.
                if (this@MyReviewTopicListFragment.isDetached) return
                val pageStateLayout = currentBinding.pageStateLayout
                pageStateLayout.showSuccess()
                // A short page marks the end. With a page size of 10, a page of 7 items sets it to
                // true; a full page of 10 leaves it false.
                isLoadEnd=data.data.size < data.pageSize
                val newData = data.data

                if (isRefreshing) {
                    if (newData.isEmpty()) {
                        isRefreshing = false
                        return
                    }
                    // When refreshing, new items are merged into the current rows rather than
                    // replacing them.
                    var oldData = adapter.data
                    if (oldData.isEmpty()) {
                        adapter.addData(newData)
                        adapter.loadMoreComplete()
                    } else {
                        // Only the first newData.size old rows are checked. For example, old ids
                        // [5,4,3,2] and new ids [6,5,4] compare against [5,4,3], so only 6 is
                        // added.
                        if (oldData.size > newData.size) {
                            oldData = oldData.subList(0, newData.size)
                        }
                        val temp = ArrayList<TopicListEntity.TopicEntity>()
                        for (newItem in newData) {
                            var isExist = false
                            for (oldItem in oldData) {
                                if (oldItem.topicId == newItem.topicId) {
                                    isExist = true
                                }
                            }
                            if (!isExist) {
                                temp.add(newItem)
                            }
                        }
                        if (temp.size > 0) {
                            // New items go to the top, and the list scrolls there so they are
                            // seen.
                            adapter.addData(0, temp)
                            currentBinding.rv.scrollToPosition(0)
                        }
                    }

                    isRefreshing = false
                    return
                }

                // The server's page index decides between replace and append. The first page
                // replaces all rows, and an empty first page shows the empty view.
                if (data.pageIndex <= 1) {
                    if (data.data.isEmpty()) {
                        pageStateLayout.showEmpty()
                    }
                    adapter.setNewData(newData)
                } else {
                    adapter.addData(newData)
                    adapter.loadMoreComplete()
                }
            }

            override fun convertResponse(response: Response): TopicListEntity? {
                // A missing body gives null. Otherwise the JSON text is parsed with fastjson into
                // the list entity.
                return response.body()?.string()?.let { JSON.parseObject(it,TopicListEntity::class.java) }
            }
        })

    }


    /**
     * Starts the activity from this fragment, so its result comes back to this fragment's
     * onActivityResult.
     */
    override fun startForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Sends the result to the adapter, which started the request.
        adapter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads page 1, so the list reflects changes made on other screens.
        reload()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Scrolls back to the top the first time the fragment becomes visible.
        stateBinding?.rv?.scrollToPosition(0)
    }

    companion object{
        fun create():MyReviewTopicListFragment{
            return MyReviewTopicListFragment()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }
}
