/*
 * Shows one download list: downloading items for type 0, the default, or downloaded items
 * otherwise. The type comes from the DATA_TYPE argument, which is read in onRestoreState. The
 * adapter holds unique-code strings and looks up the full models in the view model's downloadMap.
 * Rows come from downloadLiveData after getDownloadData runs, which happens on resume, when the
 * database's last update time changes, and after a deletion finishes. A long press or the host's
 * deleteFocusedItem opens a delete dialog for a single item.
 */
package com.norvinor.market.handheld.ui.download

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.databinding.HandheldFragmentDownloadListBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter
import com.norvinor.market.handheld.ui.dialog.HandheldGameDeleteDialog
import com.norvinor.market.handheld.ui.menu.MenuActivity
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.norvinor.market.util.JumpTypeUtil
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 下载列表 Fragment（手持版，支持下载中/已下载两种模式）
 */
class DownloadListFragment :
    BaseHandheldFragment<DownloadViewModel, HandheldFragmentDownloadListBinding>() {

    companion object ListFragmentFactory {
        @JvmStatic
        fun newInstance(dataType: Int): DownloadListFragment {
            return DownloadListFragment().apply {
                arguments = Bundle().apply {
                    putInt("DATA_TYPE", dataType)
                }
            }
        }
    }

    // 0：下载中，1：已下载
    private var dataType: Int = 0
    /**
     * Holds the last value seen from the database's update-time LiveData. It starts at 0, so the
     * first emission that differs from 0 triggers a reload.
     */
    private var lastUpdateTime = 0L

    /**
     * The adapter type depends on dataType, so this must not be read before the arguments are
     * parsed. The view model must also be set by then, or the !! throws.
     */
    private val listAdapter: BaseHandheldBindingAdapter<String, out ViewBinding> by lazy {
        if (isDownloadingMode()) {
            DownloadingAdapter(viewModel!!.downloadMap)
        } else {
            DownloadedAdapter(viewModel!!.downloadMap)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on resume only when the lifecycle state is STARTED and the fragment is visible.
        // Otherwise the database observer in initData is the remaining trigger for a reload.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isVisible) {
            refreshList()
        }
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout = mBinding.swipeRefreshPagerLayout

    override fun onRestoreState(savedInstanceState: Bundle?) {
        arguments?.let {
            // If the argument is missing, the type falls back to 0, the downloading mode.
            dataType = it.getInt("DATA_TYPE", 0)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Returns false only for upward moves and true for every other direction. A left move also
        // asks MenuActivity to focus its current tab.
        mBinding.swipeRefreshPagerLayout.focusInterceptHelper?.setFocusInterceptor { _, direction ->
            if (direction == View.FOCUS_LEFT && activity is MenuActivity) {
                (activity as MenuActivity).focusCurrentTab()
            }
            direction != View.FOCUS_UP
        }

        mBinding.rv.also {
            it.layoutManager = TvLinearLayoutManager(it.context)
            it.setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                setMainEndEdgeSpaceRes(R.dimen.dp_30_handheld)
            }
            listAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // Acts only on clicks on leftLayout. It looks up the row's code in downloadMap
                    // and, if a model is found, passes its appId and platform to
                    // JumpTypeUtil.jumpByJumpId.
                    R.id.leftLayout -> viewModel?.downloadMap?.get(listAdapter.getItem(position))?.let { model ->
                        JumpTypeUtil.jumpByJumpId(view.context, model.appId, model.platform)
                    }
                }
            }
            listAdapter.setOnItemLongClickListener { _, _, position ->
                listAdapter.getItem(position)?.let { resolveDeleteGame(it) }
                // Returning false leaves the long press unconsumed after the delete dialog is
                // requested.
                false
            }
            it.adapter = listAdapter
        }
    }

    override fun getFallbackFocusView(): View = mBinding.rv

    override fun getPagerAdapter(): BaseQuickAdapter<*, *> = listAdapter

    override fun initEventObserver() {}

    override fun initWidgetClick() {}

    override fun initDataObserver() {
        viewModel?.downloadLiveData?.observe(this) { list ->
            listAdapter.setNewData(list)
        }
    }

    override fun initData() {
        AppDataBase.getInstance().appDao.lastUpdateTimeLiveData.observe(this) { lastTime ->
            if (lastUpdateTime != lastTime) {
                lastUpdateTime = lastTime
                refreshList()
            }
        }
    }

    private fun refreshList() {
        viewModel?.getDownloadData(isDownloadingMode())
    }

    private fun resolveDeleteGame(uniqueCode: String) {
        // Returns silently if the code is no longer in downloadMap or the fragment has no context.
        val model = viewModel?.downloadMap?.get(uniqueCode) ?: return
        val context = context ?: return
        // Deletes one model at a time, and the list reloads when the dialog reports completion.
        HandheldGameDeleteDialog.Launcher.show(
            context = context,
            deleteList = arrayListOf(model),
            onDeleteComplete = { refreshList() }
        )
    }

    private fun isDownloadingMode(): Boolean = dataType == 0

    /** 供宿主按键分发调用：删除当前聚焦项 */
    fun deleteFocusedItem() {
        // Does nothing unless some child of the list holds focus and the list reports a selected
        // position other than -1.
        mBinding.rv.focusedChild ?: return
        val pos = mBinding.rv.selectedPosition
        if (pos == -1) return
        listAdapter.getItem(pos)?.let { resolveDeleteGame(it) }
    }
}
