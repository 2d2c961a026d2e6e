/*
 * Hosts a full-screen web view that runs one H5 game, chosen by the "h5_game_id" extra. onCreate
 * sets up the window and web view, then requestH5Token checks login, real-name status and play
 * time before it sends the token request. On success the returned message is placed in the game
 * URL, a JavaScript bridge named "sdkcall" is attached and the page is loaded by POST. Every
 * failure path shows a dialog whose buttons finish the activity, and response code 130 offers the
 * mobile binding screen instead. The back key is passed to the page's script, and onDestroy
 * detaches and destroys the web view.
 */
package com.norvinor.market.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.callback2.ErrorToastCallback
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityH5Binding
import com.norvinor.market.jsfunction.JSFunction
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlin.jvm.JvmStatic
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import org.apache.http.util.EncodingUtils
import api.ApiUrls
import app.activities.AppSettings
import app.storage.AppFileUtils

class H5GameActivity : BaseBindingActivity<ActivityH5Binding>() {

    /**
     * Stays null until onCreate builds it, and is then handed to JSFunction in loadGameUrl, so
     * loadGameUrl must run only after onCreate.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Read lazily from the launching intent on first use, and 0 when the extra is missing; both
     * companion starters put it under the same key.
     */
    private val h5GameId by lazy { intent.getLongExtra("h5_game_id", 0L) }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so the back key alone does not close the activity;
        // whether anything happens depends on the page's backfatherpage script.
        mBinding.webView.evaluateJavascript("javascript:backfatherpage()") { value ->
            handleJsResult(value)
        }
    }

    private fun handleJsResult(value: String?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must come before super.onCreate and setContentView, because Android
        // throws once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setFormat(PixelFormat.TRANSLUCENT)
        setContentView(R.layout.activity_h5)
        // The loading state stays until requestH5Token or its callback calls showSuccess.
        mBinding.swipeRefreshPagerLayout.showLoading()
        mBinding.webView.let {
            val webSetting = it.settings
            webSetting.setBuiltInZoomControls(true)
            webSetting.setJavaScriptEnabled(true)
            webSetting.setPluginState(WebSettings.PluginState.ON)
            webSetting.setSavePassword(false)
            webSetting.setAllowFileAccess(false)
            webSetting.setDomStorageEnabled(true);// 开启 DOM storage API 功能
            webSetting.setAppCacheEnabled(true);//开启 Application Caches 功能
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式
            webSetting.setAllowFileAccess(true);
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        }

        mBinding.webView.setBackgroundColor(resources.getColor(R.color.theme_bg_activity))
        mBinding.webView.removeJavascriptInterface("searchBoxJavaBridge_")
        mBinding.webView.removeJavascriptInterface("accessibility")
        mBinding.webView.removeJavascriptInterface("accessibilityTraversal")
        mBinding.webView.setWebViewClient(object : WebViewClient() {
            // http, https and ftp links reload in this same view, and any other scheme, for
            // example "tel:123", goes to an external ACTION_VIEW app. Every branch returns true,
            // including the catch, which also swallows a null url (from !!) or a failed external
            // launch, so the web view never handles navigation on its own.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                try {
                    // 网页链接在当前页面加载，其他链接交给外部应用打开
                    if (url!!.startsWith(("http://")) || url.startsWith(("https://")) || url.startsWith(
                            "ftp://"
                        )
                    ) {
                        if (view != null) {
                            view.loadUrl(url)
                        }
                        return true
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }

                } catch (e: Exception) {
                    return true
                }

            }

        })
        alertDialog =
            AlertDialog.Builder(mBaseActivity, R.style.myCorDialog1).create()
        requestH5Token()
    }

    /**
     * The gates run in order: not logged in, then no real-name record, then outside play time. The
     * first two open another screen and finish at once, so no token request is sent.
     */
    private fun requestH5Token() {
        if (TextUtils.isEmpty(AppSettings.getUserKey())) {
            mBinding.swipeRefreshPagerLayout.showSuccess()
            LoginUtil.startLoginActivity(this)
            finish()
            return
        } else if (AppSettings.isRealNameEmpty()) {
            mBinding.swipeRefreshPagerLayout.showSuccess()
            RealNameAuthenticationForGameActivity.startActivity(mBaseActivity)
            finish()
            return
        } else if (!DateUtils.isWithinAllowedPlayTime() && !AppSettings.isLimitJuveniles()) {
            // The dialog cannot be cancelled, so its only button, which finishes the activity, is
            // the way out.
            AlertDialogFragment.Builder(mBaseActivity)
                .setMessage("根据健康系统规则，未成年玩家只可在周五、周六、周日以及法定节假日的20:00-21:00登录游戏，其他时间无法登录游戏!")
                .setPositiveButton("知道了") { di, i -> finishOnDismiss(di, i) }
                .setCancelable(false)
                .setOutsideCancelable(false)
                .showDialog(supportFragmentManager)
            return
        }
        // This is reached only after all three gates pass, and the loader stays up until the
        // callback answers.
        mBinding.swipeRefreshPagerLayout.showLoading()
        val request =
            HttpRequestFactory.createPostRequest(ApiUrls.IOS_GAME, mBaseActivity)
                .E("Act", "getH5Token")
                .D("GameId", h5GameId)
        request.execute(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
        override fun onError(response: HttpResponse<BaseEntity>?) {
            mBinding.swipeRefreshPagerLayout.showSuccess()
            AlertDialogFragment.Builder(mBaseActivity)
                .setMessage("获取游戏Token，${response?.data?.message ?: "失败"}")
                .setPositiveButton("知道了") { di, i -> finishOnDismiss(di, i) }
                .setCancelable(true)
                .setOutsideCancelable(true)
                .showDialog(supportFragmentManager)
        }

        // Code 0 with a non-null message loads the game. Code 0 with a null message is not 130, so
        // it falls through to onError, as does any other code. Code 130 shows the binding dialog.
        override fun onSuccess(response: HttpResponse<BaseEntity>) {
            val data = response.data
            if (data != null && data.code == 0) {
                mBinding.swipeRefreshPagerLayout.showSuccess()
                data.message?.let {
                    loadGameUrl(it)
                    return
                }
            }
            if (data != null && data.code == 130) {
                mBinding.swipeRefreshPagerLayout.showSuccess()
                AlertDialogFragment.Builder(mBaseActivity)
                    .setTitle("绑定提示")
                    .setMessage(data.message)
                    .setPositiveButton("立即绑定") { di, i ->
                        val intent = Intent(mBaseActivity, BindMobileActivity::class.java)
                        // Both buttons of the binding dialog end this activity, so the game is not
                        // retried after binding.
                        intent.putExtra("extra_ismobile", false)
                        startActivity(intent)
                        di?.dismiss()
                        finish()
                    }
                    .setNegativeButton("先不绑定") { di, i ->
                        finishOnDismiss(di, i)
                    }
                    .setCancelable(true)
                    .setOutsideCancelable(true)
                    .showDialog(supportFragmentManager)
                return
            }
            onError(response)
        }

        // body()!! throws when the response has no body, and parsing is left entirely to
        // BaseEntity.parseResult.
        override fun convertResponse(response: Response): BaseEntity  {
            val entity = BaseEntity()
            entity.parseResult(response.body()!!.string())
            return entity
        }

    })
    }

    /**
     * Shared by the dialogs so that dismissing through their buttons always finishes the activity.
     */
    private fun finishOnDismiss(di: DialogInterface?, i: Int) {
        di?.dismiss()
        finish()
    }

    private fun loadGameUrl(message: String) {
        // The token and the external storage path are inserted without encoding. With message
        // "abc" and id 42 the path reads ".../user/abc/game/42/" followed by the storage path, and
        // a "/" in either value adds extra segments.
        val url = "http://h5.portal.example/entergame/user/$message/game/$h5GameId/${AppFileUtils.getExternalStoragePath()}"
        val jsFunc = JSFunction(this@H5GameActivity, alertDialog)
        // The bridge is added before postUrl, so it exists when the page starts running.
        mBinding.webView.addJavascriptInterface(jsFunc, "sdkcall")
        mBinding.webView.postUrl(url, EncodingUtils.getBytes("", "BASE64"))
    }

    /**
     * The view is taken out of its parent and blanked before destroy. If the parent cast fails,
     * the rest of the cleanup is skipped, but the finally block still calls super.onDestroy.
     */
    override fun onDestroy() {
        try {
            (mBinding.webView.parent as ViewGroup).removeView(mBinding.webView)
            mBinding.webView.removeAllViews()
            mBinding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            mBinding.webView.stopLoading()
            mBinding.webView.webChromeClient = null
            mBinding.webView.webViewClient = null
            mBinding.webView.destroy()
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            super.onDestroy()
        }

    }

    companion object {
        /**
         * Targets the activity by package and class name, and adds NEW_TASK so a non-activity
         * context can launch it. CLEAR_TOP drops any activities above an existing instance.
         */
        fun createIntent(h5GameId: Long): Intent {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setClassName("com.norvinor.gamebox", H5GameActivity::class.java.name)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("h5_game_id", h5GameId)
            return intent
        }

        @JvmStatic
        fun startActivity(context: Context, h5GameId: Long) {
            val intent = Intent(context, H5GameActivity::class.java)
            intent.putExtra("h5_game_id", h5GameId)
            context.startActivity(intent)
        }
    }
}
