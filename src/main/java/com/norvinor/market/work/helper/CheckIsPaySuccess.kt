/*
 * Sends a DownloadPay request that charges goldPrice for the app, and calls nextDoing only when
 * the server answers with code 0. A missing response or any other non-zero code ends with a
 * failure toast. Code 111 offers a dialog that opens MissionActivity.
 */
package com.norvinor.market.work.helper

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import api.DeleteApi
import com.norvinor.core.http.RequestParamsUtils
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.DownloadPriceEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.activity.MissionActivity
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.checkIsPaySuccess(appModel: AppModel, goldPrice: Int, activity: AppCompatActivity, nextDoing: suspend CoroutineScope.() -> Unit) {
    val params = RequestParamsUtils.requestPost(DeleteApi.base, "DownloadPay")
        .params("Platform", appModel.platform)
        .params("AppId", appModel.appId)
        .params("Price", goldPrice)
    val result = RequestParamsUtils.requestEntity(params, DownloadPriceEntity::class.java)
    val priceEntity = result?.body
    // Unlike the price check in checkIsNeedGold, a missing response here stops the download.
    if (priceEntity == null) {
        EventManager.getInstance().sendToastEvent("支付金币失败，请联系客服处理")
        return
    }

    if (priceEntity.code == 111) {
        val message = priceEntity.message ?: "金币不足"
        NormalUtil.showConfirmDialog(activity, message, getStringSafe(R.string.emu_go_task),
            {
                activity.startActivity(Intent(activity, MissionActivity::class.java))
            }, getStringSafe(R.string.cancel), null)
        return
    }

    if (priceEntity.code != 0) {
        EventManager.getInstance().sendToastEvent(priceEntity.message ?: "支付金币失败，请联系客服处理！")
        return
    }

    // 成功,才执行后续行为
    EventManager.getInstance().sendToastEvent(priceEntity.message ?: "支付成功，开始下载")
    nextDoing()
}
