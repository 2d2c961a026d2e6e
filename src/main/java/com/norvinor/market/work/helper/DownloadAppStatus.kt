/*
 * Defines an item whose download record can be read once or observed, and which draws its own
 * status into a view. The self-referencing bound keeps the item and any older-version item the
 * same concrete type.
 */
package com.norvinor.market.work.helper

import android.view.View
import androidx.lifecycle.LiveData
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

interface DownloadAppStatus<T : DownloadAppStatus<T>> {

    val downloadUniqueCode: String

    val downloadHistoryUniqueCode: String

    val isH5Game: Boolean

    val downloadAppEntityLiveData: LiveData<DownloadWithAppAndVersion?>

    val downloadAppEntity: DownloadWithAppAndVersion?

    suspend fun <DV : View> resolveDownloadStatus(
        downloadStatusStyleInf: DownloadViewUpdater<T, DV>,
        downloadView: DV,
        downloadBean: DownloadWithAppAndVersion?,
        appStatusUi: T,
        oldVersionAppModel: T?
    )

}
