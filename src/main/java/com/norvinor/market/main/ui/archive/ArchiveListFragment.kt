/*
 * Shows a paged, searchable list of game archives whose sort comes from the "arg.sort" argument.
 * Every request goes through the view model's getData with the sort and the last submitted
 * keyword: true for a fresh load (first data load, pull-to-refresh, search) and false for
 * load-more. The archiveData observer either replaces or appends the adapter's rows, then turns
 * load-more on or off from hasNextPage. The inner adapter also reads mSort, so the sort decides
 * which count and icon each row shows.
 */
package com.norvinor.market.main.ui.archive

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.core.widget.addTextChangedListener
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getDrawableFor
import com.norvinor.core.kotlin.intent.fragmentArgWithDefault
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.hideKeyboard
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameArchiveEntity
import com.norvinor.market.databinding.AbcLayoutSearchListWithSwipeBinding
import com.norvinor.market.databinding.ItemArchiveListBinding
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 存档列表
 *
 */
class ArchiveListFragment : BaseFragment<ArchiveViewModel, AbcLayoutSearchListWithSwipeBinding>() {

    // 排序类型，默认为 "download"
    private val mSort: String by fragmentArgWithDefault("download", "arg.sort")

    /**
     * Kept so getPagerAdapter and the archiveData observer can reach the adapter built in
     * initViews; it is null before that, and the observer skips results while it is null.
     */
    private var adapter: ArchiveListAdapter? = null

    /**
     * Changes only in submitSearch, so text typed but not submitted never reaches a request;
     * pull-to-refresh and load-more reuse this value, and it is null until the first search.
     */
    private var searchKeyword: String? = null

    private fun submitSearch() {
        // 隐藏键盘
        mBinding.searchEditText.hideKeyboard()
        // orEmpty turns a null editable into an empty string before it is stored.
        searchKeyword = mBinding.searchEditText.text?.toString().orEmpty()
        reloadData()
    }

    /**
     * Passes true for a fresh load, unlike the false passed by the load-more listener, together
     * with the current sort and keyword.
     */
    private fun reloadData() {
        mViewModel?.getData(true, mSort,searchKeyword)
    }


    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshPagerLayout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The hint is visible only while the field is empty or whitespace, e.g. "  " still shows
        // it.
        mBinding.searchEditText.addTextChangedListener(afterTextChanged = { editable ->
            if (editable.isNullOrBlank()) {
                mBinding.searchHintView.setVisible()
            } else {
                mBinding.searchHintView.setGone()
            }
        })
        // Both the IME search action and a hardware Enter submit; for Enter only ACTION_DOWN
        // counts, so one key press with down and up events searches once.
        mBinding.searchEditText.setOnEditorActionListener { _, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 搜索
                submitSearch()
            } else if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // 搜索
                    submitSearch()
                }
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            false
        }
        mBinding.swipeRefreshPagerLayout.isEnabled = true
        val recyclerView = mBinding.recyclerView
        recyclerView.setVerticalLayout()
        // Spacing for the vertical list: 15dp before the first item, 55dp after the last and 15dp
        // between items.
        recyclerView.setupOffsetDecoration {
            setMainStartEdgeSpaceRes(R.dimen.dp_15)
            setMainEndEdgeSpaceRes(R.dimen.dp_55)
            setMainAxisSpaceRes(R.dimen.dp_15)
        }
        val adapter = ArchiveListAdapter()
        this.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = kotlin.runCatching {
                adapter.data[position]
            }.getOrNull()
            if (item != null) {
                ArchiveDetailActivity.startActivity(recyclerView.context,item)
            }
        }
        // Loads the next page with the same sort and keyword as the last fresh load.
        adapter.setOnLoadMoreListener({
            mViewModel?.getData(false, mSort,searchKeyword)
        }, recyclerView)
        recyclerView.adapter = adapter
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return adapter
    }

    override fun initDataObserver() {
        // Observes with the fragment as lifecycle owner, so updates stop when it is destroyed.
        mViewModel?.archiveData?.observe(this) {
            adapter?.also { adapter ->
                if (it.isFirstPage) {
                    adapter.setNewData(it.data)
                } else {
                    it.data?.also { data ->
                        adapter.addData(data)
                    }
                }

                // With a next page, loadMoreComplete lets the next scroll to the end fire the
                // load-more listener again; without one, load-more is disabled and
                // loadMoreEnd(true) is called.
                if (it.hasNextPage()) {
                    adapter.setEnableLoadMore(true)
                    adapter.loadMoreComplete()
                } else {
                    adapter.setEnableLoadMore(false)
                    adapter.loadMoreEnd(true)
                }
            }
        }
    }

    override fun initEventObserver() {}

    override fun initWidgetClick() {
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener {
            reloadData()
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {}

    override fun initData() {
        reloadData()
    }

    companion object {

        /**
         * Stores the sort under "arg.sort", which mSort reads back, falling back to "download"
         * when the argument is missing.
         */
        fun newInstance(sort: String): ArchiveListFragment {
            return ArchiveListFragment().apply {
                arguments = Bundle().apply {
                    putString("arg.sort", sort)
                }
            }
        }

    }

    inner class ArchiveListAdapter :
        BaseBindingAdapter<GameArchiveEntity, ItemArchiveListBinding>() {
        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemArchiveListBinding>,
            item: GameArchiveEntity?
        ) {
            // A null item returns early and leaves the holder's views as they are.
            item ?: return
            val binding = holder.binding
            // The icon, name, platform, jump and download button are set from emuGameModel and
            // cleared when it is missing.
            item.emuGameModel?.also { emuGameEntity ->
                binding.downloadButton.setVisible()
                binding.gameIconView.loadAppIcon(emuGameEntity.appIcon)
                binding.gameNameView.text = emuGameEntity.appName ?: ""
                binding.platformNameView.text =
                    EmulatorUtil.getInstance().getEmulatorName(emuGameEntity.classType)
                // Tapping the game area jumps using the game's appId.
                binding.gameInfoLayout.setOnClickListener { v ->
                    JumpTypeUtil.jumpByJumpId(
                        v.context,
                        jumpId = emuGameEntity.appId,
                        platform = 2
                    )
                }
                DownloadHandleHelper.attachDownloadButton(
                    binding.downloadButton,
                    emuGameEntity
                )
            } ?: run {
                // Holders are reused, so a row without emuGameModel must clear the icon, texts,
                // click listener and button, or it would show the previous row's game.
                binding.gameIconView.setImageDrawable(null)
                binding.gameNameView.text = ""
                binding.platformNameView.text = ""
                binding.gameInfoLayout.setOnClickListener(null)
                binding.downloadButton.setGone()
            }
            binding.titleView.setEllipsizeCharSequence("...")
            binding.titleView.setContent(item.title)
            // Builds the uploader line from authorNickName.
            binding.descriptionView.text = "由" + item.authorNickName + "上传分享"
            // The enclosing fragment's sort picks the count: "reward" shows rewardCount with the
            // reward icon, while any other sort, e.g. "download", shows replyCount with the
            // comment icon.
            if (mSort == "reward") {
                binding.commentCountView.text = StringUtil.formatLargeCount(item.rewardCount)
                binding.commentCountView.helper.setIconNormalLeft(
                    getDrawableFor(binding, R.drawable.ic_reward_count)
                )
            } else {
                binding.commentCountView.text = StringUtil.formatLargeCount(item.replyCount)
                binding.commentCountView.helper.setIconNormalLeft(
                    getDrawableFor(binding, R.drawable.ic_game_detail_comment)
                )
            }
            //下载数量
            binding.downloadCountView.text = StringUtil.formatLargeCount(item.downloadCount)
        }
    }

}
