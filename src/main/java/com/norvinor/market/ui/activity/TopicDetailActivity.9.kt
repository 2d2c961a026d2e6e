package com.norvinor.market.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import app.callback2.ErrorToastCallback
import com.norvinor.core.kotlin.setGone
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.entity.ModeratorAuthorityType
import com.norvinor.market.data.entity.TopicDetailEntity
import com.norvinor.market.data.entity.TopicReportDetailEntity
import com.norvinor.market.databinding.ForumActivityTopicDetailBinding
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.ui.adapter.CommentListForTopicAdapter
import com.norvinor.market.ui.adapter.TopicVotingOptionAdapter
import com.norvinor.market.ui.widget.ActionPopupWindow
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.ui.widget.TopicContentView
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.umeng.socialize.ShareAction
import api.ApiUrls
import favorite.FavoriteHelper
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper

class TopicDetailActivity : BaseBindingActivity<ForumActivityTopicDetailBinding>() {

    private var commentCount: Long = 0
    private val commentAdapter by lazy {
        CommentListForTopicAdapter(this)
    }
    var topicId: Long = 0
    var topicDetail: TopicDetailEntity? = null

    private var hasPendingRefresh: Boolean = false

    private var pageIndex = 1
    private var commentPosition = -1
    /**
     * LinkedHashMap keeps comments in insertion order while allowing lookup by id.
     */
    private val commentsById: MutableMap<Long, CommentEntity> = LinkedHashMap()

    var shareAction: ShareAction? = null

    private lateinit var titleBarHelper: TitleBarHelper

    private var hasGameReview: Boolean = false

    private var hostActivity: Activity? = null
    private var votingOptionAdapter: TopicVotingOptionAdapter? = null
    private var isFirstLoad: Boolean = false
    private var sessionList: MutableList<SessionEntity> = mutableListOf()
    private var countDownTimer: CountDownTimer? = null

    @SuppressLint("NewApi")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initClickListener() {
        // Tapping the error page reloads the topic detail with true.
        getMBinding().swipeRefreshPagerLayout.setOnPageErrorClickListener {
            loadTopicDetail(true)
        }
        val activity = this
        getHeaderBinding().layoutLike.setOnClickListener {
            toggleLike(true)
        }

        getHeaderBinding().layoutUnlike.setOnClickListener {
            toggleLike(false)
        }

        getHeaderBinding().layoutCollect.setOnClickListener {
            toggleCollect()
        }

        getHeaderBinding().layoutReward.setOnClickListener {
            if (AppSettings.isUserIdEmpty()) {
                NormalUtil.showToast(hostActivity, "请先登录")
                hostActivity!!.startActivity(Intent(hostActivity, LoginActivity::class.java))
                return@setOnClickListener
            }
            // Elvis binds tighter than "<", so a missing user entity or level counts as 0 and is
            // refused. Rewarding requires level 5 or higher.
            if (AppApplication.getInstance().userEntity?.level ?: 0 < 5) {
                NormalUtil.showMessage(hostActivity, "您的等级太低，不能进行打赏")
                return@setOnClickListener
            }
            showRewardDialog()
        }
        getHeaderBinding().topicContentView.setOnLongMenuClickListener(object :
            TopicContentView.OnLongMenuClickListener {
            override fun onLongMenuClick(
                textView: TextView, partContent: CharSequence,
                allContent: CharSequence,
                ubbString: String
            ) {
                // Status 5 shows the moderator entry as "开启帖子" and any other status as "关闭帖子".
                // Both labels open the same toggle dialog, matched through closeTopic below.
                val closeTopic =
                    if (topicDetail != null && topicDetail!!.status == 5) "开启帖子" else "关闭帖子"
                val menuTitle = arrayListOf(
                    "自由复制",
                    "复制全文",
                    "分享帖子"
                )
                val isTopicAuthor = AppSettings.getUserId() == topicDetail?.userId.toString()
                // A non-author only gets the report entry when status is 1. The else branch adds
                // entries for the author only, so a non-author on any other status gets nothing
                // here.
                if (!isTopicAuthor && topicDetail?.status == 1) {
                    menuTitle.add(
                        "举报帖子"
                    )
                } else {
                    if (isTopicAuthor) {
                        if (topicDetail?.fineStatus != "1") {
                            menuTitle.add(
                                "申请加精"
                            )
                        }
                        // The author's own delete entry depends on isPostedWithinHours with a
                        // 24-hour window. A moderator's delete power is checked separately below.
                        if (isPostedWithinHours(topicDetail?.postDate, 24)) {
                            menuTitle.add(
                                "删除帖子"
                            )
                        }
                    }
                }
                val sessionId = topicDetail?.sessionId?.toString() ?: ""
                val hasClosePower =
                    AppSettings.getModeratorAuthority(sessionId, ModeratorAuthorityType.AUTHORITY_TOPIC_CLOSE)
                // The moderator close entry needs only the close authority. It is added whether or
                // not the user is the author.
                if (hasClosePower) {
                    menuTitle.add(closeTopic)
                }
                //避免两次添加删除帖子的权限
                if (!TextUtils.isEmpty(sessionId) && !menuTitle.contains("删除帖子")) {
                    val hasDeletePower =
                        AppSettings.getModeratorAuthority(sessionId, ModeratorAuthorityType.AUTHORITY_TOPIC_DELETE)
                    if (hasDeletePower) {
                        menuTitle.add("删除帖子")
                    }
                }
                ActionPopupWindow.Builder(textView)
                    .setCancelText("取消")
                    .setCancelTextColor(ContextCompat.getColor(this@TopicDetailActivity, R.color.gray_9))
                    .setItemTextColor(ContextCompat.getColor(this@TopicDetailActivity, R.color.text_title))
                    .setBackgroundAlpha(0.4f)
                    .setItems(menuTitle)
                    .setGravity(
                        ActionPopupWindow.GravityType.CENTER_ALIGN_WINDOW,
                        ActionPopupWindow.GravityType.BOTTOM_ALIGN_WINDOW
                    )
                    .setOnItemClickListener { window, index, s ->
                        if (s == "复制全文") {
                            // The copied text is the title directly followed by the content. A
                            // null topic makes the title part the text "null".
                            NormalUtil.copyText(mBaseActivity, topicDetail?.title + allContent)
                        } else if (s == "自由复制") {
                            // Free copy gets the UBB source rather than the rendered text, again
                            // prefixed with the title.
                            FreeCopyTextActivity.startActivity(
                                mBaseActivity,
                                topicDetail?.title + ubbString,
                                true
                            )
                        } else if (s == "分享帖子") {
                            shareAction?.open()
                        } else if (s == "申请加精") {
                            applyForFineTopic()
                        } else if (s == closeTopic) {
                            showReplyToggleDialog()
                        } else if (s == "举报帖子") {
                            reportTopic()
                        } else if (s == "删除帖子") {
                            onTopicMenuClick()
                        }
                        // The popup is dismissed after any item, including one that matches no
                        // branch.
                        window?.dismiss()
                    }.show()
            }
        })
        getMBinding().layoutBottom.ivBottomShare.setOnClickListener {
            shareAction?.open()
        }
        getMBinding().layoutBottom.layoutSendComment.setOnClickListener {
            // The login check runs before the status checks, so a logged-out user sees the login
            // prompt even on a closed topic.
            if (isNotLoggedIn()) {
                AlertDialogFragment.Builder(mBaseActivity)
                    .setMessage("回帖功能需要登录，是否立即登录？")
                    .setNegativeButton("取消") { di, i ->
                        dismissDialog3(di, i)
                    }
                    .setPositiveButton("立即登录") { dialog, which -> openLoginAndDismiss(activity, dialog, which) }
                    .show(activity.supportFragmentManager)
                return@setOnClickListener
            }
            // Statuses 5, 4 and 120 all block posting a reply with the same notice. Any other
            // status, or no loaded topic, falls through to the comment dialog.
            if (topicDetail != null && topicDetail!!.status == 5) {
                NormalUtil.showNotice(mBaseActivity, "该帖子回帖功能已关闭")
                return@setOnClickListener
            }
            if (topicDetail != null && topicDetail!!.status == 4) {
                NormalUtil.showNotice(mBaseActivity, "该帖子回帖功能已关闭")
                return@setOnClickListener
            }
            if (topicDetail != null && topicDetail!!.status == 120) {
                NormalUtil.showNotice(mBaseActivity, "该帖子回帖功能已关闭")
                return@setOnClickListener
            }
            showPostCommentDialog()
        }
        getMBinding().layoutBottom.commentBadgeLayout.setOnClickListener {
            onSendCommentClick(activity, it)
        }

        getMBinding().btnGoTop.setOnClickListener {
            onGoTopClick(activity, it)
        }
    }

    fun favoriteTopic(actionType: Int) {
        // Type 5 is passed unchanged to FavoriteHelper. An actionType of 0 shows the favourite
        // toast and anything else shows the unfavourite toast. The button is refreshed only from
        // this callback.
        FavoriteHelper.changeFavorite(5, actionType, topicId, mBaseActivity) { _, _, _ ->
            if (actionType == 0) {
                NormalUtil.showToastRes(mBaseActivity, R.string.detail_fav_success)
            } else {
                NormalUtil.showToastRes(mBaseActivity, R.string.detail_unfav_success)
            }
            updateFavoriteButton()
        }
    }

    private fun loadTopicGameInfo() {
        val topicEntity = topicDetail ?: return
        // A positive evalScore marks the topic as a game review. A review keeps the "游戏评测" title
        // unless a refresh is pending. Otherwise the session name is shown and tapping the title
        // opens the session.
        hasGameReview = topicEntity.evalScore > 0F
        if (hasPendingRefresh || !hasGameReview) {
            titleBarHelper.setArrowIconRes(R.drawable.ic_more)
            titleBarHelper.updateTitle(topicEntity.sessionName, true)
            titleBarHelper.setCenterClickListener {
                openSession(topicEntity)
            }
        } else {
            titleBarHelper.updateTitle("游戏评测", true)
        }
        val gameId = topicDetail?.gameId ?: 0L
        // A missing or non-positive gameId hides both the game info and review sections and sends
        // no request.
        if (gameId <= 0L) {
            getHeaderBinding().gameInfoLayout.setGone()
            getHeaderBinding().reviewParentView.setGone()
        } else {
            // Platform falls back to 1 when the topic is missing or has none.
            val platform = topicDetail?.platform ?: 1
            HttpRequestFactory.createPostRequest(ApiUrls.TOPIC_URL, hostActivity)
                .params("Act", "getTopicGameInfo")
                .params("AppId", gameId)
                .params("Platform", platform)
                .execute(
                    TopicDetailLoadCallback(platform, this)
                )
        }
    }

    private fun openSession(topicEntity: TopicDetailEntity) {
        SessionDetailActivity.startActivity(mBaseActivity, topicEntity.sessionId)
    }

    private fun requestReportInfo(showLoading: Boolean) {
        HttpRequestFactory.createPostRequest("gameHomeUrlBBS/ReportInfor.aspx", mBaseActivity)
            .params("TopicId", topicId)
            .execute(object : ErrorToastCallback<TopicReportDetailEntity>(mBaseActivity) {
                override fun onSuccess(response: HttpResponse<TopicReportDetailEntity>) {
                    response.body()?.let { thisRun ->
                        val activity: TopicDetailActivity = this@TopicDetailActivity
                        // The panel is posted to the UI thread through hostActivity. When
                        // hostActivity is null, nothing is shown.
                        activity.hostActivity?.runOnUiThread {
                            showReportDetail(activity, thisRun)
                        }
                    }
                }

                // The raw body is parsed with fastjson. A missing body yields null, and onSuccess
                // then skips the report panel through the let.
                override fun convertResponse(response: Response): TopicReportDetailEntity? {
                    val body = response.body()
                    return if (body != null) {
                        JSON.parseObject(
                            body.string(),
                            TopicReportDetailEntity::class.java
                        )
                    } else {
                        null
                    }
                }

                private fun showReportDetail(
                    this0: TopicDetailActivity,
                    thisRun: TopicReportDetailEntity
                ) {
                    this0.getHeaderBinding().llReport.visibility = View.VISIBLE
                    GlideImageLoader.loadImageNoSize(this0.hostActivity,
                        thisRun.avatar,
                        this0.getHeaderBinding().ivReportAvatar,
                        R.drawable.ic_default_avatar)
                    this0.getHeaderBinding().tvReportName.text = thisRun.nickName
                    this0.getHeaderBinding().tvReportTime.text = thisRun.postDate
                    this0.getHeaderBinding().tvReportContent.text = "举报内容:" + thisRun.vContent
                    // Both buttons have their state and labels reset every time the report panel
                    // is filled.
                    this0.getHeaderBinding().tvConfirm.setState(0)
                    this0.getHeaderBinding().tvRefuse.setState(0)
                    this0.getHeaderBinding().tvConfirm.text = "允许"
                    this0.getHeaderBinding().tvRefuse.text = "拒绝"
                    // Allow and reject each ask for confirmation first. Only the positive button
                    // runs the matching request handler, with this report entity.
                    this0.getHeaderBinding().tvConfirm.setOnClickListener {
                        confirmReport(this0, thisRun, it)
                    }
                    this0.getHeaderBinding().tvRefuse.setOnClickListener {
                        rejectReport(this0, thisRun, it)
                    }
                }

                private fun confirmReport(this0: TopicDetailActivity, thisRun: TopicReportDetailEntity, view: View?) {
                    NormalUtil.showConfirmDialog(this0.mBaseActivity,
                        "提示",
                        "确定举报成功，将帖子设为违规状态？",
                        "确定",
                        RequestReportInfoConfirm(this0, thisRun),
                        "取消",
                        null)
                }

                private fun rejectReport(this0: TopicDetailActivity, thisRun: TopicReportDetailEntity, view: View?) {
                    NormalUtil.showConfirmDialog(this0.mBaseActivity,
                        "提示",
                        "确定举报失败，将帖子恢复为正常状态？",
                        "确定",
                        RequestReportInfoReject(this0, thisRun),
                        "取消",
                        null)
                }
            })
    }
}
