/*
 * Loads lists of apps for a selection screen, either from the local history database or from the
 * remote game API. Both paths turn AppModel pages into ModuleItemModel pages through
 * toModuleEntity and post the result to resultLiveData from a background dispatcher. loadData is
 * the entry point: it resets or keeps pageNumber, picks a loading type, and sends the request to
 * the local or the remote loader. pageNumber is shared state across calls, and only a successful
 * remote load moves it forward.
 */
package com.norvinor.market.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.GameApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.model.ModuleItemModel
import kotlinx.coroutines.Dispatchers

/**
 * 应用选择 ViewModel (App Selection ViewModel)
 * 
 * 负责应用选择的数据加载逻辑。
 */
class AppSelectionViewModel : BaseViewModel() {

    /**
     * Holds the next remote page to request. It is reset to 1 on a refresh and increased after
     * each remote page is posted.
     */
    private var pageNumber = 1
    /**
     * Observers receive every converted page here, posted from the IO dispatcher.
     */
    val resultLiveData = MutableLiveData<BasePagerWithDataEntity<ModuleItemModel>>()

    /**
     * 将应用模型列表转换为模块项目模型列表
     * @param platformType 平台类型
     * @param displayCode 展示类型
     * @param result 应用列表实体
     */
    private fun toModuleEntity(platformType: Int, displayCode: Int, result: BasePagerWithDataEntity<AppModel>): BasePagerWithDataEntity<ModuleItemModel> {
        var moduleViewType = ModuleViewTypeEnum.MODULE_STANDARD_VIEW_TYPE
        val checkCover: Boolean
        // Platform type 2 always uses the standard view type and keeps items without a cover.
        // Other platforms pick the reviews or video view type from displayCode, and both of those
        // drop items that have no cover.
        if (platformType == 2) {
            checkCover = false
            moduleViewType = ModuleViewTypeEnum.MODULE_STANDARD_VIEW_TYPE
        } else {
            checkCover = if (displayCode == DisplayTypeEnum.DISPLAY_TYPE_REVIEW.code) {
                moduleViewType = ModuleViewTypeEnum.MODULE_REVIEWS_VIEW_TYPE
                true
            } else if (displayCode == DisplayTypeEnum.DISPLAY_TYPE_VIDEO.code) {
                moduleViewType = ModuleViewTypeEnum.MODULE_VIDEO_VIEW_TYPE
                true
            } else {
                false
            }
        }

        val moduleItemList = ArrayList<ModuleItemModel>()
        result.data?.forEach { game ->
            if (checkCover && (game.appCover.isNullOrBlank())) {
                return@forEach
            }
            val mi = ModuleItemModel()
            mi.moduleViewTypeEnum = moduleViewType
            mi.sort = 0
            mi.viewData = game
            // This changes the source AppModel itself, so the viewData carried by the module item
            // has platformDefault set to 2.
            if (platformType == 2) {
                game.platformDefault = 2
            }
            moduleItemList.add(mi)
        }

        // The paging strings are copied unchanged while data holds the filtered list, so the data
        // size can be smaller than the page size that is reported.
        val moduleItemEntity = BasePagerWithDataEntity<ModuleItemModel>()
        moduleItemEntity.data = moduleItemList
        moduleItemEntity.codeString = result.codeString
        moduleItemEntity.pageIndexString = result.pageIndexString
        moduleItemEntity.pageSizeString = result.pageSizeString
        moduleItemEntity.rowCountString = result.rowCountString
        return moduleItemEntity
    }

    /**
     * Queries the history DAO on the IO dispatcher and posts the converted page from inside the
     * load block. The load block then returns the raw list as its own result.
     */
    private fun loadDataByLocal(platformType: Int, displayCode: Int, searchKey: String?, loadingType: Int) {
        rxLocalLoad<List<AppModel>>(Dispatchers.IO) {
            timeout = loadingType
            load = {
                val appHistoryList: MutableList<AppModel> = mutableListOf()

                val appHistoryDao = AppDataBase.getInstance().appHistoryDao
                val list = appHistoryDao.searchHistory(platformType, if (searchKey.isNullOrEmpty()) {
                    ""
                } else {
                    searchKey
                })

                val checkCover: Boolean
                if (displayCode == DisplayTypeEnum.DISPLAY_TYPE_REVIEW.code || displayCode == DisplayTypeEnum.DISPLAY_TYPE_VIDEO.code) {
                    checkCover = true
                } else {
                    checkCover = false
                }
                list.forEach { data ->
                    if (checkCover && (data.cover.isNullOrEmpty())) {
                        return@forEach
                    }
                    val appItem = AppModel()
                    appItem.parseFromHistoryEntity(data)
                    appHistoryList.add(appItem)
                }
                val baseEntity = BasePagerWithDataEntity<AppModel>()
                baseEntity.codeString = "0"
                baseEntity.pageIndexString = "1"
                baseEntity.pageSizeString = (appHistoryList.size + 1).toString()
                baseEntity.data = appHistoryList
                val moduleEntity = toModuleEntity(platformType, displayCode, baseEntity)
                resultLiveData.postValue(moduleEntity)
                appHistoryList
            }
        }
    }

    /**
     * 加载远程数据 (Load Remote Data)
     */
    private fun loadDataByRemote(platformType: Int, appDataType: Int, displayCode: Int, searchKey: String?, loadingType: Int) {
        // Platform type 2 requests the emulator game list and does not pass displayCode. Every
        // other platform requests favourite games filtered by displayCode.
        rxHttpRequest(Dispatchers.IO) {
            request = {
                val entity = (if (platformType == 2) {
                    GameApi.getEmuGameList(pageNumber, searchKey)
                } else {
                    GameApi.getFavoriteGames(displayCode, pageNumber, searchKey)
                }).await()

                val model = toModuleEntity(platformType, displayCode, entity)
                pageNumber += 1
                resultLiveData.postValue(model)
            }
            // The loading type chosen in loadData is passed on as the request's timeout setting.
            timeout = loadingType
        }
    }

    /**
     * 加载数据 (Load Data)
     * 
     * @param platformType 平台类型
     * @param appDataType 数据来源类型 (2: 本地历史记录)
     * @param displayCode 展示类型
     * @param searchKey 搜索关键字
     * @param isLoadMore 是否加载更多
     */
    fun loadData(platformType: Int, appDataType: Int, displayCode: Int, searchKey: String?, isLoadMore: Boolean) {
        // A refresh starts again from page 1, while load-more keeps the current page.
        if (!isLoadMore) {
            pageNumber = 1
        }

        // 首页与后续分页使用不同的加载类型
        val loadingType = if (pageNumber > 1) {
            0
        } else {
            3
        }
        // An appDataType of 2 reads the local history, and any other value goes to the remote API.
        if (appDataType == 2) {
            loadDataByLocal(platformType, displayCode, searchKey, loadingType)
        } else {
            loadDataByRemote(platformType, appDataType, displayCode, searchKey, loadingType)
        }
    }
}
