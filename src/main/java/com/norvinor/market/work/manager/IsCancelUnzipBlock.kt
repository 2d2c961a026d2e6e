/*
 * Suspend callback that checks whether unzipping one download was cancelled and returns the
 * answer.
 */
package com.norvinor.market.work.manager

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import kotlin.jvm.internal.Ref

internal class IsCancelUnzipBlock constructor(
    private val isCancelUnzip: Ref.BooleanRef,
    private val downloadTask: DownloadWithAppAndVersion
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        // The ref is shared with the caller, which can read the latest answer after this call.
        isCancelUnzip.element = InstallCallManager.isCancelUnzip(downloadTask)
        return isCancelUnzip.element
    }
}
