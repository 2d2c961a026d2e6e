/*
 * Shows a paged list of the users this account follows. onCreate sets the title, binds the adapter
 * with a load-more listener and a pull-to-refresh handler, and then loads the first page. All
 * loads go through loadPage, which sends the current page number. Its callback maps each user
 * record to a list item and either replaces or appends rows. The page field is the state shared by
 * these methods: refreshFirstPage and loadNextPage set it before calling loadPage, and a failed
 * later page rolls it back.
 */
package com.norvinor.market.main.ui.sharing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.HostManager
import app.callback2.BaseBodyCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.UserInfoForSharingEntity
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseWhiteThemeActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import net2.HttpRequestFactory
import ui.titlebar.TitleBarHelper

/**
 * 关注UP主界面
 */
class SharingFollowedAuthorActivity: BaseWhiteThemeActivity() {

    // 页面布局刷新
    private var pagerLayout: SwipeRefreshPagerLayout ?= null
    // 列表滚动
    private var recyclerView : RecyclerView ?= null
    // 分享列表适配器
    private val listAdapter by lazy { ModuleStyleListItemAdapter(this) }
    // 当前页数
    private var page: Int = 1

    companion object {
        //界面跳转
        fun startActivity(context: Context) {
            val intent = Intent(context, SharingFollowedAuthorActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sharing_activity_followed_author)
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.updateTitle("关注的UP主", true)
        titleBarHelper.legacyNoOp()

        pagerLayout = findViewById(R.id.swipeRefreshPagerLayout)
        findViewById<RecyclerView>(R.id.recyclerView)?.let {
            recyclerView = it
            it.layoutManager = LinearLayoutManager(mBaseActivity,
                LinearLayoutManager.VERTICAL, false)
            listAdapter.bindToRecyclerView(it)
            // The adapter calls this when the user scrolls near the end, but only while load-more
            // is enabled; onSuccess turns it on or off depending on the page size.
            listAdapter.setOnLoadMoreListener({
                loadNextPage()
            }, it)
        }

        pagerLayout?.setOnRefreshListener {
            refreshFirstPage()
        }

        // page starts at 1, so the first load replaces the list contents.
        loadPage()
    }

    /**
     * 重新请求第一页
     */
    private fun refreshFirstPage() {
        // Resetting to 1 makes onSuccess replace the list instead of appending to it.
        page = 1
        loadPage()
    }

    /**
     * 请求下一页
     */
    private fun loadNextPage() {
        // The counter is raised before the request is sent; onResult lowers it again on failure,
        // so a retry asks for the same page.
        page += 1
        loadPage()
    }

    private fun loadPage() {
        // Clamps the counter so the request never sends a page number below 1.
        if (page < 1) {
            page = 1
        }
        // The first page gets the full loading view unless the pull-to-refresh spinner is already
        // showing; later pages keep the list visible while the load-more footer shows progress.
        if (page == 1) {
            if (pagerLayout?.isRefreshing != true) {
                pagerLayout?.showLoading()
            }
        } else {
            pagerLayout?.showSuccess()
        }
        HttpRequestFactory.createPostRequest(HostManager.getInstance().currentHost + "/App/UpUserFollow.aspx",
                    this)
            .params("Page", page)
            .execute(object : BaseBodyCallback<List<ModuleItemModel>>() {

                override fun parseData(data: JSON?, parseObject: JSONObject): MutableList<ModuleItemModel>? {
                    // Returns null instead of a list when the data is missing or cannot be
                    // converted into user records.
                    val jsonString = data?.toJSONString()?:return null
                    val shareUserList = JsonUtils.fromJsonList(jsonString,
                        UserInfoForSharingEntity::class.java)?:return null
                    val moduleItemList: MutableList<ModuleItemModel> = ArrayList()
                    // Creates one item per user in server order, each tagged with the
                    // followed-user view type so the adapter can pick its layout.
                    for (userInfo in shareUserList) {
                        val moduleItem = ModuleItemModel()
                        moduleItem.viewData = userInfo
                        moduleItem.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_SHARING_FOLLOWED_USER_VIEW_TYPE
                        moduleItemList.add(moduleItem)
                    }
                    return moduleItemList
                }

                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<ModuleItemModel>>?) {
                    // A failed first page is shown as the empty tip with load-more closed. A
                    // failed later page marks the footer as failed and rolls back the counter, so
                    // if page 3 fails, page returns to 2 and the next scroll requests 3 again.
                    if (page == 1) {
                        pagerLayout?.showEmptyTip("您还没有关注过UP主")
                        listAdapter.setEnableLoadMore(false)
                        listAdapter.loadMoreEnd()
                    } else {
                        listAdapter.loadMoreFail()
                        page--
                        pagerLayout?.showSuccess()
                    }
                    NormalUtil.showToast(
                        mBaseActivity,
                        message?:"加载失败")
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<List<ModuleItemModel>>) {
                    val shareList = bodyEntity.body
                    // An empty first page means nothing is followed. An empty later page means the
                    // end was reached, so the existing rows stay and load-more is closed.
                    if (shareList.isNullOrEmpty()) {
                        if (page == 1) {
                            listAdapter.setNewData(null)
                            pagerLayout?.showEmptyTip("您还没有关注过UP主")
                        } else {
                            pagerLayout?.showSuccess()
                        }
                        listAdapter.setEnableLoadMore(false)
                        listAdapter.loadMoreEnd()
                        return
                    }
                    if (page == 1) {
                        listAdapter.setNewData(shareList)
                    } else {
                        listAdapter.addData(shareList)
                    }
                    // A short page is treated as the last one. With pageSize 20, a page of 12
                    // items closes load-more, while a page of 20 leaves it open for another
                    // request.
                    if (shareList.size < bodyEntity.pageSize) {
                        listAdapter.setEnableLoadMore(false)
                        listAdapter.loadMoreEnd()
                    } else {
                        listAdapter.setEnableLoadMore(true)
                        listAdapter.loadMoreComplete()
                    }
                    pagerLayout?.showSuccess()
                }
            })
    }

}
