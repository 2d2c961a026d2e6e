/*
 * Shows a paged list of emulator games from EmuGameList.aspx, with pull-to-refresh, load-more, a
 * one-time two-step guide and an import button that first goes through an install permission
 * check. Filter params and the display type come in through updateDisplay, loadData turns them
 * into request fields, and parseData wraps each page's games into a single ModuleStyleEntity that
 * the adapter renders. The `page` field is shared state: the refresh, retry and load-more handlers
 * set it before calling loadData, and a failed response rolls it back. A non-null adapter marks
 * that initViews has run, so updateDisplay only triggers a request once the views exist.
 */
package com.norvinor.market.main.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.callback2.BaseBodyCallback
import app.common.MenuCatalog
import app.common.SortOptions
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleFragmentEmuGameListContentBinding
import com.norvinor.market.main.adapter.ModuleStyleListAdapter
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.ui.permission.InstallPermissionDialogFragment
import com.norvinor.market.ui.activity.EmuGameImportActivity
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net2.HttpRequestFactory

/**
 * 首页模拟器游戏列表内容：分页列表、首次使用引导与导入入口。
 */
class HomeEmuGameListContentFragment :
    BaseFragment<BaseViewModel, ModuleFragmentEmuGameListContentBinding>() {

    companion object {
        /**
         * Stored in the default key-value manager; once it is true, initViews hides the guide for
         * good.
         */
        private const val KEY_GUIDE_SHOWN = "home_emu_game_list_guide_shown"

        /**
         * The platform travels in the arguments under "intent.param.platform" and is read back in
         * onRestoreState.
         */
        fun newInstance(platform: Int): HomeEmuGameListContentFragment {
            val fragment = HomeEmuGameListContentFragment()
            fragment.arguments = Bundle().apply { putInt("intent.param.platform", platform) }
            return fragment
        }
    }

    /**
     * Stays 2 until onRestoreState reads the argument; parseData copies it into every returned
     * AppModel as platformDefault.
     */
    private var platform = 2
    private var displayType = DisplayTypeEnum.DISPLAY_TYPE_STANDARD
    /**
     * Insertion order is kept, so request fields are added in the order the caller's map listed
     * them.
     */
    private val params = LinkedHashMap<String, String>()
    /**
     * One-based page to request next; load-more raises it before the request, and a failed request
     * lowers it again.
     */
    private var page = 1
    private var adapter: ModuleStyleListAdapter? = null
    /**
     * The lambda has this fragment as its receiver, so it can call isListAtTop or scrollListToTop
     * directly; it runs on every onScrolled callback.
     */
    private var scrollListener: (HomeEmuGameListContentFragment.() -> Unit)? = null

    fun setScrollListener(listener: (HomeEmuGameListContentFragment.() -> Unit)?) {
        scrollListener = listener
    }

    /** Takes the display type and params; loads again once the view exists. */
    fun updateDisplay(displayType: DisplayTypeEnum, jsonParams: Map<String, String>) {
        this.displayType = displayType
        // Clearing first means keys missing from the new map are dropped rather than kept from
        // earlier calls.
        params.clear()
        params.putAll(jsonParams)
        page = 1
        // The adapter is only created in initViews, so before then the new values are just stored
        // and nothing is requested here.
        if (adapter != null) loadData()
    }

    fun isListAtTop(): Boolean {
        // With no view there is no binding to read, so the list counts as being at the top.
        val recyclerView = if (view != null) binding.recyclerView else return true
        // canScrollVertically(-1) is false when the list cannot move further up, that is, when the
        // first row is fully shown.
        return !recyclerView.canScrollVertically(-1)
    }

    fun scrollListToTop() {
        if (view != null) binding.recyclerView.scrollToPosition(0)
    }

    override fun handleBackPressed(): Boolean {
        // An open guide is closed by back before anything else.
        if (view != null && binding.llGuide.visibility == View.VISIBLE) {
            closeGuide()
            return true
        }
        return super.handleBackPressed()
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Missing arguments or a missing key both leave the platform at 2.
        platform = arguments?.getInt("intent.param.platform", 2) ?: 2
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout? = binding.swipeRefreshLayout

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = adapter

    override fun initViews(savedInstanceState: Bundle?) {
        binding.swipeRefreshLayout.apply {
            isEnabled = true
            // Both the pull gesture and a tap on the page tip go back to page 1, so loadData
            // replaces the list instead of appending.
            setOnRefreshListener {
                page = 1
                loadData()
            }
            setOnPageTipClickListener {
                page = 1
                loadData()
            }
        }
        binding.recyclerView.setVerticalLayout()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollListener?.invoke(this@HomeEmuGameListContentFragment)
            }
        })
        adapter = ModuleStyleListAdapter().apply {
            // Passes 0, the same value the other game list passes through setDisplayCount when its
            // actionType is 0.
            setDisplayCount(0)
            bindToRecyclerView(binding.recyclerView)
            setOnLoadMoreListener({
                // The page is raised before the request; if it fails, onResult takes it back down
                // so the next load-more asks for the same page.
                page++
                loadData()
            }, binding.recyclerView)
        }
        binding.attachLayout.setOnClickListener {
            // Runs on the main thread in the view's lifecycle scope, so the coroutine is cancelled
            // when the view is destroyed; the import screen is started from the lambda handed to
            // checkInstallPermission.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                InstallPermissionDialogFragment.checkInstallPermission(requireContext(), 2, "") {
                    EmuGameImportActivity.startActivity(requireActivity())
                }
            }
        }
        // The guide shows once: step one points at the list, step two at the import button.
        if (!KeyValueManagers.getDefaultManager().getBoolean(KEY_GUIDE_SHOWN, false)) {
            binding.llGuide.visibility = View.VISIBLE
            binding.rlGuide1.visibility = View.VISIBLE
            binding.rlGuide2.visibility = View.GONE
            // The first button only swaps steps and does not save the flag, so leaving at step one
            // shows the guide again next time.
            binding.tvGuideKnow1.setOnClickListener {
                binding.rlGuide1.visibility = View.GONE
                binding.rlGuide2.visibility = View.VISIBLE
            }
            binding.tvGuideKnow2.setOnClickListener { closeGuide() }
        } else {
            binding.llGuide.visibility = View.GONE
        }
    }

    /**
     * Used by the second guide button and by back press; hiding and saving happen together, so a
     * closed guide never returns.
     */
    private fun closeGuide() {
        binding.llGuide.visibility = View.GONE
        KeyValueManagers.getDefaultManager().putBoolean(KEY_GUIDE_SHOWN, true)
    }

    override fun initData() {
        loadData()
    }

    override fun initDataObserver() {
    }

    override fun initEventObserver() {
    }

    override fun initWidgetClick() {
    }

    /** Page 1 replaces the list, later pages append. */
    private fun loadData() {
        // Without a context or a view the call does nothing and no request is made.
        val ctx = context ?: return
        if (view == null) return
        // A page of 0 or less is treated as page 1; the adapter's locked tag comes from the
        // TagName param, and the full loading state is only shown when the pull spinner is not
        // already running.
        if (page <= 1) {
            page = 1
            adapter?.setLockedTagName(params["TagName"] ?: "")
            if (!binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.showLoading()
            }
        }
        // A local copy is captured so the callbacks know which page this response belongs to even
        // if the field changes while the request is pending.
        val page = page
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlApp/EmuGameList.aspx", ctx)
            .C("Page", page)
            .C("Style", displayType.code)
        var needLangCn = false
        // SortCode is sent as "Sort" through SortOptions.getSortKey, and a non-numeric code counts
        // as 0; EmuOther sends every code from MenuCatalog.getEmuOtherCodes as "true" or "false",
        // for example a value "X,Y" with codes X, Y, Z gives X=true, Y=true, Z=false; every other
        // key is sent unchanged.
        for ((key, value) in params) {
            if (key == "SortCode") {
                val code = value.toIntOrNull() ?: 0
                if (code == 4) needLangCn = true
                request.E("Sort", SortOptions.getSortKey(code))
            } else if (key == "EmuOther") {
                MenuCatalog.getEmuOtherCodes().forEach { request.E(it, value.split(",").contains(it).toString()) }
            } else {
                request.E(key, value)
            }
        }
        // Added after the loop, so it comes after any Language entry that params itself supplied.
        if (needLangCn) request.E("Language", "cn")

        request.d(object : BaseBodyCallback<List<ModuleStyleEntity>>() {
            override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<ModuleStyleEntity>>?) {
                // Failure path: the rollback only happens while the field still holds this
                // request's page, for example a failed page 3 with the field at 3 goes back to 2,
                // but a refresh that already reset it to 1 is left alone.
                adapter?.loadMoreFail()
                if (page > 1 && this@HomeEmuGameListContentFragment.page == page) this@HomeEmuGameListContentFragment.page = page - 1
                if (message != null) NormalUtil.showToast(ctx, message)
                if (view == null) return
                // The empty tip is shown only for a first page with nothing in the adapter;
                // otherwise the rows already loaded stay visible.
                if ((adapter?.data?.size ?: 0) == 0 && page == 1) {
                    binding.swipeRefreshLayout.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.EMPTY, "未匹配到游戏")
                } else {
                    binding.swipeRefreshLayout.showSuccess()
                }
            }

            override fun onSuccess(bodyEntity: BaseBodyEntity<List<ModuleStyleEntity>>) {
                if (view == null) return
                val list = bodyEntity.body
                // parseData creates one entity whose readPageSize is the count of games, so this
                // is 0 when the body is null or empty.
                val readPageSize = list?.firstOrNull()?.readPageSize ?: 0
                if (readPageSize == 0 && page == 1) {
                    binding.swipeRefreshLayout.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.EMPTY, "未匹配到游戏")
                } else {
                    binding.swipeRefreshLayout.showSuccess()
                    if (page > 1) NormalUtil.showToastWithDuration(ctx, "第${page}页", Toast.LENGTH_SHORT)
                }
                adapter?.let { a ->
                    if (page == 1) {
                        // A first page updates the "menu" Glide signature and then replaces the
                        // adapter data; later pages append only when they returned games.
                        GlideUtils.updateSignature("menu")
                        a.setNewData(list)
                    } else if (readPageSize > 0 && list != null) {
                        a.addData(list)
                    }
                    // A short page ends paging: with pageSize 20, a page of 12 calls loadMoreEnd
                    // and a page of 20 calls loadMoreComplete; a page of 0 always ends it.
                    if (readPageSize < bodyEntity.pageSize || readPageSize == 0) a.loadMoreEnd() else a.loadMoreComplete()
                }
            }

            // The whole data array is read as AppModel, each model is tagged with the platform,
            // and the list is serialized again into a single entity; null data or a failed parse
            // returns null.
            override fun parseData(data: JSON?, parseObject: JSONObject): List<ModuleStyleEntity>? {
                val json = data?.toJSONString() ?: return null
                val models = JsonUtils.fromJsonList(json, AppModel::class.java) ?: return null
                models.forEach { it.platformDefault = platform }
                val entity = ModuleStyleEntity()
                // displayType is read when the response is parsed, so a change made while the
                // request was pending decides the style used.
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
}
