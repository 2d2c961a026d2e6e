/*
 * Shows the user's own cheat codes as a paged list of games, and each game row previews up to two
 * of its cheat groups. Every page load goes through requestCheatList. It posts the shared page
 * counter and, on success, replaces or appends adapter data and advances that counter. Swipe
 * refresh, the first load and an OK activity result all reset page to 1 first, while load-more
 * reuses the current value. Tapping a game opens its child cheat screen for a result.
 */
package com.norvinor.market.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.data.entity.CheatEntity
import com.norvinor.market.data.entity.CheatGameBean
import com.norvinor.market.data.entity.CheatListEntity
import com.norvinor.market.databinding.AbcLayoutTitleListWithSwipeBinding
import com.norvinor.market.databinding.ItemCheatListOfMineBinding
import com.norvinor.market.databinding.ItemCheatListOfMineGroupBinding
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.gamebox.R
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import net2.HttpRequestFactory
import app.callback2.BaseBodyCallback
import ui.titlebar.TitleBarHelper

/**
 * @Description 我的金手指页面
 */
class CheatListOfMineActivity : BaseBindingActivity<AbcLayoutTitleListWithSwipeBinding>() {
    /**
     * Created in initView and kept nullable so the request callbacks can reach the list. Every use
     * of it is null-safe.
     */
    private var adapter: CheatListAdapter? = null
    /**
     * Next page number to request. It starts at 1, is reset to 1 before any reload, and grows by
     * one only after a non-empty page arrives, so a failed or empty load asks for the same page
     * again next time.
     */
    private var page = 1

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarHelper(this).updateTitle("我的金手指", false)

        initView(this)
        initData(this)
    }

    private fun initView(activity: CheatListOfMineActivity) {
        val recyclerView = mBinding.recyclerView
        recyclerView.setHorizontalLayout()
        recyclerView.setupOffsetDecoration {
            setMainEdgeSpaceAllRes(R.dimen.dp_15)
            setMainAxisSpaceRes(R.dimen.dp_15)
        }

        val cheatListAdapter = CheatListAdapter()
        adapter = cheatListAdapter
        recyclerView.adapter = cheatListAdapter
        cheatListAdapter.bindToRecyclerView(recyclerView)
        // Load-more calls loadNextPage, which requests whatever page already holds, because
        // onSuccess has already advanced it past the last loaded page.
        cheatListAdapter.setOnLoadMoreListener({ this@CheatListOfMineActivity.loadNextPage(activity) }, recyclerView)
        cheatListAdapter.setOnItemClickListener { baseQuickAdapter, view, i -> openCheatOfGame(cheatListAdapter, activity, baseQuickAdapter, view, i) }
    }

    private fun initData(activity: CheatListOfMineActivity) {
        mBinding.swipeRefreshPagerLayout.isEnabled = true
        // Pull-to-refresh and the initial load share refreshFirstPage, so both restart paging at
        // page 1.
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener { this@CheatListOfMineActivity.refreshFirstPage(activity) }
        refreshFirstPage(activity)
    }

    /**
     * 打开游戏金手指列表
     */
    private fun openCheatOfGame(
        cheatAdapter: CheatListAdapter,
        activity: CheatListOfMineActivity,
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // A position outside the adapter data throws here; the catch turns that into null so the
        // tap is ignored.
        val bean: CheatGameBean? = try {
            cheatAdapter.data[i]
        } catch (e: Exception) {
            null
        }
        if (bean == null) {
            return
        }
        // The request code 12944 is checked again in onActivityResult to decide whether to reload
        // the list.
        CheatOfMineForChildCheatActivity.startActivityForResult(
            activity,
            bean.appId,
            12944
        )
    }

    private fun refreshFirstPage(activity: CheatListOfMineActivity) {
        page = 1
        requestCheatList()
    }

    private fun loadNextPage(activity: CheatListOfMineActivity) {
        requestCheatList()
    }

    private fun requestCheatList() {
        // A first-page request shows the full loading state unless the pull-to-refresh spinner is
        // already running. Later pages keep the list visible and rely on the adapter's load-more
        // footer.
        if (page <= 1) {
            page = 1
            if (!mBinding.swipeRefreshPagerLayout.isRefreshing()) {
                mBinding.swipeRefreshPagerLayout.showLoading()
            }
        } else {
            mBinding.swipeRefreshPagerLayout.showSuccess()
        }

        val httpHeaderEntity = HttpRequestFactory.createPostRequest("gameHomeUrlUser/Emu_Cheat.aspx", mBaseActivity)
        httpHeaderEntity.params("Page", page)
        httpHeaderEntity.execute(object : BaseBodyCallback<CheatListEntity>() {
            override fun onResult(
                code: Int,
                message: String?,
                bodyEntity: BaseBodyEntity<CheatListEntity>?
            ) {
                // Reached on network failure and, through onSuccess, on a nonzero server code.
                // Rows already on screen stay; the empty tip appears only when nothing is loaded.
                // The footer is marked failed so the user can retry the same page.
                if (adapter?.data.isNullOrEmpty()) {
                    mBinding.swipeRefreshPagerLayout.showEmptyTip("暂无金手指")
                } else {
                    mBinding.swipeRefreshPagerLayout.showSuccess()
                }
                adapter?.loadMoreFail()

                NormalUtil.showToast(mBaseActivity, message ?: "加载金手指列表失败")
            }

            override fun onSuccess(bodyEntity: BaseBodyEntity<CheatListEntity>) {
                if (bodyEntity.code != 0) {
                    onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                    return
                }
                val data = bodyEntity.body?.data
                // An empty first page clears the list and turns load-more off. An empty later page
                // ends load-more and returns without advancing page.
                if (data.isNullOrEmpty()) {
                    // 没有数据啊~
                    if (bodyEntity.pageIndex <= 1) {
                        adapter?.let {
                            it.setNewData(null)
                            it.loadMoreEnd(true)
                            it.setEnableLoadMore(false)
                        }
                        mBinding.swipeRefreshPagerLayout.showEmptyTip("暂无金手指")
                    } else {
                        adapter?.loadMoreEnd()
                    }
                    return
                }

                // Advancing here means the next load-more asks for the following page. Whether
                // rows are replaced or appended is decided by the server's pageIndex, not by the
                // local counter.
                page++
                when {
                    bodyEntity.pageIndex <= 1 -> {
                        adapter?.setNewData(data)
                    }

                    else -> {
                        adapter?.addData(data)
                    }
                }

                mBinding.swipeRefreshPagerLayout.showSuccess()
                // A short page marks the end. With pageSize 20, a page of 20 rows keeps load-more
                // on and the next request uses the next page; a page of 7 rows ends load-more and
                // disables it.
                when {
                    data.size < bodyEntity.pageSize -> {
                        adapter?.loadMoreEnd()
                        adapter?.setEnableLoadMore(false)
                    }

                    else -> {
                        adapter?.loadMoreComplete()
                        adapter?.setEnableLoadMore(true)
                    }
                }
            }

            override fun parseData(
                data: JSON?,
                parseObject: JSONObject
            ): CheatListEntity? {
                // Re-serialises the whole response object and maps it onto CheatListEntity, so the
                // entity is read from the complete response JSON rather than from a nested part.
                val json = parseObject.toJSONString()
                return if (json == null) {
                    null
                } else {
                    JsonUtils.fromJson(json, CheatListEntity::class.java)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the screen opened in openCheatOfGame reloads. The list then
        // restarts from page 1 and shows the loading state unless a refresh is running.
        if (requestCode == 12944) {
            if (resultCode != Activity.RESULT_OK) {
                return
            }

            page = 1
            requestCheatList()
        }
    }

    /**
     * Renders the cheat-group preview inside one game row. displaySize is the preview limit; once
     * the shown list reaches it, the last row shows a more marker instead of hiding its divider.
     */
    class CheatGroupAdapter(private val displaySize: Int) :
        BaseBindingAdapter<CheatEntity, ItemCheatListOfMineGroupBinding>() {
        @SuppressLint("ClickableViewAccessibility")
        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemCheatListOfMineGroupBinding>,
            cheatEntity: CheatEntity?
        ) {
            cheatEntity ?: return

            // isLast uses indexOf, so finding the row's position depends on the entity's equality.
            val isLast = data.indexOf(cheatEntity) == data.size - 1
            val hasMore = data.size >= displaySize
            val binding = holder.binding
            binding.checkBox.setGone()
            binding.nameView.text = cheatEntity.title
            binding.arrowView.setGone()
            binding.childRecyclerView.setGone()

            // Rows are recycled, so the divider is made visible on every bind before the last-row
            // rule may hide it again. With displaySize 2, two entries show the more marker on the
            // second row; a single entry hides both the marker and the divider on it.
            binding.lineView.setVisible()
            if (isLast) {
                when {
                    hasMore -> binding.moreView.setVisible()
                    else -> {
                        binding.moreView.setGone()
                        binding.lineView.setGone()
                    }
                }
            } else {
                binding.moreView.setGone()
            }
        }
    }

    /**
     * Binds one game row: icon, name, emulator platform name and a nested list of its first cheat
     * groups.
     */
    class CheatListAdapter : BaseBindingAdapter<CheatGameBean, ItemCheatListOfMineBinding>() {
        @SuppressLint("ClickableViewAccessibility")
        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemCheatListOfMineBinding>,
            cheatGameBean: CheatGameBean?
        ) {
            cheatGameBean ?: return

            val binding = holder.binding

            val gameIconView = binding.gameIconView
            gameIconView.loadAppIcon(cheatGameBean.appIcon)
            binding.gameNameView.setText(cheatGameBean.appName)
            binding.platformNameView.setText(EmulatorUtil.instance.getEmulatorName(cheatGameBean.classType))

            val groupRecyclerView = binding.groupRecyclerView
            groupRecyclerView.setHorizontalLayout()
            groupRecyclerView.isNestedScrollingEnabled = false
            // 仅显示2条
            val rawData = cheatGameBean.groupList
            // A new group adapter is created on each bind, so the nested list always reflects the
            // current game's groups.
            val cheatAdapter = CheatGroupAdapter(2)
            cheatAdapter.bindToRecyclerView(groupRecyclerView)
            // Trims the list to two entries to match displaySize; for example, five groups become
            // the first two. An empty or null list sets null data.
            val data =
                if (rawData.isNullOrEmpty()) null else if (rawData.size > 2) rawData.subList(0, 2) else rawData
            cheatAdapter.setNewData(data)
            groupRecyclerView.adapter = cheatAdapter
            // 触摸事件交给整个条目处理
            groupRecyclerView.setOnTouchListener { _, event ->
                binding.root.onTouchEvent(event)
                true
            }
        }

    }
}
