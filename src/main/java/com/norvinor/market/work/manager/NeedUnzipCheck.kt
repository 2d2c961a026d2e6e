/*
 * Decides from the platform code and file extension whether a finished download still has to be
 * unzipped.
 */
package com.norvinor.market.work.manager

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.util.EmulatorUtil

internal suspend fun needUnzipCheck(downloadTask: DownloadWithAppAndVersion): Boolean {
    // Platform 100 is never unzipped.
    return if (downloadTask.platform == 100) {
        false
    } else if (downloadTask.platform == 2) {
        // Platform 2 unzips only when a local emulator entry for the class type exists, is flagged
        // for unzip, and the path ends in ".zip" in any case.
        val localEmulatorEntity =
            EmulatorUtil.getInstance().getLocalEmulatorEntity(downloadTask.classType)
        localEmulatorEntity != null && localEmulatorEntity.isUnZip && downloadTask.downloadPath?.endsWith(
            ".zip", true
        ) == true
    } else {
        // Other platforms unzip unless the path ends in ".apk"; a null path gives true, "a.ZIP"
        // gives true, "a.APK" false.
        downloadTask.downloadPath?.endsWith(".apk", true) != true
    }
}
