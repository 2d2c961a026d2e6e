/*
 * Loads one feed ad into a container from one of two ad SDKs, chosen by which AdConfigManager
 * callback fires: onCsjAdLoad and onPolyAdLoad request ByteDance express templates, and
 * onBeiziAdLoad requests a Beizi native ad. Each path first gets the container size through
 * withContainerSize, then builds its request. Load and render failures call onLoadSkipped, which
 * moves to the next retry index. On success the callback gets onAdReady, the container is cleared
 * and the ad view added; close or dislike reports onAdClose and empties the container. Each held
 * ad is destroyed when replaced or on ON_DESTROY.
 */
package com.norvinor.market.manager.ad.helper

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.norvinor.core.utils.pxToDpFloat
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.manager.ad.AdvertiserType
import com.beizi.fusion.NativeAd
import com.beizi.fusion.NativeAdListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import app.log.logVerbose
import app.log.logWarning

abstract class FeedAdHelper(
    activity: ComponentActivity,
    adType: AdType,
    private val csjExpressAdType: Int,
    adContainer: ViewGroup,
    private val isAutoHeight: Boolean,
    private val callback: SplashAdHelper.SplashCallback?,
    private val adSizePx: Pair<Int, Int>? = null
) : ContainerAdHelper(activity, adType, adContainer) {
    /**
     * Kept so the next Beizi load can destroy it first, ON_RESUME can resume it and destroyAd can
     * release it.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Only the first ad of the latest ByteDance batch is kept; the rest of that batch is destroyed
     * as soon as it arrives.
     */
    private var expressAd: TTNativeExpressAd? = null

    class CsjNativeExpressLoadListener(
        private val logPrefix: String,
        private val helper: FeedAdHelper,
        private val advertiserType: AdvertiserType
    ) : TTAdNative.NativeExpressAdListener {
        /**
         * Retries with the next config by going through onLoadSkipped, which raises retryIndex
         * before calling AdConfigManager again.
         */
        override fun onError(code: Int, message: String?) {
            logVerbose("${logPrefix}加载失败:$code,$message")
            helper.onLoadSkipped()
        }

        override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd?>?) {
            logVerbose("${logPrefix}加载完成:共${ads?.size ?: 0}条")
            // The old ad is destroyed before being replaced. With a batch of 3, the first is kept
            // and two are destroyed. With a null or empty list, expressAd becomes null, nothing is
            // rendered and no retry is requested.
            helper.expressAd?.destroy()
            helper.expressAd = ads?.firstOrNull()
            ads?.drop(1)?.forEach { it?.destroy() }
            helper.expressAd?.let { ad ->
                with(helper) {
                    ad.render(
                        helper,
                        ad,
                        advertiserType,
                        logPrefix
                    )
                }
            }
        }

    }

    class BeiziNativeAdListener(
        private val logPrefix: String,
        private val helper: FeedAdHelper,
        private val advertiserType: AdvertiserType
    ) : NativeAdListener {
        override fun onAdClick() {
            logVerbose("${logPrefix}点击")
        }

        override fun onAdClosed() {
        }

        override fun onAdFailed(code: Int) {
            logVerbose("${logPrefix}加载失败:$code")
            helper.onLoadSkipped()
        }

        override fun onAdLoaded(adView: View) {
            logVerbose("${logPrefix}加载成功")
            // If the container has been collected, the loaded view is dropped and onAdReady is not
            // called.
            helper.container?.let { container ->
                helper.callback?.onAdReady(advertiserType)
                helper.clearViews(container)
                container.addView(adView)
            }
        }

        override fun onAdShown() {
            logVerbose("${logPrefix}onAdShown")
        }

        /**
         * Only this overload clears the container; the no-argument onAdClosed does nothing.
         */
        override fun onAdClosed(adView: View?) {
            logVerbose("${logPrefix}关闭2")
            helper.callback?.onAdClose(advertiserType)
            helper.clearContainer()
        }
    }

    class ExpressAdListener(
        private val logPrefix: String,
        private val helper: FeedAdHelper,
        private val ad: TTNativeExpressAd,
        private val advertiserType: AdvertiserType
    ) : TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onAdClicked(view: View?, type: Int) {
            logVerbose("${logPrefix}模板点击")
        }

        override fun onAdShow(view: View?, type: Int) {
            logVerbose("${logPrefix}模板onAdShow")
        }

        /**
         * The failed ad stays in expressAd until the next load or destroyAd releases it.
         */
        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            logWarning("${logPrefix}模板渲染失败:$code,$msg")
            helper.onLoadSkipped()
        }

        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            logVerbose("${logPrefix}模板渲染成功:宽高->($width,$height)")
            // The view is added only after rendering succeeds, not when the load completes.
            ad.expressAdView?.let { expressView ->
                val container = helper.container
                if (container != null) {
                    helper.callback?.onAdReady(advertiserType)
                    helper.clearViews(container)
                    container.addView(expressView)
                }
            }
        }
    }

    /**
     * isMediation changes only the log prefix; both paths build the same request.
     */
    private fun initCSJAd(isMediation: Boolean, adId: String, advertiserType: AdvertiserType) {
        val logPrefix = "穿山甲${if (isMediation) "聚合" else ""}信息流广告"
        logVerbose("开始加载${logPrefix}:id=$adId")
        withContainerSize { adContainerWidth, adContainerHeight ->
            activity?.let {
                // The image size is given in px and the express size in dp; auto height passes 0
                // for the height. For a 1080x600 px container with isAutoHeight, this gives image
                // size (1080, 0) and express size (1080.pxToDpFloat(), 0F).
                val adSlot = AdSlot.Builder()
                    .setCodeId(adId)
                    .setImageAcceptedSize(
                        adContainerWidth,
                        if (isAutoHeight) 0 else adContainerHeight
                    )
                    .setExpressViewAcceptedSize(
                        adContainerWidth.pxToDpFloat(),
                        if (isAutoHeight) 0F else adContainerHeight.pxToDpFloat()
                    )
                    .build()
                // If the activity is gone, the request is skipped without calling onLoadSkipped,
                // so no retry follows.
                val ttAdNative = TTAdSdk.getAdManager().createAdNative(it)
                val listener = CsjNativeExpressLoadListener(
                    logPrefix,
                    this,
                    advertiserType
                )
                // 类型为 1 时加载 Banner 模板广告，否则加载信息流模板广告
                if (csjExpressAdType == 1) {
                    ttAdNative.loadBannerExpressAd(adSlot, listener)
                } else {
                    ttAdNative.loadNativeExpressAd(adSlot, listener)
                }
            }
        }
    }


    override
    fun onCsjAdLoad(adId: String, advertiserType: AdvertiserType) {
        initCSJAd(false, adId, advertiserType)
    }

    override
    fun onBeiziAdLoad(adId: String, advertiserType: AdvertiserType) {
        val logPrefix = "倍孜信息流广告"
        withContainerSize { adContainerWidth, adContainerHeight ->
            activity?.let {
                this.nativeAd?.destroy()
                // The previous native ad is destroyed before a new one replaces it.
                this.nativeAd = NativeAd(it, adId, BeiziNativeAdListener(logPrefix, this, advertiserType), 5000, 1)
                this.nativeAd?.loadAd(adContainerWidth.pxToDpFloat(), if (isAutoHeight) 0F else adContainerHeight.pxToDpFloat())
            }
        }
    }

    override
    fun onPolyAdLoad(adId: String, advertiserType: AdvertiserType) {
        initCSJAd(true, adId, advertiserType)

    }

    /**
     * Both callbacks are attached before render() is called, so dislike and render results reach
     * the helper.
     */
    private fun TTNativeExpressAd.render(
        helper: FeedAdHelper,
        ad: TTNativeExpressAd,
        advertiserType: AdvertiserType,
        logPrefix: String
    ) {
        this.setDislikeCallback(
            activity,
            object : TTAdDislike.DislikeInteractionCallback {
                // Choosing a dislike option is handled the same way as closing the ad.
                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    helper.callback?.onAdClose(advertiserType)
                    helper.clearContainer()
                }

                override fun onCancel() {
                }

                override fun onShow() {
                }
            })
        this.setExpressInteractionListener(
            ExpressAdListener(
                logPrefix,
                helper,
                ad,
                advertiserType
            )
        )
        this.render()
    }

    /**
     * Fields are nulled after destroy, so a repeated call does nothing.
     */
    override fun destroyAd() {
        nativeAd?.destroy()
        nativeAd = null
        expressAd?.destroy()
        expressAd = null
    }

    /**
     * A fixed adSizePx is used directly as px and skips the wait-for-layout retry in the parent
     * class.
     */
    override fun withContainerSize(action: (Int, Int) -> Unit) {
        val size = adSizePx
        if (size == null) {
            super.withContainerSize(action)
        } else {
            action.invoke(size.first, size.second)
        }
    }

    /**
     * The super call keeps the ON_DESTROY cleanup.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        if (event == Lifecycle.Event.ON_RESUME) {
            resumeAd()
        }
    }

    /**
     * Only the Beizi ad is resumed; the express ad gets no resume call here.
     */
    fun resumeAd() {
        nativeAd?.resume()
    }
}
