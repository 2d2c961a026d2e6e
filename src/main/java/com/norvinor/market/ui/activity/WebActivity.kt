/*
 * Hosts a web page inside an AgentWeb view, opened by a URL from the intent or by HTML handed over
 * through IntentDataStore. The companion builders put the title, URL or a data key into the
 * intent. onCreate reads the data before initViews, and initViews is the first code to touch the
 * lazy agentWeb, which builds the view and starts the load. The two web clients report load
 * progress to updateProgress. One shared touch listener lets the floating back and refresh buttons
 * be dragged around the screen.
 */
package com.norvinor.market.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityWebBinding
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

import app.activities.AppSettings
import app.config.HostManager
import app.device.BuildInfo
import app.storage.AppFileUtils
import app.store.IntentDataStore
import ui.titlebar.TitleBarHelper

class WebActivity : BaseBindingActivity<ActivityWebBinding>() {
    companion object {
        const val EXTRA_TITLE: String = "extra_title"
        const val EXTRA_URL: String = "extra_url"
        const val EXTRA_DATA: String = "extra_data"

        /**
         * Swaps the fallback host for the current host wherever it appears in the URL; null or
         * blank input comes back unchanged. A URL holding the fallback host twice has both copies
         * replaced.
         */
        fun resolveUrl(url: String?): String? {
            if (url.isNullOrBlank()) return url
            val fallbackHost = HostManager.getInstance().getFallbackHost()
            return if (url.contains(fallbackHost)) {
                url.replace(HostManager.getInstance().getFallbackHost(), HostManager.getInstance().getCurrentHost())
            } else {
                url
            }
        }

        /**
         * Builds a relative customer-service URL from the user key, device model and version name,
         * and opens this activity on it.
         */
        fun startServiceChat(context: Context) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(EXTRA_TITLE, "在线客服")
            val url = StringBuilder("gameHomeUrlService/KeFu.aspx?UserId=")
                .append(AppSettings.getUserKey())
                .append("&GameName=客户端首页&Phone=")
                .append(BuildInfo.getInstance().model)
                .append("&AppVersion=")
                .append(AppFileUtils.getVersionName(context))
                .toString()
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }

        /**
         * Passes only a timestamp key through the intent; the HTML itself waits in IntentDataStore
         * until onCreate takes it by that key.
         */
        fun startActivity(context: Context, videoData: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(EXTRA_TITLE, "视频")
            val requestID = System.currentTimeMillis()
            IntentDataStore.put(requestID, videoData)
            intent.putExtra(EXTRA_DATA, requestID)
            context.startActivity(intent)
        }

        fun startActivity(context: Context, title: String, uri: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, uri)
            context.startActivity(intent)
        }
    }

    /**
     * The first access builds the AgentWeb view inside parentLayout and, for a non-blank target
     * URL, starts loading it at once. It reads targetUrl, whose getter also sets currentUrl. With
     * no URL it only builds the view, so loading the HTML stays with initViews.
     */
    private val agentWeb by lazy {
        val targetUrl = this@WebActivity.targetUrl
        AgentWeb.with(this)
            .setAgentWebParent(mBinding.parentLayout, 0, ViewGroup.LayoutParams(-1, -1))
            .useDefaultIndicator(0, 0)
            .setAgentWebWebSettings(createWebUiController())
            .setWebViewClient(webViewClient)
            .setWebChromeClient(chromeClient)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .let {
                if (targetUrl.isNotBlank()) {
                    it.go(targetUrl)
                } else {
                    it.get()
                }
            }
    }

    /**
     * Holds the resolved intent URL, set by the targetUrl getter; it does not follow later
     * navigation, so the browser icon always opens the starting page.
     */
    private var currentUrl: String? = null

    private var htmlData: String? = null

    /**
     * Distance from the finger to the button area's left margin at ACTION_DOWN; keeps the area
     * from jumping under the finger while it is dragged.
     */
    private var touchOffsetX = 0

    private var touchOffsetY = 0

    /**
     * Upper limits for the button area's margins, computed in initViews from the screen size.
     */
    private var maxMarginX = 0

    private var maxMarginY = 0

    /**
     * True when the last gesture lasted over 150 ms; returning it from the touch listener on
     * ACTION_UP consumes the event so the button's click does not fire.
     */
    private var dragged = false

    private var touchDownTime = 0L
    /**
     * Resolves the intent URL again on every read and stores the result in currentUrl as a side
     * effect.
     */
    private val targetUrl: String
        get(){
            val currentUrl = resolveUrl(intent.getStringExtra(EXTRA_URL))
            this.currentUrl = currentUrl
            return currentUrl ?: ""
        }
    private fun closeActivity() {
        finish()
    }

    private fun openUrlExternally(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.setData(Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            NormalUtil.showToast(this, "下载文件失败！")
        }
    }

    private val chromeClient = object :  WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            updateProgress(newProgress)
        }

    }

    /**
     * Declared before agentWeb's first access, so both clients already exist when the builder
     * reads them.
     */
    private val webViewClient = object :  WebViewClient() {
        // Returns true for every non-blank URL. http, https and ftp load in this same view; any
        // other scheme goes to the system as a browsable VIEW intent. A null or blank URL falls
        // back to the WebView's default handling.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if(url.isNullOrBlank()) return false
            try{
                if( url.startsWith("http://")|| //以http协议打开的皆为网页
                    url.startsWith("https://")||
                    url.startsWith("ftp://")) {
                    view?.loadUrl(url)
                } else {
                    // 其它协议交给系统处理
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing the component and selector leaves the choice of target app to the
                    // system.
                    intent.setComponent(null)
                    intent.setSelector(null)
                    startActivity(intent)
                }


            }catch (e:Exception){

            }
            return true
        }
        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            updateProgress(100)
        }

        override fun onPageStarted(webView: WebView?, url: String?, loadedUrl: Bitmap?) {
            super.onPageStarted(webView, url, loadedUrl)
            updateProgress(0)
        }
    }

    private fun createWebUiController(): IAgentWebSettings<*> {
        return AgentWebHolder()
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility", "JavascriptInterface")
    private fun initViews() {
        TitleBarHelper(this).apply {
            updateTitle(
                intent.getStringExtra(EXTRA_TITLE),
                true
            )
            // The right icon opens currentUrl in an external browser; without a URL the click does
            // nothing.
            val icon = resources.getString(R.string.icon_liulanqi_e671)
            setRightView1IconText(icon)
            setRightView1IconSize(getDimensionFloat(this@WebActivity, R.dimen.sp_16))
           setRightView1ClickListener {
               val uri = Uri.parse(currentUrl ?: return@setRightView1ClickListener)
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    data = uri
                }
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        // Keeps a 120 dp by 140 dp margin free at the right and bottom. For example, on a 1080 px
        // wide screen at density 3, maxMarginX is 1080 - 360 = 720.
        maxMarginX = screenWidth - ScreenUtils.dpToPx(120f)
        maxMarginY = screenHeight - ScreenUtils.dpToPx(140f)

        mBinding.progressBar.setMax(100)
        mBinding.progressBar.setTrackColor(ContextCompat.getColor(this, R.color.theme_bg_activity))
        mBinding.progressBar.setIndicatorColor(ContextCompat.getColor(this, R.color.theme_blue_1872e6))
        mBinding.progressBar.setTrackCornerRadius(resources.getDimensionPixelSize(R.dimen.dp_5))
        mBinding.progressBar.setTrackThickness(resources.getDimensionPixelSize(R.dimen.dp_5))

        // Back steps through the web history first and closes the activity only when there is no
        // page left to go back to.
        mBinding.backWeb.setOnClickListener {
            if (agentWeb.webCreator.webView.canGoBack()) {
                agentWeb.webCreator.webView.goBack()
            } else {
                closeActivity()
            }
        }
        // The buttons get the drag listener as well, so a drag that starts on a button still moves
        // the whole button area.
        mBinding.backWeb.setOnTouchListener(dragTouchListener)
        mBinding.refreshWeb.setOnClickListener { agentWeb.webCreator.webView.reload() }
        mBinding.refreshWeb.setOnTouchListener(dragTouchListener)

        val buttonLayoutParams = mBinding.buttonArea.layoutParams
        if (buttonLayoutParams != null) {
            (buttonLayoutParams as ViewGroup.MarginLayoutParams).topMargin = maxMarginY
            mBinding.buttonArea.layoutParams = buttonLayoutParams
        }
        mBinding.buttonArea.setOnTouchListener(dragTouchListener)

        // The first real use of agentWeb, so the view is created and the URL load starts here.
        agentWeb.webCreator.webView.apply {
            // Takes these names off the page's reach, then exposes the callbacks below to page
            // scripts under the name sdkcall.
            removeJavascriptInterface("searchBoxJavaBridge_")
            removeJavascriptInterface("accessibility")
            removeJavascriptInterface("accessibilityTraversal")
            addJavascriptInterface(JavascriptInterface().also { it.activity = this@WebActivity }, "sdkcall")
            // Downloads are not handled in the app; the file URL goes to an external app.
            setDownloadListener { url: String, _: String?, _: String?, _: String?, _: Long ->
                openUrlExternally(url)
            }
            // The HTML is loaded with a null base URL, so relative links in it have no base to
            // resolve against.
            if (!htmlData.isNullOrBlank()) {
                loadDataWithBaseURL(null, htmlData, "text/html; charset=utf-8", "utf-8", null)
            }
        }
    }

    /**
     * Back closes at once and skips the web history, unlike the floating back button.
     */
    override fun onBackPressed() {
        closeActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFormat(PixelFormat.TRANSLUCENT)
        // A key of 0 means no data was passed, since the data builder always uses the current time
        // as the key.
        val dataRequestId = intent.getLongExtra(EXTRA_DATA, 0L)
        if (dataRequestId > 0L) {
            htmlData = IntentDataStore.take(dataRequestId)
        }
        initViews()
    }

    override fun onDestroy() {
        // Each lifecycle callback first forwards to AgentWeb and then calls super.
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // agentWeb.handleKeyEvent gets the key first; back only closes the activity if it does not consume it.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    /**
     * Below 5 the bar is indeterminate; from 5 to 90 it shows the exact value; above 90 it is
     * hidden. onPageStarted sends 0 (spinner), and onPageFinished sends 100 (hidden).
     */
    private fun updateProgress(@IntRange(from = 0, to = 100) progress: Int) {
        if (progress < 5) {
            mBinding.progressBar.isVisible = true
            try {
                // If the bar refuses indeterminate mode, it shows the raw value instead.
                mBinding.progressBar.isIndeterminate = true
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                mBinding.progressBar.setProgressCompat(progress, true)
            }
        } else {
            if (progress > 90) {
                mBinding.progressBar.isVisible = false
            } else {
                mBinding.progressBar.setVisibility(View.VISIBLE)
                mBinding.progressBar.setIndeterminate(false)
                mBinding.progressBar.setProgressCompat(progress, true)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private val dragTouchListener = View.OnTouchListener { v, event ->
        if (v == null) return@OnTouchListener dragged
        if (event == null) return@OnTouchListener dragged

        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()
        // Margins are taken from buttonArea whichever of the three views was touched, so all of
        // them move the same area.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val layoutParams = mBinding.buttonArea.layoutParams as ViewGroup.MarginLayoutParams
                touchOffsetX = rawX - layoutParams.leftMargin
                touchOffsetY = rawY - layoutParams.topMargin
                dragged = false
                touchDownTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves that arrive within 150 ms of the press are ignored, so a short tap does
                // not shift the buttons.
                if (System.currentTimeMillis() - touchDownTime > 150) {
                    val layoutParams = mBinding.buttonArea.layoutParams as ViewGroup.MarginLayoutParams
                    // Clamped to [0, maxMarginX]: with the finger 30 px right of the margin, rawX
                    // 800 gives 770, which becomes 720 when maxMarginX is 720.
                    val left = (rawX - touchOffsetX).coerceAtLeast(0).coerceAtMost(maxMarginX)
                    val top = (rawY - touchOffsetY).coerceAtLeast(0).coerceAtMost(maxMarginY)
                    layoutParams.leftMargin = left
                    layoutParams.topMargin = top
                    mBinding.buttonArea.layoutParams = layoutParams
                }
            }

            MotionEvent.ACTION_UP -> {
                // A press held over 150 ms counts as a drag even when the finger did not move, and
                // its click is swallowed.
                dragged = System.currentTimeMillis() - touchDownTime > 150
            }
        }

        // DOWN and MOVE return false because dragged was reset at DOWN, so the view still gets the
        // gesture for its pressed state and click.
        dragged
    }

    /**
     * activity is set right after construction in initViews and must be set before a page calls
     * any method.
     */
    inner class JavascriptInterface {
        lateinit var activity: WebActivity

        @android.webkit.JavascriptInterface
        fun CloseCurrentActivity() {
            activity.finish()
        }

        @android.webkit.JavascriptInterface
        fun CloseCurrentActivityAndShowToast(content: String?) {
            NormalUtil.showToast(activity, content)
            activity.finish()
        }

        @android.webkit.JavascriptInterface
        fun RegisterSuccess() {
            NormalUtil.showToast(activity, "注册成功！")
            activity.finish()
        }
    }

    /**
     * Keeps the AgentWeb instance that the library passes to bindAgentWebSupport.
     */
    class AgentWebHolder : AbsAgentWebSettings() {
        private var agentWeb: AgentWeb? = null

        override fun bindAgentWebSupport(agentWeb: AgentWeb) {
            this.agentWeb = agentWeb
        }
    }
}
