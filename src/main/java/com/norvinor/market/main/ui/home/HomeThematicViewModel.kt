/*
 * Loads thematic album data on the IO dispatcher and turns it into two lists observed by the
 * fragment. The fine data list becomes roll-style module items for the header strip. The
 * response's new, hot and popular JSON blocks become three fixed section entities. Values are
 * published with postValue because the request block runs off the main thread.
 */
package com.norvinor.market.main.ui.home

import androidx.lifecycle.MutableLiveData
import app.api.ThematicApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.market.main.entity.ModuleStyleButtonEntity
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.model.ModuleItemModel
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers

class HomeThematicViewModel : BaseViewModel() {

    val styleLiveData = MutableLiveData<List<ModuleStyleEntity>>()
    val moduleLiveData = MutableLiveData<List<ModuleItemModel>>()

    /**
     * The module list is posted before the section list, and it is posted even when fineDataList
     * is null, so the fragment then receives an empty list and clears its header.
     */
    fun loadData() {
        rxHttpRequest(Dispatchers.IO) {
            request = {
                val data = ThematicApi.loadThematicAlbums().await()
                val moduleItems = mutableListOf<ModuleItemModel>()
                data.fineDataList?.forEach {
                    val moduleItemModel = ModuleItemModel()
                    moduleItemModel.viewData = it
                    moduleItemModel.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_ROLL_THEMATIC_VIEW_TYPE
                    moduleItems.add(moduleItemModel)
                }
                moduleLiveData.postValue(moduleItems)
                val moduleStyles = mutableListOf<ModuleStyleEntity>()

                val newEntity = ModuleStyleEntity()
                newEntity.title = "最新专题"
                newEntity.subtitle = "NEW"
                newEntity.sort = 1
                newEntity.dataJsonObject = data.getNewDataJson()
                
                val newButton = ModuleStyleButtonEntity()
                newButton.text = "MORE>"
                newButton.jumpType = 5
                val jsonObject = JSONObject()
                jsonObject.put("sort", newEntity.sort)
                newButton.paramJsonObject = jsonObject
                newEntity.button = newButton
                moduleStyles.add(newEntity)

                val hotEntity = ModuleStyleEntity()
                hotEntity.title = "热门专题"
                hotEntity.subtitle = "HOT"
                hotEntity.sort = 2
                hotEntity.dataJsonObject = data.getHotDataJson()
                val hotButton = ModuleStyleButtonEntity()
                hotButton.text = "MORE>"
                hotButton.jumpType = 5
                val jsonObject2 = JSONObject()
                jsonObject2.put("sort", hotEntity.sort)
                hotButton.paramJsonObject = jsonObject2
                hotEntity.button = hotButton
                moduleStyles.add(hotEntity)


                val loveEntity = ModuleStyleEntity()
                loveEntity.title = "最多喜欢"
                loveEntity.subtitle = "LOVE"
                loveEntity.sort = 3
                loveEntity.dataJsonObject = data.getPopularDataJson()
                val loveButton = ModuleStyleButtonEntity()
                loveButton.text = "MORE>"
                loveButton.jumpType = 5
                val jsonObject3 = JSONObject()
                jsonObject3.put("sort", loveEntity.sort)
                loveButton.paramJsonObject = jsonObject3
                loveEntity.button = loveButton
                moduleStyles.add(loveEntity)

                styleLiveData.postValue(moduleStyles)
            }
            // Passed to rxHttpRequest together with the request block.
            timeout = 3
        }
    }
}
