/*
 * Shows a long toast that names the given title ID and says the file is not a base game, then
 * closes the loading dialog on the main dispatcher.
 */
package com.norvinor.market.main.ui.game

import android.widget.Toast
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EmuGameImportSingleFragment.showNotGameBody(titleId: String){
    withContext(Dispatchers.Main) {
        NormalUtil.showToastWithDuration(context, "${titleId}显示该文件非游戏本体，无法导入", Toast.LENGTH_LONG)
        LoadingDialog.dismiss(context)
    }
}
