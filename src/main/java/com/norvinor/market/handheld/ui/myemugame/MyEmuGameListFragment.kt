/*
 * Shows a paged six-column grid of emulator games for a handheld, controller-driven UI, with
 * load-more paging, a per-game action dialog and a multi-select delete mode. Pages come from the
 * view model's pagerLiveData into the adapter: the first page replaces the list and later pages
 * are appended. A long press or the Y button opens the action dialog for a game, and edits made
 * there patch the matching row in place before the view model is told. The host sets the emulator
 * type, keyword and delete mode from outside, and the launch argument decides whether the view
 * model is shared and whether the first load starts here.
 */
package com.norvinor.market.handheld.ui.myemugame

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.log.logVerbose
import com.norvinor.core.kotlin.intent.fragmentArgWithDefault
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldFragmentMyEmugameBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.base.TabFocusable
import com.norvinor.market.handheld.ui.MainViewModel
import com.norvinor.market.handheld.ui.adapter.MyEmuGameAdapter
import com.norvinor.market.handheld.ui.dialog.HandheldGameDeleteDialog
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvGridLayoutManager
import com.norvinor.market.handheld.util.GameMoreActionDialogHelper
import com.norvinor.market.handheld.util.KeyCodeMapper
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 我的整合/游戏库列表 Fragment
 */
class MyEmuGameListFragment :
    BaseHandheldFragment<MyEmuGameListViewModel, HandheldFragmentMyEmugameBinding>() {

    /**
     * Read from the arguments under the key that newInstance writes, and false when the key is
     * absent.
     */
    private val mInGameLibrary: Boolean by fragmentArgWithDefault(false, "arg_is_in_game_library")

    /**
     * Scoped to the activity, so this is the activity's MainViewModel instance; it is used only
     * for its app-init signal.
     */
    private val mSharedMainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    /**
     * The lazy block reads mBinding.recyclerView, so it must not run before the binding exists.
     * Load-more asks the view model for the next page, with false meaning no refresh.
     */
    private val mGameAdapter by lazy {
        MyEmuGameAdapter().apply {
            setOnLoadMoreListener({ viewModel?.loadGameList(false) }, mBinding.recyclerView)
            // In delete mode a click toggles the check mark that deleteSelectedItems later reads;
            // otherwise it goes to the download-progress handling.
            setOnItemClickListener { _, view, position ->
                if (isDeleteMode()) {
                    toggleChecked(position)
                } else {
                    clickDownloadProgress(view)
                }
            }
            // getItem can return null for the position, and then no dialog opens.
            setOnItemLongClickListener { _, _, position ->
                getItem(position)?.let(::showActionDialog)
                // The long press is reported as consumed.
                true
            }
        }
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout = mBinding.root

    override fun getPagerAdapter(): BaseQuickAdapter<*, *> = mGameAdapter

    override fun getFallbackFocusView(): View = mBinding.recyclerView

    /**
     * Returns true outside the game library, so a game-library instance gets its own view model.
     */
    override fun shouldShareViewModel(): Boolean = !mInGameLibrary

    override fun getMenuPairs(): Array<Pair<Int, String>> {
        return arrayOf(KeyEvent.KEYCODE_BUTTON_Y to "更多操作")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val root = mBinding.root
        root.focusInterceptHelper?.setFocusInterceptor { _, direction ->
            if (direction == View.FOCUS_UP && activity is TabFocusable) {
                (activity as TabFocusable).focusTab()
            }
            // Returning true for every direction stops focus from leaving the grid through this
            // interceptor. Only FOCUS_UP hands focus to the tab bar, and only when the activity
            // implements TabFocusable.
            true
        }

        root.setOnPageErrorClickListener {
            viewModel?.loadGameList(true)
        }

        mBinding.recyclerView.apply {
            // Six items per row.
            layoutManager = TvGridLayoutManager(context, 6)
            adapter = mGameAdapter
            setupOffsetDecoration {
                setMainStartEdgeSpaceRes(R.dimen.dp_10_handheld)
                setMainEndEdgeSpaceRes(R.dimen.dp_50_handheld)
                setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                setCrossAxisSpaceRes(R.dimen.dp_10_handheld)
            }
        }
    }

    override fun initDataObserver() {
        // First page example: setNewData replaces the rows. A later page with null data appends
        // nothing, but the load-more state below is still updated. loadMoreComplete arms the next
        // load, and loadMoreEnd(true) stops further loads.
        viewModel?.pagerLiveData?.observe(this) { pager ->
            if (pager.isFirstPage) {
                mGameAdapter.setNewData(pager.data)
            } else {
                pager.data?.let(mGameAdapter::addData)
            }

            if (pager.hasNextPage()) {
                mGameAdapter.loadMoreComplete()
            } else {
                mGameAdapter.loadMoreEnd(true)
            }
        }
    }

    override fun initEventObserver() {
        // Once the app has finished initialising, every current row is rebound; for example, 12
        // items gives notifyItemRangeChanged(0, 12). Nothing is rebound when the list is empty.
        mSharedMainViewModel.getAppInitLiveData().observe(this) {
            val initCount = mGameAdapter.itemCount
            logVerbose("初始化数据后刷新列表:${initCount}个item")
            if (initCount > 0) {
                mGameAdapter.notifyItemRangeChanged(0, initCount)
            }
        }
    }

    /**
     * Handles only a key-down that normalizes to Y. It needs both a focused child and a selected
     * position; if either is missing it shows a toast and returns false. If the selected position
     * has no item, and for all other events, the call falls through to super.
     */
    override fun handleKeyEvent(event: KeyEvent?): Boolean {
        if (event == null) return false
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (KeyCodeMapper.normalizeKeyCode(event.keyCode)) {
                KeyEvent.KEYCODE_BUTTON_Y -> {
                    val view = mBinding.recyclerView.focusedChild
                    if (view == null) {
                        EventManager.getInstance().sendToastEvent("请先选中游戏")
                        return false
                    }
                    val position = mBinding.recyclerView.selectedPosition
                    if (position == RecyclerView.NO_POSITION) {
                        EventManager.getInstance().sendToastEvent("请先选中游戏")
                        return false
                    }
                    mGameAdapter.getItem(position)?.let {
                        showActionDialog(it)
                        return true
                    }
                }
            }
        }
        return super.handleKeyEvent(event)
    }

    override fun initData() {
        // Only the game-library instance starts a first-page load here; otherwise no load is
        // started in this method.
        if (mInGameLibrary) {
            viewModel?.loadGameList(true)
        }
    }

    /**
     * 显示操作对话框
     */
    private fun showActionDialog(appModel: AppModel) {
        val activityContext = activity ?: return
        // The first callback reloads from page one. The second receives the edited game.
        GameMoreActionDialogHelper.showGameMoreActionDialog(
            activityContext,
            childFragmentManager,
            viewLifecycleOwner,
            appModel,
            { viewModel?.loadGameList(true) },
            { modifiedAppModel ->
                lifecycleScope.launch(Dispatchers.Main) {
                    // The matching row is patched in place on the main thread. The view model is
                    // told on IO.
                    val adapterData = mGameAdapter.data
                    // Linear search by appId. Only the first matching row is updated, then the
                    // loop stops.
                    for (index in adapterData.indices) {
                        if (adapterData[index].appId == modifiedAppModel.appId) {
                            adapterData[index].apply {
                                appName = modifiedAppModel.appName
                                appCover = modifiedAppModel.appCover
                                packageName = modifiedAppModel.packageName
                                appIcon = modifiedAppModel.appIcon
                            }
                            withContext(Dispatchers.Main) {
                                mGameAdapter.notifyItemChanged(index)
                            }
                            break
                        }
                    }
                    // Runs after the UI patch, even when no row matched.
                    withContext(Dispatchers.IO) {
                        viewModel?.updateAppModel(modifiedAppModel)
                    }
                }
            }
        )
    }

    /**
     * Only stores the filter on the view model; no reload is started, and nothing happens while
     * viewModel is null.
     */
    fun setEmuType(emuType: Int) {
        viewModel?.emuType = emuType
    }

    /**
     * Same as setEmuType: the keyword is stored and no reload is started.
     */
    fun setKeyword(keywords: String?) {
        viewModel?.keyword = keywords
    }

    /**
     * Passes the delete-mode flag to the adapter, which changes what a click does.
     */
    fun setDeleteMode(isDeleteMode: Boolean) {
        mGameAdapter.setDeleteMode(isDeleteMode)
    }

    override fun initWidgetClick() {}

    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int,
    ) {
        super.onWindowInsetsChanged(left, top, right, bottom, fitHorizontal)
        mBinding.recyclerView.apply {
            // Both horizontal paddings become fitHorizontal, and the top and bottom paddings are
            // kept.
            setPadding(fitHorizontal, paddingTop, fitHorizontal, paddingBottom)
        }
    }

    /**
     * 删除选中游戏
     */
    fun deleteSelectedItems() {
        // Gathers the rows whose checked flag is set.
        val allList = mGameAdapter.data
        val selectedList = ArrayList<AppModel>()
        allList.forEach { item ->
            if (item.checked) selectedList.add(item)
        }
        // With nothing checked, a toast is shown and no dialog opens.
        if (selectedList.isEmpty()) {
            NormalUtil.showToast(context, R.string.emu_delete_selected_game_list_empty)
            return
        }
        context?.let {
            // The dialog receives a copy of the selected list, and after it finishes the list
            // reloads from page one.
            HandheldGameDeleteDialog.show(it, selectedList.toMutableList()) {
                viewModel?.loadGameList(true)
            }
        }
    }

    companion object {
        /**
         * Writes the same argument key that mInGameLibrary reads.
         */
        fun newInstance(isInGameLibrary: Boolean): MyEmuGameListFragment {
            val fragment = MyEmuGameListFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("arg_is_in_game_library", isInGameLibrary)
            }
            return fragment
        }
    }
}
