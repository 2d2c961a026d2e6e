/*
 * Finishes a successful unzip by optionally deleting the downloaded file, marking the unzip
 * complete, then verifying the output. The verification callback sets unzip status to 200, saves
 * the row, backs it up and sends an action event.
 */
package com.norvinor.market.work.manager

import app.activities.AppSettings
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.io.FileUtils
import java.io.File

internal suspend fun unzipSuccessCoroutine(
    downloadTask: DownloadWithAppAndVersion,
    isByTouch: Boolean
) {
    // A null unzipPath, or any failure building the File, leaves unzipFile null for verification.
    val unzipFile: File? = try {
        downloadTask.unzipPath?.let { File(it) }
    } catch (e: Exception) {
        null
    }
    // Platform -1 always keeps its download; others delete it only when the setting allows, with a
    // toast.
    if (downloadTask.platform != -1) {
        if (AppSettings.getDelApk()) {
            try {
                downloadTask.downloadPath?.let {
                    val file = File(it)
                    if (file.exists()){
                        FileUtils.deleteFile(file)
                        EventManager.getInstance()
                            .sendToastEvent(R.string.download_delete_apk_prompt)
                    }
                }
            } catch (e: Exception) {
                // Delete failures are only logged, so the rest still runs.
                e.printStackTrace()
            }
        }
    }

    try {
        AppCallManager.instance.completeUnzip(downloadTask)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    InstallCallManager.verifyDownloadedFile(downloadTask, unzipFile, isByTouch) {
        downloadTask.unzipStatus = 200
        AppDataBase.getInstance().appDao.refreshDownload(downloadTask)
        DataBackupCallManager.getInstance().saveDataFile(downloadTask)
        // Sends 43 when isByTouch is set, otherwise 42, with the row id as text.
        EventManager.getInstance().sendActionEvent(
            if (isByTouch)
                43
            else
                42, downloadTask.downloadRowId.toString()
        )
    }
}
