/*
 * Binds a custom ProgressBar download button to one download or app state at a time (reserve,
 * waiting, downloading, unzipping, signing, open, launch, play, resume, update) by setting its
 * text, a numeric state and a click listener. Those listeners hand work to AppCallManager,
 * EventManager, the Room-style AppDataBase or a new screen. The file also holds the chain of
 * suspend steps that starts a new download. The chain runs startDownloadByClick, checkNet,
 * checkEmulator, the real-name branch, startDownloadFirst (install permission),
 * startDownloadSecond (SDK checks), startDownloadThree and then the launcher objects. Each step
 * takes a nextDoing continuation, so the nesting fixes the order. The display arrays are read at
 * indexes 0 to 9, so an array used with the open, launch or changed styles needs at least ten
 * entries.
 */
package com.norvinor.market.work.helper

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.market.data.entity.DownloadPriceEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.handheld.util.EmulatorManagerHelper
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.main.ui.emulator.EmulatorManagerDialogFragment
import com.norvinor.market.ui.activity.MissionActivity
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.activity.ComponentActivity
import androidx.annotation.ArrayRes
import com.norvinor.core.kotlin.getFormattedString
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.getVersionCode
import com.norvinor.core.kotlin.formatFileSize
import com.norvinor.core.getScope
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.dao.AppDao
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.entity.EmuDownloadAdEntity
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.event.EventManager
import com.norvinor.market.main.ui.permission.InstallPermissionDialogFragment
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.ui.activity.H5GameActivity
import com.norvinor.market.ui.activity.RewardAdActivity
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.work.manager.AppCallManager
import com.norvinor.market.work.util.getDownloadKey
import com.norvinor.market.work.util.getVersionKey
import app.activities.AppSettings
import store.KeyValueStore
import app.common.StatusChecks
import net2.HttpRequestFactory
import config.HttpConfig
import kotlinx.coroutines.GlobalScope
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

/**
 * Stateless singleton. Every value the buttons show is read from AppSettings or the passed models
 * when a setter is called, and is captured in the click listener at that moment, so a button only
 * reflects new state after its setter is called again.
 */
object DownloadProgressBarHelper {

    /**
     * 检查默认模拟器是否安装
     */
    suspend fun checkEmulatorForDefaultEmulator(
        context: Context,
        classType: Int,
        uniqueCode: String,
        nextDoing: suspend CoroutineScope.() -> Unit
    ) {
        // Without a hosting activity there is no lifecycleScope or fragment manager, so the check
        // stops silently and nextDoing never runs.
        val activity = ActivityUtils.findActivity(context)
            ?: return
        val emulatorEntity = EmulatorSelector.findEmulator(classType, uniqueCode)
        // A missing emulator ends the flow after a toast; nextDoing is never called in that case.
        if (emulatorEntity == null) {
            NormalUtil.showToast(
                context,
                "获取模拟器出错！"
            )
            return
        }
        // The emulator entity is wrapped in an AppModel so the emulator-management screen can
        // treat the emulator like any other downloadable app.
        val emulatorModel = AppModel().apply {
            parseFromEmuSimulator(emulatorEntity)
        }

        // Clearing the flag and showing the dialog or resolver touch UI, so this block is moved to
        // the main thread.
        withContext(Dispatchers.Main) {
            // 先清除一下
            AppSettings.removeLaunchAfterDownload(uniqueCode)
            // nextDoing is launched in the activity's lifecycleScope, so it is cancelled if the
            // activity is destroyed before the emulator step completes. The trailing Unit makes
            // the lambda a () -> Unit instead of returning the Job from launch.
            val onComplete = {
                activity.lifecycleScope.launch {
                    nextDoing()
                }
                Unit
            }
            // Handheld mode resolves the emulator version inline with the same flags. Otherwise
            // the flags go to a dialog fragment, and onComplete is attached as its completion
            // listener.
            if (ModelUtil.isHandheldMode()) {
                EmulatorManagerHelper
                    .resolveEmulatorVersion(
                        activity,
                        emulatorModel,
                        null,
                        true,
                        false,
                        onComplete
                    )
            } else {
                val fragment = EmulatorManagerDialogFragment.createInstance(
                    emulatorModel,
                    null,
                    true,
                    false
                )
                fragment.setOnCompleteListener(onComplete)
                if (fragment.isAdded)
                    fragment.dismiss()
                fragment.show(activity.supportFragmentManager, null)
            }
        }
    }

    /**
     * 关联Activity打开MissionActivity
     */
    fun showMissionActivity(activity: AppCompatActivity): () -> Unit = {
        activity.startActivity(Intent(activity, MissionActivity::class.java))
    }

    /**
     * 检查是否购金币
     */
    fun launchGoldCheck(
        activity: AppCompatActivity,
        context: Context,
        model: AppModel,
        result: DownloadPriceEntity,
        nextDoing: suspend CoroutineScope.() -> Unit
    ): () -> Unit = {
        activity.lifecycleScope.launch {
            // The price from the DownloadPriceEntity is forwarded as goldPrice. checkIsPaySuccess
            // continues with nextDoing on Dispatchers.IO only if an activity can be found from the
            // context.
            checkIsPaySuccess(context, model, result.price, nextDoing)
        }
    }

    /**
     * 设置“预约”样式按钮
     *
     * @param button ProgressBar实例
     * @param appModel 应用信息实体对象
     */
    fun setButtonSubscribeStyle(button: ProgressBar, appModel: AppModel) {
        // A button shows as already reserved only when the per-version reservation flag is set and
        // a user id is present. After logout the same game shows the reserve text again.
        val isExpired = AppSettings.isUserIdEmpty()
        // The flag key is "app_subscribe_" followed by the version key, so each version of an app
        // keeps its own reservation state.
        val isAlreadySubscribed = AppSettings.getFlag("app_subscribe_" + appModel.getVersionKey())
        val isAlertedSubscribed = isAlreadySubscribed && !isExpired
        button.text = if (isAlertedSubscribed) "已预约" else "预约"
        button.state = 0
        button.setOnClickListener {
            // A reserved button swallows clicks; isAlertedSubscribed was captured at bind time, so
            // a reservation made later only takes effect after this setter runs again.
            if (isAlertedSubscribed) {
                return@setOnClickListener
            }
            // requireLogin returning true is treated as "not logged in": only a toast is shown and
            // no request is sent.
            if (LoginUtil.requireLogin(button.context, true)) {
                NormalUtil.showToast(button.context, "登录后才能领取礼包。")
            } else {
                // Only the app name gets the primary color, because the span covers 0 until length
                // before the rest of the message is appended.
                val spannableStringBuilder = SpannableStringBuilder().apply {
                    append(appModel.appName)
                    setSpan(
                        ForegroundColorSpan(AppSettings.getPrimaryColor()), 0, length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append("即将上架，预约成功后将第一时间通知您！是否立即预约？")
                }
                // Only the confirm action sends the reservation request; the cancel action passes
                // null and does nothing.
                NormalUtil.showDialog(
                    button.context,
                    "预约游戏",
                    spannableStringBuilder,
                    "立即预约",
                    { reserveGame(button, appModel) },
                    "取消",
                    null
                )
            }
        }
    }

    /**
     * 设置“预约”样式按钮，已预约时点击交给下载点击监听器处理
     *
     * @param button ProgressBar实例
     * @param appModel 应用信息实体对象
     * @param downloadClickListener 下载点击监听器
     */
    fun setButtonSubscribeStyleWithListener(
        button: ProgressBar,
        appModel: AppModel,
        downloadClickListener: DownloadHandleHelper.DownloadClickListener?
    ) {
        // Same reservation check as setButtonSubscribeStyle. The difference is what a click on an
        // already reserved button does.
        val isExpired = AppSettings.isUserIdEmpty()
        val isAlreadySubscribed = AppSettings.getFlag("app_subscribe_" + appModel.getVersionKey())
        val isAlertedSubscribed = isAlreadySubscribed && !isExpired
        button.text = if (isAlertedSubscribed) "已预约" else "预约"
        button.state = 0
        button.setOnClickListener {
            // Instead of ignoring the click, a reserved button forwards it to the download
            // listener with a null second argument; with no listener the click does nothing.
            if (isAlertedSubscribed) {
                downloadClickListener?.onDownloadClick(appModel, null)
                return@setOnClickListener
            }
            if (LoginUtil.requireLogin(button.context, true)) {
                NormalUtil.showToast(button.context, "登录后才能领取礼包。")
            } else {
                val spannableStringBuilder = SpannableStringBuilder().apply {
                    append(appModel.appName)
                    setSpan(
                        ForegroundColorSpan(AppSettings.getPrimaryColor()), 0, length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append("即将上架，预约成功后将第一时间通知您！是否立即预约？")
                }
                NormalUtil.showDialog(
                    button.context,
                    "预约游戏",
                    spannableStringBuilder,
                    "立即预约",
                    { reserveGame(button, appModel) },
                    "取消",
                    null
                )
            }
        }
    }

    /**
     * Posts Act=ReserveGame with the app id to the base URL. SubscribeCallback receives the app
     * model and the button, so the response can be shown on the same button.
     */
    internal fun reserveGame(button: ProgressBar, appModel: AppModel) {
        HttpRequestFactory.createPostRequest(HttpConfig.BASE_URL, button.context)
            .params("Act", "ReserveGame")
            .params("AppId", appModel.appId)
            .execute(SubscribeCallback(appModel, button))
    }

    /**
     * 设置“等待下载”样式按钮
     *
     * @param button ProgressBar实例
     * @param downloadWithAppAndVersion 下载记录实体对象
     * @param displayArray 按钮文本资源数组
     */
    fun setButtonDownloadWaitStyle(
        button: ProgressBar,
        downloadWithAppAndVersion: DownloadWithAppAndVersion,
        displayArray: Array<String>
    ) {
        // Index 0 of the display array is the waiting text.
        button.text = displayArray[0]
        button.state = 0
        button.setOnClickListener {
            // The button's view is used to find the activity; with none, the click does nothing.
            val activity = ActivityUtils.findActivity(button) ?: return@setOnClickListener
            // The waiting task is started on Dispatchers.IO in the activity's scope, so it is not
            // started if the activity is already gone.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                AppCallManager.instance.startWaitingDownloadTask(downloadWithAppAndVersion)
            }
        }
    }

    /**
     * 设置“下载中”样式按钮
     *
     * 显示下载进度，详情页的按钮还会显示下载速度
     *
     * @param button ProgressBar实例
     * @param downloadWithAppAndVersion 下载记录实体对象
     * @param displayResId 按钮文本数组资源ID
     * @param displayArray 按钮文本资源数组
     */
    fun setButtonDownloadingStyle(
        button: ProgressBar,
        downloadWithAppAndVersion: DownloadWithAppAndVersion,
        @ArrayRes displayResId: Int,
        displayArray: Array<String>
    ) {
        // Percent of bytes downloaded, for example 50 of 200 gives 25.0 and a progress of 25. When
        // the completed size exceeds the total, the value is held at 99.9, which rounds to a
        // progress of 100. A zero or negative size on either side gives 0.
        val totalSize: Long = downloadWithAppAndVersion.downloadTotalSize
        val playSize: Long = downloadWithAppAndVersion.downloadCompleteSize
        val percent: Float
        if (totalSize > 0 && playSize > 0) {
            percent = if (playSize > totalSize) 99.9f else playSize * 100f / totalSize
        } else {
            percent = 0f
        }
        // State 2 is set before animateProgress is called.
        button.state = 2
        // Index 6 is the prefix of the downloading text, followed by the percent formatted with
        // two decimals.
        var text = displayArray[6]
        text += getFormattedString(R.string.number_float_decimal_2_percent, percent)
        val progress = percent.roundToInt()
        // The speed suffix is added only for the detail-page array. A downloadSpeed that cannot be
        // converted to Long shows as 0 per second instead of failing the bind.
        if (displayResId == R.array.detail_download_display_array) {
            val speed: Long =
                try {
                    downloadWithAppAndVersion.downloadSpeed.toLong()
                } catch (e: Exception) {
                    0L
                }
            text += "  (" + FileSizeFormatter.formatSizeWithUnits(speed) + "/s)"
        }
        button.animateProgress(progress, text)

        // A click pauses the download in GlobalScope, so the pause still goes through if the
        // screen is closed right after the tap.
        button.setOnClickListener {
            GlobalScope.launch(Dispatchers.IO) {
                AppCallManager.instance.pauseDownload(downloadWithAppAndVersion)
            }
        }
    }

    /**
     * 设置“安装”样式按钮
     *
     * 签名进行中且未超过两分钟时显示“签名中”
     *
     * @param button ProgressBar实例
     * @param downloadWithAppAndVersion 下载记录实体对象
     * @param displayArray 按钮文本资源数组
     */
    fun setButtonSigningStyle(
        button: ProgressBar,
        downloadWithAppAndVersion: DownloadWithAppAndVersion,
        displayArray: Array<String>
    ) {
        button.state = 0
        // The button counts as signing only while the unzip status is waiting and the record was
        // modified less than 120000 ms ago. Changed 90 s ago it shows the signing text; changed
        // 150 s ago it falls back to index 8.
        val signingFlag =
            StatusChecks.isWaiting(downloadWithAppAndVersion.unzipStatus)
                    && (System.currentTimeMillis() - downloadWithAppAndVersion.lastModifiedTime < 2 * 60 * 1000)
        if (signingFlag) {
            button.text = "签名中"
            // While signing, a click asks AppCallManager to wait for the unzip again, in the
            // coroutine scope from getScope.
            button.setOnClickListener {
                getScope().launch {
                    AppCallManager.instance.waitUnzip(downloadWithAppAndVersion, true)
                }
            }
        } else {
            button.text = displayArray[8]
            // Past the two-minute window, a click becomes a download-row event through
            // sendDownloadRowEvent.
            button.setOnClickListener { v ->
                sendDownloadRowEvent(v.context, downloadWithAppAndVersion)
            }
        }
    }

    fun setButtonChangedStyle(
        button: ProgressBar,
        displayArray: Array<String>,
        downloadChangedListener: DownloadHandleHelper.DownloadChangedListener?,
        downloadWithAppAndVersion: DownloadWithAppAndVersion?
    ) {
        // Uses index 9 like the open and launch styles. A click only notifies the listener,
        // passing the nullable record through as given.
        button.text = displayArray[9]
        button.state = 0
        button.setOnClickListener {
            downloadChangedListener?.onDownloadChanged(downloadWithAppAndVersion)
        }
    }

    /**
     * 设置"打开"样式按钮
     *
     * @param button ProgressBar实例
     * @param downloadWithAppAndVersion 下载记录实体对象
     * @param displayArray 按钮文本资源数组
     * @param appModel 应用信息实体对象
     */
    fun setButtonOpenStyle(
        button: ProgressBar,
        downloadWithAppAndVersion: DownloadWithAppAndVersion,
        displayArray: Array<String>,
        appModel: AppModel
    ) {
        // Index 9 is the open text.
        button.text = displayArray[9]
        button.state = 0
        // PC cloud games record the launch without the full-access check; every other class type
        // needs full access first.
        button.setOnClickListener { v ->
            if (appModel.classType == EmulatorUtil.EmuType.PC_CLOUD.emuType) {
                recordGameLaunchClick(appModel, downloadWithAppAndVersion)
                return@setOnClickListener
            }
            if (!ModelUtil.hasFullAccess()) {
                ModelUtil.showNoCompleteFunTip(v.context)
                return@setOnClickListener
            }
            recordGameLaunchClick(appModel, downloadWithAppAndVersion)
        }
    }

    /**
     * 设置“启动应用”样式按钮
     *
     * @param button ProgressBar实例
     * @param appModel 应用信息实体对象
     * @param oldVersionAppModel 其他版本的应用信息实体对象
     * @param displayResId 按钮文本数组资源ID
     * @param displayArray 按钮文本资源数组
     */
    fun setButtonLaunchNativeStyle(
        button: ProgressBar,
        appModel: AppModel,
        oldVersionAppModel: AppModel?,
        displayResId: Int,
        displayArray: Array<String>
    ) {
        // Index 9 is the launch text.
        button.text = displayArray[9]
        button.state = 0
        button.setOnClickListener { view ->
            if (appModel.platform == 101) {
                if (displayResId == R.array.emulator_detail_version_list_download_display_array) {
                    NormalUtil.showDialog(
                        view.context,
                        "温馨提醒",
                        "您正在进行卸载模拟器操作，卸载模拟器不会删除已下载的游戏。是否确认卸载该模拟器？",
                        "确认卸载",
                        {
                            // The uninstall targets the other version's package when one is given,
                            // otherwise the current app's package. ACTION_DELETE with a package:
                            // URI opens the system uninstall prompt.
                            val packageName = (oldVersionAppModel ?: appModel).packageName
                            view.context.startActivity(
                                Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName"))
                            )
                        },
                        "再想想",
                        null
                    )
                }
            } else {
                // For other platforms, the click is recorded under the version key and action
                // event 30 is sent with the package name. The launch bookkeeping then runs on IO
                // without blocking the tap.
                KeyValueStore.recordClick(appModel.getVersionKey())
                EventManager.getInstance().sendActionEvent(30, appModel.packageName)
                GlobalScope.launch(Dispatchers.IO) {
                    updateLaunchForNativeStyle(appModel)
                }
            }
        }
    }

    /**
     * 设置"启动云游戏"样式按钮
     *
     * 点击后打开H5游戏页面
     *
     * @param button ProgressBar实例
     * @param appModel 应用信息实体对象
     * @param displayArray 按钮文本资源数组
     */
    fun setButtonPlayStyle(
        button: ProgressBar,
        appModel: AppModel,
        displayArray: Array<String>
    ) {
        // Index 2 is the play text.
        button.text = displayArray[2]
        button.state = 0
        button.setOnClickListener { _ ->
            KeyValueStore.recordClick(appModel.getVersionKey())
            // The H5 page is opened with the union game id before the launch update is queued on
            // IO in GlobalScope.
            H5GameActivity.startActivity(button.context, appModel.unionGameId)
            GlobalScope.launch(Dispatchers.IO) {
                updateLaunchForPlayStyle(appModel)
            }
        }
    }

    /**
     * 设置"显示文本“样式按钮
     *
     * @param button ProgressBar实例
     * @param text 按钮文本
     * @param disableMessage 禁用原因
     * @param appModel 应用信息实体对象
     * @param isFromDownloadDialog 是否来自下载弹窗
     * @param clickListener 下载点击监听器
     */
    fun setButtonTextStyle(
        button: ProgressBar,
        text: String,
        disableMessage: String?,
        appModel: AppModel,
        isFromDownloadDialog: Boolean,
        clickListener: DownloadHandleHelper.DownloadClickListener?
    ) {
        // State 1 is used for every branch of this style. Only the non-platform-2 branch also
        // disables the button.
        button.state = 1
        if (appModel.platform == 2) { //模拟器游戏
            button.isEnabled = true
            // For NS class games the text "下载" is shown as "导入", and any other text is kept. A
            // click sends action event 101 with the class type as a string, not a download.
            if (appModel.classType == EmulatorUtil.EmuType.NS.emuType) {
                if (text == "下载") {
                    button.text = "导入"
                } else {
                    button.text = text
                }
                button.setOnClickListener {
                    EventManager.getInstance()
                        .sendActionEvent(
                            101,
                            appModel.classType.toString() + ""
                        )
                }
            } else if (appModel.classType == EmulatorUtil.EmuType.PC_CLOUD.emuType) {
                // For PC cloud games, the label depends on whether the matching emulator's package
                // is installed. An installed version code above 0 shows "启动"; a missing emulator,
                // or a version code of 0 or less, shows "下载". Either way a click starts the
                // download flow.
                val detailEmu: EmulatorEntity? = EmulatorUtil.instance.findEmulatorByType(appModel.classType)
                val versionCode = detailEmu?.packageName.getPackageVersion().getVersionCode()
                if (versionCode > 0) {
                    button.text = "启动"
                } else {
                    button.text = "下载"
                }
                button.setOnClickListener {
                    startDownloadByClick(
                        button.context,
                        appModel,
                        null,
                        isFromDownloadDialog,
                        clickListener
                    )
                }
            } else if (!ModelUtil.hasFullAccess()) { //非完整版
                button.text = text
                button.setOnClickListener {
                    ModelUtil.showNoCompleteFunTip(
                        button.context
                    )
                }
            } else {
                button.text = text
                button.setOnClickListener {
                    startDownloadByClick(
                        button.context,
                        appModel,
                        null,
                        isFromDownloadDialog,
                        clickListener
                    )
                }
            }
        } else { //非模拟器游戏
            button.text = text
            button.isEnabled = false
            button.clickOnlyEnable = false
            button.setOnClickListener { v ->
                NormalUtil.showToast(v.context, disableMessage)
            }
        }
    }

    /**
     * 设置"继续下载“样式按钮
     *
     * @param button ProgressBar实例
     * @param appModel 应用信息实体对象
     * @param oldVersionAppModel 其他版本的应用信息实体对象
     * @param downloadWithAppAndVersion 下载记录实体对象
     * @param isFromDownloadDialog 是否来自下载弹窗
     * @param displayArray 按钮文本资源数组
     */
    fun setButtonResumeStyle(
        button: ProgressBar,
        appModel: AppModel,
        oldVersionAppModel: AppModel?,
        downloadWithAppAndVersion: DownloadWithAppAndVersion,
        isFromDownloadDialog: Boolean,
        displayArray: Array<String>
    ) {
        // Index 4 is the resume text.
        button.text = displayArray[4]
        button.state = 0
        button.setOnClickListener { v ->
            if (!ModelUtil.hasFullAccess()) {
                ModelUtil.showNoCompleteFunTip(v.context)
                return@setOnClickListener
            }
            // The task restarts from the existing record through startOrResumeDownload rather than
            // inserting a new record.
            val activity = ActivityUtils.findActivity(button) ?: return@setOnClickListener
            startOrResumeDownload(
                activity,
                appModel,
                oldVersionAppModel,
                downloadWithAppAndVersion,
                isFromDownloadDialog
            )
        }
    }

    /**
     * 设置“下载”样式按钮
     *
     * 需要实名认证或登录时按钮文本改为“获取”
     *
     * @param button ProgressBar实例
     * @param appModel 应用信息实体对象
     * @param oldVersionAppModel 其他版本的应用信息实体对象
     * @param isFromDownloadDialog 是否来自下载弹窗
     * @param displayArray 按钮文本资源数组
     * @param clickListener 下载点击监听器
     */
    fun setButtonRealNameStyle(
        button: ProgressBar,
        appModel: AppModel,
        oldVersionAppModel: AppModel?,
        isFromDownloadDialog: Boolean,
        displayArray: Array<String>,
        clickListener: DownloadHandleHelper.DownloadClickListener?
    ) {
        // Index 3 is the download text. It may contain "%s" for the file size.
        var text = displayArray[3]
        // Platform 2 games opened outside the download dialog keep the text but with "下载" replaced
        // by "获取". This branch takes priority over the real-name rules.
        if (appModel.platform == 2 && !isFromDownloadDialog) {
            text = text.replace("下载", "获取")
        } else if ((if (appModel.needRealName == 2) {
                AppSettings.isUserIdEmpty()
                        || AppSettings.isRealNameEmpty()
                        || AppSettings.isMinor()
            } else AppSettings.isLimitJuvenilesToDownloadStandAloneGame() && appModel.needRealName == 1
                    && (AppSettings.isUserIdEmpty()
                    || AppSettings.isRealNameEmpty()
                    || AppSettings.isMinor()))
        ) {
            // The whole text is replaced, so the "%s" size handling below has nothing to fill.
            text = "获取"
        }
        //行尾自定义字符串处理
        if (text.contains("%s")) {
            if (appModel.fileSize > 0) {
                val fileSizeDesc: String = FileUtils.formatFileSize(appModel.fileSize)
                text = java.lang.String.format(text, fileSizeDesc)
            } else {
                text = text.replace("(%s)", "")
            }
        }
        button.text = text
        button.state = 0
        // The full-access check happens at click time, so the label is still shown to users
        // without full access.
        button.setOnClickListener {
            if (!ModelUtil.hasFullAccess()) {
                ModelUtil.showNoCompleteFunTip(it.context)
                return@setOnClickListener
            }
            startDownloadByClick(
                button.context,
                appModel,
                oldVersionAppModel,
                isFromDownloadDialog,
                clickListener
            )
        }
    }

    /**
     * 设置“等待解压”样式按钮
     *
     * @param button ProgressBar实例
     * @param downloadWithAppAndVersion 下载记录实体对象
     * @param displayArray 按钮文本资源数组
     */
    fun setButtonUnzipWaitStyle(
        button: ProgressBar,
        downloadWithAppAndVersion: DownloadWithAppAndVersion,
        displayArray: Array<String>
    ) {
        // Index 1 is the waiting-for-unzip text. A click asks AppCallManager to wait for the unzip
        // on IO in the activity's scope.
        button.text = displayArray[1]
        button.state = 0
        button.setOnClickListener {
            val activity = ActivityUtils.findActivity(button) ?: return@setOnClickListener
            activity.lifecycleScope.launch(Dispatchers.IO) {
                AppCallManager.instance.waitUnzip(downloadWithAppAndVersion, true)
            }
        }
    }

    /**
     * 设置”解压中“样式按钮
     *
     * 当解压进行中时显示解压进度
     *
     * @param button ProgressBar实例
     * @param downloadWithAppAndVersion 下载记录实体对象
     * @param displayArray 按钮文本资源数组
     */
    fun setButtonUnzippingStyle(
        button: ProgressBar,
        downloadWithAppAndVersion: DownloadWithAppAndVersion,
        displayArray: Array<String>
    ) {
        // Same percent rule as the downloading style: 300 of 1200 gives 25.0, a completed size
        // above the total is held at 99.9 (progress 100), and non-positive sizes give 0.
        val unzipTotalSize: Long = downloadWithAppAndVersion.unzipTotalSize
        val unzipCompleteSize: Long = downloadWithAppAndVersion.unzipCompleteSize
        var progress = 0f
        if (unzipTotalSize > 0 && unzipCompleteSize > 0) {
            progress = if (unzipCompleteSize > unzipTotalSize) 99.9f else unzipCompleteSize * 100f / unzipTotalSize
        }
        button.state = 2
        // Index 7 is the unzipping prefix, followed by the two-decimal percent.
        var unZippingHint = displayArray[7]
        unZippingHint += getFormattedString(R.string.number_float_decimal_2_percent, progress)
        button.animateProgress(progress.roundToInt(), unZippingHint)
        // A click repeats the wait-for-unzip request in GlobalScope, so it is not tied to the
        // screen.
        button.setOnClickListener {
            GlobalScope.launch(Dispatchers.IO) {
                AppCallManager.instance.waitUnzip(downloadWithAppAndVersion, true)
            }
        }
    }

    /**
     * 设置“更新”样式按钮
     *
     * @param button ProgressBar实例
     * @param appModel 应用信息实体对象
     * @param isFromDownloadDialog 是否来自下载弹窗
     * @param displayArray 按钮文本资源数组
     * @param clickListener 下载点击监听器
     */
    fun setButtonUpdateStyle(
        button: ProgressBar,
        appModel: AppModel,
        isFromDownloadDialog: Boolean,
        displayArray: Array<String>,
        clickListener: DownloadHandleHelper.DownloadClickListener?
    ) {
        // Index 5 is the update text. The "%s" size rule is the same as in setButtonRealNameStyle.
        // A click goes straight to startDownloadByClick with no other-version model.
        var text = displayArray[5]
        //行尾自定义字符串处理
        if (text.contains("%s")) {
            if (appModel.fileSize > 0) {
                val fileSizeDesc: String = FileUtils.formatFileSize(appModel.fileSize)
                text = java.lang.String.format(text, fileSizeDesc)
            } else {
                text = text.replace("(%s)", "")
            }
        }
        button.text = text
        button.state = 0
        button.setOnClickListener {
            startDownloadByClick(
                button.context,
                appModel,
                null,
                isFromDownloadDialog,
                clickListener
            )
        }
    }

    /**
     * Continues the chain by running nextDoing with a Dispatchers.Default scope. startDownloadFive
     * uses it to insert and start the download off the main thread.
     */
    private suspend fun checkDownloadDispatchHandle(
        context: Context,
        appModel: AppModel,
        oldVersionAppModel: AppModel?,
        downloadUrl: String?,
        nextDoing: suspend (CoroutineScope) -> Unit
    ) {
        withContext(Dispatchers.Default) {
            nextDoing(this)
        }
    }

    /**
     * Runs nextDoing on Dispatchers.Default. In startDownloadByClick the real-name branching
     * therefore runs there, and the steps it calls switch threads themselves.
     */
    internal suspend fun checkEmulator(
        context: Context,
        classType: Int,
        nextDoing: suspend (CoroutineScope) -> Unit
    ) {
        withContext(Dispatchers.Default) {
            nextDoing(this)
        }
    }

    /**
     * Stops the chain when no activity can be resolved from the context. Otherwise nextDoing runs
     * on Dispatchers.IO.
     */
    internal suspend fun checkIsNeedGold(
        context: Context,
        appModel: AppModel,
        nextDoing: suspend (CoroutineScope) -> Unit
    ) {
        val activity = ActivityUtils.findActivity(context) ?: return
        withContext(Dispatchers.IO) {
            nextDoing(this)
        }
    }

    /**
     * Used by launchGoldCheck. goldPrice is received here, and nextDoing runs on IO only when an
     * activity is found.
     */
    private suspend fun checkIsPaySuccess(
        context: Context,
        appModel: AppModel,
        goldPrice: Int,
        nextDoing: suspend (CoroutineScope) -> Unit
    ) {
        val activity = ActivityUtils.findActivity(context) ?: return
        withContext(Dispatchers.IO) {
            nextDoing(this)
        }
    }

    /**
     * nextDoing is a plain function, run on the main thread. In the click flow it calls
     * startDownloadFirst, which launches its own coroutine.
     */
    internal suspend fun checkJuvenilesDownloadPermission(
        context: Context,
        appModel: AppModel,
        nextDoing: () -> Unit
    ) {
        withContext(Dispatchers.Main) {
            nextDoing()
        }
    }

    /**
     * Runs nextDoing on the main thread. startDownloadSecond nests this inside checkMinSdk, so the
     * minimum check always comes before the maximum.
     */
    internal suspend fun checkMaxSdk(
        context: Context,
        appModel: AppModel,
        nextDoing: suspend (CoroutineScope) -> Unit
    ) {
        withContext(Dispatchers.Main) {
            nextDoing(this)
        }
    }

    /**
     * First SDK step of startDownloadSecond; it runs nextDoing on the main thread.
     */
    private suspend fun checkMinSdk(
        context: Context,
        appModel: AppModel,
        nextDoing: suspend (CoroutineScope) -> Unit
    ) {
        withContext(Dispatchers.Main) {
            nextDoing(this)
        }
    }

    /**
     * First step of both startDownloadByClick and startOrResumeDownload. It continues with
     * nextDoing on Dispatchers.Default.
     */
    internal suspend fun checkNet(
        context: Context,
        nextDoing: suspend (CoroutineScope) -> Unit
    ) {
        withContext(Dispatchers.Default) {
            nextDoing(this)
        }
    }

    /**
     * 根据应用信息写入一条已完成的下载记录
     */
    internal suspend fun insertDownloadRecord(appModel: AppModel) {
        // Builds a record directly from the app model's fields and the current time, with no
        // download progress, and stores it through insertDownload. It is used for PC cloud games,
        // where no file download runs.
        val downloadWithAppAndVersion = DownloadWithAppAndVersion(
            0L, 0L, appModel.fileLink, null, 0L, 200, 0L, null, 0.0f, "", null, 200, 0L, 0L, "", null,
            System.currentTimeMillis(), false, true, 0L,
            appModel.appId, appModel.platform, appModel.classType, appModel.unionGameId,
            appModel.appName, appModel.appIcon, appModel.edition, appModel.categoryId,
            appModel.categoryName, appModel.tag, appModel.rating, appModel.language,
            appModel.hasCheat, appModel.versionCode, appModel.versionName, appModel.status,
            appModel.appCover, appModel.appVideo, appModel.summary, appModel.defaultPackageName,
            0L, 0L, appModel.versionCode, appModel.versionName, appModel.fileLink,
            appModel.outsideLink, appModel.fileSize, appModel.unzipSize, appModel.md5,
            appModel.packageName, appModel.minSdkVersion, appModel.maxSdkVersion,
            appModel.canOneKeyInstall == true, false, 0L, 0L, 0L, 0L
        )
        AppDataBase.getInstance().appDao.insertDownload(downloadWithAppAndVersion)
    }

    /**
     * The body only switches to the main thread and returns.
     */
    internal suspend fun showConfirmDialogForEmulatorGame(context: Context, appModel: AppModel) {
        withContext(Dispatchers.Main) {
        }
    }

    /**
     * Without an activity the ad step ends the chain, so nextDoing never runs.
     */
    internal suspend fun showDownloadExcitationAdvertDialog(
        context: Context,
        nextDoing: suspend (CoroutineScope) -> Unit
    ) {
        val activity = ActivityUtils.findActivity(context) ?: return
        // Once the user has ticked "do not prompt again", the reward ad screen opens and nextDoing
        // starts at once, with no dialog.
        if (AppSettings.isIgnoreEmuDownloadExcitationAdvert()) {
            RewardAdActivity.startActivity(activity, AdType.IMPEL_AD_EMU_DOWN)
            activity.lifecycleScope.launch {
                nextDoing(this)
            }
            return
        }
        // The message includes the configured emulator game size limit, formatted as a file size.
        val message = buildString {
            append("当前游戏大于")
            append(AppSettings.getEmuGameDownloadFileSizeLimit().formatFileSize())
            append(",大文件下载带宽费用过高(每下载1GB示例平台需要支付0.1元的带宽费用),需要观看广告才能下载(观看广告时已开始下载),给大家造成麻烦万分抱歉。")
        }
        NormalUtil.showCheckBoxDialog(
            activity,
            null,
            message,
            getStringSafe(R.string.emu_go_ad),
            {
                // Confirming opens the reward ad screen and starts nextDoing together in the
                // activity's scope, so the download does not wait for the ad to finish.
                RewardAdActivity.startActivity(activity, AdType.IMPEL_AD_EMU_DOWN)
                activity.lifecycleScope.launch {
                    nextDoing(this)
                }
            },
            getStringSafe(R.string.cancel),
            null,
            true,
            true,
            getStringSafe(R.string.not_prompt_again),
            { isChecked -> if (isChecked) AppSettings.setIgnoreEmuDownloadExcitationAdvert() }
        )
    }

    internal suspend fun showEmuGameDownloadAdDialog(
        context: Context,
        nextDoing: suspend (CoroutineScope) -> Unit
    ) {
        // Without an activity the chain stops. With no ad entity, nextDoing is launched in the
        // activity's scope; with one, it runs on the main thread. Either way it is called once.
        val activity = ActivityUtils.findActivity(context) ?: return
        val entity: EmuDownloadAdEntity? = AppSettings.getEmuDownloadAd()
        if (entity == null) {
            activity.lifecycleScope.launch {
                nextDoing(this)
            }
            return
        }
        withContext(Dispatchers.Main) {
            nextDoing(this)
        }
    }

    /**
     * Runs nextDoing on the main thread.
     */
    internal suspend fun showNetDialog(
        context: Context,
        nextDoing: suspend (CoroutineScope) -> Unit
    ) {
        withContext(Dispatchers.Main) {
            nextDoing(this)
        }
    }

    /**
     * Runs nextDoing on IO. startDownloadThreeForEmulatorGame calls startDownloadFour through it.
     */
    private suspend fun showSameRomDialog(
        context: Context,
        appModel: AppModel,
        nextDoing: suspend (CoroutineScope) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            nextDoing(this)
        }
    }

    /**
     * Stops the chain when no activity is found; otherwise it runs nextDoing on the main thread.
     */
    internal suspend fun showSelectEmulatorDialog(
        context: Context,
        appModel: AppModel,
        nextDoing: suspend (CoroutineScope) -> Unit
    ) {
        val activity = ActivityUtils.findActivity(context) ?: return
        withContext(Dispatchers.Main) {
            nextDoing(this)
        }
    }

    /**
     * 写入下载信息并开始下载任务
     *
     * @return 对应的下载记录，查不到时返回null
     */
    internal suspend fun startDownload(
        appModel: AppModel,
        oldVersionAppModel: AppModel?,
        downloadUrl: String?
    ): DownloadWithAppAndVersion? {
        // The record is inserted first, and then read back by app id, platform and version code.
        // The version code is the other version's when one is given, otherwise the app's own, so
        // it matches whichever version insertDownload stored.
        AppDataBase.getInstance().appDao.insertDownload(appModel, oldVersionAppModel, downloadUrl ?: "", false)
        val appDao: AppDao = AppDataBase.getInstance().appDao
        val downloadWithAppAndVersion = appDao.findDownload(
            appModel.appId,
            appModel.platform,
            oldVersionAppModel?.versionCode ?: appModel.versionCode
        ) ?: return null
        AppCallManager.instance.startWaitingDownloadTask(downloadWithAppAndVersion)
        return downloadWithAppAndVersion
    }

    /**
     * Entry point of the download chain for button clicks. The work runs on IO in the activity's
     * lifecycleScope, so it is dropped if there is no activity or the activity is destroyed.
     */
    fun startDownloadByClick(
        context: Context,
        appModel: AppModel,
        oldVersionAppModel: AppModel?,
        isFromDownloadDialog: Boolean,
        clickListener: DownloadHandleHelper.DownloadClickListener? = null
    ) {
        val activity = ActivityUtils.findActivity(context) ?: return
        activity.lifecycleScope.launch(Dispatchers.IO) {
            checkNet(context) {
                checkEmulator(context, appModel.classType) {
                    // A ComponentActivity context goes through the real-name branch. Otherwise the
                    // click goes to clickListener with a null second argument, and with no
                    // listener nothing happens.
                    if (context is ComponentActivity) {
                        // 0 starts directly. 1 goes through the juvenile check only when the limit
                        // setting is on. 2 always goes through the juvenile check. Any other value
                        // starts nothing.
                        when (appModel.needRealName) {
                            0 -> {
                                startDownloadFirst(context, appModel, oldVersionAppModel, isFromDownloadDialog)
                            }

                            1 -> {
                                if (AppSettings.isLimitJuvenilesToDownloadStandAloneGame()) {
                                    checkJuvenilesDownloadPermission(context, appModel) {
                                        startDownloadFirst(
                                            context,
                                            appModel,
                                            oldVersionAppModel,
                                            isFromDownloadDialog
                                        )
                                    }
                                } else {
                                    startDownloadFirst(context, appModel, oldVersionAppModel, isFromDownloadDialog)
                                }
                            }

                            2 -> {
                                checkJuvenilesDownloadPermission(context, appModel) {
                                    startDownloadFirst(context, appModel, oldVersionAppModel, isFromDownloadDialog)
                                }
                            }
                        }
                    } else if (clickListener != null) {
                        clickListener.onDownloadClick(appModel, null)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun startDownloadFirst(
        context: Context,
        appModel: AppModel,
        oldVersionAppModel: AppModel?,
        isFromDownloadDialog: Boolean
    ) {
        val activity = ActivityUtils.findActivity(context) ?: return
        // The install-permission check gets the other version's platform and file link when
        // present, otherwise the app's own. startDownloadSecond runs only from that check's
        // callback.
        activity.lifecycleScope.launch(Dispatchers.Default) {
            InstallPermissionDialogFragment.checkInstallPermission(
                activity,
                (oldVersionAppModel ?: appModel).platform,
                oldVersionAppModel?.fileLink ?: appModel.fileLink
            ) {
                startDownloadSecond(context, appModel, oldVersionAppModel, isFromDownloadDialog)
            }
        }
    }

    /**
     * Final step: inserts the record and starts its waiting task on Dispatchers.Default. A null
     * downloadUrl is stored as an empty string.
     */
    internal suspend fun startDownloadFive(
        context: Context,
        appModel: AppModel,
        oldVersionAppModel: AppModel?,
        downloadUrl: String?
    ) {
        checkDownloadDispatchHandle(context, appModel, oldVersionAppModel, downloadUrl) {
            startDownload(appModel, oldVersionAppModel, downloadUrl)
        }
    }

    /**
     * Builds a DownloadFourLauncher from the name and URL lists and the models, and invokes it on
     * IO.
     */
    internal suspend fun startDownloadFour(
        context: Context,
        appModel: AppModel,
        oldVersionAppModel: AppModel?,
        nameList: List<String>,
        urlList: List<String>
    ) {
        withContext(Dispatchers.IO) {
            DownloadFourLauncher(urlList, context, appModel, oldVersionAppModel, nameList)()
        }
    }

    /**
     * Nests the minimum SDK check around the maximum SDK check, so startDownloadThree runs only
     * when both continue.
     */
    internal suspend fun startDownloadSecond(
        context: Context,
        appModel: AppModel,
        oldVersionAppModel: AppModel?,
        isFromDownloadDialog: Boolean
    ) {
        checkMinSdk(context, appModel) {
            checkMaxSdk(context, appModel) {
                startDownloadThree(context, appModel, oldVersionAppModel, isFromDownloadDialog)
            }
        }
    }

    /**
     * Runs the step-three launcher on IO with both models, the context and the dialog flag.
     */
    internal suspend fun startDownloadThree(
        context: Context,
        appModel: AppModel,
        oldVersionAppModel: AppModel?,
        isFromDownloadDialog: Boolean
    ) {
        withContext(Dispatchers.IO) {
            // The links are parsed from the file link (or the old version's) before the step four.
            DownloadThreeLauncher(oldVersionAppModel, appModel, context, isFromDownloadDialog)()
        }
    }

    /**
     * Emulator-game variant of step three. It passes through showSameRomDialog before step four,
     * keeping the name and URL lists unchanged.
     */
    internal suspend fun startDownloadThreeForEmulatorGame(
        context: Context,
        appModel: AppModel,
        oldVersionAppModel: AppModel?,
        isFromDownloadDialog: Boolean,
        nameList: List<String>,
        urlList: List<String>
    ) {
        showSameRomDialog(context, appModel) {
            startDownloadFour(context, appModel, oldVersionAppModel, nameList, urlList)
        }
    }

    /**
     * PC cloud games skip the file download. Only a record is written, on IO.
     */
    internal suspend fun startDownloadThreeForPCCloudGame(appModel: AppModel) {
        withContext(Dispatchers.IO) {
            insertDownloadRecord(appModel)
        }
    }

    /**
     * The click is recorded under the download key before the access check, so it is counted even
     * when the tip blocks the action. Only platform 2 rows need full access before event 92 is
     * sent with the row id.
     */
    fun sendDownloadRowEvent(context: Context, downloadWithAppAndVersion: DownloadWithAppAndVersion) {
        KeyValueStore.recordClick(downloadWithAppAndVersion.getDownloadKey())
        if (downloadWithAppAndVersion.platform == 2) {
            if (!ModelUtil.hasFullAccess()) {
                ModelUtil.showNoCompleteFunTip(context)
                return
            }
        }
        EventManager.getInstance().sendActionEvent(92, downloadWithAppAndVersion.downloadRowId.toString())
    }

    /**
     * Restarts the waiting task from the existing record after checkNet, on IO in the activity's
     * scope. No new record is inserted.
     */
    fun startOrResumeDownload(
        activity: ComponentActivity,
        appModel: AppModel,
        oldVersionAppModel: AppModel?,
        downloadWithAppAndVersion: DownloadWithAppAndVersion,
        isFromDownloadDialog: Boolean
    ) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            checkNet(activity) {
                AppCallManager.instance.startWaitingDownloadTask(downloadWithAppAndVersion)
            }
        }
    }

    /**
     * The launch update runs in GlobalScope without being awaited. The click record, the debug log
     * and action event 32 with the row id follow at once on the calling thread.
     */
    fun recordGameLaunchClick(appModel: AppModel, downloadWithAppAndVersion: DownloadWithAppAndVersion) {
        // The launch record is written on Dispatchers.IO, away from the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().appLaunchDao.updateLaunch(appModel.appId, appModel.platform)
        }
        KeyValueStore.recordClick(downloadWithAppAndVersion.getDownloadKey())
        AppLogger.debug("游戏启动点击事件", downloadWithAppAndVersion.toString())
        EventManager.getInstance().sendActionEvent(32, downloadWithAppAndVersion.downloadRowId.toString())
    }
}
