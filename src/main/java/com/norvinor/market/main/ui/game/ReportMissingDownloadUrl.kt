/*
 * Passes onError a TipException saying the download address is missing.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.http.TipException

internal fun reportMissingDownloadUrl(onError: (Throwable) -> Unit) {
    onError(TipException("请填写游戏文件所在的网盘地址或第三方网址"))
}
