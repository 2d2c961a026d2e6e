/*
 * Shows forum section groups in a swipe-refresh list and takes them from one of two sources,
 * chosen by the "data_type" argument. With type 0, onResume compares the moderator authority
 * string from AppSettings with sessionIds and, when it changed or is blank, stores it and calls
 * requestData. requestData fetches the list from ForumApi on the IO dispatcher and switches to
 * Main to fill the adapter. With type 1, start stores the list as JSON under a timestamp key, and
 * onFirstLoad takes it back and parses it without any request. Both paths fill the adapter built
 * in initView; while it is null their adapter calls do nothing.
 */
package com.norvinor.market.main.ui.forum

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.activities.AppSettings
import app.api.ForumApi
import app.store.IntentDataStore
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.kotlin.intent.addExtra
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.main.adapter.ForumSessionGroupAdapter
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.ui.activity.ContainerWithTitleBarActivity
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 社区界面
 */
class ForumSessionFragment :
    BaseBindingBehaviorFragment<AbcLayoutListWithSwipeBinding>() {
    // 分组列表Adapter
    private var groupAdapter: ForumSessionGroupAdapter? = null

    /**
     * 0：首页，1：其他地方传入
     */
    private var dataType: Long = 0

    // 当前请求使用的版主版块ID
    private var sessionIds: String? = null

    // The passed-in list. IntentDataStore.take reads it only once, so it is kept here and in the
    // saved state for a recreated screen.
    private var dataValueJson: String? = null


    companion object Launcher {

        fun newInstance(): ForumSessionFragment {
            return ForumSessionFragment()
        }

        /**
         * 启动Session页面
         */
        fun start(context: Context, groupSessionName:String, subSessionList: List<SessionEntity>?) {
            // The current time in milliseconds is the store key; it travels to the new screen as a
            // Long under "data_key", and only the JSON string is stored, not the list.
            val dataKey = System.currentTimeMillis()
            val dataValue = JsonUtils.toJson(subSessionList)
            IntentDataStore.put(dataKey,dataValue);

            val extras = Bundle()
            // The type is written as 1L because initView reads it back with getLong.
            extras.addExtra(
                "data_type" to 1L,
                "data_key" to dataKey
            )
            ContainerWithTitleBarActivity.startActivity(
                context,
                groupSessionName,
                ForumSessionFragment::class.java,
                extras
            )
        }
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh() {
        requestData()
    }


    /**
     * 请求版块列表
     */
    private fun requestData() {
        val binding = binding?: return
        // During a pull-to-refresh the spinner already shows progress, so the page keeps its
        // content state instead of the full loading view.
        if(binding.swipeRefreshPagerLayout.isRefreshing){
            binding.swipeRefreshPagerLayout.showSuccess()
        }else{
            binding.swipeRefreshPagerLayout.showLoading()
        }
        // Old items are cleared first, so a failed request leaves an empty list rather than stale
        // sections.
        groupAdapter?.setNewData(null)
        // The coroutine is bound to the view lifecycle. The request runs on IO, and every adapter
        // or layout change is moved to Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val entityResult = ForumApi.getSessionList(sessionIds).await()
                // Only code 0 counts as success. Any other code shows the server message, or the
                // fallback text when the message is null.
                if (entityResult.code == 0) {
                    // 请求成功
                    val data: List<SessionEntity>? = entityResult.data
                    withContext(Dispatchers.Main) {
                        if (data.isNullOrEmpty()) {
                            groupAdapter?.setNewData(null)
                            // The whole list comes in one request, so paging is marked finished on
                            // every outcome.
                            groupAdapter?.loadMoreEnd(true)
                            this@ForumSessionFragment.binding?.swipeRefreshPagerLayout?.showEmptyTip("暂无版块")
                        } else {
                            groupAdapter?.setNewData(data)
                            groupAdapter?.loadMoreEnd(true)
                            this@ForumSessionFragment.binding?.swipeRefreshPagerLayout?.showSuccess()
                        }
                    }
                } else {
                    // 请求失败提示，并显示错误信息
                    this@ForumSessionFragment.binding?.let {
                        // The binding is checked before switching threads, so no toast or error
                        // page appears once the view is gone.
                        withContext(Dispatchers.Main) {
                            NormalUtil.showToast(
                                hostContext,
                                entityResult.message ?: "获取版块信息失败"
                            )
                            groupAdapter?.loadMoreEnd(true)
                            it.swipeRefreshPagerLayout.showNetError()
                        }
                    }
                }
            } catch (e: Exception) {
                // 接口访问异常，提示异常信息
                this@ForumSessionFragment.binding?.let {
                    withContext(Dispatchers.Main) {
                        NormalUtil.showToast(
                            hostContext,
                            "获取版块信息失败"
                        )
                        groupAdapter?.loadMoreEnd(true)
                        it.swipeRefreshPagerLayout.showNetError()
                    }
                }
            }
        }
    }


    override fun shouldUseImmersionBar(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Only home mode reloads on resume; passed-in data has no source to reload from.
        if(dataType == 0L){
            val moderatorAuthorityAll = AppSettings.getModeratorAuthorityAll()
            // The refresh is skipped only when the value is unchanged and not blank. After
            // initView sets sessionIds to "", the first resume always requests: a blank setting is
            // blank, and a non-blank one differs from "".
            if(moderatorAuthorityAll == sessionIds && sessionIds.isNullOrBlank() == false){
                // 重复设置了，则不刷新
            }else{
                sessionIds = moderatorAuthorityAll
                requestData()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The JSON is saved so a recreated fragment can show the passed list again.
        outState.putString("data_json", dataValueJson)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A value still held by this instance wins over the saved state.
        dataValueJson = dataValueJson ?: savedInstanceState?.getString("data_json")
        val binding = binding ?: return

        sessionIds = ""

        binding.swipeRefreshPagerLayout.showLoading()

        binding.recyclerView.also { recyclerView ->
            recyclerView.setVerticalLayout()
            // 设置列表边距
            recyclerView.setupOffsetDecoration {
                setMainStartEdgeSpaceRes(R.dimen.dp_30)
                setMainEndEdgeSpaceRes(R.dimen.dp_60)
                setMainAxisSpaceRes(R.dimen.dp_15)
                setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
            }
            // 分组列表
            groupAdapter = ForumSessionGroupAdapter().also {
                it.bindToRecyclerView(recyclerView)
            }
        }

        // Missing arguments give 0, which is home mode.
        dataType = arguments?.getLong("data_type", 0L) ?: 0L

        // 设置下拉刷新
        if(dataType == 0L){
            binding.swipeRefreshPagerLayout.isEnabled = true
            binding.swipeRefreshPagerLayout.setOnRefreshListener {
                onRefresh()
            }
        } else {
            binding.swipeRefreshPagerLayout.isEnabled = false
        }
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        val binding = binding ?: return
        if(dataType == 1L){
            binding.swipeRefreshPagerLayout.showLoading()
            // A missing key reads as -1.
            val dataKey = arguments?.getLong("data_key", -1L) ?: -1L
            var subSessionList:List<SessionEntity>? = null
            // The kept JSON is preferred, so a repeat first load reuses it instead of calling take
            // again.
            val dataValueJson = dataValueJson ?: IntentDataStore.take(dataKey)
            this.dataValueJson = dataValueJson
            try {
                // Null JSON becomes an empty string. A parse failure is printed and leaves the
                // list null, which shows the empty tip.
                val dataValue = dataValueJson?:""
                subSessionList = JsonUtils.fromJsonList<SessionEntity>(dataValue, SessionEntity::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            groupAdapter?.setNewData(subSessionList)
            groupAdapter?.loadMoreEnd()
            // The passed list is complete, so load-more is turned off.
            groupAdapter?.setEnableLoadMore(false);
            if(subSessionList.isNullOrEmpty()){
                binding.swipeRefreshPagerLayout.showEmptyTip("暂无子版块")
            }else{
                binding.swipeRefreshPagerLayout.showSuccess()
            }
        }
    }
}
