/*
 * Reports whether an unzip task should stop. The task's unzipStatus is re-read from the database
 * at most once per second per row id, using timestamps kept in InstallCallManager.unzipTaskMap.
 */
package com.norvinor.market.work.manager

import app.common.StatusChecks
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

/**
 * 判断是否取消解压
 */
internal suspend fun isCancelUnzipWork(downloadTaskInfo: DownloadWithAppAndVersion): Boolean {
    val downloadRowId = downloadTaskInfo.downloadRowId
    val lastTime = InstallCallManager.unzipTaskMap[downloadRowId] ?: 0L
    // A row with no stored time falls back to 0, so its first call always queries. A call 600 ms
    // after the last query reuses the cached status.
    val isTime = System.currentTimeMillis() - lastTime > 1000
    // 如果上次检查时间是1秒前，则是进行重新查询
    if (isTime) {
        InstallCallManager.unzipTaskMap[downloadRowId] = System.currentTimeMillis()
        val dao = AppDataBase.getInstance().appDao
        val find = dao.findDownloadById(downloadRowId)
        downloadTaskInfo.unzipStatus = find?.unzipStatus ?: 0
    }
    // 根据解压状态判断是否已取消
    if (StatusChecks.isOtherStatus(downloadTaskInfo.unzipStatus)) {
        return true
    }
    return false
}
