/*
 * Shows one forum topic: a collapsible header with the author, the content, a game or review card,
 * a vote block, rewards and moderator panels, above a paged comment list with an all-comments tab
 * and an author-only tab. onCreate runs initView to build views and listeners, then initData,
 * which reads the topic id and calls loadTopicDetail. Its success handler binds the header and
 * calls updateCommentListView, which either rebuilds an all-tab page from cached comment ids or
 * fetches it with loadComments. Author and moderator actions post requests whose handlers reload
 * the topic, rebuild the title-bar menu or set a result intent for the calling list.
 */
package com.norvinor.market.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.activities.AppSettings
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.entity.ModeratorAuthorityType
import com.norvinor.market.data.entity.TopicDetailEntity
import com.norvinor.market.data.entity.TopicRewardRecordEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ForumActivityTopicDetailBinding
import com.norvinor.market.databinding.ForumHeaderTopicDetailBinding
import com.norvinor.market.main.adapter.TopicDetailReviewContentAdapter
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.ui.adapter.CommentListForTopicAdapter
import com.norvinor.market.ui.adapter.TopicDetailRewardListAdapter
import com.norvinor.market.ui.adapter.TopicVotingOptionAdapter
import com.norvinor.market.ui.fragment.PostCommentDialogFragment
import ui.titlebar.TitleBarHelper
import com.norvinor.market.ui.widget.ActionPopupWindow
import com.norvinor.market.ui.widget.MessagePop
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.bindLanguage
import com.norvinor.market.util.extension.bindSize
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.umeng.socialize.ShareAction
import android.view.Gravity
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.market.data.database.DisagreeDao
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.norvinor.market.ui.widget.AlertDialogFragment
import android.widget.TextView
import api.ApiConstants
import app.callback2.ErrorToastCallback
import app.callback2.JsonCallback
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.market.util.ShareResultListener
import com.norvinor.market.util.network.http.BaseEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.SnsPlatform
import kotlin.jvm.internal.Ref
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import org.json.JSONException
import java.io.IOException
import androidx.recyclerview.widget.RecyclerView
import config.HttpConfig
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.ProgressBar
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.LoginUtil
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import android.text.TextUtils
import com.norvinor.market.AppApplication
import com.norvinor.market.main.ui.reward.RewardDialog
import com.alibaba.fastjson.JSON
import java.sql.Timestamp
import java.util.ArrayList
import java.util.Calendar
import app.callback2.BaseBodyCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.market.data.entity.VotingOptionEntity
import com.alibaba.fastjson.JSONObject
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.SimpleItemAnimator
import com.norvinor.core.kotlin.applyBoldSpan
import com.norvinor.core.widget.EmptyView
import com.google.android.material.tabs.TabLayout
import com.handmark.pulltorefresh.library.PullToRefreshBase
import java.util.LinkedHashMap
import kotlin.Lazy
import android.widget.EditText
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.market.data.entity.CommentListEntity
import com.norvinor.market.main.adapter.TopicDetailTitleTipAdapter
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal
import com.lzy.okgo.request.base.Request
import app.activities.TopicHistoryUtil
import com.norvinor.market.data.entity.TopicReportDetailEntity
import com.norvinor.market.ui.widget.TopicContentView
import com.norvinor.market.util.GlideImageLoader
import api.ApiUrls
import favorite.FavoriteHelper
import android.os.Bundle
import api.SessionApi
import api.TopicApi
import com.norvinor.market.data.entity.SessionListEntity

/**
 * 帖子详情界面
 */
class TopicDetailActivity : BaseBindingActivity<ForumActivityTopicDetailBinding>() {

    /**
     * Holds the id of the voting option this user voted for. loadTopicDetail sets it from
     * votedVotingOptionId, or 0 when that is null, and submitVote sets it to the chosen option id.
     * initVotingView treats any value above 0 as already voted and hands it to
     * TopicVotingOptionAdapter.
     */
    private var commentCount = 0L
    /** 话题ID */
    internal var topicId = 0L
    /** 话题详情实体 */
    internal var topicDetail: TopicDetailEntity? = null
    /**
     * Total page count of the all-comments tab. loadComments computes it as rowCount divided by
     * 10, rounded up, and every topic load resets it to 1. updatePageIndicator raises it to 1 when
     * it falls to 0 or below.
     */
    private var pageIndex = 1

    /**
     * Read and cleared by the tab listener. While it is true, selecting a tab neither resets to
     * page 1 nor reloads. The listener sets it back to false after every selection.
     */
    private var isFavorite = false

    /**
     * Rebuilt by setupShare after each successful topic load. It is null until then, so the share
     * buttons and the share menu item do nothing before the first load.
     */
    var shareAction: ShareAction? = null
    /**
     * The page-picker popup while it is open. The popup's dismiss listener clears it, and onResume
     * uses a non-null value to reopen the picker.
     */
    private var actionPopupWindow: ActionPopupWindow? = null
    /**
     * Comment ids of the all-comments tab in display order, across every page loaded so far.
     * loadComments inserts each page's new ids after the last cached id of the nearest earlier
     * page. updateCommentListView slices this list to rebuild a page without a request.
     */
    private val commentIdOrder = mutableListOf<Long>()
    /**
     * Entities for the ids in commentIdOrder. Each load of a page overwrites them with fresh
     * copies, so a cached rebuild shows the data of the latest fetch.
     */
    private val commentsById = mutableMapOf<Long, CommentEntity>()
    /**
     * Long-press menu types for comments, computed once on first use from the moderator rights for
     * the field sessionId. With the ban right the list is COPY, FREE_COPY, FORBIDDEN; without it
     * REPORT is put in front of the two copy types. DELETE is appended when the comment-delete
     * right holds. Because the value is lazy, the rights read at the first long press stay in
     * force for the life of the activity.
     */
    private val commentPopupMenuList: List<MessagePop.MessageType> by lazy {
        AppSettings.getModeratorAuthority(sessionId.toString(), ModeratorAuthorityType.AUTHORITY_POST_FORBIDDEN)
            .let {
                mutableListOf<MessagePop.MessageType>(
                    MessagePop.MessageType.TYPE_COPY,
                    MessagePop.MessageType.TYPE_FREE_COPY
                ).apply {
                    if (it) {
                        add(MessagePop.MessageType.TYPE_FORBIDDEN)
                    }
                    else {
                        add(0, MessagePop.MessageType.TYPE_REPORT)
                    }
                    if (AppSettings.getModeratorAuthority(sessionId.toString(), ModeratorAuthorityType.AUTHORITY_COMMENT_DELETE))
                        add(MessagePop.MessageType.TYPE_DELETE)
                }
            }
    }

    /**
     * Created in initView. initView runs before initData, so every title-bar update triggered by
     * the topic load finds it initialised.
     */
    private lateinit var titleBarHelper: TitleBarHelper
    /**
     * Set to this in onCreate. Some toasts, dialogs and requests use it as their context.
     */
    private var hostActivity: Activity? = null
    /**
     * Board id of the topic. loadTopicDetail converts the entity's sessionId and falls back to 0
     * if the conversion throws. It is sent with comment deletion and moderator requests, and it
     * keys the comment menu's right checks.
     */
    private var sessionId = 0L
    /** 评论列表 Adapter */
    private val commentAdapter: CommentListForTopicAdapter by lazy { CommentListForTopicAdapter(null, this) }

    /**
     * Copy of the topic's emotions string, set in bindTopicInfo and handed to EditTopicActivity by
     * onEditClick.
     */
    private var replyText: String = ""

    /**
     * Position of this topic in the caller's list, taken from the index_of_list extra and -1 when
     * that is absent. It is echoed back as POSITION in every result intent.
     */
    private var commentPosition = -1
    /**
     * 1-based page shown in the selected tab. The pull listeners and the page picker keep it
     * between 1 and that tab's page count, and each topic load resets it to 1.
     */
    private var currentPage = 1
    /**
     * Page count of the author-only tab. loadComments copies it from onlyLzPageIndex when it gets
     * that tab's rowCount, and updatePageIndicator raises it to at least 1.
     */
    private var landlordOnlyMode = 1
    /**
     * Adapter of the current voting option list. The vote button reads its selectedOption, and
     * initVotingView replaces it on every call.
     */
    private var votingOptionAdapter: TopicVotingOptionAdapter? = null
    /**
     * One-shot gate for setResultWithCounts: a result intent is set only while this is true, and
     * setting the result clears it. The reward callback and a successful return from the editor
     * set it.
     */
    private var isCommentsLoaded = false
    private var isLoading = false
    /**
     * True when the topic's evalScore is above 0; loadTopicGameInfo sets it. It switches the
     * header between the game card and the review card. It also keeps the category, pin, essence,
     * move and apply-essence items out of the menus.
     */
    private var hasGameReview = false
    /**
     * Maps an all-tab page number to the id of that page's first comment. Together with
     * lastCommentIdByPage it bounds the page's slice of commentIdOrder.
     */
    private val commentIdByPosition = mutableMapOf<Int, Long>()
    /**
     * Maps an all-tab page number to the id of that page's last comment. loadComments also reads
     * it to find where a newly loaded page's ids go in commentIdOrder.
     */
    private val lastCommentIdByPage = mutableMapOf<Int, Long>()
    /**
     * Set after a comment is posted. While it is set, the tab listener skips its reload. The next
     * cached rebuild scrolls to the bottom, then clears this flag and pendingComment.
     */
    private var isFirstLoad = false
    /** 待刷新的评论对象 */
    private var pendingComment: CommentEntity? = null
    /** 倒计时定时器 */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Boards the topic may be moved to. loadMoveSessions fills it on the first move, and later
     * move dialogs reuse it.
     */
    private var sessionList: MutableList<SessionEntity> = ArrayList()
    /**
     * Tab labels: index 0 is all comments and index 1 is the author only. The tab listener re-sets
     * the selected label with a bold span and restores the plain label on unselect.
     */
    private val tabTitles = listOf("全部回帖", "只看楼主")

    internal val headerBinding: ForumHeaderTopicDetailBinding by lazy { mBinding.headerLayout }


    companion object {
        /** 进度条最大值 */
        private const val MAX_FINE_SCORE = 10

        /**
         * Used when the caller wants the list position back. index_of_list becomes commentPosition
         * and returns as POSITION in result intents. A null isFromSession is stored as false.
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
         * Starts the page without a list position, so commentPosition stays -1 in any result.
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

        /**
         * Positive button of the login prompt shown when an unlogged user taps reply. It opens the
         * login screen above this page and closes the prompt.
         */
        private fun openLoginAndDismiss(
            topicActivity: TopicDetailActivity,
            dialog: DialogInterface,
            which: Int
        ) {
            topicActivity.startActivity(Intent(topicActivity.mBaseActivity, LoginActivity::class.java))
            dialog.dismiss()
        }

        /**
         * Badge tap handler. It collapses the header so the comment list takes the screen.
         */
        private fun collapseAppBar(topicActivity: TopicDetailActivity, view: View) {
            topicActivity.mBinding.topicAppBarLayout.setExpanded(false)
        }

        /**
         * Back-to-top handler. On the author tab it sets hasPendingRefresh, selects the all tab
         * and redraws page 1. On the all tab it only scrolls to the first row when already on page
         * 1, and otherwise redraws page 1. In every case it then shows and expands the header,
         * undoing the hide that updatePageIndicator applies from page 2 on.
         */
        private fun scrollToTopAndExpand(topicActivity: TopicDetailActivity, view: View) {
            if (topicActivity.mBinding.tabLayout.selectedTabPosition != 0) {
                // With hasPendingRefresh set, the next loadComments result scrolls to its last
                // item and clears pendingComment.
                topicActivity.hasPendingRefresh = true
                topicActivity.mBinding.tabLayout.getTabAt(0)?.select()
                topicActivity.currentPage = 1
                topicActivity.updateCommentListView(false)
            } else {
                if (topicActivity.currentPage == 1) {
                    val layoutManager = topicActivity.mBinding.rvComment.refreshableView.layoutManager
                    if (layoutManager != null) {
                        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                    }
                } else {
                    topicActivity.currentPage = 1
                    topicActivity.updateCommentListView(false)
                }
            }
            topicActivity.headerBinding.root.visibility = View.VISIBLE
            topicActivity.mBinding.topicAppBarLayout.setExpanded(true)
        }
    }


    /**
     * Confirm button of the essence-request panel. It opens the essence dialog in confirm mode,
     * whose positive button goes to handleFine instead of submitSetFine.
     */
    private fun onConfirmClick(activity: TopicDetailActivity,view: View) {
        activity.showSetEssenceDialog(true)
    }

    /**
     * Positive handler of the reply on/off dialog. It closes the dialog and calls closeTopic with
     * the topic captured when the dialog was built.
     */
    private fun onDeleteTopicConfirmed(
        activity: TopicDetailActivity,
        data: TopicDetailEntity,
        di: DialogInterface,
        which: Int
    ) {
        di.dismiss()
        activity.closeTopic(data)
    }

    /**
     * Reject button of the essence-request panel. It asks for confirmation first, then opens the
     * essence dialog with isConfirm false.
     */
    private fun showRejectEssenceDialog(activity: TopicDetailActivity,view: View) {
        NormalUtil.showDialog(activity.mBaseActivity, "提示", "您确定拒绝该帖子加精吗？", "确定", { activity.showSetEssenceDialog(false) }, "取消", null)
    }

    private fun dismissDialog(di: DialogInterface, which: Int) {
        di.dismiss()
    }

    /**
     * 绑定游戏信息或评测内容
     */
    internal fun bindGameHeader(appModel: AppModel) {
        // The header has two cards for the linked game, and hasGameReview picks one. Without a
        // review, the compact game card is shown with tags, language, size and a download button.
        // With a review, the review card is shown with the score and the review content grid. Both
        // cards open the game page through JumpTypeUtil. hasGameReview is set by
        // loadTopicGameInfo, so that must run first.
        if (!hasGameReview) {
            setGone(headerBinding.reviewParentView)
            setVisible(headerBinding.gameInfoLayout)
            headerBinding.gameInfoLayout.setOnClickListener {
                JumpTypeUtil.jumpByJumpId(it.context, appModel.appId, appModel.platform)
            }
            headerBinding.gameIconView
                .loadAppIcon(appModel.appIcon)
            headerBinding.gameGameNameView.text = appModel.appName
            headerBinding.gameTagRecyclerView.bindTags(appModel)
            headerBinding.gameLanguageView.bindLanguage(appModel)
            headerBinding.gameSizeView.bindSize(appModel)
            headerBinding.gameLineView.bindDivider(headerBinding.gameLanguageView, headerBinding.gameSizeView)
            DownloadHandleHelper.attachDownloadButtonFromView(
                headerBinding.gameDownloadButton,
                appModel
            )
        } else {
            setVisible(headerBinding.reviewParentView)
            setGone(headerBinding.gameInfoLayout)
            headerBinding.reviewParentView.setOnClickListener {
                JumpTypeUtil.jumpByJumpId(it.context, appModel.appId, appModel.platform)
            }
            headerBinding.reviewIconView
                .loadAppIcon(appModel.appIcon)
            headerBinding.reviewGameNameView.text = appModel.appName
            headerBinding.reviewTagRecyclerView.bindTags(
                appModel,
                backgroundColorRes = R.color.color_surface,
                textColorRes = R.color.color_on_surface
            )
            headerBinding.reviewLanguageView.bindLanguage(appModel)
            headerBinding.reviewSizeView.bindSize(appModel)
            headerBinding.reviewLineView
                .bindDivider(headerBinding.reviewLanguageView, headerBinding.reviewSizeView)
            // Exactly 10 is printed without a decimal and any other score with one. For example,
            // 8.5 gives "8.5" and 10 gives "10". With no topic loaded the fallback is 0, which
            // prints "0".
            headerBinding.reviewScoreView.text =
                (topicDetail?.evalScore?.takeIf { it != 10F }?.let {
                    "%.1f".format(it)
                }) ?: "%.0f".format(topicDetail?.evalScore ?: 0F)
            val contentList = topicDetail?.evalContent
            // An empty or missing review content list hides both the divider and the grid.
            if (contentList.isNullOrEmpty()) {
                setGone(headerBinding.reviewLineView)
                setGone(headerBinding.reviewContentRecyclerView)
            } else {
                setVisible(headerBinding.reviewLineView)
                setVisible(headerBinding.reviewContentRecyclerView)
                // Nested scrolling is turned off so the grid does not scroll separately inside the
                // scrolling header.
                headerBinding.reviewContentRecyclerView
                    .setVerticalLayout(2)
                headerBinding.reviewContentRecyclerView
                    .isNestedScrollingEnabled = false
                val padding15Dimen =
                    headerBinding.reviewContentRecyclerView.getDimensionSize(R.dimen.dp_15)
                val padding10Dimen =
                    headerBinding.reviewContentRecyclerView.getDimensionSize(R.dimen.dp_10)
                TopicDetailReviewContentAdapter(contentList)
                    .bindToRecyclerView(headerBinding.reviewContentRecyclerView)
                headerBinding.reviewContentRecyclerView
                    .setPadding(
                        padding15Dimen,
                        padding10Dimen,
                        padding15Dimen,
                        padding10Dimen
                    )
            }

        }
    }

    /**
     * 显示发表评论对话框，点击过快时给出提示
     */
    private fun showPostCommentDialog() {
        // A fast second tap only shows a toast, so a double tap does not stack two reply dialogs.
        if (NormalUtil.isFastClick()) {
            NormalUtil.showToast(
                mBaseActivity,
                "哎呀客官您手速好快，不用急星河风里雨里都在等您"
            )
            return
        }
        val pickPhotoPostDialog = PostCommentDialogFragment
            .newInstanceWithMaxImages(topicId, 2, 5)
        pickPhotoPostDialog
            .setDismissListener {
                // After the reply dialog closes, it waits 300 ms and then calls
                // NormalUtil.toggleKeyboardIfVisible.
                mBinding.tabLayout.postDelayed({
                    NormalUtil.toggleKeyboardIfVisible(mBaseActivity)
                }, 300)
            }
        if (pickPhotoPostDialog.isAdded) {
            pickPhotoPostDialog.dismiss()
        } else {
            pickPhotoPostDialog.show(supportFragmentManager, "")
            pickPhotoPostDialog.setListener(object : PostCommentDialogFragment.ResultListener {
                // Runs after a comment was posted. It bumps the badge and keeps the first returned
                // comment in pendingComment. It then moves to the last page of the tab where the
                // comment belongs. If that page is not the one shown, it is fetched and
                // loadComments appends pendingComment when the server result lacks it. If it is
                // the one shown, the comment is added locally and the list scrolls to it.
                override fun onResult(data: Intent?) {
                    // Collapse the app bar
                    mBinding.topicAppBarLayout.setExpanded(false)

                    // The next cached rebuild scrolls to the bottom, and the tab selection below
                    // skips its own reload.
                    this@TopicDetailActivity.isFirstLoad = true

                    this@TopicDetailActivity.updateCommentBadge(true)
                    JsonUtils.fromJsonList(
                        data?.getStringExtra("json"), CommentEntity::class.java
                    )?.takeIf { it.isNotEmpty() }?.let {
                        this@TopicDetailActivity.pendingComment = it[0]
                    }

                    // Only the topic author may stay on the author tab. landlordUserId is set from
                    // the topic's userId on every load, so the comparison uses the loaded author.
                    if (mBinding.tabLayout.selectedTabPosition != 0 && AppSettings.getUserId() == commentAdapter.landlordUserId.toString()) {
                        if (currentPage != landlordOnlyMode) {
                            currentPage = landlordOnlyMode
                            loadComments(false)
                            updateRefreshMode()
                            return
                        }
                    } else {
                        // Anyone else is moved to the all tab. The tab listener skips its reload
                        // because isFirstLoad is already true.
                        if (mBinding.tabLayout.selectedTabPosition != 0) {
                            mBinding.tabLayout.getTabAt(0)?.select()
                        }
                        if (currentPage != pageIndex) {
                            currentPage = pageIndex
                            loadComments(false)
                            updateRefreshMode()
                            return
                        }
                    }
                    // The target page is already shown, so the comment is added in place. Its id
                    // becomes this page's last id and its entity is cached. It is not put into
                    // commentIdOrder, so a later cached rebuild of this page finds no index for
                    // that last id and fetches the page again.
                    if (pendingComment != null) {
                        lastCommentIdByPage[currentPage] = pendingComment!!.commentId
                        commentsById[pendingComment!!.commentId] = pendingComment!!
                        commentAdapter.addData(pendingComment!!)
                        try {
                            // Rebinds the row that was last before the addition.
                            commentAdapter.notifyItemChanged(commentAdapter.data.size - 2)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        pendingComment = null
                        isFirstLoad = false
                        (mBinding.rvComment.refreshableView.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(commentAdapter.itemCount - 1, 0)
                    }
                }
            })
        }
    }

    /**
     * 打赏记录
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindRewardView(rewardTotal: Long) {
        // A total of 0 hides both the reward count and the reward grid and skips all binding
        // below.
        if (rewardTotal == 0L) {
            headerBinding.rewardRecordLayout.visibility = View.GONE
            headerBinding.headRewardNumberView.visibility = View.GONE
            return
        }

        headerBinding.headRewardNumberView.visibility = View.VISIBLE
        // The count text goes through StringUtil.formatLargeCount, so large totals are shortened
        // by that helper.
        headerBinding.headRewardNumberView.text =
            "获得${StringUtil.formatLargeCount(rewardTotal.toLong())}金币"

        headerBinding.rewardRecordLayout.visibility = View.VISIBLE
        // The grid starts with a synthetic total row (userId "-1") and is followed by the topic's
        // reward records in server order.
        val contentList = mutableListOf<TopicRewardRecordEntity>().apply {
            add(TopicRewardRecordEntity().apply {
                userId = "-1"
                // The total row reads topicDetail.rewardTotal, the same value loadTopicDetail
                // passes in as rewardTotal.
                amount = (topicDetail?.rewardTotal ?: 0).toString()
                nickname = "总打赏金币"
            })
            topicDetail?.rewardList?.let(::addAll)
        }

        // Holds the amount of the record whose userId is "0", which is handed to the record page
        // on tap. It stays 0 when no such record exists. When several match, the last one wins.
        var systemRecord = 0
        contentList.forEach { entity ->
            if (entity.userId == "0") {
                systemRecord = entity.amount!!.toInt()
            }
        }

        headerBinding.rewardRecyclerView.setVerticalLayout(4)

        headerBinding.rewardRecyclerView.isNestedScrollingEnabled = false
        headerBinding.rewardRecyclerView
            .setupOffsetDecoration { setCrossAxisSpace(20) }
        val userListAdapter = TopicDetailRewardListAdapter()
        userListAdapter
            .bindToRecyclerView(headerBinding.rewardRecyclerView)
        userListAdapter.setNewData(contentList)

        // The grid consumes its touches and feeds them to the enclosing layout, so a tap anywhere
        // on the grid runs the layout's click listener and opens the record page.
        headerBinding.rewardRecyclerView.setOnTouchListener { view, event -> handleRewardTouch(event) }
        headerBinding.rewardRecordLayout.setOnClickListener { view -> openRewardRecord(systemRecord, view) }
    }

    /** 是否有待刷新的数据 */
    private var hasPendingRefresh = false

    /**
     * isDeleteByAdmin picks the server action in deleteComment: DelComment when true and
     * DelMyComment when false. The method returns early when isClickInterval reports a repeated
     * tap.
     */
    private fun showDeleteCommentDialog(commentEntity: CommentEntity, isDeleteByAdmin: Boolean) {
        if (isClickInterval()) {
            return
        }
        AlertDialogFragment.Builder(mBaseActivity)
            .setMessage("是否要删除该条回帖？")
            .setNegativeButton("取消") { di, _ ->
                di.dismiss()
            }
            .setPositiveButton("确认删除") { di, _ ->
                di.dismiss()
                deleteComment(commentEntity, isDeleteByAdmin)
            }.showDialog(supportFragmentManager)
    }

    // Forwards the touch to the reward record layout and consumes it
    private fun handleRewardTouch(event: MotionEvent): Boolean {
        headerBinding.rewardRecordLayout.onTouchEvent(event)
        return true
    }

    /**
     * Shows the title-bar popup for the labels setupTitleBarMenu built. A tapped item is routed by
     * comparing its text with those labels, so the labels must stay distinct. The first equal
     * label wins. Apart from the two early returns on isClickInterval, every tap ends by
     * dismissing the popup.
     */
    private fun showTopicMenu(
        menuList: List<String>,
        menuModifyType: String,
        menuEdit: String,
        menuEssentialApply: String,
        menuEssentialSetOn: String,
        menuEssentialSetOff: String,
        menuTopSetOn: String,
        menuTopSetOff: String,
        menuClose: String,
        menuMove: String,
        menuDelete: String,
        menuForbidden: String,
        view: View
    ) {
        ActionPopupWindow.Builder(view)
            .setItems(menuList)
            .setDimAmount(0f)
            .setTextColor(ContextCompat.getColor(mBaseActivity, R.color.text_title))
            .applyGravity(ActionPopupWindow.GravityType.CENTER_ALIGN_ANCHOR, ActionPopupWindow.GravityType.BOTTOM_ALIGN_ANCHOR)
            .setHorizontalMargin(R.dimen.dp_10)
            .setVerticalMargin(R.dimen.dp_10)
            .setTextGravity(Gravity.START)
            .setWidth(resources.getDimensionPixelSize(R.dimen.dp_140))
            .setItemTextClickListener { window, _, itemText ->
                if (itemText == menuModifyType) {
                    if (isClickInterval()) {
                        return@setItemTextClickListener
                    }
                    showEditCategoryDialog()
                } else if (itemText == menuEdit) {
                    onEditClick()
                } else if (itemText == menuEssentialApply) {
                    applyForFineTopic()
                } else if (itemText == menuEssentialSetOn) {
                    showSetEssenceDialog(isConfirm = false)
                } else if (itemText == menuEssentialSetOff) {
                    showCancelEssenceDialog()
                } else if (itemText == menuTopSetOn) {
                    submitSetTop(true)
                } else if (itemText == menuTopSetOff) {
                    submitSetTop(false)
                } else if (itemText == menuClose) {
                    showReplyToggleDialog()
                } else if (itemText == menuMove) {
                    if (isClickInterval()) {
                        return@setItemTextClickListener
                    }
                    // Boards are fetched on the first move, and later moves reuse sessionList.
                    if (sessionList.isNotEmpty()) {
                        showMoveTopicDialog()
                    } else {
                        loadMoveSessions()
                    }
                } else if (itemText == menuDelete) {
                    onTopicMenuClick()
                } else if (itemText == menuForbidden) {
                    // Opens the ban screen for the topic's author. The menu only holds this item
                    // when the viewer is not the author and has the ban right.
                    topicDetail?.let { detail ->
                        ModeratorForbiddenActivity.startActivity(
                            this@TopicDetailActivity,
                            detail.userId.toString(),
                            detail.nickName,
                            detail.avatar,
                            detail.userGroup,
                            detail.level.toString(),
                            detail.medalIconPath,
                            detail.medalName,
                            sessionId.toString(),
                            detail.sessionIcon,
                            detail.sessionName,
                            detail.title,
                            0
                        )
                    }
                }
                window?.dismiss()
            }
            .show()
    }

    /**
     * systemRecord is the amount of the userId "0" reward row, computed in bindRewardView.
     */
    private fun openRewardRecord(systemRecord: Int, view: View) {
        TopicRewardRecordActivity.startActivity(
            mBaseActivity,
            TopicRewardRecordActivity.TYPE_TOPIC,
            topicId,
            systemRecord
        )
    }

    /**
     * Moderator deletion. The typed reason is captured into remark by the text listener. When the
     * positive button is pressed, it is wrapped in a Ref with that button's which value and passed
     * to onRemarkConfirm. That method refuses an empty reason and otherwise calls
     * deleteViolatingTopic with which as Num.
     */
    private fun showDeleteTopicDialog() {
        if (isClickInterval()) {
            return
        }
        var remark: CharSequence? = null
        AlertDialogFragment.Builder(mBaseActivity)
            .setTitle("删除帖子")
            .setMessage("将同时对楼主扣除金币和经验，您可以拖动进度条调整扣除的数值，是否确认删除该帖子？")
            .setSeekBarRange(0, 5)
            .setSeekBarProgress(0,"- \${PROGRESS}")
            .setHint("请填写删除该帖的理由...")
            .setTextInputListener { _, text ->
                remark = text
            }
            .setNegativeButton("取消") { di, _ ->
                di.dismiss()
            }
            .setPositiveButton("确认") { di, which ->
                onRemarkConfirm(Ref.ObjectRef<CharSequence?>().apply { element = remark }, this, di, which)
            }.showDialog(supportFragmentManager)
    }

    /**
     * Looks the comment up by id; position is only used for the rebind. The first match gets the
     * liked flag and one more good, and the like is recorded locally under type 2. Later matches
     * are left as they are.
     */
    private fun markCommentLiked(commentId: Long, position: Int) {
        for (item in commentAdapter.data) {
            if (item.commentId != commentId) {
                continue
            }
            item.isHasLike = true
            item.good += 1
            IdTypeRecordUtil.insertRecordAsync(mBaseActivity, commentId, 2)
            commentAdapter.notifyItemChanged(position)
            break
        }
    }

    /**
     * Same lookup as markCommentLiked. The first match gets the dislike flag and one more diss,
     * and the dislike is recorded in DisagreeDao under type 2.
     */
    private fun markCommentDisliked(commentId: Long, position: Int) {
        for (item in commentAdapter.data) {
            if (item.commentId != commentId) {
                continue
            }
            item.isHasDislike = true
            item.diss += 1
            DisagreeDao.addDisagree(mBaseActivity, commentId, 2)
            commentAdapter.notifyItemChanged(position)
            break
        }
    }

    /**
     * Builds the list of topic actions the current user may take, then sets the title bar's right
     * button. Two or more actions give a more icon that opens the popup. A single edit action
     * gives an edit icon, a single delete action gives a text delete button, and anything else
     * clears the button. Called after every local change that alters which actions apply, such as
     * pin, essence, close or essence application.
     */
    internal fun setupTitleBarMenu() {
        val menuList = mutableListOf<String>()
        val menuModifyType = "修改类别"
        val menuEdit = "修改帖子"
        val menuEssentialApply = "申请加精"
        val menuEssentialSetOn = ModeratorAuthorityType.AUTHORITY_TOPIC_ESSENTIAL_ON.text
        val menuEssentialSetOff = ModeratorAuthorityType.AUTHORITY_TOPIC_ESSENTIAL_OFF.text
        val menuTopSetOn = ModeratorAuthorityType.AUTHORITY_TOPIC_TOP_ON.text
        val menuTopSetOff = ModeratorAuthorityType.AUTHORITY_TOPIC_TOP_OFF.text
        val menuMove = ModeratorAuthorityType.AUTHORITY_TOPIC_MOVE.text
        // Status 5 counts as closed, so the label offers opening; every other status offers
        // closing.
        val menuClose = if (topicDetail?.status == 5) "开启帖子" else "关闭帖子"
        val menuDelete = "删除帖子"
        val menuForbidden = "封禁用户"
        topicDetail?.let { data ->
            val isTopicAuthor = data.userId.toString() == AppSettings.getUserId()
            val sessionId = data.sessionId.toString()
            if (isTopicAuthor) {
                menuList.add(menuEdit)
                // fineStatus "1" means the topic is already featured, and review topics cannot
                // apply.
                if (data.fineStatus != "1" && !menuList.contains(menuEssentialSetOn) && !hasGameReview) {
                    menuList.add(menuEssentialApply)
                }
            }
            // The local sessionId here comes from the topic itself and shadows the field.
            if (sessionId.isNotEmpty()) {
                if (!hasGameReview) {
                    menuList.add(menuModifyType)
                }
                // topStatus "1" means pinned. Pinning needs the top-on right and is hidden for
                // review topics; unpinning needs the top-off right.
                if (topicDetail?.topStatus != "1" && AppSettings.getModeratorAuthority(sessionId, ModeratorAuthorityType.AUTHORITY_TOPIC_TOP_ON)) {
                    if (!hasGameReview) {
                        menuList.add(menuTopSetOn)
                    }
                } else if (topicDetail?.topStatus == "1" && AppSettings.getModeratorAuthority(sessionId, ModeratorAuthorityType.AUTHORITY_TOPIC_TOP_OFF)) {
                    menuList.add(menuTopSetOff)
                }
                if (topicDetail?.fineStatus != "1" && AppSettings.getModeratorAuthority(sessionId, ModeratorAuthorityType.AUTHORITY_TOPIC_ESSENTIAL_ON)) {
                    // Moderators set the essence directly instead of applying for it
                    if (menuList.contains(menuEssentialApply)) {
                        menuList.remove(menuEssentialApply)
                    }
                    if (!hasGameReview) {
                        menuList.add(menuEssentialSetOn)
                    }
                } else if (topicDetail?.fineStatus == "1" && AppSettings.getModeratorAuthority(sessionId, ModeratorAuthorityType.AUTHORITY_TOPIC_ESSENTIAL_OFF)) {
                    menuList.add(menuEssentialSetOff)
                }
                if (AppSettings.getModeratorAuthority(sessionId, ModeratorAuthorityType.AUTHORITY_TOPIC_MOVE) && !hasGameReview) {
                    menuList.add(menuMove)
                }
                if (AppSettings.getModeratorAuthority(sessionId, ModeratorAuthorityType.AUTHORITY_TOPIC_CLOSE)) {
                    menuList.add(menuClose)
                }
                if (isTopicAuthor.not() && AppSettings.getModeratorAuthority(sessionId, ModeratorAuthorityType.AUTHORITY_POST_FORBIDDEN)) {
                    menuList.add(menuForbidden)
                }
                // The delete right adds the item for any topic, before the author's 24-hour rule
                // below gets a chance.
                if (menuList.contains(menuDelete).not() && AppSettings.getModeratorAuthority(sessionId, ModeratorAuthorityType.AUTHORITY_TOPIC_DELETE)) {
                    menuList.add(menuDelete)
                }
            }
            // Authors may delete their own topic within 24 hours of posting
            if (menuList.contains(menuDelete).not() && isTopicAuthor && isPostedWithinHours(topicDetail?.postDate, 24)) {
                menuList.add(menuDelete)
            }
        }
        // Several actions go into a popup menu; a single one gets its own title bar button
        if (menuList.size > 1) {
            // With two or more actions, the right button becomes a more icon. Its listener passes
            // every label built above to showTopicMenu.
            titleBarHelper.setRightView1IconText(resources.getString(R.string.icon_gengduo_more_shu_e602))
            titleBarHelper.setRightView1IconSize(titleBarHelper.getDimensionFloat(R.dimen.sp_16))
            titleBarHelper.setRightView1Text("")
            titleBarHelper.setRightView1TextColor(ContextCompat.getColor(mBaseActivity, R.color.text_title))
            titleBarHelper.setRightView1ClickListener { view ->
                showTopicMenu(menuList, menuModifyType, menuEdit, menuEssentialApply, menuEssentialSetOn, menuEssentialSetOff, menuTopSetOn, menuTopSetOff, menuClose, menuMove,  menuDelete, menuForbidden, view)
            }
            titleBarHelper.legacyNoOp()
        } else if (menuList.contains(menuEdit)) {
            // With a single action that is edit, an edit icon opens the editor directly.
            titleBarHelper.setRightView1IconText(resources.getString(R.string.icon_bianji_edit_shixin_e66f))
            titleBarHelper.setRightView1Text("")
            titleBarHelper.setRightView1TextColor(ContextCompat.getColor(mBaseActivity, R.color.text_title))
            titleBarHelper.setRightView1ClickListener { v -> onActionViewClick(v) }
            titleBarHelper.legacyNoOp()
        } else if (menuList.contains(menuDelete)) {
            titleBarHelper.setRightView1IconText("")
            titleBarHelper.setRightView1Text("删除帖子")
            titleBarHelper.setRightView1TextColor(ContextCompat.getColor(mBaseActivity, R.color.text_title))
            titleBarHelper.setRightView1ClickListener { v -> onTopicMenuViewClick(v) }
            titleBarHelper.legacyNoOp()
        } else {
            titleBarHelper.setRightView1IconText("")
            titleBarHelper.setRightView1Text("")
            titleBarHelper.setRightView1ClickListener(null)
            titleBarHelper.legacyNoOp()
        }
    }


    /**
     * 申请加精
     */
    private fun applyForFineTopic() {
        // Asks the server to feature the topic. A missing login key opens login instead.
        if (AppSettings.getUserKey().isNullOrEmpty()) {
            val intent = Intent(mBaseActivity, LoginActivity::class.java)
            mBaseActivity.startActivity(intent)
            return
        }

        // 检查帖子状态
        val topicDetail = this.topicDetail ?: return
        // Only topics with status 1 or 110 may apply for featuring; 25 (already applied) gets its
        // own toast below. Every other status shows a toast and returns before any request is sent.
        when (topicDetail.status) {
            1 -> {}
            110 -> {}
            25 -> {}
            else -> {
                NormalUtil.showToast(mBaseActivity, "该帖子不能加精")
                return
            }
        }

        if (topicDetail.status == 25) {
            NormalUtil.showToast(mBaseActivity, "该帖子已申请加精，处理中！")
            return
        }
        // The loading dialog opened here is closed in onAfterFinish, not in onSuccess.
        LoadingDialog.showActivityLoading(this, "加精申请提交中……")
        val request = HttpRequestFactory.createPostRequest(ApiConstants.APP_API_URL, mBaseActivity)
            .params("Act", "ApplyFine")
            .params("TopicId", topicId)
            .params("UserId", AppSettings.getUserKey())
        request.execute(object : ErrorToastCallback<BaseEntity?>(mBaseActivity) {
            override fun onAfterFinish() {
                super.onAfterFinish()
                LoadingDialog.dismissActivityLoadingDelayed(this@TopicDetailActivity)
            }

            @Throws(IOException::class, JSONException::class)
            override fun convertResponse(response: Response): BaseEntity? {
                // A missing body yields null, and onSuccess then does nothing.
                val body = response.body() ?: return null
                val result = BaseEntity()
                result.parseResult(body.string())
                return result
            }

            override fun onSuccess(response: HttpResponse<BaseEntity?>) {
                val result = response.body()
                if (result != null) {
                    if (result.code == 0) {
                        // 加精申请提交成功
                        NormalUtil.showToast(this@TopicDetailActivity, "加精申请已提交")
                        // 更新帖子状态为"申请加精中"
                        this@TopicDetailActivity.topicDetail?.status = 25
                        // The local status 25 makes the next attempt stop at the processing toast
                        // without a request, and the menu is rebuilt from the new status.
                        setupTitleBarMenu()
                    } else {
                        val message = result.message ?: "加精申请失败"
                        NormalUtil.showToastOnUi(mBaseActivity, message, 3000)
                    }
                }
            }
        })
    }

    private fun onActionViewClick(view: View) {
        onEditClick()
    }

    private fun onRemarkConfirm(
        ref: Ref.ObjectRef<CharSequence?>,
        owner: TopicDetailActivity,
        dialogInterface: DialogInterface,
        which: Int
    ) {
        // An empty reason only shows a toast and leaves the dialog open. A non-empty one closes it
        // and calls deleteViolatingTopic with which as Num.
        val saved = ref.element
        if (saved.isNullOrEmpty()) {
            NormalUtil.showToast(owner.mBaseActivity, "请先填写删帖说明")
        } else {
            dialogInterface.dismiss()
            owner.deleteViolatingTopic(which, ref.element!!)
        }
    }

    /**
     * Sends CloseTopic for the topic. On code 0 the local status moves from 1 to 7 or from 11 to
     * 17, other statuses stay as they are, and the title-bar menu is rebuilt. A failing code shows
     * the server message, or a default, for 5000 ms.
     */
    private fun closeTopic(topic: TopicDetailEntity) {
        val request = HttpRequestFactory.createPostRequest(ApiConstants.APP_API_URL, mBaseActivity)
            .params("Act", "CloseTopic")
            .params("UserId", AppSettings.getUserKey())
            .params("SessionId", topic.sessionId)
            .params("TopicId", topic.topicId)
        request.execute(object : JsonCallback<BaseJsonEntity>(
            mBaseActivity,
            BaseJsonEntity::class.java
        ) {

            override fun onSuccess(response: HttpResponse<BaseJsonEntity?>) {
                val result = response.body()
                if (result != null) {
                    if (result.code == 0) {
                        if (topic.status == 1) {
                            topic.status = 7
                        } else if (topic.status == 11) {
                            topic.status = 17
                        }
                        setupTitleBarMenu()
                        NormalUtil.showToast(this@TopicDetailActivity, "当前帖子锁定成功")
                    } else {
                        val errorMessage = result.message ?: "当前帖子锁定失败"
                        NormalUtil.showToastOnUi(mBaseActivity, errorMessage, 5000)
                    }
                }
            }
        })
    }

    private fun onTopicMenuViewClick(view: View) {
        onTopicMenuClick()
    }

    /**
     * Picks one of two delete flows. The author within 24 hours of posting gets the plain
     * confirmation, which leads to DelTopic. Everyone else gets the moderator dialog with a seek
     * bar and a required reason, which leads to DelViolateTopic; this includes the author after 24
     * hours.
     */
    private fun onTopicMenuClick() {
        if (AppSettings.getUserKey().isNullOrEmpty()) {
            val intent = Intent(mBaseActivity, LoginActivity::class.java)
            mBaseActivity.startActivity(intent)
            return
        }
        // 检查是否是自己发的帖子
        val topicDetail = this.topicDetail
        val isOwnTopic = topicDetail?.userId?.toString() == AppSettings.getUserId()

        // 先判断是否是自己发送的帖子，再判断是否在24小时内
        if (isOwnTopic && isPostedWithinHours(this.topicDetail?.postDate, 24)) {
            showDeleteOwnTopicDialog()
            return
        }

        showDeleteTopicDialog()
    }

    /**
     * Rebuilds the share action after each topic load. The web card takes the title and the plain
     * text of the rendered content. Its thumbnail is the first content image, or the board icon
     * when the content has no image. The thumbnail loads asynchronously into ShareThumbTarget
     * together with the web card.
     */
    private fun setupShare(data: TopicDetailEntity) {
        shareAction = ShareAction(this).setDisplayList(
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL
        )
        val web = UMWeb("https://m.forum-site.example/BbsTopic/${this.topicId}/?")
        web.title = data.title
        web.description = headerBinding.topicContentView.textContent
        val shareImages = headerBinding.topicContentView.imageList
        val url = if (shareImages.isNullOrEmpty()) {
            data.sessionIcon
        } else {
            shareImages[0]
        }
        Glide.with(mBaseActivity)
            .asBitmap()
            .load(GlideUtils.resolveImageUrl(url))
            .into(ShareThumbTarget(web, this))

        // A board pick sets the chosen platform and shares at once through onShareBoardClick.
        shareAction?.setShareboardclickCallback { platform, media ->
            onShareBoardClick(platform, media)
        }
        shareAction?.setCallback(ShareResultListener(this))
    }

    /**
     * Only a tap on the content text opens comment detail. Request code 20 makes onActivityResult
     * check whether that comment should leave the list.
     */
    private fun onCommentChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.tv_content) {
            val item = commentAdapter.getItem(position)
            if (item != null) {
                startActivityForResult(
                    CommentDetailActivity.createIntent(
                        mBaseActivity,
                        item.commentId,
                        position
                    ), 20
                )
            }
        }
    }

    /**
     * 删除主贴确认对话框
     */
    private fun showDeleteOwnTopicDialog() {
        if (isClickInterval()) {
            return
        }
        AlertDialogFragment.Builder(mBaseActivity)
            .setMessage("是否确认删除该帖子？")
            .setNegativeButton("取消") { dialogInterface, i ->
                onCancelDeleteClick(dialogInterface, i)
            }
            .setPositiveButton("确认删除") { dialogInterface, i ->
                onConfirmDeleteTopicClick(dialogInterface, i)
            }
            .showDialog(supportFragmentManager)
    }

    /**
     * Shares to the platform picked on the share board. It does nothing when shareAction is null.
     */
    private fun onShareBoardClick(platform: SnsPlatform?, media: SHARE_MEDIA?) {
        val action = shareAction
        if (action != null) {
            action.setPlatform(media)
            action.share()
        }
    }

    /**
     * Row tap, same target as the content tap. The position is passed to comment detail, and
     * onActivityResult reads the row back from the index extra.
     */
    private fun onCommentItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = commentAdapter.getItem(position)
        if (item != null) {
            startActivityForResult(
                CommentDetailActivity.createIntent(
                    mBaseActivity,
                    item.commentId,
                    position
                ), 20
            )
        }
    }

    private fun onCancelDeleteClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    /**
     * On code 0 the comment is removed by looking the same entity up in the adapter data. The
     * badge then drops by one and the loading dialog closes. Any other case, including a null
     * body, goes to onError. onError shows the server message or a default and closes the loading
     * dialog.
     */
    private fun deleteComment(commentEntity: CommentEntity, isDeleteByAdmin: Boolean) {
        LoadingDialog.showActivityLoading(this, "正在删除回帖", false)
        val request = HttpRequestFactory.createPostRequest(ApiConstants.APP_API_URL, this)
            .params("Act", if (isDeleteByAdmin) "DelComment" else "DelMyComment")
            .params("SessionId", sessionId)
            .params("CommentId", commentEntity.commentId)
        request.execute(object : JsonCallback<BaseJsonEntity>(this, BaseJsonEntity::class.java) {

            override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                val result = response.body()
                if (result != null) {
                    if (result.code == 0) {
                        // 在adapter中查找对应的评论项并删除
                        commentAdapter.remove(commentAdapter.data.indexOf(commentEntity))
                        NormalUtil.showToast(this@TopicDetailActivity, "该条回帖已删除")
                        // 更新回帖数量
                        updateCommentBadge(false)
                        LoadingDialog.dismissActivityLoadingDelayed(this@TopicDetailActivity)
                        return
                    }
                }
                onError(response)
            }

            override fun onError(response: HttpResponse<BaseJsonEntity>?) {
                val result = response?.body()
                val errorMessage = result?.message ?: "删除回帖失败"
                NormalUtil.showToast(this@TopicDetailActivity, errorMessage)
                LoadingDialog.dismissActivityLoadingDelayed(this@TopicDetailActivity)
            }
        })
    }

    /**
     * The copy text is the tapped TextView's text, or the comment rendered by getContentSpanned
     * for any other view. The author of a comment with no replies, posted within 6 hours, gets
     * TYPE_DELETE_OWN in place of TYPE_DELETE. The method returns true so the long press is
     * consumed.
     */
    private fun onCommentLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        val item = commentAdapter.getItem(position)
        if (item != null) {
            val appendText: CharSequence = if (view is TextView) {
                view.text
            } else {
                item.getContentSpanned(
                    view.context
                )
            }

            // 当前登录用户发布、无回复且发表不超过6小时的评论，可删除自己的评论
            val finalTypes =
                if (AppSettings.getUserId() == item.userId.toString() && item.replyCount <= 0 && isPostedWithinHours(
                        item.postDate,
                        6
                    )
                ) {
                    // 过滤掉 TYPE_DELETE，添加 TYPE_DELETE_OWN
                    val modifiedTypes = commentPopupMenuList
                        .filter { it != MessagePop.MessageType.TYPE_DELETE }
                        .toMutableList()
                    modifiedTypes.add(MessagePop.MessageType.TYPE_DELETE_OWN)
                    modifiedTypes
                } else
                    commentPopupMenuList
            val pop = MessagePop(
                mBaseActivity,
                finalTypes
            )
            pop.setOnMessageClickListener { clickedPop, pos, type ->
                handleMessageMenuAction(
                    pop,
                    appendText,
                    this,
                    item,
                    item,
                    clickedPop,
                    pos,
                    type,
                )
            }
            pop.showAtAnchorBelow(view, true)
        }
        return true
    }

    /**
     * Positive button of the own-topic delete dialog. It closes the dialog before starting
     * deleteTopic.
     */
    private fun onConfirmDeleteTopicClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        deleteTopic()
    }

    private fun dislikeComment(commentEntity: CommentEntity, position: Int) {
        // A missing login key opens login instead of sending. On code 0 the comment is marked
        // disliked in the list; otherwise the server message is shown. The loading dialog closes
        // in onAfterFinish.
        if (AppSettings.getUserKey().isNullOrEmpty()) {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            return
        }
        LoadingDialog.showActivityLoading(this, "提交中...")
        val request = HttpRequestFactory.createPostRequest(ApiConstants.APP_API_URL, this.mBaseActivity)
            .params("Act", "DissBBsComment")
            .params("CommentId", commentEntity.commentId)
            .params("UserId", AppSettings.getUserKey())
        request.execute(object : ErrorToastCallback<BaseEntity?>(mBaseActivity) {
            override fun onAfterFinish() {
                LoadingDialog.dismissActivityLoadingDelayed(this@TopicDetailActivity)
            }

            @Throws(IOException::class, JSONException::class)
            override fun convertResponse(response: Response): BaseEntity? {
                val body = response.body() ?: return null
                val result = BaseEntity()
                result.parseResult(body.string())
                return result
            }

            override fun onSuccess(response: HttpResponse<BaseEntity?>) {
                val result = response.body()
                if (result != null) {
                    if (result.code == 0) {
                        // 踩功能执行成功，标记该评论已被踩
                        markCommentDisliked(commentEntity.commentId, position)
                    } else {
                        // 踩功能执行失败，显示错误消息
                        NormalUtil.showToast(mBaseActivity, result.message)
                    }
                }
            }
        })
    }

    /**
     * 处理消息菜单项动作
     */
    private fun handleMessageMenuAction(
        pop: MessagePop,
        appendText: CharSequence,
        owner: TopicDetailActivity,
        item: CommentEntity,
        comment: CommentEntity,
        messagePop: MessagePop,
        position: Int,
        type: MessagePop.MessageType?
    ) {
        // Routes a comment menu choice. Banning oneself is refused with a toast. The ban screen
        // needs a loaded topic for the board icon and name; without one this branch does nothing
        // and the popup stays open. Both delete types only open the confirmation dialog:
        // TYPE_DELETE as moderator and TYPE_DELETE_OWN as owner.
        when (type) {
            MessagePop.MessageType.TYPE_REPORT -> {
                // 举报
                pop.reportComment(item)
            }

            MessagePop.MessageType.TYPE_FREE_COPY -> {
                // 自由复制
                pop.openFreeCopy(owner.mBaseActivity, appendText.toString())
            }

            MessagePop.MessageType.TYPE_COPY -> {
                // 复制回复内容
                pop.copyText(appendText.toString())
            }

            MessagePop.MessageType.TYPE_FORBIDDEN -> {
                // 版主禁言
                if (item.userId.toString() == AppSettings.getUserId()) {
                    NormalUtil.showToast(owner, "不能封禁本人账号")
                    messagePop.dismiss()
                    return
                }
                owner.topicDetail?.let {
                    ModeratorForbiddenActivity.startActivity(
                        owner,
                        item.userId.toString(),
                        item.nickname,
                        item.avatar,
                        item.userGroup,
                        item.level.toString(),
                        item.medalIconPath,
                        item.medalName,
                        owner.sessionId.toString(),
                        it.sessionIcon,
                        it.sessionName,
                        appendText.toString(),
                        1
                    )
                    messagePop.dismiss()
                }
            }

            MessagePop.MessageType.TYPE_DELETE -> {
                // 删除此评论
                messagePop.dismiss()
                owner.showDeleteCommentDialog(comment, true)
            }

            MessagePop.MessageType.TYPE_DELETE_OWN -> {
                // 删除我的评论
                messagePop.dismiss()
                owner.showDeleteCommentDialog(comment, false)
            }

            else -> {}
        }

    }

    /**
     * 弹窗修改帖子类别
     */
    private fun showEditCategoryDialog() {
        // 从 topicDetail 中获取 emotions 列表
        val emotionsStr = topicDetail?.emotions
        // Categories come from the topic's comma-separated emotions string with empty entries
        // dropped, so "a,,b" gives a and b. Nothing is preselected. itemCheck starts at -1,
        // selectEmotion stores a valid pick, and onEmotionConfirmed warns until one is made.
        if (emotionsStr.isNullOrEmpty()) {
            NormalUtil.showToast(mBaseActivity, "没有读取到该板块的类别列表")
            return
        }
        // emotions 是逗号分隔的字符串
        val emotionList = emotionsStr.split(",").filter { it.isNotEmpty() }.toMutableList()

        val itemCheck = Ref.IntRef()
        itemCheck.element = -1
        AlertDialogFragment.Builder(mBaseActivity)
            .setTitle("修改类别")
            .setMessage("请选择您想修改帖子的类别")
            .setSpinnerItems(emotionList.toTypedArray<CharSequence>(), itemCheck.element) { dialogInterface, which ->
                selectEmotion(emotionList, itemCheck, dialogInterface, which)
            }
            .setSpanCount(2)
            .setNegativeButton("取消") { dialogInterface, i ->
                dismissDialog(dialogInterface, i)
            }
            .setPositiveButton("确认修改") { dialogInterface, i ->
                onEmotionConfirmed(itemCheck, emotionList, dialogInterface, i)
            }
            .showDialog(supportFragmentManager)
    }

    /**
     * Topic dislike. On code 0 the dislike is recorded locally under type 5, which handleLikeClick
     * checks to stop a second vote. The counts are then redrawn with one more dislike. Any other
     * code shows the server message.
     */
    private fun dislikeTopic() {
        LoadingDialog.showDefaultActivityLoading(this)
        HttpRequestFactory.createPostRequest(ApiConstants.apiUrl, mBaseActivity)
            .E("Act", "DissTopic")
            .E("UserId", AppSettings.getUserKey())
            .D("TopicId", topicId)
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {

                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val body = response.body()
                    if (body.code == 0) {
                        DisagreeDao.addDisagree(this@TopicDetailActivity.mBaseActivity, topicId, 5)
                        refreshVoteCounts(isLike = false, isDisagree = true)
                    } else {
                        NormalUtil.showToast(this@TopicDetailActivity.mBaseActivity, body.message)
                    }
                }

                override fun convertResponse(response: Response): BaseEntity {
                    val entity = BaseEntity()
                    entity.parseResult(response.body()!!
                        .string())
                    return entity
                }

                override fun onAfterFinish() {
                    super.onAfterFinish()
                    LoadingDialog.dismissLoading(this@TopicDetailActivity)
                }

            })
    }


    /**
     * Page-level pull refresh. It drops every cached page and comment id so the reload starts
     * clean, then reloads the topic without the splash. The topic's success handler then loads
     * comments again.
     */
    private fun resetCommentState() {
        commentIdOrder.clear()
        commentIdByPosition.clear()
        lastCommentIdByPage.clear()
        commentsById.clear()
        loadTopicDetail(showSplash = false)
    }


    /**
     * Stores only in-range picks; an out-of-range index keeps the previous choice.
     */
    private fun selectEmotion(emotionList: List<String>, itemCheck: Ref.IntRef, di: DialogInterface, w: Int) {
        if (w in 0..emotionList.size - 1) {
            itemCheck.element = w
        }
    }

    private fun toggleFollow() {
        // Nothing is sent when LoginUtil.requireLogin returns true.
        if (LoginUtil.requireLogin(this, true)) {
            return
        }
        LoadingDialog.showDefaultActivityLoading(this)
        val id: Long = topicId
        // The local favorite record for type 5 decides between AddFollow and CancelFollow.
        // FavoriteToggleCallback receives that previous state with the id and the type.
        val isFollowed: Boolean = FavoriteDao.isFavorite(id, 5)
        HttpRequestFactory.createPostRequest(HttpConfig.hostUrl, mBaseActivity)
            .E("Act", if (isFollowed) "CancelFollow" else "AddFollow")
            .E("UserId", AppSettings.getUserKey())
            .D("AppId", id)
            .C("fType", 5)
            .d(FavoriteToggleCallback(isFollowed, id, 5, this, mBaseActivity))
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (appBarLayout.totalScrollRange <= abs(verticalOffset)) {
            // 如果自动悬停数值改变,这里要改,目前采用的延迟的方式来实现,Binding的root开始是显示的,但是由于自动悬停，用户第一次滚动到头部时就变成Gone，如果要还原到Visible需要手动触发一次，通过设置setExpanded来实现
            headerBinding.root.postDelayed({
                if (headerBinding.root.visibility == View.VISIBLE) {
                    if (currentPage > 1) {
                        appBarLayout.setExpanded(false, false)
                        headerBinding.root.visibility = View.GONE
                        appBarLayout.setExpanded(true, false)
                    }
                }
            }, 500)
        }
        // Page refresh is allowed only while the header is visible and the bar is fully expanded
        // (offset 0).
        mBinding.swipeRefreshPagerLayout.isEnabled = (headerBinding.root.visibility == View.VISIBLE && verticalOffset >= 0)
        // The back-to-top button shows once the bar is fully collapsed, or once the offset reaches
        // half the screen height.
        mBinding.btnGoTop.visibility = if (abs(verticalOffset) < appBarLayout.totalScrollRange && abs(verticalOffset) < ScreenUtils.getScreenHeight() / 2) View.GONE else View.VISIBLE
    }

    /**
     * Sends the selected category, or warns when nothing valid was picked. In that case the dialog
     * stays open.
     */
    private fun onEmotionConfirmed(itemCheck: Ref.IntRef, emotionList: List<String>, di: DialogInterface, w: Int) {
        if (itemCheck.element in 0..emotionList.size - 1) {
            changeEmotion(di, emotionList[itemCheck.element])
        } else {
            NormalUtil.showWarning(mBaseActivity, "请选择您想修改帖子的类别")
        }
    }

    /**
     * Topics with a score above 0 go to the review editor and others to the plain editor, both
     * with request code 19. A pinned or featured topic first shows a confirmation, because editing
     * turns it into a normal topic. With no topic loaded nothing happens.
     */
    private fun onEditClick() {
        topicDetail?.let { detail ->
            if (detail.topStatus == "1" || detail.fineStatus == "1") {
                if (detail.evalScore > 0f) {
                    AlertDialogFragment.Builder(this)
                        .setMessage("您的帖子修改后，将被设为普通帖子，是否继续修改？")
                        .setPositiveButton("继续修改") { di, _ ->
                            di.dismiss()
                            val intent = EditReviewTopicActivity.getStartIntentForServer(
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
                            val intent = EditTopicActivity.getStartIntentForServer(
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
                    val intent = EditReviewTopicActivity.getStartIntentForServer(
                        mBaseActivity, detail.topicId, detail.title, detail.content,
                        detail.votingOptionList, detail.evalContent, detail.evalSource
                    )
                    startActivityForResult(intent, 19)
                } else {
                    val intent = EditTopicActivity.getStartIntentForServer(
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
        // An empty or missing option list hides the whole voting block.
        val votingOptionList = topicDetail?.votingOptionList
        if (votingOptionList.isNullOrEmpty()) {
            headerBinding.votingLayout.setGone()
            return
        }
        headerBinding.votingLayout.setVisible()
        // Every option shares the first option's deadline.
        val deadlineMillis = DateUtils.parseDateTime(votingOptionList[0].deadlineTime ?: "")
        val currentTimeMillis = System.currentTimeMillis()
        val remainMillis = deadlineMillis - currentTimeMillis
        // The remaining time picks the header. At zero or below voting has ended. Above 172800000
        // ms (48 hours) only whole days are shown. Anything in between gets a live countdown.
        if (remainMillis <= 0L) {
            headerBinding.votingDeadlineTimeTagView.text = "投票已结束"
            headerBinding.votingDeadlineTimeView.setGone()
            headerBinding.votingRemainTimeLayout.setGone()
        } else if (remainMillis > 172800000L) {
            // 超过两天只显示剩余天数，到期后重新刷新投票区域
            headerBinding.votingDeadlineTimeTagView.text = "投票"
            headerBinding.votingDeadlineTimeView.setVisible()
            headerBinding.votingRemainTimeLayout.setGone()
            headerBinding.votingDeadlineTimeView.text =
                "距离结束还有" + daysBetween(deadlineMillis, currentTimeMillis) + "天"
            headerBinding.votingRemainTimeLayout.postDelayed({
                if (!isDestroyed && !isFinishing) {
                    initVotingView()
                }
            }, remainMillis)
        } else {
            headerBinding.votingDeadlineTimeTagView.text = "投票"
            headerBinding.votingDeadlineTimeView.setVisible()
            headerBinding.votingRemainTimeLayout.setVisible()
            headerBinding.votingDeadlineTimeView.text = "距结束"
            // Any earlier countdown is cancelled before a new one starts, so repeated calls never
            // leave two timers running.
            countDownTimer?.cancel()
            countDownTimer = null
            val timer = VotingCountdownTimer(remainMillis, this, "%02d")
            countDownTimer = timer
            timer.start()
        }
        // A null vote count counts as 0.
        var totalVotes = 0L
        for (option in votingOptionList) {
            totalVotes += option.votePoints ?: 0L
        }
        for (option in votingOptionList) {
            val votePoints = option.votePoints ?: 0L
            // The integer percentage is truncated. For example, votes of 1 and 2 give 33 and 66.
            // With no votes at all every option shows 0.
            option.progress = if (totalVotes != 0L && votePoints != 0L) (votePoints * 100 / totalVotes).toInt() else 0
        }
        // 无人投票且未结束时，发帖人可以删除投票
        if (totalVotes <= 0L && remainMillis > 0L) {
            if ((topicDetail?.userId ?: 0L).toString() == AppSettings.getUserId()) {
                headerBinding.votingDeleteView.setVisible()
                headerBinding.votingDeleteView.setOnClickListener { removeVote() }
            } else {
                headerBinding.votingDeleteView.setGone()
            }
        } else {
            headerBinding.votingDeleteView.setGone()
        }
        val isVotingEnded = System.currentTimeMillis() >= deadlineMillis
        // Any positive commentCount, the voted option id, counts as having voted.
        val hasVoted = commentCount > 0L
        val votingOptionRecyclerView: RecyclerView = headerBinding.votingOptionRecyclerView
        votingOptionRecyclerView.run {
            setVerticalLayout()
            isNestedScrollingEnabled = false
            // Extra vertical padding is added only when results are shown, that is after voting or
            // after the deadline.
            val verticalPadding = if (!hasVoted && !isVotingEnded) 0 else getDimensionSize(R.dimen.dp_15)
            setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)
            val adapter = TopicVotingOptionAdapter(deadlineMillis, commentCount)
            votingOptionAdapter = adapter
            adapter.bindToRecyclerView(this)
            adapter.setNewData(votingOptionList)
        }
        val votingSubmitView: ProgressBar = headerBinding.votingSubmitView
        votingSubmitView.run {
            // After the deadline without a vote the button is hidden. After a vote it reads 已投票
            // and is disabled, and its listener toasts whether voting is still open. Otherwise it
            // submits the selected option, or asks for a choice when nothing is selected.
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
                        votingOptionAdapter?.selectedOption?.let { submitVote(it) }
                            ?: NormalUtil.showToast(mBaseActivity, "请选择你要投票的选项")
                    }
                }
            }
        }
    }

    // --- 点赞 / 反对 逻辑 ---

    private fun handleLikeClick(isLike: Boolean) {
        // One vote per topic: an existing local like or dislike record (type 5) stops both buttons
        // before any request. hasPendingRefresh is set before sending.
        if (isNotLoggedIn()) {
            startActivity(Intent(mBaseActivity, LoginActivity::class.java))
            return
        }
        if (IdTypeRecordUtil.hasRecord(this, topicId, 5)) {
            NormalUtil.showToast(this, "您已点赞")
            return
        }
        if (DisagreeDao.hasDisagree(this, topicId, 5)) {
            NormalUtil.showToast(this, "您已反对")
            return
        }
        hasPendingRefresh = true
        if (isLike) praiseTopic() else dislikeTopic()
    }

    /**
     * Lists the board names from sessionList. The chosen index maps back to the same position in
     * sessionList, so that list must not change while the dialog is open.
     */
    private fun showMoveTopicDialog() {
        if (sessionList.isEmpty()) {
            NormalUtil.showWarning(mBaseActivity, "没有读取到可选择的版块")
            return
        }
        val sessionNameList: MutableList<String?> = mutableListOf<String?>()
        for (i in sessionList.indices) {
            sessionNameList.add(sessionList[i].getSessionName())
        }
        val itemCheck: Ref.IntRef = Ref.IntRef()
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
                    NormalUtil.showWarning(mBaseActivity, "请选择您想放置该帖子的版区")
                }
            }
            .showDialog(supportFragmentManager)
    }

    private var cachedText: String = ""


    private fun showRewardDialog() {
        // The user's level is 0 when no user entity is loaded.
        val level = AppApplication.getInstance().userEntity?.level ?: 0
        RewardDialog.show(
            this,
            level,
            topicDetail?.rule,
            topicId,
            "RewardTopic",
        ) {
            // After the dialog's callback, isCommentsLoaded makes the next count update set a
            // result, and the current comment page is fetched again.
            isCommentsLoaded = true
            loadComments(false)
        }
    }

    private fun updateCommentListView(isPullDown: Boolean = false) {
        when {
            // A deleted (4) or violating (120) topic only gets a blocked-reply label and returns
            // without showing comments. A closed (5) topic gets its label but still lists
            // comments.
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
        // On the all tab with a filled cache, the page is rebuilt from its cached id range. A
        // missing or inconsistent range is dropped and the page is fetched. The author tab always
        // fetches.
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
            // Example: commentIdOrder [11, 12, 13, 14] with page bounds 12 and 14 gives the slice
            // 12, 13, 14. A bound not found gives -1 and forces a fetch.
            if (startIndex <= -1 || endIndex <= -1 || endIndex < startIndex || endIndex > commentIdOrder.size - 1) {
                commentIdByPosition.remove(currentPage)
                lastCommentIdByPage.remove(currentPage)
                loadComments(isPullDown)
                return
            }

            mBinding.rvComment.onRefreshComplete()
            updatePageIndicator()
            val comments = mutableListOf<CommentEntity>()
            for (commentId in commentIdOrder.subList(startIndex, endIndex + 1)) {
                val comment = commentsById[commentId] ?: continue
                comments.add(comment)
            }
            commentAdapter.setNewData(comments)
            // A cached rebuild marks loading as finished, the same as a fetched page.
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

    /**
     * An empty key and the string "0" both count as logged out.
     */
    private fun isNotLoggedIn(): Boolean {
        val userToken = AppSettings.getUserKey()
        return TextUtils.isEmpty(userToken) || "0" == userToken
    }

    /**
     * Seek bar from 0 to MAX_FINE_SCORE, starting at 0. The positive button's which value goes to
     * submitSetFine(false, ...) as Num.
     */
    private fun showCancelEssenceDialog() {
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
                submitSetFine(false, i)
            }.showDialog(supportFragmentManager)
    }

    /**
     * Parses the date after turning slashes into dashes, so "2/3" style parts become JDBC
     * timestamp form. A null or unparsable date is caught and treated as 0, which makes the result
     * false. Example: posted 5 hours ago with hour 6 gives 18,000,000 ms against a limit of
     * 21,600,000 ms, so the result is true.
     */
    private fun isPostedWithinHours(postDate: String?, hour: Int): Boolean {
        val time = try {
            Timestamp.valueOf(postDate?.replace("/", "-")).time
        } catch (e: Throwable) {
            e.printStackTrace()
            0L
        }
        val begin = System.currentTimeMillis() - time
        val diff = hour * 60 * 60 * 1000L
        return begin <= diff
    }

    /**
     * Counts calendar days, not 24-hour spans, and the argument order does not matter. Zero or
     * equal inputs give 0. Within one year it is the day-of-year difference. Across a year end it
     * adds the rest of the earlier year. Example: day 364 of a 365-day year to day 2 gives 365 -
     * 364 + 2 = 3.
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
            val daySum = if (y1 % 4 == 0 && y1 % 100 != 0 || y1 % 400 == 0) {
                366
            } else {
                365
            }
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
        // A missing login key opens login instead of sending. On code 0 markCommentLiked updates
        // the row found by id; otherwise the server message is shown.
        if (AppSettings.getUserKey().isNullOrEmpty()) {
            startActivity(Intent(this@TopicDetailActivity, LoginActivity::class.java))
            return
        }

        LoadingDialog.showLoading(this, "提交中...")
        HttpRequestFactory.createPostRequest(ApiConstants, mBaseActivity)
            .E("Act", "PraiseBBsComment")
            .D("CommentId", comment.commentId)
            .E("UserId", AppSettings.getUserKey())
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val model = response.body()
                    if (model != null) {
                        if (model.code == 0) {
                            markCommentLiked(comment.commentId, position)
                        } else {
                            NormalUtil.showToast(mBaseActivity, model.message)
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
                    LoadingDialog.dismissLoading(this@TopicDetailActivity)
                }
            })
    }

    /**
     * Reached only from handleLikeClick, after the login and one-vote checks. The loading dialog
     * shown here closes in onAfterFinish.
     */
    private fun praiseTopic() {
        LoadingDialog.showLoading(this)
        HttpRequestFactory.createPostRequest(ApiConstants, mBaseActivity)
            .E("Act", "PraiseTopic")
            .E("UserId", AppSettings.getUserKey())
            .D("TopicId", topicId)
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                @Throws(Throwable::class)
                override fun convertResponse(response: Response): BaseEntity {
                    val baseEntity = BaseEntity()
                    val body = response.body()!!
                    baseEntity.parseResult(body.string())
                    return baseEntity
                }

                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val baseEntity = response.body()
                    if (baseEntity.code == 0) {
                        // After a successful praise, the local record for this topic is saved
                        // before the vote counts are refreshed.
                        IdTypeRecordUtil.insertRecordAsync(mBaseActivity, topicId, 5)
                        refreshVoteCounts(true, false)
                    } else {
                        NormalUtil.showToast(mBaseActivity, baseEntity.message)
                    }
                }

                override fun onAfterFinish() {
                    super.onAfterFinish()
                    LoadingDialog.dismissLoading(this@TopicDetailActivity)
                }
            })
    }

    /**
     * Seek bar from 0 to MAX_FINE_SCORE, starting at 5. isConfirm picks the title. In confirmFine
     * it also decides whether the value goes to handleFine (request panel) or to submitSetFine
     * (menu).
     */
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
                confirmFine(isConfirm, di, i)
            }.showDialog(supportFragmentManager)
    }

    /** 修改帖子类别 */
    private fun changeEmotion(dialog: DialogInterface?, modifyType: String) {
        // Choosing the current category only shows a toast. A missing login or topic closes the
        // dialog without a request. On code 0 the topic is reloaded with the splash so the header
        // shows the new category. The dialog closes in onAfterFinish, after the response.
        if (topicDetail?.emotion == modifyType) {
            NormalUtil.showToast(mBaseActivity, "该帖子已经为" + modifyType + "类别,无需更改")
            return
        }
        val userToken = AppSettings.getUserKey()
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
        LoadingDialog.showLoading(this@TopicDetailActivity, "提交请求中……")
        HttpRequestFactory.createPostRequest(ApiConstants.getBaseUrl(), mBaseActivity)
            .E("Act", "EditEmotion")
            .E("UserId", AppSettings.getUserKey())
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
                            loadTopicDetail(true)
                        } else {
                            val msg = model.message ?: "修改类别失败"
                            NormalUtil.showToastOnUi(mBaseActivity, msg, 3000)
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
                    dialog?.dismiss()
                    LoadingDialog.dismissLoading(this@TopicDetailActivity)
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
        // Review decision for a topic awaiting audit (status 2): isAdopt true passes it and false
        // rejects it. Success reloads the topic. The reload hides the audit panel once the status
        // is no longer 2.
        HttpRequestFactory.createPostRequest(ApiConstants, mBaseActivity)
            .E("Act", "HandleStatus")
            .D("SessionId", sessionId)
            .D("TopicId", id)
            .E("UserId", AppSettings.getUserKey())
            .F("isAdopt", isAdopt)
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                @Throws(IOException::class)
                override fun convertResponse(response: Response): BaseEntity? {
                    val body = response.body()
                    if (body != null) {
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
                            NormalUtil.showToast(hostActivity, model.message)
                        }
                    }
                }
            })
    }

    private var sortIndex = 1
    private val idValueMap: MutableMap<Int, Long> = LinkedHashMap()

    /**
     * The sessionId parameter is the target board and shadows the field; the current board comes
     * from the topic. On code 0 the result intent tells the caller to drop the topic from its list
     * (ACTION_DELETE), and the topic is reloaded in place.
     */
    private fun moveTopic(dialog: DialogInterface?, sessionId: Int, sessionName: String) {
        if (AppSettings.getUserKey().isNullOrEmpty()) {
            val intent = Intent(mBaseActivity, LoginActivity::class.java)
            mBaseActivity.startActivity(intent)
            dialog?.dismiss()
            return
        }

        val detail = topicDetail
        if (detail == null) {
            dialog?.dismiss()
            return
        }

        LoadingDialog.showActivityLoading(this, "提交请求中……")
        HttpRequestFactory.createPostRequest(ApiConstants.URL, mBaseActivity)
            .E("Act", "MoveTopic")
            .E("UserId", AppSettings.getUserKey())
            .C("SessionId", topicDetail?.sessionId ?: 0)
            .C("MoveId", sessionId)
            .D("TopicId", topicId)
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    response.body()?.let { entity ->
                        if (entity.code == 0) {
                            NormalUtil.showToast(this@TopicDetailActivity, entity.message ?: "移至${sessionName}成功")
                            val intent = Intent()
                            intent.putExtra("ACTION", "ACTION_DELETE")
                            intent.putExtra("POSITION", commentPosition)
                            intent.putExtra("TOPIC_DETAIL_ENTITY", topicDetail)
                            setResult(Activity.RESULT_OK, intent)
                            loadTopicDetail(true)
                        } else {
                            NormalUtil.showToastOnUi(mBaseActivity, entity.message ?: "移动帖子失败", 3000)
                        }
                    }
                }

                override fun convertResponse(response: okhttp3.Response): BaseEntity? {
                    return response.body()?.let {
                        val result = BaseEntity()
                        result.parseResult(it.string())
                        result
                    }
                }

                override fun onAfterFinish() {
                    super.onAfterFinish()
                    dialog?.dismiss()
                    LoadingDialog.dismissActivityLoadingDelayed(this@TopicDetailActivity)
                }
            })
    }

    // Dialog item handler: either handles the fine directly or submits it for the chosen item
    private fun confirmFine(isFine: Boolean, dialog: DialogInterface, which: Int) {
        // The dialog closes before either request starts.
        dialog.dismiss()
        if (isFine) {
            handleFine(1, which)
        } else {
            submitSetFine(true, which)
        }
    }

    /**
     * Decides an essence request as moderator, with num from the dialog. Success reloads the
     * topic. The reload hides the request panel once the status is no longer 25.
     */
    internal fun handleFine(status: Int, num: Int) {
        HttpRequestFactory.createPostRequest(ApiConstants.URL, mBaseActivity)
            .E("Act", "HandleFine")
            .C("isFine", status)
            .D("SessionId", sessionId)
            .D("TopicId", topicId)
            .E("UserId", AppSettings.getUserKey())
            .C("Num", num)
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    response.body()?.let { entity ->
                        if (entity.code == 0) {
                            loadTopicDetail(true)
                        } else {
                            NormalUtil.showToast(hostActivity, entity.message)
                        }
                    }
                }

                override fun convertResponse(response: okhttp3.Response): BaseEntity? {
                    return response.body()?.let { body ->
                        JSON.parseObject(body.string(), BaseEntity::class.java)
                    }
                }
            })
    }

    /**
     * Removes a vote that has no votes. On code 0 the local options and the voted id are cleared,
     * and initVotingView then hides the block. Any other code goes to onResult, which shows the
     * message and closes the loading dialog.
     */
    private fun removeVote() {
        if (isClickInterval()) {
            return
        }
        LoadingDialog.showActivityLoading(mBaseActivity, "正在提交移除请求…")
        HttpRequestFactory.createPostRequest(ApiConstants.URL, hostActivity)
            .E("Act", "DelVote")
            .D("TopicId", topicId)
            .d(object : BaseBodyCallback<String>() {
                override fun parseData(data: JSON?, rawJsonObject: JSONObject): String? = ""

                override fun onSuccess(bodyEntity: BaseBodyEntity<String>) {
                    if (bodyEntity.code == 0) {
                        NormalUtil.showToast(mBaseActivity, "移除投票成功")
                        topicDetail?.votedVotingOptionId = 0L
                        topicDetail?.votingOptionList = null
                        initVotingView()
                        LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                    } else {
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                    }
                }

                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<String>?) {
                    NormalUtil.showToast(mBaseActivity, message ?: "移除投票失败")
                    LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                }
            })
    }

    /**
     * On code 0 it returns ACTION_DELETE with the list position and the topic, then finishes. Any
     * other code shows the server message and keeps the page. The loading dialog is asked to close
     * from several callbacks, each time through dismissActivityLoadingDelayed.
     */
    private fun deleteViolatingTopic(which: Int, remark: CharSequence) {
        LoadingDialog.showDefaultActivityLoading(mBaseActivity)
        HttpRequestFactory.createPostRequest(ApiConstants.URL, mBaseActivity)
            .E("Act", "DelViolateTopic")
            .C("SessionId", topicDetail?.sessionId ?: 0)
            .E("Remarks", remark.toString())
            .D("TopicId", topicId)
            .E("UserId", AppSettings.getUserKey())
            .C("Num", which)
            .d(object : ErrorToastCallback<BaseJsonEntity>(mBaseActivity) {
                override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                    response.body()?.let { entity ->
                        LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                        if (entity.code == 0) {
                            NormalUtil.showToast(mBaseActivity, "帖子删除成功")
                            val intent = Intent()
                            intent.putExtra("ACTION", "ACTION_DELETE")
                            intent.putExtra("POSITION", commentPosition)
                            intent.putExtra("TOPIC_DETAIL_ENTITY", topicDetail)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            NormalUtil.showToast(mBaseActivity, entity.message)
                        }
                    }
                }

                override fun onError(response: HttpResponse<BaseJsonEntity>?) {
                    super.onError(response)
                    LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                }

                override fun convertResponse(response: okhttp3.Response): BaseJsonEntity? {
                    return response.body()?.let {
                        JsonUtils.fromJson(it.string(), BaseJsonEntity::class.java)
                    }
                }

                override fun onAfterFinish() {
                    LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                }
            })
    }

    /**
     * Decides the pending report with the given id. Success reloads the topic, and the reload
     * hides the report panel once the status is no longer 110.
     */
    internal fun handleReport(status: Int, id: Int) {
        HttpRequestFactory.createPostRequest(ApiConstants.URL, mBaseActivity)
            .E("Act", "HandleReport")
            .D("SessionId", sessionId)
            .C("Id", id)
            .E("UserId", AppSettings.getUserKey())
            .C("Status", status)
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    response.body()?.let { entity ->
                        if (entity.code == 0) {
                            loadTopicDetail(true)
                        } else {
                            NormalUtil.showToast(hostActivity, entity.message)
                        }
                    }
                }

                override fun convertResponse(response: okhttp3.Response): BaseEntity? {
                    return response.body()?.let { body ->
                        JSON.parseObject(body.string(), BaseEntity::class.java)
                    }
                }
            })
    }

    /**
     * Rechecks the deadline on the device before sending; a passed deadline only redraws the
     * block. On success the option id is recorded as voted and that option gets one more vote
     * locally before the redraw. The percentages therefore include the new vote without a reload.
     */
    private fun submitVote(option: VotingOptionEntity) {
        if (isClickInterval()) {
            return
        }
        val deadline = DateUtils.parseDateTime(option.deadlineTime ?: "")
        if (System.currentTimeMillis() >= deadline) {
            NormalUtil.showToast(hostActivity, "投票已截止")
            initVotingView()
            return
        }
        LoadingDialog.showActivityLoading(mBaseActivity, "正在提交投票请求…")
        HttpRequestFactory.createPostRequest(ApiConstants.URL, hostActivity)
            .E("Act", "Vote")
            .D("VoteId", option.optionId ?: 0L)
            .D("TopicId", topicId)
            .d(object : BaseBodyCallback<String>() {
                override fun parseData(data: JSON?, rawJsonObject: JSONObject): String? = ""

                override fun onSuccess(bodyEntity: BaseBodyEntity<String>) {
                    if (bodyEntity.code == 0) {
                        NormalUtil.showToast(mBaseActivity, "投票成功")
                        topicDetail?.votedVotingOptionId = option.optionId
                        commentCount = option.optionId ?: 0L
                        option.votePoints = (option.votePoints ?: 0L) + 1
                        initVotingView()
                        LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                    } else {
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                    }
                }

                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<String>?) {
                    NormalUtil.showToast(mBaseActivity, message ?: "投票失败")
                    LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                }
            })
    }

    /**
     * Author deletion within the 24-hour window. It handles the result like deleteViolatingTopic:
     * on code 0 it returns an ACTION_DELETE intent and finishes.
     */
    private fun deleteTopic() {
        LoadingDialog.showDefaultActivityLoading(mBaseActivity)
        HttpRequestFactory.createPostRequest(ApiConstants.URL, mBaseActivity)
            .E("Act", "DelTopic")
            .D("TopicId", topicId)
            .E("UserId", AppSettings.getUserKey())
            .d(object : ErrorToastCallback<BaseJsonEntity>(mBaseActivity) {
                override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                    response.body()?.let { entity ->
                        LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                        if (entity.code == 0) {
                            NormalUtil.showToast(mBaseActivity, "帖子删除成功")
                            val intent = Intent()
                            intent.putExtra("ACTION", "ACTION_DELETE")
                            intent.putExtra("POSITION", commentPosition)
                            intent.putExtra("TOPIC_DETAIL_ENTITY", topicDetail)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            NormalUtil.showToast(mBaseActivity, entity.message)
                        }
                    }
                }

                override fun onError(response: HttpResponse<BaseJsonEntity>?) {
                    super.onError(response)
                    LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                }

                override fun convertResponse(response: okhttp3.Response): BaseJsonEntity? {
                    return response.body()?.let {
                        JsonUtils.fromJson(it.string(), BaseJsonEntity::class.java)
                    }
                }

                override fun onAfterFinish() {
                    LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                }
            })
    }

    /**
     * Audit panel for a topic awaiting review. Both buttons ask for confirmation, then call
     * handleAdoptStatus with true or false.
     */
    private fun showAuditButtons() {
        headerBinding.llAudit.visibility = View.VISIBLE
        headerBinding.tvAuditConfirm.setState(0)
        headerBinding.tvAuditRefuse.setState(0)

        headerBinding.tvAuditConfirm.setOnClickListener(View.OnClickListener { view ->
            onAuditPassClick(this, view)
        })

        headerBinding.tvAuditRefuse.setOnClickListener(View.OnClickListener { view ->
            onBanTopicClick(this, view)
        })

    }

    private var countDownTime: Long = 0L
    private var currentComment: CommentEntity? = null
    private var requestTime: Long = 0L
    private var isFromSession: Boolean = false
    private var isRequesting: Boolean = false


    // 刷新点赞数与反对数的显示
    private fun refreshVoteCounts(isLike: Boolean, isDisagree: Boolean) {
        // Redraws the like and dislike counts from the loaded topic plus this session's vote. A
        // just-sent vote adds 1. A local record with a count still at 0 shows at least 1. Example:
        // 4 likes with isLike true show 5. A count of 0 shows the word label instead. The method
        // ends with setResultWithCounts.
        val isLikedNow = isLike || IdTypeRecordUtil.hasRecord(this, topicId, 5)
        val baseLike = topicDetail?.likes ?: 0
        var finalLikeCount = baseLike
        if (isLike) {
            finalLikeCount += 1
        }
        if (isLikedNow && finalLikeCount <= 0) {
            finalLikeCount += 1
        }
        if (finalLikeCount > 0) {
            headerBinding.likeCountView.text = StringUtil.formatCount(finalLikeCount)
        } else {
            headerBinding.likeCountView.text = "点赞"
        }

        val isBadNow = isDisagree || DisagreeDao.hasDisagree(this, topicId, 5)
        val baseDislike = topicDetail?.disagrees ?: 0
        var finalDislikeCount = baseDislike

        if (isDisagree) {
            finalDislikeCount += 1
        }
        if (isBadNow && finalDislikeCount <= 0) {
            finalDislikeCount += 1
        }
        if (finalDislikeCount > 0) {
            headerBinding.dislikeCountView.text = StringUtil.formatCount(finalDislikeCount)
        } else {
            headerBinding.dislikeCountView.text = "反对"
        }
        setResultWithCounts(finalLikeCount, finalDislikeCount)
    }

    
    // 更新评论角标 add=true 增加角标数，否则减少，小于等于0隐藏
    private fun updateCommentBadge(add: Boolean) {
        // Works on the badge's own number, not on the topic's comment count. Example: a badge of 1
        // and a deletion give 0, which removes the badge rather than showing 0.
        val badge = mBinding.layoutBottom.commentBadgeLayout.getOrCreateBadge()
        var number = badge.number
        if (add) {
            number += 1
        } else {
            number -= 1
        }
        if (number > 0) {
            badge.number = number
        } else {
            mBinding.layoutBottom.commentBadgeLayout.removeBadge()
        }
    }

    // 审核通过按钮点击回调
    private fun onAuditPassClick(activity: TopicDetailActivity, view: View) {
        NormalUtil.showAlertDialog(
            activity.mBaseActivity,
            "提示",
            "确定将该帖子通过审核？",
            "确定",
            { _, _ -> activity.handleAdoptStatus(true, activity.topicId) },
            "取消",
            null, null, null
        )
    }

    // 更新关注按钮状态
    fun updateFavoriteButton() {
        // The label reflects the local favorite table for type 5, not a server value.
        val isFavorite = FavoriteDao.isFavorite(topicId, 5)
        headerBinding.favoriteTextView.text = if (isFavorite) "已关注" else "关注"
    }

    // 更新页码显示
    private fun updatePageIndicator() {
        // Writes current/total, for example 2/5, and greys the "2/" prefix. A total below 1 is
        // raised to 1. From page 2 on, the header is hidden and page refresh is turned off. Back
        // on page 1 a hidden header is shown again and the bar collapsed without animation.
        val pageText = SpannableStringBuilder("${currentPage}/")
        val prevLength = pageText.length

        when (mBinding.tabLayout.selectedTabPosition) {
            0 -> {
                if (pageIndex <= 0) {
                    pageIndex = 1
                }
                pageText.append(pageIndex.toString())
            }
            else -> {
                if (landlordOnlyMode <= 0) {
                    landlordOnlyMode = 1
                }
                pageText.append(landlordOnlyMode.toString())
            }
        }

        pageText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.gray_9)),
            0,
            prevLength,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.pageMenuView.text = pageText
        if (currentPage > 1) {
            headerBinding.root.visibility = View.GONE
            mBinding.swipeRefreshPagerLayout.isEnabled = false
        } else if (headerBinding.root.visibility == View.GONE) {
            headerBinding.root.visibility = View.VISIBLE
            mBinding.topicAppBarLayout.setExpanded(false, false)
        }
    }

    // 初始化数据
    private fun initData() {
        // 从Intent获取数据
        intent?.apply {
            // Reads the topic id (0 when absent) and the list position from the intent.
            topicId = getLongExtra("topic_id", 0)
            commentPosition = getIntExtra("index_of_list", -1)
            commentPosition = getIntExtra("index_of_list", -1)
            isFromSession = getBooleanExtra("is_from_session", false)
        } ?: run {
            NormalUtil.showToast(mBaseActivity, "数据有误，请稍后再试")
            finish()
            return
        }
        // The local favorite and vote state is drawn before the topic arrives.
        updateFavoriteButton()
        refreshVoteCounts(isLike = false, isDisagree = false)
        // No topic exists yet, so this goes straight to loadComments for page 1 of the all tab.
        updateCommentListView()
        loadTopicDetail(true)
    }

    /**
     * 初始化视图组件
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initView() {
        // Sets up the title bar, tabs, page picker, the pull-to-refresh comment list and the
        // adapter's listeners. It must run before initData, because the topic load and its
        // handlers use the tabs, titleBarHelper and the adapter set up here.
        val helper = TitleBarHelper(this)
        titleBarHelper = helper
        helper.updateTitle("帖子详情", true)
        helper.legacyNoOp()
        mBinding.swipeRefreshPagerLayout.showLoading()

        val activity = this
        // The toolbar stays invisible until the first successful topic load.
        mBinding.collapsingToolbarLayout.visibility = View.INVISIBLE

        // 初始化点击事件
        initClickListener()
        // 初始化滑动监听
        mBinding.topicAppBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                onAppBarOffsetChanged(layout, verticalOffset)
            })

        // The tabs are added before the selection listener is attached, so adding them triggers no
        // reload.
        mBinding.tabLayout.removeAllTabs()
        for (title in tabTitles) {
            val tab = mBinding.tabLayout.newTab()
            tab.text = title
            mBinding.tabLayout.addTab(tab)
        }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    try {
                        val builder = SpannableStringBuilder(tabTitles[it.position])
                        builder.applyBoldSpan()
                        it.text = builder
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val emptyView: View? = activity.commentAdapter.emptyView
                    try {
                        if (emptyView is FrameLayout) {
                            (emptyView.getChildAt(0) as? EmptyView)?.setText(
                                if (it.position == 0) {
                                    activity.getString(R.string.detail_comment_empty)
                                } else {
                                    activity.getString(R.string.detail_comment_empty_for_landlord)
                                }
                            )
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    // A tab switch resets to page 1 and redraws, except right after posting
                    // (isFirstLoad) or while isFavorite is set.
                    if (!activity.isFirstLoad && !activity.isFavorite) {
                        activity.currentPage = 1
                        activity.updateCommentListView(isPullDown = false)
                    }
                    activity.isFavorite = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    try {
                        it.text = tabTitles[it.position]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        mBinding.pageMenuView.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(view: View?) {
                if (view == null) {
                    return
                }
                // A tap within 500 ms of the previous one is ignored.
                if (System.currentTimeMillis() - lastClickTime < 500) {
                    return
                }
                lastClickTime = System.currentTimeMillis()
                // One row per page of the selected tab. A total of 3 gives 第1页 to 第3页, and the row
                // at index 2 selects page 3. Picking the page already shown only closes the popup.
                val count = if (mBinding.tabLayout.selectedTabPosition == 0) {
                    pageIndex
                } else {
                    landlordOnlyMode
                }
                val titles = ArrayList<String>()
                for (index in 0 until count) {
                    titles.add("第${index + 1}页")
                }

                this@TopicDetailActivity.actionPopupWindow =
                    ActionPopupWindow.Builder(view).setWidth(-1)
                        .setMaxHeight(resources.getDimensionPixelSize(R.dimen.dp_211))
                        .setHorizontalMargin(R.dimen.dp_30)
                        .applyGravity(
                            ActionPopupWindow.GravityType.CENTER_ALIGN_WINDOW,
                            ActionPopupWindow.GravityType.BOTTOM_ALIGN_WINDOW
                        ).setDimAmount(0.5f)
                        .setCornerRadius(R.dimen.dp_5).setLineColor(Color.TRANSPARENT)
                        .setTextColor(ContextCompat.getColor(view.context, R.color.text_title))
                        .setSelectedTextColor(AppSettings.getPrimaryColor()).setTextGravity(Gravity.CENTER).setItems(titles)
                        .setCancelTextColor(ContextCompat.getColor(view.context, R.color.red_fb8787)).setCancelText("取消")
                        .setItemTextSize(resources.getDimensionPixelSize(R.dimen.dp_15)).setItemClickListener { window, position ->
                            val selected = position + 1
                            if (selected != currentPage) {
                                currentPage = selected
                                if (currentPage != 1) {
                                    mBinding.topicAppBarLayout.setExpanded(false)
                                }
                                updateCommentListView(isPullDown = false)
                            }
                            window.dismiss()
                        }.setDismissListener {
                            this@TopicDetailActivity.actionPopupWindow = null
                        }.showWithSelection(currentPage - 1)
            }

        })


        val refreshableView = mBinding.rvComment.refreshableView
        (refreshableView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val layoutManager = LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false)
        refreshableView.layoutManager = layoutManager
        refreshableView.setupOffsetDecoration { }
        commentAdapter.run {
            bindToRecyclerView(refreshableView)
        }
        // BOTH is only the start value; updateRefreshMode narrows it after each page.
        mBinding.rvComment.mode = PullToRefreshBase.Mode.BOTH
        val loadingLayoutProxy = mBinding.rvComment.loadingLayoutProxy

        loadingLayoutProxy.setHeaderPullLabel("下拉加载上一页")
        loadingLayoutProxy.setHeaderReleaseLabel("松开加载上一页")

        loadingLayoutProxy.setFooterPullLabel("上拉加载下一页")
        loadingLayoutProxy.setFooterReleaseLabel("松开加载下一页")
        loadingLayoutProxy.setRefreshingLabel("正在加载……")
        mBinding.rvComment.setOnRefreshListener(object :
            PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            // Pull-up moves to the next page, capped at the tab's page count.
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                if (mBinding.tabLayout.selectedTabPosition == 0) {
                    if (currentPage < pageIndex) {
                        currentPage += 1
                    } else {
                        currentPage = pageIndex
                    }
                } else {
                    if (currentPage < landlordOnlyMode) {
                        currentPage += 1
                    } else {
                        currentPage = landlordOnlyMode
                    }
                }
                updateRefreshMode()
                updateCommentListView(isPullDown = false)
            }

            // Pull-down moves to the previous page, floored at 1. isPullDown makes the new page
            // scroll to its bottom.
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                if (currentPage > 1) {
                    currentPage -= 1
                } else {
                    currentPage = 1
                }
                updateRefreshMode()
                updateCommentListView(isPullDown = true)
            }

        })
        commentAdapter.run {
            setEnableLoadMore(false)
            setUpFetchEnable(false)
            isUseEmpty(true)
            emptyView = EmptyView(this@TopicDetailActivity).apply {
                setBackgroundResource(R.color.color_surface)
            }
            likeListener = object : CommentListForTopicAdapter.LikeListener {
                // A null comment with position -1 opens login. A comment already liked or disliked
                // only shows a toast, so each comment takes one vote.
                override fun onLike(comment: CommentEntity?, position: Int) {
                    if (comment == null) {
                        if (position == -1) {
                            val intent = Intent(mBaseActivity, LoginActivity::class.java)
                            startActivity(intent)
                        }
                        return
                    }

                    if (comment.isHasDislike) {
                        NormalUtil.showMessageToast(this@TopicDetailActivity, "您已踩过该条回帖")
                        return
                    }

                    if (comment.isHasLike) {
                        NormalUtil.showMessageToast(this@TopicDetailActivity, "您已赞过该条回帖")
                        return
                    }
                    praiseComment(comment, position)
                }
            }
            dislikeListener = object : CommentListForTopicAdapter.DislikeListener {
                // Same rules as the like listener, ending in dislikeComment.
                override fun onDislike(comment: CommentEntity?, position: Int) {
                    if (comment == null) {
                        if (position == -1) {
                            val intent = Intent(mBaseActivity, LoginActivity::class.java)
                            startActivity(intent)
                        }
                        return
                    }

                    if (comment.isHasDislike) {
                        NormalUtil.showMessageToast(this@TopicDetailActivity, "您已踩过该条回帖")
                        return
                    }

                    if (comment.isHasLike) {
                        NormalUtil.showMessageToast(this@TopicDetailActivity, "您已赞过该条回帖")
                        return
                    }
                    dislikeComment(comment, position)
                }
            }
            setOnItemChildClickListener { adapter, view, position ->
                activity.onCommentChildClick(adapter, view, position)
            }
            setOnItemClickListener { adapter, view, position ->
                activity.onCommentItemClick(adapter, view, position)
            }
            setOnItemChildLongClickListener { adapter, view, position ->
                activity.onCommentLongClick(adapter, view, position)
            }
        }
        // Page-level pull refresh clears the comment caches and reloads everything.
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener {
            activity.resetCommentState()
        }
    }

    // 驳回按钮点击回调
    private fun onBanTopicClick(activity: TopicDetailActivity, view: View) {
        NormalUtil.showAlertDialog(
            activity.mBaseActivity,
            "提示",
            "确定驳回该帖子？",
            "确定",
            { _, _ -> activity.handleAdoptStatus(false, activity.topicId) },
            "取消",
            null, null, null
        )
    }

    // 举报帖子，未登录时跳转登录
    private fun reportTopic() {
        // Uses getUserCredential for the login check. A topic already under report (status 110)
        // only shows a toast. Otherwise an input dialog collects the reason and passes it to
        // submitReport.
        val token: CharSequence? = AppSettings.getUserCredential()
        if (token.isNullOrEmpty()) {
            val intent = Intent(mBaseActivity, LoginActivity::class.java)
            mBaseActivity.startActivity(intent)
            return
        }
        val topic = topicDetail ?: return
        if (topic.status == 110) {
            NormalUtil.showToast(mBaseActivity, "该帖子已被举报，处理中！")
            return
        }
        NormalUtil.showInputDialog(
            mBaseActivity,
            "举报理由",
            "",
            "请填写举报内容",
            { di, text -> submitReport(this, di, text) },
            { di, sequence -> ignoreSelection(di, sequence) },
            true,
            true
        )
    }

    /**
     * 更新刷新模式
     */
    private fun updateRefreshMode() {
        // A page with fewer than 10 comments counts as the last, whatever the page count says.
        // First and last page: no pulling. First page only: pull up. Last page only: pull down.
        // Anything else: both. Example: page 2 of 3 with 10 comments allows both.
        val isFirstPage = currentPage == 1
        val less10 = commentAdapter.data.isEmpty() || commentAdapter.data.size < 10
        val isLastPage = less10 || (
            if (mBinding.tabLayout.selectedTabPosition == 0) {
                currentPage == pageIndex
            } else {
                currentPage == landlordOnlyMode
            }
        )

        when {
            isFirstPage && isLastPage -> mBinding.rvComment.mode = PullToRefreshBase.Mode.DISABLED
            isFirstPage -> mBinding.rvComment.mode = PullToRefreshBase.Mode.PULL_FROM_END
            isLastPage -> mBinding.rvComment.mode = PullToRefreshBase.Mode.PULL_FROM_START
            else -> mBinding.rvComment.mode = PullToRefreshBase.Mode.BOTH
        }
    }

    private var isLiked = false
    private var isDisagreed = false
    /**
     * Holds the author tab's page count while loadComments computes it; it is then copied into
     * landlordOnlyMode.
     */
    private var onlyLzPageIndex = 1

    /**
     * Fills the author row, title and info chips (views, pinned, featured, category, relative
     * time). It then decides the title bar's right button for the current user.
     */
    private fun bindTopicInfo() {
        // 默认数据
        replyText = topicDetail?.emotions ?: ""

        // topic详情
        val topic = topicDetail ?: return

        // 绑定头像
        headerBinding.ivAuthorAvatar.loadAvatar(topic.avatar)
        headerBinding.tvAuthorName.text = topic.nickName
        headerBinding.medalRecyclerView.loadMedal(topic.medalIconPath, topic.medalName)
        val authorClickListener = View.OnClickListener { v: View ->
            openAuthorProfile(topic, v)
        }
        headerBinding.ivAuthorAvatar.setOnClickListener(authorClickListener)
        headerBinding.tvAuthorName.setOnClickListener(authorClickListener)

        // 标题等
        headerBinding.tvTitle.text = topic.title

        val items = mutableListOf<CharSequence>()
        // A missing click count shows as 0.
        items.add(StringUtil.formatCount((topicDetail?.clicks ?: 0)) + "人浏览")
        if (topic.topStatus == "1") {
            items.add("置顶")
        }
        if (topic.fineStatus == "1") {
            items.add("精华")
        }
        val emotion = topicDetail?.emotion ?: ""
        if (emotion.length > 0) {
            items.add(emotion)
        }
        items.add(DateUtils.formatRelativeTime(topicDetail?.postDate))

        // 显示
        headerBinding.tvInfo.setVerticalLayout()
        headerBinding.tvInfo.isNestedScrollingEnabled = false
        val adapter = TopicDetailTitleTipAdapter(items)
        adapter.bindToRecyclerView(headerBinding.tvInfo)

        // 举报
        if (AppSettings.getUserId() != topicDetail?.userId.toString() && !AppSettings.getModeratorAuthority(topicDetail?.sessionId.toString(), ModeratorAuthorityType.AUTHORITY_TOPIC_DELETE)) {
            // A viewer who is neither the author nor a board deleter gets a report button only on
            // a normal topic (status 1). For any other status, or with no topic, the button is
            // cleared.
            if (topicDetail != null) {
                val status = topicDetail!!.status
                if (status == 1) {
                    titleBarHelper.setRightView1Text("举报")
                    titleBarHelper.setRightView1IconText("")

                    titleBarHelper.setRightView1ClickListener {
                        onReportClick(this, it)
                    }
                } else {
                    titleBarHelper.setRightView1Text("")
                    titleBarHelper.setRightView1IconText("")
                    titleBarHelper.setRightView1ClickListener(null)
                }
            } else {
                titleBarHelper.setRightView1Text("")
                titleBarHelper.setRightView1IconText("")
                titleBarHelper.setRightView1ClickListener(null)
            }
        } else {
            // The author or a deleter gets the full action menu.
            setupTitleBarMenu()
        }
    }

    /**
     * An empty reason shows a toast and keeps the dialog open. Otherwise ReportTopic is sent and
     * the dialog closes at once, without waiting for the response.
     */
    private fun submitReport(
        activity: TopicDetailActivity, dialog: DialogInterface?,
        editText: EditText
    ) {
        val content = editText.text
        if (content == null || StringUtil.isNullOrEmpty(content.toString())) {
            NormalUtil.showToast(activity.mBaseActivity, "举报内容不能为空")
            return
        }
        HttpRequestFactory.createPostRequest(ApiConstants.URL_COMMUNITY, activity.mBaseActivity)
            .params("Act", "ReportTopic")
            .params("TopicId", activity.topicId)
            .params("UserId", AppSettings.getUserKey())
            .params("vContent", content.toString())
            .execute(object : ErrorToastCallback<String>(activity.mBaseActivity) {
                override fun onSuccess(response: HttpResponse<String>) {
                    val body = response.body() ?: return
                    // The toast shows the Message field of the raw JSON reply.
                    NormalUtil.showToast(activity.mBaseActivity, JSON.parseObject(body).getString("Message"))
                }

                override fun convertResponse(response: Response): String? {
                    val body = response.body() ?: return null
                    return body.string()
                }
            })
        dialog?.dismiss()
    }

    private fun openAuthorProfile(topicEntity: TopicDetailEntity, view: View) {
        UserInfoActivity.startActivity(view.context, topicEntity.userId)
    }

    /**
     * Passed as the input dialog's second callback; it does nothing.
     */
    private fun ignoreSelection(dialog: DialogInterface?, which: CharSequence?) {}

    private fun onReportClick(activity: TopicDetailActivity, view: View) {
        activity.reportTopic()
    }

    /**
     * Fetches currentPage of the selected tab. The author tab adds Type louzhu. The indicator is
     * redrawn before sending so the new page number shows at once.
     */
    private fun loadComments(isAddPageIndex: Boolean) {
        updatePageIndicator()

        val request = HttpRequestFactory.createPostRequest("gameHomeUrlBBS/BBsComment.aspx", mBaseActivity)
            .params("TopicId", topicId)
            .params("UserId", AppSettings.getUserKey())
            .params("Page", currentPage)

        if (mBinding.tabLayout.selectedTabPosition == 1) {
            request.params("Type", "louzhu")
        }

        request.execute(object : ErrorToastCallback<CommentListEntity>(mBaseActivity) {
            override fun convertResponse(response: Response): CommentListEntity? {
                val body = response.body() ?: return null
                return JsonUtils.fromJson(body.string(), CommentListEntity::class.java)
            }

            override fun onError(response: HttpResponse<CommentListEntity>?) {
                super.onError(response)
                commentAdapter.loadMoreFail()
            }

            override fun onSuccess(response: HttpResponse<CommentListEntity>) {
                val commentEntity = response.body() ?: return

                val rowCount = commentEntity.rowCount
                if (mBinding.tabLayout.selectedTabPosition == 0) {
                    // Pages hold 10 comments. rowCount 25 gives 2 full pages plus 1 for the
                    // remainder, 3 in all. rowCount 0 gives 0, which updatePageIndicator raises to
                    // 1.
                    pageIndex = rowCount / 10
                    if (rowCount % 10 > 0) {
                        pageIndex++
                    }
                } else {
                    onlyLzPageIndex = rowCount / 10
                    if (rowCount % 10 > 0) {
                        onlyLzPageIndex++
                    }
                    landlordOnlyMode = onlyLzPageIndex
                }
                updatePageIndicator()
                // A stale response for a page no longer shown only updates the page counts.
                if (currentPage != commentEntity.pageIndex) {
                    return
                }
                mBinding.rvComment.showSuccessView()

                var rawItemList = commentEntity.commentEntityList
                if (rawItemList == null) {
                    return
                }

                var exitMine = false
                for (item in rawItemList) {
                    item.parseSuggestionStatus(mBaseActivity)
                    if (!exitMine) {
                        // With no pending comment, exitMine becomes true on the first item, so
                        // nothing is appended. With one, it becomes true only if that comment's id
                        // is in the result.
                        if (pendingComment == null || item.commentId == pendingComment!!.commentId) {
                            exitMine = true
                        }
                    }
                }
                if (pendingComment != null && !exitMine) {
                    rawItemList.add(pendingComment!!)
                }

                commentAdapter.setNewData(rawItemList)
                commentAdapter.loadMoreEnd()
                if (rawItemList.size > 0) {
                    // Only the all tab fills the id cache; author-tab pages are always fetched.
                    if (mBinding.tabLayout.selectedTabPosition == 0) {
                        // 找到前面页最后一条评论的位置，本页新评论插在其后
                        var anchorIndex = -1
                        // Looks back from the previous page to page 0 for the nearest cached last
                        // id. Example: with page 1 cached and page 2 loading, the new ids go right
                        // after page 1's last id. With nothing earlier cached, anchorIndex stays
                        // -1 and insertion starts at 0. Known ids keep their place, and only their
                        // entity is refreshed.
                        for (pageKey in currentPage - 1 downTo 0) {
                            val anchorId = lastCommentIdByPage[pageKey] ?: continue
                            anchorIndex = commentIdOrder.indexOf(anchorId)
                            if (anchorIndex >= 0) {
                                break
                            }
                        }
                        var insertIndex = anchorIndex + 1
                        for (item in rawItemList) {
                            if (!commentIdOrder.contains(item.commentId)) {
                                commentIdOrder.add(insertIndex, item.commentId)
                                insertIndex++
                            }
                            commentsById[item.commentId] = item
                        }
                        commentIdByPosition[currentPage] = rawItemList[0].commentId
                        lastCommentIdByPage[currentPage] = rawItemList[rawItemList.size - 1].commentId
                    }

                    val layoutManager = mBinding.rvComment.refreshableView.layoutManager
                    val linearLayoutManager = layoutManager as LinearLayoutManager
                    var position = 0
                    // Scrolls to the last item after a vote or back-to-top refresh, or after a
                    // pull-down. Otherwise it scrolls to the first item.
                    if (hasPendingRefresh) {
                        hasPendingRefresh = false
                        pendingComment = null
                        position = rawItemList.size - 1
                    } else {
                        if (isAddPageIndex) {
                            position = rawItemList.size - 1
                        }
                    }
                    linearLayoutManager.scrollToPositionWithOffset(position, 0)
                }

                updateRefreshMode()
            }

        })
    }

    /**
     * Gives the bottom bar a shadow background, with a stronger alpha in dark theme. Shows the
     * topic's comment count as a badge, or removes the badge at 0. updateCommentBadge later
     * changes this number locally.
     */
    private fun setupCommentBadge(data: TopicDetailEntity) {
        val layoutBg = ShadowDrawable.ShadowDrawableBuilder(this)
            .setShapeColor(ContextCompat.getColor(mBaseActivity, R.color.theme_bg_activity))
            .setShadowSides(1)
            .setShadowRadius(resources.getDimension(R.dimen.dp_5))
            .setShadowColorWithAlpha(Color.BLACK, if (isDarkTheme) 0.2f else 0.1f)
        layoutBg.applyTo(mBinding.layoutBottom.root)

        val commentCount = data.comments
        if (commentCount > 0) {
            mBinding.layoutBottom.commentBadgeLayout.getBadgeWithNumber(commentCount).apply {
                verticalOffset = this@TopicDetailActivity.getDimensionOffset(R.dimen.dp_5)
                horizontalOffset = this@TopicDetailActivity.getDimensionOffset(R.dimen.dp_3)
            }
        } else {
            mBinding.layoutBottom.commentBadgeLayout.removeBadge()
        }
    }

    /**
     * Fetches the topic and, on code 0, stores it, adds it to history and derives sessionId. It
     * then binds every header part. The report, audit and essence-request panels show for statuses
     * 110, 2 and 25, each only for moderators with the matching right. A non-zero code shows a
     * dialog that cannot be cancelled, and its button finishes the activity.
     */
    private fun loadTopicDetail(showSplash: Boolean) {
        HttpRequestFactory.createPostRequest("gameHomeUrlBBS/TopicDetail.aspx", mBaseActivity)
            .params("TopicId", topicId)
            .execute(object : ErrorToastCallback<TopicDetailEntity>(mBaseActivity) {
                override fun onError(response: HttpResponse<TopicDetailEntity>?) {
                    super.onError(response)
                    mBinding.swipeRefreshPagerLayout.showNetError()
                }

                override fun onFinish() {
                    super.onFinish()
                    HiddenSplash(false)
                    mBinding.swipeRefreshPagerLayout.isRefreshing = false
                }

                override fun onStart(request: Request<TopicDetailEntity, out Request<*, *>>?) {
                    super.onStart(request)
                    // showSplash only controls showing the splash; onFinish hides it in every
                    // case.
                    if (showSplash) {
                        HiddenSplash(true)
                    }
                }

                override fun onSuccess(response: HttpResponse<TopicDetailEntity>) {
                    mBinding.swipeRefreshPagerLayout.showSuccess()
                    mBinding.collapsingToolbarLayout.visibility = View.VISIBLE
                    val content = response.body() ?: return
                    if (content.code == 0) {
                        topicDetail = content
                        TopicHistoryUtil.addHistory(topicDetail)

                        sessionId = try {
                            content.sessionId.toLong()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0L
                        }

                        if (content.status == 110) {
                            val hasAuditAuthority = AppSettings.getModeratorAuthority(
                                content.sessionId.toString(),
                                ModeratorAuthorityType.AUTHORITY_POST_FORBIDDEN
                            )
                            if (hasAuditAuthority) {
                                requestReportInfo(false)
                            } else {
                                headerBinding.llReport.visibility = View.GONE
                            }
                        } else {
                            headerBinding.llReport.visibility = View.GONE
                        }

                        if (content.status == 2) {
                            val hasAuditAuthority = AppSettings.getModeratorAuthority(
                                content.sessionId.toString(),
                                ModeratorAuthorityType.AUTHORITY_TOPIC_AUDIT
                            )
                            if (hasAuditAuthority) {
                                showAuditButtons()
                            } else {
                                headerBinding.llAudit.visibility = View.GONE
                            }
                        } else {
                            headerBinding.llAudit.visibility = View.GONE
                        }

                        // Sets hasGameReview, which the menu built by bindTopicInfo below relies
                        // on, so it must stay before bindTopicInfo.
                        loadTopicGameInfo()
                        if (content.evalSource.isEmpty()) {
                            headerBinding.reviewSourceView.setGone()
                        } else {
                            headerBinding.reviewSourceView.setVisible()
                            headerBinding.reviewSourceView.text = "本文转载自：" + content.evalSource
                        }

                        if (content.status == 25) {
                            val hasAuditAuthority = AppSettings.getModeratorAuthority(
                                content.sessionId.toString(),
                                ModeratorAuthorityType.AUTHORITY_POST_FORBIDDEN
                            )
                            if (hasAuditAuthority) {
                                headerBinding.rlGood.visibility = View.VISIBLE
                                setupGoodButtons()
                            } else {
                                headerBinding.rlGood.visibility = View.GONE
                            }
                        } else {
                            headerBinding.rlGood.visibility = View.GONE
                        }

                        bindRewardView(content.rewardTotal)
                        bindTopicInfo()
                        headerBinding.topicContentView.setContent(content.content)
                        setupShare(content)
                        // The voted option id, or 0, goes into commentCount before initVotingView
                        // reads it.
                        commentCount = if (content.votedVotingOptionId != null) content.votedVotingOptionId!! else 0L
                        initVotingView()
                        setupCommentBadge(content)
                        refreshVoteCounts(false, false)

                        // Every topic load restarts both tabs at page 1 before the comments are
                        // drawn again.
                        onlyLzPageIndex = 1
                        pageIndex = 1
                        currentPage = 1
                        // The post-comment handler compares this with the current user to decide
                        // whether the author tab may stay selected.
                        commentAdapter.landlordUserId = content.userId

                        updateCommentListView(false)
                        notifyResultCounts()
                    } else run {
                        AlertDialogFragment.Builder(hostActivity)
                            .setMessage(if (TextUtils.isEmpty(content.message)) "加载帖子信息出错" else content.message)
                            .setPositiveButton("知道了") { dialog, which ->
                                dialog?.dismiss()
                                finish()
                            }
                            .setCancelable(false)
                            .setOutsideCancelable(false)
                            .showDialog(supportFragmentManager)
                    }
                }

                override fun convertResponse(response: Response): TopicDetailEntity? {
                    val body = response.body() ?: return null
                    return JSON.parseObject(body.string(), TopicDetailEntity::class.java)
                }
            })
    }

    @SuppressLint("NewApi")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initClickListener() {
        // A tap on the error page retries the topic load with the splash.
        mBinding.swipeRefreshPagerLayout.setOnPageErrorClickListener {
            loadTopicDetail(true)
        }
        headerBinding.layoutLike.setOnClickListener {
            handleLikeClick(true)
        }

        headerBinding.layoutUnlike.setOnClickListener {
            handleLikeClick(false)
        }

        headerBinding.layoutCollect.setOnClickListener {
            toggleFollow()
        }

        headerBinding.layoutReward.setOnClickListener {
            if (AppSettings.isUserIdEmpty()) {
                NormalUtil.showToast(hostActivity, "请先登录")
                hostActivity!!.startActivity(Intent(hostActivity, LoginActivity::class.java))
                return@setOnClickListener
            }
            // Elvis binds tighter than <, so this reads (level ?: 0) < 5. A user with no loaded
            // entity counts as level 0 and cannot reward.
            if (AppApplication.getInstance().userEntity?.level ?: 0 < 5) {
                NormalUtil.showMessageToast(hostActivity, "您的等级太低，不能进行打赏")
                return@setOnClickListener
            }
            showRewardDialog()
        }
        headerBinding.topicContentView.setOnLongMenuClickListener(object :
            TopicContentView.OnLongMenuClickListener {
            override fun onLongMenuClick(
                textView: TextView, partContent: CharSequence,
                allContent: CharSequence,
                ubbString: String
            ) {
                // Rebuilt on every long press from the current topic state. Copy and share are
                // always there. Others get report on a normal topic. The author gets apply-essence
                // when the topic is not featured, and delete within 24 hours. Moderators get close
                // or open with the close right, and delete with the delete right unless it is
                // already listed.
                val closeTopic =
                    if (topicDetail != null && topicDetail!!.status == 5) "开启帖子" else "关闭帖子"
                val menuTitle = arrayListOf(
                    "自由复制",
                    "复制全文",
                    "分享帖子"
                )
                val isTopicAuthor = AppSettings.getUserId() == topicDetail?.userId.toString()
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
                    .setTextColor(ContextCompat.getColor(this@TopicDetailActivity, R.color.text_title))
                    .setDimAmount(0.4f)
                    .setItems(menuTitle)
                    .applyGravity(
                        ActionPopupWindow.GravityType.CENTER_ALIGN_WINDOW,
                        ActionPopupWindow.GravityType.BOTTOM_ALIGN_WINDOW
                    )
                    .setItemTextClickListener { window, index, s ->
                        if (s == "复制全文") {
                            // Both copy items join the title and the content without a separator.
                            NormalUtil.copyText(mBaseActivity, topicDetail?.title + allContent)
                        } else if (s == "自由复制") {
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
                        window?.dismiss()
                    }.show()
            }
        })
        mBinding.layoutBottom.ivBottomShare.setOnClickListener {
            shareAction?.open()
        }
        mBinding.layoutBottom.layoutSendComment.setOnClickListener {
            // Reply needs a login key that is neither empty nor "0". The topic must also not be
            // closed (5), deleted (4) or violating (120).
            if (isNotLoggedIn()) {
                AlertDialogFragment.Builder(mBaseActivity)
                    .setMessage("回帖功能需要登录，是否立即登录？")
                    .setNegativeButton("取消") { di, i ->
                        dismissDialog(di, i)
                    }
                    .setPositiveButton("立即登录") { dialog, which -> openLoginAndDismiss(this, dialog, which) }
                    .showDialog(supportFragmentManager)
                return@setOnClickListener
            }
            if (topicDetail != null && topicDetail!!.status == 5) {
                NormalUtil.showWarning(mBaseActivity, "该帖子回帖功能已关闭")
                return@setOnClickListener
            }
            if (topicDetail != null && topicDetail!!.status == 4) {
                NormalUtil.showWarning(mBaseActivity, "该帖子回帖功能已关闭")
                return@setOnClickListener
            }
            if (topicDetail != null && topicDetail!!.status == 120) {
                NormalUtil.showWarning(mBaseActivity, "该帖子回帖功能已关闭")
                return@setOnClickListener
            }
            showPostCommentDialog()
        }
        mBinding.layoutBottom.commentBadgeLayout.setOnClickListener {
            collapseAppBar(this, it)
        }

        mBinding.btnGoTop.setOnClickListener {
            scrollToTopAndExpand(this, it)
        }
    }

    /**
     * actionType 0 shows the added toast and any other value the removed toast. Once
     * FavoriteHelper reports back, the label is redrawn from the local table.
     */
    fun favoriteTopic(actionType: Int) {
        FavoriteHelper.syncFavoriteStatus(5, actionType, topicId, mBaseActivity) { _, _, _ ->
            if (actionType == 0) {
                NormalUtil.showResourceDefaultToast(mBaseActivity, R.string.detail_fav_success)
            } else {
                NormalUtil.showResourceDefaultToast(mBaseActivity, R.string.detail_unfav_success)
            }
            updateFavoriteButton()
        }
    }

    /**
     * Sets hasGameReview from evalScore. For plain topics, or while hasPendingRefresh is set, the
     * title becomes the board name and tapping it opens the board. Review topics get the review
     * title. Platform defaults to 1 when missing.
     */
    private fun loadTopicGameInfo() {
        val topicEntity = topicDetail ?: return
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
        // Without a linked game both game cards are hidden and no request is sent.
        if (gameId <= 0L) {
            headerBinding.gameInfoLayout.setGone()
            headerBinding.reviewParentView.setGone()
        } else {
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

    /**
     * Loads the open report on this topic and fills the report panel with the reporter, time and
     * text. The allow and reject buttons each ask for confirmation, then run ReportTypeOneAction
     * or ReportTypeTwoAction with the report.
     */
    private fun requestReportInfo(showLoading: Boolean) {
        HttpRequestFactory.createPostRequest("gameHomeUrlBBS/ReportInfor.aspx", mBaseActivity)
            .params("TopicId", topicId)
            .execute(object : ErrorToastCallback<TopicReportDetailEntity>(mBaseActivity) {
                override fun onSuccess(response: HttpResponse<TopicReportDetailEntity>) {
                    response.body()?.let { report ->
                        val activity: TopicDetailActivity = this@TopicDetailActivity
                        // Filling is posted to the UI thread through hostActivity.runOnUiThread.
                        activity.hostActivity?.runOnUiThread {
                            showReportDetail(activity, report)
                        }
                    }
                }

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
                    activity: TopicDetailActivity,
                    report: TopicReportDetailEntity
                ) {
                    activity.headerBinding.llReport.visibility = View.VISIBLE
                    GlideImageLoader.loadImageNoSize(activity.hostActivity,
                        report.avatar,
                        activity.headerBinding.ivReportAvatar,
                        R.drawable.ic_default_avatar)
                    activity.headerBinding.tvReportName.text = report.nickName
                    activity.headerBinding.tvReportTime.text = report.postDate
                    activity.headerBinding.tvReportContent.text = "举报内容:" + report.vContent
                    activity.headerBinding.tvConfirm.setState(0)
                    activity.headerBinding.tvRefuse.setState(0)
                    activity.headerBinding.tvConfirm.setText("允许")
                    activity.headerBinding.tvRefuse.setText("拒绝")
                    activity.headerBinding.tvConfirm.setOnClickListener {
                        confirmReport(activity, report, it)
                    }
                    activity.headerBinding.tvRefuse.setOnClickListener {
                        rejectReport(activity, report, it)
                    }
                }

                private fun confirmReport(activity: TopicDetailActivity, report: TopicReportDetailEntity, view: View?) {
                    NormalUtil.showDialog(activity.mBaseActivity,
                        "提示",
                        "确定举报成功，将帖子设为违规状态？",
                        "确定",
                        ReportTypeOneAction(activity, report),
                        "取消",
                        null)
                }

                private fun rejectReport(activity: TopicDetailActivity, report: TopicReportDetailEntity, view: View?) {
                    NormalUtil.showDialog(activity.mBaseActivity,
                        "提示",
                        "确定举报失败，将帖子恢复为正常状态？",
                        "确定",
                        ReportTypeTwoAction(activity, report),
                        "取消",
                        null)
                }
            })
    }


    private var isBookmarked = false


    /**
     * Fetches the boards the topic may move to from its current board. A non-empty list is cached
     * in sessionList and the move dialog opens. An empty or missing list only shows a toast.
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
                    if (!data.isNullOrEmpty()) {
                        sessionList.clear()
                        sessionList.addAll(data)
                        showMoveTopicDialog()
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
    /**
     * Passes the server counts through; setResultWithCounts decides whether a result is set.
     */
    private fun notifyResultCounts() {
        setResultWithCounts(topicDetail?.likes ?: 0, topicDetail?.disagrees ?: 0)
    }

    /**
     * Result for the caller's list: ACTION_EDIT with the list position, the topic and both counts.
     * isCommentsLoaded is a one-shot gate cleared here, so only the first count update after a
     * reward or an edit sets this result. A later move or delete result replaces it.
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
            isCommentsLoaded = false
        }
    }

    /**
     * Needs a login key and a loaded topic. On code 0 the local topStatus flips to "1" or "0" and
     * the menu is rebuilt, so pin becomes unpin and back without reloading the topic.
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
                    if (entity.code == 0) {
                        NormalUtil.showToast(
                            this@TopicDetailActivity,
                            entity.message ?: "设置成功"
                        )
                        topicDetail?.topStatus = if (isTop) "1" else "0"
                        setupTitleBarMenu()
                    } else {
                        NormalUtil.showToastOnUi(
                            mBaseActivity,
                            entity.message ?:"设置失败",
                            3000
                        )
                    }
                }
            })
    }

    /**
     * Same flow as submitSetTop for essence, always with isPunish 1 and num as Num. On code 0
     * fineStatus flips locally and the menu is rebuilt.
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
                        NormalUtil.showToastOnUi(
                            mBaseActivity,
                            entity.message ?: "${toast}失败",
                            3000
                        )
                    }
                }
            })
    }

    /**
     * Essence-request panel shown to moderators for status 25. Confirm opens the essence dialog in
     * confirm mode; reject asks first.
     */
    private fun setupGoodButtons() {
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

    /**
     * Status 5 counts as closed, so the message offers reopening. Confirming goes through
     * onDeleteTopicConfirmed to closeTopic.
     */
    private fun showReplyToggleDialog() {
        val data = topicDetail ?: return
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
        // Cancelled or failed returns are ignored for both request codes.
        if (Activity.RESULT_OK != resultCode) {
            return
        }

        when (requestCode) {
            // Back from an editor: isCommentsLoaded is set and the current comment page redrawn.
            // The topic itself is not fetched again here.
            19 -> {
                isCommentsLoaded = true
                updateCommentListView()
            }
            // Back from comment detail: the row at the returned index is removed only if its id
            // equals the returned comment_id. The badge then drops by one.
            20 -> {
                if (dataIntent == null) return
                val index = dataIntent.getIntExtra("index", -1)
                var deleteComment: CommentEntity? = null
                try {
                    deleteComment = commentAdapter.getItem(index)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (deleteComment != null) {
                    val deleteId = dataIntent.getStringExtra("comment_id") ?: ""
                    if (deleteId == "${deleteComment.commentId}") {
                        commentAdapter.remove(index)
                        updateCommentBadge(false)
                    }
                }
                try {
                    // The last row is rebound whether or not anything was removed.
                    commentAdapter.notifyItemChanged(commentAdapter.data.size - 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * initView must run before initData, because initData ends in requests whose handlers use the
     * title bar and adapter that initView sets up.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.forum_activity_topic_detail)
        hostActivity = this
        initView()
        initData()
    }

    /**
     * Cancels the voting countdown so it cannot tick after the activity is gone. The delayed
     * voting refresh checks isDestroyed and isFinishing on its own.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Rebinds every comment row whenever the page returns. An open page picker is dismissed and
     * reopened by clicking the page button again.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        commentAdapter.notifyDataSetChanged()
        actionPopupWindow?.let {
            it.dismiss()
            mBinding.pageMenuView.performClick()
        }
    }

}
