/*
 * Shows a horizontally scrolling, paged list of apps from AppSelectionViewModel and turns a tap on
 * an item's download button into an activity result chosen by actionType. onRestoreState reads the
 * arguments that set the query inputs, and loadData sends them with the trimmed search key. Pages
 * from resultLiveData feed the adapter: the first page replaces the list and later pages append.
 * In action type 2 the fragment keeps a multi-selection in selectedAppIds, which is shared with
 * the adapter, and in the ordered selectedApps, and each app in it carries a reason typed in a
 * dialog. setResult republishes every change to that selection as JSON in IntentDataStore, keyed
 * by subjectId.
 */
package com.norvinor.market.main.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.ui.viewmodel.AppSelectionViewModel
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.android.SensitiveWordChecker
import com.norvinor.market.util.StringUtil
import com.chinalwb.are.model.GameItem
import app.store.IntentDataStore
import app.store.ThrottleGate

class AppListFragment :
    BaseFragment<AppSelectionViewModel, AbcLayoutListWithSwipeBinding>() {

    companion object Factory {
        /**
         * Puts every parameter into the arguments bundle under the same keys that onRestoreState
         * reads back. intentDataKey is a key into IntentDataStore, not the JSON itself, and the
         * JSON is fetched only when actionType is 2.
         */
        fun newInstance(
            displayTypeEnum: DisplayTypeEnum,
            actionType: Int,
            dataType: Int,
            platform: Int,
            subjectId: Long,
            isServerId: Boolean,
            intentDataKey: Long
        ): AppListFragment {
            val fragment = AppListFragment()
            val bundle = Bundle()
            bundle.putSerializable("intent.param.display", displayTypeEnum)
            bundle.putInt("intent.param.data.type", dataType)
            bundle.putInt("intent.param.platform", platform)
            bundle.putInt("intent.param.action.type", actionType)
            bundle.putLong("intent.param.subject.id", subjectId)
            bundle.putBoolean("intent.param.subject.id.is.server", isServerId)
            bundle.putLong("intent.param.added.app.json", intentDataKey)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * These defaults hold until onRestoreState runs. platform keeps 1 only if there are no
     * arguments, because getInt without a default returns 0 for a missing key. loadData sends
     * displayType's code, not the enum.
     */
    private var platform = 1
    private var actionType = 0
    private var dataType = 0
    private var displayType = DisplayTypeEnum.DISPLAY_TYPE_STANDARD
    private var subjectId = 0L
    private var isServerId = false
    /**
     * Null means no filter. The value is trimmed only when loadData sends it, so the stored key
     * keeps its spaces.
     */
    private var searchKey: CharSequence? = null
    /** The throttled search still waiting to run; a newer key replaces it. */
    private var pendingSearch: Runnable? = null

    private var adapter: ModuleStyleListItemAdapter? = null
    /**
     * Ids in the order they were picked; initViews assigns this list to the adapter's selectedIds.
     */
    private val selectedAppIds: MutableList<Long> = ArrayList()
    /**
     * LinkedHashMap keeps insertion order, so setResult lists apps in the order they were first
     * picked; putting an id that is already present replaces the model without moving it.
     */
    private val selectedApps: MutableMap<Long, AppModel> = LinkedHashMap()

    /**
     * Hides the soft keyboard after 400 ms, and skips it if the fragment has no activity by then.
     */
    private fun scheduleHideKeyboard() {
        binding.root.postDelayed({
            activity?.let { activity->
                NormalUtil.hideSoftInput(activity)
            }
        }, 400)
    }

    private fun loadData(isLoadMore: Boolean) {
        // isLoadMore is false for refreshes, new searches and the first load, and true only from
        // the load-more listener.
        viewModel?.loadData(platform, dataType, displayType.code, searchKey?.toString()?.trim()?.toString(), isLoadMore)
    }

    fun setSearchKey(searchKey: String?) {
        // Removing the earlier callback first means rapid calls leave at most one deferred search,
        // and that search sets searchKey only when it runs.
        binding.root.removeCallbacks(pendingSearch)
        // A throttled key is searched once the 500 ms window has passed, so the last key is the
        // one searched.
        if (ThrottleGate.currentInstance.isThrottled) {
            pendingSearch = Runnable {
                this.searchKey = searchKey
                loadData(false)
            }
            binding.root.postDelayed(pendingSearch, 500)
            return
        }
        // When not throttled, the search runs at once, and any deferred search removed above is
        // dropped.
        this.searchKey = searchKey
        loadData(false)
    }

    private fun showRecommendDialog(position: Int, appModel: AppModel) {
        val context = context ?: return
        val appId = appModel.getAppId()
        NormalUtil.showInputDialog(context, "推荐理由", "", "请填写推荐理由(最多200个字,至少6个字)",
            { dialogInterface: DialogInterface, editText: EditText ->
            val text = editText.text.toString().replace(" ", "")
                // Each failed check shows a toast and returns without dismissing, so the dialog
                // stays open for another try.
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
                // A sensitive-word hit shows a toast and keeps the dialog open for the user to edit.
                if (SensitiveWordChecker.containsSensitiveWord(text, SensitiveWordChecker.MATCH_TYPE_MIN)) {
                    NormalUtil.showToast(context, "您输入的内容包含敏感字符，请确认后重新填写")
                    return@showInputDialog
                } else {
                    // The reason is written onto the AppModel itself, so it travels with the app
                    // into selectedApps and into the JSON that setResult stores.
                    appModel.synopsis = text
                    // This guard keeps the ids unique while selectedApps is updated.
                    if (!selectedAppIds.contains(appId)) {
                        selectedAppIds.add(appId)
                    }
                    selectedApps[appId] = appModel
                    // Rebinds the row so the adapter can draw it as selected.
                    adapter?.notifyItemChanged(position)
                    setResult()
                }
                // Only a successful entry reaches this point, because every failed check returned
                // earlier.
                scheduleHideKeyboard()
                dialogInterface.dismiss()
            },
            { _: DialogInterface?, _: CharSequence? -> },
            true, true
        )
    }

    /**
     * Copies selectedApps in insertion order into a list, stores it as JSON in IntentDataStore
     * under subjectId, and returns only that key as the "data" extra. The caller reads the apps
     * from the store. The activity stays open, so each later change overwrites the result.
     */
    private fun setResult() {
        val activity = activity
        if (activity != null) {
            val intent = Intent()
            val list: MutableList<AppModel> = ArrayList()
            for ((_, value) in selectedApps) {
                list.add(value)
            }
            IntentDataStore.put(subjectId, JsonUtils.toJson(list))
            intent.putExtra("data", subjectId)
            activity.setResult(Activity.RESULT_OK, intent)
        }
    }

    override fun getPagerLayout() = binding.swipeRefreshPagerLayout

    override fun getPagerAdapter() = adapter

    override fun initViews(savedInstanceState: Bundle?) {
        // Pull-to-refresh and a tap on the page tip both reload from the start.
        binding.swipeRefreshPagerLayout.apply {
            this.isEnabled = true
            setOnRefreshListener {
                loadData(false)
            }
            setOnPageTipClickListener {
                loadData(false)
            }
        }
        binding.recyclerView.apply {
            setHorizontalLayout()
            setupOffsetDecoration {

            }
            setPadding(0, this@AppListFragment.getDimensionSize(R.dimen.dp_10), 0, this@AppListFragment.getDimensionSize(R.dimen.dp_10))
        }

        // initWidgetClick and initDataObserver reach the adapter through null checks and do
        // nothing while it is null.
        adapter = ModuleStyleListItemAdapter(this, actionType)
        adapter!!.bindToRecyclerView(binding.recyclerView)
        adapter!!.selectedIds = selectedAppIds
        adapter?.loadMoreComplete()
    }

    override fun showEmptyView() {
        getPagerLayout().showEmptyTip("未匹配到游戏")
    }

    override fun initDataObserver() {
        // A later page with null data adds nothing. Load-more stays enabled while there is a next
        // page; otherwise it is disabled and marked ended.
        viewModel?.resultLiveData?.observe(this) { entity ->
            val adapter = adapter ?: return@observe
            if (entity.isFirstPage) {
                adapter.setNewData(entity.data)
            } else {
                entity.data?.let {
                    adapter.addData(it)
                }
            }
            if (entity.hasNextPage()) {
                adapter.setEnableLoadMore(true)
                adapter.loadMoreComplete()
            } else {
                adapter.setEnableLoadMore(false)
                adapter.loadMoreEnd(true)
            }
        }
    }

    override fun initEventObserver() {
    }

    override fun initWidgetClick() {
        adapter?.let {adapter ->
            adapter.setOnLoadMoreListener({ loadData(true) }, binding.recyclerView)
            // The lookup sits in a try block, so a position outside data, or an item that is not a
            // ModuleItemModel, is ignored, and only AppModel payloads go on.
            adapter.setOnItemChildClickListener { _, view: View, position: Int ->
                var appModel: AppModel? = null
                try{
                    val moduleItemModel = adapter.data[position] as ModuleItemModel
                    val viewData = moduleItemModel.viewData
                    if (viewData is AppModel) {
                        appModel = viewData
                    }
                } catch (_: Exception) {

                }
                if (appModel == null) {
                    return@setOnItemChildClickListener
                }
                val appId = appModel.getAppId()
                // Only the download button child reacts, and what it does depends on
                // adapter.actionType.
                if (view.id == R.id.downloadButton) {
                    if (adapter.actionType == 2) {
                        // Action type 2 toggles the app: a selected app is removed and the result
                        // republished, while an unselected app is added only after a valid reason
                        // is entered in the dialog.
                        if (selectedAppIds.contains(appId)) {
                            selectedAppIds.remove(appId)
                            selectedApps.remove(appId)
                            adapter.notifyItemChanged(position)
                            setResult()
                        } else {
                            showRecommendDialog(position, appModel)
                        }
                    } else if (adapter.actionType == 1) {
                        val activity = activity
                        if (activity != null) {
                            val intent = Intent()
                            // Action type 1 returns only the id, name and platform as a GameItem
                            // under "result_app", then closes the activity.
                            val resultApp = GameItem(appId, appModel.appName, appModel.platform)
                            intent.putExtra("result_app", resultApp)
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    } else if (adapter.actionType == 3 || adapter.actionType == 1) {
                        val activity = activity
                        if (activity != null) {
                            val intent = Intent()
                            // Here the whole AppModel goes back under "data"; action type 4 below
                            // does the same.
                            intent.putExtra("data", appModel)
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    } else if (adapter.actionType == 4) {
                        val activity = activity
                        if (activity != null) {
                            val intent = Intent()
                            intent.putExtra("data", appModel)
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads back the arguments written by newInstance; savedInstanceState is not read. The subject
     * id, the server flag and the preselected apps are read only for action type 2, so other types
     * keep subjectId at 0.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        arguments?.let {
            displayType = it.getSerializable("intent.param.display") as DisplayTypeEnum? ?: DisplayTypeEnum.DISPLAY_TYPE_STANDARD
            dataType = it.getInt("intent.param.data.type", 0)
            platform = it.getInt("intent.param.platform")
            actionType = it.getInt("intent.param.action.type")
            if (actionType == 2) {
                subjectId = it.getLong("intent.param.subject.id", 0L)
                isServerId = it.getBoolean("intent.param.subject.id.is.server", false)
                // If the stored JSON is null, or the parsed list is null, the selection stays as
                // it was.
                val addedJson = IntentDataStore.take(it.getLong("intent.param.added.app.json"))
                if (addedJson != null) {
                    val list = JsonUtils.fromJsonList(addedJson, AppModel::class.java)
                    if (list != null) {
                        for (appModel in list) {
                            val appId = appModel.getAppId()
                            // Duplicate ids collapse: two entries with id 7 give a single 7 in
                            // selectedAppIds, and the second model replaces the first in
                            // selectedApps.
                            if (!selectedAppIds.contains(appId)) selectedAppIds.add(appId)
                            selectedApps[appId] = appModel
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        // The first load uses isLoadMore false, the same as a refresh, with the current search
        // key.
        loadData(false)
    }

}
