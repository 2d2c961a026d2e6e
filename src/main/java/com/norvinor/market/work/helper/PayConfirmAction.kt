/*
 * A no-argument click action that launches a coroutine in the activity's lifecycle scope and hands
 * the model, price, activity and follow-up block to checkIsPaySuccess.
 */
package com.norvinor.market.work.helper

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvinor.market.data.entity.DownloadPriceEntity
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 确认支付金币：向服务器支付下载所需金币，成功后执行下一步操作
 */
internal class PayConfirmAction(
    private val activity: AppCompatActivity,
    private val context: Context,
    private val appModel: AppModel,
    private val priceEntity: DownloadPriceEntity,
    private val nextDoing: suspend CoroutineScope.() -> Unit
) : () -> Unit {
    override fun invoke() {
        // Tied to the activity lifecycle, so the payment request stops if the activity is destroyed.
        activity.lifecycleScope.launch {
            // Only priceEntity.price is read here; nextDoing is passed on untouched, so
            // checkIsPaySuccess decides whether it runs.
            checkIsPaySuccess(appModel, priceEntity.price, activity, nextDoing)
        }
    }
}
