/*
 * Builds the filter drawer for a game list, with a grouped menu page and a tag page that overlays
 * it, and reports the chosen filter parameters to a host through DrawerCallback. Both pages share
 * one store of selected values, the adapter's sizeFilters map, and paramNames lists the keys the
 * host should read from it. initView wires the views, rebuilds the menu groups, then applies any
 * parameters given through setSearchParams. Changing the ClassType selection shows or hides the
 * Language and Benefit groups in game mode. Tag data comes from saved local tags, from ViewModel
 * defaults and from the current selection.
 */
package com.norvinor.market.main.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.common.model.MenuChildModel
import com.norvinor.core.common.model.MenuGroupModel
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.joinToString
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.StatusBarUtils.getStatusBarHeightSafe
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameTagEntity
import com.norvinor.market.main.adapter.DrawerMenuAdapter
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.main.ui.home.HomeTypeTagViewModel
import com.norvinor.market.ui.adapter.MainTypeTagTypeAdapter
import com.norvinor.market.util.ui.activity.BaseFragment
import app.common.MenuCatalog
import app.common.GameTypes
import app.activities.AppSettings

/**
 * 模块游戏列表抽屉 Fragment
 * 包含筛选菜单和标签页两个页面
 */
class ModuleGameListDrawerFragment : BaseFragment() {

    /**
     * 抽屉回调接口
     */
    interface DrawerCallback {
        /**
         * 筛选确认
         * @param paramNames 参数名列表
         * @param jsonParams 当前参数
         */
        fun onFilterConfirmed(paramNames: List<String>, jsonParams: Map<String, String>)

        /**
         * 标签面板关闭
         */
        fun onTagPanelClosed()
    }

    // ==================== 菜单组件 ====================
    private lateinit var mMenuRecyclerView: RecyclerView
    private lateinit var mResetView: ProgressBar
    private lateinit var mConfirmView: ProgressBar
    private lateinit var mPlaceHolderView: View
    /**
     * Holds sizeFilters, the map of selected parameter values that the menu, the tag page and the
     * callbacks all read and write.
     */
    private var drawerMenuAdapter: DrawerMenuAdapter? = null

    // ==================== 标签组件 ====================
    private lateinit var mTagContentView: View
    private lateinit var mTagBackView: View
    private lateinit var mTagRecyclerView: RecyclerView
    private lateinit var mTagResetView: ProgressBar
    private lateinit var mTagConfirmView: ProgressBar
    private var tagTypeAdapter: MainTypeTagTypeAdapter? = null

    // ==================== 状态 ====================
    private var isEmuGame = false
    /**
     * Chooses whether closing the tag page notifies the host or just hides the page, and whether
     * tag reset or confirm report filters at once.
     */
    private var isOpenByTag = false
    /**
     * Copied into sizeFilters by applyInitialParams, which clears sizeFilters first, so keys
     * missing here end up unset.
     */
    private var initialParams: Map<String, String>? = null
    private var firstLoad = true
    /**
     * Passed to the adapter as selectable; it stays null until setSearchParams is called.
     */
    private var searchMode: Boolean? = null
    /**
     * When this is null, reset, confirm and close events are dropped without any report.
     */
    private var callback2: DrawerCallback? = null

    // 动态生成的菜单组
    private var classTypeGroup: MenuGroupModel? = null
    /**
     * rateGroup is the anchor for updateGroupVisibility. In game mode, languageGroup and
     * benefitGroup are built but held back, and that method inserts or removes them next to it.
     */
    private var rateGroup: MenuGroupModel? = null
    private var languageGroup: MenuGroupModel? = null
    private var benefitGroup: MenuGroupModel? = null

    // 参数名列表
    private val paramNames = mutableListOf<String>()

    /**
     * 标签分组
     */
    private var tagGroup: MenuGroupModel = MenuGroupModel()

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use is null-guarded, so calls made
     * while there is no view do nothing.
     */
    private var tagViewModel: HomeTypeTagViewModel? = null
    /**
     * Both values are "App" and 1 unless onCreate switches them to "Emu" and 2. They are sent to
     * every ViewModel request and to the tag adapter.
     */
    private var source = "App"
    private var tagType = 1
    override fun getLayoutId(): Int = R.layout.module_fragment_game_list_drawer

    /**
     * 设置回调
     */
    fun setCallback(callback: DrawerCallback?) {
        // May be called at any time; later reports go to the new callback and a null stops all
        // reports.
        this.callback2 = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads the flag written by newInstance; without arguments the fragment stays in game
            // mode.
            isEmuGame = it.getBoolean("is_emu_game", false)
        }
        if (isEmuGame) {
            source = "Emu"
            tagType = 2
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 初始化 TagViewModel
        tagViewModel = ViewModelProvider(this).get(HomeTypeTagViewModel::class.java)
        // initView observes tagViewModel, so it must be assigned before the views are set up, or
        // those observers and the data request are skipped.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tagViewModel = null
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the tag group on each resume so tags saved elsewhere show up, then asks for
        // default tags. The defaultTagsLiveData observer rebuilds the group again when they
        // arrive.
        updateTagGroup()
        tagViewModel?.getDefaultTagData(source, tagType)
    }

    override fun initView(view: View) {
        // 设置状态栏占位高度
        mPlaceHolderView = view.findViewById(R.id.topPlaceHolderView)
        // Sizes the top spacer to the status bar height; if the view has no layout params, nothing
        // changes.
        mPlaceHolderView.layoutParams?.height = getStatusBarHeightSafe(context)

        // 初始化菜单
        bindMenuViews(view)

        // 初始化标签页
        bindTagViews(view)

        // 构建菜单数据
        rebuildMenu()

        // 应用初始参数
        applyInitialParams()
        // Order matters here: the adapter must exist before rebuildMenu adds groups, and
        // rebuildMenu must run before applyInitialParams so rateGroup is there for
        // updateGroupVisibility.
        tagViewModel?.defaultTagsLiveData?.observe(viewLifecycleOwner) {
            updateTagGroup()
        }
        // Feeds the full tag list and the ViewModel's per-type grouping to the tag page adapter.
        tagViewModel?.tagListLiveData?.observe(viewLifecycleOwner) {
            tagTypeAdapter?.setTypeData(
                it,
                tagViewModel?.tagsByType
            )
        }
        tagViewModel?.getData(
            source,
            tagType
        )
    }

    /**
     * 绑定菜单相关视图
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindMenuViews(view: View) {
        mMenuRecyclerView = view.findViewById(R.id.recyclerView)
        mResetView = view.findViewById(R.id.resetView)
        mConfirmView = view.findViewById(R.id.confirmView)
        mMenuRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = DrawerMenuAdapter()
        adapter.bindToRecyclerView(mMenuRecyclerView)
        drawerMenuAdapter = adapter
        mResetView.setText("重置")
        mConfirmView.setText("确定")
        // Reset sets every listed key to an empty string instead of removing it, then reports
        // straight away, so the host sees each key with a blank value.
        mResetView.setOnClickListener {
            // 清空所有参数并回调
            for (paramName in paramNames) {
                drawerMenuAdapter?.sizeFilters?.put(paramName, "")
            }
            drawerMenuAdapter?.notifyDataSetChanged()
            callback2?.onFilterConfirmed(paramNames, drawerMenuAdapter?.sizeFilters ?: mutableMapOf())
        }
        mConfirmView.setOnClickListener {
            callback2?.onFilterConfirmed(paramNames, drawerMenuAdapter?.sizeFilters ?: mutableMapOf())
        }
        // Lets a new ClassType pick in the menu add or remove the Language and Benefit groups.
        drawerMenuAdapter?.changeListener = object : DrawerMenuAdapter.OnDataChangedListener {
            override fun onDataChanged() {
                updateGroupVisibility()
            }
        }
        // Any click the menu adapter passes to this listener opens the tag page, loaded with the
        // current tag selection.
        drawerMenuAdapter?.clickListener = View.OnClickListener {
            syncTagSelection()
        }
    }

    /**
     * 滚动到顶部
     */
    fun scrollToTop() {
        // Each scroll is wrapped on its own, because reading a lateinit view before initView
        // throws; a failure in one list still lets the other scroll.
        try {
            (mMenuRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            (mTagRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置搜索参数 仅显示，不回调
     * @param jsonParams 参数
     * @param isSearchMode 是否在搜索模式
     * @param isOpenByTag 打开来源
     */
    fun setSearchParams(jsonParams: Map<String, String>, isSearchMode: Boolean, isOpenByTag: Boolean) {
        // Stores the values and applies them. If the views are not ready yet, applyInitialParams
        // catches the failure, and initView applies the stored values later.
        this.initialParams = jsonParams
        this.searchMode = isSearchMode
        this.isOpenByTag = isOpenByTag
        applyInitialParams()
    }

    /**
     * 获取当前选中参数
     */
    private fun getSelectedParams(): MutableMap<String, String>? {
        // Returns null when there is no menu adapter, so every caller's writes through it become
        // no-ops.
        return drawerMenuAdapter?.sizeFilters
    }

    // ==================== 标签页关闭 ====================

    /**
     * 关闭标签页，返回菜单页
     */
    private fun closeTagPanel() {
        // When the page was opened from a tag, the host owns the closing and is only told about
        // it; otherwise the overlay is just hidden.
        if (isOpenByTag) {
            // 从标签打开，通知关闭
            callback2?.onTagPanelClosed()
        } else {
            // 从菜单打开，隐藏标签页
            mTagContentView.setGone()
        }
        
        // 滚动到顶部
        try {
            (mTagRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加 ClassType 分组
     */
    private fun addClassTypeGroup() {
        // Each id from GameTypes becomes one item whose ClassType value is the id as a string. The
        // group and its param name are added only when the list is not empty.
        val menuList = ArrayList<MenuChildModel>()
        val mappingCodes = GameTypes.getGameTypeIds()

        for (code in mappingCodes) {
            val menuChild = MenuChildModel().apply {
                name = GameTypes.getGameTypeName(code)
                tagKeyValue = mutableMapOf("ClassType" to code.toString())
            }
            menuList.add(menuChild)
        }

        if (menuList.isNotEmpty()) {
            paramNames.add("ClassType")
            classTypeGroup = MenuGroupModel().apply {
                title=MenuCatalog.getGroupTitle("ClassType")
                this.menuList = menuList
            }
            // The !! cannot fail here, because classTypeGroup was assigned on the line above.
            drawerMenuAdapter?.addData(classTypeGroup!!)
        }
    }

    /**
     * 添加模拟器的 ClassType 分组，同名模拟器只添加一次
     */
    private fun addEmulatorGroups() {
        // Groups emulators by alias. Two emulators whose types map to the same alias give a single
        // item, whose ClassType value is that alias's class types joined with ",". addedNames
        // keeps the first-seen order.
        val menuList = ArrayList<MenuChildModel>()
        val addedNames = LinkedHashSet<String>()

        for (emulator in EmulatorSharePreference.getAllEmulators()) {
            // An error while reading one emulator skips only that emulator; the rest still appear.
            try {
                val emuType = emulator.emuType
                val typeName = EmulatorSharePreference.getClassTypeAlias(emuType)
                val classTypes = EmulatorSharePreference.getAliasClassTypes(typeName)
                if (addedNames.contains(typeName)) {
                    continue
                }
                addedNames.add(typeName)
                val menuChild = MenuChildModel().apply {
                    name = typeName
                    tagKeyValue = mutableMapOf("ClassType" to classTypes.joinToString(","))
                }
                menuList.add(menuChild)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (menuList.isNotEmpty()) {
            paramNames.add("ClassType")
            classTypeGroup = MenuGroupModel().apply {
                title = MenuCatalog.getGroupTitle("ClassType", true)
                this.menuList = menuList
            }
            drawerMenuAdapter?.addData(classTypeGroup!!)
        }
    }

    /**
     * 添加文件大小分组
     */
    private fun addSizeGroup() {
        // Walks three parallel arrays by the same index. Index 2 gives minSize "500" and maxSize
        // "", so the last band has an empty upper bound.
        val menuList = ArrayList<MenuChildModel>()
        for ((index, minSize) in MIN_SIZE_VALUES.withIndex()) {
            val menuChild = MenuChildModel().apply {
                name = SIZE_LABELS[index]
                tagKeyValue = mutableMapOf("minSize" to minSize, "maxSize" to MAX_SIZE_VALUES[index])
            }
            menuList.add(menuChild)
        }

        if (menuList.isNotEmpty()) {
            // One group adds two param names, because each item sets both bounds.
            paramNames.add("minSize")
            paramNames.add("maxSize")
            drawerMenuAdapter?.addData(MenuGroupModel().apply {
                title = MenuCatalog.getGroupTitle("minSize")
                this.menuList = menuList
            })
        }
    }

    /**
     * 根据类型码添加对应的分组
     */
    private fun addGroupByType(
        type: String,
        updateDetail:Boolean = true
    ): MenuGroupModel? {
        // When the catalog has no group for the type, nothing is added and paramNames is left
        // alone. When updateDetail is false, the key is still listed, but showing the group is up
        // to the caller.
        val group = MenuCatalog.buildMenuGroup(type) ?: return null
        paramNames.add(type)
        if (updateDetail) {
            drawerMenuAdapter?.addData(group)
        }
        return group
    }

    /**
     * 重建菜单结构
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun rebuildMenu() {
        // Clears all groups and param names, so the order of the add calls below is the order the
        // groups appear in.
        drawerMenuAdapter?.setNewData(null)
        paramNames.clear()

        if (isEmuGame) {
            addEmulatorGroups()
        } else {
            addClassTypeGroup()
            addGroupByType("ListType")
        }

        // 评分（共用）
        rateGroup = addGroupByType("Rate")

        // 语言：模拟器模式直接显示，游戏模式按类型码动态显示
        if (isEmuGame) {
            addGroupByType("Language")
        } else {
            // Held back in game mode until updateGroupVisibility sees ClassType 1.
            languageGroup = addGroupByType("Language",false)
        }

        // 文件大小（共用）
        addSizeGroup()

        // 高级筛选（仅模拟器）
        if (isEmuGame) {
            // Marked multi-choice before it is added, so the adapter never shows it in
            // single-choice form.
            addGroupByType("EmuOther",false)?.apply {
                isMultiChoice=true
                drawerMenuAdapter?.addData(this)
            }
        }

        // 独家福利仅在游戏模式生成，按类型码动态显示
        if (!isEmuGame) {
            benefitGroup = addGroupByType("Benefit",false)
        }

        // 标签
        updateTagGroup()

        // Copies the mode flags to the adapter after the data is replaced, then refreshes the
        // whole list.
        drawerMenuAdapter?.selectable = searchMode
        drawerMenuAdapter?.tagMode = isEmuGame
        drawerMenuAdapter?.notifyDataSetChanged()
    }

    /**
     * 更新标签分组：本地标签、推荐标签及已选中但不在列表中的标签
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateTagGroup() {
        // Both tag keys are added only if absent, because this runs on every resume and every tag
        // change, not only after rebuildMenu has cleared the list.
        if (!paramNames.contains("TagId")) {
            paramNames.add("TagId")
        }
        if (!paramNames.contains("TagName")) {
            paramNames.add("TagName")
        }
        val menuList = ArrayList<MenuChildModel>()
        val tagIds = ArrayList<String>()
        val tagNames = ArrayList<String>()

        // Loads saved tags for the current mode (1 for emulator, 0 for game). Entries without a
        // name are skipped, and a missing id becomes "".
        val listJson = AppSettings.getMineTag(if (isEmuGame) 1 else 0)
        val tagList = JsonUtils.fromJsonList(listJson, GameTagEntity::class.java)
        if (tagList != null) {
            for (entity in tagList) {
                val tagId = entity.tagId ?: ""
                val tagName = entity.tagName
                if (tagName.isNullOrEmpty()) {
                    continue
                }
                tagIds.add(tagId)
                tagNames.add(tagName)
                menuList.add(MenuChildModel().apply {
                    name = tagName
                    tagKeyValue = mutableMapOf("TagId" to tagId, "TagName" to tagName)
                })
            }
        }

        // 本地没有标签时使用 ViewModel 中的标签
        val extraTagNames = if (menuList.isEmpty()) tagViewModel?.defaultTagsLiveData?.value else null
        // ViewModel defaults are used only when the saved list gave no usable tag. They carry
        // empty ids and skip names that are blank or already listed.
        if (extraTagNames != null) {
            for (tagName in extraTagNames) {
                if (!tagNames.contains(tagName) && tagName.isNotBlank()) {
                    tagIds.add("")
                    tagNames.add(tagName)
                    menuList.add(MenuChildModel().apply {
                        name = tagName
                        tagKeyValue = mutableMapOf("TagId" to "", "TagName" to tagName)
                    })
                }
            }
        }

        // 已选中但不在列表中的标签
        val selectedTagIds = getSelectedParams()?.get("TagId")?.split(",")
        // Selected names not already in the list are added so the selection stays visible. The id
        // is matched by position only when both lists are the same length. For example, TagId
        // "7,9" with TagName "A,B", where only A is listed, adds B with id "9"; TagId "7" alone
        // would give B an empty id.
        val selectedTagNames = getSelectedParams()?.get("TagName")?.split(",")
        selectedTagNames?.forEachIndexed { index, tagName ->
            if (!tagNames.contains(tagName) && tagName.isNotBlank()) {
                val menuChild = MenuChildModel()
                menuChild.name = tagName
                val keyValue = LinkedHashMap<String, String>()
                keyValue["TagId"] =
                    if (selectedTagIds != null && selectedTagIds.size == selectedTagNames.size) selectedTagIds[index] else ""
                keyValue["TagName"] = menuChild.name ?: ""
                menuChild.tagKeyValue = keyValue
                menuList.add(menuChild)
            }
        }

        // “全部”入口
        val allChild = MenuChildModel()
        // The "all" entry always comes last, with an empty TagId and its own label as TagName.
        allChild.name = "全部" + getString(R.string.icon_arrow_right_e662)
        val allKeyValue = LinkedHashMap<String, String>()
        allKeyValue["TagId"] = ""
        allKeyValue["TagName"] = allChild.name ?: ""
        allChild.tagKeyValue = allKeyValue
        menuList.add(allChild)

        // tagGroup is one object that is reused, so after it is first added the contains check
        // finds it and its contents are swapped in place.
        tagGroup.title = MenuCatalog.getGroupTitle("TagId")
        tagGroup.menuList = menuList
        tagGroup.isMultiChoice = true

        // When the group is already shown, the tag values in sizeFilters are rewritten from the
        // split lists above and the list is refreshed; otherwise the group is added at the end.
        if (drawerMenuAdapter?.data?.contains(tagGroup) == true) {
            drawerMenuAdapter?.sizeFilters?.let { params ->
                params["TagId"] = selectedTagIds?.joinToString() ?: ""
                params["TagName"] = selectedTagNames?.joinToString() ?: ""
            }
            drawerMenuAdapter?.notifyDataSetChanged()
        } else {
            drawerMenuAdapter?.addData(tagGroup)
        }
    }

    /**
     * 绑定标签相关视图
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindTagViews(view: View) {
        mTagContentView = view.findViewById(R.id.tagContentLayout)
        mTagBackView = view.findViewById(R.id.tagBackView)
        mTagRecyclerView = view.findViewById(R.id.tagRecyclerView)
        mTagResetView = view.findViewById(R.id.tagResetView)
        mTagConfirmView = view.findViewById(R.id.tagConfirmView)
        mTagRecyclerView.setVerticalLayout()
        // The tag adapter is built with this fragment's tagType, so emulator and game drawers load
        // different tag sets.
        val adapter = MainTypeTagTypeAdapter(tagType, true)
        mTagRecyclerView.adapter = adapter
        tagTypeAdapter = adapter
        mTagResetView.setText("重置")
        mTagConfirmView.setText("确定")
        // The three tag page buttons map to back, reset and confirm handlers; each handler ends by
        // closing the page.
        mTagBackView.setOnClickListener { onTagBackClick(it) }
        mTagResetView.setOnClickListener { onTagResetClick(it) }
        mTagConfirmView.setOnClickListener { onTagConfirmClick(it) }
    }

    // ==================== 标签页按钮回调 ====================

    private fun onTagBackClick(view: View) {
        closeTagPanel()
    }

    /**
     * Clears both tag values and rebuilds the tag group. Only a page opened from a tag reports the
     * change right away; from the menu, the change waits for the menu's confirm button.
     */
    private fun onTagResetClick(view: View) {
        // 重置标签选择
        val selectedParams = getSelectedParams()
        selectedParams?.set("TagId", "")
        selectedParams?.set("TagName", "")
        updateTagGroup()
        drawerMenuAdapter?.notifyDataSetChanged()

        // 如果从标签打开，直接回调
        if (isOpenByTag) {
            callback2?.onFilterConfirmed(paramNames, drawerMenuAdapter?.sizeFilters?: mutableMapOf())
        }
        closeTagPanel()
    }

    private fun onTagConfirmClick(view: View) {
        // 应用标签选择
        val selectedTagIds = tagTypeAdapter?.joinSelectedTagIds() ?: ""
        val selectedTagNames = tagTypeAdapter?.joinSelectedTagNames() ?: ""

        val selectedParams = getSelectedParams()
        selectedParams?.set("TagId", selectedTagIds)
        selectedParams?.set("TagName", selectedTagNames)
        // 同步到标签分组
        updateTagGroup()

        // 触发回调
        if (isOpenByTag) {
            callback2?.onFilterConfirmed(paramNames, drawerMenuAdapter?.sizeFilters ?: mutableMapOf())
        }
        closeTagPanel()
    }

    // ==================== 初始化参数应用 ====================

    /**
     * 应用初始参数到菜单
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun applyInitialParams() {
        // Replaces all selections with initialParams, refreshes group visibility and tags, then
        // shows the page that matches how the drawer was opened. Any error, such as views not yet
        // bound, is caught so the stored values survive.
        try {
            // 初始化参数到 sizeFilters
            drawerMenuAdapter?.sizeFilters?.clear()
            initialParams?.let { params ->
                for ((key, value) in params) {
                    getSelectedParams()?.put(key, value)
                }
            }
            drawerMenuAdapter?.selectable = searchMode
            drawerMenuAdapter?.tagMode = isEmuGame

            if (firstLoad) {
                firstLoad = false
            }

            drawerMenuAdapter?.notifyDataSetChanged()

            // 根据类型码更新菜单组显示
            updateGroupVisibility()

            // 更新标签
            updateTagGroup()

            // 根据打开来源设置初始显示位置
            if (isOpenByTag) {
                // 从标签打开：显示标签页
                syncTagSelection()
            } else {
                // 从菜单打开：隐藏标签页，显示菜单
                closeTagPanel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据类型码更新菜单组显示
     * - 类型码1：显示语言，隐藏独家福利
     * - 类型码2,3,4：显示独家福利，隐藏语言
     * - 无参数或其他：不做处理
     */
    private fun updateGroupVisibility() {
        // Reads ClassType as one integer. "1" inserts Language right after Rate and removes
        // Benefit; "2", "3" or "4" do the reverse. A missing, blank or comma-joined value such as
        // "1,2" becomes 0, and the groups stay as they are.
        val adapter = drawerMenuAdapter ?: return
        if (isEmuGame) return

        // 获取当前ClassType参数
        val classTypeValue = adapter.sizeFilters["ClassType"]?.toIntOrNull() ?: 0

        // Without a displayed Rate group there is no place to insert, so nothing is changed.
        val rateIndex = if (rateGroup != null) adapter.data.indexOf(rateGroup) else -1
        if (rateIndex < 0) return

        when (classTypeValue) {
            1 -> {
                // 类型码1：显示语言，隐藏独家福利
                languageGroup?.let { if (!adapter.data.contains(it)) adapter.addData(rateIndex + 1, it) }

                benefitGroup?.let { if (adapter.data.contains(it)) adapter.remove(adapter.data.indexOf(it)) }
            }
            2, 3, 4 -> {
                // 类型码2,3,4：显示独家福利，隐藏语言
                benefitGroup?.let { if (!adapter.data.contains(it)) adapter.addData(rateIndex + 1, it) }

                languageGroup?.let { if (adapter.data.contains(it)) adapter.remove(adapter.data.indexOf(it)) }
            }
            else -> {
                // 无参数或其他：不做处理
            }
        }
    }

    /**
     * 显示标签页并同步标签选择到适配器
     */
    private fun syncTagSelection() {
        // Shows the overlay and pushes the stored TagId and TagName strings to the tag page
        // adapter, so it marks the current selection.
        mTagContentView.setVisible()
        tagTypeAdapter?.setSelectedTags(getSelectedParams()?.get("TagId"), getSelectedParams()?.get("TagName"))
    }

    companion object {
        /**
         * These three arrays run in parallel and must stay the same length, because addSizeGroup
         * indexes all of them by the MIN_SIZE_VALUES position.
         */
        val SIZE_LABELS = arrayOf("小型", "中型", "大型")
        val MIN_SIZE_VALUES = arrayOf("0", "200", "500")
        val MAX_SIZE_VALUES = arrayOf("200", "500", "")

        /**
         * 创建新实例
         */
        fun newInstance(isEmuGame: Boolean): ModuleGameListDrawerFragment {
            // Stores the mode under the key that onCreate reads. Fragments built without this
            // factory default to game mode.
            val fragment = ModuleGameListDrawerFragment()
            val args = Bundle()
            args.putBoolean("is_emu_game", isEmuGame)
            fragment.arguments = args
            return fragment
        }
    }
}
