/*
 * A popup that downloads or updates an emulator app and reports progress for it. On create, it
 * sets the title and tip, attaches the download button to the emulator's app model, and then
 * starts the download itself after a short delay. DownloadHandleHelper pushes task updates into
 * onDownloadChanged, which stores the latest task and redraws the progress bar and percentage. On
 * each resume it checks the installed version of the emulator and, when the install is found to be
 * finished, dismisses itself before running the completion callback. DialogLauncher builds the
 * popup with default options, applies the caller's overrides and shows it.
 */
package com.norvinor.market.handheld.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldDialogEmuManagerBinding
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lxj.xpopup.XPopup
import kotlin.math.roundToInt

/**
 * 手持模拟器下载弹窗
 *
 * @param context 上下文
 * @param emulatorAppModel 需要升级/下载的模拟器应用信息
 * @param newEmulatorAppModel 新的模拟器应用信息
 * @param localEmuAppVersionCode 本地已安装的模拟器 versionCode
 * @param isFromGameDownload 是否是从游戏下载流程触发的下载
 * @param onEmuDownloadComplete 模拟器下载并安装完成后的回调
 */
@SuppressLint("ViewConstructor")
class HandheldEmuDownloadDialog(
    context: Context,
    private val emulatorAppModel: AppModel,
    private val newEmulatorAppModel: AppModel?,
    private val localEmuAppVersionCode: Long,
    private val isFromGameDownload: Boolean,
    private val onEmuDownloadComplete: (() -> Unit)?
) : BaseHandheldCenterPopupView(context), DownloadHandleHelper.DownloadChangedListener {

    /**
     * Lazy, so the binding is made on first use, which is in onCreate, after the popup has
     * inflated the layout given by getImplLayoutId.
     */
    private val binding: HandheldDialogEmuManagerBinding by lazy {
        HandheldDialogEmuManagerBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.handheld_dialog_emu_manager

    override fun onCreate() {
        super.onCreate()

        binding.run {
            titleTv.setText(
                if (emulatorAppModel.versionCode > localEmuAppVersionCode && localEmuAppVersionCode >= 0) {
                    R.string.emu_update_title
                } else {
                    R.string.emu_download_title
                }
            )

            // The lookup runs only when the package name is present; otherwise a fixed fallback
            // name is used.
            val emulatorName = if (emulatorAppModel.packageName != null) {
                EmulatorUtil.getInstance().getEmulatorTitleByPackage(emulatorAppModel.packageName!!)
            } else {
                "未知模拟器"
            }
            tipTv.text = "正在为您下载模拟器“$emulatorName”，请耐心等待..."

            // When a newer model is given, it is the one downloaded and the original is passed as
            // the old version; otherwise the original model is downloaded. This dialog is the
            // listener, so downloadTask is filled in through onDownloadChanged.
            DownloadHandleHelper.attachDownloadButton(
                lifecycleOwner = this@HandheldEmuDownloadDialog,
                progressButton = statusView,
                appModel = newEmulatorAppModel ?: emulatorAppModel,
                oldVersionAppModel = if (newEmulatorAppModel != null) emulatorAppModel else null,
                downloadChangedListener = this@HandheldEmuDownloadDialog
            )

            // The delay gives the listener time to report an existing task. The button is then
            // clicked automatically, both when no task was reported and when a task has any status
            // other than 99.
            lifecycleScope.launch {
                delay(500)
                val downloadTask = downloadTask
                if (downloadTask != null) {
                    if (downloadTask.downloadStatus != 99) {
                        statusView.performClick()
                    }
                } else {
                    statusView.performClick()
                }
            }
        }
    }

    /**
     * 模拟器下载任务
     */
    private var downloadTask: DownloadWithAppAndVersion? = null

    /**
     * Status 200 shows 100%, statuses 99 and 100 show the size ratio, and a null task or any other
     * status shows 0%.
     */
    override fun onDownloadChanged(downloadWithAppAndVersion: DownloadWithAppAndVersion?) {
        downloadTask = downloadWithAppAndVersion
        binding.run {
            if (downloadWithAppAndVersion == null) {
                downloadProgressBar.setProgress(0)
                progressTv.text = "0%"
            } else if (downloadWithAppAndVersion.downloadStatus == 200) {
                downloadProgressBar.setProgress(100)
                progressTv.text = "100%"
            } else if (downloadWithAppAndVersion.downloadStatus == 99
                || downloadWithAppAndVersion.downloadStatus == 100
            ) {
                val completeSize = downloadWithAppAndVersion.downloadCompleteSize
                val totalSize = downloadWithAppAndVersion.downloadTotalSize
                // Done this way, the division below runs only when 0 < completeSize <= totalSize,
                // so a zero or unknown total shows 0% instead of dividing by zero.
                // Example: 3,000,000 of 12,000,000 gives 25%.
                if (totalSize > 0 && completeSize > totalSize) {
                    downloadProgressBar.setProgress(100)
                    progressTv.text = "100%"
                } else if (completeSize <= 0 || totalSize <= 0) {
                    downloadProgressBar.setProgress(0)
                    progressTv.text = "0%"
                } else {
                    // The float division keeps the fraction before rounding, so 1 of 3 gives 33
                    // rather than 0.
                    val progress = (completeSize * 100f / totalSize).roundToInt()
                    downloadProgressBar.setProgress(progress)
                    progressTv.text = "$progress%"
                }
            } else {
                downloadProgressBar.setProgress(0)
                progressTv.text = "0%"
            }
        }
    }

    /**
     * Runs on the resume event. It reads the installed version off the main thread and compares it
     * with emulatorAppModel's versionCode, not with the newer model's.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        lifecycleScope.launch {
            val emuVersionCode = emulatorAppModel.versionCode
            val localPackageName = emulatorAppModel.packageName
            val installedEmuVersionCode = withContext(Dispatchers.IO) {
                localPackageName.getPackageVersion().first
            }
            // 模拟器安装完成
            if (installedEmuVersionCode == emuVersionCode) {
                // The callback is passed to dismissWith, so it runs as part of the dismissal
                // rather than before it.
                dismissWith {
                    onEmuDownloadComplete?.invoke()
                }
            } else {
                // 游戏下载流程，模拟器安装完成，但可能版本比 App 推荐的高，这种情况要回调一下
                if (isFromGameDownload && installedEmuVersionCode >= emuVersionCode) {
                    dismissWith {
                        onEmuDownloadComplete?.invoke()
                    }
                }
            }
        }
    }

    /**
     * 弹窗启动器
     */
    companion object DialogLauncher {
        /**
         * 手持模拟器下载弹窗
         * @param context 上下文
         * @param emulatorAppModel 需要升级/下载的模拟器应用信息
         * @param newEmulatorAppModel 新的模拟器应用信息
         * @param localEmuAppVersionCode 本地已安装的模拟器 versionCode
         * @param isFromGameDownload 是否是从游戏下载流程触发的下载
         * @param customConfig 弹窗的额外配置
         * @param onEmuDownloadComplete 模拟器下载并安装完成后的回调
         *
         * @return 返回弹窗
         */
        fun showEmuDownloadDialog(
            context: Context,
            emulatorAppModel: AppModel,
            newEmulatorAppModel: AppModel? = null,
            localEmuAppVersionCode: Long,
            isFromGameDownload: Boolean,
            customConfig: (XPopup.Builder.() -> Unit)? = null,
            onEmuDownloadComplete: (() -> Unit)? = null,
        ): BasePopupView {
            // The defaults are set first and customConfig is applied after them, so the caller's
            // settings override the shadow, autoDismiss and focus options.
            return XPopup.Builder(context)
                .hasShadowBg(true)
                .autoDismiss(false)
                .isRequestFocus(false)
                .apply {
                    customConfig?.invoke(this)
                }
                .asCustom(
                    HandheldEmuDownloadDialog(
                        context = context,
                        emulatorAppModel = emulatorAppModel,
                        newEmulatorAppModel = newEmulatorAppModel,
                        localEmuAppVersionCode = localEmuAppVersionCode,
                        isFromGameDownload = isFromGameDownload,
                        onEmuDownloadComplete = onEmuDownloadComplete
                    )
                )
                .show()
        }
    }
}
