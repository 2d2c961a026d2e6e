/*
 * Chooses the download route for an app from its links. DownloadLinkParser splits the links into
 * names and URLs. Platform 2 goes to the PC cloud handler or the emulator handler. Other platforms
 * go to startDownloadFour, sometimes after a settings flag is stored. Missing names or URLs end
 * the call silently, except for PC cloud games.
 */
package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.EmulatorUtil
import kotlinx.coroutines.coroutineScope
import app.activities.AppSettings

internal class DownloadThreeLauncher(

    private val oldVersionAppModel: AppModel?,

    private val appModel: AppModel,

    private val context: Context,

    private val isFromDownloadDialog: Boolean) {

    suspend operator fun invoke(): Unit = coroutineScope {
        // The fallback works field by field, so an old version whose fileLink is null still uses
        // appModel.fileLink.
        val fileLink = oldVersionAppModel?.fileLink ?: appModel.fileLink
        val outsideLink = oldVersionAppModel?.outsideLink ?: appModel.outsideLink
        val downloadLinkParser = DownloadLinkParser(fileLink, outsideLink)
        val nameList = downloadLinkParser.getNames()
        val urlList = downloadLinkParser.getUrls()
        if (appModel.platform == 2) {
            when {
                // This is tested before the link check, so a PC cloud game starts even when the
                // parser found no names or URLs.
                appModel.classType == EmulatorUtil.EmuType.PC_CLOUD.emuType -> {
                    DownloadProgressBarHelper.startDownloadThreeForPCCloudGame(appModel)
                }

                nameList.isNullOrEmpty() || urlList.isNullOrEmpty() -> return@coroutineScope
                else -> {
                    DownloadProgressBarHelper.startDownloadThreeForEmulatorGame(

                        context,
                        appModel,
                        oldVersionAppModel,

                        isFromDownloadDialog,
                        nameList,

                        urlList)
                }
            }
        } else {
            if (nameList.isNullOrEmpty() || urlList.isNullOrEmpty()) return@coroutineScope
            // 符合条件时记录下载网游的提示标记
            if (appModel.platform == 1 && appModel.classType != 1
                || "com.norvinor.btmarket" == appModel.packageName
            ) {
                AppSettings.saveBoolean(
                    "is_notice_download_online_game",
                    true
                )
            }

            DownloadProgressBarHelper.startDownloadFour(
                context,
                appModel,
                oldVersionAppModel,
                nameList,
                urlList
            )
        }

    }
}
