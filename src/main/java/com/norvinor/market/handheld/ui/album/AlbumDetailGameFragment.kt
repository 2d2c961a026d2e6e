/*
 * Shows a paged list of games for an album detail screen, fed by a ThematicDetailViewModel the
 * fragment asks to share. Reaching the end of the list calls loadDetailData(false). Each emission
 * of detailLiveData then replaces or extends the adapter's data and either continues or ends
 * load-more. Focus leaving the list is handed to the hosting AlbumDetailActivity, and tapping a
 * qualifying item opens GameDetailActivity.
 */
package com.norvinor.market.handheld.ui.album

import android.os.Bundle
import android.view.View
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldAbcLayoutListBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.ui.adapter.AlbumEmuGameAdapter
import com.norvinor.market.handheld.ui.gamedetail.GameDetailActivity
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.norvinor.market.main.ui.thematic.ThematicDetailViewModel
import com.chad.library.adapter.base.BaseQuickAdapter

class AlbumDetailGameFragment : BaseHandheldFragment<ThematicDetailViewModel, HandheldAbcLayoutListBinding>() {

    /**
     * Built on first access, which happens in initViews; it reads binding.recyclerView, so it must
     * not be touched before the binding is available.
     */
    private val gameAdapter: AlbumEmuGameAdapter by lazy {
        AlbumEmuGameAdapter(
            getDescContent = { _, item ->
                viewModel?.appSynopsisMap?.get(item.appId)?.synopsis.orEmpty()
            }
        ).apply {
            setOnLoadMoreListener({ viewModel?.loadDetailData(false) }, binding.recyclerView)
            setOnItemClickListener { _, view, position ->
                val item = getItem(position)
                // Only items whose platform equals 2 open the detail page; other taps, and a null
                // item, do nothing.
                if (item?.platform == 2) {
                    GameDetailActivity.startActivity(view.context, item.appId)
                }
            }
        }
    }
    override fun getPagerLayout(): SwipeRefreshPagerLayout? = null

    override fun shouldShareViewModel(): Boolean = true

    override fun initViews(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            setOnInBorderKeyEventListener { direction, view ->
                handleInBorderKey(direction, view)
            }
            layoutManager = TvLinearLayoutManager(context)
            setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                setMainEdgeSpaceAllRes(R.dimen.dp_20_handheld)
                setCrossAxisEdgeSpaceRes(R.dimen.dp_20_handheld)
            }
            adapter = gameAdapter
        }
    }

    // Hands focus to the tab bar (up) or the action area (right) when it leaves the list
    private fun handleInBorderKey(direction: Int, view: View?): Boolean {
        if (direction == View.FOCUS_UP && activity is AlbumDetailActivity) {
            (activity as AlbumDetailActivity).focusTab()
        } else if (direction == View.FOCUS_RIGHT && activity is AlbumDetailActivity) {
            (activity as AlbumDetailActivity).focusActionLayout()
        }
        // Returns true in every case, so the key counts as handled even for other directions or
        // another host activity.
        return true
    }

    override fun getFallbackFocusView(): View = binding.recyclerView

    override fun getPagerAdapter(): BaseQuickAdapter<*, *> = gameAdapter

    override fun initWidgetClick() = Unit

    override fun initDataObserver() {
        viewModel?.detailLiveData?.observe(this) {
            // A first page replaces the list; later pages append, and a null list on a later page
            // adds nothing.
            if (it.isFirstPage) {
                gameAdapter.setNewData(it.data)
            } else {
                it.data?.let { list ->
                    gameAdapter.addData(list)
                }
            }
            // loadMoreEnd(true) finishes loading with the end view hidden once no next page
            // exists.
            if (it.hasNextPage()) {
                gameAdapter.loadMoreComplete()
            } else {
                gameAdapter.loadMoreEnd(true)
            }
        }
    }

    override fun initEventObserver() = Unit

    override fun initData() = Unit

    companion object {
        fun newInstance(): AlbumDetailGameFragment = AlbumDetailGameFragment()
    }
}
