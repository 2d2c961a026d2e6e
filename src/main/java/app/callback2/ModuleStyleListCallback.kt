/*
 * Builds a list of ModuleStyleEntity from the array stored under dataKey (default "Data") in the
 * raw response. Each consecutive run of items whose Style is 0 or missing becomes one entity,
 * filled from defaultEntity, that holds those raw items in dataJsonObject. An item with any other
 * style is deserialized as its own entity and ends the current run. parseData always returns null,
 * so BaseBodyCallback always falls through to parseCustomData.
 */
package app.callback2

import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

/**
 *  用于处理ModuleStyle的样式
 *  主要用于处理如果有模块样式的ModuleStyle，
 *  而有相同的模块数据时，会自动合并相同数据。
 */
abstract class ModuleStyleListCallback(
        private var defaultEntity: ModuleStyleEntity? = null,
        private val dataKey: String = "Data"
) : BaseBodyCallback<List<ModuleStyleEntity>>() {

    override fun parseData(
            data: JSON?,
            parseObject: JSONObject
    ): List<ModuleStyleEntity>? {
        return null
    }

    override fun parseCustomData(baseBodyEntity: BaseBodyEntity<List<ModuleStyleEntity>>, parseObject: JSONObject): List<ModuleStyleEntity>? {
        // A missing or empty array leaves the body null.
        val dataJsonArray = parseObject.getJSONArray(dataKey)
        if (dataJsonArray == null || dataJsonArray.isEmpty()) {
            return null
        }
        val dataList = mutableListOf<ModuleStyleEntity>()
        // Counts style-0 items across all runs. For example, styles [0,0,2,0] give a count of 3
        // and three entities: a group of two, the style-2 item, and a group of one.
        var pageSizeCount = 0
        var moduleEntity: ModuleStyleEntity? = null
        var jsonArray: JSONArray? = null
        for (i in 0 until dataJsonArray.size) {
            val jsonObj = dataJsonArray.getJSONObject(i)
            val moduleType = jsonObj?.getIntValue("Style") ?: 0
            if (moduleType == 0) {
                if (moduleEntity == null) {
                    // A new entity starts with empty fields, so each check below takes the
                    // defaultEntity value, or ""/0/null when there is no default.
                    moduleEntity = ModuleStyleEntity()
                    moduleEntity.title = if (moduleEntity.title.isNullOrEmpty()) {
                        defaultEntity?.title ?: ""
                    } else {
                        moduleEntity.title
                    }
                    moduleEntity.subtitle = if (moduleEntity.subtitle.isNullOrEmpty()) {
                        defaultEntity?.subtitle ?: ""
                    } else {
                        moduleEntity.subtitle
                    }
                    moduleEntity.button = if (moduleEntity.button == null) defaultEntity?.button else moduleEntity.button
                    moduleEntity.style = if (moduleEntity.style == 0) defaultEntity?.style ?: 0 else moduleEntity.style
                    moduleEntity.cover = if (moduleEntity.cover.isNullOrEmpty()) defaultEntity?.cover ?: "" else moduleEntity.cover
                    moduleEntity.logo = if (moduleEntity.logo.isNullOrEmpty()) defaultEntity?.logo ?: "" else moduleEntity.logo
                    moduleEntity.button = if (moduleEntity.button == null) defaultEntity?.button else moduleEntity.button
                    moduleEntity.sort = if (moduleEntity.sort == 0) defaultEntity?.sort ?: 0 else moduleEntity.sort
                    moduleEntity.splitters = if (moduleEntity.splitters == 0) defaultEntity?.splitters ?: 0 else moduleEntity.splitters
                    dataList.add(moduleEntity)
                }

                // The array is attached to the entity by reference, so later items in the same run
                // show up in that entity.
                if (jsonArray == null) {
                    jsonArray = JSONArray()
                    moduleEntity.dataJsonObject = jsonArray
                }
                jsonArray.add(jsonObj)
                pageSizeCount++
            } else {
                // Clearing both ends the run, so the next style-0 item starts a new grouped
                // entity.
                moduleEntity = null
                jsonArray = null

                val moduleEntity = JsonUtils.fromJson<ModuleStyleEntity>(jsonObj.toJSONString(), ModuleStyleEntity::class.java)
                dataList.add(moduleEntity)
            }
        }

        // Stored on the entity passed in, which is the same one convertResponse returns.
        baseBodyEntity.readPageSize = pageSizeCount

        return dataList
    }
}
