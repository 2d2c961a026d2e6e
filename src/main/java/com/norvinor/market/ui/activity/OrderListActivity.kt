/*
 * Pages through the exchange records with one POST per page. loadPage uses the loading flag to
 * drop calls that overlap a running request, and only onFinish clears that flag. Load-more asks
 * for pageIndex + 1, where pageIndex is whatever page the server last reported. The refresh view's
 * outside area appears after a failed first page, and tapping it reloads page 1.
 * HiddenSplash(true) is called when a page-1 request starts, and HiddenSplash(false) when any
 * request finishes.
 */
package com.norvinor.market.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.TypeReference
import com.lzy.okgo.request.base.Request
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.data.entity.OrderInfoEntity
import com.norvinor.market.databinding.ActivityOrderListBinding
import com.norvinor.market.ui.adapter.OrderListAdapter
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import app.callback2.JsonCallback
import model.HttpResponse
import net2.HttpRequestFactory
import ui.titlebar.TitleBarHelper

/**
 * The user's exchanges in the gold store, a page at a time; the next page loads at the list's end.
 */
class OrderListActivity : BaseBindingActivity<ActivityOrderListBinding>() {

    private lateinit var adapter: OrderListAdapter
    /**
     * Stays 0 until a successful response sets it from the server's page index.
     */
    private var pageIndex = 0
    /**
     * Set while a request is in flight; a loadPage call made meanwhile is dropped, not queued.
     */
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(mBaseActivity).updateTitle("兑换记录", true)
        initToolbar()
        initSplash()
        adapter = OrderListAdapter(this, mutableListOf())
        mBinding.goodsList.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(mBinding.goodsList)
        // After a failed load pageIndex is unchanged, so the retry asks for the same page number
        // again.
        adapter.setOnLoadMoreListener({ loadPage(pageIndex + 1) }, mBinding.goodsList)
        mBinding.refreshView.outsideView.setOnClickListener { loadPage(1) }
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        if (loading) return
        loading = true
        // The anonymous TypeReference subclass keeps the generic argument, so the callback can
        // parse the pager and its OrderInfoEntity items.
        val type = object : TypeReference<BasePagerWithDataEntity<OrderInfoEntity>>() {}.type
        HttpRequestFactory.createPostRequest("gameHomeUrlStore/OrderList.aspx", mBaseActivity)
            .params("Page", page)
            .execute(object : JsonCallback<BasePagerWithDataEntity<OrderInfoEntity>>(mBaseActivity, type) {
                override fun onStart(request: Request<BasePagerWithDataEntity<OrderInfoEntity>, out Request<*, *>>?) {
                    super.onStart(request)
                    if (page == 1) HiddenSplash(true)
                }

                override fun onSuccess(response: HttpResponse<BasePagerWithDataEntity<OrderInfoEntity>>) {
                    val body = response.body()
                    mBinding.refreshView.outsideView.visibility = View.GONE
                    // A missing body or a nonzero code counts as failure. The toast shows the
                    // server's message or a fallback text, and the footer switches to its failed
                    // state so the user can retry.
                    if (body == null || body.code != 0) {
                        NormalUtil.showToast(mBaseActivity, body?.message ?: "数据为空")
                        adapter.loadMoreFail()
                        return
                    }
                    // The page number is taken from the response, not from the request parameter.
                    pageIndex = body.getPageIndex()
                    val list = body.data ?: emptyList()
                    // A first page replaces the rows, so reloading page 1 clears the old ones;
                    // later pages append. A null data list is treated as empty.
                    if (body.isFirstPage) adapter.setNewData(list.toMutableList()) else adapter.addData(list)
                    // Keeps the footer waiting for more while the server reports a next page;
                    // otherwise it shows the end.
                    if (body.hasNextPage()) adapter.loadMoreComplete() else adapter.loadMoreEnd()
                }

                override fun onError(response: HttpResponse<BasePagerWithDataEntity<OrderInfoEntity>>?) {
                    super.onError(response)
                    // Only a failed first page brings up the outside view that retries page 1;
                    // onSuccess hides it again.
                    if (page == 1) mBinding.refreshView.outsideView.visibility = View.VISIBLE
                    adapter.loadMoreFail()
                }

                override fun onFinish() {
                    super.onFinish()
                    // Runs after either outcome, which is what lets the next load-more or retry
                    // through the loading guard.
                    HiddenSplash(false)
                    loading = false
                }
            })
    }
}
