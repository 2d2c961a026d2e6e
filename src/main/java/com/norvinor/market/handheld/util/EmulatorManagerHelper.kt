/*
 * Decides whether a game or emulator flow can continue at once for an emulator app model, or must
 * first show a prompt, and which prompt to show. resolveEmulatorVersion reads the installed
 * version, the archive codes, the ignore settings and any stored download record off the main
 * thread. It then switches to the main thread to either run the completion callback or open one of
 * the private dialogs. The dialogs' confirming buttons lead, directly or through the install
 * confirmation and 3DS prompts, to the handheld download dialog, except where the confirmation
 * shows a toast instead. The same models, local version code and callback are passed unchanged
 * along every route.
 */
package com.norvinor.market.handheld.util

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.activities.AppSettings
import com.norvinor.core.kotlin.formatResourceString
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.isOsVersionBelow
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.event.EventManager
import com.norvinor.market.handheld.ui.dialog.HandheldEmuDownloadDialog
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 模拟器管理帮助类
 * 使用掌机版的弹窗展示
 */
object EmulatorManagerHelper {

    /**
     * 检查并处理模拟器版本
     * @param activity 当前Activity
     * @param emulatorAppModel 模拟器AppModel
     * @param newEmulatorAppModel 新版本模拟器AppModel（可选）
     * @param isFromGameDownload 是否为游戏下载触发
     * @param isIgnoreEmulatorUpdate 是否忽略模拟器更新
     * @param onEmuDownloadComplete 完成回调
     */
    fun resolveEmulatorVersion(
        activity: ComponentActivity,
        emulatorAppModel: AppModel,
        newEmulatorAppModel: AppModel? = null,
        isFromGameDownload: Boolean,
        isIgnoreEmulatorUpdate: Boolean,
        onEmuDownloadComplete: (() -> Unit)? = null
    ) {
        // The coroutine belongs to the activity's lifecycle scope, so it ends with the activity.
        // It starts on IO so the package and database lookups below stay off the main thread, and
        // every UI step switches back to Main.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val packageName = emulatorAppModel.packageName
            // Without a package name, no local version or archive code can be looked up. The flow
            // stops with a toast, and the completion callback is not called.
            if (packageName == null) {
                EventManager.getInstance().sendToastEvent(R.string.emu_data_error)
                return@launch
            }
            val versionCode = emulatorAppModel.versionCode
            // Only the version code from the returned pair is used. It is widened to Long so it
            // can be compared with the model's versionCode and handed to the dialogs.
            val (localEmuAppVersionCode, _) = packageName.getPackageVersion()
            val localEmuAppVersionCodeL = localEmuAppVersionCode.toLong()

            // 如果版本一致，直接完成
            if (localEmuAppVersionCodeL >= 0 && localEmuAppVersionCodeL == versionCode) {
                // An installed copy whose code equals the target needs no action, so the caller
                // resumes on the main thread; for example, local 12 and target 12.
                withContext(Dispatchers.Main) {
                    onEmuDownloadComplete?.invoke()
                }
                return@launch
            }

            // 如果是游戏下载且本地版本更高，直接完成
            if (isFromGameDownload && localEmuAppVersionCodeL > versionCode) {
                // For game downloads a newer installed emulator is accepted as it is, for example
                // local 15 against target 12. Outside game downloads this case falls through to
                // the later branches.
                withContext(Dispatchers.Main) {
                    onEmuDownloadComplete?.invoke()
                }
                return@launch
            }

            // 检查版本对比
            val isLocalEmuAppVersionLower =
                localEmuAppVersionCodeL in 0..<versionCode
            // The flag computed above is true only for an installed copy older than the target:
            // local 5 with target 7 gives true, while a negative local code or local 7 gives
            // false. The archive codes for the installed and target versions are read so that a
            // larger target code can be treated as a save-state format change.
            val oldEmuCode = EmulatorSharePreference.getEmulatorArchiveCode(
                packageName,
                localEmuAppVersionCodeL
            )
            // The only use of these two values is the check newEmuCode > oldEmuCode; equal or
            // smaller target codes never raise the archive warning.
            val newEmuCode = EmulatorSharePreference.getEmulatorArchiveCode(
                packageName,
                emulatorAppModel.versionCode
            )

            // 游戏下载且本地版本更低
            if (isFromGameDownload && isLocalEmuAppVersionLower) {
                // 检查是否已忽略
                val isIgnored =
                    AppSettings.isIgnoredVersion(packageName, versionCode)
                // If the user ticked the ignore checkbox in an earlier dialog for this version, or
                // the caller asked to skip updates, the game flow continues with the older
                // emulator.
                if (isIgnored || isIgnoreEmulatorUpdate) {
                    withContext(Dispatchers.Main) {
                        onEmuDownloadComplete?.invoke()
                    }
                    return@launch
                }

                // 如果新旧版本存档不一致，弹窗提示
                if (newEmuCode > oldEmuCode) {
                    // The save-state warning takes precedence over the plain update prompt. Both
                    // dialogs run the callback when cancelled.
                    withContext(Dispatchers.Main) {
                        showArchiveNotSameTipDialog(
                            activity,
                            emulatorAppModel,
                            newEmulatorAppModel,
                            localEmuAppVersionCodeL,
                            isFromGameDownload = true,
                            onEmuDownloadComplete = onEmuDownloadComplete
                        )
                    }
                    return@launch
                }

                // 提示用户更新新版本
                withContext(Dispatchers.Main) {
                    // Reached when the installed copy is older but the archive codes show no
                    // format increase.
                    showUpdateTipDialog(
                        activity,
                        emulatorAppModel,
                        newEmulatorAppModel,
                        localEmuAppVersionCodeL,
                        onEmuDownloadComplete
                    )
                }
                return@launch
            }

            // Looks up a stored download for this exact app, platform and version; the query runs
            // on the IO dispatcher. A non-null result skips the archive and install prompts below
            // and goes straight to the download dialog.
            val version: DownloadWithAppAndVersion? =
                (AppDataBase.getInstance().appDao.findDownload(emulatorAppModel.appId, emulatorAppModel.platform, emulatorAppModel.versionCode))

            // 非游戏下载、本地版本更低、存档不一致且没有下载记录时，弹窗提示
            if (!isFromGameDownload && isLocalEmuAppVersionLower && newEmuCode > oldEmuCode && version == null) {
                // Outside game downloads, the archive warning appears only when no download is
                // stored for the target version. For example: local 5, target 7, archive codes 1
                // and 2, and no record.
                withContext(Dispatchers.Main) {
                    showArchiveNotSameTipDialog(
                        activity,
                        emulatorAppModel,
                        newEmulatorAppModel,
                        localEmuAppVersionCodeL,
                        isFromGameDownload = false,
                        onEmuDownloadComplete = onEmuDownloadComplete
                    )
                }
            } else if (localEmuAppVersionCodeL < 0 && version == null && !EmulatorSelector.hasEmulatorFlag(emulatorAppModel.classType)) {
                // 未安装且没有下载记录，先确认是否安装
                withContext(Dispatchers.Main) {
                    // Reached when the local code is negative, no download is stored, and
                    // EmulatorSelector.hasEmulatorFlag is false for the class type. The user must
                    // confirm before the download dialog opens.
                    showDownloadConfirmDialog(
                        activity,
                        emulatorAppModel,
                        newEmulatorAppModel,
                        localEmuAppVersionCodeL,
                        isFromGameDownload,
                        onEmuDownloadComplete
                    )
                }
            } else {
                // 直接显示下载对话框
                withContext(Dispatchers.Main) {
                    // All remaining cases open the download dialog directly. These include an
                    // existing download record, or a newer installed copy when the flow did not
                    // start from a game download.
                    showHandheldEmuDownloadDialog(
                        activity,
                        emulatorAppModel,
                        newEmulatorAppModel,
                        localEmuAppVersionCodeL,
                        isFromGameDownload,
                        onEmuDownloadComplete
                    )
                }
            }
        }
    }

    /**
     * 显示存档格式不一致提示弹窗
     */
    private fun showArchiveNotSameTipDialog(
        context: Context,
        emulatorAppModel: AppModel,
        newEmulatorAppModel: AppModel?,
        localEmuAppVersionCode: Long,
        isFromGameDownload: Boolean,
        onEmuDownloadComplete: (() -> Unit)?
    ) {
        // Continuing opens the download dialog with the caller's isFromGameDownload flag, and
        // cancelling runs the callback. Ticking the checkbox stores the target version as ignored,
        // which the game-download branch checks on later calls. Touching outside does not close
        // the dialog, so one of the buttons decides the outcome.
        NormalUtil.showCustomDialog(
            context,
            getStringSafe(R.string.emu_update_save_state_version_diff_tip),
            getStringSafe(R.string.emu_continue_update),
            {
                // 继续下载/更新
                showHandheldEmuDownloadDialog(
                    context,
                    emulatorAppModel,
                    newEmulatorAppModel,
                    localEmuAppVersionCode,
                    isFromGameDownload,
                    onEmuDownloadComplete
                )
            },
            getStringSafe(R.string.emu_cancel_update),
            {
                // 取消
                onEmuDownloadComplete?.invoke()
            },
            nodate = false,
            isCanceledOnTouchOutside = false,
            checkBoxText = getStringSafe(R.string.emu_ignore_this_version),
            checkBoxListener = {
                // 忽略
                val packageName = emulatorAppModel.packageName ?: ""
                AppSettings.setIgnoredVersion(packageName, emulatorAppModel.versionCode)
            },
            checkBoxUICallBack = {
                applyCheckBoxStyle()
            }
        )
    }

    /**
     * 显示提示弹窗（模拟器未安装时）
     */
    private fun showDownloadConfirmDialog(
        context: Context,
        emulatorAppModel: AppModel,
        newEmulatorAppModel: AppModel?,
        localEmuAppVersionCode: Long,
        isFromGameDownload: Boolean,
        onEmuDownloadComplete: (() -> Unit)?
    ) {
        // The message names the emulator from the model. Confirming checks platform limits before
        // any download starts.
        NormalUtil.showCustomDialog(
            context,
            "必须安装${emulatorAppModel.appName}插件，才能游玩该游戏，是否安装插件？",
            getStringSafe(R.string.text_confirm),
            {
                // The class type is compared with EmulatorUtil's type values to pick out 3DS and
                // PS2, which have extra checks.
                val is3ds = emulatorAppModel.classType == EmulatorUtil.EmuType.THREE_DS.emuType
                val isPs2 = emulatorAppModel.classType == EmulatorUtil.EmuType.PS2.emuType
                // Below API level 26, that is Android 8.0, neither 3DS nor PS2 can be installed.
                val is8 = isOsVersionBelow(26)

                // android 8以下不能安装3DS模拟器插件
                if (is3ds && is8) {
                    // The 3DS limit is checked before the hint, so on older systems the 3DS tip is
                    // never shown. On newer systems the tip appears until its checkbox marks it as
                    // shown.
                    showToast(
                        context,
                        formatResourceString(R.string.emu_emu_need_android8_tip, "3DS")
                    )
                } else if (is3ds && !AppSettings.isDownload3dsHintShown()) {
                    // 3DS模拟器下载前提示
                    show3DSTipDialog(
                        context,
                        emulatorAppModel,
                        newEmulatorAppModel,
                        localEmuAppVersionCode,
                        isFromGameDownload,
                        onEmuDownloadComplete
                    )
                } else if (isPs2 && is8) {
                    // PS2 on a system below API 26 gets a toast, and no download dialog opens.
                    showToast(
                        context,
                        formatResourceString(R.string.emu_emu_need_android8_tip, "PS2")
                    )
                } else {
                    // Other emulators, PS2 on newer systems, and 3DS once its hint has been marked
                    // as shown all go straight to the download dialog.
                    showHandheldEmuDownloadDialog(
                        context,
                        emulatorAppModel,
                        newEmulatorAppModel,
                        localEmuAppVersionCode,
                        isFromGameDownload,
                        onEmuDownloadComplete
                    )
                }
            },
            getStringSafe(R.string.cancel),
            null,
            nodate = false,
            isCanceledOnTouchOutside = false
        )
    }

    /**
     * 显示更新提示弹窗
     */
    private fun showUpdateTipDialog(
        context: Context,
        emulatorAppModel: AppModel,
        newEmulatorAppModel: AppModel?,
        localEmuAppVersionCode: Long,
        onEmuDownloadComplete: (() -> Unit)?
    ) {
        // Confirming passes true as isFromGameDownload, because this dialog is opened only from
        // the game-download branch. The checkbox stores the version as ignored, the same way the
        // archive warning does.
        NormalUtil.showCustomDialog(
            context,
            "“${emulatorAppModel.appName}”发现新版本，是否更新新版本？",
            getStringSafe(R.string.emu_update),
            {
                // 更新
                showHandheldEmuDownloadDialog(
                    context,
                    emulatorAppModel,
                    newEmulatorAppModel,
                    localEmuAppVersionCode,
                    true,
                    onEmuDownloadComplete
                )
            },
            getStringSafe(R.string.emu_cancel_update),
            {
                // 取消
                onEmuDownloadComplete?.invoke()
            },
            nodate = false,
            isCanceledOnTouchOutside = false,
            checkBoxText = getStringSafe(R.string.emu_ignore_this_version),
            checkBoxListener = {
                // 忽略
                val packageName = emulatorAppModel.packageName ?: ""
                AppSettings.setIgnoredVersion(packageName, emulatorAppModel.versionCode)
            }
        )
    }

    /**
     * 显示模拟器插件下载弹窗（掌机版）
     */
    private fun showHandheldEmuDownloadDialog(
        context: Context,
        emulatorAppModel: AppModel,
        newEmulatorAppModel: AppModel?,
        localEmuAppVersionCode: Long,
        isFromGameDownload: Boolean,
        onEmuDownloadComplete: (() -> Unit)?
    ) {
        // This is the single place in this object that opens the handheld download dialog. Every
        // route here that reaches a download passes its arguments through unchanged.
        HandheldEmuDownloadDialog.showEmuDownloadDialog(
            context = context,
            emulatorAppModel = emulatorAppModel,
            newEmulatorAppModel = newEmulatorAppModel,
            localEmuAppVersionCode = localEmuAppVersionCode,
            isFromGameDownload = isFromGameDownload,
            onEmuDownloadComplete = onEmuDownloadComplete
        )
    }


    /**
     * 显示3DS提示弹窗
     */
    private fun show3DSTipDialog(
        context: Context,
        emulatorAppModel: AppModel,
        newEmulatorAppModel: AppModel?,
        localEmuAppVersionCode: Long,
        isFromGameDownload: Boolean,
        onEmuDownloadComplete: (() -> Unit)?
    ) {
        // The 3DS tip is shown before the download. Ticking its checkbox marks the hint as shown,
        // so later confirmations go straight to the download dialog.
        NormalUtil.showCustomDialog(
            context,
            getStringSafe(R.string.emu_3ds_cpu_tip),
            getStringSafe(R.string.emu_continue_download),
            {
                // Continuing keeps the original arguments, so the download dialog receives the
                // same flags and callback as if no tip had appeared.
                showHandheldEmuDownloadDialog(
                    context,
                    emulatorAppModel,
                    newEmulatorAppModel,
                    localEmuAppVersionCode,
                    isFromGameDownload,
                    onEmuDownloadComplete
                )
            },
            getStringSafe(R.string.cancel),
            null,
            nodate = false,
            isCanceledOnTouchOutside = false,
            checkBoxText = getStringSafe(R.string.not_prompt_again),
            checkBoxListener = {
                AppSettings.markDownload3dsHintShown()
            }
        )
    }

    /**
     * Routes the confirmation dialog's Android-version messages through NormalUtil's toast.
     */
    private fun showToast(context: Context, message: String) {
        NormalUtil.showToast(context, message)
    }
}
