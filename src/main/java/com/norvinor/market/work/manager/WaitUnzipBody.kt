/*
 * Queues a download for unzipping. A user-triggered request is also recorded in unzipIdSet. Unzip
 * status and progress are reset to 99, 0 and 0 in the database, and the row id is added to the
 * waiting list, then notifyUnzipTask is called.
 */
package com.norvinor.market.work.manager

import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

/**
 * 等待进入解压中
 */
internal suspend fun waitUnzipBody(
    isByTouch: Boolean,
    manager: AppCallManager,
    downloadTask: DownloadWithAppAndVersion
) {
    if (isByTouch) {
        //标记等待解压是用户点击
        manager.unzipIdSet.add(downloadTask.downloadRowId)
    }
    //标记为等待解压
    downloadTask.unzipStatus = 99
    downloadTask.unzipCompleteSize = 0
    downloadTask.unzipTotalSize = 0
    AppDataBase.getInstance().appDao.refreshDownload(downloadTask)
    //将该任务放到解压缩队列
    if (!manager.mUnzipWaitingTaskList.contains(downloadTask.downloadRowId)) {
        manager.mUnzipWaitingTaskList.add(downloadTask.downloadRowId)
    }
    //解压通知
    manager.notifyUnzipTask()
}
