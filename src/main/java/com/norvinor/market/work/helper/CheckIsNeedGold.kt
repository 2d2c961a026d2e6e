/*
 * Asks the server for an app's download price and decides whether the download goes ahead
 * directly, is blocked by a dialog pointing to tasks, or waits for a payment confirmation. Every
 * path ends in exactly one of: calling nextDoing, or showing one dialog.
 */
package com.norvinor.market.work.helper

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import api.ApiEndpoints
import com.norvinor.core.http.RequestParamsUtils
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.DownloadPriceEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.checkIsNeedGold(appModel: AppModel, activity: AppCompatActivity, context: Context, nextDoing: suspend CoroutineScope.() -> Unit) {
    val params = RequestParamsUtils.requestPost(ApiEndpoints.base, "getDownloadPrice")
        .params("Platform", appModel.platform)
        .params("AppId", appModel.appId)
        .params("FileSize", appModel.fileSize)
    val result = RequestParamsUtils.requestEntity(params, DownloadPriceEntity::class.java)
    val priceEntity = result?.body
    // With no response body the download is not blocked and proceeds as if free.
    if (priceEntity == null) {
        nextDoing()
        return
    }

    // Code 111 shows the go-to-task dialog, and nextDoing is never called on this path.
    if (priceEntity.code == 111) {
        val message = priceEntity.message ?: "金币不足"
        NormalUtil.showConfirmDialog(activity, message, getStringSafe(R.string.emu_go_task), GoToTaskAction(activity), getStringSafe(R.string.cancel), null)
        return
    }

    // Any other non-zero code also lets the download proceed without charging.
    if (priceEntity.code != 0) {
        nextDoing()
        return
    }

    if (priceEntity.price > 0) {
        // nextDoing is handed to PayConfirmAction instead of being called here, so the download
        // can continue only through that dialog's confirm action.
        NormalUtil.showConfirmDialog(
            activity,
            priceEntity.message,
            getStringSafe(R.string.emu_pay),
            PayConfirmAction(activity, context, appModel, priceEntity, nextDoing),
            getStringSafe(R.string.cancel),
            null
        )
        return
    }

    // 价格不大于0，直接执行后续操作
    nextDoing()
    return

}
