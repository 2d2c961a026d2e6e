/*
 * Resumes, pauses or cancels stalled download and unzip records on the IO dispatcher. Downloading
 * ids are checked first: a record with download status 99 that has sat unmodified for at least 15
 * seconds is paused on a non-Wi-Fi network while the Wi-Fi reminder is on, and resumed otherwise.
 * Unzipping ids are checked next, and ids with no stored record are skipped.
 */
package com.norvinor.market.work.task

import com.norvinor.core.common.type.NetworkType
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.event.EventManager
import com.norvinor.market.work.manager.AppCallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.activities.AppSettings

class InterruptWork {
    companion object {
        /**
         * Nothing is returned, so every effect goes through AppCallManager; the download ids are
         * fully handled before any unzip id.
         */
        suspend fun doWork(downloadingTaskList: List<Long>, unzippingTaskList: List<Long>) {
            withContext(Dispatchers.IO) {
                // 遍历副本，避免原列表在挂起期间被修改
                ArrayList<Long>().apply { addAll(downloadingTaskList) }.forEach {
                    val appDao = AppDataBase.getInstance().appDao

                    val version = appDao.findDownloadById(it)
                    if (version != null && version.downloadStatus == 99) {
                        // The check is inclusive: a record last modified exactly 15000 ms ago
                        // qualifies, while one modified 14999 ms ago does not.
                        if (System.currentTimeMillis() - version.lastModifiedTime >= 15 * 1000) {

                            // A missing network event falls back to the TYPE_INIT code, so it
                            // counts as non-Wi-Fi here.
                            if ((EventManager.getInstance().getNetworkStateEvent()?.newNetworkState
                                    ?: NetworkType.TYPE_INIT.code) != NetworkType.TYPE_WIFI.code
                                && AppSettings.isWifiRemind()
                            ) {
                                // 非WIFI且开启提醒时暂停下载
                                AppCallManager.instance.pauseDownload(version)
                            } else {

                                AppCallManager.instance.continueDownload(
                                    version.appId.toLong(),
                                    version.platform,
                                    version.versionCode
                                )
                            }
                        }
                    }
                }
                ArrayList<Long>().apply { addAll(unzippingTaskList) }.forEach {
                    val appDao = AppDataBase.getInstance().appDao
                    val version = appDao.findDownloadById(it)
                    // Either condition alone is enough to make the record a candidate for
                    // cancelling.
                    if (version != null &&
                        (version.downloadStatus != 200 || version.unzipStatus == 99)
                    ) {
                        // 检查是否超过10s未更新，认为是异常情况
                        if (System.currentTimeMillis() - version.lastModifiedTime > 10 * 1000) {
                            // Unlike the download check, this threshold is strict, so exactly
                            // 10000 ms idle does not cancel.
                            AppCallManager.instance.cancelUnzip(version)
                        }
                    }
                }
            }
        }
    }
}
