/*
 * Function-typed callback that shows a toast asking the user to download the game first.
 */
package com.norvinor.market.util

import android.content.Context
import com.norvinor.market.util.android.NormalUtil

internal class ShowDownloadGameHintAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        NormalUtil.showToast(context, "请先下载该游戏")
    }
}
