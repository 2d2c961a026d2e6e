/*
 * Runs the settings screen: it wires each row to its sub-screen, and it reflects stored flags from
 * AppSettings in hint texts and a switch. It also runs the update check, the desktop-shortcut
 * toggle, the clickable agreement links and the cache-size readout. onCreate binds listeners once.
 * onResume refreshes the parts that can change while another screen is on top: the version hints,
 * the cache scan and the kid-mode label. The cache size reaches the screen only through the view
 * model's LiveData, which the scan started in onResume feeds.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.ViewModelProvider
import net2.HttpRequestFactory
import app.callback2.ErrorToastCallback
import com.norvinor.core.kotlin.formatFileSize
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.UpdateEntity
import com.norvinor.market.databinding.ActivitySettingBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.main.ui.UpdateDialogFragment
import com.norvinor.market.main.ui.permission.PermissionCenterActivity
import com.norvinor.market.main.ui.settings.VolumeCleanerActivity
import com.norvinor.market.main.ui.settings.VolumeCleanerViewModel
import com.norvinor.market.ui.widget.customView.SwitchView
import com.norvinor.market.util.ShortcutUtils
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.baidu.mobstat.StatService
import com.lzy.okgo.request.base.Request
import model.HttpResponse
import okhttp3.Response
import app.activities.AppSettings
import settings.SettingsKeys
import app.storage.AppFileUtils
import com.norvinor.market.bt.util.DeviceIdHelper
import ui.titlebar.TitleBarHelper

/**
 * 设置中心（用于展示设置选项与状态）。
 * 内部使用 [VolumeCleanerViewModel] 扫描缓存并展示缓存大小。
 */
class SettingsActivity: BaseBindingActivity<ActivitySettingBinding>() {

    /**
     * Renames the JVM getter of this delegated property so it does not share a signature with the
     * private getVolumeCleanerViewModel() function below; the lazy delegate defers
     * ViewModelProvider until first use in onCreate.
     */
    @get:JvmName("volumeCleanerViewModelLazy")
    private val volumeCleanerViewModel by lazy { ViewModelProvider(this)[VolumeCleanerViewModel::class.java] }


    /**
     * Sends the update-check request and handles the reply in the callback: it shows loading on
     * start, hides it on finish, and on success either opens the update dialog or shows a toast.
     */
    private fun checkUpdate(){
        val isDebug = AppSettings.isTestVersion()
        HttpRequestFactory.createPostRequest("gameHomeUrlMethod/CheckUpdate.aspx", mBaseActivity)
            .F("isDebug", isDebug)
            .E("Channel", SettingsKeys.cachedValue)
            .d(object : ErrorToastCallback<UpdateEntity?>(mBaseActivity) {

                @Throws(Throwable::class)
                override fun convertResponse(response: Response): UpdateEntity? {
                    // A missing body yields null, which onSuccess treats as "nothing to report"
                    // and silently ignores.
                    var entity: UpdateEntity? = null
                    if (response.body() != null) {
                        entity = JsonUtils.fromJson(
                            response.body()!!.string(),
                            UpdateEntity::class.java
                        )
                    }
                    return entity
                }

                override fun onFinish() {
                    dismissLoadingView()
                }

                override fun onStart(request: Request<UpdateEntity?, out Request<*, *>?>?) {
                    super.onStart(request)
                    showLoadingView()
                }

                override fun onSuccess(response: HttpResponse<UpdateEntity?>) {
                    val updateEntity = response.body()
                    // Only code 0 counts as a valid answer; any other code shows the server's
                    // message instead.
                    if (updateEntity != null && updateEntity.code == 0) {
                        val appModel = updateEntity.appModel
                        // A newer build exists only when the server's versionCode is strictly
                        // greater than the installed one; an equal code falls to the "already
                        // latest" toast.
                        if (appModel != null
                            && appModel.versionCode > AppFileUtils.getVersionCode(mBaseActivity)
                        ) {
                            // Records the tip for this channel as shown before refreshVersionHints
                            // reads it back, so the red dot reflects the update just found.
                            AppSettings.setRecordVersionTip(
                                updateEntity.modeIsDebug,
                                appModel.versionCode.toInt(),
                                true
                            )
                            refreshVersionHints()
                            // Marks the check against the version now recorded for the same
                            // debug/release channel that was just written.
                            AppSettings.markCheckUpdateByCode(
                                AppSettings.getRecordVersion(
                                    updateEntity.modeIsDebug
                                ).toLong()
                            )
                            val fragment = UpdateDialogFragment
                                .newInstance(appModel, updateEntity.modeIsForce)
                            if (fragment.isAdded) {
                                fragment.dismiss()
                            }
                            // Shows with an empty tag, so a second check while the dialog is open
                            // can stack another instance.
                            fragment.show(supportFragmentManager, "")
                        } else {
                            NormalUtil.showToast(mBaseActivity, "恭喜您，已经是最新版本")
                        }
                    } else {
                        updateEntity?.let {
                            NormalUtil.showToast(mBaseActivity, it.message)
                        }
                    }
                }
            })
    }

    /**
     * Delegates to ShortcutUtils: the first lambda runs when creation starts and shows a
     * non-cancelable loading view, and the second receives success or an error text; both outcomes
     * dismiss the loading view.
     */
    private fun createDesktopShortcut() {
        ShortcutUtils.checkShortcutTip(this,{
            showLoadingView("正在创建桌面图标", false)
        },{result, errStr ->
            if (result) {
                mBinding.emuHintView.text = "已添加"
            } else {
                EventManager.getInstance().sendToastEvent(errStr)
            }
            dismissLoadingView()
        })
    }

    private fun getVolumeCleanerViewModel()  = volumeCleanerViewModel

    /**
     * Builds one text of five clickable titles, three on the first line and two after a newline,
     * each opening its own agreement screen.
     */
    private fun setupAgreementText() {
        val builder = SpannableStringBuilder()
        val listStr = "《个人信息收集清单》"
        val shareStr = "《个人信息共享清单》"
        val policyStr = "《用户协议》"
        val privacyStr = "《隐私政策》"
        val childStr = "《儿童隐私保护申明》"

        // Each span runs from the length before the append to the length after it, so it covers
        // exactly one title; for example, the first 10-character title gets [0,10) and the next
        // [10,20).
        var start = builder.length
        builder.append(listStr)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(mBaseActivity, PersonalInfoCollectionListActivity::class.java))
            }

            // Draws the link in the primary color without the default underline, so the titles
            // look like colored text.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColorCompat(R.color.color_primary)
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        start = builder.length
        builder.append(shareStr)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.startThirdSdkList(mBaseActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColorCompat(R.color.color_primary)
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        start = builder.length
        builder.append(policyStr)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.startActivity(mBaseActivity, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColorCompat(R.color.color_primary)
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The newline is appended outside any span, so it is never clickable and the privacy span
        // starts after it.
        builder.append("\n")
        start = builder.length
        builder.append(privacyStr)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.startActivity(mBaseActivity, true)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColorCompat(R.color.color_primary)
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        start = builder.length
        builder.append(childStr)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.startKidPrivacyPolicy(mBaseActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColorCompat(R.color.color_primary)
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.agreementView.text = builder
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        mBinding.agreementView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Sets the initial state without calling the callback. Each toggle then sets the view's visual
     * state itself and passes the new value to onSwitchChanged.
     */
    private fun bindSwitch(switchView: SwitchView, state: Boolean, onSwitchChanged: (Boolean) -> Unit) {
        switchView.setOpened(state)
        switchView.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(v: SwitchView?) {
                v?.setOpened(true)
                onSwitchChanged(true)
            }

            override fun toggleToOff(v: SwitchView?) {
                v?.setOpened(false)
                onSwitchChanged(false)
            }
        })
    }

    /**
     * 刷新设置通知红点与测试版本号的显示。
     */
    private fun refreshVersionHints() {
        // Reads the recorded version and its "tip shown" flag for both the test (true) and release
        // (false) channels.
        val versionRecord = AppSettings.getRecordVersion(true)
        val versionReleaseRecord = AppSettings.getRecordVersion(false)
        val showTipRecord = AppSettings.getRecordVersionTip(true, versionRecord)
        val showTipReleaseRecord = AppSettings.getRecordVersionTip(false, versionReleaseRecord)
        val isTestVersion = AppSettings.isTestVersion()
        // When both channels have shown their tip there is nothing new, so the dot is hidden.
        if (showTipRecord && showTipReleaseRecord) {
            mBinding.noticeDotView.visibility = View.GONE
        } else {
            // The test channel is checked first and counts only above 2040232. Its dot appears
            // only if the test-version switch is on, but the tip is marked shown either way, so
            // the next call no longer takes this branch for that version.
            if (versionRecord > 2040232 && !showTipRecord) {
                if (isTestVersion) {
                    mBinding.noticeDotView.visibility = View.VISIBLE
                }
                AppSettings.setRecordVersionTip(true, versionRecord, true)
            } else if (versionReleaseRecord > 2040232 && !showTipReleaseRecord) {
                mBinding.noticeDotView.visibility = View.VISIBLE
                AppSettings.setRecordVersionTip(false, versionReleaseRecord, true)
            } else {
                mBinding.noticeDotView.visibility = View.GONE
            }
        }
        // The beta label depends only on the recorded test version passing the same 2040232
        // threshold, not on whether its tip was shown.
        if (versionRecord > 2040232) {
            mBinding.betaVersionView.visibility = View.VISIBLE
            mBinding.betaVersionView.text = "测试版本：${AppSettings.getRecordVersionName(true)}"
            mBinding.betaVersionView.setTextColor(AppSettings.getPrimaryColor())
        } else {
            mBinding.betaVersionView.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle("设置", false)

        mBinding.btnPermission.setOnClickListener {
            PermissionCenterActivity.startActivity(this)
        }

        mBinding.btnDownloadSetting.setOnClickListener {
            startActivity(Intent(mBaseActivity, SettingsDownloadActivity::class.java))
        }

        mBinding.btnAdSetting.setOnClickListener {
            startActivity(Intent(mBaseActivity, SettingsAdActivity::class.java))
        }

        mBinding.btnVideoSetting.setOnClickListener {
            startActivity(Intent(mBaseActivity, SettingsVideoActivity::class.java))
        }

        mBinding.btnGeneralSetting.setOnClickListener {
            startActivity(Intent(mBaseActivity, SettingsGeneralActivity::class.java))
        }

        mBinding.btnNoticeSetting.setOnClickListener {
            startActivity(Intent(mBaseActivity, SettingsNoticeActivity::class.java))
        }

        // When opened with the "update" extra, the screen scrolls to the update row and runs the
        // check at once. The scroll is posted so it runs after layout, when bottom has its
        // measured value.
        if (intent.getBooleanExtra("update", false)) {
            mBinding.scrollView.post {
                mBinding.scrollView.scrollTo(0, mBinding.scrollView.bottom)
            }
            checkUpdate()
        }
        mBinding.btnUpdate.setOnClickListener {
            checkUpdate()
        }

        // The hint mirrors the stored flag at creation; the click handler below keeps it in step
        // afterwards.
        if (AppSettings.getFlag("flag_create_emulator_game_list_of_mine_shortcut")) {
            mBinding.emuHintView.text = "已添加"
        } else {
            mBinding.emuHintView.text = ""
        }
        mBinding.rlCreateEmulatorGameListOfMineShortcut.setOnClickListener {
            // Acts as a toggle: if the flag is set, tapping clears it, removes the shortcut and
            // returns without creating a new one.
            if (AppSettings.getFlag("flag_create_emulator_game_list_of_mine_shortcut")) {
                AppSettings.setFlag("flag_create_emulator_game_list_of_mine_shortcut", false)
                ShortcutUtils.removeMineShortcut(this)
                mBinding.emuHintView.text = ""
                return@setOnClickListener
            }
            // On launchers that cannot pin shortcuts the request is refused with a toast before
            // any loading view is shown.
            if (!ShortcutManagerCompat.isRequestPinShortcutSupported(mBaseActivity)) {
                mBinding.emuHintView.text = ""
                EventManager.getInstance().sendToastEvent("不支持发送快捷方式")
                return@setOnClickListener
            }
            createDesktopShortcut()
        }

        bindSwitch(mBinding.cbTestVersion, AppSettings.isTestVersion()) { isChecked ->
            AppSettings.setTestVersion(isChecked)
        }

        mBinding.kidModeView.setOnClickListener {
            startActivity(Intent(mBaseActivity, KidModeActivity::class.java))
        }
        if (AppSettings.isKidModeOpen()) {
            mBinding.kidModeOpenHintView.text = "已开启"
        } else {
            mBinding.kidModeOpenHintView.text = "未开启"
        }

        mBinding.btnFeedback.setOnClickListener {
            val intent = Intent(mBaseActivity, FeedbackWebViewForTuXiaoChaoActivity::class.java)
            mBaseActivity?.startActivity(intent)
        }
        mBinding.btnHelp.setOnClickListener {
            val intent = Intent(mBaseActivity, HelpActivity::class.java)
            intent.putExtra("extra_type", 1)
            startActivity(intent)
        }
        mBinding.btnAbout.setOnClickListener {
            startActivity(Intent(mBaseActivity, AboutActivity::class.java))
        }
        // Copies both device identifiers to the clipboard; returning true consumes the long press
        // so the About screen is not opened as well.
        mBinding.btnAbout.setOnLongClickListener {
            val baiduDeviceId = StatService.getTestDeviceId(mBaseActivity)
            val deviceId = DeviceIdHelper.getDeviceId()
            DeviceUtil.copyToClipboard(mBaseActivity, "百度设备号：$baiduDeviceId\n星河设备号：$deviceId")
            NormalUtil.showToast(mBaseActivity, "设备号复制成功")
            true
        }

        // The observer is bound to this activity's lifecycle and rewrites the formatted size each
        // time a scan posts a new total.
        val totalCacheVolumeSizeLiveData = getVolumeCleanerViewModel().totalCacheVolumeSizeLiveData
        totalCacheVolumeSizeLiveData.observe(this) {
            mBinding.tvClearSize.text = it.formatFileSize()
        }
        mBinding.btnClear.setOnClickListener {
            // Taps that isClickInterval() flags are dropped, so quick repeated taps do not open
            // the cleaner twice.
            if (isClickInterval()) return@setOnClickListener
            startActivity(Intent(this, VolumeCleanerActivity::class.java))
        }

        setupAgreementText()

        mBinding.tvBeian.setOnClickListener {
            WebActivity.startActivity(it.context, "备案查询", "https://beian.miit.gov.cn")
        }
    }

    /**
     * Runs after onCreate and on every return from another screen, so the changes made there are
     * shown.
     */
    override fun onResume() {
        super.onResume()
        refreshVersionHints()
        // Starts a new scan with empty callbacks; the result arrives only through the LiveData
        // observed in onCreate, so the size updates after a cleanup.
        getVolumeCleanerViewModel().scanFiles({ }, { })

        // Kid mode is toggled in KidModeActivity, so the label is read again here on each resume.
        if (AppSettings.isKidModeOpen()) {
            mBinding.kidModeOpenHintView.text = "已开启"
        } else {
            mBinding.kidModeOpenHintView.text = "未开启"
        }
    }
}
