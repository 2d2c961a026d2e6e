/*
 * A no-argument action that opens the reward-ad screen for the daily-mission ad type, using the
 * captured context.
 */
package com.norvinor.market.ui.fragment

import android.content.Context
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.ui.activity.RewardAdActivity

internal class OpenDailyMissionAdAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        RewardAdActivity.startActivity(context, AdType.IMPEL_AD_DAILY_MISSION)
    }
}
