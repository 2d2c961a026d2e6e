/*
 * Stores and evaluates ad settings. Each AdType's AppInitAdEntity is kept as JSON in the default
 * KeyValueManagers store, keyed by adType.toString(). Boolean toggles sit under fixed keys, and
 * AppSettings holds a "|"-separated list of VIP permission codes. The getters combine three
 * inputs: the ad type's isOpen flag; whether the user is VIP (vipType 1 or 2 on EventManager's
 * user LiveData); and, for VIPs, the permission codes (1 for business/download/splash, 5 video, 6
 * publicity), or for others, the user toggles. loadAd picks one configured entry by index and
 * hands its id to the listener callback for its advertiser type. Without a saved entity, isAdOpen
 * is false for that type.
 */
package com.norvinor.market.manager.ad

import app.activities.AppSettings
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.core.kotlin.joinToString
import com.norvinor.market.data.entity.AppInitAdBusinessDataEntity
import com.norvinor.market.data.entity.AppInitAdEntity
import com.norvinor.market.event.EventManager
import com.norvinor.core.utils.JsonUtils

import app.share.speedup.ShareSpeedUp

import kotlin.jvm.JvmStatic

/**
 * 广告配置管理类
 *
 */
object AdConfigManager {
    /**
     * Each loadAd call invokes exactly one of these callbacks.
     */
    interface AdLoadListener {
        fun onBeiziAdLoad(adId: String, advertiserType: AdvertiserType)
        fun onCsjAdLoad(adId: String, advertiserType: AdvertiserType)
        fun onPolyAdLoad(adId: String, advertiserType: AdvertiserType)
        fun onLoadSkipped()

        /**
         * 没有广告
         */
        fun onNoAd()
    }

    /**
     * 根据广告类型获取其广告配置
     */
    private fun getAdBusinessList(adType: AdType): List<AppInitAdBusinessDataEntity>? {
        // Null when nothing is stored for the type, so loadAd reports onNoAd.
        val adEntity = getAdEntity(adType) ?: return null
        return adEntity.adList
    }

    /**
     * 抽奖广告是否打开
     */
    @JvmStatic
    fun isLuckyDrawAdOpen(): Boolean {
        return isAdOpen(AdType.IMPEL_AD_LUCKY_DRAW)
    }

    /**
     * 抽奖Vip广告是否打开
     */
    @JvmStatic
    fun isLuckyDrawVipAdOpen(): Boolean {
        return isAdOpen(AdType.IMPEL_AD_LUCKY_DRAW_VIP)
    }

    /**
     * 每日任务的激励广告是否打开
     */
    @JvmStatic
    fun isDailyMissionAdOpen(): Boolean {
        //先判断视频广告开关
        if (!isVideoAdEnabled()) {
            // Video ads being turned off (VIP code 5, or the non-VIP toggle) overrides an open
            // daily-mission config.
            return false
        }
        return isAdOpen(AdType.IMPEL_AD_DAILY_MISSION)
    }

    /**
     * 合成游戏的激励视频广告是否打开
     */
    @JvmStatic
    fun isSynthesisGameAdOpen(): Boolean {
        return isAdOpen(AdType.IMPEL_AD_SYNTHESIS_GAME)
    }

    /**
     * 加载广告
     *
     * @param adType   广告类型
     * @param adIndex  获取广告配置的序号
     * @param onLoadListener 监听
     */
    @JvmStatic
    fun loadAd(
        adType: AdType,
        adIndex: Int,
        onLoadListener: AdLoadListener
    ) {
        // Example: the stored list is [CSJ "x"]. adIndex 0 with a supported pair calls
        // onCsjAdLoad("x", CSJ); adIndex 3 finds no entry and calls onNoAd.
        val businessList = getAdBusinessList(adType)
        if (businessList == null) {
            onLoadListener.onNoAd()
            return
        }

        // getOrNull means a negative or out-of-range index yields null rather than throwing, and
        // that is treated as no ad.
        val adBusiness = businessList.getOrNull(adIndex)
        val advertiserType = adBusiness?.type ?: AdvertiserType.NULL
        if (advertiserType === AdvertiserType.NULL) {
            onLoadListener.onNoAd()
            return
        }

        val adId = adBusiness?.adId
        // An unsupported type/advertiser pair or a null or blank id gives onLoadSkipped, which is
        // distinct from onNoAd.
        if (!AdSupportEnum.isSupported(adType, advertiserType)
            || adId == null
            || adId.isBlank()
        ) {
            onLoadListener.onLoadSkipped()
            return
        }
        when (advertiserType) {
            AdvertiserType.CSJ -> onLoadListener.onCsjAdLoad(adId, advertiserType)
            AdvertiserType.BEIZI -> onLoadListener.onBeiziAdLoad(adId, advertiserType)
            AdvertiserType.POLY -> onLoadListener.onPolyAdLoad(adId, advertiserType)
            else -> onLoadListener.onNoAd()
        }
    }

    /**
     * 设置vip用户广告权限
     *
     * @param config 以|分隔的vip用户权限
     */
    fun setVipAdPermissions(config: String?) {
        val permissions: MutableList<String>
        if (config != null) {
            // Empty pieces from repeated or trailing "|" are dropped before joining. A null config
            // saves the joined empty list.
            permissions =
                config.split("|").filter { it.isNotEmpty() }.toMutableList()

            AppSettings.saveString(
                "vip_ad_permission",
                permissions.joinToString("|")
            )
        } else {
            permissions = ArrayList()

            AppSettings.saveString(
                "vip_ad_permission",
                permissions.joinToString("|")
            )
        }
    }

    /**
     * 给vip用户添加广告权限，拥有该权限的vip用户不展示对应的广告
     *
     * @param code vip用户权限
     */
    fun addVipPermission(code: Int) {
        val permissions: MutableList<String>

        permissions =
            getVipAdPermission().split("|").filter { it.isNotEmpty() }.toMutableList()
        // Duplicates are not added: adding 5 to a list already holding 5 stores the same codes.
        if (!permissions.contains(code.toString())) {
            permissions.add(code.toString())
        }
        AppSettings.saveString(
            "vip_ad_permission",
            permissions.joinToString("|")
        )
    }

    /**
     * 清空vip广告权限
     */
    fun clearVipAdPermissions() {
        // With an empty string, hasVipPermission is false for every code, since splitting gives
        // one empty element.
        AppSettings.saveString("vip_ad_permission", "")
    }

    /**
     * 保存广告的实体类并转为json字符串入库
     *
     * @param adType 广告类型
     * @param entity 广告实体类
     */
    fun saveAdEntity(adType: AdType, entity: AppInitAdEntity?) {
        // Removing the key rather than storing null makes hasAdConfig false and getAdEntity return
        // null.
        if (entity == null) {
            KeyValueManagers
                .getDefaultManager()
                .remove(adType.toString())
            return
        }
        val json = JsonUtils.toJson(entity)
        KeyValueManagers
            .getDefaultManager()
            .putString(adType.toString(), json)
    }

    /**
     * 设置视频广告开关，true就接收，false就拒绝广告
     *
     * @param isAccept true就接收，false就拒绝广告
     */
    fun setVideoAdAccepted(isAccept: Boolean) {
        // For VIPs, the choice is mirrored into permission code 5: rejecting adds it, accepting
        // removes it. The boolean is written in every case, but isVideoAdEnabled reads it only for
        // non-VIPs.
        if (isVip()) {
            if (isAccept) {
                removeVipPermission(5)
            } else {
                addVipPermission(5)
            }
        }
        KeyValueManagers
            .getDefaultManager()
            .putBoolean("business_advert_video", isAccept)
    }

    /**
     * 设置联运广告开关，true就接收，false就拒绝广告
     *
     * @param isAccept true就接收，false就拒绝广告
     */
    fun setPublicityAdAccepted(isAccept: Boolean) {
        // Same pattern as setVideoAdAccepted, using permission code 6 and the PUBLICITY_ADVERT
        // toggle.
        if (isVip()) {
            if (isAccept) {
                removeVipPermission(6)
            } else {
                addVipPermission(6)
            }
        }
        KeyValueManagers
            .getDefaultManager()
            .putBoolean("PUBLICITY_ADVERT", isAccept)
    }

    /**
     * 设置贝兹是否开启个性化推荐，true开启，false关闭
     *
     * @param flags true开启，false关闭
     */
    fun setBeiziPersonalizedRecommend(flags: Boolean) {
        KeyValueManagers
            .getDefaultManager()
            .putBoolean(
                "BEIZI_AD_PERSONALIZED_RECOMMENDATION",
                flags
            )
    }

    /**
     * 设置下载界面的广告开关
     *
     * @param flags true就接收，false就拒绝广告
     */
    fun setDownloadFragmentAdEnabled(flags: Boolean) {
        KeyValueManagers
            .getDefaultManager()
            .putBoolean("DOWNLOAD_FRAGMENT_ADVERT", flags)
    }

    /**
     * 设置模拟器下载弹窗广告开关
     *
     * @param isOn true就接收，false就拒绝广告
     */
    fun setEmuDownloadDialogAdEnabled(isOn: Boolean) {
        KeyValueManagers
            .getDefaultManager()
            .putBoolean("EMU_DOWNLOAD_DIALOG_ADVERT_ON", isOn)
    }

    /**
     * 设置业务广告开关，true就接收，false就拒绝广告
     *
     * @param flags true就接收，false就拒绝广告
     */
    fun setBusinessAdEnabled(flags: Boolean) {
        KeyValueManagers
            .getDefaultManager()
            .putBoolean("business_advert", flags)
    }

    /**
     * 去除vip用户的广告权限，去除后该vip用户会展示对应的广告
     *
     * @param code vip广告权限
     */
    fun removeVipPermission(code: Int) {
        val permissions: MutableList<String>
        permissions =
            getVipAdPermission().split("|").filter { it.isNotEmpty() }.toMutableList()
        // Removing a code that is absent leaves the list unchanged, though it is still rewritten.
        if (permissions.contains(code.toString())) {
            permissions.remove(code.toString())
        }
        AppSettings.saveString(
            "vip_ad_permission",
            permissions.joinToString("|")
        )
    }

    /**
     * 检查是否有该类型广告的配置
     *
     * @param adType 广告类型
     * @return true为有，false为没有
     */
    fun hasAdConfig(adType: AdType): Boolean {
        return KeyValueManagers.getDefaultManager()
            .contains(adType.toString())
    }

    /**
     * 获取缓存下来的广告类型实体类
     *
     * @param adType 广告类型
     * @return 存储下来的广告对应类型的实体类，没有就返回null
     */
    fun getAdEntity(adType: AdType): AppInitAdEntity? {
        val json =
            KeyValueManagers
                .getDefaultManager()
                .getString(adType.toString(), "")
        // An empty default stands for "no config". Any stored string goes to JsonUtils for parsing
        // into AppInitAdEntity.
        if (json.isEmpty()) {
            return null
        }
        return JsonUtils.fromJson(
            json,
            AppInitAdEntity::class.java
        )
    }

    /**
     * 获取vip用户权限
     *
     * @return vip用户广告权限
     */
    fun getVipAdPermission(): String {
        return AppSettings.getString("vip_ad_permission")
    }

    /**
     * 根据vip用户权限和缓存判断是否展示视频广告
     *
     * @return true是打开触发，false是关闭触发
     */
    fun isVideoAdEnabled(): Boolean {
        if (isVip()) {
            // VIP status overrides the stored toggle: only code 5 decides.
            return !hasVipPermission(5)
        }
        return KeyValueManagers
            .getDefaultManager()
            .getBoolean("business_advert_video", true)
    }

    /**
     * 根据vip用户权限和缓存判断是否展示联运广告
     *
     * @return true是打开触发，false是关闭触发
     */
    fun isPublicityAdEnabled(): Boolean {
        if (isVip()) {
            return !hasVipPermission(6)
        }
        return KeyValueManagers
            .getDefaultManager()
            .getBoolean("PUBLICITY_ADVERT", true)
    }

    /**
     * 获取贝兹个性化推荐开关的触发值
     *
     * @return true是打开触发，false是关闭触发
     */
    fun isBeiziPersonalizedRecommendEnabled(): Boolean {
        return KeyValueManagers.getDefaultManager()
            .getBoolean("BEIZI_AD_PERSONALIZED_RECOMMENDATION", true)
    }

    /**
     * 获取下载界面广告开关的触发值
     *
     * @return true是打开触发，false是关闭触发
     */
    fun isDownloadFragmentAdEnabled(): Boolean {
        return KeyValueManagers
            .getDefaultManager()
            .getBoolean("DOWNLOAD_FRAGMENT_ADVERT", true)
    }

    /**
     * 获取模拟器下载弹窗广告开关的触发值
     *
     * @return true是打开触发，false是关闭触发
     */
    fun isEmuDownloadDialogAdEnabled(): Boolean {
        return KeyValueManagers
            .getDefaultManager()
            .getBoolean("EMU_DOWNLOAD_DIALOG_ADVERT_ON", true)
    }

    /**
     * 获取当前类型【adType】对应的广告配置开关
     *
     * @return true表现打开，false表现关闭
     */
    fun isAdOpen(adType: AdType): Boolean {
        val adEntity = getAdEntity(adType)
        // A missing entity or a null isOpen both count as closed.
        return adEntity?.isOpen ?: false
    }

    /**
     * 获取下载页广告是否可用
     *
     * @return true可用     false不可用
     */
    val isDownPadeAdAvailable: Boolean
        get() {
            // Unlike isDownPadeAdAllowed, a non-VIP here needs only the open config; the
            // download-fragment toggle is not consulted.
            val isOpen = isAdOpen(AdType.DOWN_PADE_AD)
            if (isOpen) {
                return if (isVip()) {
                    !hasVipPermission(1)
                } else {
                    true
                }
            }
            return false
        }

    /**
     * 是否允许对下载页广告的请求
     *
     * @return true可用     false不可用
     */
    val isDownPadeAdAllowed: Boolean
        get() {
            // Example: a VIP with the config open and permissions "1|5" gets false. A non-VIP with
            // the config open but the DOWNLOAD_FRAGMENT_ADVERT toggle off also gets false.
            val isOpen = isAdOpen(AdType.DOWN_PADE_AD)
            if (isVip() && isOpen) {
                // VIP时需要看VIP的权限，权限中包含【业务】代表不允许，不包含代表允许
                return !hasVipPermission(1)
            }

            return isOpen && isDownloadFragmentAdEnabled()
        }

    /**
     * 是否允许对 模拟器下载弹窗广告的请求
     *
     * @return true可用     false不可用
     */
    val isEmuDownInfoAdAllowed: Boolean
        get() {
            // Same rule as isDownPadeAdAllowed, applied to EMU_DOWN_INFO_AD and the emulator
            // download-dialog toggle.
            val isOpen = isAdOpen(AdType.EMU_DOWN_INFO_AD)
            if (isVip() && isOpen) {
                // VIP时需要看VIP的权限，权限中包含【业务】代表不允许，不包含代表允许
                return !hasVipPermission(1)
            }
            return isOpen && isEmuDownloadDialogAdEnabled()
        }

    /**
     * 是否允许对模拟器下载时对激励广告的请求,
     * @return true可用     false不可用
     */
    val isImpelEmuDownAdAllowed: Boolean
        get() {
            val isOpen = isAdOpen(AdType.IMPEL_AD_EMU_DOWN)
            if (isVip() && isOpen) {
                // VIP时需要看VIP的权限，权限中包含【业务】代表不允许，不包含代表允许
                return !hasVipPermission(1)
            }
            // A non-VIP needs only the open config; no user toggle applies to this ad type.
            return isOpen
        }

    /**
     * 是否允许下载加速激励广告的请求
     */
    val isImpelDownSpeedUpAdAllowed: Boolean
        get() {
            val isOpen = isAdOpen(AdType.IMPEL_AD_DOWN_SPEED_UP)
            if (isVip() && isOpen) {
                // VIP时由加速状态决定是否允许
                return !ShareSpeedUp.hasVipPermission()
            }
            return isOpen
        }

    /**
     * 是否允许对开屏广告的请求
     * @param portrait true表现竖屏，false表现横屏
     * @return true可用     false不可用
     */
    fun isSplashAdAllowed(portrait: Boolean): Boolean {
        // Portrait reads SPLASH_AD and landscape reads SPLASH_LANDSCAPE_AD, so each orientation
        // has its own config.
        val isOpen = isAdOpen(if (portrait) AdType.SPLASH_AD else AdType.SPLASH_LANDSCAPE_AD)
        if (isVip() && isOpen) {
            // VIP时需要看VIP的权限，权限中包含【业务】代表不允许，不包含代表允许
            return !hasVipPermission(1)
        }

        // A non-VIP also needs the business_advert toggle, which defaults to true.
        return isOpen && isBusinessAdEnabled
    }

    /**
     * 获取业务广告开关的触发值
     *
     * @return true就接收，false就拒绝
     */

    val isBusinessAdEnabled: Boolean
        get() =
            KeyValueManagers
                .getDefaultManager()
                .getBoolean("business_advert", true)

    /**
     * 判断当前vip用户是否有该权限，比如vip用户有没有业务广告权限,拥有的话就不能看到业务广告
     *
     * @param code 权限代码
     * @return true就是有该权限，false就是没有该权限
     */
    fun hasVipPermission(code: Int): Boolean {
        // Codes are compared as whole list elements, so code 1 does not match a stored "15". The
        // pieces are not filtered here, unlike in the writers.
        val arr = getVipAdPermission().split("|")
        return arr.contains(code.toString())
    }

    /***
     * 通过EventManager获取userEntity
     * @return  true是vip，false是普通用户
     */
    fun isVip(): Boolean {
        try {
            // Reads the current LiveData value. A null user, a vipType other than 1 or 2, or any
            // exception all give false.
            val userEntity = EventManager.getInstance().userViewModel.userLiveData.value
            userEntity?.let {
                //vipType为1或2时是vip
                if (it.vipType == 1 || it.vipType == 2) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 若未登录或者出现异常，返回false
        return false
    }
}
