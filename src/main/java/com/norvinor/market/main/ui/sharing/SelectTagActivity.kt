/*
 * Lets the user pick up to ten tags from server-provided tag types and returns the picks to the
 * caller as an activity result. Callers start it through the companion starters with a class type
 * and the values already chosen. It shows a local "mine" type and the server's types in one list,
 * and their grouped tags in a second list; clicks and scrolling keep the two lists in step.
 * typeEntities, tagGroups and selectedTagIds are shared with both adapters, so each change is
 * followed by notifyDataSetChanged. On confirm the picks go into IntentDataStore and only their
 * key travels back in the result intent.
 */
package com.norvinor.market.main.ui.sharing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.BaseBodyCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.GameTagEntity
import com.norvinor.market.databinding.ActivitySelectTagBinding
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import net2.HttpRequestFactory
import org.json.JSONArray
import app.activities.AppSettings
import app.store.IntentDataStore
import ui.titlebar.TitleBarHelper

class SelectTagActivity : BaseBindingActivity<ActivitySelectTagBinding>() {

    /**
     * Read from the "class_type" extra, defaulting to 1. Cache calls map 1 to bucket 0 and any
     * other value to bucket 2.
     */
    private var classType = 1
    /**
     * Pre-filled from the caller's list, then toggled by tag name in onTagSelected, capped at ten
     * entries.
     */
    private val selectedTagIds = ArrayList<String>()

    /**
     * Filled from the response's "MyIcon" field and reused by loadMineTags whenever it rebuilds
     * the "mine" entry.
     */
    private var myIcon: String? = ""
    private val typeEntities = mutableListOf<GameTagEntity>()
    /**
     * Maps a tagTypeId to its tags, with key "0" for the cached "mine" tags. Insertion order is
     * kept, so the "mine" group, put first after a clear, stays ahead of the server groups.
     */
    private val tagGroups = linkedMapOf<String, MutableList<GameTagEntity>>()
    private val typeAdapter by lazy {
        SelectTagTypeAdapter(typeEntities)
    }
    private val tagGroupAdapter by lazy {
        // The lazy initializer captures classType's value on first access, so onCreate must read
        // the intent extra before this adapter is first used.
        SelectTagGroupAdapter(classType, typeEntities, tagGroups, selectedTagIds)
    }

    private val titleHelper : TitleBarHelper by lazy {
        TitleBarHelper(mBaseActivity)
    }


    companion object {
        /**
         * Copies the list into an ArrayList because putStringArrayListExtra needs that type. The
         * result comes back to the calling activity under requestCode.
         */
        fun startActivityForResult(
            context: Activity,
            sharingClassType: Int,
            selectedTagList: List<String>,
            requestCode: Int
        ) {
            val intent = Intent(context, SelectTagActivity::class.java)
            intent.putExtra("class_type", sharingClassType)
            val tmpList = ArrayList<String>()
            for (selectedTag in selectedTagList) {
                tmpList.add(selectedTag)
            }
            intent.putStringArrayListExtra("selected_tag_id_list", tmpList)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * Same as the Activity overload, but the result goes to the fragment's onActivityResult
         * and the intent uses the fragment's context.
         */
        fun startActivityForResult(
            context: Fragment,
            sharingClassType: Int,
            selectedTagList: List<String>,
            requestCode: Int
        ) {
            val intent = Intent(context.context, SelectTagActivity::class.java)
            intent.putExtra("class_type", sharingClassType)
            val tmpList = ArrayList<String>()
            for (selectedTag in selectedTagList) {
                tmpList.add(selectedTag)
            }
            intent.putStringArrayListExtra("selected_tag_id_list", tmpList)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Clears both data sets and shows loading, then puts the "mine" type back at index 0 before
     * the request runs. parseData therefore sees that entry at typeEntities[0], and onSuccess
     * appends server types after it.
     */
    private fun loadTags() {
        typeEntities.clear()
        tagGroups.clear()
        typeAdapter.notifyDataSetChanged()
        tagGroupAdapter.notifyDataSetChanged()
        mBinding.swipeRefreshPagerLayout.showLoading()

        loadMineTags()

        HttpRequestFactory.createPostRequest("gameHomeUrlApp/tag.aspx", mBaseActivity)
            .C("AppType", classType)
            .d(object : BaseBodyCallback<List<GameTagEntity>>() {
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<List<GameTagEntity>>?
                ) {
                    // Shows the server message, or a fallback when it is null, and switches the
                    // page to the empty state.
                    NormalUtil.showMessage(mBaseActivity, message ?: "未获取到数据")
                    mBinding.swipeRefreshPagerLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.EMPTY)
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<List<GameTagEntity>>) {
                    // Splits the flat list built by parseData: entities flagged isType become
                    // types, and all others are appended to their tagTypeId group, with a null id
                    // grouped under the empty key.
                    bodyEntity.body?.forEach { entity ->
                        if (entity.isType) {
                            typeEntities.add(entity)
                        } else {
                            val groupKey = entity.tagTypeId.orEmpty()
                            val groupList = tagGroups[groupKey] ?: ArrayList()
                            groupList.add(entity)
                            tagGroups[groupKey] = groupList
                        }
                    }
                    typeAdapter.notifyDataSetChanged()
                    tagGroupAdapter.notifyDataSetChanged()
                    if (typeEntities.isEmpty()) {
                        mBinding.swipeRefreshPagerLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.EMPTY)
                    } else {
                        mBinding.swipeRefreshPagerLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.SUCCESS)
                    }
                }

                override fun parseData(
                    data: JSON?,
                    parseObject: JSONObject
                ): List<GameTagEntity>? {
                    // At this point typeEntities[0] is the "mine" entry added by loadMineTags, so
                    // it takes the icon. The refresh is posted to the main handler so the adapter
                    // notifications run on the main looper.
                    myIcon = parseObject.getString("MyIcon")
                    if (typeEntities.size > 0) {
                        typeEntities[0].tagTypeIcon = myIcon
                        AppApplication.getInstance().mainHandler?.post{
                            typeAdapter.notifyDataSetChanged()
                            tagGroupAdapter.notifyDataSetChanged()
                        }
                    }
                    val list = ArrayList<GameTagEntity>()
                    if (data == null) {
                        return list
                    }
                    val dataStr = data.toJSONString()
                    if (dataStr == null) {
                        return list
                    }
                    // The data is reparsed with org.json so each element's raw string can be
                    // deserialized and also cached as-is.
                    val modeList = JSONArray(dataStr)
                    val count = modeList.length()
                    for (i in 0 until count) {
                        val entityStr = modeList.getString(i)
                        val bean = JsonUtils.fromJson(
                            entityStr,
                            GameTagEntity::class.java
                        )
                        if (bean != null) {
                            list.add(bean)
                            val tagTypeId = bean.tagTypeId.toString()
                            // Caches each type's raw JSON under its tagTypeId, in the bucket
                            // chosen by classType.
                            AppSettings.saveCategory(
                                tagTypeId,
                                entityStr,
                                if (classType == 1) 0 else 2
                            ) // 空间缓存：类型
                            val tmpObj = modeList.optJSONObject(i)
                            if (tmpObj != null) {
                                val tmpTags = tmpObj.optJSONArray("Tags")
                                if (tmpTags != null) {
                                    val tagCount = tmpTags.length()
                                    for (j in 0 until tagCount) {
                                        val tmpEntityStr = tmpTags.getString(j)
                                        val tmpBean = JsonUtils.fromJson(
                                            tmpEntityStr,
                                            GameTagEntity::class.java
                                        )
                                        if (tmpBean != null) {
                                            // Child tags carry no type fields of their own in this
                                            // flow, so they inherit the parent's id, name and
                                            // icon. This lets onSuccess group them under the
                                            // parent.
                                            tmpBean.tagTypeId = bean.tagTypeId
                                            tmpBean.tagTypeName = bean.tagTypeName
                                            tmpBean.tagTypeIcon = bean.tagTypeIcon
                                            list.add(tmpBean)

                                        }
                                    }
                                    // The count is the number of child entries added after the
                                    // type. For example, a type at index 3 followed by 4 tags
                                    // gives size 8, and 8 - 3 - 1 = 4. It is only set when a
                                    // "Tags" array exists.
                                    val count = list.size
                                    val index = list.indexOf(bean)
                                    bean.tagTypeChildrenCount = count - index - 1
                                }
                            }
                        }
                    }
                    return list
                }
            });
    }

    /**
     * Runs from loadTags and from every onResume, which on first start means twice. Removing an
     * existing "0" entry at index 0 keeps a single "mine" type.
     */
    private fun loadMineTags() {
        if (typeEntities.size > 0 && "0" == typeEntities[0].tagTypeId) {
            typeEntities.removeAt(0)
        }

        val mineType = GameTagEntity().apply {
            tagTypeId = "0"
            tagTypeName = "我的"
            tagTypeIcon = myIcon
        }
        typeEntities.add(0, mineType)

        val mineTagList = ArrayList<GameTagEntity>()
        // The cached JSON list is read from the same classType bucket scheme used by saveCategory.
        // A null cache or a failed parse leaves the "mine" group empty.
        val cacheList = AppSettings.getMineTag(if (classType == 1) 0 else 2)
        if (cacheList != null) {
            val tmpList = JsonUtils.fromJsonList(cacheList, GameTagEntity::class.java)
            if (tmpList != null){
                for (gameTagEntity in tmpList) {
                    // Flags these tags as coming from the local "mine" cache.
                    gameTagEntity.setLocalOfMine(true)
                }
                mineTagList.addAll(tmpList)
                mineType.tagTypeChildrenCount = tmpList.size
            }
        }
        // Re-putting key "0" into the linked map keeps its original position ahead of the server
        // groups.
        tagGroups[mineType.tagTypeId.orEmpty()] = mineTagList

        typeAdapter.notifyDataSetChanged()
        tagGroupAdapter.notifyDataSetChanged()
        if (typeEntities.isEmpty()) {
            mBinding.swipeRefreshPagerLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.EMPTY)
        } else {
            mBinding.swipeRefreshPagerLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.SUCCESS)
        }
    }

    /**
     * The selection is stored as JSON in IntentDataStore under the current time in milliseconds.
     * Only that long key is put in the result, so the caller reads the list back from the store
     * with the "key" extra.
     */
    private fun finishWithResult() {
        val intent = Intent()
        val key = System.currentTimeMillis()
        IntentDataStore.put(key, JsonUtils.toJson(selectedTagIds))
        intent.putExtra("key", key)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun updateConfirmButton() {
        // Rebuilt after every toggle so the label shows the current count against the limit, e.g.
        // "确定(3/10)".
        val title = "确定(${selectedTagIds.size}/10)"
        titleHelper.setRightView1Text(title)
        titleHelper.setRightView1ClickListener{
            finishWithResult()
        }
        titleHelper.legacyNoOp()
    }


    override fun onBackPressed() {
        // The list starts with the caller's values, so it is non-empty and the dialog appears even
        // when nothing was toggled. "关闭页面" leaves without a result, while "应用标签" returns the
        // selection.
        if (selectedTagIds.size > 0) {
            NormalUtil.showDialog(
                mBaseActivity,null,
                "您已勾选标签，是否应用已选的标签？", "关闭页面", { super.onBackPressed() },
                "应用标签", { finishWithResult() }, false, false
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_tag)
        titleHelper.updateTitle("资源标签", true)
        titleHelper.legacyNoOp()

        // This must run before tagGroupAdapter is first touched, because that adapter captures
        // classType when it is created.
        classType = intent.getIntExtra("class_type", 1)
        val selectedIdList = intent.getStringArrayListExtra("selected_tag_id_list")
        if (selectedIdList != null) {
            selectedTagIds.clear()
            selectedTagIds.addAll(selectedIdList)
        }
        updateConfirmButton()

        mBinding.typeRecyclerView.layoutManager = LinearLayoutManager(mBaseActivity, RecyclerView.VERTICAL, false)
        typeAdapter.bindToRecyclerView(mBinding.typeRecyclerView)
        // Selects the clicked type and scrolls the tag list to the same position, which relies on
        // one group row per type in the same order.
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            typeAdapter.setSelectedIndex(position)
            typeAdapter.notifyDataSetChanged()
            mBinding.typeRecyclerView.scrollToPosition(position)
            val linearLayoutManager = mBinding.typeTagRecyclerView.layoutManager
            if (linearLayoutManager != null && linearLayoutManager is LinearLayoutManager) {
                linearLayoutManager.scrollToPositionWithOffset(position, 0)
            }
        }

        mBinding.typeTagRecyclerView.layoutManager = LinearLayoutManager(mBaseActivity, RecyclerView.VERTICAL, false)
        tagGroupAdapter.bindToRecyclerView(mBinding.typeTagRecyclerView)
        tagGroupAdapter.setOnItemClickListener { adapter, view, position ->
            tagGroupAdapter.notifyDataSetChanged()
            mBinding.typeRecyclerView.scrollToPosition(position)
        }
        mBinding.typeTagRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With no types, there is nothing to highlight while the tag list scrolls.
                if (typeAdapter.data.isNullOrEmpty()) {
                    return
                }
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    val linearLayoutManager = layoutManager as LinearLayoutManager
                    // When scrolling down, the last type whose position is at or before the last
                    // visible group gets highlighted. With 5 types and group 2 as the last
                    // visible, type 2 is chosen. When scrolling up, the first type at or after the
                    // first visible group gets highlighted.
                    if (dy > 0) {
                        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                        for (i in typeEntities.indices.reversed()) {
                            if (lastVisibleItemPosition >= typeAdapter.data.indexOf(typeEntities[i])) {
                                typeAdapter.setSelectedIndex(i)
                                typeAdapter.notifyDataSetChanged()
                                break
                            }
                        }
                    } else {
                        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                        for (i in typeEntities.indices) {
                            if (firstVisibleItemPosition <= typeAdapter.data.indexOf(typeEntities[i])) {
                                typeAdapter.setSelectedIndex(i)
                                typeAdapter.notifyDataSetChanged()
                                break
                            }
                        }
                    }

                }
            }
        })
        tagGroupAdapter.setTagSelectListener(object : SelectTagGroupAdapter.TagSelectListener {
            override fun onTagSelected(tagEntity: GameTagEntity) {
                // The tag name, not an id, is what gets stored and returned. Tags without a name
                // are ignored.
                val tagName = tagEntity.tagName ?: return
                if (selectedTagIds.contains(tagName)) {
                    selectedTagIds.remove(tagName)
                } else {
                    // Adding an eleventh tag is refused with a toast, leaving the selection and
                    // button unchanged.
                    if (selectedTagIds.size >= 10) {
                        NormalUtil.showToast(mBaseActivity, "您选择的标签数量已经10，不能更多了")
                        return
                    }
                    selectedTagIds.add(tagName)
                }
                updateConfirmButton()
                tagGroupAdapter.notifyDataSetChanged()
            }
        })

        loadTags()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the cached "mine" tags on every resume, so changes made to that cache while the
        // screen was hidden are shown.
        loadMineTags()
    }
}
