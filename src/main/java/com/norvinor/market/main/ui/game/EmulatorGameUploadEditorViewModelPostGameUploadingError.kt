/*
 * Reports through onError a tip that the game file is still uploading.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.http.TipException

private fun postGameUploadingError(onError: (Throwable) -> Unit) {
    onError(TipException("游戏文件正在上传，请等待上传结束"))
}
