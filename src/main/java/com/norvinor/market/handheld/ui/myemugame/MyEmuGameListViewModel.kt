/*
 * Pages through downloaded games stored in the local database (platform value 2), with an optional
 * emulator class-type filter and a case-insensitive name keyword, and posts each page to
 * pagerLiveData. Assigning a new keyword or emuType starts a refresh. During a refresh, onStart
 * resets pageIndex to 0 before load runs. Each load posts its page and then advances pageIndex.
 * When cacheCovers is on, covers not yet in coverCache are requested in one batch call and written
 * back to the models and the database. updateAppModel publishes a single edited model on its own
 * LiveData.
 */
package com.norvinor.market.handheld.ui.myemugame

import androidx.lifecycle.MutableLiveData

import app.api.GameApi

import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.model.AppModel

import kotlinx.coroutines.Dispatchers

class MyEmuGameListViewModel : BaseViewModel() {
    /**
     * This is the zero-based index of the next page to read. Observers receive it as a one-based
     * string.
     */
    private var pageIndex = 0
    var keyword: String? = null
        set(value) {
            // An equal value returns early, so assigning the same keyword again does not reset
            // paging.
            if (field == value) {
                return
            }
            field = value
            loadGameList(true)
        }
    /**
     * While this is false, nothing is added to coverCache and no batch cover request is made.
     */
    private var cacheCovers = false
    private val defaultPageSize = 60

    val pagerLiveData = MutableLiveData<BasePagerWithDataEntity<AppModel>>()

    val appModelLiveData = MutableLiveData<AppModel>()


    /**
     * A value of -1 means no class-type filter, which selects queryDownloadsPage instead of the
     * class-type query.
     */
    var emuType = -1
        set(value) {
            if (field == value) {
                return
            }
            field = value
            loadGameList(true)
        }

    // 简单的内存缓存：appId -> cover
    private val coverCache = mutableMapOf<Long, String?>()

    /**
     * 网络接口获取封面信息（批量）
     */
    private suspend fun fetchCoverData(appModelList: List<AppModel>) {
        // Ids already in the cache are skipped, including those cached as null. When every id is
        // cached, no request is sent.
        val missingIds = appModelList.filter { !coverCache.containsKey(it.getAppId()) }.map { it.getAppId() }
        if (missingIds.isEmpty()) return

        try {
            // For example, ids 5 and 9 are sent as "5,9".
            val idsStr = missingIds.joinToString(",")
            val response = GameApi.getBatchEmuCovers(idsStr).await()
            val list = response.data
            if (list != null) {
                for (item in list) {
                    // 本地DB
                    try {
                        // Only models in this page are updated and saved to the database. Returned
                        // items without a match are still cached.
                        val matched = appModelList.firstOrNull { it.getAppId() == item.getAppId() }
                        if (matched != null) {
                            matched.appCover = item.appCover
                            matched.setPlatformDefault(2)
                            AppDataBase.getInstance().appDao.updateCoverFromModel(matched)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // 缓存
                    coverCache[item.getAppId()] = item.appCover
                }
            }
        } catch (e: Exception) {
            // If the request fails, the error is only logged. The ids stay uncached, so a later
            // page load asks for them again.
            e.printStackTrace()
        }
    }

    /**
     * 获取本地游戏列表
     */
    private suspend fun loadGameList(
        keyword: String?, emuClassType: Int, pageIndex: Int, pageSize: Int
    ): List<AppModel> {
        // For example, pageIndex 2 with pageSize 60 reads from offset 120.
        val offset = pageIndex * pageSize
        val appDao = AppDataBase.getInstance().appDao

        // 使用类型筛选 + 关键字过滤
        val raw = if (emuClassType != -1) {
            appDao.queryDownloadsByClassType(2, emuClassType, offset, pageSize)
        } else {
            appDao.queryDownloadsPage(2, offset, pageSize)
        }
        // The keyword filter runs after the database has already limited rows to pageSize, so a
        // page can return fewer items than pageSize, or none.
        val filtered = raw.filter { entity ->
            keyword.isNullOrBlank() || (entity.appName?.contains(keyword, ignoreCase = true) ?: false)
        }
        val models = filtered.map { entity ->
            val appModel = AppModel().also {
                it.parseFromDownloadEntity(entity)
                it.setPlatformDefault(2)
            }
            // Covers the database already holds are cached here, so fetchCoverData does not
            // request them again.
            if (cacheCovers && !appModel.appCover.isNullOrBlank()) {
                coverCache[appModel.getAppId()] = appModel.appCover
            }
            appModel
        }

        // 获取封面
        if (cacheCovers) {
            fetchCoverData(models)
        }

        return models
    }

    /**
     * 获取游戏列表
     * @param isRefresh 是否刷新
     * @param pageSize 页大小
     */
    fun loadGameList(isRefresh: Boolean, pageSize: Int = defaultPageSize) {
        rxLocalLoad<List<AppModel>>(Dispatchers.IO) {
            this.timeout = if (isRefresh) 3 else 0
            this.onStart = {
                if (isRefresh) {
                    // 刷新页面
                    coverCache.clear()
                    // Because this runs in onStart, before load, a refresh always reads from
                    // offset 0.
                    pageIndex = 0
                }
            }
            this.load = {
                val gameList = loadGameList(keyword, emuType, pageIndex, pageSize)
                // 外部可观察分页状态
                pagerLiveData.postValue(BasePagerWithDataEntity<AppModel>().apply {
                    data = gameList.toMutableList()
                    // For example, pageIndex 0 is posted as "1", and the increment after posting
                    // makes the next call read page 1.
                    pageIndexString     = (pageIndex + 1).toString()
                    pageSizeString      = pageSize.toString()
                })
                // 递增分页索引
                pageIndex++
                // 返回结果
                gameList
            }
        }
    }

    /**
     * 更新游戏信息
     */
    fun updateAppModel(modifiedAppModel: AppModel) {
        // Caching a non-blank cover here means later page loads will not request a cover for this
        // appId.
        if (cacheCovers && !modifiedAppModel.appCover.isNullOrBlank()) {
            coverCache[modifiedAppModel.getAppId()] = modifiedAppModel.appCover
        }
        // postValue lets this be called from any thread.
        appModelLiveData.postValue(modifiedAppModel)
    }

    companion object
}
