/*
 * Loads game tags for the home page and posts them through LiveData. getData first builds a "我的"
 * entry from tags saved locally by AppSettings, posts that at once, then fetches tag types from
 * CompanyApi. parseTags turns the response into a flat list in which each type entry is followed
 * by its child tags. getData keeps only the type entries in the posted list and groups the child
 * tags by type id in tagsByType, which each getData call clears and refills. getDefaultTagData
 * separately fetches a list of strings into defaultTagsLiveData.
 */
package com.norvinor.market.main.ui.home

import androidx.lifecycle.MutableLiveData
import app.api.CompanyApi
import app.activities.AppSettings
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.data.entity.GameTagEntity
import com.alibaba.fastjson.JSON
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray

class HomeTypeTagViewModel : BaseViewModel() {

    /**
     * 标签列表数据
     */
    val tagListLiveData = MutableLiveData<List<GameTagEntity>>()

    /**
     * "我的"列表项的主键
     */
    private var mineTypeId = 0

    /**
     * "我的"列表项的图标
     */
    var mineIconPath: String? = null

    /**
     * 按标签的主类型保存已加载的标签列表
     */
    val tagsByType = mutableMapOf<String, List<GameTagEntity>>()


    /**
     * Only set when the default-tags request returns a non-empty list, so observers keep the
     * previous value otherwise.
     */
    val defaultTagsLiveData = MutableLiveData<List<String>>()

    /**
     * Posts the list twice on the IO dispatcher: once with just the local "我的" data, then again
     * after the request.
     */
    fun getData(type: String, platform: Int) {
        rxHttpRequest(Dispatchers.IO) {
            request = {
                tagsByType.clear()
                val tagList = ArrayList<GameTagEntity>()
                val gameTagEntity = GameTagEntity().apply {
                    // The "我的" entry's id is the same key that loadMineTags uses for its tags in
                    // tagsByType.
                    tagTypeId = mineTypeId.toString()
                    tagTypeName = "我的"
                    tagTypeIcon = mineIconPath
                }
                tagList.add(gameTagEntity)
                try {
                    // loadMineTags writes the child count to index 0, so the "我的" entry must be
                    // added before this call. Its errors are only printed, so the network request
                    // still runs.
                    loadMineTags(tagList, platform)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Posts the "我的" entry and the local tags before the network call, so they show
                // even if the request fails. It posts a copy, as this thread goes on adding to
                // tagList; the full list is posted at the end.
                tagListLiveData.postValue(ArrayList(tagList))

                val result = CompanyApi.loadTypeTag(type, platform = platform).await()
                mineIconPath = result.iconOfMinePath
                gameTagEntity.tagTypeIcon = mineIconPath
                var data: List<GameTagEntity>? = null


                try {
                    // Parse errors are swallowed and data stays null, so the final post then holds
                    // only the "我的" entry.
                    data = parseTags(result.data, platform)
                } catch (e: Exception) {
                }
                if (data != null) {
                    for (it in data) {
                        // Type entries build the visible list. Child tags are grouped by their
                        // type id, and a null id is grouped under "".
                        if (it.isType) {
                            tagList.add(it)
                        } else {
                            val tagTypeId = it.tagTypeId ?: ""
                            // The cast works because every list stored in tagsByType is an
                            // ArrayList created here or in loadMineTags.
                            var tmpTagList = tagsByType[tagTypeId] as MutableList<GameTagEntity>?
                            if (tmpTagList == null) {
                                tmpTagList = ArrayList()
                            }
                            tmpTagList.add(it)
                            tagsByType[tagTypeId] = tmpTagList
                        }
                    }
                }
                tagListLiveData.postValue(tagList)
            }
            timeout = 3
        }
    }

    /**
     * 解析接口返回的Tag数据
     */
    private fun parseTags(dataJson: JSON?, platform: Int): List<GameTagEntity> {
        var tagList: MutableList<GameTagEntity> = ArrayList()

        // A null response body gives an empty list rather than an error.
        val jsonString = dataJson?.toJSONString() ?: return tagList
        val array = JSONArray(jsonString)
        val count = array.length()
        for (i in 0 until count) {
            val typeJson = array.getString(i)
            val typeEntity =
                JsonUtils.fromJson(typeJson, GameTagEntity::class.java)
            if (typeEntity != null) {
                tagList.add(typeEntity)
                // The raw JSON of each type is cached under its id. Platform 2 is stored as 1 and
                // any other platform as 0, the same mapping that loadMineTags reads.
                AppSettings.saveCategory(
                    typeEntity.tagTypeId.toString(),
                    typeJson,
                    if (platform == 2) 1 else 0
                )
                val tmp = array.optJSONObject(i)
                val tags = tmp?.optJSONArray("Tags")
                if (tags != null) {
                    for (j in 0 until tags.length()) {
                        val tag = tags.getString(j)
                        val tagEntity =
                            JsonUtils.fromJson(tag, GameTagEntity::class.java)
                        if (tagEntity != null) {
                            // Each child copies its parent's id, name and icon, which is how
                            // getData later groups it.
                            tagEntity.tagTypeId = typeEntity.tagTypeId
                            tagEntity.tagTypeName = typeEntity.tagTypeName
                            tagEntity.tagTypeIcon = typeEntity.tagTypeIcon
                            tagList.add(tagEntity)
                        }
                    }
                    // For example, a type at index 3 followed by four tags leaves size 8, so 8 - 3
                    // - 1 = 4. The count is only set when a "Tags" array is present.
                    typeEntity.tagTypeChildrenCount =
                        tagList.size - tagList.indexOf(typeEntity) - 1
                }
            }
        }

        return tagList
    }

    /**
     * 加载我的标签列表
     */
    private fun loadMineTags(typeList: MutableList<GameTagEntity>, platform: Int) {

        val tagList = ArrayList<GameTagEntity>()
        val jsonString =
            AppSettings.getMineTag(if (platform == 2) 1 else 0)
        val list = JsonUtils.fromJsonList(
            jsonString,
            GameTagEntity::class.java
        )
        // When nothing is saved, the count stays unset but an empty list is still stored for the
        // "我的" key.
        if (list != null) {
            for (tag in list) {
                tag.isLocalOfMine = true
            }
            tagList.addAll(list)
            typeList[0].tagTypeChildrenCount = list.size
        }

        tagsByType[mineTypeId.toString()] = tagList

    }

    fun getDefaultTagData(type: String, platform: Int) {
        rxHttpRequest(Dispatchers.IO) {
            request = {
                val list = CompanyApi.loadCompanyTags(type, platform).await().data
                if (!list.isNullOrEmpty()) {
                    defaultTagsLiveData.postValue(list)
                }
            }
            timeout = 3
        }
    }

}
