/*
 * Shows one of several policy or permission pages in a WebView. A companion starter sets intent
 * extras, and lazy properties read them in onCreate, which picks a title and a URL by the same
 * precedence: the type extra first (privacy or permission), then the kid-privacy flag, the privacy
 * flag, the third-party SDK list flag, and last the user agreement. onDestroy blanks, detaches and
 * destroys the WebView.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityAgreementBinding
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.tencent.smtt.sdk.WebSettings
import ui.titlebar.TitleBarHelper

class AgreementActivity : BaseBindingActivity<ActivityAgreementBinding>() {
    /**
     * Read from the intent on first access. Without the extra it is TYPE_DEFAULT, which leaves the
     * choice to the boolean flags.
     */
    private val mType by lazy {
        intent.getIntExtra(PARAM_TYPE_KEY, TYPE_DEFAULT)
    }
    private val mData by lazy {
        // A missing extra becomes an empty string rather than null, so the URL templates below
        // always get a String.
        intent.getStringExtra(PARAM_DATA_KEY) ?: ""
    }
    private val isPrivacyPolicy by lazy {
        intent.getBooleanExtra(PARAM_IS_PRIVACY_POLICY_KEY, false)
    }
    private val isKidPrivacyPolicy by lazy {
        intent.getBooleanExtra(PARAM_IS_KID_PRIVACY_POLICY_KEY, false)
    }
    private val isThirdSDKList by lazy {
        intent.getBooleanExtra(PARAM_THIRD_SDK_LIST, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement)
        initDarkStatusBar()
        // When more than one flag is set, kid privacy beats privacy, which beats the SDK list. For
        // example, startActivity(context, false) sets no winning flag, so the title falls through
        // to the user agreement.
        val title = when {
            mType == TYPE_PRIVACY -> {
                "隐私政策"
            }
            mType == TYPE_PERMISSION -> {
                "权限说明"
            }
            isKidPrivacyPolicy -> {
                "儿童隐私保护申明"
            }
            isPrivacyPolicy -> {
                "隐私政策"
            }
            else -> {
                // The SDK list shares the else branch here but has its own branch in the URL
                // choice; both lead to the same result.
                if (isThirdSDKList) "个人信息共享清单" else "用户协议"
            }
        }
        val titleBar = TitleBarHelper(this)
        titleBar.updateTitle(title, true)
        titleBar.legacyNoOp()

        val websetting: WebSettings = mBinding!!.webView.settings
        websetting.javaScriptCanOpenWindowsAutomatically = true
        websetting.javaScriptEnabled = true
        websetting.setSupportZoom(true)
        websetting.builtInZoomControls = false
        // Wide viewport together with overview mode fits the page to the screen width; zoom is
        // allowed, but no on-screen controls are shown.
        websetting.useWideViewPort = true
        websetting.loadWithOverviewMode = true
        websetting.setAppCacheEnabled(false)
        websetting.setDomStorageEnabled(false)
        websetting.loadsImagesAutomatically = true
        websetting.mediaPlaybackRequiresUserGesture = false

        // Example: startActivity(context, 1, 42) sets TYPE_PRIVACY and the data AppId=42, so
        // Privacy.aspx?AppId=42 is loaded; mData goes into the URL without encoding.
        val url = when {
            mType == TYPE_PERMISSION -> {
                "https://m.portal.example/AppPermission.aspx?Permission=$mData"
            }
            mType == TYPE_PRIVACY -> {
                "https://m.portal.example/Privacy.aspx?$mData"
            }
            isKidPrivacyPolicy -> {
                "https://m.portal.example/ChildrenPrivacyPolicy_GameBox.html"
            }
            isPrivacyPolicy -> {
                "https://m.portal.example/PrivacyPolicy_GameBox.html"
            }
            isThirdSDKList -> {
                "https://m.portal.example/ThirdSDK_GameBox.html"
            }
            else -> {
                "https://m.portal.example/UserAgreement_GameBox.html"
            }
        }
        mBinding!!.webView.loadUrl(url)
    }

    override fun onDestroy() {
        try {
            // An empty document replaces the page before the history is cleared, and the view is
            // taken out of its parent before destroy is called.
            mBinding!!.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            mBinding!!.webView.clearHistory()
            val mViewParent: ViewGroup = mBinding!!.webView.getParent() as ViewGroup
            mViewParent.removeView(mBinding!!.webView)
            mBinding!!.webView.destroy()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_PRIVACY = 1
        const val TYPE_PERMISSION = 2
        private const val PARAM_TYPE_KEY = "PARAM_TYPE_KEY"
        private const val PARAM_IS_PRIVACY_POLICY_KEY = "PARAM_IS_PRIVACY_POLICY_KEY"
        private const val PARAM_IS_KID_PRIVACY_POLICY_KEY = "PARAM_IS_KID_PRIVACY_POLICY_KEY"
        private const val PARAM_THIRD_SDK_LIST = "PARAM_THIRD_SDK_LIST"
        private const val PARAM_PLATFORM_KEY = "PARAM_PLATFORM_KEY"
        private const val PARAM_DATA_KEY = "PARAM_DATA_KEY"

        /**
         * Leaves the type at TYPE_DEFAULT: true opens the privacy-policy page, and false falls
         * through to the user agreement.
         */
        fun startActivity(context: Context, isPrivacyPolicy: Boolean) {
            val intent = Intent(context, AgreementActivity::class.java)
            intent.putExtra(PARAM_IS_PRIVACY_POLICY_KEY, isPrivacyPolicy)
            context.startActivity(intent)
        }

        fun startKidPrivacyPolicy(context: Context) {
            val intent = Intent(context, AgreementActivity::class.java)
            intent.putExtra(PARAM_IS_KID_PRIVACY_POLICY_KEY, true)
            context.startActivity(intent)
        }

        fun startThirdSdkList(context: Context) {
            val intent = Intent(context, AgreementActivity::class.java)
            intent.putExtra(PARAM_THIRD_SDK_LIST, true)
            context.startActivity(intent)
        }

        /**
         * Opens the permission page, with data as the Permission query value.
         */
        fun startActivity(context: Context, data: String) {
            val intent = Intent(context, AgreementActivity::class.java)
            intent.putExtra(PARAM_TYPE_KEY, TYPE_PERMISSION)
            intent.putExtra(PARAM_DATA_KEY, data)
            context.startActivity(intent)
        }

        fun startActivity(context: Context, platform: Int, gameId: Long) {
            val intent = Intent(context, AgreementActivity::class.java)
            intent.putExtra(PARAM_TYPE_KEY, TYPE_PRIVACY)
            // 平台决定参数名：99 为 UpId，1 为 AppId，其余为 EmuId
            val key = when (platform) {
                99 -> {
                    "UpId"
                }
                1 -> {
                    "AppId"
                }
                else -> {
                    "EmuId"
                }
            }
            intent.putExtra(PARAM_DATA_KEY, "$key=$gameId")
            intent.putExtra(PARAM_PLATFORM_KEY, platform)
            context.startActivity(intent)
        }
    }
}
