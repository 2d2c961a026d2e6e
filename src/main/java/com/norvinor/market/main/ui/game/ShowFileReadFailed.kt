package com.norvinor.market.main.ui.game

import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EmuGameImportSingleFragment.showFileReadFailed(){
    // Runs on Main so the toast and dialog close happen on the UI thread.
    withContext(Dispatchers.Main) {
        NormalUtil.showShortToast(context, "读取文件失败")
        LoadingDialog.hide(context)
    }
}
