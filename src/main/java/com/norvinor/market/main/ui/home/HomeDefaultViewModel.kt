/*
 * Loads the home page module list page by page on the IO dispatcher and publishes it through
 * styleLiveData. loadData calls either the default endpoint or a caller-given URL with post
 * parameters, then updates the search hint and fills game data for standard mini-game list modules
 * via fillMiniGameEntities. It then merges the styles, posts the result and advances page. The
 * page counter is the shared state: a refresh resets it to 1, and each completed request moves it
 * on.
 */
package com.norvinor.market.main.ui.home

import androidx.lifecycle.MutableLiveData
import app.api.HomeApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.entity.MiniGameEntity
import com.norvinor.market.ext.ModuleStyleMerger
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers

class HomeDefaultViewModel : BaseViewModel() {
    val styleLiveData = MutableLiveData<BasePagerWithDataEntity<ModuleStyleEntity>>()
    val searchHintLiveData = MutableLiveData("关键词搜索")

    /**
     * Next page to request. It is only incremented at the end of the request block, so a load that
     * throws leaves it unchanged.
     */
    private var page = 1

    /**
     * Fills miniGameEntityList in place. If there are no ids, it asks for miniGameNum recommended
     * games. Otherwise it fetches each id separately, skipping failed or null results, so three
     * ids with one failure yield two games.
     */
    private suspend fun fillMiniGameEntities(styleEntity: ModuleStyleEntity) {
        try {
            val miniGameNum = styleEntity.miniGameNum
            // A count of zero or less leaves the module untouched.
            if (miniGameNum <= 0){
                return
            }
            val miniGameIdList = styleEntity.miniGameIdList
            if (miniGameIdList.isNullOrEmpty()){
                val games = HomeApi.loadChannelRecommendGames(miniGameNum).await().data?.toMutableList()
                styleEntity.miniGameEntityList = games
            } else {
                //游戏id存在
                val miniGameEntityList = mutableListOf<MiniGameEntity>()
                for ( gameId in miniGameIdList){
                    try {
                        val data = HomeApi.loadGameInfo(gameId).await().data
                        if (data != null) {
                            miniGameEntityList.add(data)
                        }
                    }catch (ex: Exception){
                        ex.printStackTrace()
                    }
                }
                styleEntity.miniGameEntityList = miniGameEntityList
            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    fun loadData(
        isRefresh: Boolean = true,
        url: String? = null,
        postParams: JSONObject? = null
    ){
        // Only a refresh restarts paging. Without it, later calls continue from the stored page.
        if (isRefresh) {
            page = 1
        }
        AppLogger.debug("check-time", "首页default加载 start time=${System.currentTimeMillis()}")
        rxHttpRequest(Dispatchers.IO) {
            request = {
                val result = if (url.isNullOrEmpty()) {
                    HomeApi.loadHomePage(page)
                        .await()
                } else {
                    HomeApi.loadHomePageByUrl(url, postParams, page)
                        .await()
                }
                AppLogger.debug("check-time", "首页default加载 end  time=${System.currentTimeMillis()}")
                val searchHint= searchHintLiveData.value
                if (searchHint.isNullOrEmpty() &&  result.searchHintKey.isNullOrEmpty()) {
                    searchHintLiveData.postValue("关键词搜索")
                }
                else if (searchHint.isNullOrEmpty() && result.searchHintKey.isNullOrEmpty().not() ){
                    searchHintLiveData.postValue(result.searchHintKey)
                }
                else if (result.searchHintKey.isNullOrEmpty()) {
                    searchHintLiveData.postValue("关键字搜索")
                } else {
                    searchHintLiveData.postValue(result.searchHintKey)
                }

                //遍历所有的模块  看看需不需要自己填写小游戏数据
                result.data?.let { modules ->
                    for (module in modules) {
                        // Games are filled before merging and posting, so observers receive
                        // modules that already hold their game lists.
                        if (module.style == ModuleDataTypeEnum.MODULE_TYPE_MINI_GAME_STANDARD_LIST.typeId
                            ) {
                           fillMiniGameEntities(module)
                        }

                    }
                }

                ModuleStyleMerger.sortAndMergeStyles(result.data)
                AppLogger.debug("check-time", "首页default加载 mStyleLiveData.postValue time=${System.currentTimeMillis()}")
                styleLiveData.postValue(result)
                page++
            }
            // Reads page when the request is configured: 3 right after a refresh (page 1), 0 once
            // a load has advanced it to 2 or more.
            timeout = if (page > 1) 0 else 3
        }
    }
}
