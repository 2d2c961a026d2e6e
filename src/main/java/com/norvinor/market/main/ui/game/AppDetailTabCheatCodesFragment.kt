/*
 * Shows a paged, horizontally scrolling list of cheat entries for one app inside a detail tab.
 * newInstance stores the AppModel in the arguments, and initView reads it back, lays out the
 * RecyclerView and hooks load-more to loadCheats. onFirstLoad starts the first fetch. The callback
 * either replaces the list (page 1) or appends to it, then sets the load-more state from whether a
 * full page arrived. The page counter is shared state: it goes up before each load-more request
 * and back down on failure, so a retry asks for the same page.
 */
package com.norvinor.market.main.ui.game

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.callback2.BaseBodyCallback
import com.norvinor.ToShareCheatBean
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.main.adapter.AppDetailTabCheatCodesAdapter
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import net2.HttpRequestFactory

class AppDetailTabCheatCodesFragment : BaseBindingBehaviorFragment<AbcLayoutListWithSwipeBinding>() {

    companion object {
        fun newInstance(appModel: AppModel): AppDetailTabCheatCodesFragment {
            return AppDetailTabCheatCodesFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in initView, or appModel stays null and the
                    // request sends an id of 0.
                    putSerializable("arg.param.app.model.name", appModel)
                }
            }
        }
    }

    private var appModel: AppModel? = null
    private var adapter : AppDetailTabCheatCodesAdapter? =null
    /**
     * One-based page number; load-more raises it before requesting, and onResult lowers it again
     * when a later page fails.
     */
    private var page = 1
    /**
     * Also the full-page threshold: a response shorter than this ends paging.
     */
    private var pageSize = 10

    override fun initView(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            appModel = it.getSerializable("arg.param.app.model.name") as AppModel?
        }
        binding?.recyclerView?.let {
            it.setHorizontalLayout()
            val lp =  it.layoutParams as ViewGroup.MarginLayoutParams?
            if (lp != null) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the horizontal row takes the
                // height of its items.
                lp.height = -2
                lp.marginStart = it.getDimensionSize(R.dimen.dp_15)
                lp.marginEnd = it.getDimensionSize(R.dimen.dp_15)
                it.layoutParams = lp
            }
            it.addItemDecoration(
                SuperOffsetDecoration.Builder()
                    .setMainEndEdgeSpaceRes(R.dimen.dp_30).build()
            )
            adapter = AppDetailTabCheatCodesAdapter()
            adapter!!.bindToRecyclerView(it)
            adapter!!.setOnLoadMoreListener({
                page++
                loadCheats()
            },it)
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Brings the horizontal list back to its first item when the tab first becomes visible.
        binding?.recyclerView?.scrollToPosition(0)
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        loadCheats()
    }

    private fun loadCheats(){
        // A first-page load clears the old items and shows the loading state, while later pages
        // keep the current items on screen.
        if(page<=1){
            adapter?.setNewData(null)
            binding?.swipeRefreshPagerLayout?.showLoading()
        }
        HttpRequestFactory.createPostRequest("gameHomeUrlApp/Emu_CheatList.aspx",hostContext)
            .D("EmuId", appModel?.appId?:0L)
            .C("Page", page)
            .C("PageSize", pageSize)
            .d(object : BaseBodyCallback<List<ToShareCheatBean>>(){
                override fun parseData(
                    data: JSON?,
                    parseObject: JSONObject
                ): List<ToShareCheatBean>? {
                    // Serialises the body again and parses it into a list; a null body gives null,
                    // which onSuccess treats as empty.
                    return data?.toJSONString()?.let {
                        JsonUtils.fromJsonList(it,
                            ToShareCheatBean::class.java
                        )
                    }
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<List<ToShareCheatBean>>) {
                    if(bodyEntity.code==0){
                        val cheatList = bodyEntity.body
                        // Example: with pageSize 10, 7 items give isNoMore true, while exactly 10
                        // keep load-more on, so the next request may return an empty page that
                        // then ends paging.
                        val isNoMore = cheatList.isNullOrEmpty()||cheatList.size<pageSize
                        if(page==1){
                            adapter?.setNewData(cheatList)
                            if(cheatList.isNullOrEmpty()){
                                binding?.swipeRefreshPagerLayout?.showEmptyTip("暂无金手指")
                            }else{
                                binding?.swipeRefreshPagerLayout?.showSuccess()
                            }
                        }else{
                            // An empty later page adds nothing but still ends paging through
                            // isNoMore.
                            if(!cheatList.isNullOrEmpty()){
                                adapter?.addData(cheatList)
                                // refresh the last item shown before the appended page
                                adapter?.notifyItemChanged(adapter!!.data.size-cheatList.size-1)
                            }
                            binding?.swipeRefreshPagerLayout?.showSuccess()
                        }
                        // Turns load-more off once no full page came back, and the branch below
                        // reports end or completion to the adapter.
                        adapter?.setEnableLoadMore(!isNoMore)
                        if(isNoMore){
                            adapter?.loadMoreEnd()
                        }else{
                            adapter?.loadMoreComplete()
                        }
                        // Returning here keeps a successful response out of the error handling
                        // below.
                        return
                    }
                    // A nonzero code takes the same path as a failed request and passes on the
                    // server message.
                    onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                }

                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<List<ToShareCheatBean>>?
                ) {
                    NormalUtil.showMessage(hostContext,message?:"加载存档信息失败")
                    // Only load-more requests roll back the page; a failed first page leaves the
                    // cleared list and only leaves the loading state.
                    if(page>1){
                        page--
                        adapter?.loadMoreFail()
                    }
                    binding?.swipeRefreshPagerLayout?.showSuccess()
                }
            })
    }

}
