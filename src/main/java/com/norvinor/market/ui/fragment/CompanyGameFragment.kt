/*
 * Shows a company's games as a paged list and passes the company's details to a host listener.
 * newInstance stores the id in the arguments, onCreate reads it back, and initView sets up the
 * list and starts the first load. Each loadData call posts the id, the user key and the current
 * page. The callback's parseData takes the company record for the listener and turns the body into
 * list items. Then onSuccess or onResult updates the shared items list, the page counter, the
 * adapter's load-more state and the status view.
 */
package com.norvinor.market.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.callback2.BaseBodyCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CompanyEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseFragment
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import net2.HttpRequestFactory

class CompanyGameFragment : BaseFragment() {

    companion object {
        /**
         * Key under which newInstance stores the id and onCreate reads it back.
         */
        private const val PARAM_COMPANY_ID = "arg.param.company.id.name"

        fun newInstance(companyId: Long): CompanyGameFragment {
            return CompanyGameFragment().apply {
                arguments = Bundle().apply { putLong(PARAM_COMPANY_ID, companyId) }
            }
        }
    }

    private lateinit var mSwipeRefreshLayout: SwipeRefreshPagerLayout
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Stays 0 when no argument was supplied, and the request is then sent with cpId 0.
     */
    private var companyId: Long = 0
    /**
     * One-based page index. The load-more listener raises it before each request, and onResult
     * lowers it again on failure so a retry asks for the same page.
     */
    private var page = 1
    /**
     * Backing list handed to the adapter in initView. It is cleared when page 1 loads and extended
     * by each successful page.
     */
    private val items = mutableListOf<ModuleItemModel>()
    private val mAdapter: ModuleStyleListItemAdapter by lazy {
        ModuleStyleListItemAdapter(this, 0)
    }

    /**
     * Set by the host. It is called through a post on the refresh layout, so it runs later rather
     * than during parsing.
     */
    var onCompanyLoadedListener: OnCompanyLoadedListener? = null

    interface OnCompanyLoadedListener {
        fun onCompanyLoaded(companyEntity: CompanyEntity)
    }

    override fun getLayoutId(): Int = R.layout.fragment_company_game

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        companyId = arguments?.getLong(PARAM_COMPANY_ID, 0) ?: 0
    }

    override fun initView(view: View) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        mRecyclerView = view.findViewById(R.id.recyclerView)

        mSwipeRefreshLayout.setEmptyVerticalBias(0.3f)
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter.bindToRecyclerView(mRecyclerView)
        mAdapter.setNewData(items)
        // Scrolling to the end raises page, for example from 1 to 2, and then fetches that page.
        mAdapter.setOnLoadMoreListener({
            page++
            loadData()
        }, mRecyclerView)

        loadData()
    }

    private fun loadData() {
        // Keeps page at 1 or above, so the reset below still happens if the counter ever drops to
        // 0.
        if (page <= 0) page = 1
        // The first page starts from an empty list
        if(page == 1) {
            items.clear()
            mAdapter.notifyDataSetChanged()
        }else{
            // Later pages keep the rows already shown and leave the page in its success state
            // while loading.
            mSwipeRefreshLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.SUCCESS)
        }

        HttpRequestFactory.createPostRequest("gameHomeUrlInfo/CpDetail.aspx", context)
            .params("cpId", companyId)
            .params("UserId", AppSettings.getUserKey())
            .params("Page", page)
            .execute(object : BaseBodyCallback<List<ModuleItemModel>>() {
                override fun parseData(data: JSON?, parseObject: JSONObject): List<ModuleItemModel>? {
                    // Company details come from the top-level CpInfo array, and only its first
                    // element is used.
                    val companyTemp = parseObject.getJSONArray("CpInfo")
                    if (companyTemp != null && companyTemp.size > 0) {
                        val companyEntity = JsonUtils.fromJson(
                            companyTemp.getJSONObject(0).toJSONString(),
                            CompanyEntity::class.java
                        )
                        if (companyEntity != null) {
                            mSwipeRefreshLayout.post {
                                onCompanyLoadedListener?.onCompanyLoaded(companyEntity)
                            }
                        }
                    }
                    if (data != null) {
                        val json = data.toJSONString()
                        if (json != null) {
                            // The body is read as a list of AppModel, and each one is wrapped as a
                            // standard-view module item.
                            val list = JsonUtils.fromJsonList(json, AppModel::class.java)
                            if (list != null) {
                                return list.map { model ->
                                    val item = ModuleItemModel()
                                    item.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_STANDARD_VIEW_TYPE
                                    item.sort = 0
                                    model.setPlatformDefault(1)
                                    item.viewData = model
                                    item
                                }
                            }
                        }
                    }
                    // Returns null when there is no usable body. onSuccess then sees an empty
                    // result and ends paging.
                    return null
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<List<ModuleItemModel>>) {
                    val result = bodyEntity.body
                    // A null or empty page means nothing is left to load, so load-more is switched
                    // off.
                    if(result.isNullOrEmpty()){
                        mAdapter.loadMoreEnd()
                        mAdapter.setEnableLoadMore(false)
                    }else{
                        // A short page is treated as the last one. For example, with a page size
                        // of 20, a result of 12 rows adds those rows and disables further loading.
                        if(result.size < bodyEntity.pageSize){
                            mAdapter.loadMoreEnd()
                            mAdapter.setEnableLoadMore(false)
                        }else{
                            mAdapter.loadMoreComplete()
                        }
                        items.addAll(result)
                    }
                    mAdapter.notifyDataSetChanged()
                    // The empty tip appears only when no rows have been collected across all
                    // pages.
                    if(items.isEmpty()){
                        mSwipeRefreshLayout.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.EMPTY, "未匹配到游戏")
                    }else{
                        mSwipeRefreshLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.SUCCESS)
                    }
                }

                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<ModuleItemModel>>?) {
                    // Only a failed later page is rolled back. For example, if page 3 fails, page
                    // becomes 2, and the next load-more asks for 3 again. A failed first page
                    // leaves page at 1.
                    if (page > 1) {
                        page--
                        mAdapter.loadMoreFail()
                    }
                    if(items.isEmpty()){
                        mSwipeRefreshLayout.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.EMPTY, "未匹配到游戏")
                    }else{
                        mSwipeRefreshLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.SUCCESS)
                    }
                    // Uses the server's message when one is given, otherwise a fixed fallback
                    // text.
                    NormalUtil.showToast(context, message ?: "获取游戏数据失败")
                }
            })
    }
}
