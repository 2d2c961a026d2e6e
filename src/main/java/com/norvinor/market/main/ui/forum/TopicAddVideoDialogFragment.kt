/*
 * Bottom popup where the user pastes a video share link or embed code. Each text change goes to
 * TopicAddVideoViewModel, and the VideoItem it posts drives both the embedded WebView and the
 * confirm button. The popup is its own ViewModelStoreOwner and the lifecycle owner for the
 * LiveData observer: the store is created in onCreate and cleared on detach. An item whose
 * isJavascript() is true is loaded as a page, its code is run after the load, and the page's reply
 * through the HybridAPI bridge goes back to the ViewModel, which posts a replacement item.
 * Confirming hands the finished item to the result callback in an Intent and closes the popup.
 */
package com.norvinor.market.main.ui.forum

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ForumDialogFragmentTopicAddVideoBinding
import com.norvinor.market.ext.setGone
import com.norvinor.market.util.android.NormalUtil
import com.chinalwb.are.model.VideoItem
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import style.VideoInserter
import app.log.logWarning
import app.video.parse.JsBridge
import com.lxj.xpopup.XPopup
import ubb.UbbVideoHelper

/**
 * 论坛帖子内容插入视频
 */
class TopicAddVideoDialogFragment(context: Context) : BottomPopupView(context), ViewModelStoreOwner {

    companion object {

        /**
         * Builds the popup and lets block configure it, for example with setResultCallback, before
         * asCustom and show, so the callback is in place before the popup is displayed.
         */
        fun show(context: Context, block: TopicAddVideoDialogFragment.() -> Unit) {
            val builder = XPopup.Builder(context)
            val fragment = TopicAddVideoDialogFragment(context)
            block.invoke(fragment)
            builder.asCustom(fragment).show()
        }
    }

    /**
     * Binding and ViewModel are nullable because they are created only in onCreate; every callback
     * reaches them through safe calls.
     */
    private var mBinding: ForumDialogFragmentTopicAddVideoBinding? = null
    private var viewModel: TopicAddVideoViewModel? = null
    /**
     * Created in onCreate, so getViewModelStore must not be called before then, or the lateinit
     * access throws.
     */
    private lateinit var mViewModelStore: ViewModelStore

    /**
     * Receives VideoInserter.REQUEST_CODE, RESULT_OK and an Intent carrying the chosen VideoItem
     * when confirming succeeds; while it is null, confirming only closes the popup.
     */
    private var resultCallback: ((requestCode: Int, resultCode: Int, data: Intent?) -> Unit)? =
        null

    override fun getImplLayoutId(): Int {
        return R.layout.forum_dialog_fragment_topic_add_video
    }

    /**
     * Lets the popup span the full app width.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context)
    }

    override fun getViewModelStore(): ViewModelStore {
        return mViewModelStore
    }

    override fun onCreate() {
        super.onCreate()
        // The store must exist before ViewModelProvider(this) on the next line calls
        // getViewModelStore.
        mViewModelStore = ViewModelStore()
        viewModel = ViewModelProvider(this)[TopicAddVideoViewModel::class.java]
        ForumDialogFragmentTopicAddVideoBinding.bind(popupImplView).also { mBinding = it }.apply {
            editText.hint =
                "此处粘贴视频网站的分享链接或代码\n支持搜狐、哔哩哔哩、腾讯、优酷、西瓜、抖音、快手短链接、ACFun"
            // The WebView is configured once but stays hidden until a non-null item arrives.
            webView.apply {
                configureWebView(this)
            }.setGone()
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Each edit, including clearing the field, starts a new parse with the WebView's
                // current user agent, and the ViewModel cancels the previous parse job first.
                override fun afterTextChanged(s: Editable?) {
                    viewModel?.loadPlayerParser(
                        s?.toString(), mBinding?.webView?.settings?.userAgentString
                    )
                }

            })
            // Every posted item, null included, reloads or hides the WebView and replaces the
            // button listener, so the button always acts on the latest item.
            viewModel?.videoLiveData?.observe(this@TopicAddVideoDialogFragment) {
                updateWebView(it)
                button.setOnClickListener(PlayButtonClickListener(it, this@TopicAddVideoDialogFragment))
            }
        }
    }

    /**
     * Clearing the store ends the ViewModel's scope, which also cancels any parse job still
     * running.
     */
    override fun onDetachedFromWindow() {
        mViewModelStore.clear()
        super.onDetachedFromWindow()
    }

    fun setResultCallback(onClick: ((requestCode: Int, resultCode: Int, data: Intent?) -> Unit)?) {
        this.resultCallback = onClick
    }

    /**
     * Prepares the WebView for embedded video pages: scripts on, zoom off, no caching, a desktop
     * user agent and new windows blocked.
     */
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun configureWebView(webView: WebView) {
        val webSetting = webView.settings
        // 开启javaScript
        webSetting.javaScriptEnabled = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true// JS是否自动打开窗口

        //---是否启用HTML5Video播放相关配置============
        webSetting.setSupportZoom(false)
        webSetting.builtInZoomControls = false
        webSetting.displayZoomControls = false
        webSetting.defaultTextEncodingName = "utf-8"// 设置编码格式
        webSetting.useWideViewPort = false // 是否使用一个宽度 true将一个视图放到一个屏幕宽度适应。false不适合屏幕放大、缩小到适合。
        webSetting.loadWithOverviewMode = true//是否加载到一定宽度适应屏幕宽度
        // 是否开启本地DOM存储
        webSetting.domStorageEnabled = true
        // 是否保存表单数据
        webSetting.saveFormData = true
        // 是否支持多窗口
        webSetting.setSupportMultipleWindows(true)
        webSetting.setAppCacheEnabled(true)
        webSetting.pluginState = WebSettings.PluginState.ON
        // Pages are always fetched from the network rather than from the cache.
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE

        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY// 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        //开启硬件加速渲染
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        webSetting.loadsImagesAutomatically = true//支持自动加载图片
        // afterTextChanged reads this user agent back from the settings and passes it to the
        // parser.
        webSetting.setUserAgent(
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36"
        )
        webView.webViewClient = PageWebViewClient(webView, this@TopicAddVideoDialogFragment)
        webView.webChromeClient = PopupBlockingChromeClient()
        // The page reports back through the "HybridAPI" object. Only when the current item's isJavascript()
        // is true and the text is non-empty is it handed to the ViewModel, which replaces the
        // item.
        webView.addJavascriptInterface(JsBridge(object : JsBridge.ParserCallback {
            override fun onTextReceived(text: String?) {
                logWarning("ParserHybridAPI->onCallback=$text")
                // Uses whichever item is current when the reply arrives, so if a newer parse has
                // already replaced it, that item's url and parserImpl are the ones used.
                viewModel?.videoLiveData?.value?.apply {
                    // 网页解析完成后，交给解析器处理回传内容
                    if (isJavascript() && !text.isNullOrEmpty()) {
                        // A null url is passed on as an empty string.
                        viewModel?.playerParserByWebView(url ?: "", text, parserImpl)
                    }
                }
            }

        }), "HybridAPI")
        // While isJavascript() is true, touches are consumed so the page cannot be used until the result
        // arrives.
        webView.setOnTouchListener { v, event -> shouldBlockTouch(v, event) }
    }

    // 网页解析中时拦截触摸
    private fun shouldBlockTouch(v: View?, event: MotionEvent?): Boolean {
        // With no item, or with an item whose isJavascript() is false, the touch passes through to
        // the page.
        viewModel?.videoLiveData?.value?.apply {
            if (isJavascript()) {
                return true
            }
        }
        return false
    }

    /**
     * Called from the LiveData observer for every posted item.
     */
    private fun updateWebView(videoItem: VideoItem?) {
        var url: String?
        var code: String?
        mBinding?.apply {
            // A null item hides the WebView and stops here, before url or code is read.
            if (videoItem == null) {
                webView.setGone()
                return
            } else {
                webView.setVisible()
            }
            url = videoItem.url
            code = videoItem.code
            AppLogger.info("updateUrl->url=$url")
            // When isJavascript() is true the URL itself is loaded. Otherwise code is wrapped as HTML with url
            // as base URL, so relative paths in it resolve against that address.
            if (videoItem.isJavascript()) {
                this.webView.loadUrl(url)
            } else {
                this.webView.loadDataWithBaseURL(
                    url,
                    UbbVideoHelper.wrapHtml(code),
                    "text/html;charset=utf-8",
                    "utf-8",
                    null
                )
            }
        }
    }

    /**
     * Bound to a single item; the observer installs a new listener each time the item changes.
     */
    class PlayButtonClickListener(
        private val item: VideoItem?,
        private val fragment: TopicAddVideoDialogFragment
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            //完成
            val code = item?.code
            // Both toast branches return early and leave the dialog open. Only an item with a
            // non-empty code and isJavascript() not true reaches the callback and closes the dialog.
            if (code.isNullOrEmpty()) {
                NormalUtil.showToast(fragment.context, "未检测到有效的视频链接")
                return
            } else {
                if (item?.isJavascript() == true) {
                    NormalUtil.showToast(fragment.context, "正在检测视频链接")
                    return
                }
                // The item goes into the Intent under VideoInserter.EXTRA_VIDEO_ITEM, so VideoItem
                // has to be a type that Intent extras accept.
                fragment.resultCallback?.invoke(
                    VideoInserter.REQUEST_CODE,
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra(
                            VideoInserter.EXTRA_VIDEO_ITEM, item
                        )
                    }
                )
            }
            fragment.dismiss()
        }

    }

    /**
     * 阻止网页打开新窗口
     */
    class PopupBlockingChromeClient : WebChromeClient() {

        /**
         * resultMsg is never sent on, so no new window is attached, and links that target a new
         * window open nothing.
         */
        override fun onCreateWindow(
            webView: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            // 返回true表示阻止了弹窗
            return true
        }
    }

    class PageWebViewClient(
        private val webView: WebView,
        private val fragment: TopicAddVideoDialogFragment
    ) : WebViewClient() {

        override fun onLoadResource(view: WebView?, url: String) {
            super.onLoadResource(view, url)
        }

        /**
         * code is run as script only once a page finishes and the current item's isJavascript() is true.
         */
        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            // Nothing happens when no item has been posted yet.
            val value = fragment.viewModel?.videoLiveData?.value ?: return
            if (!value.isJavascript()) {
                return
            }
            logWarning("onPageFinished->url=$url")
            // The item's code is the script run in the loaded page. Its direct result is ignored,
            // because the page replies through the HybridAPI bridge.
            webView?.evaluateJavascript(value.code, null)
        }

        override fun onReceivedSslError(
            view: WebView?,
            sslErrorHandler: SslErrorHandler,
            error: SslError?
        ) {
            // Every SSL error cancels the load instead of proceeding.
            sslErrorHandler.cancel()
        }

        /**
         * A request whose URL contains the fixed address string is swallowed. Any other URL is
         * loaded again into the same WebView, and then the default result is returned.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest
        ): Boolean {
            if (request.url.toString().contains("http://www.baidu.com")) {
                return true
            } else {                  //利用webview打开跳转的链接
                webView.loadUrl(request.url.toString())
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

    }


}
