/*
 * Shows one comment and its replies. onCreate reads the comment id, reference id and list position
 * from the intent and loads page 1. That response fills the header through showComment and
 * replaces the reply list, and load-more pages are appended after it. The loading, pageIndex and
 * hasMore fields control paging, and praising blocks a second like request. Tapping a reply sets
 * replyTarget, which decides who PostCommentDialogFragment answers. The comment's author can
 * delete it, which returns the list position to the caller. onResume switches the reply bar
 * between reply and login depending on whether a user key is stored.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import app.callback2.JsonCallback
import com.alibaba.fastjson.annotation.JSONField
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.EmptyView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.entity.ReplyEntity
import com.norvinor.market.databinding.ActivityCommentDetailBinding
import com.norvinor.market.databinding.LayoutHeaderCommentDetailBinding
import com.norvinor.market.main.ui.game.AppDetailActivity
import com.norvinor.market.ui.adapter.CommentDetailAdapter
import com.norvinor.market.ui.adapter.ReplyAdapter
import com.norvinor.market.ui.fragment.PostCommentDialogFragment
import com.norvinor.market.ui.viewmodel.ThumbnailViewModel
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.ui.widget.MessagePop
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseActivity
import config.HttpConfig
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import ui.titlebar.TitleBarHelper

/**
 * 评论详情: the comment as the list header, its replies paged below it.
 */
class CommentDetailActivity : BaseActivity() {

    private lateinit var detailBinding: ActivityCommentDetailBinding
    private lateinit var headerBinding: LayoutHeaderCommentDetailBinding
    /**
     * Measures the comment's images; its sizes are handed to an ImageListCallback built over
     * imageAdapter.
     */
    private val thumbnailViewModel: ThumbnailViewModel by viewModels()
    var replyAdapter: ReplyAdapter? = null
    private val imageAdapter = CommentDetailAdapter()
    private var messagePop: MessagePop? = null
    private var comment: CommentEntity? = null
    /**
     * null means the next reply answers the comment itself rather than another reply.
     */
    private var replyTarget: ReplyEntity? = null
    private var commentId = 0L
    /**
     * Stays 0 until the intent or the loaded comment supplies one.
     */
    private var referenceId = 0L
    /**
     * Row in the list that opened this screen, or -1 for none; it goes back to the caller on
     * deletion.
     */
    private var position = -1
    /**
     * The last page the server reported; load-more asks for the page after it.
     */
    private var pageIndex = 1
    private var hasMore = true
    /**
     * True while a reply request runs, so a pull-to-refresh and a load-more never run at the same
     * time.
     */
    private var loading = false
    private var praising = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        detailBinding = ActivityCommentDetailBinding.inflate(layoutInflater)
        setContentView(detailBinding.root)
        // Missing extras default to 0 and -1.
        commentId = intent.getLongExtra(EXTRA_COMMENT_ID, 0)
        referenceId = intent.getLongExtra(EXTRA_REFERENCE_ID, 0)
        position = intent.getIntExtra(EXTRA_POSITION, -1)
        initToolbar()
        initSplash()
        initView()
        // The first load asks for page 1 without the pull-to-refresh spinner.
        refreshReplies(1, false)
    }

    private fun initView() {
        TitleBarHelper(this).updateTitle("评论详情", false)
        headerBinding = LayoutHeaderCommentDetailBinding.inflate(layoutInflater)
        messagePop = MessagePop(mBaseActivity, false)
        headerBinding.imageRecyclerView.layoutManager = LinearLayoutManager(mBaseActivity)
        headerBinding.imageRecyclerView.adapter = imageAdapter
        val imageListCallback = ImageListCallback(imageAdapter)
        thumbnailViewModel.sizes.observe(this) { imageListCallback(it) }

        val adapter = ReplyAdapter(false)
        replyAdapter = adapter
        detailBinding.replyList.layoutManager = LinearLayoutManager(mBaseActivity)
        // The comment header is the list's first row, and setHeaderAndEmpty(true) keeps it shown
        // together with the empty view when there are no replies.
        adapter.addHeaderView(headerBinding.root)
        val emptyView = EmptyView(mBaseActivity)
        emptyView.setText("暂无回复")
        // The empty view is half the screen tall, e.g. 960 px on a 1920 px screen, and sits below
        // the header.
        emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2)
        adapter.emptyView = emptyView
        adapter.bindToRecyclerView(detailBinding.replyList)
        adapter.setHeaderAndEmpty(true)
        // Tapping a reply answers its author; the hint shows "@nickname".
        adapter.setOnItemClickListener { a, _, index -> setReplyTarget(a.data[index] as ReplyEntity) }
        // The popup text is the pressed TextView's own text, or the reply's formatted content for
        // any other child view. The click listener is set again on each long press, so the actions
        // apply to the pressed reply; returning true consumes the press.
        adapter.setOnItemChildLongClickListener { a, view, index ->
            val reply = a.data[index] as ReplyEntity
            val label: CharSequence = if (view is TextView) view.text else reply.getContentSpanned(view.context)
            messagePop!!.setOnMessageClickListener { _, _, type ->
                when (type) {
                    MessagePop.MessageType.TYPE_COPY -> messagePop!!.copyText(label.toString())
                    MessagePop.MessageType.TYPE_REPORT -> messagePop!!.reportReply(false, reply)
                    MessagePop.MessageType.TYPE_FREE_COPY -> messagePop!!.openFreeCopy(mBaseActivity, label.toString())
                    else -> {}
                }
            }
            messagePop!!.showAtAnchorBelow(view, true)
            true
        }
        adapter.setOnLoadMoreListener({
            // Once a short page has arrived, the adapter is told the list has ended instead of a
            // request being sent.
            if (hasMore) {
                refreshReplies(pageIndex + 1, false)
            } else {
                adapter.loadMoreEnd()
            }
        }, detailBinding.replyList)

        // Pull-to-refresh reloads page 1 and shows the spinner.
        detailBinding.ptrlvReply.setOnRefreshListener { refreshReplies(1, true) }
        detailBinding.ptrlvReply.setColorSchemeColors(AppSettings.getPrimaryColor())
        headerBinding.llZan.setOnClickListener { praiseComment() }
        headerBinding.rlExtraFun.setOnClickListener { showDeleteDialog() }
        // Starts as a reply to the comment itself, with the plain hint.
        setReplyTarget(null)
    }

    /**
     * Sets whom the next reply answers; null answers the comment itself.
     */
    fun setReplyTarget(reply: ReplyEntity?) {
        replyTarget = reply
        detailBinding.hintView.text = if (reply == null) "请输入回复内容" else "@${reply.nickname}"
    }

    /**
     * Loads one page of replies; page 1 also brings the comment and refills the header.
     */
    fun refreshReplies(page: Int, showRefresh: Boolean) {
        // A call made while a request is pending is dropped, not queued.
        if (loading) {
            return
        }
        loading = true
        // For page 1, the spinner shows only when the caller asks for it and it is not already
        // spinning from a pull.
        if (page == 1 && !detailBinding.ptrlvReply.isRefreshing) {
            detailBinding.ptrlvReply.isRefreshing = showRefresh
        }
        HttpRequestFactory.createPostRequest(HttpConfig.COMMENT_URL, mBaseActivity)
            .params("Act", "CommentDetail")
            .params("CommentId", commentId)
            .params("UserId", AppSettings.getUserKey())
            .params("Page", page)
            .execute(object : ErrorToastCallback<CommentDetailEntity>(mBaseActivity) {
                override fun convertResponse(response: Response): CommentDetailEntity? {
                    // A missing body gives null, which onSuccess treats as a failed load.
                    return response.body()?.string()?.let {
                        JsonUtils.fromJson(it, CommentDetailEntity::class.java)
                    }
                }

                override fun onSuccess(response: HttpResponse<CommentDetailEntity>) {
                    val entity = response.body()
                    val adapter = replyAdapter!!
                    // A null entity or a nonzero code shows the server message or the fallback
                    // text, and marks load-more as failed so it can be retried.
                    if (entity == null || entity.code != 0) {
                        NormalUtil.showToast(mBaseActivity, entity?.message ?: "加载失败")
                        adapter.loadMoreFail()
                        return
                    }
                    val replies = entity.replies ?: emptyList()
                    // The page the server reports decides between replacing and appending.
                    pageIndex = entity.pageIndex
                    // For example, if the server answers page 3, its replies are appended and
                    // load-more completes; page 1 or lower replaces the list and refreshes the
                    // header.
                    if (pageIndex <= 1) {
                        entity.comment?.let { showComment(it) }
                        adapter.setNewData(replies)
                    } else {
                        adapter.addData(replies)
                        adapter.loadMoreComplete()
                    }
                    // A short page ends paging, e.g. with pageSize 20, a page of 20 replies keeps
                    // hasMore true while 12 or none set it false.
                    hasMore = replies.isNotEmpty() && replies.size >= entity.pageSize
                }

                override fun onError(response: HttpResponse<CommentDetailEntity>?) {
                    super.onError(response)
                    // Marks load-more as failed so the user can trigger it again.
                    replyAdapter?.loadMoreFail()
                }

                override fun onFinish() {
                    // Clears the loading guard and stops any spinner, so the next refresh or
                    // load-more can run.
                    loading = false
                    if (detailBinding.ptrlvReply.isRefreshing) {
                        detailBinding.ptrlvReply.isRefreshing = false
                    }
                    HiddenSplash(false)
                }
            })
    }

    private fun showComment(c: CommentEntity) {
        comment = c
        // A reference id that came with the intent is kept; only 0 is replaced by the comment's
        // own id.
        if (referenceId == 0L) {
            referenceId = c.referenceId
        }
        GlideImageLoader.loadImageNoSize(mBaseActivity, c.avatar, headerBinding.UserIcon, R.drawable.ic_default_avatar)
        headerBinding.tvName.text = c.nickname
        headerBinding.tvCommenttime.text = DateUtils.formatRelativeTime(c.postDate)
        headerBinding.commentContent.setContent(c.content ?: "")
        headerBinding.ratingBar.rating = c.stars.toFloat()
        // A score of 0 hides the rating bar entirely.
        headerBinding.ratingBar.visibility = if (c.stars > 0) View.VISIBLE else View.GONE
        headerBinding.phoneView.text = c.phone
        headerBinding.versionView.text = c.referenceVersion
        headerBinding.tvZanCount.text = "${c.good}"
        headerBinding.ivZan.isSelected = c.isHasLike
        headerBinding.tvDissCount.text = "${c.diss}"
        headerBinding.tvReplyCount.text = "${c.replyCount}"
        // Only the author may delete the comment.
        val isMine = !StringUtil.isNullOrEmpty(AppSettings.getUserId()) && AppSettings.getUserId() == "${c.userId}"
        headerBinding.rlExtraFun.visibility = if (isMine) View.VISIBLE else View.GONE
        val openUser = View.OnClickListener { UserInfoActivity.startActivity(mBaseActivity, c.userId) }
        headerBinding.UserIcon.setOnClickListener(openUser)
        headerBinding.tvName.setOnClickListener(openUser)
        // The link to the referenced item appears only for a positive referenceId.
        headerBinding.referenceLayout.visibility = if (c.referenceId > 0) View.VISIBLE else View.GONE
        headerBinding.referenceLayout.setOnClickListener { AppDetailActivity.start(mBaseActivity, c.referenceId) }
        // Image paths are joined with "|"; their sizes are measured before they are shown.
        thumbnailViewModel.loadImage(c.imagePaths?.split("|")?.filter { it.isNotEmpty() })
    }

    private fun praiseComment() {
        val c = comment ?: return
        // Without a user key, the login screen opens instead of a like being sent.
        if (StringUtil.isNullOrEmpty(AppSettings.getUserKey())) {
            startActivity(Intent(mBaseActivity, LoginActivity::class.java))
            return
        }
        // Sends a like only when no like is pending and the comment is not yet liked.
        if (praising || c.isHasLike) {
            return
        }
        praising = true
        HttpRequestFactory.createPostRequest(HttpConfig.API_URL, mBaseActivity)
            .params("Act", "PraiseComment")
            .params("CommentId", c.commentId)
            .params("UserId", AppSettings.getUserKey())
            .execute(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                override fun convertResponse(response: Response): BaseEntity? {
                    // The raw body is parsed by BaseEntity itself rather than by a JSON mapper.
                    return response.body()?.string()?.let { BaseEntity().apply { parseResult(it) } }
                }

                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val body = response.body() ?: return
                    if (body.code == 0) {
                        // The count is raised locally, e.g. 41 becomes 42, without reloading the
                        // comment.
                        c.isHasLike = true
                        c.good = c.good + 1
                        headerBinding.ivZan.isSelected = true
                        headerBinding.tvZanCount.text = "${c.good}"
                    } else {
                        NormalUtil.showToast(mBaseActivity, body.message)
                    }
                }

                override fun onFinish() {
                    // Clears the guard whatever the outcome, so a failed like can be tried again.
                    praising = false
                }
            })
    }

    private fun showDeleteDialog() {
        val c = comment ?: return
        AlertDialogFragment.Builder(mBaseActivity)
            .setMessage("是否确认删除该评论？")
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .setPositiveButton("确认删除") { _, _ -> deleteComment(c) }
            .showDialog(supportFragmentManager)
    }

    /**
     * Deletes the own comment and hands "index" and "comment_id" back, so the opening list drops
     * that row.
     */
    private fun deleteComment(c: CommentEntity) {
        // The loading dialog is dismissed in both callbacks below.
        LoadingDialog.showActivityLoading(this, "正在删除评论", false)
        HttpRequestFactory.createPostRequest(HttpConfig.API_URL, mBaseActivity)
            .params("Act", "DeleComment")
            .params("CommentId", c.commentId)
            .execute(object : JsonCallback<BaseJsonEntity>(mBaseActivity, BaseJsonEntity::class.java) {
                override fun onError(response: HttpResponse<BaseJsonEntity>?) {
                    NormalUtil.showToast(mBaseActivity, response?.body()?.message ?: "删除评论失败")
                    LoadingDialog.dismissActivityLoadingDelayed(this@CommentDetailActivity)
                }

                override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                    // A missing body or a nonzero code goes through onError, which shows the
                    // server message or the fallback text.
                    if (response.body()?.code != 0) {
                        onError(response)
                        return
                    }
                    LoadingDialog.dismissActivityLoadingDelayed(this@CommentDetailActivity)
                    NormalUtil.showToast(mBaseActivity, "该条评论已删除")
                    // The comment id goes back as a string, together with the row position, which
                    // is -1 when the screen was opened through startActivity.
                    setResult(Activity.RESULT_OK, Intent().putExtra("index", position).putExtra("comment_id", "${c.commentId}"))
                    finish()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on each resume, so coming back from login switches the bar to reply mode.
        val sendView = detailBinding.sendView
        if (!StringUtil.isNullOrEmpty(AppSettings.getUserKey())) {
            sendView.applyStyle(R.style.ProgressBar_Button_Light)
            sendView.setText("回复")
            // The send button forwards its tap to the input area, so both open the reply dialog.
            sendView.setOnClickListener { detailBinding.rlDocArea.performClick() }
            detailBinding.rlDocArea.setOnClickListener { showReplyDialog() }
        } else {
            sendView.applyStyle(R.style.ProgressBar_Button_Normal_Gradient)
            sendView.setText("登录后回复")
            sendView.setOnClickListener { startActivity(Intent(mBaseActivity, LoginActivity::class.java)) }
            // While logged out, the input area takes taps but does nothing.
            detailBinding.rlDocArea.setOnClickListener { }
        }
    }

    private fun showReplyDialog() {
        val target = replyTarget
        // Replying to a reply passes its author's user id and the "@nickname" hint; replying to
        // the comment passes null for both.
        val dialog = PostCommentDialogFragment.newInstance(
            4, commentId, target?.userId, if (target == null) null else detailBinding.hintView.text, 500
        )
        dialog.show(supportFragmentManager, "")
        dialog.setResultListener(ReplyPostResultListener(this))
        // Hides the keyboard 300 ms after the dialog closes.
        dialog.setDismissListener { detailBinding.hintView.postDelayed({ NormalUtil.hideSoftInput(this) }, 300) }
    }

    /**
     * One page of the comment detail: the comment and a page of its replies.
     */
    class CommentDetailEntity : BaseJsonEntity() {
        /**
         * The response keys "Comment" and "Data" map to the comment and its page of replies.
         */
        @field:JSONField(name = "Comment")
        var comment: CommentEntity? = null

        @field:JSONField(name = "Data")
        var replies: List<ReplyEntity>? = null
    }

    companion object {
        private const val EXTRA_COMMENT_ID = "extra_comment_id"
        private const val EXTRA_REFERENCE_ID = "extra_reference_id"
        private const val EXTRA_POSITION = "extra_position"

        /**
         * position is the row in the opening list (-1 for none); it comes back on deletion.
         */
        @JvmStatic
        fun createIntent(context: Context?, commentId: Long, position: Int): Intent {
            // Leaves out the reference id, so showComment takes it from the loaded comment.
            return Intent(context, CommentDetailActivity::class.java)
                .putExtra(EXTRA_COMMENT_ID, commentId)
                .putExtra(EXTRA_POSITION, position)
        }

        @JvmStatic
        @JvmOverloads
        fun startActivity(context: Context, commentId: Long, referenceId: Long = 0) {
            // There is no list row to report back, so the position is -1.
            context.startActivity(createIntent(context, commentId, -1).putExtra(EXTRA_REFERENCE_ID, referenceId))
        }
    }
}
