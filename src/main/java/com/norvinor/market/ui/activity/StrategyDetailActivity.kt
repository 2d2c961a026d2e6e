/*
 * Shows one strategy article and its comments. The article detail is fetched, its markup is
 * converted to HTML and rendered in a WebView inside the comment RecyclerView's header, and paged
 * comments are listed below it. onCreate runs initView first, which wires listeners, WebView
 * settings, the header and the drawer. initData then reads the id and starts the article request
 * and the page-1 comment request side by side. The splash stays up from the article request's
 * start until the WebView measures a nonzero height; a failed article load shows the retry view
 * instead. pageIndex and hasMoreComments drive paging and are written only by the comments
 * callback.
 */
package com.norvinor.market.ui.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.kotlin.replaceFragmentAllowingStateLoss
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.norvinor.market.data.entity.ArticleDetailEntity
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.entity.CommentListEntity
import com.norvinor.market.databinding.ActivityStrategyDetailBinding
import com.norvinor.market.databinding.HeaderStrategyDetailBinding
import com.norvinor.market.main.StrategyListDrawerFragment
import com.norvinor.market.ui.adapter.ArticleAppAdapter
import com.norvinor.market.ui.adapter.CommentListForArticleAdapter
import com.norvinor.market.ui.fragment.PostCommentDialogFragment
import com.norvinor.market.ui.helper.MedalIconHelper
import com.norvinor.market.ui.widget.DividerLine
import com.norvinor.market.ui.widget.MessagePop
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.request.base.Request
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import app.activities.AppSettings
import app.ubb.UbbToHtml
import app.callback2.ErrorToastCallback
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import config.HttpConfig
import ui.titlebar.TitleBarHelper

/**
 * Keeps the article header and the comment rows in one RecyclerView, with a side drawer beside it;
 * mBinding is the activity binding supplied by the base class.
 */
class StrategyDetailActivity : BaseBindingActivity<ActivityStrategyDetailBinding>() {


    /**
     * One popup serves every long-press; its click listener is replaced on each long-press so
     * actions apply to the comment last pressed.
     */
    private val messagePop: MessagePop by lazy {
        MessagePop(this@StrategyDetailActivity, false)
    }

    /**
     * Inflated against rvComment without attaching, so it gets RecyclerView layout params; it is
     * shown only through addHeaderView in initView.
     */
    private val headBinding: HeaderStrategyDetailBinding by lazy {
        HeaderStrategyDetailBinding.inflate(layoutInflater, mBinding.rvComment, false)
    }

    private val medalHelper: MedalIconHelper by lazy { MedalIconHelper() }

    private val commentAdapter: CommentListForArticleAdapter by lazy {
        CommentListForArticleAdapter(null)
    }

    private val appAdapter: ArticleAppAdapter by lazy {
        ArticleAppAdapter(null)
    }

    /**
     * Stays 0 until initData reads the intent extra; a missing extra also leaves it 0.
     */
    private var articleId = 0

    /** 是否正在点赞中 */
    private var isPraising: Boolean = false

    /**侧边导航*/
    private var drawerFragment: StrategyListDrawerFragment? = null

    /**
     * Set from whether the last loaded page had any items; once a page comes back empty,
     * onLoadMore ends paging instead of asking for more.
     */
    private var hasMoreComments = true

    /** 评论页索引 */
    private var pageIndex = 1

    /**
     * Finds the entity by commentId rather than by position, marks it liked, bumps its count,
     * records the id locally and redraws the row at the given position; only the first match is
     * changed.
     */
    private fun updateLikedComment(commentId: Long, position: Int) {
        for (entity in commentAdapter.data) {
            if (entity.commentId == commentId) {
                entity.isHasLike = true
                entity.good++
                IdTypeRecordUtil.insertRecordAsync(mBaseActivity, commentId, 2)
                commentAdapter.notifyItemChanged(position)
                break
            }
        }
    }

    /**
     * Called by the adapter's load-more trigger; asks for the page after the one the server last
     * reported.
     */
    private fun onLoadMore() {
        if (hasMoreComments) {
            loadComments(pageIndex + 1)
        } else {
            commentAdapter.loadMoreEnd()
        }
    }

    /**
     * A null entity with position -1 sends the user to login, and a null entity at any other
     * position is ignored; an already liked comment gets a message instead of a second request.
     */
    private fun onCommentLikeClick(entity: CommentEntity?, position: Int) {
        if (entity == null) {
            if (position == -1) {
                startActivity(Intent(this@StrategyDetailActivity, LoginActivity::class.java))
            }
            return
        }
        if (entity.isHasLike) {
            NormalUtil.showMessage(this@StrategyDetailActivity, "您已踩过该评论")
        } else if (entity.isHasLike) {
            NormalUtil.showMessage(this@StrategyDetailActivity, "您已赞过该评论")
        } else {
            praiseComment(entity, position)
        }
    }

    /**
     * Only taps on the comment text open the comment detail; other child views fall through with
     * no action.
     */
    private fun onCommentContentClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tv_content) {
            val item = commentAdapter.getItem(position)
            if (item != null) {
                CommentDetailActivity.startActivity(mBaseActivity, item.commentId)
            }
        }
    }

    private fun onCommentItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = commentAdapter.getItem(position)
        if (item != null) {
            CommentDetailActivity.startActivity(mBaseActivity, item.commentId)
        }
    }

    /**
     * Copies the text shown in the pressed TextView if there is one, else the comment's spanned
     * content. It returns true so the long-press is consumed even when getItem gives null.
     */
    private fun onCommentLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val item = commentAdapter.getItem(position)
        if (item != null) {
            val content: CharSequence = if (view is TextView) {
                view.text
            } else {
                item.getContentSpanned(mBaseActivity)
            }
            messagePop.setOnMessageClickListener { pop, i, type ->
                onMessagePopAction(content, item, pop, i, type)
            }
            messagePop.showAtAnchorBelow(view, true)
        }
        return true
    }

    /**
     * Maps the popup's menu choice onto the captured text or comment; unknown or null types do
     * nothing.
     */
    private fun onMessagePopAction(content: CharSequence, entity: CommentEntity, pop: MessagePop?, i: Int, type: MessagePop.MessageType?) {
        when (type) {
            MessagePop.MessageType.TYPE_COPY -> messagePop.copyText(content.toString())
            MessagePop.MessageType.TYPE_FREE_COPY -> messagePop.openFreeCopy(mBaseActivity, content.toString())
            MessagePop.MessageType.TYPE_REPORT -> messagePop.reportComment(entity)
            else -> { }
        }
    }

    /**
     * Tapping the retry view reloads only the article, not the comments.
     */
    private fun onOutsideViewClick(view: View) {
        loadArticle()
    }

    private fun onAppItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = appAdapter.getItem(position)
        item?.let {
            JumpTypeUtil.jumpByJumpId(mBaseActivity, it.appId)
        }
    }

    /**
     * Opening is skipped when the drawer is already open, so repeated taps do not restart the
     * animation.
     */
    private fun onStrategyMidClick(view: View) {
        if (mBinding.drawerLayout.isDrawerOpen(mBinding.drawerContentLayout)) return
        mBinding.drawerLayout.openDrawer(mBinding.drawerContentLayout, true)
    }

    /**
     * Position 0 is the article header, so this scrolls back to the top of the article; the cast
     * relies on the LinearLayoutManager set in initView.
     */
    private fun onTopButtonClick(view: View) {
        mBinding.rvComment.layoutManager?.let {
            (it as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        }
    }

    /**
     * Position 1 is the first comment row because the header occupies position 0.
     */
    private fun onCommentCountClick(view: View) {
        mBinding.rvComment.layoutManager?.let {
            (it as LinearLayoutManager).scrollToPositionWithOffset(1, 0)
        }
    }

    private fun onSendCommentClick(view: View) {
        showPostCommentDialog()
    }

    /**
     * Needs a user key, else opens login. isPraising is set in onStart and cleared in onFinish, so
     * a tap while a like is in flight returns early.
     */
    private fun praiseComment(c: CommentEntity, position: Int) {
        val userKey = AppSettings.getUserKey()
        if (userKey.isNullOrEmpty()) {
            val intent = Intent(mBaseActivity, LoginActivity::class.java)
            mBaseActivity.startActivity(intent)
            return
        }
        if (this.isPraising) {
            return
        }
        // UserId carries the stored user key, the same value checked above.
        val params = HttpRequestFactory.createPostRequest(HttpConfig.baseUrl, mBaseActivity)
            .params("Act", "PraiseComment")
            .params("CommentId", c.commentId)
            .params("UserId", AppSettings.getUserKey())
        params.execute(object : ErrorToastCallback<BaseEntity?>(mBaseActivity) {

            public override fun onFinish() {
                isPraising = false
            }

            public override fun onStart(request: Request<BaseEntity?, out Request<*, *>>?) {
                super.onStart(request)
                isPraising = true
            }

            public override fun onSuccess(response: HttpResponse<BaseEntity?>) {
                response.body()?.let {
                    // Code 0 marks success and updates the row locally; any other code only shows
                    // the server message.
                    if (it.code == 0) {
                        updateLikedComment(c.commentId, position)
                    } else {
                        NormalUtil.showToast(mBaseActivity, it.message)
                    }
                }
            }

            // Builds a BaseEntity from the raw body text; a null body yields null, and onSuccess
            // then does nothing.
            public override fun convertResponse(response: Response): BaseEntity? {
                return response.body()?.let {
                    val entity = BaseEntity()
                    entity.parseResult(it.string())
                    entity
                }
            }
        })
    }

    /**
     * Login is sent as 1 when a user key exists and 0 otherwise, with the key also sent as UserId.
     */
    private fun loadComments(page: Int) {
        val userId = AppSettings.getUserKey()
        val islogin = if (userId.isEmpty()) {
            0
        } else {
            1
        }
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlInfo/Comment.aspx", mBaseActivity)
            .params("AppId", this.articleId)
            .params("ClassId", 0)
            .params("TypeId", 1)
            .params("ViewId", 0)
            .params("Login", islogin)
            .params("Sort", "")
            .params("UserId", userId)
            .params("Page", page)
        request.execute(object : ErrorToastCallback<CommentListEntity?>(mBaseActivity) {

            public override fun onSuccess(response: HttpResponse<CommentListEntity?>) {
                response.body()?.let {
                    if (it.code == 0) {
                        // The page number comes from the response, not from the request; if page 3
                        // was asked for and the server reports 3, the next load-more asks for 4.
                        pageIndex = it.pageIndex
                        val list = it.commentEntityList
                        // A null or empty list sets hasMoreComments to false, so the next scroll
                        // to the end calls loadMoreEnd.
                        hasMoreComments = list?.isNotEmpty() ?: false
                        // Page 1 or lower replaces all rows, which is also how a new comment
                        // appears after posting; higher pages append and close the load-more
                        // footer.
                        if (pageIndex <= 1) {
                            commentAdapter.setNewData(list)
                        } else {
                            if (list != null) {
                                commentAdapter.addData(list)
                            }
                            commentAdapter.loadMoreComplete()
                        }
                    } else {
                        NormalUtil.showToast(mBaseActivity, it.message)
                        // Marks the load-more footer as failed so the user can retry that page.
                        commentAdapter.loadMoreFail()
                    }
                }
            }

            public override fun onError(response: HttpResponse<CommentListEntity?>?) {
                // Network or parse errors also fail the footer; unlike the article request, this
                // does not call super.onError.
                commentAdapter.loadMoreFail()
            }

            // The parsed list gets parseSuggestionStatus with this activity's context before it
            // reaches onSuccess; a null body yields null.
            public override fun convertResponse(response: Response): CommentListEntity? {
                return response.body()?.let {
                    val entity = JsonUtils.fromJson(it.string(), CommentListEntity::class.java)
                    entity?.parseSuggestionStatus(mBaseActivity)
                    entity
                }
            }
        })
    }

    /**
     * The retry view is hidden before each request and shown again on any failure, so tapping it
     * re-runs this method. Success never hides the splash here; that happens once the WebView
     * reports a height after the page finishes.
     */
    private fun loadArticle() {
        mBinding.refreshView.outsideView.visibility = View.GONE
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlInfo/ArticleDetail.aspx", mBaseActivity)
            .params("ArticleId", articleId)
        request.execute(object : ErrorToastCallback<ArticleDetailEntity?>(mBaseActivity) {
            public override fun onSuccess(response: HttpResponse<ArticleDetailEntity?>) {
                response.body()?.let {
                    if (it.code == 0) {
                        // Fills the header's author, medal, avatar and title views from the
                        // response.
                        headBinding.tvNickname.text = it.nickname
                        medalHelper.bind(headBinding.medalRecyclerView, it.medalIconPath, it.medalName)
                        GlideImageLoader.loadImageNoSize(
                            mBaseActivity,
                            it.avatar,
                            headBinding.ivAvatar,
                            R.drawable.ic_default_avatar
                        )
                        // The author click opens a profile only when userId parses as a Long;
                        // otherwise the tap does nothing.
                        headBinding.layoutAuthor.setOnClickListener { _ ->
                            it.userId.toLongOrNull()?.let { id -> UserInfoActivity.startActivity(mBaseActivity, id) }
                        }
                        headBinding.tvTitle.text = it.title
                        headBinding.tvTime.text = DateUtils.formatRelativeTime(it.postDate)
                        headBinding.tvClicks.text = it.clicks.toString() + "次阅读量"
                        // The comment-count badge shows only for a positive count, e.g. 0 comments
                        // hides it and 12 shows "12".
                        if (it.comments > 0) {
                            mBinding.tvCommentNum.text = it.comments.toString()
                            mBinding.tvCommentNum.visibility = View.VISIBLE
                        } else {
                            mBinding.tvCommentNum.visibility = View.GONE
                        }
                        // The article body arrives as UBB markup and is converted to HTML before
                        // rendering.
                        val ubbContent = UbbToHtml(it.content)
                        val ubbHtml = ubbContent.html
                        var contentUbb = ubbHtml
                        // In dark theme, text with no font tag is wrapped in black font, then
                        // every black color form is rewritten to #c2c2c2. For example, "<b>hi</b>"
                        // becomes "<font color=\"black\"><b>hi</b></font>" and then renders in
                        // #c2c2c2.
                        if (isDarkTheme) {
                            if (!ubbHtml.contains("<font")) {
                                contentUbb = "<font color=\"black\">$ubbHtml</font>"
                            }
                            contentUbb = contentUbb.replace("color=\"black\"", "color=\"#c2c2c2\"")
                            contentUbb = contentUbb.replace("color:black", "color:#c2c2c2")
                            contentUbb = contentUbb.replace("color=\"#000000\"", "color=\"#c2c2c2\"")
                            contentUbb = contentUbb.replace("color:\"#000000\"", "color:\"#c2c2c2\"")
                        }
                        // Loaded as data with no base URL; when the page finishes, onPageFinished
                        // starts the height measurement that finally hides the splash.
                        headBinding.wv.loadDataWithBaseURL(null, contentUbb, "text/html", "utf-8", null)
                        if (it.apps.isNullOrEmpty()) {
                            headBinding.layoutApps.visibility = View.GONE
                        } else {
                            headBinding.layoutApps.visibility = View.VISIBLE
                            appAdapter.setNewData(it.apps)
                        }
                        // Gives the adapter the author's id, or 0 when it is not numeric.
                        commentAdapter.floorUserId = it.userId.toLongOrNull() ?: 0L
                    } else {
                        // A non-zero code is handled like a failure: the retry view appears, the
                        // loading image and header splash go away, and the main content stays
                        // invisible.
                        mBinding.refreshView.outsideView.visibility = View.VISIBLE
                        HiddenSplash(false)
                        mBinding.splashMain.visibility = View.INVISIBLE
                    }
                }
            }

            public override fun convertResponse(response: Response): ArticleDetailEntity? {
                return response.body()?.let {
                    // Parsed with fastjson here, while the comments response uses JsonUtils.
                    JSON.parseObject(it.string(), ArticleDetailEntity::class.java)
                }
            }

            public override fun onStart(request: Request<ArticleDetailEntity?, out Request<*, *>>?) {
                super.onStart(request)
                // Starts the loading animation and hides the main content until the WebView height
                // is known.
                HiddenSplash(true)
            }

            public override fun onError(response: HttpResponse<ArticleDetailEntity?>?) {
                // super keeps the base callback's error toast before the retry view is shown.
                super.onError(response)
                mBinding.refreshView.outsideView.visibility = View.VISIBLE
                HiddenSplash(false)
                mBinding.splashMain.visibility = View.INVISIBLE
            }
        })
    }

    private fun adjustWebViewHeight() {
        // Zero width and height specs measure unconstrained, giving the height the content wants.
        headBinding.wv.measure(0, 0)
        val webViewHeight = headBinding.wv.measuredHeight
        // Zero means the page has not laid out yet; it retries every 100 ms until a height
        // appears.
        if (webViewHeight == 0) {
            resetWebViewHeight(100)
            return
        }
        val layoutParams = headBinding.wv.layoutParams
        // Pins the WebView to its measured height, then ends the splash.
        layoutParams.height = webViewHeight
        headBinding.wv.layoutParams = layoutParams
        HiddenSplash(false)
    }

    private fun showPostCommentDialog() {
        // Creates a new dialog on each tap; type 1 is passed through as is.
        val fragment = PostCommentDialogFragment.newInstanceForReference(
            this@StrategyDetailActivity.articleId.toLong(), 1
        )
        if (fragment.isAdded) {
            fragment.dismiss()
        } else {
            fragment.show(this@StrategyDetailActivity.supportFragmentManager, "")
            // A posted comment reloads page 1, so the list restarts from the top with the new
            // comment.
            fragment.setResultListener(object : PostCommentDialogFragment.ResultListener {

                override fun onResult(data: Intent?) {
                    loadComments(1)
                }
            })
        }
        // The dismiss listener is set whichever branch ran.
        fragment.setDismissListener { dialog ->
            onPostDialogDismiss(dialog)
        }
    }

    /**
     * 发表评论对话框取消
     */
    private fun onPostDialogDismiss(dialog: DialogInterface?) {
        // The keyboard is hidden 300 ms after dismissal, posted through the header root view.
        headBinding.getRoot().postDelayed({ hideKeyboard() }, 300L)
    }

    /**
     * Both requests start only after articleId is set, since each sends it.
     */
    private fun initData() {
        val intent = getIntent()
        if (intent != null) {
            articleId = intent.getIntExtra(ID, 0)
            loadArticle()
            loadComments(1)
        } else {
            NormalUtil.showToast(mBaseActivity, "数据有误，请稍后再试")
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        initSplash()
        val helper = TitleBarHelper(this)
        helper.updateTitle("攻略详情", true)
        mBinding.refreshView.outsideView.setOnClickListener(View.OnClickListener { view ->
            onOutsideViewClick(view)
        })
        mBinding.btnTop.setOnClickListener(View.OnClickListener { view ->
            onTopButtonClick(view)
        })
        mBinding.tvCommentNum.isSelected = true
        mBinding.layoutCommentNum.setOnClickListener(View.OnClickListener { view ->
            onCommentCountClick(view)
        })
        mBinding.layoutSendComment.setOnClickListener(View.OnClickListener { view ->
            onSendCommentClick(view)
        })
        (mBinding.rvComment.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(
            false
        )
        val b = LinearLayoutManager(mBaseActivity)
        mBinding.rvComment.setLayoutManager(b)
        // The back-to-top button appears once the first fully visible item is past position 0, so
        // it shows whenever the header is not fully on screen.
        mBinding.rvComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mBinding.btnTop.setVisibility(
                    if (b.findFirstCompletelyVisibleItemPosition() > 0) View.VISIBLE else View.GONE
                )
            }
        })
        // The adapter is bound before the header and empty view are added. setHeaderAndEmpty(true)
        // keeps the article header visible while the empty view says there are no comments.
        commentAdapter.bindToRecyclerView(mBinding.rvComment)
        commentAdapter.setHeaderAndEmpty(true)
        commentAdapter.addHeaderView(headBinding.getRoot())
        val empty = TextView(mBaseActivity)
        empty.text = getString(R.string.detail_comment_empty)
        empty.setBackgroundResource(R.color.theme_bg_activity)
        empty.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.text_tip))
        empty.gravity = Gravity.CENTER
        val padding = ScreenUtils.dpToPx(10f)
        empty.setPadding(0, padding, 0, padding)
        empty.textSize = 16f
        empty.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        commentAdapter.setEmptyView(empty)
        // Load-more is tied to rvComment and routes to onLoadMore, which checks hasMoreComments.
        commentAdapter.setOnLoadMoreListener({ onLoadMore() }, mBinding.rvComment)
        // The action listener is how a like tap reaches onCommentLikeClick, including the null, -1
        // login case.
        commentAdapter.setActionListener { t, position ->
            onCommentLikeClick(t, position)
        }
        commentAdapter.setOnItemChildClickListener { adapter, view, position ->
            onCommentContentClick(adapter, view, position)
        }
        commentAdapter.setOnItemClickListener { adapter, view, position ->
            onCommentItemClick(adapter, view, position)
        }
        commentAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            onCommentLongClick(adapter, view, position)
        }
        // Zoom is disabled and the layout is single-column, so the article fits the screen width;
        // images load automatically.
        val settings = headBinding.wv.settings
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.javaScriptEnabled = true
        settings.defaultFontSize = 14
        settings.blockNetworkImage = false
        settings.loadsImagesAutomatically = true
        settings.savePassword = false
        settings.allowFileAccess = false
        settings.defaultTextEncodingName = "utf-8"
        settings.pluginState = WebSettings.PluginState.ON
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true
        if (isOsVersionAtLeast(21)) {
            settings.mixedContentMode = 2
        }
        headBinding.wv.setBackgroundColor(resources.getColor(R.color.theme_bg_activity))
        headBinding.wv.removeJavascriptInterface("searchBoxJavaBridge_")
        headBinding.wv.removeJavascriptInterface("accessibility")
        headBinding.wv.removeJavascriptInterface("accessibilityTraversal")
        headBinding.wv.setWebViewClient(object : WebViewClient() {
            // Each finished load measures right away through the posted height check.
            public override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                resetWebViewHeight()
            }

            // Any certificate error cancels the load instead of going on.
            public override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                handler.cancel()
            }

            // Returns true for every link, so taps inside the article never navigate the WebView;
            // the URL is only printed.
            public override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                try {
                    println(url)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
        })
        headBinding.wv.setWebChromeClient(WebChromeClient())
        headBinding.rvApps.setLayoutManager(LinearLayoutManager(mBaseActivity))
        headBinding.rvApps.setNestedScrollingEnabled(false)
        headBinding.rvApps.addItemDecoration(DividerLine.Builder(mBaseActivity)
            .setOrientation(0)
            .setThickness(10f).build()
        )
        // App rows sit in their own non-scrolling list inside the header; tapping one jumps by the
        // app's id.
        appAdapter.bindToRecyclerView(headBinding.rvApps)
        appAdapter.setOnItemClickListener { adapter, view, position ->
            onAppItemClick(adapter, view, position)
        }
        // Places a StrategyListDrawerFragment under the tag "drawer" into the drawer container,
        // with the callback storing it in drawerFragment.
        replaceFragmentAllowingStateLoss(
            this,
            mBinding.drawerContentLayout.id,
            "drawer",
            { drawerFragment = it },
            { StrategyListDrawerFragment.newInstance(true) }
        )
        headBinding.strategyMid.setOnClickListener { view ->
            onStrategyMidClick(view)
        }
    }

    private fun hideKeyboard() {
        NormalUtil.hideSoftInput(mBaseActivity)
    }


    /**
     * Posting on the WebView's queue lets pending layout finish before measuring; callers pass a
     * delay only for retries.
     */
    fun resetWebViewHeight(delayMillis: Long = 0) {
        headBinding.wv.postDelayed({
            adjustWebViewHeight()
        }, delayMillis)
    }

    /**
     * true starts the loading animation, shows the header splash and makes the main content
     * invisible, still laid out. false reverses each step. Every view is nullable and is skipped
     * when absent.
     */
    public override fun HiddenSplash(isShow: Boolean) {
        if (!isShow) {
            loadingImage?.let {
                it.clearAnimation()
                it.visibility = View.GONE
            }
            splashHead?.let {
                it.visibility = View.GONE
            }
            splashMain?.let {
                it.visibility = View.VISIBLE
            }
        } else {
            loadingImage?.let {
                it.startAnimation(loadingAnimation)
                it.visibility = View.VISIBLE
            }
            splashHead?.let {
                it.visibility = View.VISIBLE
            }
            splashMain?.let {
                it.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Back first closes an open drawer and only leaves the activity when the drawer is already
     * shut.
     */
    override fun onBackPressed() {
        if (mBinding.drawerLayout.isDrawerOpen(mBinding.drawerContentLayout)) {
            mBinding.drawerLayout.closeDrawer(mBinding.drawerContentLayout)
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    companion object {

        /**
         * Intent extra key that carries the integer article id read by initData.
         */
        const val ID: String = "id"
    }
}
