/*
 * Builds the game-tag filter screen. loadData reads the locally stored "mine" tags and the remote
 * category tree off the main thread, groups the tags by category id into tagsByType, and posts a
 * list of vlayout adapters made by buildAdapters. Those adapters read expand and selection state
 * back through lambdas over expandedTypes and selectedTags, so later changes reach the UI through
 * refreshTrigger and expandEvent instead of a rebuild. Selection is capped at five tags, and
 * submitFilter joins them into a comma-separated TagName parameter for a jump.
 */
package com.norvinor.market.handheld.ui.category

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.api.CompanyApi
import app.activities.AppSettings
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.data.entity.GameTagEntity
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.JumpTypeUtil
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray

/**
 * Declared open with protected selection helpers, so a subclass can pass its own callbacks to
 * loadData and still share the same selectedTags set.
 */
open class CategoryViewModel : BaseViewModel() {

    /**
     * buildAdapters keeps no view-model state; everything it needs arrives as arguments and
     * lambdas.
     */
    companion object Factory {
        /**
         * @param categoryList 有序的 分类数据（GroupTitle）
         *
         * @param typeGroupTagMap [分类id] - [分类`标签List`] 的键值对，用于填充分类标签
         *
         * @param getExpandStatus 分类标签是否展开
         *
         * @param getTagSelectStatus 根据标签名判断标签是否被选中
         *
         * @param onTagClick 标签点击回调
         *
         * @param onExpandClick 点击 展开按钮的回调
         *
         * @param onReset 重置按钮点击事件的回调
         *
         * @param onConfirm 确认按钮点击事件的回调
         */
        fun buildAdapters(
            categoryList: List<GameTagEntity>,
            typeGroupTagMap: Map<String, List<GameTagEntity>>,
            spanCount: Int,
            getExpandStatus: (index: String) -> Boolean,
            getTagSelectStatus: (tagName: String) -> Boolean,
            onTagClick: (tagName: String) -> Unit,
            onExpandClick: (tagTypeId: String, position: Int) -> Unit,
            onReset: (View) -> Unit,
            onConfirm: (View) -> Unit,
        ): MutableList<DelegateAdapter.Adapter<*>> {
            // Adapters are appended in display order: for each kept category a title, its tag grid
            // and an optional expand button, then the footer last. An empty category list yields
            // only the footer.
            val adapterList = mutableListOf<DelegateAdapter.Adapter<*>>()
            categoryList.forEach { gameTagEntity ->
                val tagTypeId = gameTagEntity.tagTypeId ?: return@forEach

                // 过滤掉无标签的分类
                val tagList = typeGroupTagMap[tagTypeId]
                // Categories with no entry or an empty list in the map get no title either, so no
                // heading appears without tags under it.
                if (tagList.isNullOrEmpty()) {
                    return@forEach
                }

                adapterList.add(
                    CategoryGroupTitleAdapter(
                        gameTagEntity.tagTypeName ?: "",
                        tagList.size
                    )
                )
                adapterList.add(
                    CategoryTagAdapter(
                        parentTagId = tagTypeId,
                        mTagList = tagList,
                        mSpanCount = spanCount,
                        getExpandStatus = getExpandStatus,
                        getTagSelectStatus = getTagSelectStatus,
                        onTagClick = onTagClick
                    )
                )

                // The expand button appears only when tags overflow two rows: with spanCount 6, a
                // group of 13 tags gets one and a group of 12 does not.
                if (tagList.size > spanCount * 2) {
                    adapterList.add(
                        CategoryTagButtonAdapter(
                            tagTypeId,
                            spanCount,
                            getExpandStatus = getExpandStatus,
                            onClick = onExpandClick
                        )
                    )
                }
            }
            adapterList.add(CategoryFooterAdapter(onReset, onConfirm))
            return adapterList
        }
    }

    //#region property

    private var mineTypeId = 0
    private var mineIconPath: String? = null         // 我的分类的icon地址
    /**
     * Default only until loadData stores the caller's value; toggleType's collapse offset uses
     * this stored value, so it matches the grid that buildAdapters was given.
     */
    private var spanCount: Int = 6

    // 数据变动时，通知刷新。入参：无意义，用于驱动多个观察者刷新
    val refreshTrigger = UnPeekLiveData<Int>()

    // 控制 是否展开 标签
    val expandEvent = UnPeekLiveData<Pair<Int, Boolean>>()

    // 数据，通知刷新
    val adapters = MutableLiveData<MutableList<DelegateAdapter.Adapter<*>>>()

    // typeId - 标签列表  可变键值对
    // <分类id> - <当前分类的所有tag>
    private val tagsByType = mutableMapOf<String, MutableList<GameTagEntity>>()

    // 保存已选标签
    private val selectedTags = mutableSetOf<String>()

    // 展开状态保存容器， 在异步加载数据时主动清除
    private val expandedTypes = HashMap<String, Boolean>()
    //#endregion

    private fun loadMineTags(typeList: MutableList<GameTagEntity>) {
        // items stays empty when nothing is stored, and that empty list is still put under the
        // mine key, which lets loadData drop the mine category.
        val items = mutableListOf<GameTagEntity>()
        val localTag = JsonUtils.fromJsonList(
            AppSettings.getMineTag(1),
            GameTagEntity::class.java
        )
        localTag?.let {
            it.forEach { entity ->
                entity.isLocalOfMine = true
            }
            items.addAll(localTag)
            // typeList[0] must be the mine category, which loadData adds first; any exception here
            // is caught and printed by loadData.
            typeList[0].tagTypeChildrenCount = localTag.size
        }

        // （保存 我的 标签组）
        tagsByType[mineTypeId.toString()] = items
    }

    /**
     * Flattens the response into one list where each category entity is followed directly by its
     * child tags; each category's raw JSON is also saved through AppSettings.saveCategory under
     * its tagTypeId.
     */
    private fun parseTagList(dataJson: JSON?): MutableList<GameTagEntity> {
        val parsedTags = mutableListOf<GameTagEntity>()
        // Null data gives an empty list; the fastjson value is reserialized so org.json can walk
        // it by index.
        val allTagsJson = dataJson?.toJSONString() ?: return parsedTags
        val jsonArray = JSONArray(allTagsJson)
        for (index in 0 until jsonArray.length()) {
            // 分类JSONString
            val typeJson = jsonArray.getString(index)
            val cacheEntity =
                JsonUtils.fromJson<GameTagEntity>(typeJson, GameTagEntity::class.java)
            if (cacheEntity != null) {
                parsedTags.add(cacheEntity)
                AppSettings.saveCategory(
                    cacheEntity.tagTypeId.toString(), typeJson,
                    1
                )
                // The same element is read again as an object to reach its "Tags" array; a
                // category without that array adds no tags and keeps its children count unchanged.
                val jobj = jsonArray.optJSONObject(index)
                if (jobj != null) {
                    val labels = jobj.optJSONArray("Tags")
                    if (labels != null) {
                        for (j in 0 until labels.length()) {
                            // 子分类Json
                            val labelJson = labels.getString(j)
                            val childCacheEntity = JsonUtils.fromJson(
                                labelJson, GameTagEntity::class.java
                            )
                            if (childCacheEntity != null) {
                                // Children take the parent's id, name and icon so loadData can
                                // group them by tagTypeId.
                                childCacheEntity.tagTypeId = cacheEntity.tagTypeId
                                childCacheEntity.tagTypeName = cacheEntity.tagTypeName
                                childCacheEntity.tagTypeIcon = cacheEntity.tagTypeIcon
                                parsedTags.add(childCacheEntity)
                            }
                        }
                        // Counts the entries after the parent: a parent at index 3 with two parsed
                        // children gives size 6, so 6 - 3 - 1 = 2. Children that fail to parse are
                        // not counted.
                        cacheEntity.tagTypeChildrenCount =
                            parsedTags.size - parsedTags.indexOf(cacheEntity) - 1
                    }
                }
            }
        }
        return parsedTags
    }

    private fun isTypeExpanded(typeId: String): Boolean {
        // A type that was never toggled reads as collapsed.
        return expandedTypes[typeId] ?: false
    }

    private fun toggleType(typeId: String, position: Int) {
        val isExpand = !isTypeExpanded(typeId)
        expandedTypes[typeId] = isExpand
        val index = if (isExpand) {
            position
        } else {
            // Collapsing shifts the posted position back by the number of tags beyond the first
            // two rows: spanCount 6, 20 tags and position 30 give 30 - (20 - 12) = 22. An unknown
            // type posts the position unchanged.
            tagsByType[typeId]?.let { position - (it.size - spanCount * 2) } ?: position
        }
        postExpandState(index, isExpand)
    }

    private fun postExpandState(position: Int, isExpand: Boolean) {
        expandEvent.postValue(position to isExpand)
    }

    @SuppressLint("HandleExceptionCheck")
    fun loadData(
        spanCount: Int,
        getTagSelectStatus: (tagName: String) -> Boolean = getTagSelectStatusInternal,
        onTagClick: (tagName: String) -> Unit = { resolveTagClick(it) },
        onResetTags: (View) -> Unit = { resetSelection() },
        onConfirm: (View) -> Unit = { submitFilter(it.context) },
    ) {
        // Stored before the request so toggleType uses the same span that the adapters get.
        this.spanCount = spanCount
        rxHttpRequest(Dispatchers.IO) {
            timeout = 3
            // Clearing here, before request runs, keeps the auto-expand flags that request sets
            // from being wiped.
            onStart {
                // 清除展开状态
                expandedTypes.clear()
            }

            // tagsByType is rebuilt from scratch on each load.
            request = {
                tagsByType.clear()
                // 所有分类
                val categoryList = mutableListOf<GameTagEntity>()
                // "我的" 分类
                val mineCategory = GameTagEntity()
                mineCategory.tagTypeId = mineTypeId.toString()
                mineCategory.tagTypeName = "我的"
                mineCategory.tagTypeIcon = mineIconPath
                categoryList.add(mineCategory)
                try {
                    loadMineTags(categoryList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val mineTag = tagsByType[mineCategory.tagTypeId ?: ""]
                if (mineTag.isNullOrEmpty()) {
                    // With no local tags the mine category is removed, so the remote categories
                    // start the list; mineCategory still gets the icon below but is not shown.
                    categoryList.clear()
                }

                val emulatorResponse = CompanyApi.loadTypeTag("Emu", 2).await()

                mineIconPath = emulatorResponse.iconOfMinePath
                mineCategory.tagTypeIcon = mineIconPath
                // （保存 所有 标签组）
                parseTagList(emulatorResponse.data).forEach { item ->
                    if (item.isType) {
                        // Entries with isType set become headings in response order after the mine
                        // category; all others are tags.
                        categoryList.add(item)
                    } else {
                        // Tags with a null tagTypeId are grouped under an empty key.
                        val typeId = item.tagTypeId ?: ""
                        // 按标签组id归类
                        val tagItems = tagsByType[typeId] ?: mutableListOf()
                        tagItems.add(item)
                        tagsByType[typeId] = tagItems

                        // 含已选标签时默认展开
                        if (selectedTags.contains(item.tagName) && tagItems.size > spanCount * 2) {
                            // Size is checked as each tag is added, so this fires only when the
                            // selected tag itself lies past the first two rows: with spanCount 6,
                            // a selected 13th tag gives 13 > 12. Tags in the first two rows are
                            // visible without expanding.
                            expandedTypes[typeId] = true
                        }
                    }
                }

                adapters.postValue(
                    buildAdapters(
                        categoryList,
                        tagsByType,
                        spanCount,
                        { isTypeExpanded(it) },
                        getTagSelectStatus,
                        onTagClick,
                        { typeId, position -> toggleType(typeId, position) },
                        onResetTags,
                        onConfirm,
                    )
                )
            }
        }
    }

    fun submitFilter(context: Context) {
        if (selectedTags.isEmpty()) {
            EventManager.getInstance().sendToastEvent("请先选择你要筛选的标签")
            return
        }

        // Needed even though resolveTagClick caps at five, because restoreSelectedTags adds
        // without a limit.
        if (selectedTags.size > 5) {
            EventManager.getInstance().sendToastEvent("最多支持选择5个标签进行筛选")
            return
        }

        // 游戏筛选
        val tagNameBuilder = java.lang.StringBuilder()
        selectedTags.forEach {
            // A comma is added only once something has been appended: {"a", "b"} gives "a,b".
            if (!tagNameBuilder.isBlank()) {
                tagNameBuilder.append(",")
            }
            tagNameBuilder.append(it)
        }
        val params = JSONObject()
        params["TagName"] = tagNameBuilder.toString()
        JumpTypeUtil.jumpByType(context, 31, null, params, null)
    }

    fun resetSelection() {
        selectedTags.clear()
        bumpRefresh()
    }

    protected fun resolveTagClick(tagName: String, action: ((Boolean) -> Unit)? = null) {
        // Reads the same set as the default status lambda, so the click and the displayed state
        // agree.
        if (getTagSelectStatusInternal.invoke(tagName)) {
            // 标签已被勾选：去除
            selectedTags.remove(tagName)
            action?.invoke(false)
        } else {
            // 标签未被勾选：添加
            if (selectedTags.size < 5) {
                selectedTags.add(tagName)
                action?.invoke(true)
            } else {
                EventManager.getInstance().sendToastEvent("最多支持选择5个标签进行筛选")
                // At the cap a new tag is refused: action is not called and no refresh is posted.
                return
            }
        }
        // 更新全部分类标签选中状态
        bumpRefresh()
    }

    protected fun restoreSelectedTags(tagList: List<String>) {
        // Adds with neither a cap nor a refresh; submitFilter still rejects more than five.
        selectedTags.addAll(tagList)
    }

    /**
     * One lambda is reused as loadData's default status check and by resolveTagClick, and it
     * always reads the current set.
     */
    private val getTagSelectStatusInternal by lazy {
        { tagName: String ->
            selectedTags.contains(tagName)
        }
    }

    private fun bumpRefresh() {
        // The value is only a counter: null reads as 0, so the first bump posts 1. Observers react
        // to the change, not to the number.
        refreshTrigger.postValue((refreshTrigger.value ?: 0) + 1)
    }
}
