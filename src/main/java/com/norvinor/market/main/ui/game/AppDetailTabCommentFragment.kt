/*
 * Loads an app's comments page by page into a list, opening the comment detail screen when a row
 * or its text is tapped. initView reads the app model and evaluation data from the arguments, and
 * onFirstLoad then requests page 1. Pull-to-refresh, the error page's retry and reloadAfterComment
 * also request page 1, while the adapter's load-more asks for the page after currentPage. One
 * response handler either replaces or appends the rows and sets the page status. currentPage and
 * hasMore are shared between the load-more listener and that handler.
 */
package com.norvinor.market.main.ui.game

import android.os.Bundle
import android.view.View
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CloudArchiveEntity
import com.norvinor.market.data.entity.CommentListEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.FragmentAppDetailTabCommentBinding
import com.norvinor.market.ui.activity.CommentDetailActivity
import com.norvinor.market.ui.activity.ReviewTopicListActivity
import com.norvinor.market.ui.adapter.CommentListForGameAdapter
import com.norvinor.market.util.android.NormalUtil
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

/**
 * 游戏详情页（及云存档详情页）中的“评论”标签页：分页加载评论列表
 */
class AppDetailTabCommentFragment : BaseBindingBehaviorFragment<FragmentAppDetailTabCommentBinding>() {

    private var appModel: AppModel? = null

    /**
     * 测评数据（"NoDisplay" 时不显示测评入口）
     */
    private var evalData: String? = null
    /**
     * Holds the last page that loaded successfully, so a failed load-more asks for the same page
     * again.
     */
    private var currentPage = 1
    /**
     * Becomes false once a page comes back null or empty; from then on, scrolling to the end only
     * calls loadMoreEnd and sends no request.
     */
    private var hasMore = true
    /**
     * Lazy, so it is first built in initView after appModel has been read from the arguments;
     * without an app model, platform 1 is used.
     */
    private val commentAdapter by lazy {
        CommentListForGameAdapter(appModel?.platform ?: 1, null, false)
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        val binding = this.binding ?: return
        arguments?.apply {
            appModel = getSerializable(ARG_APP_MODEL) as AppModel?
            evalData = getString(ARG_EVAL_DATA)
        }
        binding.recyclerView.setVerticalLayout()
        commentAdapter.bindToRecyclerView(binding.recyclerView)
        commentAdapter.setOnLoadMoreListener({
            if (hasMore) loadComments(currentPage + 1) else commentAdapter.loadMoreEnd()
        }, binding.recyclerView)
        // Row taps and taps on the tv_content child both open the same detail screen; an appId of
        // 0 is passed when there is no app model.
        commentAdapter.setOnItemClickListener { _, clickView, position ->
            val commentEntity = commentAdapter.data[position] ?: return@setOnItemClickListener
            CommentDetailActivity.startActivity(clickView.context, commentEntity.commentId, appModel?.appId ?: 0L)
        }
        commentAdapter.setOnItemChildClickListener { _, clickView, position ->
            if (clickView.id == R.id.tv_content) {
                val commentEntity = commentAdapter.data[position] ?: return@setOnItemChildClickListener
                CommentDetailActivity.startActivity(clickView.context, commentEntity.commentId, appModel?.appId ?: 0L)
            }
        }
        // Refreshing and retrying both restart from page 1, which replaces the list instead of
        // appending to it.
        binding.rootLayout.setOnRefreshListener { reloadAfterComment() }
        binding.rootLayout.setOnPageErrorClickListener { reloadAfterComment() }

        // The review entry is shown only when evaluation data was passed and it is not the
        // "NoDisplay" marker.
        if (evalData == null || evalData == "NoDisplay") {
            binding.reviewButton.setGone()
        } else {
            binding.reviewButton.setVisible()
            binding.reviewButton.setOnClickListener { v ->
                ReviewTopicListActivity.startActivity(v.context, appModel?.appId ?: 0L)
            }
        }
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        // The loading state shows only on the first load; later reloads rely on the refresh
        // indicator.
        binding?.rootLayout?.showStatus(SwipeRefreshPagerLayout.PageStatus.LOADING)
        loadComments(1)
    }

    /**
     * 发表评论后从第一页重新加载
     */
    fun reloadAfterComment() {
        loadComments(1)
    }

    /**
     * Platform 2 comments are type 3, 99 type 4 and 100 type 5 (as PostCommentDialogFragment sends
     * them); every other platform is type 0.
     */
    private fun loadComments(page: Int) {
        // Without a context or an app model, the method returns without sending any request.
        val context = context ?: return
        val app = appModel ?: return
        val userId = AppSettings.getUserKey()
        // A cloud archive's comments hang on the archive id, as PostCommentDialogFragment posts them.
        val isArchive = app is CloudArchiveEntity
        // ClassId and ClassType both carry classType. Sort is always empty. Login is 0 for an
        // empty user key and 1 otherwise.
        HttpRequestFactory.createPostRequest("gameHomeUrlInfo/Comment.aspx", context)
            .params("AppId", if (app is CloudArchiveEntity) app.id else app.appId)
            .params("TypeId", when {
                isArchive -> 5
                app.platform == 2 -> 3
                app.platform == 99 -> 4
                app.platform == 100 -> 5
                else -> 0
            })
            .params("ClassId", app.classType)
            .params("ClassType", app.classType)
            .params("Login", if (userId.isEmpty()) 0 else 1)
            .params("Sort", "")
            .params("UserId", userId)
            .params("Page", page)
            .execute(object : ErrorToastCallback<CommentListEntity>(context) {
                // The body is read once as a string and parsed into a CommentListEntity, and
                // parseSuggestionStatus is applied to it; an empty body or failed parse gives
                // null.
                override fun convertResponse(response: Response): CommentListEntity? {
                    return response.body()?.string()?.let {
                        JsonUtils.fromJson(it, CommentListEntity::class.java)?.apply {
                            parseSuggestionStatus(context)
                        }
                    }
                }

                override fun onSuccess(resp: HttpResponse<CommentListEntity>) {
                    val binding = this@AppDetailTabCommentFragment.binding ?: return
                    binding.rootLayout.isRefreshing = false
                    val entity = resp.body()
                    // A missing body or a nonzero code shows the server message or a default
                    // toast, then goes through the same path as a network error.
                    if (entity == null || entity.code != 0) {
                        NormalUtil.showToast(context, entity?.message ?: "获取评论数据失败")
                        onError(resp)
                        return
                    }
                    val list = entity.commentEntityList
                    currentPage = page
                    // For example, if page 3 returns 20 rows, hasMore stays true; if page 4
                    // returns none, paging ends.
                    hasMore = !list.isNullOrEmpty()
                    // Page 1 replaces the whole list, even with a null list. Later pages append,
                    // and a null list leaves the rows as they are.
                    if (page <= 1) {
                        commentAdapter.setNewData(list)
                    } else if (list != null) {
                        commentAdapter.addData(list)
                    }
                    if (hasMore) commentAdapter.loadMoreComplete() else commentAdapter.loadMoreEnd()
                    // The empty state is decided from every row held in the adapter, not just this
                    // page, so an empty later page keeps the rows already shown.
                    if (commentAdapter.data.isEmpty()) {
                        binding.rootLayout.showStatusWithTip(
                            SwipeRefreshPagerLayout.PageStatus.EMPTY,
                            getString(R.string.detail_comment_empty)
                        )
                    } else {
                        binding.rootLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.SUCCESS)
                    }
                }

                override fun onError(resp: HttpResponse<CommentListEntity>?) {
                    val binding = this@AppDetailTabCommentFragment.binding ?: return
                    binding.rootLayout.isRefreshing = false
                    // With no rows, the whole page switches to the network error state; otherwise
                    // only the load-more footer shows a failure.
                    if (commentAdapter.data.isEmpty()) {
                        binding.rootLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.NET_ERROR)
                    } else {
                        commentAdapter.loadMoreFail()
                    }
                }
            })
    }

    companion object {
        private const val ARG_APP_MODEL = "arg.param.app.model.name"
        private const val ARG_EVAL_DATA = "arg.param.eval.data.name"

        @JvmStatic
        @JvmOverloads
        fun newInstance(appModel: AppModel?, evalData: String? = null): AppDetailTabCommentFragment {
            // The app model goes in as a Serializable and the evaluation data as a string;
            // initView reads both back.
            return AppDetailTabCommentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_APP_MODEL, appModel)
                    putString(ARG_EVAL_DATA, evalData)
                }
            }
        }
    }
}
