/*
 * Lets the user build an ordered list of up to 20 tags for one content type, picked from a
 * filterable pool of tags, and stores that list through AppSettings. Loading fills three lists:
 * typeList (categories for the filter popup), historyTagList (the chip pool in floatLayout) and
 * addedTagList (the user's tags in the draggable grid). These come from stored browsing history
 * or, when that is empty, from cached categories, which are first fetched from the server if the
 * cache is also empty. The editMode flag changes most behaviour: it enables dragging, turns chip
 * and grid taps into add/remove instead of navigation, and changes chip styling. Leaving edit mode
 * with the edit button, or choosing save in the back dialog, writes addedTagList as JSON.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameTagEntity
import com.norvinor.market.databinding.MainActivityTypeTagManagerBinding
import com.norvinor.market.main.ui.ModuleGameListContainerFragment
import com.norvinor.market.main.ui.sharing.SharingListActivity
import com.norvinor.market.ui.adapter.MainTypeTagGridAdapter
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.ui.widget.TagManagerFilterPopupWindow
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import org.json.JSONArray
import com.lxj.xpopup.XPopup
import net2.HttpRequestFactory
import app.activities.AppSettings
import app.callback2.BaseBodyCallback
import ui.titlebar.TitleBarHelper

class MainTypeTagManagerActivity : BaseBindingActivity<MainActivityTypeTagManagerBinding>() {
    /**
     * Index into typeList chosen in the filter popup; reset to 0 after each load, and
     * refreshTagViews draws nothing if it is out of range.
     */
    private var selectedTypeIndex = 0
    /**
     * While true, grid items can be dragged, taps add or remove tags instead of opening lists, and
     * chips show whether they are added.
     */
    private var editMode = false

    /**
     * Content type from the launch intent, 0 if missing; it keys every AppSettings read and write
     * here, and the value 2 sends taps to the sharing list.
     */
    private val type: Int by lazy { intent.getIntExtra("type", 0) }

    /**
     * Filter categories; when built from history, the first entry is a synthetic one whose
     * tagTypeId "all" matches every chip.
     */
    private val typeList: MutableList<GameTagEntity> = mutableListOf()
    /**
     * The chip pool; tags in addedTagList are these same objects, so the contains checks in
     * refreshTagViews and onTagClick find them.
     */
    private val historyTagList: MutableList<GameTagEntity> = mutableListOf()
    /**
     * The user's tags in display order. Dragging rearranges them, setMineTag stores them in this
     * order, and onTagClick caps the list at 20.
     */
    private val addedTagList: MutableList<GameTagEntity> = mutableListOf()

    /**
     * Grid adapter whose span count of 4 is also passed to the GridLayoutManager.
     */
    private val gridAdapter by lazy { MainTypeTagGridAdapter(4) }

    private val itemTouchHelper by lazy {
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                holder: RecyclerView.ViewHolder
            ): Int {
                // Dragging is allowed only in edit mode; the flags are queried when a drag could
                // start, so toggling editMode takes effect without reattaching the helper.
                val dragFlags = if (editMode) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                } else {
                    0
                }
                // Swipe flags are 0, so swiping is off and onSwiped has nothing to do.
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Adapter positions are used directly as indices into addedTagList, so the grid
                // and the list must stay in the same order.
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                AppLogger.debug(
                    "MainTypeTagManagerActivity",
                    "fromPosition = $fromPosition ; toPosition = $toPosition"
                )
                if (fromPosition == toPosition) {
                    return false
                }
                // Both branches do the same remove-then-insert, which moves one item: with [A, B,
                // C, D], moving 0 to 2 removes A to give [B, C, D], then inserts at 2 to give [B,
                // C, A, D]; moving 3 to 1 gives [A, D, B, C].
                if (fromPosition < toPosition) {
                    val removeItem = addedTagList.removeAt(fromPosition)
                    addedTagList.add(toPosition, removeItem)
                } else {
                    val removeItem = addedTagList.removeAt(fromPosition)
                    addedTagList.add(toPosition, removeItem)
                }
                // Reporting a move rather than a full change lets the held view keep animating
                // through the drag.
                gridAdapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // Any non-idle state, such as the start of a drag, triggers a 70 ms vibration.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    // 拖动开始时震动反馈
                    try {
                        val vibrator: Any? = getSystemService(VIBRATOR_SERVICE)
                        if (vibrator != null) {
                            vibrator as Vibrator
                            // On API 26 and later a one-shot effect is used with amplitude 1, the
                            // weakest allowed value; older versions use the duration-only call.
                            if (isOsVersionAtLeast(Build.VERSION_CODES.O)) {
                                // API 26 以上采用 VibrationEffect
                                vibrator.vibrate(
                                    VibrationEffect.createOneShot(
                                        70,
                                        1
                                    )
                                )
                            } else {
                                // API 26 以下采用 vibrate()
                                vibrator.vibrate(70)
                            }
                        }
                    } catch (e: Exception) {
                        // Vibration errors are printed and ignored, so they never interrupt the
                        // drag.
                        e.printStackTrace()
                    }
                }

                // The base call still runs so ItemTouchHelper's default selection handling
                // applies.
                super.onSelectedChanged(viewHolder, actionState)
            }
        })
    }

    companion object {
        /**
         * @param context 上下文
         * @param type 类型
         */
        fun startActivity(
            context: Context,
            type: Int,
        ) {
            // The value is read back lazily by the type property under the same "type" key.
            val intent = Intent(context, MainTypeTagManagerActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(activity).updateTitle(
            "管理我的标签", false
        )

        // The loading state stays until loadTagData reaches its end; when a network request is
        // needed, it stays through the request.
        mBinding.swipeRefreshLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.LOADING)

        mBinding.addedTitleView.text = "我的标签"
        mBinding.historyTitleView.text = "我的浏览记录"
        // Shows zero of 20 before any data is loaded.
        refreshAddedCount()

        mBinding.recyclerView.layoutManager =
            GridLayoutManager(activity, gridAdapter.spanCount, GridLayoutManager.VERTICAL, false)
        mBinding.recyclerView.isNestedScrollingEnabled = false

        gridAdapter.bindToRecyclerView(mBinding.recyclerView)
        gridAdapter.setNewData(addedTagList)

        // Dragging stays off here until editMode becomes true, because the callback checks it.
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerView)

        // Opens a category popup anchored at the filter view; the popup gets typeList, and the
        // index it reports replaces selectedTypeIndex and rebuilds the chips, without being stored
        // anywhere.
        mBinding.filterView.setOnClickListener { v ->
            XPopup.Builder(v.context)
                .atView(v)
                .autoDismiss(true)
                .hasShadowBg(false)
                .hasStatusBar(true)
                .isRequestFocus(true)
                .dismissOnTouchOutside(false)
                .hasStatusBarShadow(false)
                .customHostLifecycle(lifecycle)
                .offsetY(getResources().getDimensionPixelSize(R.dimen.dp_10))
                .asCustom(
                    TagManagerFilterPopupWindow(
                        this@MainTypeTagManagerActivity,
                        typeList
                    ) { index: Int ->
                        selectedTypeIndex = index
                        refreshTagViews()
                    })
                .show()
        }

        val horizontalSpacing = getResources().getDimensionPixelOffset(R.dimen.dp_11)
        mBinding.floatLayout.setChildHorizontalSpacing(horizontalSpacing)

        // Runs before any data exists, so refreshTagViews only clears the empty flow layout and
        // the adapter gets editMode false.
        refreshEditState()
        mBinding.editView.setOnClickListener { v ->
            editMode = !editMode
            refreshEditState()
            // Only the change out of edit mode saves; entering edit mode writes nothing, and the
            // back dialog is the other path that saves.
            if (!editMode) {
                //保存数据
                AppSettings.setMineTag(
                    JsonUtils.toJson(addedTagList),
                    type
                )
            }
        }

        // The position is checked against addedTagList because it is used as an index into that
        // list.
        gridAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (position < 0 || position > addedTagList.size - 1) {
                return@setOnItemClickListener
            }
            val typeTag = addedTagList[position]
            // In edit mode a grid tap removes the tag, the chips are rebuilt so it loses its added
            // highlight, and the counter drops by one.
            if (editMode) {
                addedTagList.remove(typeTag)
                refreshTagViews()
                refreshAddedCount()
            } else {
                // Outside edit mode, type 2 opens the sharing list by tag name (empty if null);
                // other types open the game list with 2 for type 1 and 1 otherwise, the same
                // mapping onTagClick uses.
                if (type == 2) {
                    val typeTagName = typeTag.tagName
                    SharingListActivity.startActivity(
                        activity,
                        2,
                        typeTagName ?: ""
                    )
                } else {
                    ModuleGameListContainerFragment
                        .startWithTag(
                            activity,
                            typeTag,
                            if (type == 1) 2 else 1
                        )
                }
            }
        }

        // false permits one network request when neither history nor cached categories exist.
        loadTagData(false)
    }

    /**
     * 加载标签数据
     */
    private fun loadTagData(isAfterRequestData: Boolean) {
        // History decides the source: with no history, the pool is every tag nested in each cached
        // category; with history, the pool is the history entries, and the filter gets an "all"
        // entry first.
        val list = AppSettings.getHistoryList(type)
        if (list.isEmpty()) {
            mBinding.historyTitleView.text = "所有标签"
            val categories = AppSettings.getCategories(type)
            // After a request (true), an empty cache falls through to an empty pool instead of
            // requesting again, so an empty response cannot start a request loop.
            if (categories.isEmpty() && !isAfterRequestData) {
                requestTagList()
                return
            }
            for (json in categories) {
                AppLogger.info("getLocalData->json=$json")
                val tagTypeData = JsonUtils.fromJson(
                    json,
                    GameTagEntity::class.java
                )
                if (tagTypeData != null) {
                    typeList.add(tagTypeData)
                    // The category JSON is parsed again as a generic object to reach its nested
                    // "Tags" array; a category without that array still appears in the filter but
                    // adds no chips.
                    val obj = JSON.parseObject(json)
                    val tags = obj?.getJSONArray("Tags")
                    if (tags == null) {
                        continue
                    }
                    var i = 0
                    val size = tags.size
                    while (i < size) {
                        val tagJsonStr = tags.getString(i)
                        val tagData = JsonUtils.fromJson(
                            tagJsonStr,
                            GameTagEntity::class.java
                        )
                        if (tagData != null) {
                            // Tags take their category's id, name and icon, so refreshTagViews can
                            // filter chips by tagTypeId.
                            tagData.tagTypeId = tagTypeData.tagTypeId
                            tagData.tagTypeName = tagTypeData.tagTypeName
                            tagData.tagTypeIcon = tagTypeData.tagTypeIcon
                            historyTagList.add(tagData)
                        }
                        i++
                    }
                }
            }
            AppLogger.debug(
                "MainTypeTagManagerActivity",
                "mTypeList = $typeList"
            )
        } else {
            // Without this entry, index 0 would filter to the first real category, as happens in
            // the no-history branch.
            val allTagEntity = GameTagEntity()
            allTagEntity.tagTypeId = "all"
            allTagEntity.tagTypeName = "全部"
            typeList.add(allTagEntity)
            for (json in AppSettings.getCategories(type)) {
                AppLogger.info("getLocalData->json=$json")
                val tagTypeData = JsonUtils.fromJson(
                    json,
                    GameTagEntity::class.java
                )
                if (tagTypeData != null) {
                    typeList.add(tagTypeData)
                }
            }
            AppLogger.debug(
                "MainTypeTagManagerActivity",
                "mTypeList = $typeList"
            )

            // Each history entry's content is parsed as one tag; entries that fail to parse are
            // skipped.
            for (historyEntity in AppSettings.getHistoryList(type)) {
                val tagTypeData = JsonUtils.fromJson(
                    historyEntity.content,
                    GameTagEntity::class.java
                )
                if (tagTypeData != null) {
                    historyTagList.add(tagTypeData)
                }
            }
        }

        AppLogger.debug(
            "MainTypeTagManagerActivity",
            "mHistoryTagList = $historyTagList"
        )

        // Saved tags are matched to pool tags by tagId, and the pool object, not the saved copy,
        // is marked and added in saved order. A saved tag missing from the pool is dropped and
        // disappears at the next save: saved [t3, t9] with only t3 in the pool gives [t3].
        val minTagArray = AppSettings.getMineTag(type)
        if (minTagArray != null) {
            val minTagList: List<GameTagEntity>?
            minTagList = JsonUtils.fromJsonList(
                minTagArray,
                GameTagEntity::class.java
            )
            if (minTagList != null) {
                val minSize = minTagList.size
                for (i in 0..<minSize) {
                    val tag = minTagList[i]
                    val addSize = historyTagList.size
                    for (j in 0..<addSize) {
                        val targetTag = historyTagList[j]
                        // Only the first pool tag with a matching id is taken for each saved tag.
                        if (targetTag.tagId == tag.tagId) {
                            targetTag.setLocalOfMine(true)
                            addedTagList.add(targetTag)
                            break
                        }
                    }
                }
            }
        }
        AppLogger.debug(
            "MainTypeTagManagerActivity",
            "mAddedTagList = $addedTagList"
        )
        // Updates the counter and grid for the filled list, then resets the filter to index 0 and
        // draws the chips.
        refreshAddedCount()
        resetAndRefresh()

        // 完成数据加载，显示成功状态
        mBinding.swipeRefreshLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.SUCCESS)
    }

    override fun onBackPressed() {
        // In edit mode, back shows a dialog that back presses and outside taps cannot close, so
        // the user must choose to save or discard.
        if (editMode) {
            AlertDialogFragment.Builder(activity)
                .setMessage("是否保存当前标签数据？")
                .setNegativeButton("不保存") { di, which ->
                    exitWithoutSaving(
                        di,
                        which
                    )
                }
                .setPositiveButton("保存并退出") { di, which -> saveAndExit(di, which) }
                .setCancelable(false)
                .setOutsideCancelable(false)
                .showDialog(getSupportFragmentManager())
        } else super.onBackPressed()
    }


    private fun exitWithoutSaving(di: DialogInterface?, which: Int) {
        di?.dismiss()
        // The qualified super call runs the base back handling directly, skipping this class's
        // override so the dialog does not open again.
        super@MainTypeTagManagerActivity.onBackPressed()
    }

    private fun saveAndExit(di: DialogInterface?, which: Int) {
        val json = JsonUtils.toJson(addedTagList)
        AppSettings.setMineTag(json, type)

        // The tags are written first; the dismiss and exit run 100 ms later on the view's handler.
        mBinding.swipeRefreshLayout.postDelayed(
            { exitAfterDelay(di) },
            100
        )
    }

    private fun exitAfterDelay(di: DialogInterface?) {
        di?.dismiss()
        super@MainTypeTagManagerActivity.onBackPressed()
    }

    /**
     * 刷新添加数量文本
     */
    private fun refreshAddedCount() {
        // 20 must match the limit hard-coded in onTagClick; with 3 tags the text is "（3 / 20）" in
        // full-width brackets.
        val maxCount = 20
        val tmpCount =
            "（" + addedTagList.size + " / " + maxCount + "）"
        mBinding.addedCountView.text = tmpCount
        // Every caller that changes addedTagList refreshes the grid through this call.
        gridAdapter.notifyDataSetChanged()
    }

    /**
     * 刷新编辑状态
     */
    private fun refreshEditState() {
        mBinding.editView.text = if (editMode) "完成" else "编辑"
        refreshTagViews()
        // The adapter gets the new flag so grid items can draw for edit mode, then it redraws.
        gridAdapter.editMode = editMode
        gridAdapter.notifyDataSetChanged()
    }

    /**
     * 刷新标签视图
     */
    private fun refreshTagViews() {
        // Chips are rebuilt from scratch on every call, discarding the old views and their
        // listeners.
        mBinding.floatLayout.removeAllViews()

        val listSize = typeList.size
        // With an empty typeList, before loading or when no category parsed, this returns and
        // leaves the flow layout empty.
        if (selectedTypeIndex < 0 || selectedTypeIndex > listSize - 1) {
            return
        }
        val filterTag = typeList[selectedTypeIndex]
        mBinding.filterNameView.text = filterTag.getTagTypeName()

        val vPadding = getResources().getDimensionPixelOffset(R.dimen.dp_8)
        val hPadding = getResources().getDimensionPixelOffset(R.dimen.dp_11)

        for (tag in historyTagList) {
            // A chip is shown when its tag's category matches the selected one, or when the
            // selected entry is the synthetic "all".
            if (tag.tagTypeId == filterTag.tagTypeId || filterTag.tagTypeId == "all") {
                val tagView: View = LayoutInflater.from(activity).inflate(
                    R.layout.main_item_type_tag_grid_content,
                    mBinding.floatLayout,
                    false
                )
                if (tagView == null) {
                    continue
                }
                val rootParams = tagView.getLayoutParams()
                if (rootParams != null) {
                    rootParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rootParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                val buttonView = tagView.findViewById<TextView?>(R.id.buttonView)
                if (buttonView != null) {
                    val flowParams = buttonView.getLayoutParams()
                    if (flowParams != null) {
                        // The cast requires buttonView to stay a direct ConstraintLayout child or
                        // it throws; filling the width, pinning the end and clearing any dimension
                        // ratio let the wrap-content root size itself to the text plus padding.
                        val layoutParams =
                            flowParams as ConstraintLayout.LayoutParams
                        flowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        flowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.dimensionRatio = null
                    }
                    buttonView.text = tag.getTagName()
                    buttonView.setPadding(hPadding, vPadding, hPadding, vPadding)
                    // The outlined background and the badge below both mark added tags, and only
                    // in edit mode; outside edit mode every chip looks the same.
                    val drawableResId = if (editMode && addedTagList.contains(tag))
                        R.drawable.shape_solid_color_background_stroke_color_primary_corner_3
                    else
                        R.drawable.shape_solid_color_background_corner_3
                    buttonView.setBackgroundResource(drawableResId)
                }

                val highLightView = tagView.findViewById<ImageView?>(R.id.highLightView)
                if (highLightView != null) {
                    if (editMode) {
                        if (addedTagList.contains(tag)) {
                            highLightView.setVisibility(View.VISIBLE)
                            highLightView.setImageResource(R.drawable.ic_tag_manager_added)
                            highLightView.setBackgroundResource(R.drawable.shape_solid_color_primary_corner_tr_3_bl_3)
                        } else {
                            highLightView.setVisibility(View.INVISIBLE)
                        }
                    } else {
                        highLightView.setVisibility(View.INVISIBLE)
                    }
                }

                mBinding.floatLayout.addView(tagView)
                // Each listener captures its own tag, so onTagClick acts on that historyTagList
                // object.
                tagView.setOnClickListener { v ->
                    onTagClick(
                        tag,
                        v
                    )
                }
            }
        }
    }

    /**
     * 标签点击事件
     */
    private fun onTagClick(tag: GameTagEntity, view: View) {
        if (editMode) {
            if (addedTagList.contains(tag)) {
                addedTagList.remove(tag)
            } else {
                // Removal is always allowed; adding stops at exactly 20 with a toast and no
                // change.
                if (addedTagList.size == 20) {
                    NormalUtil.showToast(activity, "您添加的标签数量达到最大值了")
                    return
                }
                tag.setLocalOfMine(true)
                addedTagList.add(tag)
                // Each added tag is also passed to saveHistory under its tagId (empty if null)
                // with its JSON, the same content format the history branch of loadTagData parses.
                AppSettings.saveHistory(
                    tag.tagId ?: "",
                    JsonUtils.toJson(tag),
                    type
                )
            }
            // Rebuilds the chips to update the highlight and refreshes the counter and grid;
            // nothing is saved until edit mode ends.
            refreshTagViews()
            refreshAddedCount()
        } else {
            // Same routing as grid taps: type 2 goes to the sharing list by name, type 1 passes 2,
            // and any other type passes 1.
            if (type == 2) {
                val tagName = tag.tagName
                SharingListActivity.startActivity(
                    activity,
                    2,
                    tagName ?: ""
                )
            } else {
                ModuleGameListContainerFragment
                    .startWithTag(
                        activity,
                        tag,
                        if (type != 1) 1 else 2
                    )
            }
        }
    }

    /**
     * 请求标签数据
     */
    private fun requestTagList() {
        // Platform is 2 for type 1 and 1 otherwise, the same mapping used when opening game lists.
        HttpRequestFactory.createPostRequest("gameHomeUrlApp/tag.aspx", activity)
            .params("Type", type)
            .params("Platform", if (type == 1) 2 else 1)
            .execute(object : BaseBodyCallback<List<GameTagEntity>>() {
                override fun onResult(
                    code: Int,
                    msg: String?,
                    bodyEntity: BaseBodyEntity<List<GameTagEntity>>?,
                ) {
                    // Both callbacks reload from the stored categories instead of using the parsed
                    // list; true keeps loadTagData from requesting again.
                    loadTagData(true)
                }

                override fun parseData(jsonStr: JSON?, text: JSONObject): List<GameTagEntity>? {
                    val result: MutableList<GameTagEntity> = mutableListOf()
                    if (jsonStr != null) {
                        val string = jsonStr.toJSONString()
                        if (string != null) {
                            // The data is turned back into a string and parsed again as an
                            // org.json array, so each element can be kept as raw text; a payload
                            // that is not an array makes this constructor throw.
                            val dataArray = JSONArray(string)
                            val length = dataArray.length()
                            for (i in 0..<length) {
                                val tagTypeStr = dataArray.getString(i)
                                val typeData =
                                    JsonUtils.fromJson(
                                        tagTypeStr,
                                        GameTagEntity::class.java
                                    )
                                if (typeData != null) {
                                    result.add(typeData)
                                    // Each category's raw JSON, nested Tags included, is cached
                                    // under its tagTypeId; the no-history branch of loadTagData
                                    // reads these back.
                                    AppSettings.saveCategory(
                                        typeData.getTagTypeId().toString(),
                                        tagTypeStr,
                                        if (type == 1) 1 else 0
                                    )
                                }
                            }
                        }
                    }
                    return result
                }

                override fun onSuccess(data: BaseBodyEntity<List<GameTagEntity>>) {
                    loadTagData(true)
                }
            })
    }

    /**
     * 重置并刷新
     */
    private fun resetAndRefresh() {
        // Selects the first filter entry after each load: "all" when history exists, otherwise the
        // first category.
        selectedTypeIndex = 0
        refreshTagViews()
    }
}
