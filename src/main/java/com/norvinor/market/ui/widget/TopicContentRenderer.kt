/*
 * Renders parsed editor-tag content into a TopicContentView by overriding the render hooks of
 * EditorTagConverter, each of which appends to the view in call order. Inline pieces such as text,
 * tags, jump links, comment links and user mentions go through the UBB converter of the last
 * RichTextView child, so consecutive inline pieces share one text view. Block pieces such as
 * images, app cards, album cards, reference links, hidden areas and HTML blocks each add a child
 * of their own, which makes any later text start a new RichTextView. App and album cards are added
 * hidden and filled in by their POST callbacks, and images start as a placeholder that
 * CoverImageTarget resizes once the bitmap is decoded. imageUrls collects image sources in render
 * order so that tapping an image opens the preview at its own index, and resetContent empties that
 * list.
 */
package com.norvinor.market.ui.widget

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import server.ServerConfig
import app.callback2.BaseBodyCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.DrawableUtils
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.EllipsizeTextView
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ViewTopicContentAppBinding
import com.norvinor.market.main.entity.ThematicEntity
import com.norvinor.market.main.ui.thematic.ThematicDetailActivity
import com.norvinor.market.ui.activity.TopicDetailActivity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.ui.fragment.PhotoPagerPreviewerDialogFragment
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.bindLanguage
import com.norvinor.market.util.extension.bindSize
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chinalwb.are.RichTextView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.ruffian.library.widget.RConstraintLayout
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import target.ImageTarget
import com.bumptech.glide.request.transition.Transition
import net2.HttpRequestFactory
import app.ubb.EditorTagConverter
import ubb.UbbVideoHelper

class TopicContentRenderer(
    contentView: TopicContentView,
) : EditorTagConverter<TopicContentView>(contentView) {

    // 图片URL列表（用于预览）
    private val imageUrls = mutableListOf<String>()

    /**
     * Forwards a long press on a text view to the content view's long-menu listener, passing the
     * text view, its current text and the renderer's allContent and parsedUBBContent.
     */
    class ContentLongClickListener(
        private val contentView: TopicContentView,
        private val textView: RichTextView,
        private val renderer: TopicContentRenderer
    ): View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            val listener = contentView.getOnLongMenuClickListener()
            // Returns true, consuming the press, only when a listener is registered; otherwise it
            // returns false so the default long-press handling runs.
            return if (listener != null) {
                listener.onLongMenuClick(textView,  textView.text, renderer.allContent, renderer.parsedUBBContent)
                true
            }else{
                false
            }
        }
    }

    /**
     * Returns the RichTextView that inline content should be written into. The last child is
     * reused when it is a RichTextView; otherwise a new one is appended. Example: with children
     * [text, image], a new text view is added with a dp_10 top margin. Returns null only when
     * contentView is null.
     */
    private fun getLastRichTextView(contentView: TopicContentView?): RichTextView?{
        if (contentView != null){
            val childCount = contentView.childCount
            if (childCount > 0) {
                val childView = contentView.getChildAt(childCount-1)
                if (childView is RichTextView) {
                    return childView
                }
            }
            val newRichTextView = RichTextView(context).apply {
                // The view is added with plain match/wrap params first, and the params are
                // replaced at the end of this block so that the top margin applies.
                contentView.addView(this, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
                contentView.applyTextStyle(this)
                // Each new text view gets its own long-click listener and shares the content
                // view's span click listener.
                setOnLongClickListener(ContentLongClickListener(contentView, this,  this@TopicContentRenderer))
                setOnSpanClickListener(contentView.onSpanClickListener)
                val dp10 = context.resources.getDimensionPixelSize(R.dimen.dp_10)
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // childCount was read before this view was added, so only the first child of the
                // content view has no top margin.
                if (childCount > 0) {
                    layoutParams.topMargin = dp10
                }
                this.layoutParams = layoutParams
            }
            return newRichTextView;
        }
        return null
    }

    override fun renderTextNode(contentView: TopicContentView?, childNodeName: String?) {
        // Text nodes reported under any of these names are not drawn here, so nothing is added to
        // a text view for them.
        if (arrayOf("img", "hide", "a", "album", "app", "topic", "storey", "video").contains(childNodeName)) {
            return
        }
        val richTextView = getLastRichTextView(contentView)
        // currentNode comes from the base converter. When it is null, or no text view could be
        // obtained, nothing is rendered.
        currentNode?.let { richTextView?.getUBBConvert()?.renderNode(richTextView, it) }
    }

    override fun renderAppCard(contentView: TopicContentView?, gameId: Long, gameName: String?, platform: Int) {
        if (contentView == null) {
            return
        }
        // Inflated with attachToRoot false so that the params built below are the ones used when
        // it is added.
        val binding = ViewTopicContentAppBinding.inflate(LayoutInflater.from(context), contentView, false)
        val layout = binding.root
        // The tag holds gameId so that AppInfoCallback can discard a response for a different app.
        // INVISIBLE keeps the card's space reserved while it is still empty.
        layout.tag = gameId
        layout.visibility = View.INVISIBLE
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        if (contentView.childCount > 0){
            layoutParams.topMargin = context.resources.getDimensionPixelOffset(R.dimen.dp_15)
        }
        contentView.addView(layout, layoutParams)

        // The card is filled asynchronously. Until AppInfoCallback succeeds for this gameId, it
        // stays invisible.
        HttpRequestFactory.createPostRequest(ServerConfig.API_URL, context)
            .params("Act", "getTopicGameInfo")
            .params("AppId", gameId)
            .params("Platform", platform)
            .execute(AppInfoCallback(platform, layout))
    }

    override fun renderHiddenArea(contentView: TopicContentView?) {
        if (contentView != null) {
            // A static layout with no data binding; only the top margin depends on whether earlier
            // children exist.
            val layout = LayoutInflater.from(context).inflate(R.layout.view_topic_content_hide_area, contentView, false)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            if (contentView.childCount > 0){
                layoutParams.topMargin = context.resources.getDimensionPixelOffset(R.dimen.dp_10)
            }
            contentView.addView(layout, layoutParams)
        }
    }

    override fun renderImage(contentView: TopicContentView?, src: String?) {
        if (contentView == null) {
            return
        }

        val imageView = ShapeableImageView(context)
        val dp10 = context.resources.getDimension(R.dimen.dp_10)
        imageView.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(CornerFamily.ROUNDED, dp10)
            .build()
        // Sizes the image to the content width inside padding, with a 16:9 placeholder height.
        // Example: measured width 1080 with 30px padding on each side gives width 1020 and height
        // 1020*9/16 = 573 (integer division).
        val width = contentView.measuredWidth - contentView.paddingLeft - contentView.paddingRight
        val height = width * 9 / 16
        val layoutParams = LinearLayout.LayoutParams(width, height)
        if (contentView.childCount > 0){
            layoutParams.topMargin = context.resources.getDimensionPixelOffset(R.dimen.dp_10)
        }
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        contentView.addView(imageView, layoutParams)

        // The index is taken before the add, so it equals this source's position in imageUrls. A
        // null src is stored as an empty string so that later indices stay aligned.
        imageView.setTag(R.id.photo_pager_preview_fragment_tag_id, imageUrls.size)
        imageUrls.add(src ?: "")
        // Shows the default cover until the real bitmap arrives and CoverImageTarget takes over.
        GlideImageLoader.loadResourceImage(imageView.context,
            R.drawable.ic_default_cover, imageView)

        // A tap opens the photo previewer over all images collected so far, starting at this
        // image's index.
        imageView.setOnClickListener { view ->
            openPhotoPreview(this, view)
        }

        // The GlideUrl is handed to the target as well, so that the image can be loaded into the
        // view again after it has been resized.
        val glideUrl = GlideUtils.createGlideUrl(src)
        Glide.with(imageView.context)
            .asBitmap()
            .load(glideUrl)
            .into(CoverImageTarget(imageView, glideUrl, width, dp10))
    }

    override fun renderJumpLink(contentView: TopicContentView?, jumpType: Long, jumpId: Long, title: String?) {
        // Delegates to the text view's UBB converter so the jump link becomes part of the current
        // run of text.
        val richTextView = getLastRichTextView(contentView)
        richTextView?.getUBBConvert()?.renderJumpLink(richTextView, jumpType, jumpId, title)
    }

    override fun renderReferenceLink(contentView: TopicContentView?, title: String?, link: String?) {
        if (contentView != null) {
            val dp10 = context.resources.getDimensionPixelSize(R.dimen.dp_10)
            // Inflated with the content view as parent, so the returned view carries the parent's
            // LayoutParams type; the margin cast below relies on this.
            val view = LayoutInflater.from(context).inflate(R.layout.layout_topic_content_reference_topic_style, contentView, false)
            contentView.addView(view)

            val iconView = view.findViewById<TextView>(R.id.iconView)
            iconView.background = DrawableUtils.createPressSelector(ContextCompat.getColor(context, R.color.theme_blue_1872e6), context.resources.getDimension(R.dimen.dp_3))
            iconView.text = context.resources.getString(R.string.icon_lianjie_e6b3)


            val titleView = view.findViewById<TextView>(R.id.titleView)
            titleView.text = title ?: ""
            titleView.background = DrawableUtils.createPressSelector(ContextCompat.getColor(context, R.color.theme_color_f8f8f8_323f52), context.resources.getDimension(R.dimen.dp_2))

            // The check is against 1 because this view has already been added; a margin is applied
            // only when something came before it.
            if (contentView.childCount > 1){
                view.layoutParams?.let { layoutParams ->
                    (layoutParams as ViewGroup.MarginLayoutParams).topMargin = dp10
                }
            }

            // Only the title is clickable. It opens WebActivity with the given title and link.
            titleView.setOnClickListener {
                openWebLink(view, title, link, it)
            }
        }
    }

    override fun renderAlbumCard(contentView: TopicContentView?, subjectionId: Long, subjectionName: String?) {
        if (contentView != null) {
            // Starts GONE, so it takes no space until ThematicCallback fills it, and it stays
            // hidden if the request fails.
            val view = LayoutInflater.from(contentView.context).inflate(R.layout.module_item_thematic_roll_list, contentView, false)
            view.visibility = View.GONE
            val dp15 = context.resources.getDimensionPixelOffset(R.dimen.dp_15)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            if (contentView.childCount > 0){
                layoutParams.topMargin = dp15
            }
            contentView.addView(view, layoutParams)
            // Requests the album details. ThematicCallback binds them into this inflated view and
            // then shows it.
            HttpRequestFactory.createPostRequest(ServerConfig.API_URL, context)
                .params("Act", "getTopicAlbumInfo")
                .params("AlbumId", subjectionId)
                .execute(ThematicCallback(view, this))
        }
    }

    override fun renderTag(contentView: TopicContentView?, tagName: String?) {
        val richTextView = getLastRichTextView(contentView)
        // Adds the tag to the current text view through its UBB converter, like the other inline
        // hooks.
        richTextView?.getUBBConvert()?.renderTag(richTextView, tagName)

    }

    override fun renderTagValue(contentView: TopicContentView?, value: String?) {
        val richTextView = getLastRichTextView(contentView)
        // The value is written into the same text view that the preceding tag went to.
        richTextView?.getUBBConvert()?.renderTagValue(richTextView, value)
    }

    override fun renderUbbValue(contentView: TopicContentView?, value: String?) {
        val richTextView = getLastRichTextView(contentView)
        richTextView?.getUBBConvert()?.renderUbbValue(richTextView, value)
    }

    override fun renderCommentLink(contentView: TopicContentView?, commentId: Long, number: Long, title: String?) {
        val richTextView = getLastRichTextView(contentView)
        // Comment links are inline, so they share the current RichTextView with the surrounding
        // text.
        richTextView?.getUBBConvert()?.renderCommentLink(richTextView, commentId, number, title)
    }

    override fun renderTopicReference(contentView: TopicContentView?, topicId: Long, emotion: String?, title: String?) {
        if (contentView != null) {
            val dp10 = context.resources.getDimensionPixelSize(R.dimen.dp_10)
            // Uses the same layout as reference links, but with a different icon colour, a
            // different icon glyph and a different click target.
            val view = LayoutInflater.from(context).inflate(R.layout.layout_topic_content_reference_topic_style, contentView, false)
            contentView.addView(view)

            val iconView = view.findViewById<TextView>(R.id.iconView)
            iconView.background = DrawableUtils.createPressSelector(ContextCompat.getColor(context, R.color.blue_5c9bed), context.resources.getDimension(R.dimen.dp_3))
            iconView.text = context.resources.getString(R.string.icon_gdgn_e608)


            val titleView = view.findViewById<TextView>(R.id.titleView)
            val titleText = StringBuilder()
            // A non-empty emotion is shown in brackets before the title. Example: emotion "A" and
            // title "B" display as "【A】B".
            if (!emotion.isNullOrEmpty()) {
                titleText.append("【").append(emotion).append("】")
            }
            titleText.append(title)
            titleView.text = titleText
            titleView.background = DrawableUtils.createPressSelector(ContextCompat.getColor(context, R.color.theme_color_f8f8f8_323f52), context.resources.getDimension(R.dimen.dp_2))

            // As in renderReferenceLink, the count already includes this view, so the margin is
            // skipped when it is the first child.
            if (contentView.childCount > 1){
                view.layoutParams?.let { layoutParams ->
                    (layoutParams as ViewGroup.MarginLayoutParams).topMargin = dp10
                }
            }

            // Opens TopicDetailActivity for topicId, using the content view's context.
            titleView.setOnClickListener {
                openTopicDetail(contentView, topicId, it)
            }
        }
    }

    override fun renderUserMention(contentView: TopicContentView?, userId: Long, nickName: String?) {
        val richTextView = getLastRichTextView(contentView)
        // Mentions are rendered inline through the current text view's UBB converter.
        richTextView?.getUBBConvert()?.renderUserMention(richTextView, userId, nickName)
    }

    // HTML Block - 使用 X5 WebView
    override fun renderHtmlBlock(contentView: TopicContentView?, url: String?, code: String?) {
        if (contentView == null) return

        // Prefers the hosting activity as the WebView's context and falls back to the renderer's
        // context. This local name shadows the property, which is why the margin lookup below uses
        // this.context.
        val activity = ActivityUtils.findActivity(context)
        val context = activity ?: context
        val webView = WebView(context)
        val wSet = webView.settings
        wSet.javaScriptEnabled = true
        wSet.javaScriptCanOpenWindowsAutomatically = true
        wSet.setSupportZoom(false)
        wSet.builtInZoomControls = false
        wSet.displayZoomControls = false
        wSet.defaultTextEncodingName = "utf-8" // 设置编码格式
        wSet.isUseWideViewPort = false
        wSet.loadWithOverviewMode = true
        wSet.domStorageEnabled = true //localStorage
        wSet.setSaveFormData(true)
        wSet.setSupportMultipleWindows(true)
        wSet.setAppCacheEnabled(true)
        wSet.pluginState = WebSettings.PluginState.ON
        wSet.cacheMode = WebSettings.LOAD_NO_CACHE //不使用缓存
        wSet.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webView.overScrollMode = View.OVER_SCROLL_NEVER //取消WebView中滚动或拖动到顶部、底部时的阴影
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY //滚动条在WebView内侧显示
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null) //开启硬件加速
        wSet.loadsImagesAutomatically = true // 自动打开图片
        // Both clients are set before any content is loaded, so the first load already goes
        // through them.
        webView.webViewClient = ContentWebViewClient(webView)
        webView.webChromeClient = ContentWebChromeClient()

        // The raw HTML is wrapped by UbbVideoHelper and loaded with a null base URL. The same
        // wrapped string is what a tap passes to WebActivity.
        val contentButHtml = UbbVideoHelper.wrapHtml(code)
        webView.loadDataWithBaseURL(null, contentButHtml, "text/html; charset=utf-8", "utf-8", null)

        val frameLayout = FrameLayout(context)
        frameLayout.addView(webView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ))
        // A clickable view that matches the frame, placed above the WebView, takes touches meant
        // for the WebView. A tap on the block therefore opens the full page and does not interact
        // with the inline web content.
        val coverView = View(context)
        coverView.isClickable = true
        coverView.setOnClickListener {
            openHtmlPage(contentButHtml, it)
        }
        frameLayout.addView(coverView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        val layoutParams = LinearLayout.LayoutParams(-1, -2)
        if (contentView.childCount > 0) {
            layoutParams.topMargin = this.context.resources.getDimensionPixelOffset(R.dimen.dp_10)
        }
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        contentView.addView(frameLayout, layoutParams)
    }

    /**
     * Logs every resource the embedded page loads and routes any navigation back into the same
     * WebView.
     */
    class ContentWebViewClient(
        private val webView: WebView
    ) : WebViewClient() {

        override fun onLoadResource(view: WebView?, url: String) {
            super.onLoadResource(view, url)
            AppLogger.info("webView==onLoadResource===url=$url")
        }

        /**
         * Cancels the request on any SSL error, so a page with a certificate problem does not
         * load.
         */
        override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler, sslError: SslError?) {
            sslErrorHandler.cancel()
        }

        /**
         * URLs that do not contain the fixed address string are loaded into the stored WebView;
         * those that do are not loaded. In both cases it returns true, so the platform never
         * performs the navigation itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if (!url.contains("http://www.baidu.com")) {
                webView.loadUrl(request.url.toString())
                return true
            }
            return true
        }
    }

    /**
     * Answers true to window-creation requests without supplying a new WebView through resultMsg.
     */
    class ContentWebChromeClient : WebChromeClient() {
        override fun onCreateWindow(
            webView: WebView?, isDialog: Boolean, isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            return true
        }
    }

    // ========== Reset Content ==========
    override fun resetContent(ubbContent: String?) {
        // Cleared before delegating, so that the indices renderImage hands out begin again at 0
        // for the new content.
        imageUrls.clear()
        super.resetContent(ubbContent)
    }

    /**
     * Fills an app card created by renderAppCard from the getTopicGameInfo response. It shows the
     * card and binds its fields only when the response belongs to the card's gameId.
     */
    class AppInfoCallback(
        private val platform:Int,
        private val layout: RConstraintLayout
    ) : BaseBodyCallback<AppModel?>() {
        override fun onSuccess(bodyEntity: BaseBodyEntity<AppModel?>) {
            // A null body returns early and leaves the card invisible.
            val app = bodyEntity.body?:return
            val layoutTag = layout.tag
            val tag = if (layoutTag is Long) layoutTag else null
            val appId = app.appId
            // Drops the response when the layout tag is not a Long or differs from the returned
            // appId, so that a card never shows another app's data.
            if (tag == null || tag != appId) {
                return
            }
            // Binds to the layout that was already inflated instead of creating a new one.
            // setVisible then reveals the card that had been kept invisible.
            val binding = ViewTopicContentAppBinding.bind(layout)
            setVisible(binding.root)
            binding.root.setOnClickListener {
                openAppDetail(app, it)
            }

            val gameIconView = binding.gameIconView
            gameIconView.loadAppIcon(app.appIcon)

            val gameNameView = binding.gameGameNameView
            gameNameView.text = app.appName

            val gameTagRecyclerView = binding.gameTagRecyclerView
            gameTagRecyclerView.bindTags(app, null, null, R.color.color_surface, R.color.color_on_surface)

            val gameLanguageView = binding.gameLanguageView
            gameLanguageView.bindLanguage(app)

            val gameSizeView = binding.gameSizeView
            gameSizeView.bindSize(app)

            val gameLineView = binding.gameLineView
            // Called after language and size have been bound, and it receives both of those views.
            gameLineView.bindDivider(binding.gameLanguageView, binding.gameSizeView)

            // Hands the card's download button and the app model to DownloadHandleHelper.
            DownloadHandleHelper.attachDownloadButtonFromView(binding.gameDownloadButton, app)
        }

        /**
         * Does nothing, so on this path the card stays invisible with its space still reserved.
         */
        override fun onResult(
            code: Int,
            message: String?,
            bodyEntity: BaseBodyEntity<AppModel?>?
        ) {
            //NOTHING
        }

        /**
         * The JSON is serialised back to a string and parsed into AppModel. The platform from the
         * request is applied through setPlatformDefault. A null data gives a null body, which
         * onSuccess ignores.
         */
        override fun parseData(data: JSON?, parseObject: JSONObject): AppModel? {
            val json = data?.toJSONString()
            return if (json != null) {
                val app = JsonUtils.fromJson(json, AppModel::class.java)
                app?.setPlatformDefault(platform)
                app
            } else {
                null
            }
        }

        companion object {
            private fun openAppDetail(app: AppModel, view: View) {
                val context = view.context
                // Navigates by appId and platform through JumpTypeUtil.
                JumpTypeUtil.jumpByJumpId(context, app.appId, app.platform)
            }
        }
    }

    // ========== Glide Target ==========
    class CoverImageTarget(
        imageView: ShapeableImageView,
        glideUrl: GlideUrl,
        private val maxWidth: Int,
        private val cornerRadius: Float
    ) : ImageTarget<ShapeableImageView, Bitmap>(imageView, glideUrl) {

        /**
         * Places the placeholder drawable straight into the image view.
         */
        override fun onLoadPlaceholder(placeholder: Drawable?) {
            getView().setImageDrawable(placeholder)
        }

        /**
         * Resizes the view to the decoded bitmap's aspect ratio. Bitmaps narrower than 720px are
         * scaled by maxWidth/720 unless they already reach maxWidth. Example: maxWidth 1020 with a
         * 360x240 bitmap gives maxW 360*1020/720 = 510 and maxH 510*240/360 = 340. A 1440x900
         * bitmap gives 1020x637.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val width = resource.width
            val height = resource.height
            val screenWidth = ScreenUtils.getScreenWidth()
            val minWidth = 720
            val maxW: Int = if (width < minWidth) {
                if (width < maxWidth) width * maxWidth / minWidth else maxWidth
            } else {
                maxWidth
            }
            val maxH: Int = maxW * height / width

            val layoutParams = getView().layoutParams
            layoutParams.width = maxW
            layoutParams.height = maxH
            getView().layoutParams = layoutParams

            // Scales the corner radius by the displayed width relative to the screen width.
            // Example: radius 30 with maxW 510 on a 1080px screen gives about 14.2.
            val cornerR = cornerRadius * maxW / screenWidth
            if (getView() is ShapeableImageView) {
                getView().shapeAppearanceModel =
                    ShapeAppearanceModel.builder()
                        .setAllCorners(CornerFamily.ROUNDED, cornerR)
                        .build()
            }
            // The decoded bitmap is only used for sizing; Glide then loads model straight into the
            // resized view.
            Glide.with(getView().context).load(model)
                .into(getView())
        }
    }

    // ========== Thematic Callback ==========
    class ThematicCallback(
        private val view: View,
        private val renderer: TopicContentRenderer
    ) : BaseBodyCallback<ThematicEntity?>() {

        override fun onSuccess(bodyEntity: BaseBodyEntity<ThematicEntity?>) {
            val thematicEntity = bodyEntity.body
            // Only code 0 with a non-null body is treated as success; anything else goes to
            // onResult, which hides the card.
            if (bodyEntity.code == 0 && thematicEntity != null) {
                val coverImageView = view.findViewById<ImageView>(R.id.coverImageView)
                if (coverImageView != null) {
                    GlideImageLoader.loadRectImage(
                        renderer.context, thematicEntity.thematicCover, coverImageView,
                        R.drawable.ic_default_cover,
                        renderer.context.resources.getDimensionPixelSize(R.dimen.dp_10)
                    )
                }
                // Keeps only the first line of the title. Example: "Intro\nMore" becomes "Intro".
                // When the newline is the first character, the whole title is kept, and a null or
                // empty title becomes "".
                var title = thematicEntity.thematicTitle
                if (title == null || title.isEmpty()) {
                    title = ""
                } else if (title.contains("\n")) {
                    val index = title.indexOf("\n")
                    if (index > 0) {
                        title = title.substring(0, index)
                    }
                }
                val nameView = view.findViewById<EllipsizeTextView>(R.id.nameView)
                if (nameView != null) {
                    nameView.setContent(title)
                }
                val favoriteView = view.findViewById<TextView>(R.id.favoriteView)
                if (favoriteView != null) {
                    val followerCount = thematicEntity.followerCount
                    // Counts are formatted with StringUtil.formatCount before the fixed suffix is
                    // added.
                    val favoriteCount = StringUtil.formatCount(followerCount)
                    favoriteView.text = "${favoriteCount}喜欢"
                }
                val hotView = view.findViewById<TextView>(R.id.hotView)
                if (hotView != null) {
                    val heatDegree = thematicEntity.heatDegree
                    val heatDegreeFormat = StringUtil.formatCount(heatDegree)
                    hotView.text = "${heatDegreeFormat}热度"
                }
                view.setOnClickListener {
                    openThematicDetail(thematicEntity, it)
                }
                // Shown only after every available field has been bound and the click listener has
                // been set.
                view.visibility = View.VISIBLE
            } else {
                onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
            }
        }

        /**
         * Parses in the same way as AppInfoCallback but with no post-processing. A null data gives
         * a null body, which fails the check in onSuccess.
         */
        override fun parseData(data: JSON?, parseObject: JSONObject): ThematicEntity? {
            val json = data?.toJSONString()
            return if (json != null) {
                JsonUtils.fromJson(json, ThematicEntity::class.java)
            } else {
                null
            }
        }

        override fun onResult(
            code: Int,
            message: String?,
            bodyEntity: BaseBodyEntity<ThematicEntity?>?
        ) {
            // Hides the album card on any result routed here, including the failed-check branch of
            // onSuccess.
            view.visibility = View.GONE
        }

        companion object {
            private fun openThematicDetail(thematicEntity: ThematicEntity, view: View) {
                ThematicDetailActivity.startActivity(view.context, thematicEntity)
            }
        }
    }


    companion object {
        /**
         * Passes the wrapped HTML string itself to WebActivity, not a URL.
         */
        private fun openHtmlPage(htmlData: String, view: View) {
            WebActivity.startActivity(view.context, htmlData)
        }

        /**
         * Starts WebActivity with the title and link as the extra_title and extra_url extras; a
         * null link is passed as is.
         */
        private fun openWebLink(view: View, title: String?, link: String?, clickedView: View) {
            val intent = Intent(view.context, WebActivity::class.java)
            intent.putExtra("extra_title", title)
            intent.putExtra("extra_url", link)
            view.context.startActivity(intent)
        }

        private fun openTopicDetail(contentView: TopicContentView, topicId: Long, view: View) {
            TopicDetailActivity.startActivity(contentView.context, topicId)
        }

        /**
         * Reads the index stored by renderImage and opens the previewer over every collected URL,
         * starting there. A tag of the wrong type makes the cast throw, which is caught and
         * printed, so no preview opens.
         */
        private fun openPhotoPreview(renderer: TopicContentRenderer, view: View) {
            val indexObj = view.getTag(R.id.photo_pager_preview_fragment_tag_id)
            if (indexObj != null) {
                try {
                    val index = indexObj as Int
                    PhotoPagerPreviewerDialogFragment.newInstanceFromArray(
                        renderer.imageUrls.toTypedArray(), index, "/DCIM/exampleApp/bbs/", true
                    ).showFromContext(view.context)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
