/*
 * Sets up a NormalDialog with the no-files message and one acknowledge button.
 */
package com.norvinor.market.ui.activity

import com.norvinor.market.main.ui.NormalDialog

/**
 * 未检测到游戏文件提示弹窗的配置实现。
 */
internal class NoFilesDialogAction(
    private val activity: BatchImportEmuGameResultActivity,
) : (NormalDialog) -> Unit {

    override fun invoke(dialog: NormalDialog) {
        showNoFilesDialog(dialog)
    }

    fun showNoFilesDialog(dialog: NormalDialog) {
        dialog.setMessage("当前文件夹下面未检测到移植游戏相关文件或移植游戏已经全部导入！")
        // Acknowledging finishes the whole activity, not just the dialog.
        dialog.setEnsureButton("知道了") { activity.finish() }
    }
}
