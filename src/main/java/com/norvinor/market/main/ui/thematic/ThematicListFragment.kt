/*
 * Shows a paged, pull-to-refresh list of thematic entries, queried by the fragment's type, the
 * shared tab keyword and an optional user id. onRestoreState reads the arguments and the shared
 * ThematicTabViewModel, and initData then makes the first fetchList call, so type, userId and
 * tabViewModel must be set before it. Each result from the view model either replaces or extends
 * the adapter data, and load-more is switched on or off by whether a next page exists. When type
 * is 4, userId is 0 and the user key is blank, a tip that opens the login screen is shown instead
 * of a request.
 */
package com.norvinor.market.main.ui.thematic

import android.content.Intent
import android.os.Bundle
import app.activities.AppSettings
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.main.adapter.ThematicListAdapter
import com.norvinor.market.ui.activity.LoginActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class ThematicListFragment :
    BaseFragment<ThematicListViewModel, AbcLayoutListWithSwipeBinding>() {

    companion object FragmentFactory {

        /**
         * Creates a fragment for the given list type, stored under "extra.type" and read back in
         * onRestoreState.
         */
        fun newInstance(type: Int): ThematicListFragment {
            val fragment = ThematicListFragment()
            val args = Bundle()
            args.putInt("extra.type", type)
            fragment.arguments = args
            return fragment
        }

        /**
         * Fixes the type to 4 and stores the target user id, so fetchList skips the login check
         * whenever targetUserId is nonzero.
         */
        fun newUserInstance(targetUserId: Long): ThematicListFragment {
            val fragment = ThematicListFragment()
            val args = Bundle()
            args.putInt("extra.type", 4)
            args.putLong("extra.user.id", targetUserId)
            fragment.arguments = args
            return fragment
        }
    }

    private var tabViewModel: ThematicTabViewModel? = null

    private var type: Int = 0

    private var userId: Long = 0

    /**
     * Lazy, so the flag is taken from type at first use; if the adapter is touched before
     * onRestoreState sets type, it keeps the default 0 and the flag stays false.
     */
    private val listAdapter: ThematicListAdapter by lazy {
        ThematicListAdapter(type == 4)
    }

    private fun fetchList() {
        // Only a type 4 list with no user id needs a logged-in user; the tip shown here is handled
        // by the page tip click listener in initWidgetClick, which opens LoginActivity.
        if (type == 4 && userId == 0L) {
            // 未登录
            if (AppSettings.getUserKey().isNullOrBlank()) {
                getPagerLayout().showStatusWithTip(
                    SwipeRefreshPagerLayout.PageStatus.TIP,
                    "立即前往登录"
                )
                return
            }
        }
        // Passes the keyword as it is now, which may be null, and sets no isRefresh argument,
        // unlike loadMoreData.
        viewModel?.getData(
            type,
            tabViewModel?.keyword?.value,
            targetUserId = userId
        )
    }

    /**
     * Same query as fetchList but with isRefresh = false, so the request continues from the current
     * page.
     */
    private fun loadMoreData() {
        // No login check here; this is reached only through the adapter's load-more callback set
        // in initViews.
        viewModel?.getData(
            type,
            tabViewModel?.keyword?.value,
            isRefresh = false,
            targetUserId = userId
        )
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return binding.swipeRefreshPagerLayout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.swipeRefreshPagerLayout.isEnabled = true
        val recyclerView = binding.recyclerView
        recyclerView.setVerticalLayout()
        // Applies 15dp spacing at the main-axis edges, between items and at the cross-axis edges.
        val offset = SuperOffsetDecoration.Builder()
            .setMainEdgeSpaceAllRes(R.dimen.dp_15)
            .setMainAxisSpaceRes(R.dimen.dp_15)
            .setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
            .build()
        recyclerView.addItemDecoration(offset)

        listAdapter.bindToRecyclerView(recyclerView)
        listAdapter.setOnLoadMoreListener({ loadMoreData() }, recyclerView)
    }

    override fun showEmptyView() {
        val keyword = tabViewModel?.keyword?.value
        val tip = if (keyword.isNullOrBlank()) {
            "暂时没有专题推荐"
        } else {
            "没有搜索到“$keyword”相关专题"
        }
        getPagerLayout().showEmptyTip(tip)
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *> {
        return listAdapter
    }

    override fun initDataObserver() {
        tabViewModel?.keyword?.observe(this) {
            // Keyword values delivered before the base fragment reports ready do not start a
            // fetch.
            if (!isReady) {
                return@observe
            }
            fetchList()
        }
        viewModel?.getResult()?.observe(this) { result ->
            if (result.isFirstPage) {
                listAdapter.setNewData(result.data)
            } else if (result.data != null) {
                listAdapter.addData(result.data!!)
            }
            // With more pages, load-more stays enabled and the current load is marked complete;
            // otherwise load-more is disabled and ended.
            if (result.hasNextPage()) {
                listAdapter.setEnableLoadMore(true)
                listAdapter.loadMoreComplete()
            } else {
                listAdapter.setEnableLoadMore(false)
                listAdapter.loadMoreEnd(true)
            }
        }
    }

    override fun initEventObserver() {

    }

    override fun initWidgetClick() {
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            fetchList()
        }
        binding.swipeRefreshPagerLayout.setOnPageTipClickListener {
            // One tip handler serves two cases: for type 4 with a blank user key it opens
            // LoginActivity, and otherwise it retries the fetch.
            if (type == 4 && AppSettings.getUserKey().isNullOrBlank()) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            } else {
                fetchList()
            }
        }
        if (type == 4) {
            binding.recyclerView.setBackgroundResource(R.color.color_surface)
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        tabViewModel = getViewModelProvider()?.get(ThematicTabViewModel::class.java)
        // When there are no arguments or no key, the current field values are kept, so both stay
        // at their defaults of 0.
        type = arguments?.getInt("extra.type", type) ?: type
        userId = arguments?.getLong("extra.user.id", userId) ?: userId
    }

    override fun initData() {
        fetchList()
    }
}
