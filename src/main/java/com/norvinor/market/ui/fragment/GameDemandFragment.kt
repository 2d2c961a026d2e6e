/*
 * Shows a paged list of game requests fetched by POST: either everyone's requests filtered by a
 * search key, or, when built with the flag set, the current user's requests with locally stored
 * drafts placed above the first page. onCreate reads the flag and picks the empty text, initView
 * wires the list, load-more, refresh and delete clicks, and onLazyLoad starts the first search.
 * search and the load-more listener share page and lastSearchKey with requestDemands, whose
 * callback fills or appends to the adapter and rolls page back on failure. Drafts live as a JSON
 * array in settings under a per-user key, which deleteDraftDemand rewrites after removing one
 * entry.
 */
package com.norvinor.market.ui.fragment

import app.activities.AppSettings
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.ErrorToastCallback
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.DemandGameEntity
import com.norvinor.market.data.entity.DemandListEntity
import com.norvinor.market.ui.activity.GameDemandActivity
import com.norvinor.market.ui.adapter.GameDemandAdapter
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.showConfirmDialog
import com.norvinor.market.util.android.showToast
import com.norvinor.market.util.ui.activity.BaseLazyFragment
import com.alibaba.fastjson.JSON
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

/**
 * 游戏点播 Fragment，展示点播列表并支持删除“我的点播草稿”。
 *
 * 在 App 中的角色：
 * - GameDemandActivity 内的列表 Tab
 * - 根据 arguments 控制展示全部点播或当前用户点播
 *
 * 核心方法：
 * - requestDemands：请求点播列表
 * - deleteDraftDemand：删除本地保存的点播草稿
 *
 * 关键依赖：
 * - [GameDemandAdapter]：渲染点播项
 * - [HttpRequestFactory]：拉取点播列表
 */
class GameDemandFragment : BaseLazyFragment() {

    /**
     * Set once in onCreate from the arguments; it chooses the request parameters, whether drafts
     * are merged into page one, and whether the adapter hides its user view.
     */
    private var isMyDemand = false

    /**
     * Message for the empty state, chosen in onCreate from isMyDemand.
     */
    private var emptyText: String = ""

    private var swipeRefreshLayout: SwipeRefreshPagerLayout? = null

    private var recyclerView: RecyclerView? = null

    /**
     * Page of the latest request, starting at 1: search resets it, load-more raises it, and a
     * failed or non-zero response lowers it again so a retry asks for the same page.
     */
    private var page = 1
    /**
     * Kept so load-more pages reuse the filter of the first page.
     */
    private var lastSearchKey = ""
    private val adapter: GameDemandAdapter by lazy {
        GameDemandAdapter()
    }


    /**
     * Reads the stored drafts, asks for confirmation, then removes the entry at position from both
     * the stored list and the adapter. Using one index for both works because page one prepends
     * the drafts in stored order, so adapter row i is stored draft i. With no stored drafts, no
     * dialog appears.
     */
    private fun deleteDraftDemand(position: Int) {
        if (adapter == null) {
            return
        }
        // Same key as built in requestDemands, so each user's drafts are kept apart.
        val key = "dianbo_" + AppSettings.getUserKey()
        val demandJson = AppSettings.getString(key)
        // A missing or empty string gives an empty list, which skips the dialog below.
        val myDemands: MutableList<DemandGameEntity>? = if (StringUtil.isNullOrEmpty(demandJson)) {
            mutableListOf()
        } else {
            JSON.parseArray(demandJson, DemandGameEntity::class.java)
        }
        val bean = adapter.data[position]
        if (myDemands != null && myDemands.size > 0) {
            hostActivity.showConfirmDialog("删除点播", "确定要删除该点播吗?", "确认", {
                try {
                    // If position lies past the stored drafts, for example a server row below
                    // them, removeAt throws before anything is saved; the catch shows the error
                    // toast and leaves storage and the adapter unchanged.
                    myDemands.removeAt(position)
                    val json = JSON.toJSONString(myDemands)
                    AppSettings.saveString(key, json)
                    adapter.remove(position)
                    hostActivity.showToast("删除成功")
                    // Deleting the last row switches the layout to the empty tip.
                    if (adapter.getData().size <= 0) {
                        swipeRefreshLayout?.showEmptyTip(emptyText)
                    } else {
                        swipeRefreshLayout?.showSuccess()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    hostActivity.showToast("删除出错,如多次出错,请尝试初始化星盒")
                }
            }, "取消", null)
        }

    }


    /**
     * Always sends the page number; the user id and action are sent only for the user's own list,
     * and the search key only for the general list.
     */
    private fun requestDemands(searchKey: String) {
        HttpRequestFactory.createPostRequest("gameHomeUrlUser/DianBo.aspx", hostActivity)
            .params("Page", page)
            .also {
                if (isMyDemand) {
                    it.params("UserId", AppSettings.getUserKey())
                    it.params("Act", "getUserDianbo")
                } else {
                    it.params("Key", searchKey)
                }
            }
            .execute(object : ErrorToastCallback<DemandListEntity>(hostActivity) {
                // On the first page the list is cleared and the empty tip is shown. On later pages
                // the existing rows stay, the page is taken back and load-more is marked failed.
                override fun onError(response: HttpResponse<DemandListEntity?>?) {
                    super.onError(response)
                    if (page <= 1) {
                        adapter.setNewData(null)
                        swipeRefreshLayout?.showEmptyTip(emptyText)
                    } else {
                        page -= 1
                        swipeRefreshLayout?.showSuccess()
                        adapter.loadMoreFail()
                    }
                }

                // The raw body string is parsed by DemandListEntity itself; a null body makes the
                // !! throw.
                override fun convertResponse(response: Response): DemandListEntity {
                    val folderListEntity = DemandListEntity()
                    folderListEntity.parseResult(response.body()!!.string())
                    return folderListEntity
                }

                // Code 0 first updates the host activity's surplus and explanation, then handles
                // three cases: an empty list, a non-empty first page, and a later page. A null
                // body or a null list leaves the adapter and layout state unchanged.
                override fun onSuccess(response: HttpResponse<DemandListEntity>) {
                    val entity = response.body()
                    entity?.let {
                        if (it.code == 0) {
                            (getActivity() as GameDemandActivity).setSurplus(entity.surplus);
                            (getActivity() as GameDemandActivity).setSubjectExplain(entity.subjectExplain)
                            // The message is pushed only when nothing is left: surplus 0 shows it,
                            // surplus 3 leaves the activity as it was.
                            if (entity.surplus <= 0)
                                (getActivity() as GameDemandActivity).setMessage(entity.message ?: "")

                            it.getmDemandGame()?.let { list ->
                                if (list.isEmpty()) {
                                    // An empty first page clears the list. For the user's own
                                    // list, stored drafts can still fill it.
                                    if (page <= 1) {
                                        adapter.setNewData(null)
                                        swipeRefreshLayout?.showEmptyTip(emptyText)
                                        if (isMyDemand) {
                                            //添加草稿
                                            val key = "dianbo_" + AppSettings.getUserKey()
                                            val demandJson: String = AppSettings.getString(key)
                                            val myDemands: MutableList<DemandGameEntity>?
                                            myDemands = if (StringUtil.isNullOrEmpty(demandJson)) {
                                                null
                                            } else {
                                                try {
                                                    JSON.parseArray(demandJson, DemandGameEntity::class.java)
                                                } catch (e: java.lang.Exception) {
                                                    // An unparseable draft string is wiped, so later
                                                    // loads stop trying to parse it.
                                                    AppSettings.saveString(key, "")
                                                    null
                                                }

                                            }
                                            if (myDemands != null && myDemands.isNotEmpty()) {
                                                // Drafts go ahead of the server rows in stored
                                                // order; deleteDraftDemand relies on this alignment.
                                                list.addAll(0, myDemands)
                                            }
                                            if (list.size > 0) {
                                                swipeRefreshLayout?.showSuccess()
                                                adapter.setNewData(list)
                                            } else {
                                                swipeRefreshLayout?.showEmptyTip(emptyText)
                                                adapter.setNewData(null)
                                            }
                                        }
                                    } else {
                                        // An empty later page keeps the rows already shown.
                                        swipeRefreshLayout?.showSuccess()
                                    }
                                    // Any empty page ends paging.
                                    adapter.loadMoreEnd()

                                    adapter.setEnableLoadMore(false)

                                } else {
                                    if (page <= 1) {
                                        if (isMyDemand) {
                                            val key = "dianbo_" + AppSettings.getUserKey()
                                            val demandJson: String = AppSettings.getString(key)
                                            val myDemands: MutableList<DemandGameEntity>? = if (StringUtil.isNullOrEmpty(demandJson)) {
                                                null
                                            } else {
                                                try {
                                                    JSON.parseArray(demandJson, DemandGameEntity::class.java)
                                                } catch (e: java.lang.Exception) {
                                                    AppSettings.saveString(key, "")
                                                    null
                                                }

                                            }
                                            // Same draft merge as for an empty first page, so
                                            // drafts show whether or not the server returns rows.
                                            if (myDemands != null && myDemands.isNotEmpty()) {
                                                list.addAll(0, myDemands)
                                            }
                                        }
                                        // The first page replaces the adapter's data, and later
                                        // pages append to it.
                                        adapter.setNewData(list)
                                    } else {
                                        adapter.addData(list)
                                    }
                                    // A short page is taken as the last. With pageSize 10, 7 rows
                                    // end paging and 10 rows allow another request. On page one
                                    // the count includes drafts, so 6 server rows plus 4 drafts
                                    // keep load-more enabled.
                                    if (list.size < entity.pageSize) {
                                        adapter.loadMoreEnd()
                                        adapter.setEnableLoadMore(false)
                                    } else {
                                        adapter.loadMoreComplete()
                                        adapter.setEnableLoadMore(true)
                                    }
                                    swipeRefreshLayout?.showSuccess()
                                }
                            }
                        } else {
                            // A non-zero code is handled like onError for later pages. The guard
                            // keeps page from going below 1.
                            hostActivity.showToast(entity.message);
                            if (page > 1) page -= 1
                            adapter.loadMoreFail()
                        }
                    }

                }
            })
    }

    /**
     * The first lazy load searches with an empty key.
     */
    override fun onLazyLoad() {
        search("")
    }

    /**
     * Restarts paging from page 1 and remembers the key for load-more.
     */
    fun search(searchKey: String) {
        page = 1
        lastSearchKey = searchKey
        requestDemands(searchKey)
    }

    companion object {
        private const val ARG_IS_MY_DEMAND = "ARG_IS_MY_DEMAND"
        @JvmStatic
        fun newInstance(isMyDemand: Boolean): GameDemandFragment {
            return GameDemandFragment().also {
                val args = Bundle()
                args.putBoolean(ARG_IS_MY_DEMAND, isMyDemand)
                it.arguments = args
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_game_demand

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments?.let {
            isMyDemand = it.getBoolean(ARG_IS_MY_DEMAND, false)
        }
        emptyText = if (isMyDemand) "您还没有点播游戏" else "暂无点播"
    }

    override fun initView(view: View?) {
        swipeRefreshLayout = view?.findViewById(R.id.swipeRefreshPagerLayout)
        recyclerView = view?.findViewById(R.id.recyclerView)
        recyclerView?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The adapter is bound to this RecyclerView before the load-more listener is set on
            // it.
            this@GameDemandFragment.adapter.bindToRecyclerView(this)
            this@GameDemandFragment.adapter.setOnLoadMoreListener({
                // The page is incremented before the request and taken back when it fails.
                page += 1
                requestDemands(lastSearchKey)
            }, this)
            // Pull-to-refresh always searches with an empty key, so it drops any previous filter.
            swipeRefreshLayout?.setOnRefreshListener {
                search("")
            }
        }
        swipeRefreshLayout?.setEnabled(true)

        // Only taps on deleteView are handled; they go to deleteDraftDemand with the row's adapter
        // position.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.deleteView -> {
                    deleteDraftDemand(position)
                }

            }
        }
        // In the user's own list, the adapter hides its user view.
        if (isMyDemand) {
            adapter.hideUserView()
        }
    }

}
