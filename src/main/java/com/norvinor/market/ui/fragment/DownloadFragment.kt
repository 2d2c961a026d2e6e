/*
 * Shows the download tasks stored in the app database: unfinished ones when dataType is non-zero,
 * visible finished ones when it is 0. It also offers a batch-delete edit mode, a storage usage
 * bar, a device-specific download guide banner, and a feed ad that falls back to a horizontal
 * recommendation list. initView wires the adapter and listeners, observes a database timestamp,
 * and triggers the first load through onVisibleResume. loadData clears the selection and starts
 * requestListData, which fills downloadMap on the IO dispatcher and swaps allKeys on the main
 * thread. downloadMap is shared with DownloadListAdapter, while allKeys and selectedKeys drive the
 * select-all and delete bar state.
 */
package com.norvinor.market.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.activities.AppSettings
import app.common.PlatformChecker.PlatformSupport
import app.platform.HarmonyOsDetector
import app.platform.RomChecker
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.runOnMainThread
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.core.widget.EmptyView
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.FragmentDownloadTabBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ext.setGone
import com.norvinor.market.main.data.DownloadGuideTypeEnum
import com.norvinor.market.main.ui.game.GameDeleteDialogFragment
import com.norvinor.market.manager.ad.AdConfigManager
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.manager.ad.AdvertiserType
import com.norvinor.market.manager.ad.helper.FeedAdHelper
import com.norvinor.market.manager.ad.helper.SplashAdHelper
import com.norvinor.market.ui.activity.DownloadNewActivity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.ui.adapter.CheckAdapter
import com.norvinor.market.ui.adapter.DownloadAdRecommendAdapter
import com.norvinor.market.ui.adapter.DownloadListAdapter
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.work.util.getDownloadKey
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Expects to be hosted by DownloadNewActivity, since several handlers cast the activity or context
 * to that type.
 */
class DownloadFragment : BaseBindingBehaviorFragment<FragmentDownloadTabBinding>() {

    companion object Factory {

        @JvmStatic
        fun create(dataType: Int, isHideAd: Boolean): DownloadFragment {
            val fragment = DownloadFragment()
            val bundle = Bundle()
            bundle.putInt("DATA_TYPE", dataType)
            bundle.putBoolean("HIDE_AD", isHideAd)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Called on the main thread after every load with this fragment's dataType and itemCount,
     * which is already the size of the new allKeys, for example 0 when no row passed the filters.
     */
    interface DataLoadListener {
        fun onDataLoaded(dataType: Int, size: Int)
    }

    //数据类型
    private var dataType:Int = 1
    /**
     * When true, initAd closes the ad and initRecommendView also hides the recommendation list, so
     * nothing ad-related is shown.
     */
    private var hideAd = false

    /**
     * Assigned only in initView; toggleEditMode, the click handlers and requestListData use it, so
     * they must not run before initView.
     */
    private lateinit var listAdapter: DownloadListAdapter

    /**
     * Keys currently listed, in query order; handed to the adapter by setNewData and compared by
     * size with selectedKeys to decide the select-all state.
     */
    private val allKeys: MutableList<String?> = ArrayList()
    /**
     * Kept equal to the adapter's checkedIds by the check listener; loadData clears it before each
     * reload.
     */
    private val selectedKeys: MutableList<String> = ArrayList()
    /**
     * Key is getDownloadKey() of a download row and value its AppModel; the adapter gets this same
     * map so it can resolve each displayed key, and a replaced value keeps its first insertion
     * position.
     */
    private val downloadMap: MutableMap<String, AppModel> = LinkedHashMap() // 保持插入顺序

    /**
     * Only a strictly larger timestamp from the database observer reloads, so re-emitting the same
     * value does nothing.
     */
    private var lastDownloadTime = 0L
    /**
     * updateSdSize runs at most once per second, e.g. last run at 1000 ms, a call at 1500 ms skips
     * (500 ≤ 1000), one at 2001 ms runs (1001 > 1000).
     */
    private var lastSizeUpdateTime = 0L

    private var dataListener: DataLoadListener? = null
    private var adHelper: FeedAdHelper? = null
    private var recommendList: List<AppModel>? = null

    /**
     * The adapter is built before the observer and onVisibleResume because both end in loadData,
     * which needs listAdapter and the recycler view binding.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding?:return

        binding.pagerLayout.showLoading()
        binding.pagerLayout.setEnabled(true)
        binding.deleteLayout.visibility = View.GONE

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val guideImage = SpannableStringBuilder()
            .append(resources.getString(R.string.icon_tixing_e68d))
        // The colour span ends at the icon's length with EXCLUSIVE_EXCLUSIVE, so the spaces and
        // text appended afterwards keep the default colour.
        guideImage.setSpan(
            ForegroundColorSpan(getColorCompat(R.color.yellow_F5B35D)),
            0,
            guideImage.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        guideImage.append("  ")
        guideImage.append("后台下载中断问题点此处解决")
        binding.guideLinkView.text = guideImage

        // The first matching branch wins; a Huawei ROM and HarmonyOS both map to the HUAWEI guide
        // code.
        val downloadGuideType = when {
            RomChecker.isOppo() -> DownloadGuideTypeEnum.OPPO.code
            RomChecker.isHuawei() -> DownloadGuideTypeEnum.HUAWEI.code
            HarmonyOsDetector.isHarmonyOs() -> DownloadGuideTypeEnum.HUAWEI.code
            RomChecker.isXiaomi() -> DownloadGuideTypeEnum.XIAOMI.code
            RomChecker.isVivo() -> DownloadGuideTypeEnum.VIVO.code
            else -> DownloadGuideTypeEnum.OTHER.code
        }
        // The guide URL is looked up by the enum code as a string key; the banner appears only
        // with a non-blank URL on the dataType 1 list, while the click listener is attached either
        // way.
        val url = KeyValueManagers.openManager("download_guide").getString("$downloadGuideType")
        if (url.isNotBlank() && dataType == 1) {
            binding.guideLayout.setVisible()
        } else {
            binding.guideLayout.setGone()
        }
        binding.guideLayout.setOnClickListener {
            onGuideClicked(url, it)
        }
        binding.guideCloseView.setOnClickListener {
            onGuideCloseClicked(it)
        }

        val adapter = DownloadListAdapter(downloadMap)
        listAdapter = adapter

        val emptyView = EmptyView(requireContext())
        emptyView.setText("暂无下载任务")
        adapter.setEmptyView(emptyView)
        // Hidden at start so the empty message does not show during loading; requestListData sets
        // its visibility after each query.
        adapter.emptyView.visibility = View.GONE
        adapter.bindToRecyclerView(binding.recyclerView)
        adapter.setOnItemClickListener { quickAdapter, v, position ->
            this.onItemClicked(
                adapter,
                quickAdapter,
                v,
                position
            )
        }
        adapter.setOnItemLongClickListener { quickAdapter, v, position ->
            this.onItemLongClicked(
                quickAdapter,
                v,
                position
            )
        }
        adapter.listener = object : DownloadListAdapter.UpdateListener {
            override fun onUpdate() {
                updateSdSize()
            }
        }
        // Rebuilds selectedKeys from the adapter's checkedIds instead of applying id and isAdd, so
        // the two lists cannot drift apart.
        adapter.setCheckListener(object : CheckAdapter.OnCheckChangedListener {
            override fun onCheckChanged(id: String, isAdd: Boolean) {
                selectedKeys.clear()
                selectedKeys.addAll(adapter.checkedIds)
                updateDeleteBar()
            }
        })

        binding.checkLayout.setOnClickListener { v: View ->
            onCheckAllClicked(
                v
            )
        }
        binding.pagerLayout.setOnRefreshListener { onRefresh() }

        val liveUpdate = AppDataBase.getInstance().appDao.countAppsOnPlatforms()
        // Observed with viewLifecycleOwner, so it stops with the view; the reload uses isRefresh
        // true and therefore also leaves edit mode.
        liveUpdate.observe(viewLifecycleOwner) { downloadTime: Long ->
            if (downloadTime > lastDownloadTime) {
                lastDownloadTime = downloadTime
                loadData(true)
            }
        }

        // Called directly for the initial load and storage figures, in addition to the base class
        // calling it on later visible resumes.
        onVisibleResume()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()

        initAd()
    }

    /**
     * A missing key yields dataType 0 (finished downloads); the field initializer 1 only survives
     * when no arguments bundle exists at all.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = getArguments()
        if (arguments != null) {
            dataType = arguments.getInt("DATA_TYPE", 0)
            hideAd = arguments.getBoolean("HIDE_AD", false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adHelper?.destroyAd()
    }

    override fun onResume() {
        super.onResume()
        adHelper?.resumeAd()
    }

    override fun onVisibleResume() {
        super.onVisibleResume()
        updateSdSize()
        loadData(false)
        updateDeleteBar()
    }

    /**
     * The recommendation data is set first, so the closeAd paths below can show it right away. If
     * ads are allowed, the recommendation views stay hidden until the ad reports no fill or is
     * closed, and then closeAd brings them back.
     */
    private fun initAd() {
        val binding = this.binding ?: return
        setRecommendList(AppSettings.getDownloadAdvertRecommendData())
        if (!AdConfigManager.isDownPadeAdAllowed || hideAd) {
            closeAd()
            return
        }

        binding.adContainer.setVisible()
        binding.adListView.setGone()
        binding.listHintView.setGone()
        binding.closeView.setOnClickListener { onAdCloseClicked(it) }

        activity?.let {
            adHelper = object : FeedAdHelper(
                it,
                AdType.DOWN_PADE_AD,
                0,
                binding.adContainer,
                true,
                object : SplashAdHelper.SplashCallback {
                    override fun onAdReady(advertiserType: AdvertiserType) {
                        binding.closeView.setVisible()
                    }

                    override fun onAdClose(advertiserType: AdvertiserType) {
                        closeAd()
                    }
                }
            ) {
                override fun onNoAd() {
                    closeAd()
                }
            }.apply { reload() }
        }
    }

    /**
     * The cast and the closeAd call share one try block, so if the host activity is not
     * DownloadNewActivity the exception is printed and closeAd does not run.
     */
    private fun onAdCloseClicked(view: View) {
        try {
            activity?.let {
                (it as DownloadNewActivity).closeBusinessAd()
            }
            closeAd()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Public and reached from the ad callbacks and close button; the visibility set here is then
     * settled by initRecommendView, which hides the recommendation views again when there is no
     * data or ads are off.
     */
    fun closeAd() {
        binding?.let {
            it.closeView.setGone()
            it.adContainer.removeAllViews()
            it.adListView.setVisible()
            it.listHintView.setVisible()
        }
        adHelper?.destroyAd()
        initRecommendView()
    }

    /**
     * Both branches post their view changes through runOnMainThread. The list is captured in a
     * local, so a later setRecommendList does not change what this call binds.
     */
    private fun initRecommendView() {
        val binding = this.binding ?: return
        val currentRecommendList = recommendList
        if (currentRecommendList.isNullOrEmpty() || !AdConfigManager.isDownPadeAdAllowed || hideAd) {
            runOnMainThread {
                binding.listHintView.setGone()
                binding.adListView.setGone()
            }
            return
        }

        runOnMainThread {
            binding.listHintView.setVisible()
            binding.adListView.setVisible()
            binding.adListView.apply {
                setHorizontalLayout()
                DownloadAdRecommendAdapter(currentRecommendList).bindToRecyclerView(this)
            }
        }
    }

    //是否是编辑模式
    fun isEditMode(): Boolean {
        // Edit mode is not stored separately; it is exactly whether deleteLayout is visible.
        val binding = this.binding ?: return false
        return binding.deleteLayout.isVisible
    }

    //切换编辑模式
    fun toggleEditMode() {
        // The 55dp bottom padding keeps the last rows above the delete bar while it is shown, and
        // the activity is told so it can match its own state.
        val binding = this.binding ?: return
        if (binding.deleteLayout.isVisible) {
            binding.recyclerView.setPadding(0, 0, 0, 0)
            binding.deleteLayout.visibility = View.GONE
            binding.bottomView.visibility = View.VISIBLE
            (activity as DownloadNewActivity).setIsEditMode(false)
        } else {
            binding.recyclerView.setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.dp_55))
            binding.deleteLayout.visibility = View.VISIBLE
            binding.bottomView.visibility = View.GONE

            (activity as DownloadNewActivity).setIsEditMode(true)
        }
        // Reads the visibility after the toggle, so selectable always follows the new mode.
        listAdapter.setSelectable(binding.deleteLayout.isVisible)
        listAdapter.notifyDataSetChanged()
    }

    private fun onDeleteClicked(view: View) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Keys without a model in downloadMap are dropped. After deletion the dialog callback
            // reloads with isRefresh true, which clears the selection and leaves edit mode.
            val data = selectedKeys.mapNotNull { key -> downloadMap[key] }
            if (data.isNotEmpty()) {
                GameDeleteDialogFragment.show(childFragmentManager, data) {
                    loadData(true)
                }
            } else {
                withContext(Dispatchers.Main) {
                    EventManager.getInstance().sendToastEvent("请勾选要删除的游戏")
                }
            }
        }
    }

    private fun onGuideClicked(url: String, view: View) {
        WebActivity.startActivity(view.context, "下载指南", url)
    }

    private fun onGuideCloseClicked(view: View) {
        binding?.guideLayout?.setGone()
    }


    /**
     * The key comes from the adapter's data at the clicked position; a key with no model in
     * downloadMap makes the click do nothing.
     */
    private fun onItemClicked(downloadAdapter: DownloadListAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val key = downloadAdapter.getData()[position]
        val model = downloadMap[key ?: ""] ?: return

        JumpTypeUtil.jumpByJumpId(view.context, model.appId, model.platform)
    }

    /**
     * Checks the pressed item and tells the activity; returning true consumes the long press so no
     * normal click follows.
     */
    private fun onItemLongClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        listAdapter.addCheckedId(listAdapter.getItem(position) as String)
        (context as DownloadNewActivity).onModifyEvent()
        return true
    }

    /**
     * Compares counts, e.g. 3 of 3 selected clears all, 2 of 3 checks all; the adapter's check
     * listener then refreshes selectedKeys and the delete bar.
     */
    private fun onCheckAllClicked(v: View) {
        if (selectedKeys.size == allKeys.size) {
            listAdapter.clearChecked()
        } else {
            listAdapter.checkAll()
        }
    }

    private fun onRefresh() {
        loadData(true)
    }

    /**
     * requestListData only launches a coroutine, so updateDeleteBar at the end sees the
     * just-cleared selection and shows the disabled "批量删除" state until the user checks items
     * again.
     */
    private fun loadData(isRefresh: Boolean) {
        val binding = this.binding?:return
        if (!binding.pagerLayout.isRefreshing) {
            binding.pagerLayout.showLoading()
        }
        //将所有选中内容清除
        selectedKeys.clear()
        allKeys.clear()
        requestListData()
        if (isRefresh && binding.deleteLayout.isVisible) {
            //结束编辑模式
            toggleEditMode()
        }
        updateDeleteBar()
    }

    // 请求数据
    private fun requestListData() {
        // Runs the query on Dispatchers.IO; dataType non-zero reads unfinished downloads, 0 reads
        // visible finished ones.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val downloadEntities = if (dataType != 0) {
                AppDataBase.getInstance().appDao.queryIncompleteDownloads()
            } else {
                AppDataBase.getInstance().appDao.queryVisibleCompletedDownloads()
            }
            // The keys are gathered into a fresh list here and replace allKeys on the main thread,
            // so results do not pile up if another request ran in between.
            val keys: MutableList<String?> = ArrayList()
            // Rows are kept only when not imported, visible and on a supported platform; each kept
            // row overwrites downloadMap under its key.
            downloadEntities.forEach { d: DownloadWithAppAndVersion ->
                if (!d.isImported && d.isVisible && PlatformSupport.isSupported(d.platform)) {
                    val key = d.getDownloadKey()
                    val appModel = AppModel()
                    appModel.parseFromDownloadEntity(d)
                    downloadMap[key] = appModel
                    // For duplicate keys the map holds the last row's model while the list keeps
                    // the first position, so each key appears once.
                    if (!keys.contains(key)) {
                        keys.add(key)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                allKeys.clear()
                allKeys.addAll(keys)
                // 更新选择的键，只保留那些在data中出现过的key
                if (selectedKeys.isNotEmpty()) {
                    // Walks backwards so removing entries does not shift the indexes still to be
                    // visited; only selections made while the query ran can be affected, as
                    // loadData cleared the rest.
                    for (i in selectedKeys.size - 1 downTo 0) {
                        val key = selectedKeys[i]
                        if (!allKeys.contains(key)) {
                            selectedKeys.remove(key)
                        }
                    }
                }
            }
            // Both branches run after allKeys was replaced, so itemCount reported to the listener
            // matches the new result.
            if (keys.isEmpty()) {
                //在UI线程中进行更新
                withContext(Dispatchers.Main) {
                    //没有新数据
                    listAdapter.getEmptyView().setVisibility(View.VISIBLE)
                    listAdapter.setNewData(null)
                    binding?.pagerLayout?.showSuccess()
                    if (dataListener != null) {
                        dataListener?.onDataLoaded(dataType, itemCount)
                    }
                }
            } else {
                //在UI线程中进行更新
                withContext(Dispatchers.Main) {
                    listAdapter.getEmptyView().setVisibility(View.GONE)
                    listAdapter.setNewData(allKeys)
                    binding?.pagerLayout?.showSuccess()
                    if (dataListener != null) {
                        dataListener?.onDataLoaded(dataType, itemCount)
                    }
                }
            }
        }
    }

    /**
     * 更新删除栏
     */
    private fun updateDeleteBar() {
        // The select-all icon turns colorPrimary only when every listed key is selected. The
        // delete click listener is attached only once something is selected, and the button stays
        // disabled otherwise.
        val binding = this.binding?:return
        binding.checkTextView.text = "全选"
        if (selectedKeys.isEmpty()) {
            binding.checkIconView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_tip2))
            binding.deleteButton.isEnabled = false
            binding.deleteButton.text = "批量删除"
        } else {
            if (selectedKeys.size == allKeys.size) {
                binding.checkIconView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
            } else {
                binding.checkIconView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_tip2))
            }
            binding.deleteButton.isEnabled = true
            binding.deleteButton.setTextInternal("批量删除(" + selectedKeys.size + ")", true)
            binding.deleteButton.setOnClickListener { onDeleteClicked(it) }
        }
    }

    /**
     * The time check runs inside the IO coroutine, and lastSizeUpdateTime is set before the slow
     * storage calls so overlapping calls within the second skip.
     */
    private fun updateSdSize() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val time = System.currentTimeMillis()
            if (time - lastSizeUpdateTime > 1000) {
                lastSizeUpdateTime = time

                val totalSize = DeviceUtil.getExternalTotalBytes(hostContext)
                val availableSize = DeviceUtil.getAppStorageAvailableBytes(hostContext)
                // For example, 64 GB total and 20 GB available gives 44 GB shown as used.
                val useSize = totalSize - availableSize

                // A total of 0 skips the update, leaving the previous text in place.
                if (totalSize != 0L) {
                    val useSizeStr = FileUtils.formatFileSize(useSize)
                    val availableStr = FileUtils.formatFileSize(availableSize)
                    withContext(Dispatchers.Main) {
                        binding?.leftSizeTextView?.let {
                            val availableStorage = SpannableStringBuilder()
                            val styleSpan = StyleSpan(Typeface.BOLD)
                            var spanStartIndex = availableStorage.length
                            availableStorage.append("已用空间:")
                            // The bold span covers only the label; with SPAN_INCLUSIVE_EXCLUSIVE
                            // the size appended afterwards stays regular weight.
                            availableStorage.setSpan(styleSpan, spanStartIndex,  availableStorage.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            availableStorage.append(useSizeStr)
                            it.setText(availableStorage)
                        }

                        binding?.rightSizeTextView?.let {
                            val availableStorage = SpannableStringBuilder()
                            val styleSpan = StyleSpan(Typeface.BOLD)
                            var spanStartIndex = availableStorage.length
                            availableStorage.append("剩余空间:")
                            availableStorage.setSpan(styleSpan, spanStartIndex,  availableStorage.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            availableStorage.append(availableStr)
                            it.setText(availableStorage)
                        }
                    }
                }
            }
        }
    }

    /**
     * Size of the current allKeys; it reads 0 while a reload is pending because loadData clears
     * allKeys first.
     */
    val itemCount:Int get() = allKeys.size

    val currentDataListener: DataLoadListener? get() = dataListener

    /**
     * Replaces any earlier listener; pass null to stop notifications.
     */
    fun setDataListener(listener: DataLoadListener?) {
        this.dataListener = listener
    }

    //设置推荐列表，用于广告位显示推荐列表
    fun setRecommendList(data: List<AppModel>?) {
        this.recommendList = data
        initRecommendView()
    }
}
