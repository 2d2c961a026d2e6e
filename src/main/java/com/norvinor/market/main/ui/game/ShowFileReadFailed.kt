/*
 * Reports a failed file read with a toast and closes the loading dialog. The suspend extension
 * switches to the main dispatcher, while the plain overload runs on the caller's thread.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EmuGameImportSingleFragment.showFileReadFailed(){
    withContext(Dispatchers.Main) {
        NormalUtil.showToast(context, "读取文件失败")
        LoadingDialog.dismissLoading(context)
    }
}

internal fun showFileReadFailed(fragment: ImportEmulatorGameBySingleFragment) {
    NormalUtil.showToast(fragment.context, "读取文件失败")
    LoadingDialog.dismissLoading(fragment.context)
}
