/*
 * Asks the user, after an import, whether to launch the game right away. Either choice posts
 * ImportFinishedEvent and finishes the hosting activity; only the launch choice also sends an
 * action event carrying the download row ID.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.event.EventManager
import bus.EventBus
import event.ImportFinishedEvent
import com.lxj.xpopup.XPopup

/**
 * "立即启动"弹对话框
 */
internal class ShowLaunchDialogLauncher(
    private val fragment: EmuGameImportSingleFragment,
    private val downloadTask: DownloadWithAppAndVersion,
) {

    fun show() {
        // Back press and outside touch cannot close the dialog, so it ends only through one of its
        // two buttons.
        XPopup.Builder(this.fragment.requireActivity())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                "温馨提示",
                "是否立即启动该游戏？",
                "完成导入",
                "立即启动",
                {
                    finishAndLaunchGame(this.fragment, this.downloadTask)
                },
                {
                    finishWithoutLaunch(this.fragment)
                },
                false,
                R.layout.abc_confirm_dialog
            )
            .show()
        // show() does not wait for a choice, so pendingAction runs as soon as the dialog is shown,
        // before either button is tapped.
        this.fragment.pendingAction?.invoke()
    }

    companion object {

        /**
         * 完成导入，并且启动游戏
         */
        private fun finishAndLaunchGame(
            fragment: EmuGameImportSingleFragment,
            version: DownloadWithAppAndVersion
        ) {
            // The event goes out before finish(); finish() does not stop this method, so the
            // action event below is still sent while the activity is finishing.
            EventBus.getInstance().post(ImportFinishedEvent())
            fragment.requireActivity().finish()
            // 发送带下载记录 ID 的事件
            EventManager.getInstance().sendActionEvent(32, version.downloadRowId.toString())
        }

        /**
         * 完成导入，不启动
         */
        private fun finishWithoutLaunch(
            fragment: EmuGameImportSingleFragment
        ) {
            EventBus.getInstance().post(ImportFinishedEvent())
            fragment.requireActivity().finish()
        }
    }
}
