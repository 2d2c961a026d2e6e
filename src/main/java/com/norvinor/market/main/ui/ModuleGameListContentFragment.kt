/*
 * A filterable, paged game list for the emulator platform (2) or the others, which also works as a
 * game picker whenever actionType is not 0. All filter state lives in `params`, which the chip
 * popups, the drawer (through OnSearchListener and setFilterParams) and the display toggle change,
 * while reloadList turns it into request fields and parseData wraps each page's AppModels into one
 * ModuleStyleEntity. In pick mode 2 the chosen apps live in selectedAppIds and selectedApps,
 * seeded from IntentDataStore in onCreate and written back by setSubjectResult after every change.
 * The update and reload methods return early until initView has set `binding`.
 */
package com.norvinor.market.main.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.activities.AppSettings
import app.callback2.BaseBodyCallback
import app.common.GameTypes
import app.common.MenuCatalog
import app.common.SortOptions
import app.store.IntentDataStore
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleFragmentGameListContentBinding
import com.norvinor.market.main.adapter.ModuleStyleListAdapter
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.android.SensitiveWordChecker
import com.norvinor.market.util.ui.activity.BaseFragment
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chinalwb.are.model.GameItem
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net2.HttpRequestFactory

/**
 * 游戏列表内容页：排序/平台/标签/语言筛选、展示形态切换与分页列表。
 * actionType 非 0 时列表用于挑选游戏（1、3、4 返回单个游戏，2 为专题多选）。
 */
class ModuleGameListContentFragment : BaseFragment() {

    /**
     * onSearch receives whether a non-blank Key param exists and whether the tag chip (true) or
     * the filter icon (false) was tapped.
     */
    interface OnSearchListener {
        fun onSearch(isSearch: Boolean, isOpenByTag: Boolean)
    }

    /**
     * Null until initView binds the layout; every update method and reloadList check it first.
     */
    private var binding: ModuleFragmentGameListContentBinding? = null

    /** The sort chip's label, written by [SortSelectHandler]. */
    lateinit var mSortFilterTextView: TextView

    /**
     * 0 means no sort is chosen, so the chip shows its default label and is drawn in the off
     * colors.
     */
    var sortType: Int = 0
    /**
     * Built by TabTypeListProvider on first use and then reused; setFilterParams and the sort
     * dialog both read it.
     */
    private val tabTypes: ArrayList<Int> by lazy(TabTypeListProvider)

    /**
     * Platform 2 picks EmuGameList.aspx, the "Language" key, the emulator labels and the import
     * button; every other value picks AppList.aspx, "ListType" and the game type labels.
     */
    private var platform = 1
    private var actionType = 0
    /**
     * Also the key under which setSubjectResult stores the selected apps in IntentDataStore.
     */
    private var subjectId = 0L
    private var isServerId = false
    private var displayType = DisplayTypeEnum.DISPLAY_TYPE_STANDARD
    /**
     * Insertion order is kept for the request; setFilterParams only merges, so a key stays until
     * it is overwritten.
     */
    private val params = LinkedHashMap<String, String>()
    private var pageIndex = 1

    private var adapter: ModuleStyleListAdapter? = null
    /**
     * The ordered id list is handed to the adapter by setSelectedIds; selectedApps holds the
     * matching models, and both are always updated together.
     */
    private val selectedAppIds: MutableList<Long> = ArrayList()
    private val selectedApps: MutableMap<Long, AppModel> = LinkedHashMap()

    private var onSearchListener: OnSearchListener? = null
    /**
     * Each popup is dismissed before a new one is built, so at most one of each kind is tracked as
     * open.
     */
    private var sortPopup: BasePopupView? = null
    private var platformPopup: BasePopupView? = null
    private var languagePopup: BasePopupView? = null

    fun setOnSearchListener(listener: OnSearchListener?) {
        onSearchListener = listener
    }

    /**
     * Returns the live map, so changes made by the caller reach the next request.
     */
    fun getFilterParams(): MutableMap<String, String> = params

    fun setPageIndex(pageIndex: Int) {
        // Only stores the value; the next reloadList uses it.
        this.pageIndex = pageIndex
    }

    fun setDisplayTypeAndParams(displayType: DisplayTypeEnum, jsonParams: Map<String, String>) {
        // The display type is set first so the reload started by setFilterParams already uses it.
        this.displayType = displayType
        setFilterParams(jsonParams)
    }

    /** Merges the params (nothing is removed) and reloads from the first page. */
    fun setFilterParams(jsonParams: Map<String, String>) {
        params.putAll(jsonParams)
        // A Sort code handed in by the caller picks the sort; unknown codes change nothing.
        val index = tabTypes.map { SortOptions.getSortKey(it) }.indexOf(jsonParams["Sort"])
        if (index >= 0) {
            sortType = tabTypes[index]
            // SortCode is what reloadList sends as "Sort"; the raw "Sort" entry stays in params
            // but reloadList skips it.
            params["SortCode"] = sortType.toString()
        }
        // After the merge every chip is repainted and the list reloads from the first page.
        pageIndex = 1
        updateSortFilter()
        updatePlatformFilter()
        updateLanguageFilter()
        updateTagFilter()
        updateDisplayFilter()
        reloadList()
    }

    override fun getLayoutId(): Int = R.layout.module_fragment_game_list_content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            platform = it.getInt("intent.param.platform", 1)
            actionType = it.getInt("intent.param.action.type")
            // Only subject pick mode reads the subject arguments and seeds the selection.
            if (actionType == 2) {
                subjectId = it.getLong("intent.param.subject.id", 0L)
                isServerId = it.getBoolean("intent.param.subject.id.is.server", false)
                // The argument is a key into IntentDataStore holding the already added apps.
                IntentDataStore.take(it.getLong("intent.param.added.app.list"))?.let { json ->
                    JsonUtils.fromJsonList(json, AppModel::class.java)?.forEach { appModel ->
                        val appId = appModel.getAppId()
                        // A duplicate app in the stored list is added once to the id list, and its
                        // last model wins in the map.
                        if (!selectedAppIds.contains(appId)) selectedAppIds.add(appId)
                        selectedApps[appId] = appModel
                    }
                }
            }
        }
    }

    override fun initView(layoutView: View?) {
        if (layoutView == null) return
        // Binds the layout inflated from getLayoutId; chips, adapter and listeners all depend on
        // it.
        val binding = ModuleFragmentGameListContentBinding.bind(layoutView)
        this.binding = binding
        // Assigned here, so any read of this lateinit field before initView throws.
        mSortFilterTextView = binding.filterSortTextView

        binding.swipeRefreshLayout.apply {
            isEnabled = true
            setOnRefreshListener {
                pageIndex = 1
                reloadList()
            }
            setOnPageTipClickListener {
                pageIndex = 1
                reloadList()
            }
        }
        binding.recyclerView.setVerticalLayout()
        adapter = ModuleStyleListAdapter().apply {
            // The action type goes to the adapter, and picking on item tap goes through
            // onAppPicked.
            setDisplayCount(actionType)
            setSelectedIds(selectedAppIds)
            setItemClickListener(object : ModuleStyleListAdapter.ItemClickListener {
                override fun onItemClick(itemAdapter: ModuleStyleListItemAdapter, itemPosition: Int, appModel: AppModel) {
                    onAppPicked(itemAdapter, itemPosition, appModel)
                }
            })
            bindToRecyclerView(binding.recyclerView)
            setOnLoadMoreListener({
                // The page is raised before the request; a failed request lowers it again in
                // onResult.
                pageIndex++
                reloadList()
            }, binding.recyclerView)
        }

        binding.filterSortView.setOnClickListener { view ->
            sortPopup?.dismiss()
            // The dialog gets the current sortType and tabTypes; the handler and the popup
            // listener both get this fragment.
            sortPopup = popupBuilder(view).setPopupCallback(SortPopupStateListener(this))
                .asCustom(ListFilterSortDialog(view.context, sortType, tabTypes, SortSelectHandler(this)))
                .show()
        }
        binding.filterPlatformView.setOnClickListener { view ->
            platformPopup?.dismiss()
            platformPopup = popupBuilder(view).setPopupCallback(PopupStateListener(this))
                .asCustom(ListFilterClassTypeDialog(view.context, platform != 2, params["ClassType"], FilterInputHandler(this)))
                .show()
        }
        binding.filterLanguageView.setOnClickListener { view ->
            languagePopup?.dismiss()
            languagePopup = popupBuilder(view).setPopupCallback(DismissStateListener(this))
                .asCustom(ListFilterLanguageDialog(view.context, platform != 2, params[languageKey()], TagInputHandler(this)))
                .show()
        }
        // The tag chip opens the drawer on its tag page, the filter icon on its menu page.
        binding.filterTagView.setOnClickListener {
            onSearchListener?.onSearch(hasSearchKey(), true)
        }
        binding.filterDrawerView.setImageResource(R.drawable.ic_list_filter)
        binding.filterDrawerView.setOnClickListener {
            onSearchListener?.onSearch(hasSearchKey(), false)
        }
        binding.filterDisplayView.setOnClickListener {
            // The toggle only swaps between the two display types.
            displayType = if (displayType == DisplayTypeEnum.DISPLAY_TYPE_STANDARD) {
                DisplayTypeEnum.DISPLAY_TYPE_REVIEW
            } else {
                DisplayTypeEnum.DISPLAY_TYPE_STANDARD
            }
            // Saved per platform and class, where the container reads it back on the next start.
            params["ClassType"]?.toIntOrNull()?.let { classType ->
                AppSettings.setStringValue("${platform}_${classType}", displayType.code.toString())
            }
            updateDisplayFilter()
            pageIndex = 1
            reloadList()
        }
        // The floating button imports local games (emulator platform only).
        if (platform == 2 && actionType == 0) {
            binding.attachLayout.visibility = View.VISIBLE
            binding.attachLayout.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    // Runs on the main thread in the view's lifecycle scope, so it is cancelled
                    // together with the view.
                    InstallPermissionLauncher(this@ModuleGameListContentFragment).launch(this)
                }
            }
        } else {
            binding.attachLayout.visibility = View.GONE
        }

        // Chips are painted and the first page is requested only after the adapter exists.
        updateSortFilter()
        updatePlatformFilter()
        updateLanguageFilter()
        updateTagFilter()
        updateDisplayFilter()
        reloadList()
    }

    private fun popupBuilder(view: View): XPopup.Builder {
        // Every filter popup is anchored at the filter row, dims the background and follows this
        // fragment's lifecycle.
        return XPopup.Builder(view.context)
            .atView(binding?.filterLayout)
            .hasShadowBg(true)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .customHostLifecycle(lifecycle)
    }

    /**
     * Both the language chip and the language dialog go through this, so the key always matches
     * the platform.
     */
    private fun languageKey() = if (platform == 2) "Language" else "ListType"

    /**
     * A missing or blank Key counts as no search.
     */
    private fun hasSearchKey() = !params["Key"].isNullOrBlank()

    /** Re-applies the display type saved for the chosen class and goes back to the top. */
    fun refreshList(smoothScroll: Boolean) {
        // Reads the value saved by the display toggle under "platform_classType"; a missing
        // ClassType or a non-numeric value leaves displayType as it is.
        val saved = params["ClassType"]?.toIntOrNull()?.let {
            AppSettings.getStringValue("${platform}_${it}").toIntOrNull()
        }
        if (saved != null) {
            displayType = DisplayTypeEnum.getType(saved)
            updateDisplayFilter()
        }
        val recyclerView = binding?.recyclerView ?: return
        // Only the display icon and the scroll position change here; the list is not reloaded.
        if (smoothScroll) recyclerView.smoothScrollToPosition(0) else recyclerView.scrollToPosition(0)
    }

    /** Loads [pageIndex]; page 1 replaces the list, later pages append. */
    fun reloadList() {
        val binding = binding ?: return
        val ctx = context ?: return
        releaseResources()
        // Unlike later pages, the first page empties the adapter before requesting, so the list is
        // blank while it loads.
        if (pageIndex <= 1) {
            pageIndex = 1
            adapter?.setLockedTagName(params["TagName"] ?: "")
            adapter?.setNewData(null)
            if (!binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.showLoading()
            }
        }
        // A local copy is captured so the callbacks know which page this response belongs to.
        val page = pageIndex
        val url = if (platform == 2) "gameHomeUrlApp/EmuGameList.aspx" else "gameHomeUrlApp/AppList.aspx"
        val request = HttpRequestFactory.createPostRequest(url, ctx)
            .C("Page", page)
            .C("Style", displayType.code)
        var needLangCn = false
        // For example SortCode "4" sends Sort as getSortKey(4) and then Language=cn after the
        // loop; "Sort" itself is skipped, and any other key is sent unchanged.
        for ((key, value) in params) {
            when (key) {
                "SortCode" -> {
                    val code = value.toIntOrNull() ?: 0
                    if (code == 4) needLangCn = true
                    request.E("Sort", SortOptions.getSortKey(code))
                }
                // Each emulator option is sent as its own flag, set when the joined value names it.
                "EmuOther" -> MenuCatalog.getEmuOtherCodes().forEach {
                    request.E(it, value.split(",").contains(it).toString())
                }
                "Sort" -> {}
                else -> request.E(key, value)
            }
        }
        if (needLangCn) request.E("Language", "cn")

        request.d(object : BaseBodyCallback<List<ModuleStyleEntity>>() {
            override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<ModuleStyleEntity>>?) {
                adapter?.loadMoreFail()
                // The rollback only happens while the field still holds this request's page, so a
                // reload started in the meantime is left alone.
                if (page > 1 && this@ModuleGameListContentFragment.pageIndex == page) this@ModuleGameListContentFragment.pageIndex = page - 1
                if (message != null) {
                    NormalUtil.showToast(ctx, message)
                }
                // The first page emptied the adapter before its request, so a failed first load
                // always ends on the empty tip.
                if ((adapter?.data?.size ?: 0) == 0 && page == 1) {
                    binding.swipeRefreshLayout.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.EMPTY, "未匹配到游戏")
                } else {
                    binding.swipeRefreshLayout.showSuccess()
                }
            }

            override fun onSuccess(bodyEntity: BaseBodyEntity<List<ModuleStyleEntity>>) {
                val list = bodyEntity.body
                // parseData makes one entity whose readPageSize is the count of games, so this is
                // 0 when the body is null or empty.
                val readPageSize = list?.firstOrNull()?.readPageSize ?: 0
                if (readPageSize == 0 && page == 1) {
                    binding.swipeRefreshLayout.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.EMPTY, "未匹配到游戏")
                } else {
                    binding.swipeRefreshLayout.showSuccess()
                    if (page > 1) {
                        NormalUtil.showToastWithDuration(ctx, "第${page}页", Toast.LENGTH_SHORT)
                    }
                }
                adapter?.let { a ->
                    if (page == 1) {
                        GlideUtils.updateSignature("menu")
                        a.setNewData(list)
                    } else if (readPageSize > 0 && list != null) {
                        a.addData(list)
                    }
                    // With pageSize 20, a page of 12 calls loadMoreEnd and a page of 20 calls
                    // loadMoreComplete; a page of 0 always ends paging.
                    if (readPageSize < bodyEntity.pageSize || readPageSize == 0) {
                        a.loadMoreEnd()
                    } else {
                        a.loadMoreComplete()
                    }
                }
            }

            override fun parseData(data: JSON?, parseObject: JSONObject): List<ModuleStyleEntity>? {
                // Null data or a failed parse returns null; otherwise all games go into one entity
                // styled by the display type current at parse time.
                val json = data?.toJSONString() ?: return null
                val models = JsonUtils.fromJsonList(json, AppModel::class.java) ?: return null
                models.forEach { it.platformDefault = platform }
                val entity = ModuleStyleEntity()
                entity.style = if (displayType == DisplayTypeEnum.DISPLAY_TYPE_STANDARD) {
                    ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_STANDARD_LIST.typeId
                } else {
                    ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_REVIEW_LIST.typeId
                }
                entity.sort = parseObject.getIntValue("Sort")
                entity.dataJsonObject = JSON.parseArray(JsonUtils.toJson(models))
                entity.readPageSize = models.size
                return mutableListOf(entity)
            }
        })
    }

    /** A tapped game in pick mode: 2 toggles it in the subject, the others return it. */
    private fun onAppPicked(itemAdapter: ModuleStyleListItemAdapter, position: Int, appModel: AppModel) {
        val activity = activity ?: return
        val appId = appModel.getAppId()
        when (actionType) {
            // A selected game is removed at once and the result rewritten; an unselected one is
            // only added after a valid reason is entered.
            2 -> if (selectedAppIds.contains(appId)) {
                selectedAppIds.remove(appId)
                selectedApps.remove(appId)
                itemAdapter.notifyItemChanged(position)
                setSubjectResult()
            } else {
                showRecommendDialog(itemAdapter, position, appModel)
            }
            1 -> {
                // Mode 1 returns a GameItem under "result_app" and closes the screen.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("result_app", GameItem(appId, appModel.appName, appModel.platform)))
                activity.finish()
            }
            else -> {
                // Every other actionType, 0 included, returns the AppModel itself under "data" and
                // closes the screen.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("data", appModel))
                activity.finish()
            }
        }
    }

    private fun showRecommendDialog(itemAdapter: ModuleStyleListItemAdapter, position: Int, appModel: AppModel) {
        val context = context ?: return
        // Spaces are removed before the checks, so "好 游 戏" counts as 3 characters and is rejected;
        // each failed check returns before dismiss, which keeps the dialog open for another try.
        NormalUtil.showInputDialog(context, "推荐理由", "", "请填写推荐理由(最多200个字,至少6个字)",
            { dialogInterface: DialogInterface, editText: EditText ->
                val text = editText.text.toString().replace(" ", "")
                if (StringUtil.isNullOrEmpty(text)) {
                    NormalUtil.showToast(context, "推荐理由不能为空")
                    return@showInputDialog
                }
                if (text.contains("\"")) {
                    NormalUtil.showToast(context, "检测到存在英文双引号，请检查替换成中文双引号！")
                    return@showInputDialog
                }
                if (text.length < 6) {
                    NormalUtil.showToast(context, "推荐理由至少6个字")
                    return@showInputDialog
                }
                if (SensitiveWordChecker.containsSensitiveWord(text, SensitiveWordChecker.MATCH_TYPE_MIN)) {
                    NormalUtil.showToast(context, "您输入的内容包含敏感字符，请确认后重新填写")
                    return@showInputDialog
                } else {
                    // The cleaned reason is written onto this AppModel before it is stored as
                    // selected.
                    appModel.synopsis = text
                    val appId = appModel.getAppId()
                    if (!selectedAppIds.contains(appId)) selectedAppIds.add(appId)
                    selectedApps[appId] = appModel
                    itemAdapter.notifyItemChanged(position)
                    setSubjectResult()
                }
                dialogInterface.dismiss()
            },
            { _: DialogInterface?, _: CharSequence? -> },
            true, true
        )
    }

    /** The selected apps go into IntentDataStore under subjectId; the result carries the key. */
    private fun setSubjectResult() {
        val activity = activity ?: return
        // Every change rewrites the whole entry with all selected apps in selection order; the
        // screen stays open so more games can be picked.
        IntentDataStore.put(subjectId, JsonUtils.toJson(ArrayList(selectedApps.values)))
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("data", subjectId))
    }

    private fun paintChip(chip: View, textView: TextView, arrow: View, isOn: Boolean) {
        // The chip gets a rounded background and a text and arrow color from the on or off pair of
        // colors.
        val background = GradientDrawable()
        background.setColor(getColorCompat(if (isOn) R.color.color_tag_on else R.color.color_tag_off))
        background.cornerRadius = getDimensionFloat(R.dimen.dp_5)
        chip.background = background
        val color = getColorCompat(if (isOn) R.color.color_filter_on else R.color.color_filter_off)
        textView.setTextColor(color)
        ViewCompat.setBackgroundTintList(arrow, ColorStateList.valueOf(color))
    }

    fun updateSortFilter(isShowDialog: Boolean? = null) {
        val binding = binding ?: return
        val hasSort = sortType != 0
        binding.filterSortTextView.text = if (hasSort) SortOptions.getSortLabel(sortType) else "排序"
        // Passing true keeps the chip painted on while its popup is open, even when no sort is
        // chosen.
        paintChip(binding.filterSortView, binding.filterSortTextView, binding.filterSortArrowView, hasSort || isShowDialog == true)
    }

    fun updatePlatformFilter(isShowDialog: Boolean? = null) {
        val binding = binding ?: return
        val classType = params["ClassType"]
        val hasClassType = !classType.isNullOrBlank()
        binding.filterPlatformTextView.text = when {
            !hasClassType -> if (platform == 2) "平台" else "栏目"
            // A non-numeric ClassType is looked up as 0.
            platform == 2 -> EmulatorUtil.getInstance().getEmulatorDirectory(classType?.toIntOrNull() ?: 0)
            else -> GameTypes.getGameTypeName(classType?.toIntOrNull() ?: 0)
        }
        paintChip(binding.filterPlatformView, binding.filterPlatformTextView, binding.filterPlatformArrowView, hasClassType || isShowDialog == true)
    }

    fun updateLanguageFilter(isShowDialog: Boolean? = null) {
        val binding = binding ?: return
        val key = languageKey()
        val language = params[key]
        var title = if (platform == 2) "语言" else "类型"
        if (!language.isNullOrBlank()) {
            val name = MenuCatalog.getDisplayValue(key, language)
            // A blank display name leaves the default title.
            if (name.isNotBlank()) title = name
        }
        binding.filterLanguageTextView.text = title
        paintChip(binding.filterLanguageView, binding.filterLanguageTextView, binding.filterLanguageArrowView, !language.isNullOrBlank() || isShowDialog == true)
    }

    private fun updateTagFilter() {
        val binding = binding ?: return
        val tagName = params["TagName"]
        val hasTag = !tagName.isNullOrBlank()
        paintChip(binding.filterTagView, binding.filterTagTextView, binding.filterTagArrowView, hasTag)
        // More than two tags are cut to the first two and "...".
        val strings = tagName?.split(",") ?: emptyList()
        binding.filterTagTextView.text = when {
            // For example "a,b,c" shows "a,b..."; one or two tags show as they are.
            strings.size > 2 -> strings.take(2).joinToString(",") + "..."
            hasTag -> tagName
            else -> "标签"
        }
    }

    private fun updateDisplayFilter() {
        binding?.filterDisplayView?.setImageResource(
            if (displayType == DisplayTypeEnum.DISPLAY_TYPE_STANDARD) R.drawable.ic_list_display_standard else R.drawable.ic_list_display_cover
        )
    }

    companion object factory {
        /** The sort types offered, in menu order. */
        private val INDEX_LIST = arrayListOf(0, 1, 2, 3, 4)

        /**
         * Hands out the same list instance on every call.
         */
        fun getIndexList(): List<Int> = INDEX_LIST

        /**
         * Browse mode: actionType 0, so taps return the game and the import button can show.
         */
        fun create(platform: Int) = createWithType(platform, 0)

        fun createWithType(platform: Int, actionType: Int): ModuleGameListContentFragment {
            val fragment = ModuleGameListContentFragment()
            fragment.arguments = Bundle().apply {
                putInt("intent.param.platform", platform)
                putInt("intent.param.action.type", actionType)
            }
            return fragment
        }

        fun createSubject(platform: Int, subjectId: Long, isServerId: Boolean, addedAppKey: Long): ModuleGameListContentFragment {
            // Builds the mode 2 arguments on top of createWithType; addedAppKey is the
            // IntentDataStore key that onCreate reads the earlier selection from.
            val fragment = createWithType(platform, 2)
            fragment.requireArguments().apply {
                putLong("intent.param.subject.id", subjectId)
                putBoolean("intent.param.subject.id.is.server", isServerId)
                putLong("intent.param.added.app.list", addedAppKey)
            }
            return fragment
        }
    }
}
