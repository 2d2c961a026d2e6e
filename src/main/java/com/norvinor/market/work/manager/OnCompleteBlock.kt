/*
 * Callback run when unzipping finishes: it records the final unzipped byte count on the task and
 * saves it to the database with the current time.
 */
package com.norvinor.market.work.manager

import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import kotlin.jvm.internal.Ref

internal class OnCompleteBlock constructor(
    private val downloadTask: DownloadWithAppAndVersion,
    private val completeSize: Ref.LongRef
) : () -> Unit {
    override fun invoke() {
        // This write has no time throttle, so the final count is saved on every call.
        downloadTask.unzipCompleteSize = completeSize.element
        AppDataBase.getInstance().appDao
            .updateUnzipProgress(
                downloadTask.downloadRowId,
                completeSize.element,
                System.currentTimeMillis()
            )
    }
}
