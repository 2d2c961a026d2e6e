package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.ApiConstants
import config.HttpConfig
import app.callback2.ErrorToastCallback
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.DisagreeDao
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.entity.TopicDetailEntity
import com.norvinor.market.databinding.ForumActivityTopicDetailBinding
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.ui.adapter.TopicVotingOptionAdapter
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.google.android.material.appbar.AppBarLayout
import net2.HttpRequestFactory
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import model.HttpResponse
import okhttp3.Response
import app.activities.AppSettings

class TopicDetailActivity : BaseBindingActivity<ForumActivityTopicDetailBinding>() {
    private var replyText: String = ""
    private var hostActivity: Activity? = null
    private var sessionId: Long = 0
    private var topicId: Long = 0
    private var hasGameReview: Boolean = false
    private var isCommentsLoaded: Boolean = false
    private var pageIndex: Int = 1
    private var currentPage: Int = 1
    private var topicDetail: TopicDetailEntity? = null

    private val commentIdOrder: MutableList<Long> = mutableListOf()
    private val commentsById: MutableMap<Long, CommentEntity> = mutableMapOf()
    private val commentIdByPosition: MutableMap<Int, Long> = mutableMapOf()
    private val lastCommentIdByPage: MutableMap<Int, Long> = mutableMapOf()

    private var hasPendingRefresh = false
    private fun dislikeTopic() {
        LoadingDialog.showDefaultActivityLoading(this)
        HttpRequestFactory.createPostRequest(ApiConstants.apiUrl, mBaseActivity)
            .E("Act", "DissTopic")
            .E("UserId", AppSettings.getUserKey())
            .D("TopicId", topicId)
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {

                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val body = response.body()
                    if (body.getCode() == 0) {
                        // The dislike is stored locally only when the server returns code 0. This
                        // is the record that handleLikeClick checks later.
                        DisagreeDao.addDisagree(this@TopicDetailActivity.mBaseActivity, topicId, 5)
                        refreshVoteCounts(isLikeNow = false, isDisagreeNow = true)
                    } else {
                        NormalUtil.showToast(this@TopicDetailActivity.mBaseActivity, body.getMessage())
                    }
                }

                override fun convertResponse(response: Response): BaseEntity {
                    val entity = BaseEntity()
                    entity.parseResult(response.body()!!
                        .string())
                    return entity
                }

                // The loading dialog opened in dislikeTopic is closed here for both success and
                // failure.
                override fun onAfterFinish() {
                    super.onAfterFinish()
                    LoadingDialog.dismissActivityLoading(this@TopicDetailActivity)
                }

            })
    }


    private var votingOptionAdapter: TopicVotingOptionAdapter? = null
    private var countDownTimer: CountDownTimer? = null
    private var commentCount: Long = 0
    private var sessionList = mutableListOf<SessionEntity>()
    /**
     * All four comment maps are cleared together before reloading, so ids, positions and page
     * anchors from the old list cannot mix with new ones.
     */
    private fun resetCommentState() {
        commentIdOrder.clear()
        commentIdByPosition.clear()
        lastCommentIdByPage.clear()
        commentsById.clear()
        loadTopicDetail(refresh = false)
    }


    private fun selectEmotion(emotionList: List<String>, itemCheck: Ref.IntRef, di: DialogInterface, w: Int) {
        // Indexes outside the list are ignored, which includes every index when the list is empty.
        // The last valid choice is kept.
        if (w in 0..emotionList.size - 1) {
            itemCheck.element = w
        }
    }

    private fun toggleFollow() {
        if (LoginUtil.requireLogin(this, true)) {
            return
        }
        LoadingDialog.showDefaultActivityLoading(this)
        val id: Long = topicId
        // The local favorite state (type 5) decides whether the request cancels or adds the
        // follow.
        val isFollowed: Boolean = FavoriteDao.isFavorite(id, 5)
        HttpRequestFactory.createPostRequest(HttpConfig.hostUrl, mBaseActivity)
            .E("Act", if (isFollowed) "CancelFollow" else "AddFollow")
            .E("UserId", AppSettings.getUserKey())
            .D("AppId", id)
            .C("fType", 5)
            .d(FavoriteToggleCallback(isFollowed, id, 5, this, mBaseActivity))
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // This is true only when the app bar is fully collapsed, because the offset's magnitude
        // has reached the whole scroll range.
        if (appBarLayout.totalScrollRange <= abs(verticalOffset)) {
            // 如果自动悬停数值改变,这里要改,目前采用的延迟的方式来实现,Binding的root开始是显示的,但是由于自动悬停，用户第一次滚动到头部时就变成Gone，如果要还原到Visible需要手动触发一次，通过设置setExpanded来实现
            getHeaderBinding().root.postDelayed({
                if (getHeaderBinding().root.visibility == View.VISIBLE) {
                    // On pages after the first, the header is hidden. The bar is collapsed and
                    // then re-expanded without animation so it lays out again without the header.
                    if (currentPage > 1) {
                        appBarLayout.setExpanded(false, false)
                        getHeaderBinding().root.visibility = View.GONE
                        appBarLayout.setExpanded(true, false)
                    }
                }
            }, 500)
        }
        // Pull-to-refresh works only while the header is shown and the app bar is fully expanded
        // (offset 0). Any collapse makes the offset negative and turns it off.
        mBinding.swipeRefreshPagerLayout.isEnabled = (getHeaderBinding().root.visibility == View.VISIBLE && verticalOffset >= 0)
        // The go-top button stays hidden only while the bar is not fully collapsed and the scroll
        // is under half the screen height. Reaching either limit shows it.
        mBinding.btnGoTop.visibility = if (abs(verticalOffset) < appBarLayout.totalScrollRange && abs(verticalOffset) < ScreenUtils.getScreenHeight() / 2) View.GONE else View.VISIBLE
    }

    private fun onEmotionConfirmed(itemCheck: Ref.IntRef, emotionList: List<String>, di: DialogInterface, w: Int) {
        // The confirm step checks again because the selection may still be its initial value.
        if (itemCheck.element in 0..emotionList.size - 1) {
            changeEmotion(di, emotionList[itemCheck.element])
        } else {
            NormalUtil.showTip(mBaseActivity, "请选择您想修改帖子的类别")
        }
    }

    private fun onEditClick() {
        topicDetail?.let { detail ->
            if (detail.topStatus == "1" || detail.fineStatus == "1") {
                // A positive evalScore sends the user to the review editor, and other topics go to
                // the normal editor. Both use request code 19.
                if (detail.evalScore > 0f) {
                    AlertDialogFragment.Builder(this)
                        .setMessage("您的帖子修改后，将被设为普通帖子，是否继续修改？")
                        .setPositiveButton("继续修改") { di, _ ->
                            di.dismiss()
                            val intent = EditReviewTopicActivity.createIntent(
                                mBaseActivity, detail.topicId, detail.title, detail.content,
                                detail.votingOptionList, detail.evalContent, detail.evalSource
                            )
                            startActivityForResult(intent, 19)
                        }
                        .setNegativeButton("放弃修改") { di, _ -> di.dismiss() }
                        .showDialog(supportFragmentManager)
                } else {
                    AlertDialogFragment.Builder(this)
                        .setMessage("您的帖子修改后，将被设为普通帖子，是否继续修改？")
                        .setPositiveButton("继续修改") { di, _ ->
                            di.dismiss()
                            val intent = EditTopicActivity.createIntent(
                                mBaseActivity, replyText, detail.emotion,
                                detail.topicId, detail.title, detail.content,
                                sessionId.toInt(), detail.sessionName, detail.votingOptionList
                            )
                            startActivityForResult(intent, 19)
                        }
                        .setNegativeButton("放弃修改") { di, _ -> di.dismiss() }
                        .showDialog(supportFragmentManager)
                }
            } else {
                if (detail.evalScore > 0f) {
                    val intent = EditReviewTopicActivity.createIntent(
                        mBaseActivity, detail.topicId, detail.title, detail.content,
                        detail.votingOptionList, detail.evalContent, detail.evalSource
                    )
                    startActivityForResult(intent, 19)
                } else {
                    val intent = EditTopicActivity.createIntent(
                        mBaseActivity, replyText, detail.emotion,
                        detail.topicId, detail.title, detail.content,
                        sessionId.toInt(), detail.sessionName, detail.votingOptionList
                    )
                    startActivityForResult(intent, 19)
                }
            }
        }
    }

    fun initVotingView() {
        val votingOptionList = topicDetail?.votingOptionList
        if (votingOptionList.isNullOrEmpty()) {
            getHeaderBinding().votingLayout.setGone()
            return
        }
        getHeaderBinding().votingLayout.setVisible()
        // The deadline is read from the first option only. A null time is passed on as an empty
        // string.
        val deadlineMillis = DateUtils.parseTimeToMillis(votingOptionList[0].deadlineTime ?: "")
        val currentTimeMillis = System.currentTimeMillis()
        val remainMillis = deadlineMillis - currentTimeMillis
        if (remainMillis <= 0L) {
            getHeaderBinding().votingDeadlineTimeTagView.text = "投票已结束"
            getHeaderBinding().votingDeadlineTimeView.setGone()
            getHeaderBinding().votingRemainTimeLayout.setGone()
        } else if (remainMillis > 172800000L) {
            // 超过两天只显示剩余天数，到期后重新刷新投票区域
            getHeaderBinding().votingDeadlineTimeTagView.text = "投票"
            getHeaderBinding().votingDeadlineTimeView.setVisible()
            getHeaderBinding().votingRemainTimeLayout.setGone()
            getHeaderBinding().votingDeadlineTimeView.text =
                "距离结束还有" + daysBetween(deadlineMillis, currentTimeMillis) + "天"
            getHeaderBinding().votingRemainTimeLayout.postDelayed({
                // The delayed redraw can fire long after this call, so it is skipped once the
                // activity is finishing or destroyed.
                if (!isDestroyed && !isFinishing) {
                    initVotingView()
                }
            }, remainMillis)
        } else {
            getHeaderBinding().votingDeadlineTimeTagView.text = "投票"
            getHeaderBinding().votingDeadlineTimeView.setVisible()
            getHeaderBinding().votingRemainTimeLayout.setVisible()
            getHeaderBinding().votingDeadlineTimeView.text = "距结束"
            // The previous timer is cancelled first so that two countdowns never update the same
            // views.
            countDownTimer?.cancel()
            countDownTimer = null
            val timer = VotingCountDownTimer(remainMillis, this, "%02d")
            countDownTimer = timer
            timer.start()
        }
        // A null vote count counts as 0, both in the total and in each option's share.
        var totalVotes = 0L
        for (option in votingOptionList) {
            totalVotes += option.votePoints ?: 0L
        }
        for (option in votingOptionList) {
            val votePoints = option.votePoints ?: 0L
            // Integer division truncates, so the percentages need not add up to 100. With three
            // options of 1 vote each, every option gets 33 and the total is 99.
            option.progress = if (totalVotes != 0L && votePoints != 0L) (votePoints * 100 / totalVotes).toInt() else 0
        }
        // 无人投票且未结束时，发帖人可以删除投票
        if (totalVotes <= 0L && remainMillis > 0L) {
            // A topic with no userId compares as "0". The delete button is shown only when the
            // topic's user id, as a string, equals the logged-in user id.
            if ((topicDetail?.userId ?: 0L).toString() == AppSettings.getUserId()) {
                getHeaderBinding().votingDeleteView.setVisible()
                getHeaderBinding().votingDeleteView.setOnClickListener { removeVote() }
            } else {
                getHeaderBinding().votingDeleteView.setGone()
            }
        } else {
            getHeaderBinding().votingDeleteView.setGone()
        }
        // The time is read again here, so this can differ from the remainMillis check above if the
        // deadline passes in between.
        val isVotingEnded = System.currentTimeMillis() >= deadlineMillis
        // Any commentCount above zero is treated as having already voted.
        val hasVoted = commentCount > 0L
        val votingOptionRecyclerView: RecyclerView = getHeaderBinding().votingOptionRecyclerView
        votingOptionRecyclerView.run {
            setVerticalLayout()
            isNestedScrollingEnabled = false
            // While voting is open and the user has not voted, the list has no vertical padding.
            // Otherwise it gets 15dp at the top and bottom.
            val verticalPadding = if (!hasVoted && !isVotingEnded) 0 else getDimensionSize(R.dimen.dp_15)
            setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)
            val adapter = TopicVotingOptionAdapter(deadlineMillis, commentCount)
            votingOptionAdapter = adapter
            adapter.bindToRecyclerView(this)
            adapter.setNewData(votingOptionList)
        }
        val votingSubmitView: ProgressBar = getHeaderBinding().votingSubmitView
        votingSubmitView.run {
            // After the deadline, users who never voted see no button. Users who voted keep a
            // disabled "已投票" button that explains its state in a toast.
            if (isVotingEnded && !hasVoted) {
                setGone()
            } else {
                setVisible()
                if (hasVoted) {
                    setText("已投票")
                    isEnabled = false
                    setOnClickListener {
                        NormalUtil.showToast(
                            mBaseActivity,
                            if (currentTimeMillis < deadlineMillis) "您已参与投票" else "投票已结束"
                        )
                    }
                } else {
                    setText("投票")
                    isEnabled = true
                    setOnClickListener {
                        // With no option selected, the click only shows a toast and sends nothing.
                        votingOptionAdapter?.getSelectedOption()?.let { submitVote(it) }
                            ?: NormalUtil.showToast(mBaseActivity, "请选择你要投票的选项")
                    }
                }
            }
        }
    }

    // --- 点赞 / 反对 逻辑 ---

    private fun handleLikeClick(isLike: Boolean) {
        if (isNotLoggedIn()) {
            startActivity(Intent(mBaseActivity, LoginActivity::class.java))
            return
        }
        // A like record and a dislike record both block both actions, so each topic gets at most
        // one reaction per user, checked against local records of type 5.
        if (IdTypeRecordUtil.hasRecord(this, topicId, 5)) {
            NormalUtil.showToast(this, "您已点赞")
            return
        }
        if (DisagreeDao.hasDisagree(this, topicId, 5)) {
            NormalUtil.showToast(this, "您已反对")
            return
        }
        // The flag is set before the request starts, so it is already true while the response is
        // pending.
        hasPendingRefresh = true
        if (isLike) praiseTopic() else dislikeTopic()
    }

    private fun showMoveTopicDialog() {
        if (sessionList.isEmpty()) {
            NormalUtil.showTip(mBaseActivity, "没有读取到可选择的版块")
            return
        }
        val sessionNameList: MutableList<String?> = mutableListOf<String?>()
        for (i in sessionList.indices) {
            sessionNameList.add(sessionList[i].getSessionName())
        }
        val itemCheck: Ref.IntRef = Ref.IntRef()
        // The value -1 means nothing is chosen, so the spinner opens with no selection.
        itemCheck.element = -1

        AlertDialogFragment.Builder(mBaseActivity)
            .setTitle("移动帖子")
            .setMessage("请选择您希望归置该帖子的版块")
            .setSpinnerItems(
                sessionNameList
                    .toTypedArray<CharSequence?>(), itemCheck.element
            ) { di, w ->
                if (w in 0..sessionList.size - 1) {
                    itemCheck.element = w
                }
            }
            .setSpanCount(2)
            .setNegativeButton("取消") { di, _ -> di.dismiss() }
            .setPositiveButton("确认移动") { di, _ ->
                if (itemCheck.element in 0..sessionList.size - 1) {
                    val sessionEntity: SessionEntity = sessionList[itemCheck.element]
                    moveTopic(di, sessionEntity.sessionId, sessionEntity.sessionName)
                } else {
                    NormalUtil.showTip(mBaseActivity, "请选择您想放置该帖子的版区")
                }
            }
            .showDialog(supportFragmentManager)
    }
}
