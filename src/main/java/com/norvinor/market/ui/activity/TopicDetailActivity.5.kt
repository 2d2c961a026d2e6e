package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.AppApplication
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.entity.TopicDetailEntity
import com.norvinor.market.databinding.ForumActivityTopicDetailBinding
import com.norvinor.market.databinding.ForumHeaderTopicDetailBinding
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.main.ui.reward.RewardDialog
import com.norvinor.market.ui.adapter.CommentListForTopicAdapter
import com.norvinor.market.ui.adapter.TopicVotingOptionAdapter
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.ui.widget.MessagePop
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import java.io.IOException
import java.sql.Timestamp
import java.util.ArrayList
import java.util.Calendar
import api.ApiConstants
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import org.json.JSONException

class TopicDetailActivity : BaseBindingActivity<ForumActivityTopicDetailBinding>() {

    /** 话题详情实体 */
    internal var topicDetail: TopicDetailEntity? = null

    /** 评论列表 Adapter */
    private val commentAdapter: CommentListForTopicAdapter by lazy {
        CommentListForTopicAdapter(this, true)
    }

    private var votingOptionAdapter: TopicVotingOptionAdapter? = null

    private var hostActivity: Activity? = null

    internal val headBinding: ForumHeaderTopicDetailBinding by lazy {
        ForumHeaderTopicDetailBinding.inflate(layoutInflater)
    }

    private val messageTypes: List<MessagePop.MessageType> by lazy {
        ArrayList<MessagePop.MessageType>()
    }

    /** 倒计时定时器 */
    private var countDownTimer: CountDownTimer? = null

    /** 话题ID */
    internal var topicId: Long = 0

    private var sessionId: Long = 0

    private var commentCount: Long = 0

    /** 待刷新的评论对象 */
    private var pendingComment: CommentEntity? = null

    private var isFirstLoad: Boolean = false

    /** 是否有待刷新的数据 */
    private var hasPendingRefresh: Boolean = false

    private var isCommentsLoaded: Boolean = false

    private var cachedText: String = ""

    private var pageIndex: Int = 1
    private var currentPage: Int = 1
    /**
     * Page cache. Comment ids are kept in display order, the entities are looked up by id, and two
     * maps keyed by page number hold the first and last id of that page.
     */
    private val commentIdOrder = mutableListOf<Long>()
    private val commentsById = mutableMapOf<Long, CommentEntity>()
    private val commentIdByPosition = mutableMapOf<Int, Long>()
    private val lastCommentIdByPage = mutableMapOf<Int, Long>()
    private var sessionList: List<SessionEntity> = ArrayList()

    private fun showRewardDialog() {
        // A missing user is treated as level 0.
        val level = AppApplication.getInstance().userEntity?.level ?: 0
        RewardDialog.show(
            this,
            level,
            topicDetail?.rule,
            topicId,
            "RewardTopic",
        ) {
            // Marks comments as loaded and reloads them once the reward dialog's callback fires.
            isCommentsLoaded = true
            loadComments(false)
        }
    }

    private fun updateCommentListView(isPullDown: Boolean) {
        when {
            // Statuses 4 and 120 show the blocking hint and return without touching the list.
            // Status 5 only changes the hint and still falls through to render comments.
            topicDetail?.status == 4 || topicDetail?.status == 120 -> {
                val tip = when (topicDetail?.status) {
                    4 -> "该帖子已被删除，禁止回帖"
                    120 -> "该帖子已违规，禁止回帖"
                    else -> null
                }
                if (tip != null) {
                    mBinding.layoutBottom.layoutSendComment.setText(tip)
                }
                return
            }

            topicDetail?.status == 5 -> {
                mBinding.layoutBottom.layoutSendComment.setText("该帖子已关闭，禁止回帖")
            }
        }
        if (mBinding.tabLayout.selectedTabPosition == 0 && commentIdOrder.isNotEmpty()) {
            val startId = commentIdByPosition[currentPage]
            val endId = lastCommentIdByPage[currentPage]
            if (startId == null && endId == null) {
                commentIdByPosition.remove(currentPage)
                lastCommentIdByPage.remove(currentPage)
                loadComments(isPullDown)
                return
            }

            val startIndex = commentIdOrder.indexOf(startId)
            val endIndex = commentIdOrder.indexOf(endId)
            // Each cached page is the inclusive id range from commentIdByPosition[currentPage] to
            // lastCommentIdByPage[currentPage] within commentIdOrder. A null id gives indexOf -1,
            // so a page with only one end recorded also lands here, and its entries are dropped
            // before reloading from the server.
            if (startIndex <= -1 || endIndex <= -1 || endIndex < startIndex || endIndex > commentIdOrder.size - 1) {
                commentIdByPosition.remove(currentPage)
                lastCommentIdByPage.remove(currentPage)
                loadComments(isPullDown)
                return
            }

            mBinding.rvComment.w()
            updatePageIndicator()
            val comments = mutableListOf<CommentEntity>()
            // subList's end is exclusive, so endIndex + 1 keeps the last comment of the page. Ids
            // without an entry in commentsById are skipped, so a page can render fewer rows than
            // its range.
            for (commentId in commentIdOrder.subList(startIndex, endIndex + 1)) {
                val comment = commentsById[commentId] ?: continue
                comments.add(comment)
            }
            commentAdapter.setNewData(comments)
            commentAdapter.loadMoreEnd()
            if (comments.size > 0) {
                val lm = mBinding.rvComment.refreshableView.layoutManager as LinearLayoutManager
                // 标记置位时滚动到底部；否则下拉滚到底部，上拉滚到顶部
                if (isFirstLoad) {
                    isFirstLoad = false
                    pendingComment = null
                    lm.scrollToPositionWithOffset(comments.size - 1, 0)
                } else {
                    lm.scrollToPositionWithOffset(if (isPullDown) comments.size - 1 else 0, 0)
                }
            }
            updateRefreshMode()
        } else {
            loadComments(isPullDown)
        }
    }

    private fun isNotLoggedIn(): Boolean {
        val userToken = AppSettings.getUserIdWithEncryption()
        // A missing token and the literal "0" both count as logged out.
        return TextUtils.isEmpty(userToken) || "0" == userToken
    }

    private fun showCancelEssenceDialog() {
        // Returns without opening a dialog while isClickInterval() reports true.
        if (isClickInterval()) {
            return
        }
        AlertDialogFragment.Builder(mBaseActivity)
            .setTitle("取消精华")
            .setMessage("将同时对楼主扣除金币和经验，您可以拖动进度条调整扣除的数值，是否确认对该帖子取消精华？")
            .setSeekBarRange(0, MAX_FINE_SCORE)
            .setSeekBarProgress(0, "- \${PROGRESS}")
            .setNegativeButton("取消") { di, _ ->
                di.dismiss()
            }.setPositiveButton("确认") { di, i ->
                di.dismiss()
                // The value handed to the positive-button callback is submitted as the cancel
                // score. The seek bar ranges from 0 to MAX_FINE_SCORE and starts at 0.
                submitSetFine(false, i)
            }.showDialog(supportFragmentManager)
    }

    private fun isPostedWithinHours(postDate: String?, hour: Int): Boolean {
        val time = try {
            // Timestamp.valueOf only accepts dash-separated dates such as "yyyy-mm-dd hh:mm:ss",
            // so slashes are replaced first. A null or unparsable date falls back to 0, which
            // makes the elapsed time equal the current epoch time, so the result is false for any
            // realistic hour.
            Timestamp.valueOf(postDate?.replace("/", "-")).time
        } catch (e: Throwable) {
            e.printStackTrace()
            0L
        }
        val begin = System.currentTimeMillis() - time
        // With hour = 24 the limit is 24 * 60 * 60 * 1000 = 86,400,000 ms. A post date in the
        // future gives a negative elapsed time and counts as within the limit.
        val diff = hour * 60 * 60 * 1000L
        return begin <= diff
    }

    /**
     * Counts calendar-day boundaries, not 24-hour spans, and the argument order does not matter.
     * Either time being 0, or both being equal, returns 0.
     */
    private fun daysBetween(b: Long, a: Long): Int {
        if (a == 0L || b == 0L) {
            return 0
        }
        if (a == b) {
            return 0
        }
        //Calendar和Date一样，均使用精确到毫秒的时间
        val calendar1 = Calendar.getInstance() // 较早时间
        val calendar2 = Calendar.getInstance()
        if (a > b) {
            calendar1.timeInMillis = b
            calendar2.timeInMillis = a
        } else {
            calendar1.timeInMillis = a
            calendar2.timeInMillis = b
        }

        val y1 = calendar1.get(Calendar.YEAR)
        val d1 = calendar1.get(Calendar.DAY_OF_YEAR)
        val y2 = calendar2.get(Calendar.YEAR)
        val d2 = calendar2.get(Calendar.DAY_OF_YEAR)

        return if (y1 == y2) {//同一年
            d2 - d1
        } else {//不同年，按是否闰年计算当年天数
            // Leap years are those divisible by 4 but not by 100, or divisible by 400.
            val daySum = if (y1 % 4 == 0 && y1 % 100 != 0 || y1 % 400 == 0) {
                366
            } else {
                365
            }
            // The earlier year's length is added to the later day-of-year. For example, day 365 of
            // a non-leap year to day 1 of the next year gives 365 - 365 + 1 = 1.
            daySum - d1 + d2
        }
    }

    /**
     * 评论点赞
     *
     * @param comment 实体
     * @param position 点赞位置
     */
    private fun praiseComment(comment: CommentEntity, position: Int) {
        // Only an empty token sends the user to login here. "0" is not checked.
        if (AppSettings.getUserIdWithEncryption().isNullOrEmpty()) {
            startActivity(Intent(this@TopicDetailActivity, LoginActivity::class.java))
            return
        }

        LoadingDialog.showWithMessage(this, "提交中...")
        HttpRequestFactory.createPostRequest(ApiConstants, mBaseActivity)
            .E("Act", "PraiseBBsComment")
            .D("CommentId", comment.commentId)
            .E("UserId", AppSettings.getUserIdWithEncryption())
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val model = response.body()
                    if (model != null) {
                        if (model.code == 0) {
                            markCommentLiked(comment.commentId, position)
                        } else {
                            NormalUtil.toast(mBaseActivity, model.message)
                        }
                    }
                }

                @Throws(IOException::class, JSONException::class)
                override fun convertResponse(response: Response): BaseEntity? {
                    val body = response.body()
                    if (body != null) {
                        val baseEntity = BaseEntity()
                        baseEntity.parseResult(body.string())
                        return baseEntity
                    }
                    return null
                }

                override fun onAfterFinish() {
                    LoadingDialog.hide(this@TopicDetailActivity)
                }
            })
    }

    private fun praiseTopic() {
        LoadingDialog.show(this)
        HttpRequestFactory.createPostRequest(ApiConstants, mBaseActivity)
            .E("Act", "PraiseTopic")
            .E("UserId", AppSettings.getUserIdWithEncryption())
            .D("TopicId", topicId)
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                @Throws(Throwable::class)
                override fun convertResponse(response: Response): BaseEntity {
                    val baseEntity = BaseEntity()
                    // Throws when the response has no body, unlike the other converters, which
                    // return null.
                    val body = response.body()!!
                    baseEntity.parseResult(body.string())
                    return baseEntity
                }

                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val baseEntity = response.body()
                    if (baseEntity.code == 0) {
                        // After a successful praise, the local record for this topic is removed
                        // before the vote counts are refreshed.
                        IdTypeRecordUtil.deleteRecordAsync(mBaseActivity, topicId, 5)
                        refreshVoteCounts(true, false)
                    } else {
                        NormalUtil.toast(mBaseActivity, baseEntity.message)
                    }
                }

                override fun onAfterFinish() {
                    super.onAfterFinish()
                    LoadingDialog.hide(this@TopicDetailActivity)
                }
            })
    }

    private fun showSetEssenceDialog(isConfirm: Boolean) {
        if (isClickInterval()) {
            return
        }
        AlertDialogFragment.Builder(mBaseActivity)
            .setTitle(if (isConfirm) "确认加精" else "帖子加精")
            .setMessage("将同时对楼主奖励金币和经验，您可以拖动进度条调整扣除的数值，是否确认设置该帖子为精华帖？")
            .setSeekBarRange(0, MAX_FINE_SCORE)
            .setSeekBarProgress(5, "+ \${PROGRESS}")
            .setNegativeButton("取消") { di, _ ->
                di.dismiss()
            }.setPositiveButton("确认") { di, i ->
                onFineDialogConfirm(isConfirm, this, di, i)
            }.showDialog(supportFragmentManager)
    }

    /** 修改帖子类别 */
    private fun changeEmotion(dialog: DialogInterface?, modifyType: String) {
        // An unchanged category is rejected before the login check, and the dialog stays open in
        // that case. Every other exit path dismisses the dialog.
        if (topicDetail?.emotion == modifyType) {
            NormalUtil.showToast(mBaseActivity, "该帖子已经为" + modifyType + "类别,无需更改")
            return
        }
        val userToken = AppSettings.getUserIdWithEncryption()
        if (userToken.isNullOrEmpty()) {
            val intent = Intent(mBaseActivity, LoginActivity::class.java)
            mBaseActivity.startActivity(intent)
            dialog?.dismiss()
            return
        }
        if (topicDetail == null) {
            dialog?.dismiss()
            return
        }
        LoadingDialog.showWithMessage(this@TopicDetailActivity, "提交请求中……")
        HttpRequestFactory.createPostRequest(ApiConstants.getBaseUrl(), mBaseActivity)
            .E("Act", "EditEmotion")
            .E("UserId", AppSettings.getUserIdWithEncryption())
            .C("SessionId", topicDetail?.sessionId ?: 0)
            .E("Emotion", modifyType)
            .D("TopicId", topicId)
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val model = response.body()
                    if (model != null) {
                        if (model.code == 0) {
                            val msg = model.message ?: "修改类别成功"
                            NormalUtil.showToast(this@TopicDetailActivity, msg)
                            // Reloads the topic detail so the new emotion is shown.
                            loadTopicDetail(true)
                        } else {
                            val msg = model.message ?: "修改类别失败"
                            NormalUtil.showToastWithDuration(mBaseActivity, msg, 3000)
                        }
                    }
                }

                @Throws(IOException::class, JSONException::class)
                override fun convertResponse(response: Response): BaseEntity? {
                    val body = response.body()
                    if (body != null) {
                        val baseEntity = BaseEntity()
                        baseEntity.parseResult(body.string())
                        return baseEntity
                    }
                    return null
                }

                override fun onAfterFinish() {
                    super.onAfterFinish()
                    // Runs after both success and failure, so the caller's dialog and the loading
                    // indicator close either way.
                    dialog?.dismiss()
                    LoadingDialog.hide(this@TopicDetailActivity)
                }
            })
    }

    /**
     * 处理采纳或不采纳的状态
     *
     * @param isAdopt 是否采纳
     * @param id  话题id
     */
    internal fun handleAdoptStatus(isAdopt: Boolean, id: Long) {
        HttpRequestFactory.createPostRequest(ApiConstants, mBaseActivity)
            .E("Act", "HandleStatus")
            .D("SessionId", sessionId)
            .D("TopicId", id)
            .E("UserId", AppSettings.getUserIdWithEncryption())
            .F("isAdopt", isAdopt)
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                @Throws(IOException::class)
                override fun convertResponse(response: Response): BaseEntity? {
                    val body = response.body()
                    if (body != null) {
                        // Parsed with fastjson rather than BaseEntity.parseResult, unlike the
                        // other requests here.
                        return JSON.parseObject(body.string(), BaseEntity::class.java)
                    }
                    return null
                }

                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val model = response.body()
                    if (model != null) {
                        if (model.code == 0) {
                            loadTopicDetail(true)
                        } else {
                            NormalUtil.toast(hostActivity, model.message)
                        }
                    }
                }
            })
    }

    companion object {
        /** 进度条最大值 */
        private const val MAX_FINE_SCORE = 10
    }
}
