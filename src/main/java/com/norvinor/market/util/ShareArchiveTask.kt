/*
 * Suspend counterpart of ShareArchiveAction: invoking it opens the download manager dialog for the
 * archive through EmulatorUtil. The scope argument is not passed on.
 */
package com.norvinor.market.util

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.entity.GameArchiveEntity
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class ShareArchiveTask(
    private val emulatorUtil: EmulatorUtil,
    private val fragmentManager: FragmentManager,
    private val context: Context,
    private val localPackageName: Ref.ObjectRef<String>,
    private val archiveEntity: GameArchiveEntity,
    private val downloadTask: DownloadWithAppAndVersion,
    private val emulatorModel: AppModel
) {
    /**
     * localPackageName is a shared Ref whose element is read at call time, so a null element here
     * makes the !! throw.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        emulatorUtil.showDownloadManagerDialog(fragmentManager,context,localPackageName.element!!,archiveEntity,downloadTask,emulatorModel)
    }
}
