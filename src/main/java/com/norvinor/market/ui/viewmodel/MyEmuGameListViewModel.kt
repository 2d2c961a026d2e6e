/*
 * Loads locally recorded emulator-game downloads page by page, optionally narrowed by emulator
 * class type and a name key, and posts each page to mAppAddLiveData. mEmuClassTypeLiveData selects
 * the class filter and is read when a load runs. On the first unfiltered page it also rebuilds
 * mTypeList from all downloads and fills recommendList once. Covers missing from coverUrlMap are
 * requested in one batch, saved back to the database and cached, so later pages skip those ids.
 */
package com.norvinor.market.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.GameApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.EmulatorUtil
import kotlinx.coroutines.Dispatchers
import app.activities.AppSettings

class MyEmuGameListViewModel : BaseViewModel() {

    val mAppAddLiveData = MutableLiveData<List<AppModel>>()

    val recommendList: MutableList<AppModel> = mutableListOf()

    /**
     * Keyed by appId; any key present, even with a null URL from the server, stops fetchCoverData
     * from requesting that id again.
     */
    private val coverUrlMap = mutableMapOf<Long, String?>()

    /**
     * The large style is the opposite of the stored list-style setting.
     */
    val mIsLargeStyle = MutableLiveData(!AppSettings.isListStyleForMyEmuCenter())

    /**
     * Filter tabs, rebuilt only by loadGamePlatformList; when any type is found, index 0 holds an
     * entry of type 0 that stands for all.
     */
    val mTypeList: MutableList<EmulatorEntity> = mutableListOf()

    val mSelectedGameListLiveData = MutableLiveData<ArrayList<Long>>()

    val mDeletableLiveData = MutableLiveData<Boolean>()

    val mEmuClassTypeLiveData = MutableLiveData<Int>()

    fun loadData(
        key: String?, isRefresh: Boolean, page: Int,
    ) {
        rxLocalLoad(Dispatchers.IO) {
            timeout = if (isRefresh) {
                3
            } else {
                0
            }

            // Returns the current mAppLiveData value when set, otherwise this page, as the load
            // result.
            load = {
                if (page == 0) {
                    // Page 0 starts a new list, so delete mode and the selection are reset.
                    mDeletableLiveData.postValue(false)
                    mSelectedGameListLiveData.postValue(ArrayList())
                }
                val appList = loadAppList(key, page)
                AppLogger.info("loadData appList.size=${appList.size}")
                mAppAddLiveData.postValue(appList)
                mAppLiveData.value ?: appList
            }
        }
    }

    /**
     * 从本地数据库查询已下载的数据
     */
    private suspend fun loadAppList(
        key: String?,
        page: Int
    ): List<AppModel> {
        val appDao = AppDataBase.getInstance().appDao
        // A null class type counts as 0, meaning no class filter.
        val emuClassType = mEmuClassTypeLiveData.value ?: 0
        val allDownloadList = mutableListOf<DownloadWithAppAndVersion>()
        AppLogger.info("loadData emuClassType=$emuClassType  page=$page")
        var list: List<DownloadWithAppAndVersion>
        // Pages hold 36 rows, so page 2 reads offset 72 with limit 36.
        if (emuClassType != 0) {
            list = appDao.queryDownloadsByClassType(
                2,
                emuClassType,
                page * 36,
                36
            )
        } else {
            // The tab list is rebuilt only on the first unfiltered page, so switching tabs keeps
            // it.
            if (page == 0) {
                loadGamePlatformList()
            }
            list = appDao.queryDownloadsPage(2, page * 36, 36)

        }
        allDownloadList.addAll(list)
        val appModelList = mutableListOf<AppModel>()
        allDownloadList.forEach {
            val appModel = AppModel()
            appModel.parseFromDownloadEntity(it)
            appModel.setPlatformDefault(2)
            if (!appModel.appCover.isNullOrBlank()) {
                coverUrlMap[appModel.appId] = appModel.appCover
            }
            AppLogger.info("entity class type=${appModel.classType}")
            // The name filter runs after paging, case-insensitively, so a page can return fewer
            // than 36 items, even none, while later pages still hold matches.
            if (key.isNullOrBlank()) {
                appModelList.add(appModel)
            } else if (appModel.appName?.contains(key, true) == true) {
                appModelList.add(appModel)
            }
        }
        fetchCoverData(appModelList)
        // Recommendations are requested only with the first unfiltered page.
        if (emuClassType == 0 && page == 0) {
            fetchRecommendAppData()
        }
        return appModelList
    }

    private suspend fun loadGamePlatformList() {
        val appDao = AppDataBase.getInstance().appDao
        val gameList = mutableListOf<AppModel>()
        // Reads every platform-2 download without paging to collect each distinct classType.
        appDao.queryDownloads(2).forEach {
            val appModel = AppModel()
            appModel.parseFromDownloadEntity(it)
            appModel.setPlatformDefault(2)
            if (!appModel.appCover.isNullOrBlank()) {
                coverUrlMap[appModel.appId] = appModel.appCover
            }
            gameList.add(appModel)
        }
        val gamePlatformList = mutableListOf<Int>()
        gameList.forEach { game ->
            val platform = game.classType
            if (!gamePlatformList.contains(platform)) {
                gamePlatformList.add(platform)
            }
        }

        mTypeList.clear()
        gamePlatformList.forEach {
            // Type 0 is skipped because 0 is reserved for the all entry added below.
            if (it == 0) {
                return@forEach
            }
            val emulatorEntity =
                EmulatorUtil.getInstance().findEmulatorByType(it)
            emulatorEntity?.let {
                // Two class types resolving to equal entities yield only one tab.
                if (!mTypeList.contains(it)) {
                    mTypeList.add(it)
                }
            }
        }
        if (mTypeList.size > 0) {
            val emulatorEntity = EmulatorEntity()
            emulatorEntity.setEmuType(0)
            emulatorEntity.setEmuName("全部")
            mTypeList.add(0, emulatorEntity)
        }
        AppLogger.info("page == 0")
        if (gameList.isEmpty()) {
            AppLogger.info("gameList.isEmpty()")
            mTypeList.clear()
        }
    }

    private suspend fun fetchCoverData(appModelList: List<AppModel>) {
        val idBuilder = StringBuilder()
        val idMap = mutableMapOf<Long, AppModel>()
        appModelList.forEach {
            // Builds a comma-separated id list, so ids 5 and 9 give "5,9".
            if (!coverUrlMap.containsKey(it.appId)) {
                if (!idBuilder.isBlank()&&!idBuilder.endsWith(",")) {
                    idBuilder.append(",")
                }
                idBuilder.append(it.appId)
                idMap[it.appId] = it
            }
        }
        if (idBuilder.isBlank()) {
            return
        }
        try {
            // On a failed request the exception is printed, nothing is cached, and the same ids
            // are requested on the next load.
            val result = GameApi.getBatchEmuCovers(idBuilder.toString()).await()
            val data = result.data ?: return
            data.forEach {
                // A database error for one item does not stop the others, and its URL is still
                // cached below.
                try {
                    val model = idMap[it.appId]
                    model?.appCover = it.appCover
                    model?.setPlatformDefault(2)
                    if (model != null) {
                        AppDataBase.getInstance().appDao.updateCoverFromModel(model)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                coverUrlMap[it.appId] = it.appCover
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun fetchRecommendAppData() {
        // Filled at most once per view model; an empty or failed response leaves it empty, so the
        // next first page tries again.
        if (recommendList.isNotEmpty()) {
            return
        }
        try {
            val result = GameApi.getHobbyGames().await()
            result.data?.let {
                for (model in it) {
                    // Recommended models get platform default 1, downloaded games get 2.
                    model.setPlatformDefault(1)
                    recommendList.add(model)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val mAppLiveData = MutableLiveData<MutableList<AppModel>?>()

}
