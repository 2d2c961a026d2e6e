/*
 * No-arg callback that opens the reward-ad screen for the emulator-download ad type, then launches
 * the suspending next step in the activity's lifecycle scope.
 */
package com.norvinor.market.work.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.ui.activity.RewardAdActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 显示激励视频广告：显示广告，并执行下一步操作
 */
internal class ShowRewardAdAction(
    private val activity: AppCompatActivity,
    private val nextDoing: suspend CoroutineScope.() -> Unit
) : () -> Unit {
    override fun invoke() {
        RewardAdActivity.startActivity(activity, AdType.IMPEL_AD_EMU_DOWN)
        // The launch does not wait for the ad screen to finish; the next step starts right after
        // the start request is made.
        activity.lifecycleScope.launch {
            nextDoing()
        }
    }

}
