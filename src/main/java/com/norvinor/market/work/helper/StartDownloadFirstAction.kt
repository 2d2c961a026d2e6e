/*
 * Moves a download request through checks before it reaches startDownloadSecond. A request goes
 * through the checks if it comes from the download dialog, or if its platform is neither 101 nor
 * 2. Such a request first passes a signature check. Platform 2 then goes through ad and network
 * blocks. Every other platform goes through a login gate based on file size, then a network check.
 * Any other request skips every check and goes straight to the second stage.
 */
package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.manager.ad.AdConfigManager
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope
import app.activities.AppSettings

/**
 * startDownload 第一段：
 * 平台判断路由 → 大文件权限检查 → 模拟器广告检查 / 大文件登录检查 → 其余进入 startDownloadSecond
 */
internal class StartDownloadFirstAction(
    private val appModel: AppModel,
    private val isFromDownloadDialog: Boolean,
    private val context: Context,
    private val oldVersionAppModel: AppModel,
) {
    /**
     * Declared as an extension on CoroutineScope, so callers must invoke it with a scope as the
     * receiver.
     */
    suspend fun CoroutineScope.invoke() {
            val isInstalledPlatform = appModel.platform == 101
            val isSimulatorPlatform = appModel.platform == 2
            if (isFromDownloadDialog || (!isInstalledPlatform && !isSimulatorPlatform)) {
                // && binds tighter than ||, so this means platform 2, or classType 1 with a size
                // above 1,073,741,824 bytes. For example, a 2 GiB classType 1 file with an invalid
                // signature shows the genuine-app dialog and stops here.
                if ((appModel.platform == 2 || appModel.classType == 1 && appModel.fileSize > 1024 * 1024 * 1024)
                    && NormalUtil.isSignatureInvalid(context)
                ) {
                    NormalUtil.showGenuineAppDialog(context)
                    return
                }
                if (appModel.platform == 2) {
                    // 激励视频广告判断
                    if (AdConfigManager.isImpelEmuDownAdAllowed) {
                        // The ad dialog is used only when the size exceeds the emulator limit and
                        // isVip() is true. Every other case passes EmuNetBlock to the network
                        // check.
                        if (appModel.fileSize > AppSettings.getEmuGameDownloadFileSizeLimit() && AdConfigManager.isVip()) {
                            DownloadProgressBarHelper.showEmuGameDownloadAdDialog(
                                context,
                                EmuDownloadAdBlock(
                                    context, appModel, oldVersionAppModel, isFromDownloadDialog,
                                ),
                            )
                        } else {
                            DownloadProgressBarHelper.checkNet(
                                context,
                                EmuNetBlock(context, appModel, oldVersionAppModel, isFromDownloadDialog)
                            )
                        }
                    } else {
                        // When incentive ads are off, the network check gets EmuNetBlockNoAd
                        // instead.
                        DownloadProgressBarHelper.checkNet(
                            context,
                            EmuNetBlockNoAd(context, appModel, oldVersionAppModel, isFromDownloadDialog)
                        )
                    }
                } else {
                    val emuSettingLimit = AppSettings.getGameDownloadFileSizeLimit()
                    // A limit of 0 turns this gate off. For example, with a 500 MB limit, a 600 MB
                    // game and an empty user id, the login prompt appears and the download stops.
                    if (emuSettingLimit != 0L && appModel.fileSize > emuSettingLimit && AppSettings.isUserIdEmpty()) {
                        NormalUtil.showConfirmDialog(
                            context, "登录提醒",
                            "当前游戏大小超过" + FileSizeFormatter.formatter.formatSizeWithUnits(emuSettingLimit) + ",需要登录后才能下载", "登录",
                            LoginPromptCallback(context),
                            "取消", null
                        )
                        return
                    }
                    // The lambda runs only through checkNet, and it forwards the caller's
                    // isFromDownloadDialog.
                    DownloadProgressBarHelper.checkNet(context) {
                        DownloadProgressBarHelper.startDownloadSecond(
                            context,
                            appModel,
                            oldVersionAppModel,
                            isFromDownloadDialog,
                        )
                    }
                }
            } else {
                // Here isFromDownloadDialog is always false, because this branch is reached only
                // when the flag was false.
                DownloadProgressBarHelper.startDownloadSecond(context, appModel, oldVersionAppModel, false)
            }
    }
}
