/*
 * Loads one splash ad into a container from one of three sources and shows it there, in portrait
 * or landscape as chosen at construction. The base helper calls one of the load hooks: the Beizi
 * hook builds a SplashAd, while the plain and mediation CSJ hooks share loadCsjAd. Each path first
 * waits for the container size, then reports onAdReady, clears the container and shows the ad, and
 * reports onAdClose when the ad closes. Load failures, CSJ render failures and a null rendered ad
 * all call requestAd instead. The current ad is kept in a field so destroyAd can release it.
 */
package com.norvinor.market.manager.ad.helper

import android.content.Context
import android.view.ViewGroup
import com.norvinor.core.kotlin.isDarkMode
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.manager.ad.AdvertiserType
import com.beizi.fusion.AdListener
import com.beizi.fusion.SplashAd
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import app.log.logVerbose

/**
 * The ad type given to the base class follows isPortrait: true gives SPLASH_AD, false gives
 * SPLASH_LANDSCAPE_AD.
 */
open class SplashAdHelper(
    private val context: Context,
    private val isPortrait: Boolean,
    adContainer: ViewGroup,
    private val callback: SplashCallback?
) : ContainerAdHelper(context, if (isPortrait) AdType.SPLASH_AD else AdType.SPLASH_LANDSCAPE_AD, adContainer) {

    /**
     * Both paths call onAdReady just before they clear the container and attach the ad, and call
     * onAdClose from the ad's close event; a null callback makes every call a no-op.
     */
    interface SplashCallback {
        fun onAdReady(advertiserType: AdvertiserType)
        fun onAdClose(advertiserType: AdvertiserType)
    }

    /**
     * Holds the Beizi ad after loadAd so that onAdLoaded can show it and destroyAd can cancel it.
     */
    private var splashAd: SplashAd? = null
    /**
     * Set only after a CSJ ad has rendered, and cleared in destroyAd.
     */
    private var csjSplashAd: CSJSplashAd? = null

    /**
     * Plain CSJ path: the same loader as onPolyAdLoad, with isMediation false, so no mediation
     * slot is attached.
     */
    override fun onCsjAdLoad(adId: String, advertiserType: AdvertiserType) {
        loadCsjAd(false, adId, advertiserType)
    }

    /**
     * Only logs here; any fallback is up to the caller.
     */
    override fun onNoAd() {
        logVerbose("商业广告失败，开始加载其他情况")
    }

    override fun onBeiziAdLoad(adId: String, advertiserType: AdvertiserType) {
        logVerbose("开始加载倍孜开屏广告:id=$adId")
        val adType = "倍孜开屏广告"
        // width and height arrive in pixels, and Beizi gets them converted to dp by
        // ScreenUtils.pxToDpInt.
        withContainerSize { width, height ->
            val ad = SplashAd(
                context,
                null,
                adId,
                object : AdListener {
                    override fun onAdShown() {
                        AppLogger.info("${adType}onAdShown")
                    }

                    override fun onAdLoaded() {
                        AppLogger.info("${adType}onAdLoaded")
                        callback?.onAdReady(advertiserType)
                        container?.let {
                            // Existing child views are removed so the container holds only this
                            // ad.
                            clearViews(it)
                            splashAd?.show(it)
                        }
                    }

                    override fun onAdFailedToLoad(errorCode: Int) {
                        AppLogger.info("${adType}加载失败:宽高->(${width},${height}),错误码->${errorCode}")
                        // A failed load goes to requestAd, the same as the CSJ failure callbacks.
                        requestAd()
                    }

                    override fun onAdClicked() {}

                    override fun onAdClosed() {
                        AppLogger.info("${adType}onAdClosed")
                        callback?.onAdClose(advertiserType)
                    }

                    override fun onAdTick(time: Long) {}
                },
                5000
            )
            ad.loadAd(
                ScreenUtils.pxToDpInt(width),
                ScreenUtils.pxToDpInt(height)
            )
            splashAd = ad
        }
    }

    override fun onPolyAdLoad(adId: String, advertiserType: AdvertiserType) {
        loadCsjAd(true, adId, advertiserType)
    }

    private fun loadCsjAd(isMediation: Boolean, adId: String, advertiserType: AdvertiserType) {
        // The label is used only in log text and says whether this is the mediation variant.
        var adType = ("穿山甲" + (if (isMediation) "聚合" else "") + "开屏广告")
        logVerbose("开始加载$adType:id=${adId}")
        withContainerSize { width, height ->
            val adManger = TTAdSdk.getAdManager();
            // Passes 1 to the SDK theme in dark mode and 0 otherwise.
            adManger.setThemeStatus(if (isDarkMode()) 1 else 0)
            // Unlike the Beizi path, CSJ receives the container size unchanged, in pixels, as the
            // accepted image size.
            val paSlot = AdSlot.Builder()
                .setCodeId(adId)
                .setImageAcceptedSize(width, height)
                // 1 = portrait, 2 = landscape
                .setOrientation(if (isPortrait) 1 else 2)
                .apply {
                    // Only the onPolyAdLoad path attaches a mediation slot.
                    if (isMediation) {
                        this.setMediationAdSlot(
                            MediationAdSlot.Builder()
                                .setMediationSplashRequestInfo(
                                    object : MediationSplashRequestInfo(
                                        "pangle",
                                        "YOUR_SLOT_ID",
                                        "YOUR_APP_ID",
                                        ""
                                    ) {}
                                )
                                .build()
                        )
                    }
                }
                .build()
            adManger.createAdNative(context).loadSplashAd(
                paSlot,
                object : TTAdNative.CSJSplashAdListener {
                    // A successful load is ignored, because showing waits for
                    // onSplashRenderSuccess.
                    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {}

                    // A CSJ ad is shown only after it renders. A null ad here counts as a failure
                    // and goes to requestAd() like the other failure callbacks.
                    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                        ad ?: let {
                            AppLogger.info("${adType}获取为空")
                            requestAd()
                            return
                        }
                        callback?.onAdReady(advertiserType)
                        // Kept so that destroyAd can destroy this ad's mediation manager.
                        csjSplashAd = ad
                        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                            override fun onSplashAdShow(ad: CSJSplashAd?) {
                                AppLogger.info("${adType}加载成功")
                            }

                            override fun onSplashAdClick(ad: CSJSplashAd?) {
                            }

                            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                                AppLogger.info("${adType}关闭:${closeType}")
                                callback?.onAdClose(advertiserType)
                            }
                        })
                        // With no container the ad is not shown, even though onAdReady has already
                        // been sent.
                        container?.let {
                            clearViews(it)
                            ad.showSplashView(it)
                        }
                    }

                    override fun onSplashLoadFail(error: CSJAdError) {
                        AppLogger.info("${adType}加载失败:宽高->(${width},${height}),错误信息->${error.code},${error.msg}")
                        requestAd()

                    }

                    // A render failure or timeout also falls back to requestAd.
                    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError) {
                        AppLogger.info("${adType}渲染失败或超时:${error}")
                        requestAd()
                    }

                },
                5000
            )
        }
    }

    /**
     * Cancels the Beizi ad with the context, destroys the CSJ mediation manager if one exists,
     * then nulls both fields, so a second call finds nothing left to release.
     */
    override fun destroyAd() {
        splashAd?.cancel(context)
        splashAd = null

        csjSplashAd?.mediationManager?.destroy()
        csjSplashAd = null
    }

}
