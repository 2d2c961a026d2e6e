/*
 * Drives app launch from a blank splash screen to the next activity. The chain runs from data
 * migration to the agreement dialogs, an optional clipboard prompt, platform initialisation, a
 * server address refresh and then either an ad or an immediate exit. ViewModel LiveData starts
 * each ad stage: app init data starts the SDK ad, a failed SDK ad falls back to the platform ad,
 * and a step count leaves at once. Every exit path runs through enterNextScreen, which the entered
 * and pendingEnter flags guard. That way it runs once, and only while the activity is resumed.
 */
package com.norvinor.market.main.ui.splash

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.activities.ActivityStack
import app.activities.AppSettings
import app.callback2.EmptyCallback
import app.log.logVerbose
import com.norvinor.market.bt.util.DeviceIdHelper
import com.norvinor.core.ApplicationUncaughtExceptionHandler
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.MetaDataReader
import com.norvinor.core.utils.storage.PermissionHelper
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.AppApplication
import com.norvinor.market.databinding.ActivitySplashBinding
import com.norvinor.market.databinding.ViewSplash25PlatformAdBinding
import com.norvinor.market.handheld.ui.MainActivity
import com.norvinor.market.handheld.ui.vip.VipActivity
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.main.ui.user.VIPDefaultFragment
import com.norvinor.market.manager.ad.AdConfigManager
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.manager.ad.AdvertiserType
import com.norvinor.market.manager.ad.helper.SplashAdHelper
import com.norvinor.market.service.MyAccessibilityService
import com.norvinor.market.ui.activity.GuideActivity
import com.norvinor.market.ui.activity.NewHomeActivity
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import net2.HttpRequestFactory
import settings.SettingsKeys

/**
 * Splash entry activity that initializes SDK resources, shows portrait/landscape splash ads,
 * handles platform fallback ads, and routes the user to the next destination.
 */
class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>(), SplashAdHelper.SplashCallback {

    /**
     * Set by the first enterNextScreen call so that later callbacks (countdown end, clicks, ad
     * close) do nothing; only onResume clears it, to replay a deferred entry.
     */
    private var entered = false
    /**
     * Captured only for ACTION_VIEW launches; its AppId query parameter is checked in
     * enterNextScreen before any other routing except the authority login.
     */
    private var launchUri: Uri? = null
    private var adHelper: SplashAdHelper? = null
    /**
     * Starts true so that entry requested before the first onPause proceeds without deferral.
     */
    private var resumed = true
    /**
     * Set when the platform ad is clicked; when non-null, enterNextScreen opens NewHomeActivity
     * with this id instead of the normal route.
     */
    private var adJumpId: Int? = null
    /**
     * Marks an entry requested while paused, so onResume can finish it.
     */
    private var pendingEnter = false

    /**
     * Evaluated once; if the service lookup yields null the comparison is false, so the device
     * counts as non-TV.
     */
    private val tvDeviceLazy = lazy {
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    /**
     * appInitData starts the SDK ad, stepCount skips straight to the next screen, and
     * platformAdInfo renders the fallback platform ad.
     */
    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.appInitData.observe(this) {
            initAd()
        }
        mViewModel.stepCount.observe(this) {
            hideCountdownAndEnter()
        }
        mViewModel.platformAdInfo.observe(this) {
            showPlatformAd(it)
        }
    }

    override fun isSupportGrayModeLevel(): Boolean = true

    override fun initParams(savedInstanceState: Bundle?): Boolean {
        val intent = intent
        if (intent != null) {
            if (Intent.ACTION_VIEW == intent.action) {
                launchUri = intent.data
            }
        }
        // On TV handheld mode is forced on, while isPortrait returns false for TV regardless, so
        // TV always gets the landscape layout.
        if (isTvDevice) {
            ModelUtil.setHandheldMode(true)
        }
        return super.initParams(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val portrait = isPortrait()
        // Container and bottom bar split the height, 0.85 + 0.15 in portrait and 0.8 + 0.2 in
        // landscape, both summing to the full height.
        mBinding.splashContainer.applyLayoutParams {
            matchConstraintPercentHeight = if (portrait) 0.85F else 0.8F
        }
        mBinding.bottomLayout.applyLayoutParams {
            matchConstraintPercentHeight = if (portrait) 0.15F else 0.2F
        }
        mBinding.logoIv.applyLayoutParams {
            if (portrait) {
                matchConstraintPercentWidth = 1 / 2F
                matchConstraintPercentHeight = 0F
            } else {
                matchConstraintPercentWidth = 0F
                matchConstraintPercentHeight = 3 / 5F
            }
        }
        // The countdown starts hidden and only appears when an ad stage calls
        // setCountdownVisible(true); reaching 100 percent or tapping it leaves the splash.
        mBinding.countDownProgressbar.apply {
            applyLayoutParams {
                horizontalBias = if (portrait) {
                    4 / 5F
                } else {
                    9 / 10F
                }
            }
            setGone()
            setTimeMillis(DEFAULT_AD_TIME)
            setCountdownProgressListener {
                if (it >= 100) {
                    enterNextScreen()
                }
            }
            setOnClickListener {
                enterNextScreen()
            }
        }
        // Nothing else in the launch chain starts until the migration callback fires.
        mViewModel.migrateSpData {
            checkAgreementThenContinue()
        }
    }

    private fun initAd() {
        val portrait = isPortrait()
        if (AdConfigManager.isSplashAdAllowed(portrait)) {
            // The anonymous subclass makes a missing SDK ad fall back to the platform ad instead
            // of ending the splash.
            adHelper = object : SplashAdHelper(this, portrait, mBinding.splashContainer, this@SplashActivity) {
                override fun onNoAd() {
                    super.onNoAd()
                    mViewModel.load25PlatformAd()
                }
            }
            adHelper?.reload()
        } else {
            mViewModel.load25PlatformAd()
        }
    }

    private fun isPortrait(): Boolean {
        // Portrait means not TV and not handheld mode; a phone in handheld mode or any TV gets
        // landscape.
        return if (isTvDevice) {
            false
        } else {
            !ModelUtil.isHandheldMode()
        }
    }

    private val isTvDevice: Boolean
        get() = tvDeviceLazy.value

    /**
     * Applies [configLayoutParams] when the view is laid out inside a ConstraintLayout.
     */
    private fun View.applyLayoutParams(configLayoutParams: ConstraintLayout.LayoutParams.() -> Unit) {
        // Leaves the view untouched when its parent is not a ConstraintLayout; reassigning
        // layoutParams makes the changed values take effect.
        val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.configLayoutParams()
        layoutParams = params
    }

    private fun applyOrientation() {
        requestedOrientation = if (isPortrait()) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation is requested before the base class's onCreate runs.
        applyOrientation()
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // entered was already set true by the deferred call, so it must be cleared or
        // enterNextScreen would return at once.
        if (pendingEnter) {
            pendingEnter = false
            entered = false
            enterNextScreen()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Block back press during splash
    }

    /**
     * Closing an ad is treated like the countdown ending.
     */
    override fun onAdClose(advertiserType: AdvertiserType) {
        enterNextScreen()
    }

    override fun onAdReady(advertiserType: AdvertiserType) {
        // Once an SDK ad is showing, the splash countdown is hidden and reset so it cannot end the
        // splash under the ad.
        setCountdownVisible(false)
    }

    private fun checkAgreementThenContinue() {
        // Any stored version below 3 shows the dialog; accepting stores 3, so later launches go
        // straight to the channel check.
        if (AppSettings.getAgreementVersion() < 3) {
            showAgreementDialog()
        } else {
            checkChannelPermission()
        }
    }

    /**
     * Shows the user agreement dialog when the current agreement version is outdated.
     */
    private fun showAgreementDialog() {
        AgreementDialog.show(this, {
            showExitDialog()
        }, {
            AppSettings.setAgreementVersion(3)
            checkChannelPermission()
        })
    }

    /**
     * Shows the exit dialog when the user cancels the agreement flow.
     */
    private fun showExitDialog() {
        // Declining exits the activity, otherwise the agreement dialog reopens, so the loop ends
        // only on acceptance or exit.
        ExitDialog.show(this, {
            finish()
        }, {
            showAgreementDialog()
        })
    }

    private fun checkChannelPermission() {
        // The channel id comes from manifest metadata; only the invite channel may prompt for
        // clipboard access, and both answers record the choice and continue.
        val channelId = MetaDataReader.getMetaDataString(META_DATA_CHANNEL_KEY)
        SettingsKeys.cachedValue = channelId
        logVerbose("渠道号:$channelId")
        if (channelId == META_DATA_CHANNEL_VALUE_INVITE) {
            if (PermissionHelper.hasClipboardPermission()) {
                initPlatformsAndAd()
            } else {
                NormalUtil.showDialogOutside(
                    this@SplashActivity,
                    "剪贴板功能",
                    "我们将向您申请读取剪贴板权限，用于快速读取接收到的好友邀请码。您后续可以前往设置-权限中心-剪贴板设置项进行取消。是否同意盒子开启后，读取剪贴板信息？",
                    "同意", {
                        PermissionHelper.setClipboardAccessEnabled(true)
                        initPlatformsAndAd()
                    }, "不同意", {
                        PermissionHelper.setClipboardAccessEnabled(false)
                        initPlatformsAndAd()
                    }, false, false
                )
            }
        } else {
            initPlatformsAndAd()
        }
    }

    private fun initPlatformsAndAd() {
        // When other activities are already open and the intent carries a routable type, platform
        // setup and ads are skipped entirely.
        val extraType = getExtraType(intent)
        if (needsExtraRoute(extraType)) {
            enterNextScreen()
            return
        }
        if ("sys_miui" == DeviceUtil.getRomType()) {
            stopService(Intent(this, MyAccessibilityService::class.java))
        }
        AppApplication.getInstance().initPlatforms()
        // The ad is only loaded after the server address refresh completes.
        mViewModel.refreshServerAddress {
            loadSplashAd()
        }
    }

    private fun loadSplashAd() {
        // VIP permission or an authority URI skips the ad and the countdown entirely.
        if (AdConfigManager.hasVipPermission(1)) {
            hideCountdownAndEnter()
        } else if (hasAuthorityUri()) {
            hideCountdownAndEnter()
        } else {
            // The duration is 1666 ms when an ad config exists for the current orientation and
            // 3333 ms otherwise, and it is passed to loadInitData.
            val adTime = if (AdConfigManager.hasAdConfig(if (isPortrait()) AdType.SPLASH_AD else AdType.SPLASH_LANDSCAPE_AD)) {
                1666L
            } else {
                3333L
            }
            mViewModel.loadInitData(adTime)
            setCountdownVisible(true)
        }
    }

    private fun hasAuthorityUri(): Boolean {
        val uri = intent.data
        // The match ignores case, so a path ending in "/Authority" counts as well.
        return uri != null && uri.path?.endsWith("authority", true) == true
    }

    private fun needsExtraRoute(extraType: Int): Boolean {
        // True only with more than one activity on the stack and a type other than -1, 12 or 13;
        // for example, type 14 with two activities open is true.
        return ActivityStack.activities.size > 1 && extraType != -1 && extraType != 13 && extraType != 12
    }

    /**
     * Continues from splash into the login return page, default home page, or a special route page.
     */
    private fun enterNextScreen() {
        if (entered) {
            return
        }
        entered = true
        if (!resumed) {
            pendingEnter = true
            return
        }
        // The uncaught exception handler is restored before leaving the splash.
        ApplicationUncaughtExceptionHandler.instance.restoreUncaughtHandler()
        if (hasAuthorityUri()) {
            // A login result other than RESULT_OK is passed back to the caller unchanged; the last
            // callback also returns the login data.
            LoginUtil.checkLogin(this, null, null, { code ->
                if (code == RESULT_OK) {
                    returnLoginResult()
                } else {
                    setResult(code)
                    finish()
                }
            }, null, {
                returnLoginResult()
            })
        } else {
            val uri = launchUri
            if (uri != null) {
                val appId = uri.getQueryParameter("AppId")
                // A non-numeric AppId makes toLong throw; the exception is printed and the
                // activity still finishes.
                if (!appId.isNullOrBlank()) {
                    ModelUtil.setHandheldMode(false)
                    try {
                        JumpTypeUtil.jumpByJumpId(this, appId.toLong(), 1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    finish()
                    return
                }
            }
            // A clicked platform ad overrides every intent-based route below.
            if (adJumpId != null) {
                ModelUtil.setHandheldMode(false)
                val intent = Intent()
                intent.setClass(this, NewHomeActivity::class.java)
                intent.putExtra("extra_forappupdate", adJumpId)
                startActivity(intent)
                finish()
                return
            }

            val intent = getIntent()
            val extraType = getExtraType(intent)
            var platformType: Int? = null
            // A missing or non-integer extra_platform leaves platformType null.
            try {
                val uri = intent?.data
                if (uri != null) {
                    platformType = uri.getQueryParameter("extra_platform")?.toInt()
                }
            } catch (_: Exception) {
            }

            // Type 12 only closes the splash, 13 hands the whole intent to the emulator launcher,
            // and 14 asks for login before opening the VIP page.
            when (extraType) {
                12 -> finish()
                // Relaunch through the emulator with the original intent
                13 -> {
                    EmulatorUtil.instance.launchWithAdv(this, intent)
                    finish()
                }

                // Open the VIP page after login
                14 -> {
                    LoginUtil.checkLogin(this, null, null, { _ ->
                        if (ModelUtil.isHandheldMode()) {
                            VipActivity.startActivity(this)
                        } else {
                            VIPDefaultFragment.LAUNCHER.launch(this)
                        }
                    }, null, null)
                    finish()
                }

                else -> {
                    val target = Intent()
                    if (null != intent?.data) {
                        target.data = intent.data
                    }
                    // NewHomeActivity is chosen, in order, by a positive extra_forappupdate, a
                    // type that NewHomeActivity accepts, or type 10 unless the platform is 2. For
                    // example, type 10 with platform 2 falls through to the guide or mode-based
                    // choice.
                    val forAppUpdate = getIntent().getIntExtra("extra_forappupdate", 0)
                    var startNewHome = false
                    if (forAppUpdate > 0) {
                        target.putExtra("extra_forappupdate", forAppUpdate)
                        startNewHome = true
                    } else if (NewHomeActivity.isLaunchableType(extraType)) {
                        startNewHome = true
                    } else if (extraType == 10 && platformType != 2) {
                        startNewHome = true
                    }

                    when {
                        startNewHome -> {
                            ModelUtil.setHandheldMode(false)
                            target.setClass(this, NewHomeActivity::class.java)
                        }

                        // An outdated guide version shows the guide first; otherwise handheld mode
                        // picks MainActivity and other modes pick NewHomeActivity.
                        AppSettings.isGuideVersionOutdated() -> target.setClass(this, GuideActivity::class.java)
                        else -> target.setClass(this, if (ModelUtil.isHandheldMode()) MainActivity::class.java else NewHomeActivity::class.java)
                    }
                    // extra_type is forwarded even when it is -1.
                    target.putExtra("extra_type", extraType)
                    startActivity(target)
                    finish()
                }
            }
        }
    }

    /**
     * Returns the route type attached to the splash intent or deep link.
     */
    private fun getExtraType(intent: Intent?): Int {
        // The intent extra takes precedence; the URI query is consulted only when the extra is
        // missing. A non-numeric value such as "?extra_type=abc" throws, which is caught and
        // leaves -1.
        var extraType = intent?.getIntExtra("extra_type", -1) ?: -1
        if (extraType == -1) {
            try {
                val uri = intent?.data
                if (uri != null) {
                    extraType = uri.getQueryParameter("extra_type")?.toInt() ?: -1
                }
            } catch (_: Exception) {
            }
        }
        return extraType
    }

    /**
     * Showing restarts the countdown from zero; hiding also stops and resets it, so no completion
     * callback fires.
     */
    private fun setCountdownVisible(isShow: Boolean) {
        mBinding.countDownProgressbar.apply {
            if (isShow) {
                setVisible()
                restart()
            } else {
                setGone()
                stopAndReset()
            }
        }
    }

    private fun showPlatformAd(data: List<String>) {
        setCountdownVisible(true)
        // Removes any SDK ad view so the platform ad occupies the container alone.
        mBinding.splashContainer.removeAllViews()
        ViewSplash25PlatformAdBinding.inflate(LayoutInflater.from(this), mBinding.splashContainer).apply {
            // Portrait stretches the image to fill, while landscape keeps its aspect ratio.
            imageView.scaleType = if (isPortrait()) {
                ImageView.ScaleType.FIT_XY
            } else {
                ImageView.ScaleType.FIT_CENTER
            }
            Glide.with(this@SplashActivity)
                .load(GlideUtils.createGlideUrl(data[1]))
                .into(imageView)

            // The click handler is attached only when position 2 parses as an integer; otherwise
            // the ad is not clickable and the countdown decides the exit.
            data[2].toIntOrNull()?.let { jumpId ->
                jumpView.setOnClickListener {
                    val s = data[3]
                    if (!StringUtil.isNullOrEmpty(s)) {
                        // The hit is reported only for a non-empty ad id at position 3, with an
                        // empty callback, so its result does not block entry.
                        HttpRequestFactory.createGetRequest("gameHomeUrlMethod/Count.aspx", "AdHits")
                            .params("Act", "AdHits")
                            .params("AdId", s)
                            .execute(EmptyCallback<Any>())
                    }
                    adJumpId = jumpId
                    enterNextScreen()
                }
            }
        }
    }

    private fun hideCountdownAndEnter() {
        // The countdown is stopped first so its completion cannot race with this exit.
        setCountdownVisible(false)
        enterNextScreen()
    }

    private fun returnLoginResult() {
        // Only an emulator the app knows, which it launches with these same extras, gets them back.
        val caller = callingActivity?.packageName
        // callingActivity is null unless the splash was started for a result, which also yields
        // RESULT_CANCELED.
        if (caller == null || EmulatorSharePreference.getEmulators().none { caller in EmulatorSharePreference.getEmulatorPackageNames(it.emuType) }) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val intent = Intent()
        intent.putExtra("user_id", AppSettings.getUserKey())
        intent.putExtra("vip_sign", AppSettings.getString("VIPSign"))
        intent.putExtra("device_id", DeviceIdHelper.getDeviceId())
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * 默认广告时长
         */
        private const val DEFAULT_AD_TIME = 5000L

        /**
         * Manifest metadata key read for the channel id; a value of invite turns on the clipboard
         * prompt.
         */
        const val META_DATA_CHANNEL_KEY = "BaiduMobAd_CHANNEL"
        const val META_DATA_CHANNEL_VALUE_INVITE = "invite"
    }
}
