/*
 * Shows the fragment's loading dialog with a file-reading message when called.
 */
package com.norvinor.market.main.ui.game

class ShowReadingFileAction(
    private val fragment: EmulatorGameUploadEditorFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.showLoadingDialog("正在读取文件", true)
    }
}
