/*
 * Shows one paged list of module-style blocks for a class type read from the fragment arguments,
 * with pull-to-refresh and load-more on the same RecyclerView. Refresh resets the shared page
 * counter to 1 and load-more increments it; both then call loadData. loadData builds default
 * values for the page's blocks and posts to one of two endpoints, depending on whether the class
 * type is 1. Both request callbacks finish the same way: page 1 replaces the adapter data, later
 * pages append, and the reported item counts decide whether load-more stays on. A failure result
 * steps the page counter back.
 */
package com.norvinor.market.main.ui.sharing

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.SharingFragmentHomeDefaultBinding
import com.norvinor.market.main.adapter.ModuleStyleListAdapter
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.entity.ModuleStyleButtonEntity
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

import app.config.HostManager
import app.callback2.BaseBodyCallback
import app.callback2.ModuleStyleListCallback
import api.SharingApi
import net2.HttpRequestFactory

/**
 * 分享大厅-默认内容
 */
class SharingDefaultFragment : BaseBindingBehaviorFragment<SharingFragmentHomeDefaultBinding>() {
    /**
     * The 1-based page to request next. Refresh, load-more and failed results all change it, and
     * each response reads its current value when it arrives rather than a value captured with the
     * request.
     */
    private var page = 1
    /**
     * Stays 1 unless create stored another value under class_type; the value 1 selects the diypage
     * endpoint and any other value selects the static-page one.
     */
    private var classType: Int = 1

    private val defaultAdapter by lazy {
        ModuleStyleListAdapter()
    }

    companion object {
        /**
         * 获取实例
         */
        fun create(classType: Int): SharingDefaultFragment {
            // Stores classType in the arguments Bundle so initView can read it back, including
            // after the fragment is recreated.
            val fragment = SharingDefaultFragment()
            val bundle = Bundle()
            bundle.putInt("class_type", classType)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun getLayoutId() = R.layout.sharing_fragment_home_default

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // getInt gives 0 for a missing key, so a Bundle without class_type sets classType to 0;
        // the fallback applies only when arguments is null.
        classType = arguments?.getInt("class_type") ?: classType
        val binding = this.binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        defaultAdapter.bindToRecyclerView(binding.recyclerView)
        binding.swipeRefreshPagerLayout.isEnabled = true
        // Load-more advances the page before loading; if that request fails, onResult steps it
        // back so the next attempt asks for the same page again.
        defaultAdapter.setOnLoadMoreListener({
            page++
            loadData()
        }, binding.recyclerView)
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.swipeRefreshPagerLayout.autoRefresh()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        loadData()
    }

    private fun loadData() {
        val binding = this.binding ?: return
        val styleId = ModuleDataTypeEnum.MODULE_TYPE_SHARING_DEFAULT_STANDARD_LIST.typeId
        val defaultStyleEntity = ModuleStyleEntity().apply {
            style = styleId
        }
        // A failed first-page request leaves page at 0 through onResult's decrement; this brings
        // it back to 1 before the next request.
        if (page < 1) {
            page = 1
        }
        // Only page 1 starts the refresh spinner and gets a title and a More button. Later pages
        // carry just the style id, so blocks filled with defaults on those pages end up with an
        // empty title and no button.
        if (page == 1) {
            if (!binding.swipeRefreshPagerLayout.isRefreshing) {
                binding.swipeRefreshPagerLayout.startRefresh()
            }
            //第一页时设置默认标题和按钮
            defaultStyleEntity.title = "全部资源"
            defaultStyleEntity.button = ModuleStyleButtonEntity().apply {
                // The button carries the current class type as ClassType in its parameter object.
                jumpType = 50
                text = "更多>"
                paramJsonObject = JSONObject().apply {
                    put("ClassType", classType)
                }
            }
        } else {
            binding.swipeRefreshPagerLayout.stopRefresh()
        }

        val context = this.context ?: return
        if (classType == 1) {
            requestDiyPage(context, defaultStyleEntity)
        } else {
            requestStaticPage(context, defaultStyleEntity)
        }
    }

    private fun requestDiyPage(context: Context, defaultStyleEntity: ModuleStyleEntity) {
        // Posts Page and ClassType to diypage/up.aspx on the current host and builds the body list
        // itself in parseCustomData.
        HttpRequestFactory.createPostRequest(HostManager.getInstance().currentHost + "diypage/up.aspx", context)
            .params("Page", page)
            .params("ClassType", classType)
            .execute(object : BaseBodyCallback<MutableList<ModuleStyleEntity>>() {
                override fun parseCustomData(
                    baseBodyEntity: BaseBodyEntity<MutableList<ModuleStyleEntity>>,
                    parseObject: JSONObject
                ): MutableList<ModuleStyleEntity>? {
                    //首先获取到UI数据
                    val styleStr = parseObject.getJSONArray("UI")
                        ?.toJSONString() ?: return null
                    // The UI array becomes the list of blocks; a reply without a UI array makes
                    // this method return null.
                    return JsonUtils.fromJsonList(styleStr, ModuleStyleEntity::class.java)
                        ?.apply {
                            forEach { entity ->
                                //style = 0 时，才需要设置如下内容
                                if (entity.style == 0) {
                                    // Only blocks whose style is 0 are filled in. Each null or
                                    // empty field takes the default entity's value, with an empty
                                    // string where the default has none, and the style becomes the
                                    // sharing-default list id.
                                    if (entity.title.isNullOrEmpty()) {
                                        entity.title = defaultStyleEntity.title ?: ""
                                    }
                                    if (entity.subtitle.isNullOrEmpty()) {
                                        entity.subtitle = defaultStyleEntity.subtitle ?: ""
                                    }
                                    if (entity.button == null) {
                                        entity.button = defaultStyleEntity.button
                                    }
                                    if (entity.style == 0) {
                                        entity.style = defaultStyleEntity.style
                                    }
                                    if (entity.cover.isNullOrEmpty()) {
                                        entity.cover = defaultStyleEntity.cover ?: ""
                                    }
                                    if (entity.logo.isNullOrEmpty()) {
                                        entity.logo = defaultStyleEntity.logo ?: ""
                                    }
                                    if (entity.button == null) {
                                        entity.button = defaultStyleEntity.button
                                    }
                                    if (entity.sort == 0) {
                                        entity.sort = defaultStyleEntity.sort
                                    }
                                    if (entity.splitters == 0) {
                                        entity.splitters = defaultStyleEntity.splitters
                                    }
                                    // Paging numbers come from the block's data. An object gives
                                    // PageSize, which becomes 0 if absent or not numeric, and the
                                    // count of its Data array; an array gives only its size. When
                                    // several blocks carry data, the last one processed sets the
                                    // values.
                                    if (entity.dataJsonObject != null) { //读取分页信息
                                        if (entity.dataJsonObject is JSONObject) {
                                            val dataObj = (entity.dataJsonObject as JSONObject)
                                            val pageSize = dataObj.getString("PageSize")
                                            val readPageSize = dataObj.getJSONArray("Data")
                                            baseBodyEntity.pageSize = pageSize?.toIntOrNull() ?: 0
                                            baseBodyEntity.readPageSize = readPageSize?.size ?: 0
                                        } else if (entity.dataJsonObject is JSONArray) {
                                            baseBodyEntity.readPageSize =
                                                (entity.dataJsonObject as JSONArray).size
                                        }
                                    }
                                }
                            }
                        }
                }

                override fun parseData(
                    data: JSON?,
                    parseObject: JSONObject
                ): MutableList<ModuleStyleEntity>? {
                    return null
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<MutableList<ModuleStyleEntity>>) {
                    val binding = this@SharingDefaultFragment.binding ?: return
                    val lists = bodyEntity.body

                    // A null or empty page turns load-more off; on page 1 it also clears the list
                    // and shows the empty state.
                    if (lists.isNullOrEmpty()) {
                        if (page == 1) {
                            defaultAdapter.setNewData(null)
                            binding.swipeRefreshPagerLayout.showEmpty()
                        } else {
                            binding.swipeRefreshPagerLayout.stopRefresh()
                        }
                        defaultAdapter.setEnableLoadMore(false)
                        defaultAdapter.loadMoreEnd()
                        return
                    }

                    if (page == 1) {
                        defaultAdapter.setNewData(lists)
                    } else {
                        defaultAdapter.addData(lists)
                    }

                    // Load-more stays on only while the reported item count is at least PageSize.
                    // Example: PageSize 20 with 20 items keeps it on, while 12 items ends it; a
                    // PageSize of 0 never ends it.
                    if (bodyEntity.readPageSize < bodyEntity.pageSize) {
                        defaultAdapter.setEnableLoadMore(false)
                        defaultAdapter.loadMoreEnd()
                        binding.swipeRefreshPagerLayout.stopRefresh()
                    } else {
                        defaultAdapter.setEnableLoadMore(true)
                        defaultAdapter.loadMoreComplete()
                        binding.swipeRefreshPagerLayout.stopRefresh()
                    }
                }

                // Handled as a failure. It marks load-more failed and moves page back by one so
                // the same page is requested next. It then stops the spinner and shows the server
                // message when there is one.
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<MutableList<ModuleStyleEntity>>?
                ) {
                    val binding = this@SharingDefaultFragment.binding ?: return
                    defaultAdapter.loadMoreFail()
                    page--
                    binding.swipeRefreshPagerLayout.stopRefresh()
                    if (!message.isNullOrEmpty()) {
                        NormalUtil.showToast(context, message)
                    }
                }

            })
    }

    private fun requestStaticPage(context: Context, defaultStyleEntity: ModuleStyleEntity) {
        // Same paging and result handling as requestDiyPage, but this posts to the static-page URL
        // and passes defaultStyleEntity to ModuleStyleListCallback.
        HttpRequestFactory.createPostRequest(SharingApi.staticPageUrl, context)
            .params("Page", page)
            .params("ClassType", classType)
            .execute(object : ModuleStyleListCallback(defaultStyleEntity) {
                override fun onSuccess(bodyEntity: BaseBodyEntity<List<ModuleStyleEntity>>) {
                    val binding = this@SharingDefaultFragment.binding ?: return
                    val lists = bodyEntity.body

                    if (lists.isNullOrEmpty()) {
                        if (page == 1) {
                            defaultAdapter.setNewData(null)
                            binding.swipeRefreshPagerLayout.showEmpty()
                        } else {
                            binding.swipeRefreshPagerLayout.stopRefresh()
                        }
                        defaultAdapter.setEnableLoadMore(false)
                        defaultAdapter.loadMoreEnd()
                        return
                    }

                    if (page == 1) {
                        defaultAdapter.setNewData(lists)
                    } else {
                        defaultAdapter.addData(lists)
                    }

                    // The same rule as in requestDiyPage applies: fewer items than PageSize ends
                    // load-more.
                    if (bodyEntity.readPageSize < bodyEntity.pageSize) {
                        defaultAdapter.setEnableLoadMore(false)
                        defaultAdapter.loadMoreEnd()
                        binding.swipeRefreshPagerLayout.stopRefresh()
                    } else {
                        defaultAdapter.setEnableLoadMore(true)
                        defaultAdapter.loadMoreComplete()
                        binding.swipeRefreshPagerLayout.stopRefresh()
                    }
                }

                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<List<ModuleStyleEntity>>?
                ) {
                    val binding = this@SharingDefaultFragment.binding ?: return
                    defaultAdapter.loadMoreFail()
                    // This rollback pairs with the increment in the load-more listener and with
                    // the clamp to 1 in loadData.
                    page--
                    binding.swipeRefreshPagerLayout.stopRefresh()
                    if (!message.isNullOrEmpty()) {
                        NormalUtil.showToast(context, message)
                    }
                }
            })
    }
}
