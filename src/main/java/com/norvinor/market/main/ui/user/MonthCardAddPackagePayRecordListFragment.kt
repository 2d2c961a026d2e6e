/*
 * Shows month-card purchase records as a paged, horizontally scrolling list inside
 * ContainerActivity. Pull-to-refresh sets page to 1 and load-more raises it, and both then call
 * requestData. requestData fetches on an IO coroutine and switches to the main thread to fill the
 * adapter and set the swipe layout's state. The page field is shared by both listeners and the
 * request, and a failed later page steps it back.
 */
package com.norvinor.market.main.ui.user

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.api.UserApi
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.runOnMainThread
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.AbcLayoutTitleListWithSwipeBinding
import com.norvinor.market.event.EventManager
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.titlebar.TitleBarHelper

/**
 * 月卡购买记录列表
 */
class MonthCardAddPackagePayRecordListFragment :
    BaseFragment<BaseViewModel, AbcLayoutTitleListWithSwipeBinding>() {

    companion object {
        /**
         * Opens ContainerActivity and passes this fragment's canonical class name under the
         * "fragment" key.
         */
        fun start(context: Context) {
            ActivityMessenger.startActivity(
                context,
                ContainerActivity::class.java,
                "fragment" to MonthCardAddPackagePayRecordListFragment::class.java.canonicalName
            )

        }
    }

    /**
     * Page number of the current request, starting at 1; the listeners change it before each call
     * to requestData.
     */
    private var page: Int = 1

    private val mAdapter: VipPayRecordListAdapter by lazy {
        VipPayRecordListAdapter(true)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        TitleBarHelper(this)
            .setTitle("购买记录")
        binding.swipeRefreshPagerLayout.isEnabled = true
        binding.recyclerView.setHorizontalLayout()
        // Sets 15dp between items and before the first item, and 60dp after the last item.
        binding.recyclerView.setupOffsetDecoration {
            setMainAxisSpaceRes(R.dimen.dp_15)
            setMainStartEdgeSpaceRes(R.dimen.dp_15)
            setMainEndEdgeSpaceRes(R.dimen.dp_60)
        }
        mAdapter.bindToRecyclerView(binding.recyclerView)
    }

    override fun initEventObserver() {

    }

    override fun initWidgetClick() {
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            page = 1
            requestData()
        }
        // The page is raised before the request; if that page fails, onError lowers it again so
        // the next load-more asks for the same page.
        mAdapter.setOnLoadMoreListener({
            page++
            requestData()
        }, binding.recyclerView)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun initDataObserver() {

    }

    override fun initData() {
        requestData()
    }

    private fun requestData() {
        // Resets any page below 1 back to 1.
        if (page < 1) {
            page = 1
        }
        // Shows the full loading view only for the first page, and only when no pull-to-refresh is
        // already running.
        if (page == 1 && !binding.swipeRefreshPagerLayout.isRefreshing) {
            binding.swipeRefreshPagerLayout.showLoading()
        }
        // Takes the page read when the request finished. A first-page failure shows the empty tip.
        // A later failure keeps the list, steps page back and marks load-more failed; for example,
        // a failed page 3 sets page to 2.
        fun onError(page: Int) {
            runOnMainThread error@{
                if (page == 1) {
                    binding.swipeRefreshPagerLayout.showEmptyTip("暂无购买记录")
                    return@error
                }
                binding.swipeRefreshPagerLayout.showSuccess()
                this.page--
                mAdapter.loadMoreFail()
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            //请求网络数据
            val data = try {
                UserApi.getAllOrderLog(page).await()
            } catch (e: Exception) {
                EventManager.getInstance()
                    .sendToastEvent("查询数据失败：${e.errorMessage()}")
                onError(page)
                return@launch
            }
            if (!data.isResponseSuccess) {
                onError(page)
                return@launch
            }
            val list = data.data
            // An empty first page goes through onError, so the user sees the empty tip.
            if (data.isFirstPage && list.isNullOrEmpty()) {
                onError(page)
                return@launch
            }
            // An empty later page means no more data, so load-more is ended.
            if (list.isNullOrEmpty()) {
                runOnMainThread {
                    mAdapter.loadMoreEnd(true)
                    binding.swipeRefreshPagerLayout.showSuccess()
                }
                return@launch
            }
            runOnMainThread {
                if (data.isFirstPage) {
                    mAdapter.setNewData(list)
                } else {
                    mAdapter.addData(list)
                }
                // A page shorter than the page size is the last one; for example, 7 items with a
                // page size of 10 ends load-more.
                if (list.size < data.getPageSize()) {
                    mAdapter.loadMoreEnd(true)
                } else {
                    mAdapter.loadMoreComplete()
                }
                binding.swipeRefreshPagerLayout.showSuccess()
            }
        }
    }
}
