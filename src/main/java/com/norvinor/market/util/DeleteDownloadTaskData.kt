/*
 * Removes a downloaded emulator game. The download is paused and its files are deleted, except for
 * a MAME-type game removed from the emulator screen. Its save backup is then cleared, and its
 * download row and any launch record for the same app and platform are dropped.
 */
package com.norvinor.market.util

import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.database.entity.view.LaunchWithAppAndVersion
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.work.manager.AppCallManager
import com.norvinor.market.work.manager.DataBackupCallManager

/**
 * 删除模拟器游戏
 * @param isDeleteByEmulator 是否是从模拟器界面删除的（若是mame游戏，则只需要删除rom）
 */
internal suspend fun EmulatorUtil.deleteDataAndFile(
    downloadTask: DownloadWithAppAndVersion,
    isDeleteByEmulator: Boolean,
    isNeedDeleteDirectory: Boolean
): Boolean {
    // Runs before any file or row is touched.
    AppCallManager.instance.pauseDownload(downloadTask)
    // For a MAME-type game deleted from the emulator screen, no file is deleted here.
    if (isMameType(downloadTask.classType)) {
        //mame游戏只需要将rom删除即可
        if (!isDeleteByEmulator) {
            // Both paths are removed only when the delete does not come from the emulator screen.
            FileUtils.deleteFile(downloadTask.downloadPath)
            FileUtils.deleteFile(downloadTask.unzipPath)
        }
    } else {
        //判断是否存在下载路径，若存在，则需要删除（可能是文件夹，也可能是文件）
        downloadTask.downloadPath?.let {
            // A null path is skipped; each path is passed on with both flags.
            deleteGameFile(it, isDeleteByEmulator, isNeedDeleteDirectory)
        }
        // 判断是否存在解压路径，若存在，则需要删除（可能是文件夹，也可能是文件）
        downloadTask.unzipPath?.let {
            deleteGameFile(it, isDeleteByEmulator, isNeedDeleteDirectory)
        }
    }
    // 清除开档备份
    DataBackupCallManager.getInstance().deleteDataFile(downloadTask)

    // 删除下载数据
    AppDataBase.getInstance().appDao.deleteDownload(downloadTask.downloadRowId)

    // 删除启动记录
    val launch: LaunchWithAppAndVersion? =
        AppDataBase.getInstance().appLaunchDao.getLaunchByApp(downloadTask.appId, downloadTask.platform)
    // The launch record is found by app and platform, not version, so it goes whichever version is
    // deleted.
    launch?.let {
        AppDataBase.getInstance().appLaunchDao.deleteLaunch(it.launchRowId)
    }
    // Always true once reached; no branch returns false.
    return true
}
