/*
 * Shows a long toast saying no game ID was found, then closes the loading dialog through dismiss,
 * all on the main dispatcher.
 */
package com.norvinor.market.main.ui.game

import android.widget.Toast
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EmuGameImportSingleFragment.showNoGameId(){
    withContext(Dispatchers.Main) {
        NormalUtil.showToastWithDuration(context, "无法获取到游戏ID", Toast.LENGTH_LONG)
        LoadingDialog.dismiss(context)
    }
}
