/*
 * Claims the daily ad-watch reward and the lottery ad reward from the task API, and counts granted
 * rewards in rewardCount for observers. Both requests have the same shape: isRewarded is true from
 * onStart until onFinally, and a log line is written and the count raised only after the API call
 * returns.
 */
package com.norvinor.market.ui.viewmodel

import android.annotation.SuppressLint
import app.api.UserTaskApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.utils.AppLogger
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import app.activities.AppSettings

/**
 * 奖励广告
 */
class RewardAdViewModel: BaseViewModel() {

    /**
     * 奖励广告的奖励数量
     */
    val rewardCount: UnPeekLiveData<Int> = UnPeekLiveData()

    /**
     * 每日观看激励广告领取奖励
     */
    @SuppressLint("HandleExceptionCheck")
    fun getDailyLookAdReward() {
        rxHttpRequest {
            this.timeout = 1
            this.onStart = {
                isRewarded = true
            }

            this.onFinally = {
                isRewarded = false
            }

            request = {
                val data =
                    UserTaskApi.dailyLookAd().await()
                AppLogger.saveLogToFile("每日观看广告奖励", "获取成功", null)
                onRewardGranted()
            }
        }
    }

    /**
     * 每日抽奖的去查看广告领取奖励
     */
    @SuppressLint("HandleExceptionCheck")
    fun getLotteryAdReward() {
        rxHttpRequest {
            this.timeout = 1
            this.onStart = {
                isRewarded = true
            }

            this.onFinally = {
                isRewarded = false
            }

            request = {
                val data =
                    UserTaskApi.shareReward().await()
                AppLogger.saveLogToFile("每日抽奖的看广告奖励", "获取成功", null)
                AppSettings.markLuckyDrawShareTime()
                onRewardGranted()
            }
        }
    }

    /**
     * Set and cleared by the request callbacks above, so it is true only while a reward request is
     * running.
     */
    var isRewarded: Boolean = false

    /**
     * 通知任务已经奖励
     */
    private fun onRewardGranted() {
        // postValue allows a call from a background thread; an unset count becomes 1, otherwise it
        // grows by one, e.g. 2 becomes 3.
        rewardCount.postValue(rewardCount.value?.run { this + 1 } ?: 1)
    }
}
