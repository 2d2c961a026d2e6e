/*
 * Shows a paged list of users who visited a given user and lets the caller pick one.
 * `handleIntent` reads the user id from `initParams`, and `initView` binds the adapter and calls
 * `initData`, which sets the title and listeners and loads page 1. `requestMoreUsers` fetches a
 * page on the IO dispatcher and sorts the reply into empty, last-page, full-page or failure
 * handling. Each of those four lambdas posts its UI changes to the main thread. `pageIndex` is
 * shared by `loadMore`, refresh and the failure rollback.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.api.UserApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.runOnMainThread
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.user.VisitUserEntity
import com.norvinor.market.databinding.AbcLayoutTitleListWithSwipeBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.adapter.VisitUserListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper

class UserVisitActivity : BaseActivity<BaseViewModel, AbcLayoutTitleListWithSwipeBinding>() {
    /**
     * Stays 0 until an intent supplies an id; `handleIntent` rejects any value of 0 or less.
     */
    private var userId: Long = 0
    /**
     * Last page requested, set before the reply arrives and stepped back by one if that request
     * fails.
     */
    private var pageIndex: Int = 1
    private var emptyHint: String = "还没有访问的人"
    private val titleHelper by lazy { TitleBarHelper(this) }
    private val userListAdapter by lazy { VisitUserListAdapter() }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? = null

    override fun initParams(savedInstanceState: Bundle?): Boolean {
        return handleIntent(intent)
    }

    private fun initData() {
        val userId = userId
        val currentUserId = AppSettings.getUserId().toLongOrNull()
        // If the stored current-user id is not numeric, `toLongOrNull` gives null, so the list is
        // titled as someone else's.
        val isMine = currentUserId != null && userId == currentUserId
        val you = if (isMine) "你" else "TA"
        val title = "访问${you}的人"
        emptyHint = "还没有人访问过${you}哦"
        titleHelper.updateTitle(if (isMine) "访客列表" else title, false)
        userListAdapter.setOnLoadMoreListener(
            {
                loadMore()
            },
            mBinding.recyclerView
        )
        userListAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener {
            onRefresh()
        }
        // The first load uses page 1 with `needRefresh` set, so it shows the full loading state.
        requestMoreUsers(1, true)
    }

    private fun loadMore() {
        // Builds on the last requested page; after page 2 loads, this asks for page 3.
        requestMoreUsers(pageIndex + 1, false)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.downloadButton -> {
                // Any exception from the lookup ends the click without setting a result.
                val data = try {
                    userListAdapter.getItem(position)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // 把选中的用户返回给调用方
                val intent = Intent()
                intent.putExtra("data", data)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun onRefresh() {
        requestMoreUsers(1, true)
    }

    private fun handleIntent(intent: Intent): Boolean {
        userId = intent.getLongExtra(EXTRA_USER_ID, 0)
        if (userId <= 0) {
            EventManager.getInstance().sendToastEvent("请选择一个用户查看")
            finish()
            return false
        }
        // The base `onNewIntent` does not replace `getIntent()`, so a new intent arriving there
        // differs from `this.intent` and reloads the list. On the first launch `initView` runs
        // `initData` instead.
        if (intent != this.intent) {
            initData()
        }
        return true
    }

    private fun requestMoreUsers(pageIndex: Int, needRefresh: Boolean) {
        // Clamps 0 or negative values to 1. `requestPage` keeps this request's page for the
        // callbacks, since `pageIndex` may change before the reply arrives.
        this.pageIndex = if (pageIndex <= 1) 1 else pageIndex
        val requestPage = this.pageIndex
        // The full-screen loader appears only for a page-1 refresh that the swipe gesture has not
        // already shown. Every other request keeps the content visible.
        if (this.pageIndex == 1 && needRefresh) {
            if (!mBinding.swipeRefreshPagerLayout.isRefreshing) {
                mBinding.swipeRefreshPagerLayout.showLoading()
            }
        } else {
            mBinding.swipeRefreshPagerLayout.showSuccess()
        }

        // These lambdas are called from the IO coroutine, so each wraps its adapter and layout
        // work in `runOnMainThread`.
        val emptyRunnable: () -> Unit = {
            runOnMainThread {
                userListAdapter.setNewData(null)
                mBinding.swipeRefreshPagerLayout.showEmptyTip(emptyHint)
            }
        }

        val failRunnable: () -> Unit = {
            runOnMainThread {
                // 加载失败，回退页码以便重试
                if (this@UserVisitActivity.pageIndex == requestPage) {
                    this@UserVisitActivity.pageIndex--
                }
                userListAdapter.loadMoreFail()
            }
        }

        val successRunnable: (Boolean, List<VisitUserEntity>) -> Unit = { refreshFlag, listData ->
            runOnMainThread {
                if (refreshFlag) {
                    userListAdapter.setNewData(listData)
                } else {
                    userListAdapter.addData(listData)
                }
                userListAdapter.loadMoreComplete()
                mBinding.swipeRefreshPagerLayout.showSuccess()
            }
        }

        val endRunnable: (Boolean, List<VisitUserEntity>?) -> Unit = { refreshFlag, data ->
            runOnMainThread {
                data?.let {
                    if (refreshFlag) {
                        userListAdapter.setNewData(it)
                    } else {
                        userListAdapter.addData(it)
                    }
                }
                // Stops load-more paging; `data` is null when a later page came back empty.
                userListAdapter.loadMoreEnd(true)
                mBinding.swipeRefreshPagerLayout.showSuccess()
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // An exception while building the call becomes null, which takes the failure path
            // below.
            val response = try {
                UserApi.getUserVisitList(
                    requestPage,
                    this@UserVisitActivity.userId
                )
            } catch (e: Exception) {
                null
            }
            val pager = response?.await()

            // Example with a page size of 20: 0 items on page 1 shows the empty hint, 13 items
            // ends paging, and 20 items allows another load.
            if (pager != null && pager.isResponseSuccess) {
                val listData = pager.data
                if (listData.isNullOrEmpty()) {
                    if (pager.isFirstPage) {
                        emptyRunnable()
                    } else {
                        endRunnable(false, null)
                    }
                    return@launch
                }
                if (listData.size < pager.getPageSize()) {
                    endRunnable(pager.isFirstPage, listData)
                    return@launch
                }
                successRunnable(pager.isFirstPage, listData)
                return@launch
            }
            // A failed or missing reply toasts any server message. Page 1 then falls back to the
            // empty hint, and later pages report a load-more failure.
            pager?.message?.let { EventManager.getInstance().sendToastEvent(it) }
            if (requestPage == 1) {
                emptyRunnable()
            } else {
                failRunnable()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.swipeRefreshPagerLayout.isEnabled = true
        val recyclerView = mBinding.recyclerView
        // Vertical padding of 15dp with `clipToPadding` off lets items scroll through the padded
        // area.
        recyclerView.setHorizontalLayout()
        val padding = recyclerView.getDimensionSize(R.dimen.dp_15)
        recyclerView.setPadding(0, padding, 0, padding)
        recyclerView.clipChildren = false
        recyclerView.clipToPadding = false
        // The adapter is bound before `initData` registers the load-more listener on the same
        // recycler view.
        userListAdapter.bindToRecyclerView(recyclerView)
        initData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    companion object {
        private const val EXTRA_USER_ID = "extra_user_id"

        private fun buildIntent(context: Context, userId: Long): Intent {
            val intent = Intent(context, UserVisitActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            return intent
        }

        fun startActivity(fragment: Fragment, userId: Long) {
            // A fragment with no context starts nothing.
            fragment.context?.let { startActivity(it, userId) }
        }

        fun startActivity(context: Context, userId: Long) {
            context.startActivity(buildIntent(context, userId))
        }
    }
}
