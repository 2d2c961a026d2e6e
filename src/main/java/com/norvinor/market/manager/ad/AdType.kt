package com.norvinor.market.manager.ad

/**
 * The places the app shows ads. AdConfigManager keeps each one's server config under its name.
 */
enum class AdType {
    /** 竖版闪屏开屏广告 */
    SPLASH_AD,

    /** 横版闪屏开屏广告 */
    SPLASH_LANDSCAPE_AD,

    /** 下载页面原生广告 */
    DOWN_PADE_AD,

    /** 模拟器下载页单机游戏-单机特权下方广告 */
    EMU_DOWN_INFO_AD,

    /** 加速下载页面激励视频 */
    IMPEL_AD_DOWN_SPEED_UP,

    /** 模拟器单机下载激励视频 */
    IMPEL_AD_EMU_DOWN,

    /** 通用游戏使用时间激励视频 */
    IMPEL_AD_SYNTHESIS_GAME,

    /** 苹果转安卓页面使用时间激励视频 */
    IMPEL_AD_SYNTHESIS_GAME_FOR_STEAL,

    /** 每日幸运抽奖激励视频 */
    IMPEL_AD_LUCKY_DRAW,

    /** 成为会员立即领取免激励视频 */
    IMPEL_AD_LUCKY_DRAW_VIP,

    /** 每日任务激励视频 */
    IMPEL_AD_DAILY_MISSION
}
