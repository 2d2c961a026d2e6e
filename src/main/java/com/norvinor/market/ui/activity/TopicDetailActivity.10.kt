package com.norvinor.market.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import api.SessionApi
import api.TopicApi
import app.callback2.ErrorToastCallback
import app.callback2.JsonCallback
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.entity.SessionListEntity
import com.norvinor.market.data.entity.TopicDetailEntity
import com.norvinor.market.databinding.ForumActivityTopicDetailBinding
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.ui.adapter.TopicVotingOptionAdapter
import com.norvinor.market.ui.widget.ActionPopupWindow
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import org.json.JSONException
import app.activities.AppSettings
import java.io.IOException

/**
 * 帖子详情页
 *
 */
class TopicDetailActivity : BaseBindingActivity<ForumActivityTopicDetailBinding>() {

    internal var topicDetail: TopicDetailEntity? = null

    private var hostActivity: Activity? = null

    internal var topicId: Long = 0L

    private var actionPopupWindow: ActionPopupWindow? = null

    private var hasPendingRefresh: Boolean = false

    private var isCommentsLoaded: Boolean = false

    private var pageIndex = 1            //评论列表索引

    private var commentPosition: Int = -1
    private val commentIdByPosition = mutableMapOf<Int, Long>()

    private var isBookmarked = false
    private var currentPage = 1                 //当前查看页数
    private var votingOptionAdapter: TopicVotingOptionAdapter? = null

    private var commentCount = 0L
    private var sessionId: Long = 0L

    private var sessionList: MutableList<SessionEntity> = mutableListOf()
    /**
     * Fetches the sessions this topic can be moved to and opens the move dialog only when the list
     * is non-empty. A null or empty list shows a toast instead.
     */
    private fun loadMoveSessions() {
        showLoadingView()
        HttpRequestFactory.createPostRequest(SessionApi.URL, mBaseActivity)
            .params("Act", "getMoveSession")
            .params("SessionId", sessionId)
            .execute(object : JsonCallback<SessionListEntity>(
                mBaseActivity, SessionListEntity::class.java
            ) {
                override fun onAfterFinish() {
                    super.onAfterFinish()
                    dismissLoadingView()
                }

                override fun onSuccess(response: HttpResponse<SessionListEntity>) {
                    val data = response.body()?.data
                    // The previous list is replaced, not appended, so repeated calls never
                    // duplicate sessions.
                    if (!data.isNullOrEmpty()) {
                        sessionList.clear()
                        sessionList.addAll(data)
                        showMoveSessionDialog()
                        dismissLoadingView()
                    } else {
                        NormalUtil.showToast(
                            mBaseActivity,
                            "获取版块列表失败"
                        )
                        dismissLoadingView()
                    }
                }
            })
    }
    private fun notifyResultCounts() {
        setResultWithCounts(topicDetail?.likes ?: 0, topicDetail?.disagrees ?: 0)
    }

    /**
     * Sets a result only once per time isCommentsLoaded is raised, which happens when request code
     * 19 returns OK. Later calls do nothing until the flag is set again.
     */
    private fun setResultWithCounts(likedNum: Int, disagreeNum: Int) {
        if (isCommentsLoaded) {
            val intent = Intent()
            intent.putExtra("ACTION", "ACTION_EDIT")
            intent.putExtra("POSITION", commentPosition)
            intent.putExtra("TOPIC_DETAIL_ENTITY", topicDetail)
            intent.putExtra("LIKE_COUNT", likedNum)
            intent.putExtra("DISLIKE_COUNT", disagreeNum)
            setResult(Activity.RESULT_OK, intent)
            // Cleared so the same result is not written again on the next call.
            isCommentsLoaded = false
        }
    }

    /**
     * Without a user key the login screen opens and nothing is sent. A null topicDetail returns
     * before the loading dialog appears, so no dialog is left hanging.
     */
    private fun submitSetTop(isTop: Boolean) {
        if (AppSettings.getUserKey().isNullOrEmpty()) {
            val intent = Intent(mBaseActivity, LoginActivity::class.java)
            mBaseActivity.startActivity(intent)
            return
        }
        topicDetail ?: return
        LoadingDialog.showActivityLoading(this, "数据提交中……")

        HttpRequestFactory.createPostRequest(TopicApi.URL, mBaseActivity)
            .params("Act", "SetTop")
            .params("UserId", AppSettings.getUserKey())
            .params("SessionId", topicDetail?.sessionId ?: 0)
            .params("TopicId", topicId)
            .params("isTop", if (isTop) 1 else 0)
            .execute(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                @Throws(IOException::class, JSONException::class)
                override fun convertResponse(response: Response): BaseEntity? {
                    return response.body()?.string()?.let {
                        val entity = BaseEntity()
                        entity.parseResult(it)
                        entity
                    }
                }

                override fun onAfterFinish() {
                    super.onAfterFinish()
                    LoadingDialog.dismissActivityLoadingDelayed(this@TopicDetailActivity)
                }

                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val entity = response.body() ?: return
                    // Only code 0 counts as success. The local status changes only then, so the
                    // menu is never rebuilt from an unconfirmed state.
                    if (entity.code == 0) {
                        NormalUtil.showToast(
                            this@TopicDetailActivity,
                            entity.message ?: "设置成功"
                        )
                        // Stored as the strings "1" and "0", matching the isTop flag sent above.
                        topicDetail?.topStatus = if (isTop) "1" else "0"
                        setupTitleBarMenu()
                    } else {
                        NormalUtil.showToastWithDuration(
                            mBaseActivity,
                            entity.message ?:"设置失败",
                            3000
                        )
                    }
                }
            })
    }

    /**
     * Same flow as submitSetTop. isPunish is always sent as 1, and num is passed through
     * unchanged.
     */
    private fun submitSetFine(isFine: Boolean, num: Int) {
        if (AppSettings.getUserKey().isNullOrEmpty()) {
            val intent = Intent(mBaseActivity, LoginActivity::class.java)
            mBaseActivity.startActivity(intent)
            return
        }
        topicDetail ?: return
        LoadingDialog.showActivityLoading(this, "数据提交中……")
        val toast = if (isFine) "帖子加精" else "帖子消精"
        HttpRequestFactory.createPostRequest(TopicApi.URL, mBaseActivity)
            .params("Act", "SetFine")
            .params("UserId", AppSettings.getUserKey())
            .params("SessionId", topicDetail?.sessionId ?: 0)
            .params("TopicId", topicId)
            .params("isFine", if (isFine) 1 else 0)
            .params("isPunish", 1)
            .params("Num", num)
            .execute(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                @Throws(IOException::class, JSONException::class)
                override fun convertResponse(response: Response): BaseEntity? {
                    return response.body()?.string()?.let {
                        val entity = BaseEntity()
                        entity.parseResult(it)
                        entity
                    }
                }

                override fun onAfterFinish() {
                    super.onAfterFinish()
                    LoadingDialog.dismissActivityLoadingDelayed(this@TopicDetailActivity)
                }

                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val entity = response.body() ?: return
                    if (entity.code == 0) {
                        NormalUtil.showToast(
                            this@TopicDetailActivity,
                            entity.message ?: "${toast}成功"
                        )
                        topicDetail?.fineStatus = if (isFine) "1" else "0"
                        setupTitleBarMenu()
                    } else {
                        NormalUtil.showToastWithDuration(
                            mBaseActivity,
                            entity.message ?: "${toast}失败",
                            3000
                        )
                    }
                }
            })
    }

    private fun setupGoodButtons() {
        // State 0 is applied to both buttons on every call, so a previous confirm or refuse state
        // is cleared before the listeners are set again.
        headerBinding.tvGoodConfirm.setState(0)
        headerBinding.tvGoodRefuse.setState(0)
        headerBinding.tvGoodConfirm.setText("确认")
        headerBinding.tvGoodRefuse.setText("拒绝")
        headerBinding.tvGoodConfirm.setOnClickListener { view ->
            onConfirmClick(this@TopicDetailActivity, view)
        }
        headerBinding.tvGoodRefuse.setOnClickListener { view ->
            showRejectEssenceDialog(this@TopicDetailActivity, view)
        }
    }

    private fun showReplyToggleDialog() {
        val data = topicDetail ?: return
        // Status 5 shows the prompt to open replies. Any other status shows the prompt to close
        // them.
        val message = if (data?.status == 5) {
            "操作后，该帖子将开放回帖功能。是否确认开启该功能？"
        } else {
            "操作后，该帖子将关闭回帖功能。是否确认关闭该功能？"
        }
        AlertDialogFragment.Builder(this)
            .setMessage(message).setPositiveButton("确认"
            ) { dialog, which -> onDeleteTopicConfirmed(this@TopicDetailActivity, data, dialog, which) }
            .setNegativeButton("取消"
            ) { dialog, which ->
                dismissDialog(dialog, which)
            }
            .showDialog(this.supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, dataIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, dataIntent)
        // Any result other than RESULT_OK is ignored for every request code.
        if (Activity.RESULT_OK != resultCode) {
            return
        }

        when (requestCode) {
            19 -> {
                isCommentsLoaded = true
                updateCommentListView()
            }
            20 -> {
                if (dataIntent == null) return
                // A missing index gives -1. getItem for a bad index is caught below, which leaves
                // deleteComment null so nothing is removed.
                val index = dataIntent.getIntExtra("index", -1)
                var deleteComment: CommentEntity? = null
                try {
                    deleteComment = commentAdapter.getItem(index)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (deleteComment != null) {
                    val deleteId = dataIntent.getStringExtra("comment_id") ?: ""
                    // The row is removed only when the returned comment_id matches the comment at
                    // that index. This guards against the list having shifted while the other
                    // screen was open.
                    if (deleteId == "${deleteComment.commentId}") {
                        commentAdapter.remove(index)
                        updateCommentBadge(false)
                    }
                }
                try {
                    // Refreshes the last row after a removal. On an empty list the position is -1,
                    // and the try block absorbs any failure.
                    commentAdapter.notifyItemChanged(commentAdapter.data.size - 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.forum_activity_topic_detail)
        hostActivity = this
        initView()
        initData()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no tick runs against a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        commentAdapter.notifyDataSetChanged()
        // If the popup was created earlier, it is dismissed and the menu button is clicked again,
        // so the popup is rebuilt on return.
        actionPopupWindow?.let {
            it.dismiss()
            mBinding.pageMenuView.performClick()
        }
    }

    private var countDownTimer: CountDownTimer? = null

    companion object {

        /**
         * A null isFromSession is stored as false. The position is carried as index_of_list so the
         * caller can match the result to its row.
         */
        fun createIntent(
            context: Context,
            topicId: Long,
            position: Int,
            isFromSession: Boolean?
        ): Intent {
            return Intent(context, TopicDetailActivity::class.java)
                .putExtra("topic_id", topicId)
                .putExtra("index_of_list", position)
                .putExtra("is_from_session", isFromSession ?: false)
        }

        /**
         * 打开帖子详情页界面
         */
        fun startActivity(context: Context, topicId: Long) {
            startActivity(context, topicId, null)
        }

        /**
         * Carries no index_of_list extra, unlike createIntent.
         */
        fun startActivity(context: Context, topicId: Long, isFromSession: Boolean?) {
            context.startActivity(
                Intent(context, TopicDetailActivity::class.java)
                    .putExtra("topic_id", topicId)
                    .putExtra("is_from_session", isFromSession ?: false)
            )
        }

        private fun closeDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        private fun openLoginAndDismiss(
            topicActivity: TopicDetailActivity,
            dialog: DialogInterface,
            which: Int
        ) {
            topicActivity.startActivity(Intent(topicActivity.mBaseActivity, LoginActivity::class.java))
            dialog.dismiss()
        }

        private fun collapseAppBar(topicActivity: TopicDetailActivity, view: View) {
            topicActivity.mBinding.topicAppBarLayout.setExpanded(false)
        }

        /**
         * Returns to the first tab and page 1, then always shows the header and expands the app
         * bar.
         */
        private fun scrollToTopAndExpand(topicActivity: TopicDetailActivity, view: View) {
            if (topicActivity.mBinding.tabLayout.selectedTabPosition != 0) {
                // Marks a refresh as pending because selecting tab 0 happens while the list is
                // reloaded from page 1.
                topicActivity.hasPendingRefresh = true
                topicActivity.mBinding.tabLayout.getTabAt(0)?.select()
                topicActivity.currentPage = 1
                topicActivity.updateCommentListView(false)
            } else {
                // Already on page 1 of the first tab, so scrolling is enough and no request is
                // made.
                if (topicActivity.currentPage == 1) {
                    val layoutManager = topicActivity.mBinding.rvComment.refreshableView.layoutManager
                    if (layoutManager != null) {
                        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                    }
                } else {
                    // On a later page the list is reloaded from page 1 instead of scrolled.
                    topicActivity.currentPage = 1
                    topicActivity.updateCommentListView(false)
                }
            }
            topicActivity.headerBinding.root.visibility = View.VISIBLE
            topicActivity.mBinding.topicAppBarLayout.setExpanded(true)
        }
    }

}
