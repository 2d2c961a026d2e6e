/*
 * Declares the rendering contract for a download button, with one method for each display state.
 * The caller decides the current state and calls exactly the matching method, passing the item, an
 * optional older version of it, the download record and the view to draw into.
 * AppDownloadViewUpdater implements it for AppModel and ProgressBar.
 */
package com.norvinor.market.work.helper

import android.view.View
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

/**
 * downloadBean is nullable for the Default, FileLink, Paused, Play, Update and Open states and
 * required for all others, so callers must have a record before using the required ones. Only
 * bindFileLinkState also receives the raw link text.
 */
interface DownloadViewUpdater<T: DownloadAppStatus<T>, DV: View> {
    fun bindWaitingState(item: T, oldVersionAppModel: T?, downloadBean: DownloadWithAppAndVersion, targetView: DV)
    fun bindInstallState(item: T, oldVersionAppModel: T?, downloadBean: DownloadWithAppAndVersion, targetView: DV)
    fun bindDefaultState(item: T, oldVersionAppModel: T?, downloadBean: DownloadWithAppAndVersion?, targetView: DV)
    fun bindChangedState(item: T, oldVersionAppModel: T?, downloadBean: DownloadWithAppAndVersion, targetView: DV)
    fun bindFileLinkState(item: T, fileLink: String? , oldVersionAppModel: T?, downloadBean: DownloadWithAppAndVersion?, targetView: DV)
    fun bindInstalledState(item: T, oldVersionAppModel: T?, downloadBean: DownloadWithAppAndVersion, targetView: DV)
    fun bindPausedState(item: T, oldVersionAppModel: T?, downloadBean: DownloadWithAppAndVersion?, targetView: DV)
    fun bindFailedState(item: T, oldVersionAppModel: T?, downloadBean: DownloadWithAppAndVersion, targetView: DV)
    fun bindDownloadingState(item: T, oldVersionAppModel: T?, downloadBean: DownloadWithAppAndVersion, targetView: DV)
    fun bindCompletedState(item: T, oldVersionAppModel: T?, downloadBean: DownloadWithAppAndVersion, targetView: DV)
    fun bindPlayState(item: T, oldVersionAppModel: T?, downloadBean: DownloadWithAppAndVersion?, targetView: DV)
    fun bindErrorState(item: T, oldVersionAppModel: T?, downloadBean: DownloadWithAppAndVersion, targetView: DV)
    fun bindUpdateState(item: T, oldVersionAppModel: T?, downloadBean: DownloadWithAppAndVersion?, targetView: DV)
    fun bindOpenState(item: T, oldVersionAppModel: T?, downloadBean: DownloadWithAppAndVersion?, targetView: DV)
}
