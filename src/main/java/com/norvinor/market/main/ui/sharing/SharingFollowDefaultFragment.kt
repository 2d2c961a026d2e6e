/*
 * Shows the signed-in user's followed authors and followed resources as up to two module sections
 * in one list, with no paging. initView binds the adapter, the pull-to-refresh layout and the tip
 * click. Each time the fragment becomes visible, onVisibleResume checks the login state and
 * requests data only when the list is empty. requestFollowData sends the request, and its
 * callback's parseData turns the "UserData" and "UpData" arrays into sections. onSuccess and
 * onResult then fill the shared adapter and set the layout's status.
 */
package com.norvinor.market.main.ui.sharing

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.config.HostManager
import app.callback2.BaseBodyCallback
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.main.adapter.ModuleStyleListAdapter
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.entity.ModuleStyleButtonEntity
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import net2.HttpRequestFactory

/**
 * 资源关注默认列表页
 */
class SharingFollowDefaultFragment: BaseBehaviorFragment() {

    companion object {

        fun newInstance() = SharingFollowDefaultFragment()

    }

    // 页面布局刷新
    private var pagerLayout: SwipeRefreshPagerLayout ?= null

    // 默认页面适配器
    private val defaultAdapter by lazy { ModuleStyleListAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.sharing_fragment_follow_default
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Every later use of pagerLayout is a safe call, so a layout without this view leaves
        // status handling inert instead of crashing.
        pagerLayout = view.findViewById(R.id.swipeRefreshPagerLayout)
        view.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false)
            defaultAdapter.bindToRecyclerView(it)
        }

        pagerLayout?.apply {
            // The tip is clickable in every state, but it only opens the login screen when no user
            // id is stored; otherwise the click does nothing.
            setOnPageTipClickListener {
                if (AppSettings.isUserIdEmpty()) {
                    startActivity(Intent(this@SharingFollowDefaultFragment.context, LoginActivity::class.java))
                }
            }
            setOnRefreshListener {
                requestFollowData()
            }
            // This only shows the loading state; the first request is sent from onVisibleResume,
            // not here.
            showLoading()
            setEnabled(true)
        }
    }

    /**
     * Runs on every return to the fragment, so logging in or out elsewhere is picked up the next
     * time it becomes visible.
     */
    override fun onVisibleResume() {
        super.onVisibleResume()
        // When logged out, refresh is disabled and the adapter is cleared, so a list loaded for an
        // earlier session is not left on screen under the login tip.
        if (AppSettings.isUserIdEmpty()) {
            pagerLayout?.setEnabled(false)
            pagerLayout?.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.TIP, "请登录后查看")
            defaultAdapter.setNewData(null)
            return
        }
        pagerLayout?.setEnabled(true)
        // Cached rows are kept between visits; only an empty adapter triggers a new request, and
        // otherwise new data comes from a pull-to-refresh.
        if (defaultAdapter.data.isNullOrEmpty()) {
            requestFollowData()
        } else {
            // Calling showSuccess while a pull-to-refresh is still running would override its
            // indicator, so it is skipped in that case.
            if (pagerLayout?.isRefreshing != true) {
                pagerLayout?.showSuccess()
            }
        }
    }

    /**
     * 请求关注数据
     */
    private fun requestFollowData() {
        // No parameters are added to this request, and the response always fills a single page.
        val request = HttpRequestFactory.createPostRequest(HostManager.getInstance().currentHost + "App/UpFollow.aspx",
            context)
        request.execute(object : BaseBodyCallback<List<ModuleStyleEntity>>() {
                override fun onResult(code: Int, message: String?,
                                    bodyEntity: BaseBodyEntity<List<ModuleStyleEntity>>?) {
                    // On failure the list is cleared and load-more is closed, and the page is
                    // shown in its normal state with a toast instead of an empty tip.
                    defaultAdapter.setNewData(null)
                    defaultAdapter.setEnableLoadMore(false)
                    defaultAdapter.loadMoreEnd()
                    pagerLayout?.showSuccess()
                    NormalUtil.showToast(
                        context, "请求数据出错，请稍后重试")
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<List<ModuleStyleEntity>>) {
                    // Body列表为空
                    if (bodyEntity.body.isNullOrEmpty()) {
                        defaultAdapter.setNewData(null)
                        pagerLayout?.showEmptyTip("您还没有关注过的资源")
                        return
                    }

                    defaultAdapter.setNewData(bodyEntity.body)
                    // The whole result arrives in one response, so load-more is switched off and
                    // marked finished right away.
                    defaultAdapter.setEnableLoadMore(false)
                    defaultAdapter.loadMoreEnd()
                    pagerLayout?.showSuccess()
                }

                // Builds at most two sections, always with authors before resources, and adds each
                // one only when its array yields items.
                override fun parseData(data: JSON?,
                                       parseObject: JSONObject): MutableList<ModuleStyleEntity> {
                    val moduleData = mutableListOf<ModuleStyleEntity>()
                    val followedAuthor = ModuleStyleEntity()
                    followedAuthor.style = ModuleDataTypeEnum.MODULE_TYPE_SHARING_FOLLOWED_AUTHOR_LIST.typeId
                    followedAuthor.title = "关注的UP主"
                    val followMoreBtn = ModuleStyleButtonEntity()
                    followMoreBtn.text = "更多>"
                    followMoreBtn.jumpType = -10
                    followedAuthor.button = followMoreBtn
                    followedAuthor.dataJsonObject = parseObject.getJSONArray("UserData")
                    // The section is added only when dataSharingFollowedUser, read back after
                    // dataJsonObject is set, is non-null and non-empty.
                    followedAuthor.dataSharingFollowedUser?.run {
                        if (this.isNotEmpty()) {
                            moduleData.add(followedAuthor)
                        }
                    }
                    val followedSharing = ModuleStyleEntity()
                    followedSharing.style = ModuleDataTypeEnum.MODULE_TYPE_SHARING_FOLLOWED_SHARING_LIST.typeId
                    followedSharing.title = "关注的资源"
                    val followedSharingMoreBtn = ModuleStyleButtonEntity()
                    followedSharingMoreBtn.text = "更多>"
                    followedSharingMoreBtn.jumpType = -11
                    followedSharing.button = followedSharingMoreBtn
                    followedSharing.dataJsonObject = parseObject.getJSONArray("UpData")
                    followedSharing.dataSharing?.run {
                        if (this.isNotEmpty()) {
                            moduleData.add(followedSharing)
                        }
                    }
                    // Example: if "UserData" yields 3 users and "UpData" yields nothing, the list
                    // holds only the author section.
                    return moduleData
                }
            })
    }

}
