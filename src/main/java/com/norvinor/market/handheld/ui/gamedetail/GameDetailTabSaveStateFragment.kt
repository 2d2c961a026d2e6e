/*
 * Shows a paged list of save states for the game whose detail is held in an activity-scoped view
 * model, with a header of sort choices above the list. The shared detail supplies the app id to
 * this fragment's view model. Pages arriving on saveStateDataLiveData either replace or extend the
 * list, and hasNextPage decides whether load-more stays open. The header's sort items are rebuilt
 * from saveVersionCodeLiveData, and each resume asks the view model to refresh that version from
 * the game's classType.
 */
package com.norvinor.market.handheld.ui.gamedetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.AbcEmptyLayoutHandheldBinding
import com.norvinor.market.databinding.HandheldFragmentGameDetailTabListBinding
import com.norvinor.market.databinding.HandheldHeaderGameDetailSaveStateBinding
import com.norvinor.market.databinding.HandheldItemSaveStateSortBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter
import com.norvinor.market.handheld.ui.adapter.GameDetailSaveStateAdapter
import com.norvinor.market.handheld.ui.savestatedetail.SaveStateDetailActivity
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

class GameDetailTabSaveStateFragment :
    BaseHandheldFragment<GameDetailSaveStateViewModel, HandheldFragmentGameDetailTabListBinding>() {

    /**
     * Scoped to the host activity, so this tab reads the same detail data as the activity and the
     * other tabs.
     */
    private val shareDetailViewModel: GameDetailViewModel by lazy {
        ViewModelProvider(requireActivity())[GameDetailViewModel::class.java]
    }
    private val sortAdapter: SortAdapter by lazy {
        SortAdapter().apply {
            // A click on the sort that is already current is ignored. Any other sort goes to the
            // view model, and every item is rebound because each cell reads its selected state
            // from viewModel.currentSort in convert, so the old and new cells both redraw.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position) ?: return@setOnItemClickListener
                if (isSelectedSort(item)) {
                    return@setOnItemClickListener
                }
                viewModel?.setSort(item)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Built on first access from initViews, because it inflates its empty and header views against
     * binding.rv.
     */
    private val saveStateAdapter: GameDetailSaveStateAdapter by lazy {
        GameDetailSaveStateAdapter().apply {
            // Keeps the sort header visible together with the empty view, so the sort can still be
            // changed when a sort returns nothing.
            setHeaderAndEmpty(true)

            val emptyBinding =
                AbcEmptyLayoutHandheldBinding.inflate(layoutInflater, binding.rv, false)
            emptyBinding.tvEmpty.text = "暂时没有内容"
            setEmptyView(emptyBinding.root)

            val headerBinding = HandheldHeaderGameDetailSaveStateBinding.inflate(
                layoutInflater, binding.rv, false
            )

            headerBinding.sortRv.run {
                // Two columns, so the four sort items form two rows.
                layoutManager = GridLayoutManager(context, 2)
                setupOffsetDecoration {
                    setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                    setCrossAxisSpaceRes(R.dimen.dp_10_handheld)
                }
                adapter = sortAdapter
            }


            setHeaderView(headerBinding.root)
            // The header container takes focus only when none of its sort items can, so D-pad
            // focus lands on a sort cell first.
            headerLayout.apply {
                isFocusable = true
                descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            }
            setOnItemClickListener { _, view, position ->
                getItem(position)?.let {
                    SaveStateDetailActivity.startActivity(view.context, it.id)
                }
            }

            setOnLoadMoreListener({
                viewModel?.loadSaveStateData()
            }, binding.rv)
        }
    }


    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return binding.swipeRefreshPagerLayout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.focusInterceptHelper?.apply {
            setInterceptLeft(true)
            setInterceptDown(true)
        }
        // Tapping the error page retries the same load as the initial request and load-more.
        binding.swipeRefreshPagerLayout.setOnPageErrorClickListener {
            viewModel?.loadSaveStateData()
        }
        binding.rv.run {
            layoutManager = TvLinearLayoutManager(context)
            setupOffsetDecoration {
                setMainEdgeSpaceAllRes(R.dimen.dp_20_handheld)
                setMainAxisSpaceRes(R.dimen.dp_10_handheld)
            }
            adapter = saveStateAdapter
        }
    }

    override fun getFallbackFocusView(): View = binding.rv

    /**
     * Paging here is handled by saveStateDataLiveData and the adapter's load-more calls, not by
     * the base class pager adapter.
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun initDataObserver() {
        // A null detail is skipped, and each non-null detail passes its appId on.
        shareDetailViewModel.detailData.observe(this) {
            it ?: return@observe
            viewModel?.setAppId(it.appId)
        }
        viewModel?.saveVersionCodeLiveData?.observe(this, ::updateSortItems)

        viewModel?.saveStateDataLiveData?.observe(this) {
            if (it == null) {
                return@observe
            }
            // The first page replaces the list, and later pages append to it. A later page with a
            // null list leaves the items as they are.
            if (it.isFirstPage) {
                saveStateAdapter.setNewData(it.data)
            } else {
                it.data?.let { list ->
                    saveStateAdapter.addData(list)
                }
            }
            if (it.hasNextPage()) {
                saveStateAdapter.loadMoreComplete()
            } else {
                // Passing true hides the end-of-list footer once the last page is reached.
                saveStateAdapter.loadMoreEnd(true)
            }
        }
    }

    override fun initEventObserver() {

    }

    override fun initWidgetClick() {

    }

    override fun onResume() {
        super.onResume()
        // Returns early until the detail has loaded. Because this runs on every resume, returning
        // to the tab refreshes the save version and, through the observer, the sort items.
        val appModel = shareDetailViewModel.detailData.value ?: return
        viewModel?.refreshEmulatorSaveVersion(appModel.classType)
    }

    private fun updateSortItems(saveVersionCode: Int) {
        // The first slot depends on the code. For example, -1 gives [New, DOWNLOAD, REPLY,
        // REWARD], while 3 gives [CanUse, DOWNLOAD, REPLY, REWARD].
        val items = arrayListOf(
            if (saveVersionCode == -1) {
                SaveStateSort.New
            } else {
                SaveStateSort.CanUse
            },
            SaveStateSort.DOWNLOAD,
            SaveStateSort.REPLY,
            SaveStateSort.REWARD
        )
        sortAdapter.setNewData(items)
    }

    override fun initData() {
        viewModel?.loadSaveStateData()
    }


    private fun isSelectedSort(item: SaveStateSort): Boolean {
        // When viewModel is null, no item counts as selected.
        return item == viewModel?.currentSort
    }

    @Suppress("EnumEntryName")
    enum class SaveStateSort(val key: String, val title: String, val subTitle: String) {
        New("new", "最新上传", "Upload"),
        DOWNLOAD("download", "最多下载", "Download"),
        REPLY("reply", "最多讨论", "Discuss"),
        REWARD("reward", "最多打赏", "Reward"),
        CanUse("canUse", "当前可用", "Available")
    }

    /**
     * Declared inner so convert can reach isSelectedSort and, through it, the fragment's view
     * model.
     */
    inner class SortAdapter :
        BaseHandheldBindingAdapter<SaveStateSort, HandheldItemSaveStateSortBinding>() {
        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemSaveStateSortBinding>,
            item: SaveStateSort?
        ) {
            if (item == null) {
                return
            }
            holder.binding.run {
                root.isSelected = isSelectedSort(item)
                ivIcon.setImageResource(getIconRes(item))
                tvTitle.text = item.title
                tvSubTitle.text = item.subTitle
            }
        }

        private fun getIconRes(item: SaveStateSort): Int {
            // Only REWARD and REPLY have their own icons. New, CanUse and DOWNLOAD share the same
            // icon.
            return when (item) {
                SaveStateSort.REWARD -> R.drawable.ic_archive_sort_reward
                SaveStateSort.REPLY -> R.drawable.ic_archive_sort_comment
                else -> R.drawable.ic_archive_sort_new
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, because the app id comes from the shared view model.
         */
        fun createFragment(): GameDetailTabSaveStateFragment {
            return GameDetailTabSaveStateFragment()
        }
    }
}
