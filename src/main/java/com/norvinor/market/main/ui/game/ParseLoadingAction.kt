/*
 * Shows a loading dialog with fixed text in the fragment's context.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.base.dialog.LoadingDialog

private suspend fun EmuGameImportSingleFragment.showFileInfoLoading() {
    LoadingDialog.showLoading(context, "正在获取文件信息...")
}
