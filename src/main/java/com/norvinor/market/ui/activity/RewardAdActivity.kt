/*
 * Plays a rewarded video ad of the AdType passed in the intent and closes with a result code and
 * an optional toast. initParams reads the type, initView shows a loading dialog, applies muting
 * and asks the lazily built RewardAdHelper to load, and the helper's callbacks then decide when
 * the screen finishes. For two ad types the reward is claimed through the view model, and the
 * rewardCount observer then closes the screen. onDestroy releases the ad and unmutes the music
 * stream.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.common.model.LoadStatusEntity
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityAdBinding
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.manager.ad.AdvertiserType
import com.norvinor.market.manager.ad.helper.RewardAdHelper
import com.norvinor.market.manager.ad.helper.RewardAdHelper.RewardAdCallback
import com.norvinor.market.ui.viewmodel.RewardAdViewModel
import com.norvinor.market.util.android.NormalUtil
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.chad.library.adapter.base.BaseQuickAdapter
import app.game.GameSettings
import app.activities.AppSettings

/**
 * 激励广告页面
 */
class RewardAdActivity : BaseActivity<RewardAdViewModel, ActivityAdBinding>(), RewardAdCallback {

    /**
     * 广告类型
     */
    private lateinit var adType: AdType

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun initParams(savedInstanceState: Bundle?): Boolean {
        // A missing or non-AdType extra shows a toast, finishes and returns false, leaving adType
        // uninitialized; onDestroy checks for that case.
        adType = intent.getSerializableExtra("AD_TYPE") as? AdType ?: kotlin.run {
            NormalUtil.showToastRes(this, R.string.param_error)
            finish()
            return false
        }
        return super.initParams(savedInstanceState)
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Any value posted to rewardCount closes the screen with RESULT_OK and a fixed message.
        mViewModel.rewardCount.observe(this) {
            finishWithResult(Activity.RESULT_OK, "奖励已领取")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The dialog stays up until onAdReady dismisses it or the screen finishes.
        showLoadingDialog()
        setMute(isMute)
        // First access to rewardAdHelper, which builds it with adType, so this relies on
        // initParams having set adType.
        rewardAdHelper.reload()
    }

    override fun onAdReady(ad: TTRewardVideoAd, advertiserType: AdvertiserType) {
        dismissLoadingDialog()
    }

    override fun onSkippedAd(advertiserType: AdvertiserType) {

    }

    override fun onAdClose(advertiserType: AdvertiserType) {
        // Once the view model reports the reward, closing the ad leaves finishing to the reward
        // path; otherwise the close counts as a cancel.
        if (mViewModel.isRewarded) {
            return
        }
        finishWithResult(Activity.RESULT_CANCELED, null)
    }

    /**
     * Because the back key does nothing, the screen closes only through finishWithResult or a
     * direct finish call.
     */
    override fun onBackPressed() {
        //忽略返回键
    }

    override fun onRewardArrived(
        isRewardValid: Boolean,
        rewardType: Int,
        extraInfo: Bundle?,
        advertiserType: AdvertiserType
    ) {
        if (!isRewardValid) {
            finishWithResult(Activity.RESULT_CANCELED, "奖励验证失败")
            return
        }
        // Each listed type ends its own handling with a return, and any other type does nothing
        // here.
        when (adType) {
            AdType.IMPEL_AD_SYNTHESIS_GAME -> {
                GameSettings.addMissionCount()
                finishWithResult(Activity.RESULT_OK, "任务完成，快去领取奖励吧~")
                return
            }
            AdType.IMPEL_AD_DAILY_MISSION -> {
                // Does not finish the screen itself; the rewardCount observer does that.
                mViewModel.getDailyLookAdReward()
                return
            }
            AdType.IMPEL_AD_SYNTHESIS_GAME_FOR_STEAL -> {
                finishWithResult(Activity.RESULT_OK, "任务完成，快去领取奖励吧~")
                return
            }
            AdType.IMPEL_AD_LUCKY_DRAW -> {
                mViewModel.getLotteryAdReward()
                return
            }
            AdType.IMPEL_AD_LUCKY_DRAW_VIP -> {
                finishWithResult(Activity.RESULT_OK, "奖励领取了~快去抽奖吧！！")
                return
            }
            AdType.IMPEL_AD_DOWN_SPEED_UP -> {
                // A plain finish sets no result, so the caller gets Android's default
                // RESULT_CANCELED.
                finish()
                return
            }
            else -> {}
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        finishWithResult(Activity.RESULT_OK, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading rewardAdHelper with adType uninitialized would throw inside its lazy
        // initializer, so the ad is only destroyed when initParams succeeded.
        if (this::adType.isInitialized) {
            rewardAdHelper.destroyAd()
        }
        // Always unmutes the music stream, even if it was not muted here.
        setMute(false)
    }

    private val isMute by lazy {
        // Mutes when the app setting for silent ads is on or game background music is off.
        AppSettings.getDefaultNoVolumeForAd() || !GameSettings.isPlayBgm()
    }
    private val rewardAdHelper by lazy {
        // Anonymous subclass so that onNoAd can close the screen with RESULT_CANCELED; this
        // activity serves as both context and callback.
        object :
            RewardAdHelper(this@RewardAdActivity, adType, isMute, this@RewardAdActivity) {
            override fun onNoAd() {
                finishWithResult(Activity.RESULT_CANCELED, "广告暂未准备好，请稍后再试")
            }
        }
    }
    /**
     * Null if the service is not an AudioManager, in which case setMute does nothing.
     */
    private val audioManager by lazy { getSystemService(AUDIO_SERVICE) as? AudioManager }

    private fun setMute(isMute: Boolean) {
        try {
            // Any exception from muting is swallowed so that it cannot stop the ad flow.
            audioManager?.setStreamMute(AudioManager.STREAM_MUSIC, isMute)
        } catch (e: Exception) {
        }
    }

    /**
     * 结束页面并返回结果
     */
    fun finishWithResult(resultCode: Int, msg: String?) {
        // The toast is shown only when msg is non-null.
        msg?.run {
            NormalUtil.showToast(this@RewardAdActivity, this)
        }
        setResult(resultCode)
        finish()
    }

    companion object {

        fun createIntent(context: Context, adType: AdType): Intent {
            return Intent(context, RewardAdActivity::class.java).apply {
                putExtra("AD_TYPE", adType)
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from an
                // Application context.
                if (context is Application) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        }

        @JvmStatic
        fun startActivity(context: Context, adType: AdType) {
            context.startActivity(createIntent(context, adType))
        }

        @JvmStatic
        fun startActivityForResult(activity: Activity, adType: AdType, requestCode: Int) {
            // The result code set by finishWithResult reaches the caller's onActivityResult under
            // requestCode.
            activity.startActivityForResult(createIntent(activity, adType), requestCode)
        }
    }
}
