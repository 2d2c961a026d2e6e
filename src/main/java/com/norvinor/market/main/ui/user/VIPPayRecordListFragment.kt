/*
 * Shows the user's VIP payment records in a pull-to-refresh list with manual paging, opened inside
 * ContainerActivity through start. The page field is shared by the refresh and load-more
 * listeners, which set or step it before calling requestData. requestData fetches that page on the
 * IO dispatcher and hands every view change back to the main thread. The first page replaces the
 * adapter data and later pages append to it. A failure either shows an empty tip or rolls the page
 * back so the next load-more retries it.
 */
package com.norvinor.market.main.ui.user

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.api.UserApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.setVerticalLayout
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
 * VIP支付记录
 */
class VIPPayRecordListFragment : BaseFragment<BaseViewModel, AbcLayoutTitleListWithSwipeBinding>() {

    /**
     * One-based page to request next; requestData clamps anything below 1 back to 1.
     */
    private var page = 1
    private val mAdapter by lazy {
        VipPayRecordListAdapter(false)
    }

    /**
     * 获取分页布局,返回null为不启用自动分页，否则启用
     */
    override fun getPagerLayout(): SwipeRefreshPagerLayout? = null

    /**
     * 获取分页Adapter,返回null为不启用自动分页，否则启用
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    /**
     * 初始化控件(如RecyclerView控件的处理)
     */
    override fun initViews(savedInstanceState: Bundle?) {
        TitleBarHelper(this)
            .setTitle("购买记录")
        binding.swipeRefreshPagerLayout.setEnabled(true)
        binding.recyclerView.run {
            setVerticalLayout()
            setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_15)
                setMainStartEdgeSpaceRes(R.dimen.dp_15)
                setMainEndEdgeSpaceRes(R.dimen.dp_60)
            }
            mAdapter.bindToRecyclerView(this)
        }
    }

    /**
     * 初始化DataObserver绑定
     */
    override fun initDataObserver() {

    }

    /**
     * 初始化事件绑定
     */
    override fun initEventObserver() {

    }

    /**
     * 初始化控件点击事件
     */
    override fun initWidgetClick() {
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            page = 1
            requestData()
        }
        // Each load-more asks for the next page; onError undoes this increment if that request
        // fails.
        mAdapter.setOnLoadMoreListener({
            page++
            requestData()
        }, binding.recyclerView)
    }

    /**
     * 恢复状态
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化数据
     */
    override fun initData() {
        requestData()
    }

    private fun requestData() {
        if (page < 1) {
            page = 1
        }
        // A swipe already shows the refresh spinner, so the loading state appears only for a
        // first-page load that no swipe started.
        if (page == 1 && !binding.swipeRefreshPagerLayout.isRefreshing) {
            binding.swipeRefreshPagerLayout.showLoading()
        }
        // On page 1, any failure ends in the empty tip. A later page keeps its rows, steps the
        // field back and marks load-more failed: a failure on page 3 sets the field to 2, so the
        // next load-more asks for page 3 again.
        fun onError(page: Int) {
            runOnMainThread {
                if (page == 1) {
                    binding.swipeRefreshPagerLayout.showEmptyTip("暂无购买记录")
                } else {
                    binding.swipeRefreshPagerLayout.showSuccess()
                    this@VIPPayRecordListFragment.page--
                    mAdapter.loadMoreFail()
                }
            }
        }
        // The request runs off the main thread, so every branch below touches views only through
        // runOnMainThread.
        lifecycleScope.launch(Dispatchers.IO) {
            val entity = try {
                UserApi.getVipPayOrders(page)
                    .await()
            } catch (e: Exception) {
                EventManager.getInstance().sendToastEvent("查询数据失败：${e.errorMessage()}")
                onError(page)
                return@launch
            }
            if (entity.isResponseSuccess) {
                val data = entity.data
                // The response's isFirstPage flag, not the local page field, decides between the
                // empty tip and the end-of-list state.
                if (entity.isFirstPage && data.isNullOrEmpty()) {
                    onError(page)
                } else if (data.isNullOrEmpty()) {
                    runOnMainThread {
                        mAdapter.loadMoreEnd(true)
                        binding.swipeRefreshPagerLayout.showSuccess()
                    }
                } else {
                    runOnMainThread {
                        if (entity.isFirstPage) {
                            mAdapter.setNewData(data)
                        } else {
                            mAdapter.addData(data)
                        }
                        // A page shorter than the reported page size is taken as the last one.
                        // With a page size of 20, 7 rows end loading, while 20 rows allow another
                        // load-more.
                        if (data.size < entity.getPageSize()) {
                            mAdapter.loadMoreEnd(true)
                        } else {
                            mAdapter.loadMoreComplete()
                        }
                        binding.swipeRefreshPagerLayout.showSuccess()
                    }
                }
            } else {
                // An unsuccessful response is handled like a thrown request, but without the
                // toast.
                onError(page)
            }
        }
    }

    companion object {
        fun start(context: Context) {
            // Opens ContainerActivity with this fragment's canonical class name under the
            // "fragment" extra.
            ActivityMessenger.startActivity(
                context, ContainerActivity::class.java,
                "fragment" to VIPPayRecordListFragment::class.java.canonicalName
            )
        }
    }
}
