package com.norvinor.market.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.norvinor.core.kotlin.applyBoldSpan
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.EmptyView
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.DisagreeDao
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.entity.TopicDetailEntity
import com.norvinor.market.databinding.ForumActivityTopicDetailBinding
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.ui.adapter.CommentListForTopicAdapter
import com.norvinor.market.ui.widget.ActionPopupWindow
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.StringUtil2
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.handmark.pulltorefresh.library.PullToRefreshBase
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.Lazy

class TopicDetailActivity : BaseBindingActivity<ForumActivityTopicDetailBinding>() {

    private var countDownTime: Long = 0L
    private var countDownTimer: CountDownTimer? = null
    private var currentComment: CommentEntity? = null
    private var isFirstLoad: Boolean = false
    private var isFavorite: Boolean = false
    internal var topicDetail: TopicDetailEntity? = null
    private var actionPopupWindow: ActionPopupWindow? = null
    private lateinit var titleBarHelper: TitleBarHelper
    private var requestTime: Long = 0L
    internal var topicId: Long = 0L
    private var isFromSession: Boolean = false
    private var isCommentsLoaded: Boolean = false
    private var isRequesting: Boolean = false
    /**
     * Page count of the first tab. It serves as the upper bound for currentPage and as the "of"
     * value in the page indicator.
     */
    private var pageIndex: Int = 1
    /**
     * Page count of the second tab, used the same way as pageIndex.
     */
    private var landlordOnlyMode: Int = 1
    /**
     * 1-based page currently shown, shared by both tabs and reset to 1 on a tab change.
     */
    private var currentPage: Int = 1
    private var commentPosition: Int = -1

    private var replyText: String = ""
    /**
     * LinkedHashMap keeps comments in insertion order.
     */
    private val commentsById = LinkedHashMap<Long, CommentEntity>()

    private var sessionList: MutableList<SessionEntity> = ArrayList()

    private val tabTitles = listOf("全部回帖", "只看楼主")

    private val commentAdapter: Lazy<CommentListForTopicAdapter> =
        lazy(LazyThreadSafetyMode.NONE) {
            CommentListForTopicAdapter(this)
        }

    // 刷新点赞数与反对数的显示
    private fun refreshVoteCounts(isLike: Boolean, isDisagree: Boolean) {
        val isLikedNow = isLike || IdTypeRecordUtil.hasRecord(this, topicId, 5)
        val baseLike = topicDetail?.likes ?: 0
        var finalLikeCount = baseLike
        if (isLike) {
            finalLikeCount += 1
        }
        // Second bump only fires when a like is recorded but the server count is still zero or
        // less. For example, likes=0 with a stored record shows 1, while likes=3 with isLike=true
        // shows 4, not 5.
        if (isLikedNow && finalLikeCount <= 0) {
            finalLikeCount += 1
        }
        if (finalLikeCount > 0) {
            getHeaderBinding().likeCountView.text = StringUtil2.formatCount(finalLikeCount)
        } else {
            getHeaderBinding().likeCountView.text = "点赞"
        }

        val isBadNow = isDisagree || DisagreeDao.hasDisagree(this, topicId, 5)
        val baseDislike = topicDetail?.disagrees ?: 0
        var finalDislikeCount = baseDislike

        if (isDisagree) {
            finalDislikeCount += 1
        }
        // Same floor as for likes: a stored disagree never shows as zero. Counts of zero or less
        // fall back to the "反对" label.
        if (isBadNow && finalDislikeCount <= 0) {
            finalDislikeCount += 1
        }
        if (finalDislikeCount > 0) {
            getHeaderBinding().dislikeCountView.text = StringUtil2.formatCount(finalDislikeCount)
        } else {
            getHeaderBinding().dislikeCountView.text = "反对"
        }
        setResultWithCounts(finalLikeCount, finalDislikeCount)
    }

    
    // 更新评论角标 add=true 增加角标数，否则减少，小于等于0隐藏
    private fun updateCommentBadge(add: Boolean) {
        val badge = mBinding.layoutBottom.commentBadgeLayout.getOrCreateBadge()
        var number = badge.number
        if (add) {
            number += 1
        } else {
            number -= 1
        }
        // Counts of zero or less remove the badge instead of showing 0. For example, decrementing
        // from 1 removes it.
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
            { dialog, which -> activity.submitAudit(dialog) },
            "取消",
            null
        )
    }

    // 更新关注按钮状态
    fun updateFavoriteButton() {
        // This local shadows the field, so the field is left unchanged and only the label is
        // refreshed.
        val isFavorite = FavoriteDao.isFavorite(topicId, 5)
        getHeaderBinding().favoriteTextView.text = if (isFavorite) "已关注" else "关注"
    }

    // 更新页码显示
    private fun updatePageIndicator() {
        val pageText = SpannableStringBuilder("${currentPage}/")
        val prevLength = pageText.length

        when (mBinding.tabLayout.selectedTabPosition) {
            0 -> {
                // Page counts below 1 are stored back as 1, so this call also repairs pageIndex or
                // landlordOnlyMode. For example, currentPage=2 with pageIndex=5 shows "2/5" with
                // "2/" in gray.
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
        // Past page 1 the header is hidden and swipe refresh is turned off. Coming back to page 1
        // re-shows the header and collapses the app bar without animation.
        if (currentPage > 1) {
            getHeaderBinding().root.visibility = View.GONE
            mBinding.swipeRefreshPagerLayout.isEnabled = false
        } else if (getHeaderBinding().root.visibility == View.GONE) {
            getHeaderBinding().root.visibility = View.VISIBLE
            mBinding.topicAppBarLayout.setExpanded(false, false)
        }
    }

    // 初始化数据
    private fun initData() {
        // 从Intent获取数据
        intent?.apply {
            topicId = getLongExtra("topic_id", 0)
            commentPosition = getIntExtra("index_of_list", -1)
            commentPosition = getIntExtra("index_of_list", -1)
            isFromSession = getBooleanExtra("is_from_session", false)
        } ?: run {
            NormalUtil.showToast(mBaseActivity, "数据有误，请稍后再试")
            finish()
            return
        }
        updateFavoriteButton()
        refreshVoteCounts(isLike = false, isDisagree = false)
        updateCommentListView()
    }

    /**
     * 初始化视图组件
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initView() {
        val helper = TitleBarHelper(this)
        titleBarHelper = helper
        helper.updateTitle("帖子详情", true)
        helper.build()
        mBinding.swipeRefreshPagerLayout.showLoading()

        val activity = this
        // Kept invisible until content is available. It still takes layout space, unlike GONE.
        mBinding.collapsingToolbarLayout.visibility = View.INVISIBLE

        // 初始化点击事件
        initClickListeners()
        // 初始化滑动监听
        mBinding.topicAppBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                onAppBarOffsetChanged(activity, layout, verticalOffset)
            })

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
                        // tabTitles is indexed by tab position, so tabs must be added in list
                        // order. The selected title is bolded and onTabUnselected restores the
                        // plain string.
                        val builder = SpannableStringBuilder(tabTitles[it.position])
                        builder.applyBoldSpan()
                        it.text = builder
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val emptyView: View? = activity.getCommentAdapter().emptyView
                    try {
                        // The label is only changed when the empty view is a FrameLayout whose
                        // first child is an EmptyView. Any other shape is left untouched.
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
                    // When isFavorite is set, this selection skips the reload and only clears the
                    // flag, so the next tab change reloads as normal. isFirstLoad also suppresses
                    // the reload.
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
                // Taps within 500 ms of the previous accepted tap are ignored, so a double tap
                // opens only one popup.
                if (System.currentTimeMillis() - lastClickTime < 500) {
                    return
                }
                lastClickTime = System.currentTimeMillis()
                // The popup lists one item per page of the selected tab. show(currentPage - 1)
                // preselects the current page, since positions are 0-based and pages are 1-based.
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
                    ActionPopupWindow.Builder(view).width(-1)
                        .height(resources.getDimensionPixelSize(R.dimen.dp_211))
                        .marginStart(R.dimen.dp_30)
                        .marginEnd(R.dimen.dp_30)
                        .gravity(
                            ActionPopupWindow.GravityType.CENTER_ALIGN_WINDOW,
                            ActionPopupWindow.GravityType.BOTTOM_ALIGN_WINDOW
                        ).dimAmount(0.5f)
                        .cornerRadius(R.dimen.dp_5).dividerColor(Color.TRANSPARENT)
                        .textColor(ContextCompat.getColor(view.context, R.color.text_title))
                        .selectedTextColor(AppSettings.getPrimaryColor()).textGravity(Gravity.CENTER).items(titles)
                        .cancelTextColor(ContextCompat.getColor(view.context, R.color.red_fb8787)).cancelText("取消")
                        .textSize(R.dimen.dp_15).onItemClick { window, position ->
                            val selected = position + 1
                            // Picking the page already shown only dismisses the popup without
                            // reloading.
                            if (selected != currentPage) {
                                currentPage = selected
                                if (currentPage != 1) {
                                    mBinding.topicAppBarLayout.setExpanded(false)
                                }
                                updateCommentListView(isPullDown = false)
                            }
                            window.dismiss()
                        }.onDismiss {
                            this@TopicDetailActivity.actionPopupWindow = null
                        }.show(currentPage - 1)
            }

        })


        val refreshableView = mBinding.rvComment.refreshableView
        (refreshableView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val layoutManager = LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false)
        refreshableView.layoutManager = layoutManager
        refreshableView.setupOffsetDecoration { }
        getCommentAdapter().run {
            bindToRecyclerView(refreshableView)
        }
        mBinding.rvComment.mode = PullToRefreshBase.Mode.BOTH
        val loadingLayoutProxy = mBinding.rvComment.loadingLayoutProxy

        loadingLayoutProxy.setHeaderPullLabel("下拉加载上一页")
        loadingLayoutProxy.setHeaderReleaseLabel("松开加载上一页")

        loadingLayoutProxy.setFooterPullLabel("上拉加载下一页")
        loadingLayoutProxy.setFooterReleaseLabel("松开加载下一页")
        loadingLayoutProxy.setRefreshingLabel("正在加载……")
        mBinding.rvComment.setOnRefreshListener(object :
            PullToRefreshBase.f_2<RecyclerView> {
            override fun a(refreshView: PullToRefreshBase<RecyclerView>?) {
                if (mBinding.tabLayout.selectedTabPosition == 0) {
                    // Moves one page forward but never past the selected tab's page count. The
                    // mode is refreshed before loading.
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

            override fun b(refreshView: PullToRefreshBase<RecyclerView>?) {
                // Moves one page back, clamped at 1. This is the only path that passes
                // isPullDown=true.
                if (currentPage > 1) {
                    currentPage -= 1
                } else {
                    currentPage = 1
                }
                updateRefreshMode()
                updateCommentListView(isPullDown = true)
            }

        })
        getCommentAdapter().run {
            setEnableLoadMore(false)
            setUpFetchEnable(false)
            isUseEmpty(true)
            emptyView = EmptyView(this@TopicDetailActivity).apply {
                setBackgroundResource(R.color.color_surface)
            }
            setLikeListener(object : CommentListForTopicAdapter.LikeListener {
                override fun onLike(comment: CommentEntity?, position: Int) {
                    // A null comment opens login only when the position is -1. Any other position
                    // with a null comment is ignored.
                    if (comment == null) {
                        if (position == -1) {
                            val intent = Intent(mBaseActivity, LoginActivity::class.java)
                            startActivity(intent)
                        }
                        return
                    }

                    // A comment that is already liked or disliked blocks both actions, so a user
                    // can hold at most one vote per comment.
                    if (comment.isHasDislike) {
                        NormalUtil.showMessage(this@TopicDetailActivity, "您已踩过该条回帖")
                        return
                    }

                    if (comment.isHasLike) {
                        NormalUtil.showMessage(this@TopicDetailActivity, "您已赞过该条回帖")
                        return
                    }
                    praiseComment(comment, position)
                }
            })
            setDislikeListener(object : CommentListForTopicAdapter.DislikeListener {
                override fun onDislike(comment: CommentEntity?, position: Int) {
                    if (comment == null) {
                        if (position == -1) {
                            val intent = Intent(mBaseActivity, LoginActivity::class.java)
                            startActivity(intent)
                        }
                        return
                    }

                    if (comment.isHasDislike) {
                        NormalUtil.showMessage(this@TopicDetailActivity, "您已踩过该条回帖")
                        return
                    }

                    if (comment.isHasLike) {
                        NormalUtil.showMessage(this@TopicDetailActivity, "您已赞过该条回帖")
                        return
                    }
                    dislikeComment(comment, position)
                }
            })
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
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener {
            activity.onSwipeRefresh()
        }
    }

    // 驳回按钮点击回调
    private fun onBanTopicClick(activity: TopicDetailActivity, view: View) {
        NormalUtil.showAlertDialog(
            activity.mBaseActivity,
            "提示",
            "确定驳回该帖子？",
            "确定",
            { dialog, which -> activity.submitReject(dialog) },
            "取消",
            null
        )
    }

    // 举报帖子，未登录时跳转登录
    private fun reportTopic() {
        val token: CharSequence? = AppSettings.getUserToken()
        if (token.isNullOrEmpty()) {
            val intent = Intent(mBaseActivity, LoginActivity::class.java)
            mBaseActivity.startActivity(intent)
            return
        }
        val topic = topicDetail ?: return
        // A topic with status 110 is not reported again. A missing token sends the user to login
        // before this check.
        if (topic.status == 110) {
            NormalUtil.showToast(mBaseActivity, "该帖子已被举报，处理中！")
            return
        }
        val activity = this
        NormalUtil.showInputDialog(
            mBaseActivity,
            "举报理由",
            "",
            "请填写举报内容",
            { di, text -> activity.submitReport(di, text) },
            { di, sequence -> activity.ignoreSelection(di, sequence) },
            true,
            true
        )
    }

    /**
     * 更新刷新模式
     */
    private fun updateRefreshMode() {
        val isFirstPage = currentPage == 1
        // Fewer than 10 items on the current page is treated as the last page, whatever the page
        // count says. For example, page 1 with 7 comments gives DISABLED.
        val less10 = getCommentAdapter().data.isEmpty() || getCommentAdapter().data.size < 10
        val isLastPage = less10 || (
            if (mBinding.tabLayout.selectedTabPosition == 0) {
                currentPage == pageIndex
            } else {
                currentPage == landlordOnlyMode
            }
        )

        // The first page can only pull from the end and the last page only from the start. A
        // single page disables both directions.
        when {
            isFirstPage && isLastPage -> mBinding.rvComment.mode = PullToRefreshBase.Mode.DISABLED
            isFirstPage -> mBinding.rvComment.mode = PullToRefreshBase.Mode.PULL_FROM_END
            isLastPage -> mBinding.rvComment.mode = PullToRefreshBase.Mode.PULL_FROM_START
            else -> mBinding.rvComment.mode = PullToRefreshBase.Mode.BOTH
        }
    }
}
