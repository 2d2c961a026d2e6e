/*
 * Start-up configuration response that fastjson fills from one JSON object, on top of
 * BaseCodeEntity. It groups login and minor-play switches, host overrides, home page lists and
 * many AppInitAdEntity ad slots, and @JSONField maps each of them to a server key. The defaults
 * apply only when a key is absent, so a nullable field still becomes null when the server sends
 * null explicitly. The one derived value, minDownloadLimit, reduces downloadLimits to its smallest
 * limit every time it is read.
 */
package com.norvinor.market.data.entity

import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.market.data.model.AppAdvertModel
import com.alibaba.fastjson.annotation.JSONField

/**
 * Every property is a mutable var so that fastjson can assign it after creating the object with
 * the no-argument constructor.
 */
class AppInitEntity : BaseCodeEntity() {

    /**
     * 是否允许登陆
     */
    @JSONField(name = "canYixunLogin")
    var canYixunLogin: Boolean? = true

    /**
     * 是否允许未成年玩
     */
    @JSONField(name = "CanUnderAgePlay")
    var canUnderAgePlay: Boolean? = false

    /**
     * 未成年的允许时间信息
     * 10-16:22:00-06:00-21:00,12-15:06:00-18:00,12-25:08:00-19:00`
     */
    @JSONField(name = "AllowTime")
    var allowTime: String? = ""

    /**
     * 得到是否为假日
     */
    @JSONField(name = "IsHoliday")
    @set:JSONField(name = "IsHoliday")
    var isHoliday: Boolean? = false

    /**
     * qq登陆
     */
    @JSONField(name = "QQLogon")
    var qqLogon: Boolean? = true

    /**
     * 微信登陆
     */
    @JSONField(name = "WeixinLogon")
    var weixinLogon: Boolean? = true

    /**
     * 检查成年
     */
    @JSONField(name = "CheckAdult")
    var checkAdult: Boolean = false

    /**
     * 充值页是否上线
     */
    @JSONField(name = "onSale")
    var enableOpenBuyEntrance: Boolean? = null

    /**
     * 是否显示每日抽奖
     *
     */
    @JSONField(name = "Prize")
    var prize: Boolean? = null

    /**
     * Ad slot read from Prize_ImpelAd, with the same isOpen and AdData shape as the other
     * AppInitAdEntity slots; null when the key is missing.
     */
    @JSONField(name = "Prize_ImpelAd")
    var luckyDrawImpelAd: AppInitAdEntity? = null

    /**
     * 下载引导广告
     *
     */
    @JSONField(name = "DownGuide")
    var guideForDownload: MutableList<BrandGuideEntity>? = null

    /**
     * 模拟器下载广告
     *
     */
    @JSONField(name = "EmuPreDownAd")
    var emuDownloadAdEntity: EmuDownloadAdEntity? = null

    /**
     * 模拟器下载
     */
    @JSONField(name = "EmuDownInforAd")
    var emuDownInfoAd: AppInitAdEntity? = null
    /**
     * 表情
     */

    @JSONField(name = "Emoticon")
    var emoticon: Boolean? = true

    /**
     * Read from WeixinSecret's companion key WeixinAppId; stays null until a response supplies it.
     */
    @JSONField(name = "WeixinAppId")
    var wechatAppId: String? = null

    /**
     * Paired by key name with wechatAppId and, like it, null when the response omits the key.
     */
    @JSONField(name = "WeixinSecret")
    var wechatSecret: String? = null

    /**
     * Nullable Int that defaults to 1 when MarketTopTab is omitted, but becomes null if the server
     * sends null.
     */
    @JSONField(name = "MarketTopTab")
    var marketTopTab: Int? = 1


    /**
     * 执行pc模拟器下载排序广告
     *
     */
    @JSONField(name = "EmuDown_ImpelAd")
    var emuDownImpelAd: AppInitAdEntity? = null

    /**
     * 手机模拟器下载排序广告
     *
     */
    @JSONField(name = "DownSpeedUp_ImpelAd")
    var downSpeedUpImpelAd: AppInitAdEntity? = null

    /**
     * The property name differs from the Task_ImpelAd key, so renaming the property is safe only
     * while the annotation keeps the key.
     */
    @JSONField(name = "Task_ImpelAd")
    var dailyMissionImpelAd: AppInitAdEntity? = null

    /**
     * 云游戏排序广告
     */
    @JSONField(name = "CloudGame_ImpelAd")
    var synthesisGameImpelAd: AppInitAdEntity? = null

    /**
     * 是否开启灰度模式
     */
    @JSONField(name = "OpenGrayMode")
    var openGrayLevelMode: Boolean? = false

    /**
     * 下载广告展示
     *
     */
    @JSONField(name = "DownPageAd")
    var downPageAd: AppInitAdEntity? = null

    /**
     * 竖屏闪屏广告营销
     *
     */
    @JSONField(name = "OpenAd")
    var splashAd: AppInitAdEntity? = null

    /**
     * 横屏闪屏广告营销
     *
     */
    @JSONField(name = "OpenAd_h")
    var splashLandscapeAd: AppInitAdEntity? = null

    /**
     * 版本信息
     */
    @JSONField(name = "VersionData")
    var versionList: MutableList<VersionDataEntity>? = null

    /**
     * 启动图标
     */
    @JSONField(name = "Icon")
    var launcherIconFlag: String? = null

    /**
     * 轻松赚钱中用户中心底部栏目
     */
    @JSONField(name = "UserCenterBottom")
    var userCenterBottom: MutableList<MoreServerEntity>? = null

    /**
     * 轻松赚钱中用户中心轮播图栏目
     */
    @JSONField(name = "UserCenterBanner")
    var userCenterBanner: MutableList<MoreServerEntity>? = null

    /**
     * 图片域名
     */
    @JSONField(name = "ImageHost")
    var imageHost: String? = null

    /**
     * 视频域名
     */
    @JSONField(name = "VideoHost")
    var videoHost: String? = null

    /**
     * 修改模拟器地址
     */
    @JSONField(name = "EmuHost")
    var emuHost: String? = null

    /**
     * 修改广告域名
     */
    @JSONField(name = "AdHost")
    var adHost: String? = null

    /**
     *
     * 修改主app域名
     */
    @JSONField(name = "AppHost")
    var appHost: String? = null

    /**
     * 首页排序值
     */
    @JSONField(name = "MarketTab_Filter")
    var marketTabFilterList: List<Int>? = null

    /**
     * 主页banner数据
     */
    @JSONField(name = "AdData")
    var advertList: MutableList<AppAdvertModel>? = null

    /**
     * 首页上模拟器列表
     */
    @JSONField(name = "SimulatorList")
    var simulatorList: MutableList<EmulatorDataEntity>? = null


    /**
     * 首页公告列表
     */
    @JSONField(name = "Notice")
    var noticeList: MutableList<HomeNoticeEntity>? = null

    /**
     * 初始化广告
     */
    @JSONField(name = "InitAd")
    var publicityEntity: AppPublicityEntity? = null

    /**
     * 游戏管理
     * 标签
     */
    @JSONField(name = "EvalTag")
    var evalTag: String? = null

    /**
     * 游戏评论
     * 标签
     */
    @JSONField(name = "CommentTag")
    var commentTag: String? = null

    /**
     * "DownloadLimits": [
     * {
     * "Limit": 0
     * }
     * ]
     */
    @JSONField(name = "DownloadLimits")
    var downloadLimits: List<DownloadLimitAdEntity>? = null

    /**
     * Read from the lower-case key moreThread; it is null rather than false when the key is
     * missing, so readers must choose a default.
     */
    @JSONField(name = "moreThread")
    var moreThread: Boolean? = null


    /**
     * Recomputed on every read: 0 for a null or empty downloadLimits, otherwise the smallest
     * limit, e.g. limits 300, 100 and 200 give 100.
     */
    val minDownloadLimit: Long get() {
        // The emptiness check must come first, because minOf throws on an empty list.
        return if (!downloadLimits.isNullOrEmpty()) {
            // downloadLimits is a var, so it cannot be smart-cast and needs ?.; the Long.MAX_VALUE
            // fallback is reached only if the list turns null after the check.
            downloadLimits?.minOf { it.limit } ?: Long.MAX_VALUE
        } else {
            // No entries yield 0, the same result as an entry whose limit is 0.
            0
        }
    }


}
