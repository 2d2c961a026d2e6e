/*
 * Turns the app's init response into stored settings and runs the startup update and rank checks.
 * applyInitConfig runs on the IO dispatcher and calls applyInitData, which writes switches, ad
 * slots, hosts and version records into AppSettings, AdConfigManager and other stores. It then
 * posts the entity to observers, but only when the response succeeded. checkAppUpdate compares a
 * recorded version code, taken from the records applyInitData saves, against a fixed build code,
 * limits checks to one per code every three days, and calls either callback on the main thread.
 * loadRankData refreshes the cached rank lists only when RankStorage reports them as stale.
 */
package com.norvinor.market.main.ui.home

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.market.data.entity.AppInitEntity
import com.norvinor.market.data.entity.UpdateEntity
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.main.ui.splash.InitDataViewModel
import com.norvinor.market.manager.ad.AdConfigManager
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.receiver.BDReceiver
import com.norvinor.market.util.RankStorage
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import app.activities.AppSettings
import app.activities.PushAliasHelper
import app.api.AppApi
import app.api.GameApi
import app.log.logWarning
import app.share.speedup.ShareSpeedUp
import app.storage.DeviceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class MainInitDataViewModel : InitDataViewModel() {

    /**
     * Only posted after a successful init response; a failed response leaves the last posted value
     * as it was.
     */
    private val appInitLiveData = UnPeekLiveData<AppInitEntity>()

    //获取应用更新过滤信息并保存
    private suspend fun reportStatus() {
        // Failures are printed and swallowed, so a failed filter request never stops the update
        // check that follows.
        try {
            val result = AppApi.getUpdateFilter().await()
            // Wraps the message in leading and trailing pipes, so "a|b" is stored as "|a|b|" and
            // every entry, the first and last included, sits between two pipes.
            AppSettings.setAppUpdateFilter("|${result.message}|")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 返回当前是否测试版本，若为测试版本则测试版本号，若不是则返回正式版本号
     */
    private fun getUpdateCheckInfo(): Pair<Int, Boolean> {
        val isBeta = AppSettings.isTestVersion()
        if (isBeta) {
            //若是测试版，比对测试版和正式版的版本号，谁大用谁
            val betaVersionCode = AppSettings.getRecordVersion(true)
            val releaseVersionCode = AppSettings.getRecordVersion(false)
            // The comparison is strict: beta 120 with release 118 gives (120, true), but a tie at
            // 118 gives (118, false), so the release channel is checked.
            val now = betaVersionCode > releaseVersionCode
            val code = if (now) betaVersionCode else releaseVersionCode
            return Pair(code, now)
        } else {
            //若是正式版
            return Pair(AppSettings.getRecordVersion(false), false)
        }
    }

    private fun initDeviceId() {
        // The push alias is set once. It needs a user id, the bd-first flag still set and a
        // request already made by BDReceiver, and hideBdFirst clears the flag so later calls skip
        // this step.
        if (!AppSettings.isUserIdEmpty() && AppSettings.isBdFirst() && BDReceiver.isRequested) {
            AppSettings.hideBdFirst()
            PushAliasHelper.setPushAlias(AppSettings.getUserKey())
        }

        // If any of these first-open flags is still set, all of them are cleared together, so the
        // device id is read and stored only once rather than once per flag.
        if (AppSettings.isFirstOpenTargetVersion(2382)
            || AppSettings.isFirstOpenTargetVersion(2383)
            || AppSettings.isFirstOpenTargetVersion(2390)
            || AppSettings.isFirstOpenTargetVersion(2394)
            || AppSettings.isFirstOpenTargetVersion(2395)
            || AppSettings.isFirstOpenTargetVersion(2396)
            || AppSettings.isFirstOpenTargetVersion(2400)
        ) {
            AppSettings.hideFirstOpenTargetVersion(2382)
            AppSettings.hideFirstOpenTargetVersion(2383)
            AppSettings.hideFirstOpenTargetVersion(2390)
            AppSettings.hideFirstOpenTargetVersion(2394)
            AppSettings.hideFirstOpenTargetVersion(2395)
            AppSettings.hideFirstOpenTargetVersion(2396)
            AppSettings.hideFirstOpenTargetVersion(2400)
            // init is called before getInstance in this block so the helper is ready before the id
            // is read.
            DeviceHelper.init()
            val deviceId = DeviceHelper.getInstance().getDeviceId()
            KeyValueManagers.getDefaultManager().putString("DEVICE_ID", deviceId)
        }
    }

    /**
     * A null entity stands for a failed response. The boolean switches then fall back to false and
     * the size limits to 0, while hosts and tags keep their stored values because each let block
     * only runs when its value is non-null.
     */
    private fun applyInitData(appInitEntity: AppInitEntity?) {
        AppSettings.saveBoolean("extraMarketSaleController", appInitEntity?.enableOpenBuyEntrance ?: false)
        AppSettings.setEmotionShow(appInitEntity?.emoticon ?: false)
        AppSettings.setCanYixunLogin(appInitEntity?.canYixunLogin ?: false)
        AppSettings.setHoliday(appInitEntity?.isHoliday ?: false)
        AppSettings.setJuvenilesTime(appInitEntity?.allowTime)
        AppSettings.setLimitJuveniles(appInitEntity?.canUnderAgePlay ?: false)
        AppSettings.setLimitJuvenilesToDownloadStandAloneGame(appInitEntity?.checkAdult ?: false)
        AdConfigManager.saveAdEntity(
            AdType.IMPEL_AD_DOWN_SPEED_UP,
            appInitEntity?.downSpeedUpImpelAd
        ) //解锁小游戏-加速下载页面激励视频
        AdConfigManager.saveAdEntity(
            AdType.IMPEL_AD_EMU_DOWN,
            appInitEntity?.emuDownImpelAd
        ) //解锁小游戏-模拟器单机下载激励视频
        AdConfigManager.saveAdEntity(
            AdType.IMPEL_AD_SYNTHESIS_GAME,
            appInitEntity?.synthesisGameImpelAd
        ) //解锁小游戏-通用游戏使用时间激励视频
        // Shares synthesisGameImpelAd with the slot above, so both slots always receive the same
        // entry.
        AdConfigManager.saveAdEntity(
            AdType.IMPEL_AD_SYNTHESIS_GAME_FOR_STEAL,
            appInitEntity?.synthesisGameImpelAd
        ) //解锁小游戏-苹果转安卓页面使用时间激励视频
        AdConfigManager.saveAdEntity(
            AdType.IMPEL_AD_LUCKY_DRAW,
            appInitEntity?.luckyDrawImpelAd
        ) //每日幸运抽奖激励视频
        // Shares luckyDrawImpelAd with the daily lucky draw slot.
        AdConfigManager.saveAdEntity(
            AdType.IMPEL_AD_LUCKY_DRAW_VIP,
            appInitEntity?.luckyDrawImpelAd
        ) //如果成为会员立即领去免激励视频
        AdConfigManager.saveAdEntity(
            AdType.IMPEL_AD_DAILY_MISSION,
            appInitEntity?.dailyMissionImpelAd
        ) //每日任务-激励视频
        AdConfigManager.saveAdEntity(
            AdType.DOWN_PADE_AD,
            appInitEntity?.downPageAd
        ) //下载页面原生广告
        AdConfigManager.saveAdEntity(AdType.SPLASH_AD, appInitEntity?.splashAd) //竖版闪屏开屏广告
        AdConfigManager.saveAdEntity(AdType.SPLASH_LANDSCAPE_AD, appInitEntity?.splashLandscapeAd) //横版闪屏开屏广告
        AdConfigManager.saveAdEntity(AdType.EMU_DOWN_INFO_AD, appInitEntity?.emuDownInfoAd) //模拟器下载页单机游戏-单机特权下方广告
        val advertList = appInitEntity?.advertList
        // Only the first advert is used. It is saved only when name and icon are non-null and
        // appId is above 0, in the form "name|icon|appId|advertId", for example "X|x.png|15|7".
        if (advertList != null && advertList.size > 0) {
            val advertEntityModel = advertList[0]
            val appName = advertEntityModel.appName
            val appIcon = advertEntityModel.appIcon
            if (appName != null && appIcon != null && advertEntityModel.appId > 0) {
                AppSettings.setAdInfo(appName + "|" + appIcon + "|" + advertEntityModel.appId + "|" + advertEntityModel.advertId)
            }
        }
        ShareSpeedUp.setInitPermission(appInitEntity?.moreThread ?: false)
        appInitEntity?.imageHost?.let { AppSettings.setImageHost(it) }
        appInitEntity?.videoHost?.let { AppSettings.setVideoHost(it) }
        appInitEntity?.emuHost?.let { AppSettings.setEmuHost(it) }
        appInitEntity?.appHost?.let { AppSettings.setAppHost(it) }
        appInitEntity?.adHost?.let { AppSettings.setAdHost(it) }
        AppSettings.setPrizeShow(appInitEntity?.prize ?: false)
        appInitEntity?.commentTag?.let { AppSettings.setCommentTag(it) }
        appInitEntity?.evalTag?.let { AppSettings.setTopicReviewItemString(it) }
        val versionList = appInitEntity?.versionList
        if (versionList != null) {
            // Each entry writes the beta or release slot chosen by isBeta, so when two entries
            // share a channel the later one wins.
            for (v in versionList) {
                AppSettings.setRecordVersion(v.isBeta(), v.versionCode)
                AppSettings.setRecordVersionName(v.isBeta(), v.versionName)
            }
        }
        AppSettings.setNeedQqLogin(appInitEntity?.qqLogon ?: false)
        AppSettings.setNeedWxLogin(appInitEntity?.weixinLogon ?: false)
        val simulatorList = appInitEntity?.simulatorList
        // A missing or empty list keeps the emulators already stored rather than clearing them.
        if (simulatorList != null && simulatorList.isNotEmpty()) {
            EmulatorSharePreference.reloadEmulators(simulatorList)
        }
        val emuDownloadAdEntity = appInitEntity?.emuDownloadAdEntity
        if (emuDownloadAdEntity != null) {
            val minSize = emuDownloadAdEntity.minSize
            // A null minSize is stored as a limit of 0.
            AppSettings.setEmuGameDownloadFileSizeLimit(minSize ?: 0L)
            AppSettings.setEmuGameDownloadData(emuDownloadAdEntity)
        }
        AppSettings.setGameDownloadFileSizeLimit(appInitEntity?.minDownloadLimit ?: 0L)
    }

    fun checkAppUpdate(noUpdate: (() -> Unit)?, haveUpdate: ((ud: UpdateEntity) -> Unit)) {
        // The whole check runs on IO, and every callback is switched to Main with withContext.
        viewModelScope.launchSimple({
            /**
             * 检查更新，忽略时间为 3天
             */
            val (check, isBeta) = getUpdateCheckInfo()
            // The window is 3*24*60*60*1000 = 259,200,000 ms. If the last check stored for this
            // code is newer than that, the network is skipped.
            if (System.currentTimeMillis() - AppSettings.getCheckUpdateByCode(check.toLong()) < (3 * 24 * 60 * 60 * 1000L)) {
                withContext(Dispatchers.Main) { noUpdate?.invoke() }
                return@launchSimple
            }
            // Runs before the version comparison, so the filter is refreshed on every check that
            // passes the three-day window.
            reportStatus()
            //2040232 为当前应用版本号
            if (2040232L < check) {
                // The user has ignored this recorded version, so it is marked as checked and the
                // update is not offered.
                if (AppSettings.getIgnoreUpdateMarket() == check.toLong()) {
                    AppSettings.markCheckUpdateByCode(check.toLong())
                    withContext(Dispatchers.Main) { noUpdate?.invoke() }
                    return@launchSimple
                }
                try {
                    //若是测试版，则检查更新检查测试版，否则检查检查正式版
                    val updateEntity = AppApi.checkUpdate(isBeta).await()
                    val appModel = updateEntity.appModel
                    // The server's version is no newer than the built-in code, so the throttle is
                    // set and no update is shown.
                    if (appModel.versionCode <= 2040232L) {
                        AppSettings.markCheckUpdateByCode(check.toLong())
                        withContext(Dispatchers.Main) { noUpdate?.invoke() }
                        return@launchSimple
                    }
                    AppSettings.setRecordVersionTip(
                        updateEntity.modeIsDebug,
                        appModel.versionCode.toInt(),
                        true
                    )
                    // A forced update calls resetCheckUpdateByCode instead of
                    // markCheckUpdateByCode and skips the ignored-version test, so this branch
                    // always offers the update.
                    if (updateEntity.modeIsForce) {
                        AppSettings.resetCheckUpdateByCode(check.toLong())
                        withContext(Dispatchers.Main) {
                            haveUpdate.invoke(updateEntity)
                        }
                    } else {
                        // This test uses the server's version code, not the recorded code used in
                        // the earlier test.
                        if (AppSettings.getIgnoreUpdateMarket() == appModel.versionCode) {
                            AppSettings.markCheckUpdateByCode(check.toLong())
                            withContext(Dispatchers.Main) { noUpdate?.invoke() }
                            return@launchSimple
                        }
                        AppSettings.markCheckUpdateByCode(check.toLong())
                        withContext(Dispatchers.Main) {
                            haveUpdate.invoke(updateEntity)
                        }
                    }
                } catch (e: Exception) {
                    // Nothing is marked on failure, so the next call retries at once instead of
                    // waiting three days.
                    e.printStackTrace()
                    withContext(Dispatchers.Main) { noUpdate?.invoke() }
                }
            } else {
                // No recorded version is newer than the build, so the check is marked and skipped
                // for the next three days.
                AppSettings.markCheckUpdateByCode(check.toLong())
                withContext(Dispatchers.Main) { noUpdate?.invoke() }
            }
        }, blockContext = Dispatchers.IO)
    }

    @SuppressLint("HandleExceptionCheck")
    suspend fun loadRankData() {
        if (!RankStorage.needsUpdate()) {
            return
        }
        try {
            val result = GameApi.getNewRankList().await()
            // The cache is cleared only after the request succeeds, so a failed request keeps the
            // old rank lists.
            RankStorage.clearRankData()
            result.data?.forEach { rankItem ->
                try {
                    RankStorage.saveRankTypeName(rankItem.rankType, rankItem.title)
                    RankStorage.addRankType(rankItem.rankType)
                    // Items with platform 0 get a type and data but no entry in the platform id
                    // index.
                    if (rankItem.platform != 0) {
                        RankStorage.addRankId(rankItem.platform, rankItem.rankType)
                    }
                    rankItem.list.forEachIndexed { index, rankGameItem ->
                        rankGameItem.rankType = rankItem.rankType
                        // Positions are 1-based, so the first game in a list gets rankIndex 1.
                        rankGameItem.rankIndex = (index + 1)
                    }
                    RankStorage.saveRankData(rankItem.rankType, rankItem)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Reached whenever the request succeeded, even if some items failed, so those items
            // stay missing until RankStorage next reports the data as stale.
            RankStorage.setUpdateTime(result.endTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getAppInitLiveData(): UnPeekLiveData<AppInitEntity> {
        return appInitLiveData
    }

    fun silentRefreshNecessaryData() {
        // Runs the rank refresh in the background on IO; errors are only printed and logged, and
        // no caller is told.
        rxHttpRequest(Dispatchers.IO) {
            request = { loadRankData() }
            onError = {
                it.printStackTrace()
                logWarning("静默刷新必要的数据出错了")
            }
        }
    }

    override fun applyInitConfig(appInitEntity: AppInitEntity) {
        viewModelScope.launchSimple({
            // Runs whether or not the response succeeded.
            initDeviceId()
            if (appInitEntity.isResponseSuccess) {
                applyInitData(appInitEntity)
                appInitLiveData.postValue(appInitEntity)
            } else {
                // A failed response still resets the switches to their defaults through
                // applyInitData(null).
                applyInitData(null)
            }
        }, blockContext = Dispatchers.IO)
    }
}
