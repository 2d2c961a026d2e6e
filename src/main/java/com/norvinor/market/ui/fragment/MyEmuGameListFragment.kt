/*
 * Shows the user's emulator-game library as a paged grid with search, emulator-type filtering, a
 * large/icon style switch, multi-select deletion and per-game action menus. Data flows in one
 * direction: reloadData asks the view model for a page, and results arrive on mAppAddLiveData. Its
 * observer fills the adapter and mirrors the accumulated list into mAppLiveData, whose observer
 * then refreshes the delete controls, the filter button and the recommendation filler row. The
 * page counter, the delete-mode flag and the selected id list are shared state: clean reloads
 * reset the page to 0 and clear the selection, while load-more increments the page first. The
 * fragment runs either embedded via newInstance, which hides the bottom manager bar and moves
 * import and emulator management into the title menu, or full-screen via launch.
 */
package com.norvinor.market.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.intent.GhostFragment
import com.norvinor.core.kotlin.intent.addExtra
import com.norvinor.core.kotlin.isPackageInstalled
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setOnSingleClick
import com.norvinor.core.kotlin.setVisibility
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.data.model.AppBaseModel
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.FragmentMyEmuGameBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.main.ui.emulator.EmulatorListFragment
import com.norvinor.market.main.ui.game.GameDeleteDialogFragment
import com.norvinor.market.main.ui.game.SelectDefaultEmulatorDialogFragment
import com.norvinor.market.result.contract.CropPhoto
import com.norvinor.market.result.contract.PickPhoto
import com.norvinor.market.ui.activity.EmuGameInfoModifyActivity
import com.norvinor.market.ui.activity.EmulatorListActivity
import com.norvinor.market.ui.adapter.MyEmuGameAdapter
import com.norvinor.market.ui.viewmodel.MyEmuGameListViewModel
import com.norvinor.market.ui.widget.ActionPopupForEmuGameWindow
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.ShortcutUtils
import com.norvinor.market.util.SoftKeyboardDetector
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.util.getVersionKey
import com.chad.library.adapter.base.BaseQuickAdapter
import density.DensityUtils
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.activities.AppSettings
import app.store.ThrottleGate
import ui.titlebar.TitleBarHelper

/**
 * List content, style, filter type, delete mode and selection live in the view model's LiveData;
 * the fragment itself keeps only the page counter, the search field reference and view wiring.
 */
class MyEmuGameListFragment : BaseFragment<MyEmuGameListViewModel, FragmentMyEmuGameBinding>() {
    /**
     * Built on first access, so its first use in initViews both creates it with the title and back
     * handler and then applies the right-side styling.
     */
    private val titleBarHelper by lazy {
        TitleBarHelper(this).apply {
            updateTitle("我的游戏", false)
            setLeftClickListener { back() }
        }
    }

    /**
     * Created lazily with the fragment context; only the search button registers a keyboard
     * listener on it.
     */
    private val softKeyboardDetector: SoftKeyboardDetector by lazy { SoftKeyboardDetector(context) }
    internal var keyboardHidden = true
    internal var keyboardVisible = false
    /**
     * Evaluated on every read, returning whichever view currently has focus in the host activity,
     * or null when detached.
     */
    internal val focusedView: View? get() = activity?.currentFocus
    /**
     * True only when the arguments carry IS_HIDE_BOTTOM_VIEW=true (see newInstance); it hides the
     * bottom manager bar and adds import and emulator-management entries to the title menu.
     */
    private var mIsHideBottomView = false
    private var isManagerVisible = true
    private var searchEditText: EditText? = null
    /**
     * Zero-based page index sent with every load; it is reset to 0 by clean reloads and
     * incremented just before a load-more request, and the mAppAddLiveData observer uses page == 0
     * to choose between replacing and appending.
     */
    private var page: Int = 0
    internal var adapter: MyEmuGameAdapter? = null
    /** Reloads the list when an import opened from here finishes; disposed with the view. */
    internal var importFinishedEvents: Disposable? = null

    /**
     * Labels double as action keys: the click handler switches on the label text, so a renamed
     * label must be renamed in the when branch as well.
     */
    private fun showTitleMenuDialog(view: View) {
        val menuItemNamesShort = arrayListOf("大图模式", "图标模式", "发送桌面")
        // When the bottom manager bar is hidden the menu gains "导入游戏" and "模拟器管理"; the icon list
        // below is chosen by the same flag, so labels and icons keep equal lengths (5 and 5, or 3
        // and 3).
        val menuItemNamesNor = if (mIsHideBottomView) {
            arrayListOf("大图模式", "图标模式", "发送桌面", "导入游戏", "模拟器管理")
        } else {
            menuItemNamesShort
        }
        val menuItemIconsShort = arrayListOf(
            R.drawable.ic_list_display_standard, R.drawable.ic_list_display_cover,R.drawable.ic_send_desktop
        )
        val menuItemIconsNor = if (mIsHideBottomView) {
            arrayListOf(
                R.drawable.ic_list_display_standard,
                R.drawable.ic_list_display_cover,
                R.drawable.ic_send_desktop,
                R.drawable.ic_import_emu_game,
                R.drawable.ic_emu_manager
            )
        } else {
            menuItemIconsShort
        }
        ActionPopupForEmuGameWindow
            .Builder(view)
            .setCancelTextColor(getColorCompat(R.color.color_on_warning))
            .setItemTextColor(getColorCompat(R.color.color_on_surface))
            .setIconTint(getColorCompat(R.color.color_on_surface))
            .setDimAmount(0f)
            .setCornerRadius(R.dimen.dp_10)
            .setWidth(this.resources.getDimensionPixelSize(R.dimen.dp_124))
            .setItems(menuItemNamesNor)
            .setIcons(menuItemIconsNor)
            .setGravity(
                ActionPopupForEmuGameWindow.GravityType.CENTER_ALIGN_ANCHOR,
                ActionPopupForEmuGameWindow.GravityType.BOTTOM_ALIGN_ANCHOR
            )
            .setOnItemClickListener { popup, _, text ->
                when (text) {
                    "大图模式" -> {
                        // Setting the LiveData also fires the mIsLargeStyle observer, which
                        // persists the choice and applies the style; the direct call here applies
                        // it as well.
                        mViewModel?.mIsLargeStyle?.value = true
                        updateStyle(true)
                    }

                    "图标模式" -> {
                        mViewModel?.mIsLargeStyle?.value = false
                        updateStyle(false)
                    }

                    "导入游戏" -> {
                        // Runs the import permission action in a coroutine tied to the view
                        // lifecycle, so it is cancelled if the view is destroyed in the meantime.
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            ImportPermissionAction(this@MyEmuGameListFragment)()
                        }
                    }

                    "模拟器管理" -> {
                        // Taps made while ThrottleGate reports throttling are ignored, and because
                        // of the early return the popup stays open.
                        if (ThrottleGate.currentInstance.isThrottled) {
                            return@setOnItemClickListener
                        }
                        EmulatorListFragment.launch(requireContext())
                    }

                    "发送桌面" -> {
                        sendDesktopShortcut()
                    }
                }
                // Reached for every label except the throttled branch above, including labels that
                // match no branch.
                popup?.dismiss()
            }
            .show()
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshPagerLayout
    }

    /**
     * All four right-hand title slots get the same size and colour, and are then assigned: 1 is
     * the menu, 2 the filter, 3 the delete toggle and 4 search. Slots 2 and 3 are reassigned later
     * by updateFilterButton and updateDeleteButtonVisibility whenever the list changes.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        titleBarHelper.apply {
            val iconSize = getDimensionFloat(R.dimen.dp_17)
            setRightView1IconSize(iconSize)
            setRightView2IconSize(iconSize)
            setRightView3IconSize(iconSize)
            setRightView4IconSize(iconSize)
            val textSize = getDimensionFloat(R.dimen.textSizeBodyLarge)
            setRightView1TextSize(textSize)
            setRightView2TextSize(textSize)
            setRightView3TextSize(textSize)
            setRightView4TextSize(textSize)
            val iconColor = getColorCompat(R.color.color_on_surface)
            setRightView1IconColor(iconColor)
            setRightView1TextColor(iconColor)
            setRightView2IconColor(iconColor)
            setRightView2TextColor(iconColor)
            setRightView3IconColor(iconColor)
            setRightView3TextColor(iconColor)
            setRightView4IconColor(iconColor)
            setRightView4TextColor(iconColor)

            titleBarHelper.setRightView2Icon(R.drawable.ic_list_filter)
            titleBarHelper.setRightView2ClickListener { v -> showFilterPopup(v) }
            // 顶部右侧删除按钮
            titleBarHelper.setRightView3Icon(R.drawable.ic_comment_delete)
            titleBarHelper.setRightView3Text(null)
            // Entering delete mode only flips the view-model flag; the mDeletableLiveData observer
            // then rebuilds the title slot and the bottom bars.
            titleBarHelper.setRightView3ClickListener {
                // 切换到可删除/选择模式
                mViewModel?.mDeletableLiveData?.value = true
            }

            titleBarHelper.setRightView1Icon(R.drawable.ic_my_emu_game_menu)
            setRightView1ClickListener { v ->
                showTitleMenuDialog(v)
            }

            titleBarHelper.setRightView3ClickListener(null)

            // 搜索按钮
            titleBarHelper.setRightView4Icon(R.drawable.icon_voucher_search)
            // Turns the title into a search field on tap; the edit view and its listeners are
            // fetched from the title bar only after setSearchMode(true).
            setRightView4ClickListener { _ ->
                updateTitle("", false)
                setSearchMode(true)
                // The !! throws if the title bar returns no edit view, so search mode must be
                // entered first, as on the line above.
                searchEditText = getSearchEditView()!!
                searchEditText?.hint = "请输入游戏名称"
                // Keyboard visibility drives onSearchFocusChanged, which hides the bottom manager
                // bar while the keyboard is up.
                softKeyboardDetector.setKeyboardListener(
                    mBinding.root,
                    object : SoftKeyboardDetector.KeyboardListener {
                        override fun onKeyboardHidden(keyboardHeight: Int) {
                            onSearchFocusChanged(false)
                        }

                        override fun onKeyboardShown(keyboardHeight: Int) {
                            onSearchFocusChanged(true)
                        }

                    })
                // Clearing empties the field and then issues a clean reload with an empty query.
                setClearListener {
                    searchEditText?.let {
                        it.setText("")
                        reloadData(needClean = true, searchText = "")
                    }
                }
                // Every edit triggers a clean reload from page 0 with the new text; a null
                // Editable falls back inside reloadData to the field's text, and then to an empty
                // string.
                searchEditText?.addTextChangedListener {
                    reloadData(true,it?.toString())
                }
                setSearchHint(null)
            }
        }
        mBinding.swipeRefreshPagerLayout.isEnabled = true
        val recyclerView = mBinding.recyclerView
        // 初始化适配器
        adapter = MyEmuGameAdapter().apply {
            setEnableLoadMore(true)
            bindToRecyclerView(recyclerView)
            // 长按弹出更多操作菜单
            itemLongClickListener = AdapterView.OnItemLongClickListener { _, itemView, position, _ ->
                if (itemView != null) {
                    // Reads the item through the fragment's adapter property; returning false when
                    // the view or the item is missing leaves the long press unconsumed.
                    val item = adapter?.getItem(position)
                    if (item != null) {
                        showMoreActionDialog(itemView, item)
                        return@OnItemLongClickListener true
                    }
                }
                false
            }
            // 点击名称弹出更多操作菜单
            nameClickListener = AdapterView.OnItemClickListener { _, itemView, position, _ ->
                try {
                    // An out-of-range position throws here and is only logged, so a stale click
                    // does nothing.
                    val appModel = data[position]
                    showMoreActionDialog(itemView, appModel)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 可删除/选择模式下，图标或勾选框触摸点击：勾选/取消勾选
            checkTouchClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                var appId: Long? = null
                // appId stays null when the position is out of range, which skips the toggle.
                try {
                    appId = data[position].appId
                } catch (e: Exception) {
                }
                if (appId != null) {
                    // The list held by the LiveData is changed in place and then reassigned,
                    // because the reassignment is what notifies the selection observer; for
                    // example, a selection of [5, 9] becomes [5] after tapping id 9.
                    val selectedList = mViewModel?.mSelectedGameListLiveData?.value ?: ArrayList()
                    if (selectedList.contains(appId)) selectedList.remove(appId) else selectedList.add(appId)
                    mViewModel?.mSelectedGameListLiveData?.value = selectedList
                }
            }
            // Load more increments the page before requesting it: after page 0, the next call asks
            // for page 1 without clearing and reuses the current search text.
            setOnLoadMoreListener({
                page++
                reloadData(false)
            }, mBinding.recyclerView)
        }
        AppLogger.info("initview isHideBottomView=$mIsHideBottomView")

        // Embedded layout: hides the bottom manager bar, shows a left-padded title without a back
        // button, and removes the list's padding.
        if (mIsHideBottomView) {
            mBinding.managerView.visibility = View.GONE
            titleBarHelper.setTitle("我的游戏库")
            val textView: View? = titleBarHelper.getTitleView()
            textView?.setPadding(DensityUtils.dp2px(15.0f), 0, 0, 0)
            titleBarHelper.setLeftVisibility(View.GONE)
            mBinding.recyclerView.setPadding(0, 0, 0, 0)
        }

        // 手持模式入口是否显示
        mBinding.handheld.setVisibility(AppSettings.shouldShowHandheldModelBanner())
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return adapter
    }

    /**
     * Every observer here uses the fragment itself, not the view lifecycle, as its lifecycle
     * owner.
     */
    override fun initDataObserver() {
        mViewModel?.run {
            // 观察列表样式：大图/图标
            mIsLargeStyle.observe(this@MyEmuGameListFragment) {
                // The stored setting is the inverse of the large style, so code reading the value
                // saved by setListStyleForMyEmuCenter must negate it.
                AppSettings.setListStyleForMyEmuCenter(!it)
                updateStyle(it)
            }
            // 可删除/选择模式 观察
            mDeletableLiveData.observe(this@MyEmuGameListFragment) {
                AppLogger.info("viewModel.mDeletableLiveData.observe(this) = $it")
                // Changes to delete mode and to the selection both go to
                // updateDeleteButtonVisibility, which in delete mode also refreshes the select-all
                // box and the delete count.
                updateDeleteButtonVisibility()
            }
            // 勾选集合
            mSelectedGameListLiveData.observe(this@MyEmuGameListFragment) {
                AppLogger.info("viewModel.mSelectedGameListLiveData.observe(this) it=$it")
                updateDeleteButtonVisibility()
            }
            // A new emulator-type filter restarts paging from page 0.
            mEmuClassTypeLiveData.observe(this@MyEmuGameListFragment) {
                reloadData(needClean = true)
            }

            // 观察数据变化
            mAppAddLiveData.observe(this@MyEmuGameListFragment) {
                // Each batch either replaces the list (page 0) or is appended to it; in both cases
                // the accumulated list is posted to mAppLiveData, whose observer then trims and
                // refills recommendation items.
                AppLogger.info(" viewModel.mAppAddLiveData.observe(this) mPage=${page}")
                val listData = it ?: ArrayList()
                val adapter = adapter ?: return@observe
                if (page == 0) {
                    // A first batch with fewer than 36 items counts as the whole list: 20 items
                    // disable load more, while 36 keep it on.
                    if (listData.size < 36) {
                        adapter.setEnableLoadMore(false)
                    } else {
                        adapter.setEnableLoadMore(true)
                    }
                    adapter.setNewData(listData.toMutableList())
                    mAppLiveData.postValue(listData.toMutableList())
                    mBinding.swipeRefreshPagerLayout.showSuccess()
                } else {
                    // Before appending, entries with platform 1 are stripped from the adapter, the
                    // same rule updateAdvertData applies before it adds recommendation items.
                    val indexList = ArrayList<Int>()
                    var index = 0;
                    for (localItem in adapter.data) {
                        localItem as AppModel
                        if (localItem.platform == 1) {
                            indexList.add(index)
                        }
                        index++
                    }
                    if (indexList.size > 0) {
                        AppLogger.info("data size=${adapter.data.size}")
                        AppLogger.info("indexList=${indexList}")
                        // Removing from the highest index down keeps the remaining indices valid:
                        // [2, 5] becomes [5, 2], so removing 5 first leaves index 2 pointing at
                        // the same item.
                        indexList.reverse()
                        AppLogger.info("indexList=${indexList}")
                        for (removeIndex in indexList) {
                            adapter.remove(removeIndex)
                        }
                        AppLogger.info("data size=${adapter.data.size}")
                    }
                    adapter.addData(listData)
                    // A short batch ends paging: 12 items call loadMoreEnd, while a full 36 call
                    // loadMoreComplete so another page can be requested.
                    if (listData.size < 36) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                    }
                    // A non-empty existing list is extended in place and re-posted, and a null or
                    // empty one is replaced by a fresh list, so mAppLiveData holds every item
                    // loaded across pages.
                    val tmp =
                        (if (mAppLiveData.value == null || mAppLiveData.value?.size == 0) {
                            ArrayList()
                        } else {
                            mAppLiveData.value
                        })!!
                    tmp.addAll(listData.toMutableList())
                    mAppLiveData.postValue(tmp)
                }
                // postValue is applied asynchronously on the main thread, so this logged size can
                // still reflect the previous list.
                AppLogger.info("mAppAddLiveData size=${mAppLiveData.value?.size}")
            }
            // 观察app数据变化
            mAppLiveData.observe(this@MyEmuGameListFragment) {
                // Runs after each posted list, including the null that clean reloads post; all
                // three updates read the view model's current values rather than the emitted one.
                AppLogger.info(" viewModel.mAppLiveData.observe(this)")
                // 更新控件显示状态
                updateDeleteButtonVisibility()
                updateFilterButton()
                updateAdvertData()
            }
        }
    }

    /**
     * [updateAdvertData]移除 platform 为 1 的条目，并用推荐数据补齐最后一行
     */
    private fun updateAdvertData(){
        AppLogger.info("updateAdvertData")
        val adapter = adapter?:return
        val appList = mViewModel?.mAppLiveData?.value
        // Nothing is removed or added while the accumulated list is null or empty.
        if (appList == null || appList.isEmpty()) {
            return
        }
        val indexList = ArrayList<Int>()
        var index = 0;
        for (localItem in adapter.data) {
            localItem as AppModel
            if (localItem.platform == 1) {
                indexList.add(index)
            }
            index++
        }
        AppLogger.info("indexList size=${indexList.size}")
        if (indexList.size > 0) {
            AppLogger.info("updateAdvertData data size=${adapter.data.size}")
            AppLogger.info("updateAdvertData indexList=${indexList}")
            // Descending removal, as in the append path, keeps the earlier indices valid.
            indexList.reverse()
            AppLogger.info("updateAdvertData indexList=${indexList}")
            for (index in indexList) {
                adapter.remove(index)
            }
            AppLogger.info("updateAdvertData data size=${adapter.data.size}")
            AppLogger.info("updateAdvertData data =${JsonUtils.toJson(adapter.data)}")
        }
        val recommendList = mViewModel?.recommendList
        if (recommendList == null || recommendList.isEmpty()) {
            return
        }
        // Filling only applies to a grid; any other layout manager skips it, and a single column
        // needs no filler.
        val layoutManager = mBinding.recyclerView.layoutManager as?  GridLayoutManager ?: return
        val total = layoutManager.spanCount
        if(total == 1){
            //一列就不用这么罗嗦了
            return
        }
        // position is the number of items in the last row and count is the number of slots left to
        // complete it: 7 items in 3 columns give 7 % 3 = 1 and 2 recommendations, while 6 items
        // give 0 and a count of 3.
        val position = appList.size % total
        val count = total - position
        for (index in 0 until count) {
            // An index past the end of recommendList throws and is only logged, so having fewer
            // recommendations than count leaves the row short.
            try {
               adapter.addData(recommendList[index])
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Delete mode is shown only when it is requested and the list is non-empty, so an empty list
     * shows normal mode even if the flag is true.
     */
    private fun updateDeleteButtonVisibility() {
        val existsData = (mViewModel?.mAppLiveData?.value).run {
            val size = this?.size ?: 0
            size > 0
        }
        val isDeleteMode = mViewModel?.mDeletableLiveData?.value ?: false
        AppLogger.info("updateDeleteButtonVisibility isDeleteMode=${isDeleteMode}")
        if (existsData && isDeleteMode) {
            // In delete mode slot 3 becomes a text-only "完成" button that clears the flag, the
            // bottom delete bar replaces the manager bar, and the adapter receives the current
            // selection.
            titleBarHelper.setRightView3IconText(null)
            titleBarHelper.setRightView3Text("完成")
            titleBarHelper.setRightView3ClickListener {
                // 退出删除模式
                mViewModel?.mDeletableLiveData?.value = false
            }
            mBinding.deleteLayout.setVisible()
            mBinding.managerView.setGone()
            updateSelectAllState()
            adapter?.setCheckedAppIds(mViewModel?.mSelectedGameListLiveData?.value)
        } else {
            // Outside delete mode the manager bar returns only in full-screen mode while
            // isManagerVisible is set. Slot 3 shows the delete icon again only if there are games;
            // otherwise it is blanked and has no click action.
            adapter?.setDeleteMode(false)
            mBinding.deleteLayout.setGone()
            if (mIsHideBottomView) {
                mBinding.managerView.setGone()
            } else if (isManagerVisible) {
                mBinding.managerView.setVisible()
            } else {
                mBinding.managerView.setGone()
            }
            // 恢复删除按钮显示/隐藏
            if (existsData) {
                titleBarHelper.setRightView3Icon(R.drawable.ic_comment_delete)
                titleBarHelper.setRightView3Text(null)
                titleBarHelper.setRightView3ClickListener {
                    mViewModel?.mDeletableLiveData?.value = true
                }
            } else {
                titleBarHelper.setRightView3IconText(null)
                titleBarHelper.setRightView3Text(null)
                titleBarHelper.setRightView3ClickListener(null)
            }
        }
    }

    /**
     * Counts stored emulators whose installed version is positive yet lower than the recorded
     * versionCode, and shows that count as the badge number. For example, installed 10 against
     * recorded 12 is counted, while a version of 0 is not.
     */
    private fun updateEmulatorBadge() {
        val emulatorEntities = EmulatorSharePreference.getAllEmulators()
        var updateCount = 0
        for (entity in emulatorEntities) {
            val pkgName = entity.packageName
            val versionInfo = pkgName.getPackageVersion()
            if (versionInfo.first > 0 && versionInfo.first < entity.versionCode.toLong()) {
                updateCount++
            }
        }
        if (updateCount == 0) {
            //隐藏徽章
            mBinding.badgeLayout.removeBadge()
        } else {
            mBinding.badgeLayout.getBadgeWithNumber(updateCount)
        }
    }

    override fun initWidgetClick() {
        // Pull-to-refresh and the page tip both restart from page 0.
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener {
            reloadData(true)
        }
        mBinding.swipeRefreshPagerLayout.setOnPageTipClickListener {
            reloadData(
                true
            )
        }
        mBinding.layoutSelectAll.setOnClickListener {
            // The row forwards taps to the checkbox, so its change listener handles both.
            mBinding.cbSelectAll.performClick()
        }
        // 全选/取消全选
        mBinding.cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
            AppLogger.info("isChecked=${isChecked}")
            if (isChecked) {
                // Ids are gathered from every loaded item on the IO dispatcher, so the result goes
                // through postValue, which, unlike setting value directly, may be called off the
                // main thread.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    val dataList = mViewModel?.mAppLiveData?.value ?: ArrayList()
                    val idList = ArrayList<Long>()
                    for (item in dataList) {
                        idList.add(item.appId)
                    }
                    mViewModel?.mSelectedGameListLiveData?.postValue(idList)
                }
            } else {
                mViewModel?.mSelectedGameListLiveData?.postValue(ArrayList())
            }
        }
        // 批量删除勾选的游戏
        mBinding.deleteBtn.setOnClickListener {
            deleteSelectedGames()
        }
        // 手持模式入口点击
        mBinding.handheld.setOnSingleClick {
            // Switches to handheld mode only while the fragment is attached to a context.
            context?.let { ctx ->
                ModelUtil.switchMode(ctx, true)
            }
        }
        mBinding.closeHandheld.setOnClickListener {
            // Closing records the dismissal in AppSettings before hiding the banner.
            AppSettings.markHandheldModelBannerClosed()
            mBinding.handheld.setGone()
        }
        // 导入游戏按钮
        mBinding.importButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                ImportPermissionAction(this@MyEmuGameListFragment)()
            }
        }
        mBinding.importButton.isEnabled = true
        // Opens the emulator list activity unless ThrottleGate reports throttling.
        mBinding.managerButtonView.setOnClickListener { view ->
            if (ThrottleGate.currentInstance.isThrottled) {
                return@setOnClickListener
            }
            EmulatorListActivity.startActivity(view.context)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        importFinishedEvents?.dispose()
        super.onDestroyView()
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // A missing argument bundle or key defaults to false, which is the case for launch(); only
        // newInstance() sets it to true.
        mIsHideBottomView = arguments?.getBoolean("IS_HIDE_BOTTOM_VIEW", false)?:false
        AppLogger.info("initParams isHideBottomView =$mIsHideBottomView")
    }

    /**
     * First load: refreshes the update badge, applies the current style (false when unset) to
     * configure the grid, then requests page 0.
     */
    override fun onLazyLoadData() {
        AppLogger.info("myemugamelistfragment onLazyLoadData")
        updateEmulatorBadge()
        val isLargeStyle = mViewModel?.mIsLargeStyle?.value ?: false
        updateStyle(isLargeStyle)
        reloadData(true)
    }

    /**
     * 更新列表样式：大图/图标 + 重新设置网格列数与间距
     */
    private fun updateStyle(isLargeStyle: Boolean) {
        // 根据样式设置网格列数
        val count = (resources.getInteger(R.integer.column_size)).div(4).run { this.times(if (isLargeStyle) 2 else 3) }
        // The column count is column_size / 4 times 2 for large style or 3 for icons, using
        // integer division: a column_size of 8 gives 2 * 2 = 4 or 2 * 3 = 6 columns.
        val recyclerView = mBinding.recyclerView
        recyclerView.setVerticalLayout(count)
        recyclerView.setupOffsetDecoration { }
        adapter?.setLargeStyle(isLargeStyle)
        // Runs after the span count changes, because the number of filler items depends on the new
        // column count.
        updateAdvertData()
    }

    /**
     * 加载数据
     */
    internal fun reloadData(
        needClean: Boolean = true,
        searchText:String? = null){
        // A clean reload resets paging, re-enables load more, clears the accumulated list and the
        // selection, and unchecks select-all before the request, so the first batch replaces the
        // list rather than extending it.
        if(needClean){
            page = 0
            adapter?.setEnableLoadMore(true)
            mViewModel?.mAppLiveData?.postValue(null)
            mBinding.cbSelectAll.setChecked(false,true)
            mViewModel?.mSelectedGameListLiveData?.postValue(ArrayList())
        }
        AppLogger.info("myemugamelistfragment loadData")
        // An explicit searchText takes precedence, then the live field text, then an empty query.
        val searchTextTemp = searchText?: searchEditText?.text?.toString() ?: ""
        mViewModel?.loadData(searchTextTemp, needClean, page)
    }

    /**
     * 删除勾选的游戏
     */
    private fun deleteSelectedGames() {
        // Only adapter items whose appId is in the selection are passed on; on success the
        // dialog's callback leaves delete mode and reloads from page 0.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val selectedList = mViewModel?.mSelectedGameListLiveData?.value ?: ArrayList()
            val appModelList = mutableListOf<AppModel>()
            for (appModel in adapter?.data ?: mutableListOf()) {
                if(selectedList.contains(appModel.appId)){
                    appModelList.add(appModel)
                }
            }
            // With nothing matching, a toast asks the user to tick games and no dialog opens.
            if(appModelList.isEmpty()){
                EventManager.getInstance().sendToastEvent("请勾选要删除的游戏")
                return@launch
            }
            GameDeleteDialogFragment.show(childFragmentManager, appModelList){
                //删除成功的回调
                mViewModel?.mDeletableLiveData?.value = false
                reloadData(needClean = true)
            }
        }
    }

    /**
     * 更新“全选”复选框的状态并刷新删除按钮文本
     */
    private fun updateSelectAllState() {
        // Select-all is checked only when something is selected and the two counts match: 5 of 5
        // checks it, while 0 of 0 and 3 of 5 do not.
        val selectedCount = mViewModel?.mSelectedGameListLiveData?.value?.size ?: 0
        val allCount = mViewModel?.mAppLiveData?.value?.size ?: 0
        AppLogger.info("selectedCount=$selectedCount  allCount=$allCount")
        val isSelectAll = selectedCount > 0 && allCount==selectedCount
        AppLogger.info("isSelectAll=${isSelectAll}")
        mBinding.cbSelectAll.setChecked(isSelectAll, true)
        // 根据是否选中全选来设置文字颜色：选中->主题色，未选中->普通文字色
        mBinding.selectAllTv.setTextColor(
            if (isSelectAll) getColorCompat(R.color.color_primary) else getColorCompat(R.color.color_on_surface)
        )
        val deleteBtn = mBinding.deleteBtn
        // Both whether the button is enabled and its "批量删除(n)" label follow the selected count.
        deleteBtn.isEnabled = selectedCount > 0
        deleteBtn.setTextInternal("批量删除($selectedCount)", true)
    }

    /**
     * 搜索焦点变化：非焦点时显示底部管理栏
     */
    private fun onSearchFocusChanged(hasFocus: Boolean) {
        AppLogger.info("onSearchFocusChanged hasFocus=$hasFocus")
        // In embedded mode the manager bar stays hidden whether the keyboard is shown or hidden.
        if (hasFocus) {
            mBinding.managerView.setGone()
        } else {
            if (mIsHideBottomView){
                mBinding.managerView.setGone()
            }else{
                mBinding.managerView.setVisible()
            }
        }
    }

    override fun initEventObserver() {
    }

    /**
     * Skips creation with a toast when the shortcut already exists. Otherwise the first callback
     * shows a loading dialog and the result callback dismisses it, toasting the message only on
     * failure.
     */
    private fun sendDesktopShortcut() {
        val ctx = context ?: return
        if (ShortcutUtils.isMineShortcutCreated(ctx)) {
            EventManager.getInstance().sendToastEvent("您已创建快捷方式")
            return
        }
        ShortcutUtils.createShortcut(ctx, {
            showLoadingDialog("正在创建桌面图标", false)
        }) { success, message ->
            if (!success){
                EventManager.getInstance().sendToastEvent(message)
            }
            dismissLoadingDialog()
        }
    }

    companion object {
        /**
         * Opens the fragment full-screen inside ContainerActivity, identified by its canonical
         * class name, without IS_HIDE_BOTTOM_VIEW, so the bottom manager bar is kept.
         */
        fun launch(context: Context) {
            ActivityMessenger.startActivity(
                context,
                ContainerActivity::class.java,
                Pair("fragment", MyEmuGameListFragment::class.java.getCanonicalName())
            )
        }

        /**
         * Embedded instance: the arguments set IS_HIDE_BOTTOM_VIEW to true, which onRestoreState
         * reads later.
         */
        fun newInstance(): MyEmuGameListFragment {
            AppLogger.info("MyEmuGameListFragment newInstance")
            val fragment = MyEmuGameListFragment()
            val arguments = Bundle()
            arguments.putBoolean("IS_HIDE_BOTTOM_VIEW", true)
            fragment.arguments = arguments
            return fragment
        }

        fun sendDesktop(
            context: Context,
            lifecycleOwner: LifecycleOwner,
            appModel: AppModel) {
            // A game that needs an emulator must resolve to an installed default package first; a
            // null or empty package name, or one that is not installed, stops with a tip.
            val needEmu = EmulatorSelector.hasEmulatorFlag(appModel.classType)
            if (needEmu) {
                val packageName = EmulatorSelector.resolvePackageName(appModel.classType, appModel.getVersionKey())
                if (packageName.isNullOrEmpty()){
                    NormalUtil.showTip(context, "存在多个模拟器，请先设置默认模拟器")
                    return
                }
                val isInstalled = packageName.isPackageInstalled()
                if (!isInstalled){
                    NormalUtil.showTip(context, "检测到默认模拟器还未安装，请先启动游戏-选择默认模拟器安装！")
                    return
                }
            }
            // When the "SEND_DESKTOP_TIP" flag is set the shortcut is created at once. Otherwise a
            // dialog explains the permission, and ticking its "不再提示" checkbox stores the flag so
            // the dialog is skipped next time.
            val sendDesktopTip = AppSettings.getFlag("SEND_DESKTOP_TIP", false)
            if (sendDesktopTip) {
                // Creation runs in the caller's lifecycle scope, so it is cancelled if that owner
                // is destroyed.
                lifecycleOwner.lifecycleScope.launch {
                    ShortcutUtils.createGameShortcut(context, appModel)
                }
            } else {
                val title = "创建快捷图标"
                val content =
                    "部分机型可能发送桌面没有反应，请前往设置-应用管理-乐玩盒子-打开创建桌面快捷方式权限"
                val startBtn = "立即创建"
                val cancelBtn = "取消"
                NormalUtil.showDialog(
                    context, title,
                    content,
                    startBtn,
                    {
                        lifecycleOwner.lifecycleScope.launch {
                            ShortcutUtils.createGameShortcut(context, appModel)
                        }
                    }, cancelBtn, null, true,
                    true,
                    "不再提示",
                    { isChecked -> AppSettings.setFlag("SEND_DESKTOP_TIP", isChecked) }
                )
            }
        }

        fun showResetDialog(
            context: Context,
            lifecycleOwner: LifecycleOwner,
            fragmentManager: FragmentManager,
            appModel: AppModel) {
            // The reset action is built up front but runs only when the confirm button is pressed;
            // cancelling does nothing.
            val resetSetting: () -> Unit = ShowResetDialogAction(
                appModel, context, fragmentManager,
                ResetSettingAction(lifecycleOwner, appModel, context)
            )
            NormalUtil.showConfirm(
                context,
                "重置配置",
                "重置游戏配置会删除模拟器的配置和该游戏的配置，确定重置吗？",
                "确定",
                { resetSetting() },
                "取消", null,
                true, true
            )
        }
    }

    /**========================图片裁剪相关==============================*/

    private val iconPickLauncher = registerForActivityResult(PickPhoto(this, "pick_icon")) { result ->
        handlePickResult(result, isCover = false)
    }

    /**
     * Both pick launchers are registered in property initializers while the fragment is
     * constructed, which meets the Activity Result API rule that registration must happen before
     * the fragment is created.
     */
    private val coverPickLauncher = registerForActivityResult(PickPhoto(this, "pick_cover")) { result2 ->
        handlePickResult(result2, isCover = true)
    }

    /**
     * A null pick URI produces a failure toast specific to icon or cover. Otherwise, confirming
     * the dialog runs PickCoverLaunch or PickIconLaunch with the result, and declining does
     * nothing.
     */
    private fun handlePickResult(result: PickPhoto.PickResult, isCover: Boolean) {
        if(result.pickUri == null){
            EventManager.getInstance().sendToastEvent(
                if (isCover) "调起封面选择器失败" else "调起图标选择器失败"
            )
            return
        }
        NormalUtil.showConfirmDialog(
            context,
            if (isCover) "您已选择了封面图片，即将跳转到图片编辑器进行裁剪，是否前往裁剪页面并设置封面？" else "您已选择了图标，即将跳转到图片编辑器进行裁剪，是否前往裁剪页面并设置图标？",
            "前往裁剪",
            if (isCover) PickCoverLaunch(result, this) else PickIconLaunch(result, this),
            "取消设置",
            { }
        )
    }

    /**
     * A successful crop is applied on the IO dispatcher and the list is then reloaded on the main
     * thread; a failed crop changes nothing. This uses the fragment's lifecycleScope rather than
     * the view's.
     */
    internal val mCropPhotoLauncher = registerForActivityResult(CropPhoto(this, "crop")) { cropResult ->
        lifecycleScope.launch(Dispatchers.IO) {
            if (cropResult.isSuccess) {
                applyCroppedCover(this@MyEmuGameListFragment, cropResult)
                withContext(Dispatchers.Main) {
                    reloadData(needClean = true)
                }
            }
        }
    }

    /**
     * The popup is created once and cached in filterPopup, but its listener and contents are
     * replaced on every show.
     */
    private fun showFilterPopup(anchor: View) {
        var popup = filterPopup
        if (popup == null) {
            popup = MyEmulatorGameListFilterPopupWindow(anchor)
            filterPopup = popup
        }

        val types = mViewModel?.mTypeList
        val emulatorList = ArrayList<Int>()
        types?.forEachIndexed { _, emulatorEntity ->
            emulatorList.add(emulatorEntity.emuType)
        }

        // 校验当前选中索引
        val selectedPos = try {
            // The selected position is the index of the current emulator type among mTypeList's
            // emuType values, with 0 assumed when none is set; a type that is not in the list
            // gives indexOf's -1.
            val emuClassType = mViewModel?.mEmuClassTypeLiveData?.value ?: 0
            emulatorList.indexOf(emuClassType)
        } catch (e: Exception) {
            0
        }
        popup.listener = FilterSelectListener(types, this, popup)
        popup.showAt(anchor, types, selectedPos)
    }

    private var filterPopup: MyEmulatorGameListFilterPopupWindow? = null

    /**
     * Drives the filter slot from mTypeList: an empty or null list clears the icon and its click
     * action, otherwise the filter icon and popup are restored.
     */
    private fun updateFilterButton() {
        AppLogger.info("mViewModel?.mTypeList=${mViewModel?.mTypeList}")
        val emulatorList = mViewModel?.mTypeList
        if (emulatorList.isNullOrEmpty()) {
            //如果没有模拟器就不显示
            with(titleBarHelper) {
                setRightView2IconText(null)
                setRightView2ClickListener(null)
            }
        } else {
                with(titleBarHelper) {
                    setRightView2Icon(R.drawable.ic_list_filter)
                    setRightView2ClickListener { v -> showFilterPopup(v) }
            }
        }
    }

    /**========================更多菜单事件分发相关==============================*/

    private fun showMoreActionDialog(view: View, appModel: AppModel) {
        // Labels depend on platform and origin. A platform other than 2 offers only "游戏详情". Local
        // platform-2 games omit details but get the icon or cover label matching the current
        // style, other platform-2 games include details, and games that need an emulator add
        // "默认模拟器".
        val isLargeStyle = mViewModel?.mIsLargeStyle?.value == true
        val itemMenuList: ArrayList<String?>
        val menuIconList: ArrayList<Int>
        val changeLabelText = if (isLargeStyle) "设置封面" else "设置图标"
        val needEmu = EmulatorSelector.hasEmulatorFlag(appModel.classType)
        if(appModel.platform != 2){
            itemMenuList = arrayListOf("游戏详情")
        } else if (appModel.isLocalGame) {
            if (needEmu) {
                itemMenuList =
                    arrayListOf("删除游戏", "默认模拟器", "发送桌面", "重置配置", changeLabelText, "修改信息")
            } else {
                //不需要模拟器
                itemMenuList = arrayListOf("删除游戏", "发送桌面", "重置配置", changeLabelText, "修改信息")
            }
        } else {
            if (needEmu) {
                itemMenuList =
                    arrayListOf("游戏详情", "删除游戏", "默认模拟器", "发送桌面", "重置配置", "修改信息")
            } else {
                //不需要模拟器
                itemMenuList = arrayListOf("游戏详情", "删除游戏", "发送桌面", "重置配置", "修改信息")
            }
        }
        if (appModel.platform != 2) {
            menuIconList = arrayListOf(R.drawable.ic_emu_pop_detail)
        } else if (appModel.fileLink.isNullOrEmpty()) {
            if (needEmu) {
                menuIconList = arrayListOf(
                    R.drawable.ic_emu_pop_delete,
                    R.drawable.ic_emu_pop_default,
                    R.drawable.ic_emu_pop_send,
                    R.drawable.ic_emu_pop_setting,
                    R.drawable.ic_emu_pop_setting,
                    R.drawable.ic_emu_pop_modify_info
                )
            } else {
                menuIconList = arrayListOf(
                    R.drawable.ic_emu_pop_delete,
                    R.drawable.ic_emu_pop_send,
                    R.drawable.ic_emu_pop_setting,
                    R.drawable.ic_emu_pop_setting,
                    R.drawable.ic_emu_pop_modify_info
                )
            }
        } else {
            if (needEmu) {
                menuIconList = arrayListOf(
                    R.drawable.ic_emu_pop_detail,
                    R.drawable.ic_emu_pop_delete,
                    R.drawable.ic_emu_pop_default,
                    R.drawable.ic_emu_pop_send,
                    R.drawable.ic_emu_pop_setting,
                    R.drawable.ic_emu_pop_modify_info
                )
            } else {
                menuIconList = arrayListOf(
                    R.drawable.ic_emu_pop_detail,
                    R.drawable.ic_emu_pop_delete,
                    R.drawable.ic_emu_pop_send,
                    R.drawable.ic_emu_pop_setting,
                    R.drawable.ic_emu_pop_modify_info
                )
            }
        }
        ActionPopupForEmuGameWindow
            .Builder(view)
            .setCancelTextColor(getColorCompat(R.color.color_on_warning))
            .setItemTextColor(getColorCompat(R.color.color_on_surface))
            .setIconTint(getColorCompat(R.color.color_on_surface))
            .setDimAmount(0f)
            .setCornerRadius(R.dimen.dp_10)
            .setWidth(this.resources.getDimensionPixelSize(R.dimen.dp_113))
            .setItems(itemMenuList)
            .setIcons(menuIconList)
            .setGravity(
                ActionPopupForEmuGameWindow.GravityType.CENTER_ALIGN_ANCHOR,
                ActionPopupForEmuGameWindow.GravityType.BOTTOM_ALIGN_ANCHOR
            )
            .setOnItemClickListener { popup, _, text ->
                when(text) {
                    "游戏详情" -> {
                        // Dispatch is by label text, as in the title menu, so the labels above and
                        // these branches must match exactly.
                        JumpTypeUtil.jumpByJumpId(view.context, appModel.appId, appModel.platform)
                    }
                    "发送桌面" -> {
                        sendDesktop(view.context, viewLifecycleOwner, appModel)
                    }
                    "默认模拟器" -> {
                        //设置当前游戏的默认模拟器
                        val dialogFragment = SelectDefaultEmulatorDialogFragment.create(
                            appModel.classType,
                            appModel.getVersionKey(),
                            false,
                            appModel.defaultPackageName
                        )
                        // The dialog is shown with no listener on the activity's fragment manager
                        // with an empty tag.
                        dialogFragment.setListener(null)
                        if (dialogFragment.isAdded) {
                            dialogFragment.dismiss()
                        }
                        dialogFragment.show(requireActivity().supportFragmentManager, "")
                    }
                    "设置图标" -> {
                        // The app id travels in the launch Bundle under "extra.app.id.key", the
                        // same key for both icon and cover.
                        iconPickLauncher.launch(Bundle().apply {
                            putLong("extra.app.id.key", appModel.appId)
                        })
                    }
                    "设置封面" -> {
                        coverPickLauncher.launch(Bundle().apply {
                            putLong("extra.app.id.key", appModel.appId)
                        })
                    }
                    "重置配置" -> {
                        showResetDialog(
                            view.context,
                            viewLifecycleOwner,
                            this@MyEmuGameListFragment.childFragmentManager,
                            appModel)
                    }
                    "修改信息"->{
                        modifyEmuGameInfo(appModel)
                    }
                    "删除游戏" -> {
                        // Deleting a single game reuses the batch dialog with a one-item list and
                        // reloads from page 0 on success.
                        GameDeleteDialogFragment.show(childFragmentManager, arrayListOf(appModel)) {
                            reloadData(needClean = true)
                        }
                    }

                }
                popup?.dismiss()
            }
            .show()
    }

    /**
     * Starts EmuGameInfoModifyActivity through a GhostFragment attached to the host activity; the
     * shared ActivityMessenger.requestCode is incremented first so this request gets its own code.
     */
    private fun modifyEmuGameInfo(item: AppModel) {
        // 使用 ActivityMessenger 启动 EmuGameInfoModifyActivity，并通过临时 fragment 接收结果
        val args = arrayOf("ARG_CLASS_TYPE_APP_ID" to item.appId)
        this.activity?.let { activity->
            val intent = Intent(activity, EmuGameInfoModifyActivity::class.java).addExtra(*args)
            val messageFragment = GhostFragment()
            ActivityMessenger.requestCode += 1
            // Whatever the result, the callback removes the ghost fragment and reloads from page
            // 0; nothing is started if the fragment has no activity.
            messageFragment.startForResult(ActivityMessenger.requestCode, intent) { _, _ ->
                activity.supportFragmentManager.beginTransaction()
                    .remove(messageFragment)
                    .commitAllowingStateLoss()
                reloadData(needClean = true)
            }
            activity.supportFragmentManager.beginTransaction()
                .add(messageFragment, GhostFragment::class.java.getSimpleName())
                .commitAllowingStateLoss()
        }
    }
}
