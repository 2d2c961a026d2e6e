/*
 * Shows a dimmed popup with two vertical lists: a column of tag categories and a list of tags
 * grouped by category, so the user can pick up to 5 tags as a filter. showWithSelection opens the
 * popup and seeds selectedTagNames, then setupContent binds the adapters once and either loads the
 * tags or redraws the ones already held. loadTags posts AppType = classType; parseData flattens
 * each category and its children into one list, and onSuccess splits that list into tagEntities
 * (categories) and groupMap (tags keyed by tagTypeId). Both adapters get these same list instances
 * plus selectedTagNames, so the lists are only changed in place and are redrawn through
 * notifyDataSetChanged. Each tag tap edits selectedTagNames and passes that list to listener.
 */
package com.norvinor.market.main.ui.sharing

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.callback2.BaseBodyCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import net2.HttpRequestFactory
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.DimPopupWindow
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameTagEntity
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import org.json.JSONArray

/**
 * 标签选择弹窗
 */
class SelectTagPopupWindow(anchorView: View,private val classType:Int) :
    DimPopupWindow(anchorView, R.layout.sharing_window_select_tag_popup,anchorView.context.resources.getDimensionPixelSize(R.dimen.dp_120)) {

    companion object{
        /**
         * Made-up category with id "0" that onSuccess puts at index 0 of tagEntities after each
         * load; lazy in the companion, so every popup shares one instance.
         */
        val mAllTypeEntity:GameTagEntity by lazy{
            val typeEntity = GameTagEntity()
            typeEntity.tagTypeName = "全部"
            typeEntity.tagTypeId = "0"
            return@lazy typeEntity
        }

        /**
         * Only tag of the "0" group; its tagName marks "no filter" and is what selectedTagNames
         * falls back to, and it copies the type id and name so it belongs under mAllTypeEntity.
         */
        val mAllTagEntity:GameTagEntity by lazy{
            val entity = GameTagEntity()
            entity.tagTypeName = mAllTypeEntity.tagTypeName
            entity.tagTypeId = mAllTypeEntity.tagTypeId
            entity.tagId = "0"
            entity.tagName = "全部资源"
            return@lazy entity
        }
    }

    interface OnTagSelectedListener{
        fun onTagsSelected(selectedTagNameList:List<String>)
    }

    /**
     * Receives selectedTagNames itself rather than a copy, so a stored reference sees later taps.
     */
    var listener:OnTagSelectedListener? = null
    /**
     * Holds tag names, not ids: either only the all-resources name, or 1 to 5 real tag names.
     */
    private val selectedTagNames:MutableList<String> = mutableListOf()
    private val tagEntities:MutableList<GameTagEntity> = mutableListOf()
    /**
     * Maps tagTypeId to the tags of that category; it is filled only in onSuccess, along with
     * tagEntities.
     */
    private val groupMap:MutableMap<String,MutableList<GameTagEntity>> = mutableMapOf()

    //分类适配器
    private val mTypeIndexAdapter:SelectTagTypeForPopupWindowAdapter by lazy{
        // The adapter keeps this same list, which is why loadTags clears and refills tagEntities
        // instead of assigning a new list.
        SelectTagTypeForPopupWindowAdapter(tagEntities)
    }

    //标签适配器
    private val mTagGroupAdapter:SelectTagGroupForPopupWindowAdapter by lazy{
        SelectTagGroupForPopupWindowAdapter(tagEntities,groupMap,selectedTagNames)
    }

    override fun onSetupContent() {

    }

    /**
     * show方法
     * [selectedTagNameList] 数据
     */
    fun showWithSelection(anchorView: View,selectedTagNameList: List<String>?){
        super.showAtAnchor(anchorView)
        // The copy matters if a caller passes back the list it got from listener, which is
        // selectedTagNames itself; without it, clear() would empty the new selection before it is
        // read.
        val newSelection = selectedTagNameList?.toList()
        selectedTagNames.clear()
        // Null, empty, or any list that contains the all-resources name becomes just that name,
        // e.g. ["A", all-resources] gives [all-resources].
        if(newSelection.isNullOrEmpty() || newSelection.contains(mAllTagEntity.tagName)){
            selectedTagNames.add(mAllTagEntity.tagName?:"")
        }else{
            selectedTagNames.addAll(newSelection)
        }
        setupContent()
    }

    /**
     * 初始化
     */
    fun setupContent() {
        // Each lookup returns quietly if the view is missing, leaving the popup unbound.
        val swipeRefreshPagerLayout: SwipeRefreshPagerLayout = contentView.findViewById(R.id.swipeRefreshPagerLayout) ?: return
        swipeRefreshPagerLayout.showLoading()
        val typeRecyclerView: RecyclerView = contentView.findViewById(R.id.typeRecyclerView) ?: return
        val typeTagRecyclerView: RecyclerView = contentView.findViewById(R.id.typeTagRecyclerView) ?: return
        // The null check makes all binding and listener setup run only on the first call; later
        // shows reuse it.
        if (typeRecyclerView.adapter == null) {
            val layoutManager1 = LinearLayoutManager(anchorView.context, RecyclerView.VERTICAL, false)
            typeRecyclerView.layoutManager = layoutManager1
            mTypeIndexAdapter.bindToRecyclerView(typeRecyclerView)
            // The tapped category position k is also used as a position in the tag list, which is
            // scrolled so that row k sits at the top.
            mTypeIndexAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                mTypeIndexAdapter.setSelectedIndex(position)
                mTypeIndexAdapter.notifyDataSetChanged()
                typeRecyclerView.scrollToPosition(position)
                //将标签列表滚动到该分类的位置
                val layoutManager2 = typeTagRecyclerView.layoutManager
                if (layoutManager2 != null && layoutManager2 is LinearLayoutManager) {
                    layoutManager2.scrollToPositionWithOffset(position, 0)
                }
            }
        }

        if (typeTagRecyclerView.adapter == null) {
            val layoutManager2 = LinearLayoutManager(anchorView.context, RecyclerView.VERTICAL, false)
            typeTagRecyclerView.layoutManager = layoutManager2
            mTagGroupAdapter.bindToRecyclerView(typeTagRecyclerView)
            // Tapping a tag row redraws the tags and scrolls the category column to that same
            // position.
            mTagGroupAdapter.setOnItemClickListener { _, _, position ->
                mTagGroupAdapter.notifyDataSetChanged()
                typeRecyclerView.scrollToPosition(position)
            }

            // Moves the category highlight to follow the scrolling of the tag list.
            typeTagRecyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val data = mTypeIndexAdapter.data
                    if(data.isNullOrEmpty()){
                        return
                    }
                    val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                    if(layoutManager==null){
                        return
                    }
                    val linearLayoutManager: LinearLayoutManager = layoutManager as LinearLayoutManager
                    // Scrolling down walks categories from last to first and picks the first k
                    // whose index in the type adapter data is at or above the last visible tag
                    // row; an entry not found there gives -1 and so always matches.
                    if(dy>0){
                        // 向下滚动
                        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                        var k = tagEntities.size-1
                        while (k>=0){
                            val tagEntity = tagEntities[k]
                            if(lastVisibleItemPosition>=mTypeIndexAdapter.data.indexOf(tagEntity)){
                                mTypeIndexAdapter.setSelectedIndex(k)
                                mTypeIndexAdapter.notifyDataSetChanged()
                                break
                            }
                            k--
                        }
                    }else{
                        //向上滚动
                        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                        for(k in 0 until tagEntities.size){
                            val tagEntity = tagEntities[k]
                            if(firstVisibleItemPosition<=mTypeIndexAdapter.data.indexOf(tagEntity)){
                                mTypeIndexAdapter.setSelectedIndex(k)
                                mTypeIndexAdapter.notifyDataSetChanged()
                                break
                            }
                        }
                    }
                }
            })

            mTagGroupAdapter.setTagSelectListener(object :SelectTagGroupForPopupWindowAdapter.TagSelectListener{
                override fun onTagSelected(tagEntity: GameTagEntity) {
                    // Tags without a name are ignored and do not reach the listener.
                    val tagName = tagEntity.tagName ?: return
                    val tagId = tagEntity.tagId
                    val isSelectAll = tagName == mAllTagEntity.tagName
                    // Picking the all-resources tag replaces the whole selection with it.
                    if(isSelectAll){
                        selectedTagNames.clear()
                        selectedTagNames.add(tagName)
                    }else{
                        val allTagName = mAllTagEntity.tagName
                        // Any real tag first drops the all marker; tapping a tag that is already
                        // selected removes it.
                        selectedTagNames.remove(allTagName)
                        if(selectedTagNames.contains(tagName)){
                            selectedTagNames.remove(tagName)
                        }else{
                            // With 5 selected, a sixth tag only shows a toast. History is saved
                            // only when a tag is really added, with 2 for classType 2 and 0
                            // otherwise.
                            if(selectedTagNames.size==5){
                                EventManager.getInstance().sendToastEvent("标签筛选最多支持5个")
                            }else{
                                //添加的是标签，记录历史
                                AppSettings.saveHistory(tagId?:"", JsonUtils.toJson(tagEntity),if(classType==2) 2 else 0)
                                selectedTagNames.add(tagName)
                            }
                        }
                    }
                    // Removing the last real tag falls back to the all marker, so the listener
                    // never gets an empty list.
                    if(selectedTagNames.isEmpty()){
                        selectedTagNames.add(mAllTagEntity.tagName?:"")
                    }
                    mTagGroupAdapter.notifyDataSetChanged()
                    listener?.onTagsSelected(selectedTagNames)
                }
            })
        }
        // After any onSuccess, tagEntities holds at least mAllTypeEntity, so later shows skip the
        // request and only redraw.
        if(tagEntities.isEmpty()){
            loadTags(swipeRefreshPagerLayout)
        }else{
            mTypeIndexAdapter.notifyDataSetChanged()
            mTagGroupAdapter.notifyDataSetChanged()
            swipeRefreshPagerLayout.showSuccess()
        }
    }

    /**
     * 加载tag
     * [swipeRefreshPagerLayout] pagerLayout
     */
    private fun loadTags(swipeRefreshPagerLayout: SwipeRefreshPagerLayout){
        // Clears in place and redraws so the old rows are not shown while the request runs.
        tagEntities.clear()
        groupMap.clear()
        mTypeIndexAdapter.notifyDataSetChanged()
        mTagGroupAdapter.notifyDataSetChanged()
        swipeRefreshPagerLayout.showLoading()
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlApp/tag.aspx",swipeRefreshPagerLayout.context).params("AppType",classType)
        request.execute(object : BaseBodyCallback<List<GameTagEntity>>() {

            // Each array element is read as a category; the items of its "Tags" array follow it in
            // the flat list and take its type id, name and icon.
            override fun parseData(data: JSON?, parseObject: JSONObject): List<GameTagEntity>? {
                val list:MutableList<GameTagEntity> = mutableListOf()
                if(data==null){
                    return list
                }
                val jsonString = data.toJSONString() ?: return list
                val jsonArray = JSONArray(jsonString)
                for(i in 0 until jsonArray.length()){
                    val jsonStr = jsonArray.getString(i)
                    val entity = JsonUtils.fromJson(jsonStr,GameTagEntity::class.java)
                    if(entity!=null){
                        list.add(entity)
                        //添加对应的Tag
                        val jsonObj = jsonArray.optJSONObject(i)
                        if(jsonObj!=null){
                            val jsonTagArray = jsonObj.optJSONArray("Tags")
                            if(jsonTagArray!=null){
                                for(j in 0 until jsonTagArray.length()){
                                    val tagEntity = JsonUtils.fromJson(jsonTagArray.getString(j), GameTagEntity::class.java)
                                    if(tagEntity!=null){
                                        tagEntity.tagTypeId = entity.tagTypeId
                                        tagEntity.tagTypeName = entity.tagTypeName
                                        tagEntity.tagTypeIcon = entity.tagTypeIcon
                                        list.add(tagEntity)
                                    }
                                }
                                // Counts the entries added after the category, e.g. a category at
                                // index 4 followed by 2 parsed tags gives size 7, and 7 - 4 - 1 =
                                // 2.
                                val indexOf = list.indexOf(entity)
                                entity.tagTypeChildrenCount = list.size - indexOf - 1
                            }
                        }
                    }
                }
                return list
            }


            // Entries with isType go to tagEntities in response order; the others are added to
            // their category's list in groupMap.
            override fun onSuccess(bodyEntity: BaseBodyEntity<List<GameTagEntity>>) {
                bodyEntity.body?.forEach { entity->
                    if(entity.isType){
                        tagEntities.add(entity)
                    }else{
                        val tagTypeId = entity.tagTypeId?:""
                        val items = if(groupMap.containsKey(tagTypeId)){
                            // Gets the category's list or creates it; a missing tagTypeId groups
                            // under "".
                            groupMap[tagTypeId] ?: mutableListOf()
                        }else{
                            mutableListOf()
                        }
                        items.add(entity)
                        groupMap[tagTypeId] = items
                    }
                }
                // Checked before the all category is added, so a response with no categories still
                // shows EMPTY even though the all entry is present.
                val hasNoTypes = tagEntities.isEmpty()
                tagEntities.add(0, mAllTypeEntity)
                // The all category's only tag group holds only mAllTagEntity, under key "0".
                groupMap[mAllTypeEntity.tagTypeId ?: ""] = mutableListOf(mAllTagEntity)
                mTypeIndexAdapter.notifyDataSetChanged()
                mTagGroupAdapter.notifyDataSetChanged()
                if(hasNoTypes){
                    swipeRefreshPagerLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.EMPTY)
                }else{
                    swipeRefreshPagerLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.SUCCESS)
                }
            }

            override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<GameTagEntity>>?) {
                // Shows the server message, or a default text when there is none, and leaves the
                // lists as loadTags cleared them, so the next show requests again.
                NormalUtil.showToast(anchorView.context,message?:"未获取到数据")
                swipeRefreshPagerLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.EMPTY)
            }
        })
    }
}
