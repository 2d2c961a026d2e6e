package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.entity.CommentListEntity
import com.norvinor.market.data.entity.ModeratorAuthorityType
import com.norvinor.market.data.entity.TopicDetailEntity
import com.norvinor.market.databinding.ForumActivityTopicDetailBinding
import com.norvinor.market.main.adapter.TopicDetailTitleTipAdapter
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.ui.adapter.TopicVotingOptionAdapter
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.StringUtil2
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.lzy.okgo.request.base.Request
import app.callback2.ErrorToastCallback
import api.ApiConstants
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import app.activities.AppSettings
import app.activities.TopicHistoryUtil
import ui.titlebar.TitleBarHelper

class TopicDetailActivity : BaseBindingActivity<ForumActivityTopicDetailBinding>() {
    private var votingOptionAdapter: TopicVotingOptionAdapter? = null
    private var commentCount = 0L
    private var countDownTimer: CountDownTimer? = null
    private var pendingComment: CommentEntity? = null
    private var hasPendingRefresh = false
    var topicDetail: TopicDetailEntity? = null
    private lateinit var titleBarHelper: TitleBarHelper
    private var hostActivity: Activity? = null
    private var sessionId = 0L
    var topicId = 0L
    private var isLiked = false
    private var isDisagreed = false
    private var pageIndex = 1
    private var onlyLzPageIndex = 1
    private var currentPage = 1
    private var replyText = ""
    private val commentIdOrder = mutableListOf<Long>()
    private val commentsById = mutableMapOf<Long, CommentEntity>()
    private val commentIdByPosition = mutableMapOf<Int, Long>()
    private val lastCommentIdByPage = mutableMapOf<Int, Long>()
    private var sessionList: List<SessionEntity> = mutableListOf()

    private fun bindTopicInfo() {
        // 默认数据
        replyText = topicDetail?.emotions ?: ""

        // topic详情
        val topic = topicDetail ?: return

        // 绑定头像
        loadAvatar(headerBinding.ivAuthorAvatar, topic.avatar)
        headerBinding.tvAuthorName.text = topic.nickName
        loadMedal(headerBinding.medalRecyclerView, topic.medalIconPath, topic.medalName)
        val authorClickListener = View.OnClickListener { v: View ->
            openAuthorProfile(topic, v)
        }
        headerBinding.ivAuthorAvatar.setOnClickListener(authorClickListener)
        headerBinding.tvAuthorName.setOnClickListener(authorClickListener)

        // 标题等
        headerBinding.tvTitle.text = topic.title

        val items = mutableListOf<CharSequence>()
        // A missing click count is shown as 0.
        items.add(StringUtil2.formatCount((topicDetail?.clicks ?: 0)) + "人浏览")
        if (topic.topStatus == "1") {
            items.add("置顶")
        }
        if (topic.fineStatus == "1") {
            items.add("精华")
        }
        val emotion = topicDetail?.emotion ?: ""
        // An empty emotion adds no tag.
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
            if (topicDetail != null) {
                val status = topicDetail!!.status
                // Reporting is offered only when status is 1. In every other case the right title
                // view is emptied and its listener removed.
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
            setupTitleBarMenu()
        }
    }

    private fun submitReport(
        activity: TopicDetailActivity, dialog: DialogInterface?,
        editText: EditText
    ) {
        val content = editText.text
        // Blank report text is rejected before any request is sent.
        if (content == null || StringUtil2.isNullOrEmpty(content.toString())) {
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
                    // An empty body gives no toast. Otherwise the response's Message field is
                    // shown.
                    val body = response.body() ?: return
                    NormalUtil.showToast(activity.mBaseActivity, JSON.parseObject(body).getString("Message"))
                }

                override fun convertResponse(response: Response): String? {
                    val body = response.body() ?: return null
                    return body.string()
                }
            })
        // The dialog closes as soon as the request is sent. The result only shows up later as a
        // toast.
        dialog?.dismiss()
    }

    private fun openAuthorProfile(topicEntity: TopicDetailEntity, view: View) {
        UserInfoActivity.startActivity(view.context, topicEntity.userId)
    }

    private fun ignoreSelection(dialog: DialogInterface?, which: CharSequence?) {}

    private fun onReportClick(activity: TopicDetailActivity, view: View) {
        activity.reportTopic()
    }

    private fun loadComments(isAddPageIndex: Boolean) {
        // The indicator is refreshed before the request with the current counts and again in
        // onSuccess once rowCount is known.
        updatePageIndicator()

        val request = HttpRequestFactory.createPostRequest("gameHomeUrlBBS/BBsComment.aspx", mBaseActivity)
            .params("TopicId", topicId)
            .params("UserId", AppSettings.getUserKey())
            .params("Page", currentPage)

        // Tab 1 asks for the topic author's comments only. Its page count is kept in
        // onlyLzPageIndex.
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
                    // Page count is the ceiling of rowCount / 10. For example, 25 rows give 2 full
                    // pages plus 1 partial, so 3 pages, and 0 rows give 0 pages. Each tab keeps
                    // its own count.
                    pageIndex = rowCount / 10
                    if (rowCount % 10 > 0) {
                        pageIndex++
                    }
                } else {
                    onlyLzPageIndex = rowCount / 10
                    if (rowCount % 10 > 0) {
                        onlyLzPageIndex++
                    }
                }
                updatePageIndicator()
                // A response for a page other than the one now selected is dropped after the page
                // counts are refreshed, so a slow reply cannot overwrite the page the user
                // switched to.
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
                        // exitMine becomes true when there is no pending comment or when the
                        // server page already contains it. The pending comment is then not added a
                        // second time.
                        if (pendingComment == null || item.commentId == pendingComment!!.commentId) {
                            exitMine = true
                        }
                    }
                }
                // A locally posted comment missing from the returned page is appended at the end
                // so the user still sees it.
                if (pendingComment != null && !exitMine) {
                    rawItemList.add(pendingComment!!)
                }

                commentAdapter.setNewData(rawItemList)
                // Each response replaces the whole list, so load-more is closed after every page.
                commentAdapter.loadMoreEnd()
                if (rawItemList.size > 0) {
                    if (mBinding.tabLayout.selectedTabPosition == 0) {
                        // 找到前面页最后一条评论的位置，本页新评论插在其后
                        var anchorIndex = -1
                        // Walk back from the previous page to find the last comment id recorded
                        // for an earlier page that is still in commentIdOrder. If none is found,
                        // anchorIndex stays -1 and new ids go to the front.
                        for (pageKey in currentPage - 1 downTo 0) {
                            val anchorId = lastCommentIdByPage[pageKey] ?: continue
                            anchorIndex = commentIdOrder.indexOf(anchorId)
                            if (anchorIndex >= 0) {
                                break
                            }
                        }
                        // New ids are inserted in a row right after the anchor, and ids already
                        // known keep their place. For example, with order [1, 2, 3] and anchor 3
                        // at index 2, page ids 4 and 5 land at indexes 3 and 4.
                        var insertIndex = anchorIndex + 1
                        for (item in rawItemList) {
                            if (!commentIdOrder.contains(item.commentId)) {
                                commentIdOrder.add(insertIndex, item.commentId)
                                insertIndex++
                            }
                            commentsById[item.commentId] = item
                        }
                        // The first and last comment ids of each page are recorded so later pages
                        // can find their anchor.
                        commentIdByPosition[currentPage] = rawItemList[0].commentId
                        lastCommentIdByPage[currentPage] = rawItemList[rawItemList.size - 1].commentId
                    }

                    val layoutManager = mBinding.rvComment.refreshableView.layoutManager
                    val linearLayoutManager = layoutManager as LinearLayoutManager
                    var position = 0
                    // After a pending refresh, the list scrolls to the last item, where an
                    // appended pending comment sits. The pending comment is then cleared, so it is
                    // only appended once.
                    if (hasPendingRefresh) {
                        hasPendingRefresh = false
                        pendingComment = null
                        position = rawItemList.size - 1
                    } else {
                        // Moving forward a page also scrolls to the last item. Otherwise the list
                        // goes back to the top.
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

    private fun setupCommentBadge(data: TopicDetailEntity) {
        val layoutBg = ShadowDrawable.ShadowDrawableBuilder(this)
            .setShapeColor(ContextCompat.getColor(mBaseActivity, R.color.theme_bg_activity))
            .setShadowSides(1)
            .setShadowRadius(resources.getDimension(R.dimen.dp_5))
            .setShadowColorWithAlpha(Color.BLACK, if (isDarkTheme) 0.2f else 0.1f)
        layoutBg.applyTo(mBinding.layoutBottom.root)

        val commentCount = data.comments
        // A badge is shown only for a positive comment count. Otherwise any existing badge is
        // removed.
        if (commentCount > 0) {
            mBinding.layoutBottom.commentBadgeLayout.getOrCreateBadge(commentCount).apply {
                verticalOffset = getDimensionOffset(this@TopicDetailActivity, R.dimen.dp_5)
                horizontalOffset = getDimensionOffset(this@TopicDetailActivity, R.dimen.dp_3)
            }
        } else {
            mBinding.layoutBottom.commentBadgeLayout.removeBadge()
        }
    }

    private fun loadTopicDetail(showSplash: Boolean) {
        HttpRequestFactory.createPostRequest("gameHomeUrlBBS/TopicDetail.aspx", mBaseActivity)
            .params("TopicId", topicId)
            .execute(object : ErrorToastCallback<TopicDetailEntity>(mBaseActivity) {
                override fun onError(response: HttpResponse<TopicDetailEntity>?) {
                    super.onError(response)
                    mBinding.swipeRefreshPagerLayout.showError()
                }

                // onFinish runs after both success and error, so the splash always hides and the
                // refresh spinner always stops.
                override fun onFinish() {
                    super.onFinish()
                    HiddenSplash(false)
                    mBinding.swipeRefreshPagerLayout.isRefreshing = false
                }

                override fun onStart(request: Request<TopicDetailEntity, out Request<*, *>>?) {
                    super.onStart(request)
                    // The splash is shown only when the caller asks for it. A pull-to-refresh
                    // reload keeps the current content visible.
                    if (showSplash) {
                        HiddenSplash(true)
                    }
                }

                override fun onSuccess(response: HttpResponse<TopicDetailEntity>) {
                    mBinding.swipeRefreshPagerLayout.showContent()
                    mBinding.collapsingToolbarLayout.visibility = View.VISIBLE
                    val content = response.body() ?: return
                    if (content.code == 0) {
                        topicDetail = content
                        TopicHistoryUtil.addHistory(topicDetail)

                        // A sessionId that cannot be parsed as a Long falls back to 0.
                        sessionId = try {
                            content.sessionId.toLong()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0L
                        }

                        // Report info is requested only when status is 110 and the user holds
                        // AUTHORITY_POST_FORBIDDEN for this session. Otherwise the report block is
                        // hidden.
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

                        // Audit buttons appear only when status is 2 and the user has
                        // AUTHORITY_TOPIC_AUDIT for the session.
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

                        loadTopicGameInfo()
                        if (content.evalSource.isEmpty()) {
                            headerBinding.reviewSourceView.setGone()
                        } else {
                            headerBinding.reviewSourceView.setVisible()
                            headerBinding.reviewSourceView.text = "本文转载自：" + content.evalSource
                        }

                        // The rlGood block appears only when status is 25 and the user has
                        // AUTHORITY_POST_FORBIDDEN.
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
                        commentCount = if (content.votedVotingOptionId != null) content.votedVotingOptionId!! else 0L
                        initVotingView()
                        setupCommentBadge(content)
                        refreshVoteCounts(false, false)

                        // Page counters go back to the first page on every reload before the
                        // comment list is rebuilt.
                        onlyLzPageIndex = 1
                        pageIndex = 1
                        currentPage = 1
                        commentAdapter.setTopicAuthorId(content.userId)

                        updateCommentListView(false)
                        notifyResultCounts()
                    } else run {
                        // A non-zero code blocks the screen with a dialog that cannot be
                        // cancelled. Confirming it closes the activity, with a default message
                        // when the server gives none.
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

}
