/*
 * Fills a reward ad prompt dialog with the given message, an ad button that turns on speed-up and
 * resumes the current download, a return button and a do-not-remind checkbox.
 */
package com.norvinor.market.main.ui.game

import android.text.SpannableStringBuilder
import app.activities.AppSettings
import app.share.speedup.ShareSpeedUp
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.ui.activity.RewardAdActivity
import com.norvinor.market.work.manager.AppCallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class RewardAdDialogSetup(private val spannableStringBuilder: SpannableStringBuilder, private val activity: AppDetailActivity) : (NormalDialog) -> Unit {
    override fun invoke(it: NormalDialog) {
        it.setMessage(spannableStringBuilder)
        it.setEnsureButton("看广告") {
            activity.appModel?.let { data ->
                ShareSpeedUp.setSpeedUpEnabled(data.platform, data.appId)
                // GlobalScope keeps the resumed download running even if the activity is closed
                // while the ad is showing.
                GlobalScope.launch(Dispatchers.IO) {
                    AppCallManager.instance.continueDownload(data.appId, data.platform, data.versionCode)
                }
            }
            // This runs even when appModel is null, so the ad still opens but no download is
            // resumed.
            RewardAdActivity.startActivity(activity, AdType.IMPEL_AD_DOWN_SPEED_UP)
        }
        it.setCancelButton("返回")
        it.setCheckbox("下次不再提醒") { isChecked ->
            if (isChecked) {
                AppSettings.hideLookAdForSpeed()
            }
        }
    }
}
