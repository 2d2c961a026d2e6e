package com.norvinor.market.main.ui.game

import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EmuGameImportSingleFragment.showNoGameId(){
    // Uses a long toast, then hides the loading dialog on Main.
    withContext(Dispatchers.Main) {
        NormalUtil.showLongToast(context, "无法获取到游戏ID")
        LoadingDialog.hide(context)
    }
}
