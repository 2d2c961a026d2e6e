/*
 * Collects what an archive export needs and, when invoked, passes it to
 * EmulatorUtil.exportDownloadArchive. It uses the unzipped path if one is set and the download
 * path otherwise.
 */
package com.norvinor.market.util

import android.content.Context
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.entity.GameArchiveEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

private class InstallArchiveAction(
    private val emulatorUtil: EmulatorUtil,
    private val context: Context,
    private val localPackageName: Ref.ObjectRef<String>,
    private val archiveEntity: GameArchiveEntity,
    private val downloadTask: DownloadWithAppAndVersion
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // localPackageName is a shared reference read only at this moment, so its element must be
        // set beforehand or the !! throws.
        emulatorUtil.exportDownloadArchive(context,localPackageName.element!!,archiveEntity,downloadTask.unzipPath ?: downloadTask.downloadPath)
    }
}
