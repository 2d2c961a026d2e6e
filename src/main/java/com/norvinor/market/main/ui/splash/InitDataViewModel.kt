/*
 * Fetches the app's startup configuration, writes its settings to local storage and SDK setup, and
 * publishes the result through appInitData. loadInitData first reuses an entity saved less than 30
 * seconds ago. Otherwise it calls AppApi.getInit, and on success it stores gray mode, top tab,
 * splash ads, a JSON cache and download guides before applying the WeChat config. An error
 * response or a thrown exception instead resets gray mode and top tab to their defaults and
 * publishes an entity built by createErrorEntity. Each path calls applyInitConfig before posting,
 * so an override of applyInitConfig sees every entity before observers do.
 */
package com.norvinor.market.main.ui.splash

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.AppApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.market.data.entity.AppInitEntity
import com.norvinor.market.data.entity.BrandGuideEntity
import com.norvinor.market.manager.ad.AdConfigManager
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.util.StringUtil
import com.umeng.socialize.PlatformConfig
import app.common.PreferenceKeys
import kotlinx.coroutines.Dispatchers
import app.log.logVerbose
import app.log.logWarning
import app.activities.AppSettings
import rxhttp.timeout
import settings.SettingsKeys

open class InitDataViewModel : BaseViewModel() {

    /**
     * 初始化数据
     */
    val appInitData = MutableLiveData<AppInitEntity>()

    /**
     * 加载初始化数据
     * @param timeoutMillis 超时时长
     */
    @SuppressLint("HandleExceptionCheck")
    fun loadInitData(timeoutMillis: Long? = null) {
        viewModelScope.launchSimple(
            {
                // A restored entity only goes through applyInitConfig; gray mode, top tab, ads and
                // guides were already stored when it was first saved, so they are not written
                // again.
                val appInit = loadCachedEntity()
                if (appInit != null) {
                    // Code 0 is set on the restored copy, unlike the -25500 that fallback entities
                    // carry.
                    appInit.setCode(0)
                    applyInitConfig(appInit)
                    appInitData.postValue(appInit)
                    return@launchSimple
                }

                val request = AppApi.getInit()
                // A null timeoutMillis leaves the request's own timeout in place; otherwise the
                // wait is capped at that many milliseconds.
                val appInitEntity = if (timeoutMillis != null) {
                    request.timeout(timeoutMillis).await()
                } else {
                    request.await()
                }

                if (appInitEntity.isResponseSuccess) {
                    applyGrayLevelMode(appInitEntity)
                    applyMarketTopTab(appInitEntity)
                    applySplashAds(appInitEntity)
                    // The cache is written here, so another call within 30 seconds restores this
                    // entity instead of using the network.
                    saveInitCache(appInitEntity)
                    cacheDownloadGuides(appInitEntity.guideForDownload)
                    applyInitConfig(appInitEntity)
                    appInitData.postValue(appInitEntity)
                } else {
                    // An unsuccessful response falls back to defaults: gray mode off and top tab
                    // 1.
                    applyGrayLevelMode(null)
                    applyMarketTopTab(null)

                    // A null message becomes an empty string, so the fallback always carries a
                    // non-null message.
                    val fallback = createErrorEntity(appInitEntity.message ?: "")
                    applyInitConfig(fallback)
                    appInitData.postValue(fallback)
                }
            },
            {
                // Any exception from the block ends up here and takes the same fallback as an
                // unsuccessful response, using the exception's error message.
                it.printStackTrace()

                applyGrayLevelMode(null)
                applyMarketTopTab(null)

                val fallback = createErrorEntity(it.errorMessage())
                applyInitConfig(fallback)
                appInitData.postValue(fallback)
            },
            blockContext = Dispatchers.IO
        )
    }

    /**
     * 迁移Sp数据
     */
    // 迁移旧的sp
    fun migrateSpData(onFinally: () -> Unit) {
        // Each key from PreferenceKeys is migrated in turn and the total elapsed milliseconds are
        // logged; an exception stops the loop at that key and is logged as a warning.
        viewModelScope.launchSimple(
            {
                val currentTime = System.currentTimeMillis()
                // 需要迁移的key
                val keys = PreferenceKeys.getPreferenceKeys()
                for (p in keys) {
                    KeyValueManagers.migrateSharedPrefs(p)
                }
                logVerbose(
                    "迁移Sp数据结束:${System.currentTimeMillis() - currentTime}毫秒"
                )
            },
            {
                it.printStackTrace()
                logWarning("迁移Sp数据出错了")
            },
            onFinally = onFinally,
            blockContext = Dispatchers.IO
        )
    }

    /**
     * Open hook run on every published entity, fallbacks included; an override that skips super
     * also skips the WeChat setup.
     */
    open fun applyInitConfig(appInitEntity: AppInitEntity) {
        applyWechatConfig(appInitEntity)
    }

    private fun applyWechatConfig(appInitEntity: AppInitEntity?) {
        // Only non-empty values from the entity overwrite the stored WeChat id and secret, so an
        // entity without them keeps the earlier credentials. The SDK is then configured from the
        // stored pair, and only when both parts are non-empty.
        val wechatPlatformAppId: String = appInitEntity?.wechatAppId ?: ""
        val wechatSecret: String = appInitEntity?.wechatSecret ?: ""
        if (wechatPlatformAppId.isNotEmpty()) {
            AppSettings.setWxAppId(wechatPlatformAppId)
        }
        if (wechatSecret.isNotEmpty()) {
            AppSettings.setWxSecret(wechatSecret)
        }

        val wxAppId = AppSettings.getWxAppId()
        val wxSecret = AppSettings.getWxSecret()

        if (wxAppId.isNotEmpty() && wxSecret.isNotEmpty()) {
            PlatformConfig.setWeixin(wxAppId, wxSecret)
        }
    }

    private fun applyMarketTopTab(appInitEntity: AppInitEntity?) {
        // A missing entity or field yields tab 1.
        val topTab: Int = appInitEntity?.marketTopTab ?: 1
        KeyValueManagers.getDefaultManager().putInt(SettingsKeys.topTabKey, topTab)
    }

    private fun applyGrayLevelMode(appInitEntity: AppInitEntity?) {
        val openGrayLevelMode = appInitEntity?.openGrayLevelMode ?: false
        // The same flag is written under two settings keys.
        AppSettings.saveBoolean(SettingsKeys.grayLevelSettingsKey, openGrayLevelMode)
        AppSettings.saveBoolean(SettingsKeys.grayLevelModeKey, openGrayLevelMode)
    }

    private fun applySplashAds(appInitEntity: AppInitEntity) {
        try {
            AdConfigManager.saveAdEntity(AdType.SPLASH_AD, appInitEntity.splashAd)
            AdConfigManager.saveAdEntity(AdType.SPLASH_LANDSCAPE_AD, appInitEntity.splashLandscapeAd)

            // Only the first advert is considered. It is stored as appName|appIcon|appId|advertId,
            // which SplashViewModel.load25PlatformAd splits back into four parts. An advert that
            // fails the checks leaves any earlier stored value untouched.
            val advert = appInitEntity.advertList?.firstOrNull()
            if (advert != null
                && !StringUtil.isNullOrEmpty(advert.appName)
                && !StringUtil.isNullOrEmpty(advert.appIcon)
                && advert.appId > 0
            ) {
                AppSettings.setAdInfo("${advert.appName}|${advert.appIcon}|${advert.appId}|${advert.advertId}")
            }
        } catch (e: Exception) {
            // A failure is printed and swallowed, so ad storage does not end the init load.
            e.printStackTrace()
        }
    }

    private fun saveInitCache(appInitEntity: AppInitEntity) {
        val version: String? = try {
            JsonUtils.toJson(appInitEntity)
        } catch (e: Exception) {
            null
        }

        // When serialization fails, neither the data nor the timestamp is written, so the cached
        // data and its age stay in step.
        if (version == null) {
            return
        }

        AppSettings.saveString("local.init.save.data.key", version)
        // loadCachedEntity measures its 30-second window from this timestamp.
        KeyValueManagers.getDefaultManager().putLong("local.init.save.time.key", System.currentTimeMillis())
    }

    private fun cacheDownloadGuides(downloadGuideList: List<BrandGuideEntity>?) {
        // The whole download_guide store is cleared first, so brands missing from the new list
        // disappear and a null list leaves the store empty. Entries are keyed by the brand's
        // string form.
        KeyValueManagers
            .openManager("download_guide")
            .clear()
        if (downloadGuideList != null) {
            for (downloadGuide in downloadGuideList) {
                KeyValueManagers
                    .openManager("download_guide")
                    .putString(downloadGuide.brand.toString(), downloadGuide.url)
            }
        }
    }

    /**
     * Fallback entity that carries code -25500 and the given message; no other fields are set
     * here.
     */
    private fun createErrorEntity(message: String): AppInitEntity {
        val appInitEntity = AppInitEntity()
        appInitEntity.setCode(-25500)
        appInitEntity.message = message
        return appInitEntity
    }

    private fun loadCachedEntity(): AppInitEntity? {
        val maxCacheDuration = 30_000L

        val save_time = KeyValueManagers.getDefaultManager()
            .getLong("local.init.save.time.key")
        val currentTime = System.currentTimeMillis()

        // Example: saved at 100,000 ms and read at 125,000 ms gives 25,000, which is under 30,000,
        // so the cache is read. At 130,000 ms the difference equals 30,000 and the network is
        // used.
        if (currentTime - save_time >= maxCacheDuration) {
            return null
        }

        // A parse exception returns null, which sends loadInitData to the network.
        return try {
            AppSettings
                .getString("local.init.save.data.key")
                .let {
                    JsonUtils.fromJson(it, AppInitEntity::class.java)
                }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
    }

}
