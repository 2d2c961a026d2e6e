/*
 * Loads a reward video through TTAdSdk, plays it as soon as it is cached, and passes its events to
 * an optional RewardAdCallback. The inherited onPolyAdLoad and onCsjAdLoad hooks both call
 * loadRewardAd, the first with mediation on and the second with it off. Once the SDK reports a
 * cached ad that is ready, the callback gets onAdReady. showLoadedAd then stores the ad, attaches
 * a RewardInteractionListener and shows it. Load failures and unusable ads are logged and passed
 * to the inherited reload(), and destroyAd releases the stored ad.
 */
package com.norvinor.market.manager.ad.helper

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.activities.AppSettings
import app.log.logVerbose
import app.log.logWarning
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.manager.ad.AdvertiserType
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.tencent.bugly.crashreport.CrashReport

/**
 * isMute sets both the mute flag and the volume of each request, and orientation, which defaults
 * to 1, goes unchanged into every AdSlot.
 */
abstract class RewardAdHelper(
    activity: ComponentActivity,
    adType: AdType,
    private val isMute: Boolean, private val callback: RewardAdCallback?, private val orientation: Int = 1
) : AdHelper(activity, adType) {

    companion object {}

    /**
     * Set only by showLoadedAd and cleared by destroyAd, so it holds the ad most recently played
     * since the last destroy.
     */
    private var rewardVideoAd: TTRewardVideoAd? = null


    /**
     * Each event carries the advertiserType that was passed to the load call, so the receiver can
     * tell which load hook produced it.
     */
    interface RewardAdCallback {
        fun onAdReady(ad: TTRewardVideoAd, advertiserType: AdvertiserType)

        fun onAdClose(advertiserType: AdvertiserType)

        fun onSkippedAd(advertiserType: AdvertiserType)

        fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?, advertiserType: AdvertiserType)
    }


    /**
     * The volume comes from isMute, so a muted request gets 0f and an unmuted one gets 1f.
     */
    private fun createAdSlot(isUseMediation: Boolean, adId: String): AdSlot {
        val slotBuilder = AdSlot.Builder()
            .setCodeId(adId)
            .setUserID(AppSettings.getUserKey()) // 用户id
            .setOrientation(orientation) // 期望视频的播放方向
        val mediationAdSlotBuilder = MediationAdSlot.Builder()
            .setMuted(isMute)
            .setVolume(if (isMute) 0f else 1f)

        // Only mediated loads attach splash request info, so direct loads carry a mediation slot
        // with just the mute and volume settings.
        if (isUseMediation) {
            val splashRequestInfo = PangleSplashRequestInfo()
            mediationAdSlotBuilder.setMediationSplashRequestInfo(splashRequestInfo)
        }
        val mediationAdSlot = mediationAdSlotBuilder.build()
        return slotBuilder.setMediationAdSlot(mediationAdSlot).build()
    }

    private class PangleSplashRequestInfo :
        MediationSplashRequestInfo("pangle", "<PANGLE_CODE_ID>", "<PANGLE_APP_ID>", "")

    /**
     * A new TTAdNative is created from the current activity on every load, and nothing about it is
     * kept after the call.
     */
    private fun loadRewardAd(isUseMediation: Boolean, adId: String, advertiserType: AdvertiserType) {
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        adNative.loadRewardVideoAd(
            createAdSlot(isUseMediation, adId),
            object : TTAdNative.RewardVideoAdListener {

                // Each failure is written to the verbose log, the file log and CrashReport before
                // reload() runs, so every retry leaves its own record.
                override fun onError(code: Int, message: String?) {
                    val msg = "穿山甲激励广告加载失败:$code,$message"
                    logVerbose(msg)
                    AppLogger.saveLogToFile("激励广告", msg, null)
                    CrashReport.postCatchedException(Throwable(msg))
                    reload()
                }

                @Deprecated("Deprecated in Java")
                override fun onRewardVideoCached() {
                }

                // A null ad or one whose mediationManager is not ready goes to reload(). Otherwise
                // onAdReady fires first, and only then does playback start.
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    if (ad != null && ad.mediationManager.isReady) {
                        callback?.onAdReady(ad, advertiserType)
                        showLoadedAd(isUseMediation, ad, advertiserType)
                        return
                    }
                    logVerbose("穿山甲激励广告缓存成功,但是广告不可用")
                    reload()
                }

                // Playback does not start here but waits for the cached callback above.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    logVerbose("穿山甲激励广告加载完成")
                }
            })
    }

    private fun showLoadedAd(isUseMediation: Boolean, ad: TTRewardVideoAd, advertiserType: AdvertiserType) {
        val title = if (isUseMediation) "穿山甲聚合激励广告" else "穿山甲激励广告"
        logVerbose(title + "缓存成功，开始播放")
        // The ad is stored before showing so that destroyAd can reach it while it plays.
        rewardVideoAd = ad
        ad.setRewardAdInteractionListener(RewardInteractionListener(title, this, advertiserType))
        ad.showRewardVideoAd(activity)
    }

    /**
     * It keeps the helper only to reach its private callback, and the title sets the prefix of
     * each log line.
     */
    private class RewardInteractionListener(
        private val title: String,
        private val helper: RewardAdHelper, private val advertiserType: AdvertiserType
    ) : TTRewardVideoAd.RewardAdInteractionListener {

        override fun onAdClose() {
            logVerbose("${title}关闭")
            helper.callback?.onAdClose(advertiserType)
        }

        override fun onAdShow() {
            logVerbose("${title}展示")
        }

        override fun onAdVideoBarClick() {
            logVerbose("${title}点击")
        }

        override fun onVideoComplete() {
            logVerbose("${title}播放完成")
        }

        override fun onVideoError() {
            logWarning("${title}播放错误")
        }

        @Deprecated("Deprecated in Java")
        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?
        ) {
        }

        override fun onSkippedVideo() {
            logVerbose("${title}跳过")
            helper.callback?.onSkippedAd(advertiserType)
        }

        /**
         * The callback receives invalid rewards as well, but only valid ones are written to the
         * file log.
         */
        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
            if (isRewardValid) {
                val msg = "${title}获取奖励成功"
                logWarning(msg)
                AppLogger.saveLogToFile("激励广告", msg, null)
            }
            helper.callback?.onRewardArrived(isRewardValid, rewardType, extraInfo, advertiserType)
        }
    }

    override fun onPolyAdLoad(adId: String, advertiserType: AdvertiserType) {
        loadRewardAd(true, adId, advertiserType)
    }

    override fun onCsjAdLoad(adId: String, advertiserType: AdvertiserType) {
        loadRewardAd(false, adId, advertiserType)
    }

    override fun onBeiziAdLoad(adId: String, advertiserType: AdvertiserType) {

    }

    /**
     * The safe calls make this do nothing when no ad has been shown, and clearing the field leaves
     * later calls with nothing to destroy.
     */
    override fun destroyAd() {
        rewardVideoAd?.mediationManager?.destroy()
        rewardVideoAd = null
    }
}
