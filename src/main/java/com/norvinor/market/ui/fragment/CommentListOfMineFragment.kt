/*
 * Shows the user's own comments in a paged list with pull-to-refresh, deletes a comment through a
 * POST request, and updates a row in place when an edit result comes back. initView wires the
 * views and assigns the lateinit adapter, so it must run before onLazyLoad or loadData touch
 * mCommentAdapter. A shared page counter drives paging: refresh and lazy load reset it to 1,
 * load-more increments it, and a failed later page steps it back. loadData clears the list for
 * page 1, then replaces or appends the results, and turns off load-more once a page comes back
 * shorter than the server's page size.
 */
package com.norvinor.market.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.ui.adapter.CommentListOfMineAdapter
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseLazyFragment
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import net2.HttpRequestFactory
import config.HttpConfig
import app.callback2.BaseBodyCallback
import app.callback2.JsonCallback
import model.HttpResponse

/**
 * 说明：我的评论列表Fragment
 *
 */
class CommentListOfMineFragment : BaseLazyFragment() {

    private var recyclerView: RecyclerView? = null
    private var swipeRefreshPagerLayout: SwipeRefreshPagerLayout? = null
    private lateinit var mCommentAdapter: CommentListOfMineAdapter
    /**
     * One-based page to request next; loadData treats any value of 1 or below as a fresh first
     * load and clamps it to 1.
     */
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.abc_layout_list_with_swipe
    }

    override fun initView(view: View?) {

        // Without a view nothing is wired, and the adapter is left unassigned.
        val context = view?.context ?: return

        swipeRefreshPagerLayout = view.findViewById(R.id.swipeRefreshPagerLayout)
        recyclerView = view.findViewById(R.id.recyclerView)
        swipeRefreshPagerLayout?.isEnabled = true
        // Resetting to page 1 makes loadData clear the current rows before reloading.
        swipeRefreshPagerLayout?.setOnRefreshListener {
            page = 1
            loadData()
        }

        val recyclerView = this.recyclerView ?: return
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        val mAdapter = CommentListOfMineAdapter()
        mAdapter.bindToRecyclerView(recyclerView)
        // The counter moves forward before the request; if that page fails, onResult moves it back
        // so the next load-more asks for the same page.
        mAdapter.setOnLoadMoreListener({
            page++
            loadData()
        }, recyclerView)

        // Edit results raised from adapter rows come back here and are applied by
        // handleEditResult.
        mAdapter.setListener(object : PostCommentDialogFragment.ResultListener{
            override fun onResult(data: Intent?) {
                //处理评论修改结果数据
                if (data != null) {
                    this@CommentListOfMineFragment.handleEditResult(data)
                }
            }
        })

        // Only taps on the ll_delete child act; the position indexes the adapter's current data.
        mAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                val commentEntity = mAdapter.data[position] as CommentEntity
                if (view.id == R.id.ll_delete) {
                    //删除
                    deleteComment(commentEntity)
                }
            }
        // Assigned last, so any use of mCommentAdapter before initView gets this far throws.
        this.mCommentAdapter = mAdapter
    }

    /**
     * 处理评论修改结果数据
     */
    private fun handleEditResult(data: Intent?) {
        val adapter = this.mCommentAdapter
        if (data == null) {
            return
        }
        // Missing extras fall back to 0 or -1, which fail the check below, so an incomplete result
        // changes nothing.
        val commentId = data.getLongExtra("commentId", 0)
        val position = data.getIntExtra("position", -1)
        val star = data.getIntExtra("star", -1)
        val content = data.getStringExtra("content")
        // For example, commentId 12, star 4 and content "ok" pass; a missing star (-1) or empty
        // content leaves the row untouched.
        if (commentId > 0 && star > 0 && !TextUtils.isEmpty(content)) {
            var changeEntity : CommentEntity?
            try {
                // A position of -1 or past the end throws here and is turned into null, so the
                // update is skipped.
                changeEntity = adapter.data[position] as CommentEntity
            }catch (e:Exception){
                changeEntity= null
            }
            // The id check stops the edit landing on another comment if the list shifted, for
            // example after a delete or reload, while the dialog was open.
            if (changeEntity != null && changeEntity.commentId == commentId) {
                changeEntity.stars = star
                changeEntity.content = content
                adapter.refreshNotifyItemChanged(position)
            }
        }
    }

    /**
     * 删除我的评论
     *
     * @param entity 评论实体
     */
    private fun deleteComment(entity: CommentEntity) {
        // The loading dialog is dismissed on both the error and success paths below.
        LoadingDialog.showFragmentLoading(this, "正在删除评论", false)
        val request = HttpRequestFactory.createPostRequest(HttpConfig.API_URL, activity)
        request.E("Act", "DeleComment")
            .D("CommentId", entity.commentId)
        // Only a body with code 0 counts as success; a null body or any other code goes through
        // onError, which shows the server message or a fallback text.
        request.d(object : JsonCallback<BaseJsonEntity>(activity, BaseJsonEntity::class.java) {
            override fun onError(response: HttpResponse<BaseJsonEntity>?) {
                NormalUtil.showToast(activity, (response?.body()?.message)?:"删除评论失败")
                LoadingDialog.dismissFragmentLoadingDelayed(this@CommentListOfMineFragment)
            }

            override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                val jsonEntity: BaseJsonEntity? = response.body()
                if (jsonEntity != null) {
                    if (jsonEntity.code == 0) {
                        val adapter = mCommentAdapter
                        // The row is found by looking up the entity when the response arrives, not
                        // by the tapped position, because earlier rows may have been removed
                        // meanwhile.
                        adapter.remove(adapter.data.indexOf(entity))
                        NormalUtil.showToast(activity, "该条评论已删除")
                        LoadingDialog.dismissFragmentLoadingDelayed(this@CommentListOfMineFragment)
                    } else {
                        onError(response)
                    }
                } else {
                    onError(response)
                }
            }
        })
    }

    /**
     * The first lazy load always starts from page 1.
     */
    override fun onLazyLoad() {
        page = 1
        loadData()
    }

    private fun loadData() {
        val context = this.context?:return
        // For a first page, old rows are dropped and load-more is re-enabled. The full loading
        // view appears only when the pull-to-refresh spinner is not already showing.
        if (page <= 1) {
            page = 1
            mCommentAdapter.setNewData(null)
            mCommentAdapter.setEnableLoadMore(true)
            swipeRefreshPagerLayout?.let {
                if (!it.isRefreshing) {
                    it.showLoading()
                }
            }
        }
        // Relative path, unlike the HttpConfig.API_URL endpoint used for deletion.
        val url = "gameHomeUrlUser/MyComment.aspx"
        val request = HttpRequestFactory.createPostRequest(url, context)
            .C("Page", page)
        request.d(object : BaseBodyCallback<List<CommentEntity>>() {
            override fun onSuccess(response: BaseBodyEntity<List<CommentEntity>>) {
                val list = response.body
                val adapter = mCommentAdapter
                // An empty result on page 1 shows the empty tip. On a later page it only marks the
                // end of the list.
                if (list == null || list.isEmpty()) {
                    if (page <= 1) {
                        adapter.setNewData(null)
                        adapter.setEnableLoadMore(false) //不允许加载更多
                        adapter.loadMoreEnd() //显示加载全部数据提示
                        swipeRefreshPagerLayout?.showEmptyTip("还没有评论哦~")
                    } else {
                        adapter.setEnableLoadMore(false) //不允许加载更多
                        adapter.loadMoreEnd() //显示加载全部数据提示
                        swipeRefreshPagerLayout?.showSuccess()
                    }
                    return
                }
                if (page <= 1) {
                    adapter.setNewData(list)
                } else {
                    adapter.addData(list)
                }
                // With pageSize 20, a page of 7 items is the last one and load-more is turned off;
                // a full page of 20 means more may follow.
                if (list.size < response.pageSize) {
                    adapter.setEnableLoadMore(false) //不允许加载更多
                    adapter.loadMoreEnd() //显示加载全部数据提示
                    swipeRefreshPagerLayout?.showSuccess()
                } else {
                    //允许加载更多
                    adapter.setEnableLoadMore(true)
                    adapter.loadMoreComplete()
                    swipeRefreshPagerLayout?.showSuccess()
                }
            }

            // The state is taken from rows already in the adapter, not from the response. With no
            // rows the empty tip or the list end is shown. With rows the page is stepped back, for
            // example from 3 to 2, so the next load-more retries page 3.
            override fun onResult(code: Int, message: String?, entity: BaseBodyEntity<List<CommentEntity>>?) {
                val adapter = mCommentAdapter
                val list = adapter.data
                if (list == null || list.isEmpty()) {
                    if (page <= 1) {
                        adapter.setNewData(null)
                        adapter.setEnableLoadMore(false) //不允许加载更多
                        adapter.loadMoreEnd() //显示加载全部数据提示
                        swipeRefreshPagerLayout?.showEmptyTip("还没有评论哦~")
                    } else {
                        adapter.setEnableLoadMore(false) //不允许加载更多
                        adapter.loadMoreEnd() //显示加载全部数据提示
                        swipeRefreshPagerLayout?.showSuccess()
                    }
                } else {
                    //允许加载更多
                    if (page > 1) page--
                    adapter.setEnableLoadMore(true)
                    adapter.loadMoreComplete()
                    swipeRefreshPagerLayout?.showSuccess()
                }
            }

            // The data node is serialised again and parsed into CommentEntity items; a null node
            // yields null, which onSuccess treats as an empty page.
            override fun parseData(data: JSON?, body: JSONObject): List<CommentEntity>? {
                return data?.toJSONString()
                    ?.let { JsonUtils.fromJsonList(it, CommentEntity::class.java) }
            }
        })
    }


    companion object {

        @JvmStatic
        fun createInstance(): CommentListOfMineFragment {
            return CommentListOfMineFragment()
        }

    }
}
