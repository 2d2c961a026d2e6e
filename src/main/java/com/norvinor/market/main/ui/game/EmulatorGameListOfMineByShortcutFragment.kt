/*
 * Lists the emulator games downloaded on this device as horizontally swiped pages of eight games
 * each, with a row of dots marking the current page. initViews sets up the list, the snapping and
 * the scroll listener, and hides the recommendation section. initData reads the downloads off the
 * main thread, splits them into pages and then builds the dots. The scroll listener and
 * buildIndicator both go through selectIndicator, which dims every dot except the selected one.
 */
package com.norvinor.market.main.ui.game

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.databinding.GameFragmentEmulatorGameListOfMineByShortcutBinding
import com.norvinor.market.main.adapter.EmulatorGameListOfMineByShortcutAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 快捷方式打开的移植游戏列表：本机已下载的移植游戏，每页一个格子，点击即启动。
 */
class EmulatorGameListOfMineByShortcutFragment :
    BaseFragment<BaseViewModel, GameFragmentEmulatorGameListOfMineByShortcutBinding>() {

    /**
     * The adapter receives this value too, so the page size and the grid layout match.
     */
    private val columnSize = 4

    /** Two rows of [columnSize] games make one page. */
    private val pageSize = columnSize * 2

    private var adapter: EmulatorGameListOfMineByShortcutAdapter? = null

    override fun getPagerLayout(): SwipeRefreshPagerLayout? = null

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun initEventObserver() {}

    override fun initDataObserver() {}

    override fun initWidgetClick() {}

    override fun initViews(savedInstanceState: Bundle?) {
        // Passes the dp_15 spacing and the column count to the adapter.
        val adapter = EmulatorGameListOfMineByShortcutAdapter(
            resources.getDimensionPixelSize(R.dimen.dp_15), columnSize
        )
        this.adapter = adapter
        mBinding.localTitleView.text = "我的移植游戏"
        mBinding.localRecyclerView.setHorizontalLayout()
        // Snapping stops a swipe on exactly one page, so the first visible child's position is the
        // page number.
        PagerSnapHelper().attachToRecyclerView(mBinding.localRecyclerView)
        adapter.bindToRecyclerView(mBinding.localRecyclerView)
        mBinding.localRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = recyclerView.layoutManager ?: return
                    // Reads the adapter position of the first attached child once scrolling stops,
                    // or 0 when no child is attached.
                    val page = recyclerView.getChildAt(0)?.let { manager.getPosition(it) } ?: 0
                    selectIndicator(page)
                }
            }
        })
        // Nothing is recommended on this page.
        mBinding.recommendTitleView.visibility = View.GONE
        mBinding.recommendRecyclerView.visibility = View.GONE
    }

    override fun initData() {
        lifecycleScope.launch {
            // Platform 2 holds the emulator games, most recently launched first.
            val pages = withContext(Dispatchers.IO) {
                // chunked groups the downloads into pages: 19 games give pages of 8, 8 and 3, so
                // the pages count is 3.
                AppDataBase.getInstance().appDao.queryDownloads(2).chunked(pageSize)
            }
            // The adapter's items are whole pages, each a list of up to eight games.
            adapter?.setNewData(pages)
            buildIndicator(pages.size)
        }
    }

    /** One dot per page; a single page shows none. */
    private fun buildIndicator(pageCount: Int) {
        val layout = mBinding.indicatorLayout
        layout.removeAllViews()
        layout.orientation = LinearLayout.HORIZONTAL
        // The old dots are cleared first, so going from several pages to one leaves no dots
        // behind.
        if (pageCount < 2) return
        val size = resources.getDimensionPixelSize(R.dimen.dp_5)
        repeat(pageCount) {
            layout.addView(View(layout.context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(0xFF999999.toInt())
                }
            }, LinearLayout.LayoutParams(size, size).apply { marginEnd = size })
        }
        // Starts with the first dot highlighted, as the list opens on page 0.
        selectIndicator(0)
    }

    private fun selectIndicator(page: Int) {
        val layout = mBinding.indicatorLayout
        for (i in 0 until layout.childCount) {
            // The selected dot is fully opaque and the rest are at 0.3; a page index without a dot
            // leaves every dot dimmed.
            layout.getChildAt(i).alpha = if (i == page) 1f else 0.3f
        }
    }
}
