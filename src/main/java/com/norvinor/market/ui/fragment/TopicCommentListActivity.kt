/*
 * Shows a paged list of one user's forum replies, with pull-to-refresh, load-more, deleting a
 * reply and opening a reply's detail screen. onCreate reads the user id from the intent, then
 * initView wires the views and loads page 1. Refresh and load-more both go through loadComments,
 * which drops calls while a request is in flight and then calls requestComments. On success, page
 * 1 replaces the adapter data and later pages are appended, and the server's page index and a
 * short-page check are recorded. onFinish clears the loading flag and the spinner.
 */
package com.norvinor.market.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback2.ErrorToastCallback
import app.callback2.JsonCallback
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.widget.EmptyView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.TopicCommentEntity
import com.norvinor.market.data.entity.TopicCommentListEntity
import com.norvinor.market.ui.activity.CommentDetailActivity
import com.norvinor.market.ui.adapter.TopicCommentAdapter
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseActivity
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import api.ApiConstants
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper
import com.umeng.R as UmengR

class TopicCommentListActivity : BaseActivity() {

    private lateinit var mP2rlv: SwipeRefreshLayout
    private lateinit var mRecycleView: RecyclerView
    private lateinit var adapter: TopicCommentAdapter

    /**
     * Read from the intent extra; zero or below means no user, and loadComments then never sends a
     * request.
     */
    private var userId = 0L
    /**
     * Set before each request and cleared only in onFinish, so a refresh or load-more that arrives
     * during a request is dropped.
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * Holds the page index the server last reported, not the one that was requested.
     */
    private var pageIndex = 1
    private lateinit var mRefreshView: View
    private lateinit var emptyView: EmptyView

    private val onRefreshListener = SwipeRefreshLayout.OnRefreshListener { onRefresh() }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, userId: Long, title: String?) {
            val starter = Intent(context, TopicCommentListActivity::class.java)
            starter.putExtra("extra_user_id", userId)
            starter.putExtra("title", title)
            context.startActivity(starter)
        }
    }

    private fun onLoadMore() {
        if (isLastPage) {
            adapter.loadMoreEnd()
        } else {
            // The next page is requested without advancing pageIndex; onSuccess sets it to the
            // page the server reports.
            loadComments(pageIndex + 1, false)
        }
    }

    private fun onRefresh() {
        loadComments(1, true)
    }

    /**
     * The parameter shadows the pageIndex field. isReload only decides whether the spinner shows
     * for page 1: pull-to-refresh passes true and the first load passes false.
     */
    private fun loadComments(pageIndex: Int, isReload: Boolean) {
        if (userId <= 0L) return
        if (isLoading) return
        isLoading = true
        if (pageIndex <= 1) {
            mP2rlv.isRefreshing = isReload
        }
        // The retry view is hidden while loading; onError shows it again only if the list is still
        // empty.
        mRefreshView.visibility = View.INVISIBLE

        requestComments(pageIndex)
    }

    private fun requestComments(pageIndex: Int) {
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyBbsComment.aspx", activity)
        /** 用户id若为自己则不添加 */
        if (AppSettings.getUserId() != "" + userId) request.params("toUserId", userId)
        request.params("Page", pageIndex)
        request.execute(object : ErrorToastCallback<TopicCommentListEntity>(activity) {
            override fun onError(model: HttpResponse<TopicCommentListEntity>?) {
                super.onError(model)
                // The retry view appears only when nothing has loaded yet; once items exist, only
                // the load-more footer shows the failure.
                if (adapter.data.size <= 0) {
                    mRefreshView.visibility = View.VISIBLE
                }
                adapter.loadMoreFail()
            }

            override fun onSuccess(response: HttpResponse<TopicCommentListEntity>) {
                val data = response.body()!!
                val code = data.getCode()
                if (0 == code) {
                    // A short page marks the end. With a page size of 20, 7 items means the last
                    // page. A full page of 20 does not, so one more request follows, and its empty
                    // page then sets the flag.
                    isLastPage = data.getData().size < data.getPageSize()
                    this@TopicCommentListActivity.pageIndex = data.getPageIndex()
                    // Page 1, including a refresh, replaces the whole list and toggles the empty
                    // view. Higher pages are appended and close the load-more footer.
                    if (data.getPageIndex() <= 1) {
                        if (data.getData().size <= 0)
                            emptyView.visibility = View.VISIBLE
                        else
                            emptyView.visibility = View.INVISIBLE
                        adapter.setNewData(data.getData())
                    } else {
                        adapter.addData(data.getData())
                        adapter.loadMoreComplete()
                    }
                } else {
                    // A nonzero code leaves pageIndex and isLastPage unchanged, so the next
                    // load-more asks for the same page again.
                    NormalUtil.showToast(activity, data.getMessage())
                    adapter.loadMoreFail()
                }
            }

            // Parses the raw body text with fastjson; onSuccess then assumes the parsed body is
            // non-null.
            override fun convertResponse(response: Response): TopicCommentListEntity? {
                val body = response.body()!!
                return JSON.parseObject(body.string(), TopicCommentListEntity::class.java)
            }

            // Until this runs, loadComments ignores every new call.
            override fun onFinish() {
                mP2rlv.isRefreshing = false
                isLoading = false
            }
        })
    }

    /**
     * Needs setContentView to have run first. It creates the adapter before the first loadComments
     * call, which uses it.
     */
    private fun initView() {
        mP2rlv = findViewById<SwipeRefreshLayout>(R.id.p2rlv)
        mP2rlv.setColorSchemeColors(AppSettings.getPrimaryColor())
        mP2rlv.setProgressBackgroundColorSchemeColor(Color.WHITE)

        mRefreshView = findViewById(R.id.refreshView)

        mRecycleView = findViewById(R.id.rlv_list)
        mRecycleView.setBackgroundColor(Color.WHITE)
        mRecycleView.layoutManager = LinearLayoutManager(activity)
        adapter = TopicCommentAdapter()
        adapter.bindToRecyclerView(mRecycleView)
        adapter.setOnItemChildClickListener { _, view, position ->
            this@TopicCommentListActivity.onItemChildClick(
                adapter,
                view,
                position
            )
        }
        // The adapter calls onLoadMore when the RecyclerView is scrolled to its end.
        adapter.setOnLoadMoreListener({ onLoadMore() }, mRecycleView)

        emptyView = findViewById(R.id.emptyView)
        emptyView.setText("该用户从未过回帖")

        mP2rlv.setOnRefreshListener(onRefreshListener)
        loadComments(1, false)
    }

    /**
     * Shows a blocking loading dialog. Each outcome path dismisses it through the callback.
     */
    private fun deleteComment(entity: TopicCommentEntity) {
        LoadingDialog.showActivityLoading(this, "正在删除回帖", false)
        val request =
            HttpRequestFactory.createPostRequest(ApiConstants.HttpUrlInfo, this).params("Act", "DelMyComment")
                .params("CommentId", entity.commentId)
        request.execute(object : JsonCallback<BaseJsonEntity>(
            this,
            BaseJsonEntity::class.java
        ) {
            override fun onError(model: HttpResponse<BaseJsonEntity>?) {
                // Uses the server's message when the body has one, otherwise a default text.
                val message = model?.body()?.message ?: "删除回帖失败"
                NormalUtil.toast(activity, message)
                LoadingDialog.dismissActivityLoadingDelayed(this@TopicCommentListActivity)
            }

            override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                val data = response.body()
                if (data != null) {
                    if (data.code == 0) {
                        // Looks up the entity by equality instead of the clicked position, because
                        // the list may have been refreshed during the request. If the entity is
                        // gone, nothing is removed but the success toast still shows.
                        val index = adapter.data.indexOf(entity)
                        if (index >= 0) adapter.remove(index)
                        NormalUtil.toast(activity, "该条回帖已删除")
                        LoadingDialog.dismissActivityLoadingDelayed(this@TopicCommentListActivity)
                        return
                    }
                }
                // A null body or a nonzero code is routed through onError, so the message is shown
                // and the dialog is dismissed.
                onError(response)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reply_list)
        userId = intent.getLongExtra("extra_user_id", 0L)
        val title = intent.getStringExtra("title")
        TitleBarHelper(this)
            .updateTitle(title, true)
        // finish() does not end onCreate: initSplash and initView still run, and loadComments
        // returns at once because userId is not positive.
        if (userId <= 0L) {
            NormalUtil.showToast(this, "请选择一个用户以查看资料")
            finish()
        }
        initSplash()
        initView()
    }

    /**
     * The delete button deletes the clicked reply. A click on the root view opens the detail
     * screen for that reply's commentId.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = adapter.getItem(position) as TopicCommentEntity?
        val id = view.id
        if (id == R.id.ll_delete) {
            deleteComment(entity!!)
        } else if (id == UmengR.id.root) {
            activity.startActivity(
                CommentDetailActivity.createIntent(
                    activity,
                    entity!!.commentId,
                    -1
                )
            )
        }
    }
}
