/*
 * Marks each task as waiting, then calls notifyDownloadTask once after the loop, so an empty list
 * still sends one notification.
 */
package com.norvinor.market.work.manager

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

/**
 * 将查询到的任务置为等待下载并通知
 */
internal suspend fun startWaitingDownloadTaskByQueryBody(
    needWaitingTaskList: List<DownloadWithAppAndVersion>,
    manager: AppCallManager,
) {
    //第一步，遍历任务，标记为等待下载
    needWaitingTaskList.forEach { task ->
        manager.updateTaskToDownloadWaiting(task)
    }
    manager.notifyDownloadTask()
}
