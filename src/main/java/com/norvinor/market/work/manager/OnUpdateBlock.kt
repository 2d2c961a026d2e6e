/*
 * Per-chunk unzip progress callback: it adds each size to a LongRef total and saves that total to
 * the task and database at most once a second for each download row.
 */
package com.norvinor.market.work.manager

import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import kotlin.jvm.internal.Ref

internal class OnUpdateBlock constructor(
    private val completeSize: Ref.LongRef,
    private val downloadTask: DownloadWithAppAndVersion
) : (Long) -> Unit {
    fun addUnzipProgress(size: Long) {
        completeSize.element += size
        // A row with no entry counts as time 0, so its first call saves.
        val lastTime = InstallCallManager.installTaskMap[downloadTask.downloadRowId] ?: 0L
        // Persist progress at most once per second
        if ((System.currentTimeMillis() - lastTime) > 1000L) {
            InstallCallManager.installTaskMap[downloadTask.downloadRowId] =
                System.currentTimeMillis()
            downloadTask.unzipCompleteSize = completeSize.element
            AppDataBase.getInstance().appDao
                .updateUnzipProgress(
                    downloadTask.downloadRowId,
                    completeSize.element,
                    System.currentTimeMillis()
                )
        }
    }

    override fun invoke(size: Long) {
        addUnzipProgress(size)
    }
}
