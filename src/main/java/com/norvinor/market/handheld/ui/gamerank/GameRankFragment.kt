/*
 * Shows a paged, bold-titled list of ranked games inside the handheld container activity, backed
 * by GameRankViewModel. initData asks the view model for the first page, and the rankData observer
 * either replaces or appends items and then tells the adapter whether more can load. Scrolling to
 * the end, or tapping the error page, calls loadRankData again, and the view model's shared page
 * counter decides which page arrives. Tapping a row opens that game's detail screen.
 */
package com.norvinor.market.handheld.ui.gamerank

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldAbcLayoutBottommenuListStatusPagerBinding
import com.norvinor.market.handheld.base.BaseHandheldInContainerFragment
import com.norvinor.market.handheld.base.HandheldContainerActivity
import com.norvinor.market.handheld.ui.adapter.EmuGameRankAdapter
import com.norvinor.market.handheld.ui.gamedetail.GameDetailActivity
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import resources.getColor

class GameRankFragment: BaseHandheldInContainerFragment<GameRankViewModel, HandheldAbcLayoutBottommenuListStatusPagerBinding>() {

    override fun getPagerLayout(): SwipeRefreshPagerLayout = binding.swipeRefreshLayout

    override fun initViews(savedInstanceState: Bundle?) {
        binding.apply {
            // Retrying from the error page passes true, so the view model resets its page counter
            // to the first page.
            swipeRefreshLayout.setOnPageErrorClickListener {
                viewModel?.loadRankData(true)
            }
            recyclerView.apply {
                layoutManager = TvLinearLayoutManager(context)
                setupOffsetDecoration {
                    setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                    setMainEndEdgeSpaceRes(R.dimen.dp_50_handheld)
                }
                // Inside recyclerView.apply, a bare adapter would name the RecyclerView's own
                // property, so the qualifier selects the fragment's lazy adapter.
                adapter = this@GameRankFragment.adapter
            }
        }
    }

    override fun getFallbackFocusView(): View {
        return binding.recyclerView
    }

    /**
     * Built on first read, from initViews or getPagerAdapter, so the header TextView gets the
     * fragment's context at that point.
     */
    private val adapter by lazy {
        EmuGameRankAdapter().apply {
            setHeaderView(TextView(context).apply {
                setPadding(0, getDimensionOffset(R.dimen.dp_15_handheld),
                    0, getDimensionOffset(R.dimen.dp_5_handheld))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionFloat(R.dimen.sp_14_handheld))
                setTextColor(getColor(R.color.color_on_surface_handheld))
                text = SpannableStringBuilder().apply {
                    val span = StyleSpan(Typeface.BOLD)
                    // The builder is still empty, so start is 0 and the bold span covers exactly
                    // the appended title.
                    val start = length
                    append(getStringSafe(R.string.emu_game_rank_list))
                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }.let(::SpannedString)
            })
            setOnLoadMoreListener({
                viewModel?.loadRankData(false)
            }, binding.recyclerView)
            setOnItemClickListener { _, view, position ->
                getItem(position)?.also {
                    GameDetailActivity.startActivity(view.context, it.appId)
                }
            }
        }
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    override fun initDataObserver() {
        viewModel?.rankData?.observe(this) { data ->
            if (data.isFirstPage) {
                adapter.setNewData(data.data)
            }else {
                data.data?.also(adapter::addData)
            }
            // hasNextPage decides whether load-more stays active or the list is marked as ended.
            if (data.hasNextPage()) {
                adapter.loadMoreComplete()
            }else {
                adapter.loadMoreEnd(true)
            }
        }
    }

    override fun initEventObserver() {
    }

    override fun initData() {
        viewModel?.loadRankData(true)
    }

    override fun initWidgetClick() {
    }

    override fun onWindowInsetsChanged(leftInset: Int, topInset: Int, rightInset: Int, bottomInset: Int, fitHorizontal: Int) {
        super.onWindowInsetsChanged(leftInset, topInset, rightInset, bottomInset, fitHorizontal)
        binding.recyclerView.apply {
            // Only the left and right padding follow the horizontal inset; the top and bottom
            // padding are kept as they are.
            setPadding(fitHorizontal, paddingTop, fitHorizontal, paddingBottom)
        }
    }

    companion object {

        fun start(context: Context) {
            // The container activity gets this fragment's canonical class name under the
            // "fragment" key.
            ActivityMessenger.startActivity(context, HandheldContainerActivity::class.java,
                "fragment" to GameRankFragment::class.java.canonicalName)
        }

    }

}
