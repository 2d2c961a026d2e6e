/*
 * Shows one article with its comments. The detail request fills a header holding author info, a
 * web view with the article HTML and a list of linked apps. Comments are paged into the same
 * recycler view below that header. initData starts the detail request and the first comment page
 * at the same time. The splash shows when the detail request starts and hides once the web view
 * has a measured height or the request fails. pageIndex and hasMore drive paging, and praising
 * blocks overlapping like requests.
 */
package com.norvinor.market.ui.activity

import android.annotation.SuppressLint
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
import com.alibaba.fastjson.JSON
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.norvinor.market.data.entity.ArticleDetailEntity
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.entity.CommentListEntity
import com.norvinor.market.databinding.ActivityArticleDetailBinding
import com.norvinor.market.databinding.HeaderArticleDetailBinding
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
import com.lzy.okgo.request.base.Request
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import app.callback2.ErrorToastCallback
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import config.HttpConfig
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper
import app.ubb.UbbToHtml

/**
 * 文章详情
 */
@Suppress("DEPRECATION")
class ArticleDetailActivity : BaseBindingActivity<ActivityArticleDetailBinding>() {

    /**文章ID*/
    private var articleId: Int = 0

    /**是否正在点赞*/
    private var praising = false

    /**
     * Set from whether the last loaded page had any comments; once false, the load-more listener
     * ends paging instead of asking for another page.
     */
    private var hasMore = true
    /**
     * Copied from the page number the server reports in each successful response, so load-more
     * always asks for that value plus one.
     */
    private var pageIndex = 1

    /**评论列表适配器*/
    private val commentAdapter by lazy { CommentListForArticleAdapter(null) }

    /**关联应用*/
    private val gameAdapter by lazy { ArticleAppAdapter(null) }

    /**消息气泡弹窗*/
    private val messagePop: MessagePop by lazy { MessagePop(this, false) }

    /**
     * Inflated with rvComment only as the parent for layout params and not attached; initView adds
     * it to the comment adapter as its header.
     */
    private val mHeadBinding by lazy {
        HeaderArticleDetailBinding.inflate(
            layoutInflater,
            mBinding.rvComment,
            false
        )
    }

    /**
     * Fills the header's medal list once the article detail arrives.
     */
    private val mMedalHelper by lazy { MedalIconHelper() }

    /**
     * true starts the loading animation and shows the splash head, while the main content goes
     * INVISIBLE so it keeps its space; false reverses this. It is called when the detail request
     * starts, after the web view height is set, and on detail failure.
     */
    override fun HiddenSplash(isShow: Boolean) {
        if (isShow) {
            loadingImage?.apply {
                startAnimation(loadingAnimation)
                visibility = View.VISIBLE
            }
            splashHead?.visibility = View.VISIBLE
            splashMain?.visibility = View.INVISIBLE
        } else {
            loadingImage?.apply {
                clearAnimation()
                visibility = View.GONE
            }
            splashHead?.visibility = View.GONE
            splashMain?.visibility = View.VISIBLE
        }
    }

    /**
     * initView runs before initData so the adapters, header and web view exist before either
     * request can answer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*初始化视图*/
        initView()
        /*初始化数据*/
        initData()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // A missing extra leaves articleId at 0 and both requests are still sent. The detail and
        // comment requests run in parallel without waiting on each other.
        intent?.let {
            articleId = it.getIntExtra(ID, 0)
            loadArticleDetail()
            loadComments(1)
        } ?: run {
            // Reached only when the activity has no intent at all.
            NormalUtil.showToast(mBaseActivity, "数据有误，请稍后再试")
            finish()
        }
    }

    /**
     * 初始化视图
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        initSplash()
        TitleBarHelper(this).updateTitle("资讯详情", true)
        // The retry overlay reloads only the article detail; comments are not refetched.
        mBinding.refreshView.outsideView.setOnClickListener {
            loadArticleDetail()
        }
        mBinding.btnTop.setOnClickListener {
            // Position 0 is the header, so this jumps back to the top of the article.
            mBinding.rvComment.layoutManager?.let {
                (it as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            }
        }
        mBinding.tvCommentNum.isSelected = true
        mBinding.layoutCommentNum.setOnClickListener {
            // Position 1 is the first row after the header, either the first comment or the empty
            // view.
            mBinding.rvComment.layoutManager?.let {
                (it as LinearLayoutManager).scrollToPositionWithOffset(1, 0)
            }
        }
        mBinding.layoutSendComment.setOnClickListener {
            showPostCommentDialog()
        }
        (mBinding.rvComment.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val b = LinearLayoutManager(mBaseActivity)
        mBinding.rvComment.layoutManager = b
        mBinding.rvComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The button appears as soon as the header is no longer fully visible, meaning the
                // first completely visible item is past position 0.
                mBinding.btnTop.visibility =
                    if (b.findFirstCompletelyVisibleItemPosition() > 0) View.VISIBLE else View.GONE
            }
        })
        // 评论适配器
        commentAdapter.bindToRecyclerView(mBinding.rvComment)
        // Lets the header and the empty view show together, so the article stays visible when
        // there are no comments.
        commentAdapter.setHeaderAndEmpty(true)
        commentAdapter.addHeaderView(mHeadBinding.root)
        val emptyView = TextView(mBaseActivity).apply {
            text = getString(R.string.detail_comment_empty)
            setBackgroundResource(R.color.theme_bg_activity)
            setTextColor(ContextCompat.getColor(mBaseActivity, R.color.text_tip))
            gravity = Gravity.CENTER
            val padding = ScreenUtils.dpToPx(10f)
            // This gives 10 dp above the text and 20 dp below it.
            setPadding(0, padding, 0, padding * 2)
            textSize = 16f
            // set width/height as LayoutParams
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
        commentAdapter.emptyView = emptyView
        // 评论加载更多
        commentAdapter.setOnLoadMoreListener({
            // Runs when the list reaches its end. After hasMore turns false, no further request is
            // sent.
            if (hasMore) {
                loadComments(pageIndex + 1)
            } else {
                commentAdapter.loadMoreEnd()
            }
        }, mBinding.rvComment)
        // 评论内的按钮点击事件
        commentAdapter.setActionListener { c, viewId ->
            if (c == null) {
                // A null comment with viewId -1 opens the login screen; other null cases do
                // nothing.
                if (viewId == -1) {
                    startActivity(
                        Intent(
                            this@ArticleDetailActivity,
                            LoginActivity::class.java
                        )
                    )
                }
            } else {
                // When the comment is already marked isHasLike, only a message is shown and no
                // request is sent. Otherwise praiseComment gets the comment and viewId as its
                // position argument.
                if (c.isHasLike) {
                    if (c.isHasLike) {
                        NormalUtil.showMessage(this, "您已踩过该评论")
                    } else {
                        if (c.isHasLike) {
                            NormalUtil.showMessage(this, "您已赞过该评论")
                        } else {
                            praiseComment(c, viewId)
                        }
                    }
                } else {
                    praiseComment(c, viewId)
                }
            }
        }
        // 评论内容点击
        commentAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Tapping the comment text opens the same comment detail screen as tapping the
                // whole row.
                R.id.tv_content -> {
                    val item = commentAdapter.getItem(position)
                    item?.let {
                        CommentDetailActivity.startActivity(mBaseActivity, it.commentId)
                    }
                }
            }
        }
        // 评论点击
        commentAdapter.setOnItemClickListener { _, _, position ->
            val item = commentAdapter.getItem(position)
            item?.let {
                CommentDetailActivity.startActivity(mBaseActivity, it.commentId)
            }
        }
        // 评论长按
        commentAdapter.setOnItemChildLongClickListener { _, view, position ->
            val item = commentAdapter.getItem(position)
            // 评论内容长按
            item?.let {
                // 将内容进行格式化处理
                val content = if (view is TextView) {
                    // If the long-pressed view is a TextView, the text it displays is used.
                    // Otherwise the comment's spanned content is used.
                    view.text
                } else {
                    it.getContentSpanned(mBaseActivity)
                }
                // 消息气泡操作
                messagePop.setOnMessageClickListener { _, _, messageType ->
                    when (messageType) {
                        MessagePop.MessageType.TYPE_COPY -> {
                            messagePop.copyText(content.toString())
                        }
                        MessagePop.MessageType.TYPE_FREE_COPY -> {
                            messagePop.openFreeCopy(mBaseActivity, content.toString())
                        }
                        MessagePop.MessageType.TYPE_REPORT -> {
                            messagePop.reportComment(it)
                        }
                        else -> {}
                    }
                }
                // 展示消息气泡弹窗
                messagePop.showAtAnchorBelow(view, true)
            }
            // 返回值含义说明：true：拦截事件继续传递，false：不拦截事件
            true
        }
        /*资讯信息*/
        // web 设置
        val settings: WebSettings = mHeadBinding.wv.settings
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        // JavaScript stays on for the article page. The interface removals below keep page scripts
        // from reaching objects under those names.
        settings.javaScriptEnabled = true   //support js
        settings.defaultFontSize = 14
        settings.blockNetworkImage = false
        settings.loadsImagesAutomatically = true
        settings.savePassword = false
        settings.allowFileAccess = false
        settings.defaultTextEncodingName = "utf-8"
        settings.pluginState = WebSettings.PluginState.ON
        settings.domStorageEnabled = true
        settings.setAllowFileAccess(true)
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true
        // setMixedContentMode is only available from API 21, so older systems skip it.
        if(isOsVersionAtLeast(21)) {
            // 混合内容兼容模式
            settings.setMixedContentMode(2)
        }
        mHeadBinding.wv.setBackgroundColor(resources.getColor(R.color.theme_bg_activity))
        mHeadBinding.wv.removeJavascriptInterface("searchBoxJavaBridge_")
        mHeadBinding.wv.removeJavascriptInterface("accessibility")
        mHeadBinding.wv.removeJavascriptInterface("accessibilityTraversal")
        mHeadBinding.wv.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String
            ): Boolean {
                // Returning true stops the web view from following any link, so tapping a link in
                // the article only prints its URL. If printing throws, the default handling
                // decides instead.
                return try {
                    println(url)
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                // Cancelling means content served with a certificate error is not loaded.
                handler.cancel()
                return
            }

            // The web view sits inside a recycler header, so its height is measured from the
            // content once the page has finished loading.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                resetWebViewHeight()
            }
        }
        mHeadBinding.wv.webChromeClient = WebChromeClient()
        // 关联应用
        mHeadBinding.rvApps.layoutManager = LinearLayoutManager(mBaseActivity)
        mHeadBinding.rvApps.isNestedScrollingEnabled = false
        // Colour 0 is fully transparent, so the divider only adds 10 units of spacing between app
        // rows.
        mHeadBinding.rvApps.addItemDecoration(DividerLine.Builder(mBaseActivity).setColor(0).setSize(10f).build())
        gameAdapter.bindToRecyclerView(mHeadBinding.rvApps)
        gameAdapter.setOnItemClickListener { _, view, position ->
            gameAdapter.getItem(position)?.let {
                // The app's appId is passed as the jump id.
                JumpTypeUtil.jumpByJumpId(mBaseActivity, it.appId)
            }
        }
    }

    /**
     * 赞评论
     */
    private fun praiseComment(c: CommentEntity, position: Int) {
        val userKey = AppSettings.getUserKey()
        // Without a user key the user is sent to login and no request is made.
        if (userKey.isNullOrEmpty()) {
            mBaseActivity.startActivity(Intent(mBaseActivity, LoginActivity::class.java))
            return
        }
        // Drops taps while a like request is in flight. praising is set in onStart and cleared in
        // onFinish, so a second tap before onStart runs still gets through.
        if (praising) {
            return
        }
        HttpRequestFactory.createPostRequest(HttpConfig.API_URL, mBaseActivity)
                .params("Act", "PraiseComment")
                .params("CommentId", c.commentId)
                .params("UserId", AppSettings.getUserKey())
                .apply {
                    execute(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                                override fun onFinish() {
                                    praising = false
                                }

                                override fun onStart(request: Request<BaseEntity, out Request<*, *>>?) {
                                    super.onStart(request)
                                    praising = true
                                }

                                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                                    response.body()?.apply {
                                        // Code 0 marks the comment as liked locally; any other
                                        // code shows the server message.
                                        if (code == 0) {
                                            markCommentLiked(c.commentId, position)
                                        } else {
                                            NormalUtil.showToast(mBaseActivity, message)
                                        }
                                    }
                                }

                                @Throws(Throwable::class)
                                override fun convertResponse(response: Response): BaseEntity? {
                                    // The raw body goes through BaseEntity.parseResult; a null
                                    // body gives a null entity, so onSuccess does nothing.
                                    return response.body()?.string()?.let {
                                        BaseEntity().apply {
                                            parseResult(it)
                                        }
                                    }
                                }
                            })
                }
    }

    /**
     * 标记评论已被点赞
     */
    private fun markCommentLiked(commentId: Long, position: Int) {
        // Only the first comment whose id matches is updated: its like flag is set, good goes up
        // by one, a record is stored asynchronously and the given position is redrawn. If no id
        // matches, nothing changes.
        commentAdapter.data.forEach {
            if (it.commentId == commentId) {
                it.isHasLike = true
                it.good++
                IdTypeRecordUtil.insertRecordAsync(mBaseActivity, commentId, 2)
                commentAdapter.notifyItemChanged(position)
                return
            }
        }
    }

    /**
     * 加载评论
     */
    private fun loadComments(page: Int) {
        val userId = AppSettings.getUserKey()
        // 是否登录
        val login = if (userId.isEmpty()) {
            // An empty user key sends Login 0 and an empty UserId; any key sends Login 1.
            0
        } else {
            1
        }
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlInfo/Comment.aspx", mBaseActivity)
                .params("AppId", articleId)
                .params("ClassId", 0)
                .params("TypeId", 1)
                .params("ViewId", 0)
                .params("Login", login)
                .params("Sort", "")
                .params("UserId", userId)
                .params("Page", page)
        request.execute(object : ErrorToastCallback<CommentListEntity>(mBaseActivity) {
            override fun convertResponse(response: Response): CommentListEntity? {
                return response.body()?.string()?.let {
                    // The parsed list runs parseSuggestionStatus with this activity's context
                    // before the callback hands it to onSuccess.
                    JsonUtils.fromJson(it, CommentListEntity::class.java)?.apply {
                        parseSuggestionStatus(mBaseActivity)
                    }
                }
            }

            override fun onSuccess(resp: HttpResponse<CommentListEntity>) {
                resp.body()?.apply {
                    if (code == 0) {
                        // Inside apply, the right-hand pageIndex is the response entity's own
                        // field, so the activity's counter follows the server.
                        this@ArticleDetailActivity.pageIndex = pageIndex
                        // A null or empty list sets hasMore to false. For example, if page 3
                        // returns no comments, nothing is appended and the next scroll to the end
                        // calls loadMoreEnd.
                        hasMore = commentEntityList?.isNotEmpty() ?: false
                        // Page 1 or below replaces the whole list, as happens on first load and
                        // after posting a comment. Later pages are appended and the load-more
                        // footer is completed.
                        if (this@ArticleDetailActivity.pageIndex <= 1) {
                            commentAdapter.setNewData(commentEntityList)
                        } else {
                            if (commentEntityList != null) {
                                commentAdapter.addData(commentEntityList)
                            }
                            commentAdapter.loadMoreComplete()
                        }
                    } else {
                        // A nonzero code shows the message and marks load-more as failed, so the
                        // footer offers a retry.
                        NormalUtil.showToast(mBaseActivity, message)
                        commentAdapter.loadMoreFail()
                    }
                }
            }

            override fun onError(resp: HttpResponse<CommentListEntity>?) {
                commentAdapter.loadMoreFail()
            }
        })
    }

    /**
     * 加载文章详情
     */
    private fun loadArticleDetail() {
        // Hides the retry overlay before each attempt so it only reappears if this attempt fails.
        mBinding.refreshView.outsideView.visibility = View.GONE
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlInfo/ArticleDetail.aspx", mBaseActivity)
            .params("ArticleId", articleId)
        request.execute(object : ErrorToastCallback<ArticleDetailEntity>(mBaseActivity) {
            override fun onStart(request: Request<ArticleDetailEntity, out Request<*, *>>?) {
                super.onStart(request)
                // The splash stays up until updateWebViewHeight or a failure hides it.
                HiddenSplash(true)
            }

            override fun convertResponse(response: Response): ArticleDetailEntity? {
                return response.body()?.string()?.let {
                    // Parsed with fastjson; an empty body skips parsing and yields null.
                    JSON.parseObject(
                        it,
                        ArticleDetailEntity::class.java
                    )
                }
            }

            override fun onSuccess(response: HttpResponse<ArticleDetailEntity>) {
                response.body()?.apply {
                    if (code == 0) {
                        mHeadBinding.tvNickname.text = nickname
                        mMedalHelper.bind(mHeadBinding.medalRecyclerView, medalIconPath, medalName)
                        GlideImageLoader.loadImageNoSize(
                            mBaseActivity,
                            avatar,
                            mHeadBinding.ivAvatar,
                            R.drawable.ic_default_avatar
                        )
                        // 打开用户主页
                        mHeadBinding.layoutAuthor.setOnClickListener {
                            // The author id is parsed when tapped. A non-numeric id makes the tap
                            // do nothing.
                            userId.toLongOrNull()?.let { id ->
                                UserInfoActivity.startActivity(mBaseActivity, id)
                            }
                        }
                        mHeadBinding.tvTitle.text = title
                        mHeadBinding.tvTime.text = DateUtils.formatRelativeTime(postDate)
                        mHeadBinding.tvClicks.text = "${clicks}次阅读量"
                        // The comment badge shows only for a positive count.
                        if (comments > 0) {
                            mBinding.tvCommentNum.text = "${comments}"
                            mBinding.tvCommentNum.visibility = View.VISIBLE
                        } else {
                            mBinding.tvCommentNum.visibility = View.GONE
                        }
                        // 处理内容
                        var html = UbbToHtml(content).html
                        // In dark theme, text without a font tag is first wrapped in black, then
                        // each black colour form is rewritten to #c2c2c2. For example, plain "hi"
                        // becomes <font color="black">hi</font> and then <font
                        // color="#c2c2c2">hi</font>.
                        if (isDarkTheme()) {
                            if (!html.contains("<font")) {
                                html = "<font color=\"black\">${html}</font>"
                            }
                            html = html.replace("color=\"black\"", "color=\"#c2c2c2\"")
                            html = html.replace("color:black", "color:#c2c2c2")
                            html = html.replace("color=\"#000000\"", "color=\"#c2c2c2\"")
                            html = html.replace("color:\"#000000\"", "color:\"#c2c2c2\"")
                        }
                        // The HTML is loaded with no base URL, and onPageFinished then starts the
                        // height measurement.
                        mHeadBinding.wv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                        if (apps.isNullOrEmpty()) {
                            mHeadBinding.layoutApps.visibility = View.GONE
                        } else {
                            mHeadBinding.layoutApps.visibility = View.VISIBLE
                            gameAdapter.setNewData(apps)
                        }
                        // The article author's id is given to the adapter; a non-numeric id
                        // becomes 0.
                        commentAdapter.floorUserId = userId.toLongOrNull() ?: 0L
                    } else {
                        // Shows the retry overlay and hides the splash, then keeps the main
                        // content invisible so only the overlay is visible.
                        mBinding.refreshView.outsideView.visibility = View.VISIBLE
                        HiddenSplash(false)
                        mBinding.splashMain.visibility = View.INVISIBLE
                    }
                }
            }

            override fun onError(response: HttpResponse<ArticleDetailEntity>?) {
                super.onError(response)
                mBinding.refreshView.outsideView.visibility = View.VISIBLE
                HiddenSplash(false)
                mBinding.splashMain.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * Posts the measurement to the web view's queue. A delay of 0 runs it on the next pass of the
     * message loop.
     */
    fun resetWebViewHeight(delayMillis: Long = 0) {
        mHeadBinding.wv.postDelayed({ updateWebViewHeight() }, delayMillis)
    }

    /**
     * 按内容测量网页高度并应用
     */
    private fun updateWebViewHeight() {
        // measure(0, 0) passes UNSPECIFIED specs, so the web view reports its full content height.
        // A height of 0 means the content is not laid out yet, and the measurement is retried
        // every 100 ms until it is nonzero.
        mHeadBinding.wv.measure(0, 0)
        val measuredHeight = mHeadBinding.wv.measuredHeight
        if (measuredHeight == 0) {
            //重新设置尝试
            resetWebViewHeight(100L)
        } else {
            val layoutParams: ViewGroup.LayoutParams =
                mHeadBinding.wv.layoutParams
            // A fixed height lets the whole article show inside the header row. The splash is
            // hidden only after this, so the article appears at its final size.
            layoutParams.height = measuredHeight
            mHeadBinding.wv.layoutParams = layoutParams
            HiddenSplash(false)
        }
    }

    /**
     * 显示评论对话框
     */
    private fun showPostCommentDialog() {
        // The result listener reloads comment page 1, which replaces the list so a new comment
        // appears. When the dialog is dismissed, the keyboard is hidden 300 ms later through a
        // post on the header root.
        val dialogFragment = PostCommentDialogFragment.newInstanceForReference(articleId.toLong(), 1)
        if (dialogFragment.isAdded) {
            dialogFragment.dismiss()
        } else {
            dialogFragment.show(supportFragmentManager, "")
            dialogFragment.setResultListener(object : PostCommentDialogFragment.ResultListener {
                override fun onResult(data: Intent?) {
                    loadComments(1)
                }
            })
        }
        dialogFragment.setDismissListener {
            mHeadBinding.root.postDelayed({
                hideKeyboard()
            }, 300L)
        }
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        NormalUtil.hideSoftInput(mBaseActivity)
    }

    companion object {
        /**
         * Intent extra key that initData reads as an Int article id.
         */
        const val ID = "id"
    }
}
