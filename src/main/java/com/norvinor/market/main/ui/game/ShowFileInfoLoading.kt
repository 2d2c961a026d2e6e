package com.norvinor.market.main.ui.game

import com.norvinor.core.base.dialog.LoadingDialog

/**
 * Shows a loading dialog on the fragment's context with a fixed file-info message.
 */
internal fun showFileInfoLoading(fragment: ImportEmulatorGameBySingleFragment) {
    LoadingDialog.showLoading(fragment.context, "正在获取文件信息...")
}
