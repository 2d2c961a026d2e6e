package com.norvinor.market.manager.ad

/**
 * Which advertisers each kind of ad can load from, as the ad helpers load them: splash and feed
 * ads from Beizi and CSJ (direct or mediated), reward videos from CSJ only.
 */
enum class AdSupportEnum(private val adTypes: Set<AdType>, private val advertisers: Set<AdvertiserType>) {
    SPLASH(
        setOf(AdType.SPLASH_AD, AdType.SPLASH_LANDSCAPE_AD),
        setOf(AdvertiserType.BEIZI, AdvertiserType.CSJ, AdvertiserType.POLY)
    ),
    FEED(
        setOf(AdType.DOWN_PADE_AD, AdType.EMU_DOWN_INFO_AD),
        setOf(AdvertiserType.BEIZI, AdvertiserType.CSJ, AdvertiserType.POLY)
    ),
    REWARD(
        setOf(
            AdType.IMPEL_AD_DOWN_SPEED_UP, AdType.IMPEL_AD_EMU_DOWN, AdType.IMPEL_AD_SYNTHESIS_GAME,
            AdType.IMPEL_AD_SYNTHESIS_GAME_FOR_STEAL, AdType.IMPEL_AD_LUCKY_DRAW,
            AdType.IMPEL_AD_LUCKY_DRAW_VIP, AdType.IMPEL_AD_DAILY_MISSION
        ),
        setOf(AdvertiserType.CSJ, AdvertiserType.POLY)
    );

    companion object {
        @JvmStatic
        fun isSupported(adType: AdType, advertiserType: AdvertiserType): Boolean =
            values().any { adType in it.adTypes && advertiserType in it.advertisers }
    }
}
