/*
 * Refreshes the download and unzip notifications from the database. doWork takes the first id from
 * each list on the IO dispatcher, loads that record and passes it to one of two private updaters.
 * Downloads are handled before unzips. Each updater works out a percentage on the Default
 * dispatcher and posts it to NotificationHelper on Main. A null record is posted with no name, an
 * empty icon and zero progress.
 */
package com.norvinor.market.work.task

import com.norvinor.market.AppApplication
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.util.NotificationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新下载通知栏任务
 */
object UpdateDownloadNotificationWork {

    /**
     * 更新下载通知栏
     */
    private suspend fun updateNotificationForDownloading(downloadingTask: DownloadWithAppAndVersion?) {
        // Only doWork calls this, so the null branch runs on the IO dispatcher rather than Main.
        if (downloadingTask == null) {
            NotificationHelper.showDownloadNotification(
                AppApplication.getInstance(),
                null, "",
                0f
            )
            return
        }

        withContext(Dispatchers.Default) {
            var progress = 0f
            // Progress stays 0 unless the total is positive, so there is no division by zero. For
            // example, 250 of 1000 gives 25f. The 100f factor makes the division floating point.
            if (downloadingTask.downloadTotalSize > 0) {
                progress = if (downloadingTask.downloadCompleteSize > 0) {
                    100f * downloadingTask.downloadCompleteSize / downloadingTask.downloadTotalSize
                } else {
                    0f
                }
            }

            // The helper is always called on Main here.
            withContext(Dispatchers.Main) {
                NotificationHelper.showDownloadNotification(
                    AppApplication.getInstance(),
                    downloadingTask.appName,
                    downloadingTask.appIcon,
                    progress
                )
            }
        }
    }

    /**
     * 更新解压缩通知栏
     */
    private suspend fun updateNotificationForUnzipping(unzippingTask: DownloadWithAppAndVersion?) {
        if (unzippingTask == null) {
            NotificationHelper.showUnzipNotification(
                AppApplication.getInstance(),
                null, "",
                0f
            )
            return
        }

        withContext(Dispatchers.Default) {
            var progress = 0f
            // This uses the same rule as downloads. For example, 3 of 4 gives 75f.
            if (unzippingTask.unzipTotalSize > 0) {
                progress = if (unzippingTask.unzipCompleteSize > 0) {
                    100f * unzippingTask.unzipCompleteSize / unzippingTask.unzipTotalSize
                } else {
                    0f
                }
            }

            withContext(Dispatchers.Main) {
                NotificationHelper.showUnzipNotification(
                    AppApplication.getInstance(),
                    unzippingTask.appName,
                    unzippingTask.appIcon,
                    progress
                )
            }
        }
    }

    /**
     * 更新下载与解压通知栏
     */
    suspend fun doWork(downloadingTaskList: List<Long>, unzippingTaskList: List<Long>) {
        withContext(Dispatchers.IO) {
            //首先更新下载通知
            var task: DownloadWithAppAndVersion?
            task = try {
                // An empty list throws at index 0 and is caught, so the updater gets null.
                AppDataBase.getInstance()
                    .appDao.findDownloadById(downloadingTaskList[0])
            } catch (e: Exception) {
                null
            }
            updateNotificationForDownloading(task)

            //再更新解压通知
            task = try {
                // This uses unzippingTaskList, so the unzip notification can show a different task
                // from the download one.
                AppDataBase.getInstance()
                    .appDao.findDownloadById(unzippingTaskList[0])
            } catch (e: Exception) {
                null
            }
            updateNotificationForUnzipping(task)
        }
    }

}
