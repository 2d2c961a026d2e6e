/*
 * Shows a paged list of reply entries fetched from the MyReply endpoint, one POST request per page
 * keyed by the Page parameter. The lazy first load, pull-to-refresh and the adapter's load-more
 * callback all go through loadData, which reads the shared page counter and, for page 1, clears
 * the list and shows a loading state. The request callback either replaces or appends rows,
 * decides from the returned row count whether more pages exist, and switches the swipe layout
 * between its success and empty-tip states. initView must run before any load so that the adapter
 * field is set; otherwise the callbacks find no adapter and change nothing.
 */
package com.norvinor.market.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.BaseBodyCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.MyReplyEntity
import com.norvinor.market.ui.adapter.ReplyListOfMineAdapter
import com.norvinor.market.util.ui.activity.BaseLazyFragment
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import net2.HttpRequestFactory
import android.view.View

class ReplyListOfMineFragment: BaseLazyFragment() {

    companion object {

        @JvmStatic
        fun create(): ReplyListOfMineFragment {
            return ReplyListOfMineFragment()
        }

    }

    private var refreshLayout: SwipeRefreshPagerLayout? = null

    private var recyclerView: RecyclerView? = null

    private var adapter: ReplyListOfMineAdapter? = null

    /**
     * One-based page number shared by every load path; refresh and the lazy load reset it to 1,
     * and load-more increments it before the request is sent.
     */
    private var page: Int = 1

    override fun getLayoutId(): Int {
        // This layout must contain the swipeRefreshPagerLayout and recyclerView ids looked up in
        // initView.
        return R.layout.abc_layout_list_with_swipe
    }

    override fun initView(view: View?) {

        // With no view there is nothing to bind, so no listeners are registered and no adapter is
        // stored.
        val context = view?.context ?: return

        refreshLayout = view.findViewById(R.id.swipeRefreshPagerLayout)
        recyclerView = view.findViewById(R.id.recyclerView)

        refreshLayout?.isEnabled = true
        refreshLayout?.setOnRefreshListener {
            onRefresh()
        }
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter = ReplyListOfMineAdapter()
            adapter.bindToRecyclerView(this)
            adapter.setOnLoadMoreListener({
                onLoadMore()
            }, this)
            // The adapter is stored in the field only here, and loadData and its callbacks reach
            // the list solely through that field.
            this@ReplyListOfMineFragment.adapter = adapter
        }
    }

    private fun onRefresh() {
        page = 1
        loadData()
    }

    private fun onLoadMore() {
        page += 1
        loadData()
    }

    private fun loadData() {

        // If the fragment has no context, the method returns before touching the counter's UI or
        // sending a request.
        val context = getContext() ?: return

        // A first-page load discards old rows and re-enables load-more so that an earlier
        // end-of-list state does not carry over.
        if (page <= 1) {
            page = 1
            adapter?.setNewData(null)
            adapter?.setEnableLoadMore(true)
            // A pull gesture already shows the refresh spinner, so the full loading state is shown
            // only for non-gesture loads such as the lazy load.
            if (refreshLayout?.isRefreshing != true) {
                refreshLayout?.showLoading()
            }
        }

        HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyReply.aspx", context)
            .params("Page", page)
            .d(object : BaseBodyCallback<List<MyReplyEntity>>() {

                // This branches on what the adapter already holds, not on the response: an empty
                // list gets the same end or empty-tip handling as an empty body.
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<MyReplyEntity>>?) {
                    val adapter = adapter
                    val data = adapter?.data
                    if (data == null || data.isEmpty()) {
                        if (page > 1) {
                            adapter?.apply {
                                setEnableLoadMore(false)
                                loadMoreEnd()
                                refreshLayout?.showSuccess()
                            }
                        } else {
                            adapter?.apply {
                                setNewData(null)
                                setEnableLoadMore(false)
                                loadMoreEnd()
                                refreshLayout?.showEmptyTip("还没有回复哦~")
                            }
                        }
                    } else {
                        if (page > 1) {
                            // With rows already shown, the counter steps back one so that the next
                            // load-more asks for the page number just requested again; for
                            // example, 3 becomes 2 and the next load-more sends 3.
                            page -= 1
                        }
                        adapter?.apply {
                            setEnableLoadMore(true)
                            loadMoreComplete()
                            refreshLayout?.showSuccess()
                        }
                    }
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<List<MyReplyEntity>>) {
                    val body = bodyEntity.body
                    if (body.isNullOrEmpty()) {
                        val adapter = this@ReplyListOfMineFragment.adapter
                        // For later pages, an empty body only marks the end of the list and keeps
                        // the rows already shown.
                        if (page > 1) {
                            adapter?.apply {
                                setEnableLoadMore(false)
                                loadMoreEnd()
                                refreshLayout?.showSuccess()
                            }
                        } else {
                            adapter?.apply {
                                setNewData(null)
                                setEnableLoadMore(false)
                                loadMoreEnd()
                                refreshLayout?.showEmptyTip("还没有回复哦~")
                            }
                        }
                        return
                    }

                    val adapter = this@ReplyListOfMineFragment.adapter
                    if (page <= 1) {
                        adapter?.setNewData(body)
                    } else {
                        adapter?.addData(body)
                    }

                    // A short page means no more data; for example, with pageSize 20, a body of 13
                    // ends paging, while a body of 20 keeps load-more on.
                    if (body.size < bodyEntity.pageSize) {
                        adapter?.apply {
                            setEnableLoadMore(false)
                            loadMoreEnd()
                            refreshLayout?.showSuccess()
                        }
                    } else {
                        adapter?.apply {
                            setEnableLoadMore(true)
                            loadMoreComplete()
                            refreshLayout?.showSuccess()
                        }
                    }
                }

                override fun parseData(data: JSON?, parseObject: JSONObject): List<MyReplyEntity>? {
                    var result: List<MyReplyEntity>? = null
                    // The already-parsed JSON is turned back into text and parsed as a list; if
                    // data is null, the result is null.
                    data?.toJSONString()?.also {
                        result = JsonUtils.fromJsonList(it, MyReplyEntity::class.java)
                    }
                    return result
                }

            })
    }

    override fun onLazyLoad() {
        page = 1
        loadData()
    }

}
