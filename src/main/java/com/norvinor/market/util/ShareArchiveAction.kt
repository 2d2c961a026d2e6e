/*
 * No-argument callback that passes the stored fragment manager, archive, download record and
 * emulator model to EmulatorUtil.showDownloadManagerDialog. It does the same work as
 * ShareArchiveTask but fits a plain function type instead of a suspend invoke.
 */
package com.norvinor.market.util

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.entity.GameArchiveEntity
import com.norvinor.market.data.model.AppModel
import kotlin.jvm.internal.Ref

private class ShareArchiveAction(
    private val emulatorUtil: EmulatorUtil,
    private val fragmentManager: FragmentManager,
    private val context: Context,
    private val localPackageName: Ref.ObjectRef<String>,
    private val archiveEntity: GameArchiveEntity,
    private val downloadTask: DownloadWithAppAndVersion,
    private val emulatorModel: AppModel
) : () -> Unit {
    override fun invoke() {
        // Throws if localPackageName.element is still null when the callback runs.
        emulatorUtil.showDownloadManagerDialog(fragmentManager,context,localPackageName.element!!,archiveEntity,downloadTask,emulatorModel)
    }
}
