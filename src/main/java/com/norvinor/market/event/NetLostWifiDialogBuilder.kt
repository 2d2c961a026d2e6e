/*
 * Fills a NormalDialog with a Wi-Fi lost reminder; the ensure button only gets its pause label
 * here, while the cancel button resumes downloads using the two lists given at construction and
 * the view model's coroutine scope.
 */
package com.norvinor.market.event

import androidx.lifecycle.viewModelScope
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.work.manager.AppCallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * description: 网络断开提示
 */
class NetLostWifiDialogBuilder(
    private val eventViewModel: EventViewModel,
    private val downloadingList: MutableList<DownloadWithAppAndVersion>,
    private val downloadWaitingList: MutableList<DownloadWithAppAndVersion>
) : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.setTitle(dialog.getStringSafe(R.string.reminder))
        dialog.setMessage(dialog.getStringSafe(R.string.wifi_disconnect_tip))
        dialog.setEnsureButton(dialog.getStringSafe(R.string.pause_download));
        dialog.setCancelButton(dialog.getStringSafe(R.string.emu_continue_download)) {
            // Runs on the IO dispatcher inside viewModelScope, so the work is cancelled when the
            // view model is cleared; in-progress downloads are continued before waiting ones are
            // started.
            eventViewModel.viewModelScope.launch(Dispatchers.IO) {
                AppCallManager.instance.continueDownloadByQuery(downloadingList)
                AppCallManager.instance.startWaitingDownloadTaskByQuery(downloadWaitingList)
            }
        }
    }
}
