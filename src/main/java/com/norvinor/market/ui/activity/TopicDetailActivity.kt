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
import com.norvinor.market.util.StringUtil2
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.bindLanguage
import com.norvinor.market.util.extension.bindSize
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.umeng.socialize.ShareAction

/**
 * 帖子详情界面
 */
class TopicDetailActivity : BaseBindingActivity<ForumActivityTopicDetailBinding>() {

    private var commentCount = 0L
    private var topicId = 0L
    private var topicDetail: TopicDetailEntity? = null
    private var pageIndex = 1

    private var isFavorite = false

    private var shareAction: ShareAction? = null
    private var actionPopupWindow: ActionPopupWindow? = null
    private val commentIdOrder = mutableListOf<Long>()
    private val commentsById = mutableMapOf<Long, CommentEntity>()
    /**
     * This is built once, on first access, from sessionId at that moment. Later changes to
     * sessionId or authority are not reflected. With forbid and delete authority the order is
     * COPY, FREE_COPY, FORBIDDEN, DELETE. With neither, the order is REPORT, COPY, FREE_COPY.
     */
    private val commentPopupMenuList: List<MessagePop.MessageType> by lazy {
        AppSettings.getModeratorAuthorityStatus(sessionId.toString(), ModeratorAuthorityType.AUTHORITY_POST_FORBIDDEN)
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
                    if (AppSettings.getModeratorAuthorityStatus(sessionId.toString(), ModeratorAuthorityType.AUTHORITY_COMMENT_DELETE))
                        add(MessagePop.MessageType.TYPE_DELETE)
                }
            }
    }

    private lateinit var titleBarHelper: TitleBarHelper
    private var hostActivity: Activity? = null
    private var sessionId = 0L
    private val commentAdapter: CommentListForTopicAdapter by lazy { CommentListForTopicAdapter(null, this) }

    private var replyText: String = ""

    /**
     * -1 means no comment position is selected.
     */
    private var commentPosition = -1
    private var currentPage = 1
    private var landlordOnlyMode = 1
    private var votingOptionAdapter: TopicVotingOptionAdapter? = null
    private var isCommentsLoaded = false
    private var isLoading = false
    private var hasGameReview = false
    private val commentIdByPosition = mutableMapOf<Int, Long>()
    private val lastCommentIdByPage = mutableMapOf<Int, Long>()
    private var isFirstLoad = false
    private var pendingComment: CommentEntity? = null
    private var countDownTimer: CountDownTimer? = null

    private var sessionList: List<SessionEntity> = ArrayList()
    /**
     * Tab position 0 is the full list and any other position is landlord-only. The
     * selectedTabPosition checks rely on this order.
     */
    private val tabTitles = listOf("全部回帖", "只看楼主")

    private val headBinding: ForumHeaderTopicDetailBinding by lazy { mBinding.headerLayout }


    companion object


    private fun onConfirmClick(activity: TopicDetailActivity,view: View) {
        activity.showSetEssenceDialog(true)
    }

    private fun onDeleteTopicConfirmed(
        activity: TopicDetailActivity,
        data: TopicDetailEntity,
        di: DialogInterface,
        which: Int
    ) {
        // The dialog is dismissed before the topic is closed.
        di.dismiss()
        activity.closeTopic(data)
    }

    private fun showRejectEssenceDialog(activity: TopicDetailActivity,view: View) {
        // Confirming the rejection calls showSetEssenceDialog with false. Cancel does nothing.
        NormalUtil.showConfirmDialog(activity.mBaseActivity, "提示", "您确定拒绝该帖子加精吗？", "确定", { activity.showSetEssenceDialog(false) }, "取消", null)
    }

    private fun dismissDialog(di: DialogInterface, which: Int) {
        di.dismiss()
    }

    /**
     * 绑定游戏信息或评测内容
     */
    private fun bindGameHeader(appModel: AppModel) {
        // Only one of the plain game card and the review card is visible. Both open the same app
        // page.
        if (!hasGameReview) {
            setGone(headBinding.reviewParentView)
            setVisible(headBinding.gameInfoLayout)
            headBinding.gameInfoLayout.setOnClickListener {
                JumpTypeUtil.jumpByJumpId(it.context, appModel.appId, appModel.platform)
            }
            headBinding.gameIconView
                .loadAppIcon(appModel.appIcon)
            headBinding.gameGameNameView.text = appModel.appName
            headBinding.gameTagRecyclerView.bindTags(appModel)
            headBinding.gameLanguageView.bindLanguage(appModel)
            headBinding.gameSizeView.bindSize(appModel)
            headBinding.gameLineView.bindDivider(headBinding.gameLanguageView, headBinding.gameSizeView)
            DownloadHandleHelper.setupDownloadButton(
                headBinding.gameDownloadButton,
                appModel
            )
        } else {
            setVisible(headBinding.reviewParentView)
            setGone(headBinding.gameInfoLayout)
            headBinding.reviewParentView.setOnClickListener {
                JumpTypeUtil.jumpByJumpId(it.context, appModel.appId, appModel.platform)
            }
            headBinding.reviewIconView
                .loadAppIcon(appModel.appIcon)
            headBinding.reviewGameNameView.text = appModel.appName
            headBinding.reviewTagRecyclerView.bindTags(
                appModel,
                backgroundColorRes = R.color.color_surface,
                textColorRes = R.color.color_on_surface
            )
            headBinding.reviewLanguageView.bindLanguage(appModel)
            headBinding.reviewSizeView.bindSize(appModel)
            headBinding.reviewLineView
                .bindDivider(headBinding.reviewLanguageView, headBinding.reviewSizeView)
            // Evaluation scores other than 10 show one decimal (8.5 gives "8.5", 7 gives "7.0").
            // Exactly 10 shows "10". A missing score falls through to the second format and shows
            // "0".
            headBinding.reviewScoreView.text =
                (topicDetail?.evalScore?.takeIf { it != 10F }?.let {
                    "%.1f".format(it)
                }) ?: "%.0f".format(topicDetail?.evalScore ?: 0F)
            val contentList = topicDetail?.evalContent
            // With no evaluation content, the divider and grid are hidden together, so no empty
            // divider remains.
            if (contentList.isNullOrEmpty()) {
                setGone(headBinding.reviewLineView)
                setGone(headBinding.reviewContentRecyclerView)
            } else {
                setVisible(headBinding.reviewLineView)
                setVisible(headBinding.reviewContentRecyclerView)
                headBinding.reviewContentRecyclerView
                    .setVerticalLayout(2)
                // Nested scrolling is turned off so the header grid does not scroll on its own
                // inside the page.
                headBinding.reviewContentRecyclerView
                    .isNestedScrollingEnabled = false
                val padding15Dimen =
                    headBinding.reviewContentRecyclerView.getDimensionSize(R.dimen.dp_15)
                val padding10Dimen =
                    headBinding.reviewContentRecyclerView.getDimensionSize(R.dimen.dp_10)
                TopicDetailReviewContentAdapter(contentList)
                    .bindToRecyclerView(headBinding.reviewContentRecyclerView)
                headBinding.reviewContentRecyclerView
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
        // Rapid taps are rejected with a toast, so no second dialog is created.
        if (NormalUtil.isFastClick()) {
            NormalUtil.showToast(
                mBaseActivity,
                "哎呀客官您手速好快，不用急星河风里雨里都在等您"
            )
            return
        }
        val pickPhotoPostDialog = PostCommentDialogFragment
            .newInstance(topicId, 2, 5)
        pickPhotoPostDialog
            .setDismissListener {
                // Hiding the keyboard waits 300 ms after the dialog is dismissed instead of
                // running inside the listener.
                mBinding.tabLayout.postDelayed({
                    NormalUtil.hideSoftInput(mBaseActivity)
                }, 300)
            }
        if (pickPhotoPostDialog.isAdded) {
            pickPhotoPostDialog.dismiss()
        } else {
            pickPhotoPostDialog.show(supportFragmentManager, "")
            pickPhotoPostDialog.setResultListener(object : PostCommentDialogFragment.ResultListener {
                override fun onResult(data: Intent?) {
                    // Collapse the app bar
                    mBinding.topicAppBarLayout.setExpanded(false)

                    this@TopicDetailActivity.isFirstLoad = true

                    // The badge is updated as soon as a result arrives, even when the returned
                    // json holds no comment.
                    this@TopicDetailActivity.updateCommentBadge(true)
                    // Only the first comment in the returned list is used. A null or empty list
                    // leaves pendingComment unchanged.
                    JsonUtils.fromJsonList(
                        data?.getStringExtra("json"), CommentEntity::class.java
                    )?.takeIf { it.isNotEmpty() }?.let {
                        this@TopicDetailActivity.pendingComment = it[0]
                    }

                    // The posted comment is only appended in place when the list on screen is the
                    // one it belongs in. Otherwise the list is reloaded and this returns early,
                    // leaving pendingComment and isFirstLoad set.
                    if (mBinding.tabLayout.selectedTabPosition != 0 && AppSettings.getUserId() == commentAdapter.getLandlordUserId().toString()) {
                        // currentPage is compared with landlordOnlyMode here and with pageIndex
                        // below. Both start at 1.
                        if (currentPage != landlordOnlyMode) {
                            currentPage = landlordOnlyMode
                            loadComments(false)
                            updateRefreshMode()
                            return
                        }
                    } else {
                        // Anyone who is not the landlord, or who is on the first tab, is sent back
                        // to the full reply list before the comment is shown.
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
                    if (pendingComment != null) {
                        // The new comment becomes the last known id for the current page and is
                        // indexed by id, as well as being added to the adapter.
                        lastCommentIdByPage[currentPage] = pendingComment!!.commentId
                        commentsById[pendingComment!!.commentId] = pendingComment!!
                        commentAdapter.addData(pendingComment!!)
                        try {
                            // This refreshes the item that was last before the append. The try
                            // keeps a failing notify from skipping the reset and scroll below.
                            commentAdapter.notifyItemChanged(commentAdapter.data.size - 2)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Both values are cleared once the comment has been shown here, so the
                        // list is not touched a second time.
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
        // A zero total hides both the counter and the record grid and skips building the adapter.
        if (rewardTotal == 0L) {
            headBinding.rewardRecordLayout.visibility = View.GONE
            headBinding.headRewardNumberView.visibility = View.GONE
            return
        }

        headBinding.headRewardNumberView.visibility = View.VISIBLE
        headBinding.headRewardNumberView.text =
            "获得${StringUtil2.formatLargeCount(rewardTotal.toLong())}金币"

        headBinding.rewardRecordLayout.visibility = View.VISIBLE
        // The first grid cell is a synthetic total row marked with userId "-1". Its amount comes
        // from topicDetail.rewardTotal, not from the parameter.
        val contentList = mutableListOf<TopicRewardRecordEntity>().apply {
            add(TopicRewardRecordEntity().apply {
                userId = "-1"
                amount = (topicDetail?.rewardTotal ?: 0).toString()
                nickname = "总打赏金币"
            })
            topicDetail?.rewardList?.let(::addAll)
        }

        // The amount of an entry with userId "0" is kept for the record screen. If several entries
        // match, the last one wins. A null or non-numeric amount throws here.
        var systemRecord = 0
        contentList.forEach { entity ->
            if (entity.userId == "0") {
                systemRecord = entity.amount!!.toInt()
            }
        }

        headBinding.rewardRecyclerView.setVerticalLayout(4)

        // Nested scrolling is turned off here for the same reason as the review grid.
        headBinding.rewardRecyclerView.isNestedScrollingEnabled = false
        headBinding.rewardRecyclerView
            .setupOffsetDecoration { context: Context, position: Int -> 20 }
        val userListAdapter = TopicDetailRewardListAdapter()
        userListAdapter
            .bindToRecyclerView(headBinding.rewardRecyclerView)
        userListAdapter.setNewData(contentList)

        headBinding.rewardRecyclerView.setOnTouchListener { view, event -> handleRewardTouch(this, view, event) }
        headBinding.rewardRecordLayout.setOnClickListener { view -> openRewardRecord(this, systemRecord, view) }
    }
}
