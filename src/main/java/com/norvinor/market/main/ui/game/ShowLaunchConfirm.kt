/*
 * Opens a confirm popup that can't be closed by tapping outside. Confirming sends action event 32
 * with the download row id as a string.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.event.EventManager
import com.lxj.xpopup.XPopup

internal fun ImportEmulatorGameBySingleFragment.showLaunchConfirm(downloadTask: DownloadWithAppAndVersion) {
    XPopup.Builder(requireActivity())
        .dismissOnTouchOutside(false)
        .asConfirm(
            "溫馨提示",
            "是否立即启动该游戏？",
            "关闭弹框",
            "立即启动",
            {
                EventManager.getInstance()
                    .sendActionEvent(32, downloadTask.downloadRowId.toString())
            },
            null,
            false,
            R.layout.abc_confirm_dialog
        )
        .show()
    // Runs as soon as show() returns, not when the popup closes, so the callback fires before the
    // user has chosen.
    dismissCallback?.invoke()
}
