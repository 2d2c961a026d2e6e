/*
 * Shows a paged, pull-to-refresh list of games fetched from one of two server endpoints, depending
 * on whether a non-blank search key is set. applyFilter, the refresh and page-tip listeners and
 * initData reset page to startPage and call loadData, while the adapter's load-more listener
 * raises page before calling it. loadData clears the list on a first-page load, then picks
 * loadGamesFromEmuList or loadGamesByPage. Each parseData wraps the parsed AppModel items in a
 * leading ModuleStyleEntity whose readPageSize carries the item count, and onSuccess reads that
 * count to decide whether more pages remain. The shared page counter is stepped back in onResult
 * so a failed load-more repeats the same page.
 */
package com.norvinor.market.main.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.common.MenuCatalog
import app.common.SortOptions
import api.ApiUrls
import app.log.logWarning
import app.store.ThrottleGate
import app.callback2.BaseBodyCallback
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleFragmentGameListContentCheatTabGameBinding
import com.norvinor.market.main.adapter.ModuleStyleListAdapter
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.ui.permission.InstallPermissionDialogFragment
import com.norvinor.market.ui.activity.EmuGameImportActivity
import com.norvinor.market.util.ColorUtil
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net2.HttpRequestFactory

/**
 * 模块游戏列表内容-作弊tab-游戏
 * 功能描述：1. 列表数据加载 2. 下拉刷新 3. 预加载更多
 **/
class ModuleGameListContentCheatTabGameFragment : BaseFragment<BaseViewModel,ModuleFragmentGameListContentCheatTabGameBinding>() {
    companion object

    /**
     * 标签信息（从参数中提取）
     */
    private var tagName: String? = null

    /**
     * Filter values from applyFilter. TagName, SortCode, ClassType and Language are read by name,
     * and on the EmuGameList path every other key is forwarded unchanged. It stays null until
     * applyFilter runs.
     */
    private var params: MutableMap<String,String>? = null
    /**
     * 搜索关键词
     */
    private var searchKey: CharSequence? = null
    /**
     * Created in initViews; each use goes through ?. so calls made before then leave the list
     * untouched.
     */
    private var adapter: ModuleStyleListAdapter? = null




    /**
     * Sort types the tab lists are built from; tabTypes and tabCodes share this index order, so
     * position i of one matches position i of the other.
     */
    private val defaultTabTypes = arrayListOf(0, 1, 2, 3)

    /**
     * Lazily copies defaultTabTypes into a new list on first access.
     */
    private val tabTypesLazy = lazy {
        ArrayList<Int>().apply {
            for (item in defaultTabTypes) {
                add(item)
            }
        }
    }

    private val tabTypes
        get() = tabTypesLazy.value

    /**
     * Maps each sort type to SortOptions.getSortKey of it in the same order, so tabCodes[2] is the
     * key for type 2.
     */
    private val tabCodesLazy = lazy {
        ArrayList<String>().apply {
            for (item in tabTypes) {
                add(SortOptions.getSortKey(item))
            }
        }
    }

    private val tabCodes
        get() = tabCodesLazy.value

    /**
     * Returns null; paging here is driven by loadData and the adapter created in initViews.
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null


    /**
     * Number of the first page; page is reset to it for fresh loads and compared against it to
     * tell a replaced list from an appended one.
     */
    private var startPage = 1
    private var displayType = DisplayTypeEnum.DISPLAY_TYPE_STANDARD
    /**
     * Page to request next; raised by the load-more listener and lowered again in onResult when a
     * later page fails.
     */
    private var page = 1

    /**
     * 是否有搜索关键词（有关键词时使用分页接口）
     */
    private fun hasSearchKey(): Boolean {
        // Whitespace-only input counts as no key. For "  " this returns false, so loadData takes
        // the EmuGameList path, which still passes the raw "  " as Key because that path only
        // checks isNullOrEmpty.
        return !TextUtils.isEmpty(searchKey) && !searchKey.toString().trim().isEmpty()
    }

    /**
     * 筛选参数变化回调
     */
    fun applyFilter(
        searchKey: CharSequence?,
        jsonParams: MutableMap<String,String>
    ) {
        // 更新参数
        this.page = startPage
        // page was reset just above, so loadData below clears the current rows and reloads from
        // the first page with these values.
        this.searchKey = searchKey
        this.params = jsonParams


        // 重新加载数据
        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Calls touch on ThrottleGate's current instance before every load, whichever endpoint
        // follows.
        cancelRequests()

        // Only a first-page load resets state; the <= also pulls a page that dropped below
        // startPage back up to it.
        if (page <= startPage) {
            page = startPage
            // 更新标签信息
            tagName = params?.get("TagName")
            // An absent TagName locks the adapter to an empty name rather than null.
            adapter?.setLockedTagName(tagName ?: "")

            // 清空数据
            adapter?.setNewData(null)

            // 显示loading（如果不在刷新状态）
            if (!binding.swipeRefreshLayout.isRefreshing) {
                // Skipped during pull-to-refresh so the refresh spinner is not replaced by the
                // loading view.
                binding.swipeRefreshLayout.showLoading()
            }
        }

        // 未满一页时禁用加载更多
        adapter?.disableLoadMoreIfNotFullPage(binding.recyclerView)

        // 根据是否有搜索关键词选择不同的接口
        if (!hasSearchKey()) {
            loadGamesFromEmuList()
        } else {
            loadGamesByPage()
        }
    }

    /**
     * 不搜索关键词时，从EmuGameList.aspx获取列表
     */
    private fun loadGamesFromEmuList() {
        // Nothing is requested when the fragment has no context.
        context?.let { ctx ->

            val request = HttpRequestFactory.createPostRequest("gameHomeUrlApp/EmuGameList.aspx", ctx).apply {
                // Page, Screen and, when a key is set, Key are passed through C and E before the
                // filter map is applied.
                C("Page", page)
                E("Screen", MenuCatalog.getDisplayValue("Screen"))

                // 有搜索关键词时追加 Key 参数
                if (!searchKey.isNullOrEmpty()) {
                    E("Key", searchKey?.toString() ?: "")
                }

                // params 逻辑，加到请求上
                params?.let { p ->
                    // 先标记一下是否需要 Language=cn
                    var needLangCn = false

                    // Walks the filter map once; only SortCode is translated, and every other key
                    // is passed on as it stands.
                    for ((key, value) in p) {
                        when (key) {
                            "SortCode" -> {
                                try {
                                    // A non-numeric SortCode such as "x" becomes 0 and is looked
                                    // up as type 0.
                                    val sortCodeInt = value.toIntOrNull() ?: 0

                                    // SortCode 为 4 时需要 Language=cn
                                    if (sortCodeInt == 4) {
                                        needLangCn = true
                                    }

                                    // 通过 tabTypes / tabCodes 映射成服务端的 Sort 字段
                                    val sortCode = tabCodes[tabTypes.indexOf(sortCodeInt)]
                                    E("Sort", sortCode)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            else -> {
                                // 其他键直接塞到请求里
                                E(key, value)
                            }
                        }
                    }

                    // 循环结束后再统一处理 Language=cn
                    if (needLangCn) {
                        // Passed after the loop so it is added once, after all the other filter
                        // fields.
                        E("Language", "cn")
                    }
                }

            }

            // triggers network & JSON parsing
            request.d(object : BaseBodyCallback<List<ModuleStyleEntity>>() {

                // Marks load-more as failed and toasts any server message. The empty tip appears
                // only when nothing is listed yet on the first page; otherwise the existing rows
                // stay visible.
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<ModuleStyleEntity>>?) {
                    adapter?.loadMoreFail()

                    if (message != null) {
                        NormalUtil.showToast(ctx, message)
                    }

                    val dataSize = adapter?.data?.size ?: 0
                    if (dataSize == 0 && page == startPage) {
                        binding.swipeRefreshLayout.showStatusWithTip(
                            SwipeRefreshPagerLayout.PageStatus.EMPTY,
                            "未匹配到游戏"
                        )
                    } else {
                        binding.swipeRefreshLayout.showSuccess()
                    }
                    // Steps page back so the next load-more asks for the same page again. For
                    // example, a failed page 3 leaves page at 2, and the next scroll raises it to
                    // 3.
                    if (page > startPage) page--
                }


                override fun onSuccess(bodyEntity: BaseBodyEntity<List<ModuleStyleEntity>>) {
                    val list = bodyEntity.body
                    // The first entity is the one built in parseData, so readPageSize here is the
                    // number of games in this response.
                    val readPageSize = list?.get(0)?.readPageSize ?: 0

                    // update status
                    if (readPageSize == 0 && page == startPage) {
                        binding.swipeRefreshLayout.showStatusWithTip(
                            SwipeRefreshPagerLayout.PageStatus.EMPTY,
                            "未匹配到游戏"
                        )
                    } else {
                        binding.swipeRefreshLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.SUCCESS)
                        if (page > startPage) {
                            // Shows a short page-number toast for every page after the first.
                            NormalUtil.showToastWithDuration(ctx, "第${page}页", Toast.LENGTH_SHORT)

                        }
                    }

                    adapter?.let { a ->
                        if (page == startPage) {
                            // Called before the list is replaced on a first-page load.
                            GlideUtils.updateSignature("menu")
                            a.setNewData(list)
                        } else if (readPageSize > 0) {
                            // Appends this page's entities, including any UI entries parseData
                            // added after the game entity; a page with no games appends nothing.
                            a.addData(list!!)
                        }

                        // load-more state logic
                        if (readPageSize < bodyEntity.pageSize || readPageSize == 0) {
                            // Fewer games than bodyEntity.pageSize marks the last page. With a
                            // pageSize of 20, a response of 12 games ends load-more, while 20
                            // games leaves it open for the next page.
                            a.loadMoreEnd()
                        } else {
                            a.loadMoreComplete()
                        }
                    }
                }


                override fun parseData(
                    data: JSON?,
                    parseObject: JSONObject
                ): List<ModuleStyleEntity>? {
                    // A missing data array, or a list that fails to parse, yields null.
                    val json = data?.toJSONString() ?: return null
                    val dataList = JsonUtils.fromJsonList(json, AppModel::class.java) ?: return null
                    val models = dataList.mapNotNull { item ->
                        val app = item as AppModel
                        // Every item gets platformDefault 2, and items with platform 1 get "安卓|"
                        // prefixed to their tag.
                        app.platformDefault = 2
                        if (app.platform == 1) {
                            app.tag = "安卓|${app.tag}"
                        }
                        app
                    }
                    val entities = mutableListOf<ModuleStyleEntity>()
                    val moduleStyleEntity = ModuleStyleEntity()
                    val style = parseObject.getIntValue("Style")
                    val sort = parseObject.getIntValue("Sort")
                    // DISPLAY_TYPE_REVIEW and DISPLAY_TYPE_VIDEO both map to the review list type.
                    // Any other Style value, including a missing one that getIntValue reads as 0,
                    // maps to the standard list type.
                    moduleStyleEntity.style = if (style == DisplayTypeEnum.DISPLAY_TYPE_REVIEW.code) {
                        ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_REVIEW_LIST.typeId
                    }
                    else if (style == DisplayTypeEnum.DISPLAY_TYPE_VIDEO.code) {
                        ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_REVIEW_LIST.typeId
                    }
                    else {
                        ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_STANDARD_LIST.typeId
                    }
                    moduleStyleEntity.sort = sort
                    // The games are stored as a JSON array re-serialized from the processed
                    // models, and readPageSize records their count for onSuccess.
                    moduleStyleEntity.dataJsonObject = JSON.parseArray(JsonUtils.toJson(models))
                    moduleStyleEntity.readPageSize = models.size
                    entities.add(moduleStyleEntity)

                    // Extra module entries from the response's UI array follow the game entity, so
                    // the game entity stays first in the returned list.
                    val uiArray = parseObject.getJSONArray("UI")
                    uiArray?.toJSONString()?.let { listJson ->
                        JsonUtils.fromJsonList(listJson, ModuleStyleEntity::class.java)?.let { list ->
                            entities.addAll(list)
                        }
                    }
                    return entities
                }
            })
        }
    }

    /**
     * 有搜索关键词时，使用分页接口
     */
    private fun loadGamesByPage() {
        // Set request parameters
        val ctx = context
        // Returns without a request when there is no context.
        if (ctx == null) return
        logWarning("page="+page)
        // Act, Page, IndexType, Screen and Key are passed through C and E; Key falls back to an
        // empty string when searchKey is null.
        val request = HttpRequestFactory.createPostRequest(ApiUrls.EMU_GAME_PAGE_URL, ctx)
            .E("Act", "Page")
            .C("Page", page)
            .E("IndexType", "2")
            .E("Screen", MenuCatalog.getDisplayValue("Screen"))
            .E("Key", searchKey?.toString() ?: "")

        // Only ClassType and Language are taken from the filter map here; SortCode and other keys
        // are not passed on this path.
        val statusText = request
            .E("ClassType", params?.get("ClassType"))
            .E("Screen", MenuCatalog.getDisplayValue("Screen"))
        params?.get("Language")?.let { language ->
            statusText.E("Language", language)
        }

        statusText.d(object : BaseBodyCallback<List<ModuleStyleEntity>>() {
                // Handles a result the same way as the EmuGameList callback: the failure mark, the
                // message toast, the empty tip on a blank first page, and page stepped back after
                // a later page.
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<ModuleStyleEntity>>?) {
                    adapter?.loadMoreFail()
                    
                    if (message != null) {
                        NormalUtil.showToast(ctx, message)
                    }
                    
                    // Update UI status
                    val dataSize = adapter?.data?.size ?: 0
                    if (dataSize == 0 && page == startPage) {
                        binding.swipeRefreshLayout.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.EMPTY, "未匹配到游戏")
                    } else {
                        binding.swipeRefreshLayout.showSuccess()
                    }
                    if (page > startPage) page--
                }
                
                override fun onSuccess(bodyEntity: BaseBodyEntity<List<ModuleStyleEntity>>) {
                    val list = bodyEntity.body
                    val readPageSize = list?.get(0)?.readPageSize ?: 0
                    
                    // Update UI status
                    if (readPageSize == 0 && page == startPage) {
                        binding.swipeRefreshLayout.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.EMPTY, "未匹配到游戏")
                    } else {
                        binding.swipeRefreshLayout.showSuccess()

                        if(page > 1){
                            NormalUtil.showToastWithDuration(ctx, "第${page}页", Toast.LENGTH_SHORT)
                        }
                    }
                    
                    // Update adapter
                    adapter?.let { adapter ->
                        if (page == startPage) {
                            GlideUtils.updateSignature("menu")
                            adapter.setNewData(list)
                        } else if (readPageSize > 0) {
                            adapter.addData(list as MutableCollection<ModuleStyleEntity>)
                        }
                        
                        // Handle load more state
                        if (readPageSize < bodyEntity.pageSize || readPageSize == 0) {
                            // Turns load-more off and marks the end when the page holds fewer
                            // games than bodyEntity.pageSize, or none at all.
                            adapter.setEnableLoadMore(false)
                            adapter.disableLoadMoreIfNotFullPage()
                            adapter.loadMoreEnd()
                            logWarning("page="+page+",loadMoreEnd")
                        } else {
                            // Re-enables load-more for a full page, since an earlier short page
                            // turned it off above.
                            adapter.setEnableLoadMore(true)
                            adapter.loadMoreComplete()
                            logWarning("page="+page+",loadMoreComplete")
                        }
                    }
                }
                
                // Same conversion as the EmuGameList parser, except that no UI entries are
                // appended, so the result holds only the one game entity.
                override fun parseData(data: JSON?, parseObject: JSONObject): List<ModuleStyleEntity>? {
                    // Parse data array
                    val json = data?.toJSONString() ?: return null
                    val dataList = JsonUtils.fromJsonList(json, AppModel::class.java) ?: return null
                    val models = dataList.mapNotNull { item ->
                        val app = item as AppModel
                        app.platformDefault = 2
                        if (app.platform == 1 ) {
                            app.tag = "安卓|${app.tag}"
                        }
                        app
                    }
                    val entities = mutableListOf<ModuleStyleEntity>()
                    val moduleStyleEntity = ModuleStyleEntity()
                    val style = parseObject.getIntValue("Style")
                    val sort = parseObject.getIntValue("Sort")
                    moduleStyleEntity.style =  if (style == DisplayTypeEnum.DISPLAY_TYPE_REVIEW.code) {
                        ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_REVIEW_LIST.typeId
                    }
                    else if (style == DisplayTypeEnum.DISPLAY_TYPE_VIDEO.code) {
                        ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_REVIEW_LIST.typeId
                    }
                    else {
                        ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_STANDARD_LIST.typeId
                    }
                    moduleStyleEntity.sort = sort
                    moduleStyleEntity.dataJsonObject = JSON.parseArray(JsonUtils.toJson(models))
                    moduleStyleEntity.readPageSize = models.size
                    entities.add(moduleStyleEntity)
                    return entities
                }
            })
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout? = null

    /**
     * 取消之前的请求
     */
    private fun cancelRequests() {
        ThrottleGate.currentInstance.touch()
    }

    override fun initViews(savedInstanceState: Bundle?) {

        binding.swipeRefreshLayout.let { swipeLayout ->
            swipeLayout.setEnabled(true)

            // Set page tip click listener
            swipeLayout.setOnPageTipClickListener {
                // Tapping the page tip, such as the empty-state tip, restarts from the first page.
                page = startPage
                loadData()
            }

            // Set refresh listener
            swipeLayout.setOnRefreshListener {
                // Pull-to-refresh also restarts from startPage; isRefreshing is true here, so
                // loadData skips showLoading.
                page = startPage
                loadData()
            }
        }
        
        // Setup recycler view
        binding.recyclerView.let { recyclerView ->
            recyclerView.setVerticalLayout()
        }
        
        // Setup adapter with load more
        adapter = ModuleStyleListAdapter().apply {
            setDisplayCount(0)
            bindToRecyclerView(binding.recyclerView)
            loadMoreComplete()
            // Each load-more request raises page before loading, so loadData keeps the existing
            // rows because page is above startPage.
            setOnLoadMoreListener({
                page++
                loadData()
            }, binding.recyclerView)
        }
            val actionView = binding.actionView
            val context = binding.root.getContext()
            val shapeColor = getColorCompat(R.color.color_surface)
            // The shadow colour is the surface colour blended with black at 0.4.
            val shadowColor = ColorUtil.blendColors(shapeColor, Color.BLACK, 0.4f)
            ShadowDrawable.ShadowDrawableBuilder(context)
                .setShapeType(ShadowDrawable.ShapeType.CIRCLE)
                .setShapeColor(shapeColor)
                .setBorderColor(getColorCompat(R.color.color_divide))
                .setBorderWidth(getDimensionFloat(R.dimen.dp_1))
                .setShapeRadius(getDimensionFloat(R.dimen.dp_24))
                .setShadowColor(shadowColor)
                .setShadowRadius(getDimensionFloat(R.dimen.dp_6))
                .applyTo(actionView)

            binding.actionLayout.setOnClickListener { view ->
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    InstallPermissionDialogFragment.checkInstallPermission(
                        requireContext(),
                        2,
                        ""
                    ) {
                        // The import screen is opened from the callback passed to
                        // checkInstallPermission.
                        EmuGameImportActivity.startActivity(requireActivity())
                    }
                }
            }
            binding.actionLayout.visibility = View.VISIBLE
    }

    override fun initEventObserver() {
    }

    override fun initDataObserver() {
    }

    override fun initWidgetClick() {
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // If applyFilter has not run yet, params and searchKey are null, so no filter fields are
        // passed and the EmuGameList path is used.
        loadData()
    }
}
