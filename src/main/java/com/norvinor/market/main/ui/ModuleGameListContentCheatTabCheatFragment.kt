/*
 * Lists, page by page, the games the user keeps cheats for, fetched from Emu_Cheat.aspx into
 * CheatListOfMineActivity's adapter. The page counter only advances after a non-empty successful
 * page, so a load-more after a failure asks for the same page again. A tap starts
 * CheatOfMineForChildCheatActivity for a result, and an OK result with REQUEST_CHEAT resets to
 * page 1 and reloads.
 */
package com.norvinor.market.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.callback2.BaseBodyCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CheatListEntity
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.ui.activity.CheatListOfMineActivity
import com.norvinor.market.ui.activity.CheatOfMineForChildCheatActivity
import com.norvinor.market.util.android.NormalUtil
import net2.HttpRequestFactory

/**
 * 模块游戏列表内容-作弊tab-我的金手指
 * The games the user keeps cheats for, as on CheatListOfMineActivity; a tap opens that game's
 * cheats, and coming back with a change reloads the list.
 */
class ModuleGameListContentCheatTabCheatFragment :
    BaseFragment<BaseViewModel, AbcLayoutListWithSwipeBinding>() {

    /**
     * Created together with the fragment rather than with its views, and bound to the RecyclerView
     * in initViews.
     */
    private val adapter = CheatListOfMineActivity.CheatListAdapter()
    /**
     * The page to request next; only onSuccess raises it, while refresh, initData and a returned
     * result reset it to 1.
     */
    private var page = 1

    override fun getPagerLayout(): SwipeRefreshPagerLayout = binding.swipeRefreshPagerLayout

    override fun getPagerAdapter(): BaseQuickAdapter<*, *> = adapter

    override fun initViews(savedInstanceState: Bundle?) {
        val recyclerView = binding.recyclerView
        recyclerView.setVerticalLayout()
        recyclerView.setupOffsetDecoration {
            setMainEdgeSpaceAllRes(R.dimen.dp_15)
            setMainAxisSpaceRes(R.dimen.dp_15)
        }
        adapter.bindToRecyclerView(recyclerView)
        // No increment here, because the last successful page already advanced the counter.
        adapter.setOnLoadMoreListener({ requestCheatList() }, recyclerView)
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            // An index with no row is ignored; the game's appId is passed along, and REQUEST_CHEAT
            // is matched again in onActivityResult.
            CheatOfMineForChildCheatActivity.startActivityForResult(this, bean.appId, REQUEST_CHEAT)
        }
        binding.swipeRefreshPagerLayout.isEnabled = true
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            page = 1
            requestCheatList()
        }
    }

    override fun initEventObserver() {
    }

    override fun initDataObserver() {
    }

    override fun initWidgetClick() {
    }

    override fun initData() {
        page = 1
        requestCheatList()
    }

    private fun requestCheatList() {
        val context = context ?: return
        val layout = binding.swipeRefreshPagerLayout
        // The full loading state is shown only for the first page and only when the pull spinner
        // is not already running.
        if (page <= 1 && !layout.isRefreshing) {
            layout.showLoading()
        }
        HttpRequestFactory.createPostRequest("gameHomeUrlUser/Emu_Cheat.aspx", context)
            .params("Page", page)
            .execute(object : BaseBodyCallback<CheatListEntity>() {
                // Failure path: an empty adapter shows the empty tip, otherwise the loaded rows
                // stay; a null message falls back to a generic toast.
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<CheatListEntity>?) {
                    if (view == null) return
                    layout.stopRefresh()
                    if (adapter.data.isEmpty()) {
                        layout.showEmptyTip("暂无金手指")
                    } else {
                        layout.showSuccess()
                    }
                    adapter.loadMoreFail()
                    NormalUtil.showToast(context, message ?: "加载金手指列表失败")
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<CheatListEntity>) {
                    // A non-zero code in the body is handled exactly like a failed request.
                    if (bodyEntity.code != 0) {
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                        return
                    }
                    if (view == null) return
                    layout.stopRefresh()
                    val data = bodyEntity.body?.data
                    if (data.isNullOrEmpty()) {
                        // The branch uses the server's pageIndex, not the local counter: an empty
                        // first page clears the list and turns load-more off, an empty later page
                        // only ends paging.
                        if (bodyEntity.pageIndex <= 1) {
                            adapter.setNewData(null)
                            adapter.setEnableLoadMore(false)
                            layout.showEmptyTip("暂无金手指")
                        } else {
                            adapter.loadMoreEnd()
                        }
                        return
                    }
                    // Advanced before the data is applied, so the next load-more asks for the
                    // following page.
                    page++
                    if (bodyEntity.pageIndex <= 1) adapter.setNewData(data) else adapter.addData(data)
                    layout.showSuccess()
                    // A short page ends paging: with pageSize 10, a page of 7 ends it and turns
                    // load-more off, while a full page of 10 keeps it on.
                    if (data.size < bodyEntity.pageSize) {
                        adapter.loadMoreEnd()
                        adapter.setEnableLoadMore(false)
                    } else {
                        adapter.loadMoreComplete()
                        adapter.setEnableLoadMore(true)
                    }
                }

                // The whole top-level object is parsed, not just the data field that the data
                // parameter carries.
                override fun parseData(data: JSON?, parseObject: JSONObject): CheatListEntity? =
                    JsonUtils.fromJson(parseObject.toJSONString(), CheatListEntity::class.java)
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this fragment's request code with an OK result reloads; other results are passed to
        // super and otherwise ignored.
        if (requestCode == REQUEST_CHEAT && resultCode == Activity.RESULT_OK) {
            page = 1
            requestCheatList()
        }
    }

    private companion object {
        const val REQUEST_CHEAT = 12944
    }
}
