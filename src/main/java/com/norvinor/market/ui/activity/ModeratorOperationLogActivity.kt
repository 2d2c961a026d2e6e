/*
 * Shows a paged list of moderator operation records for one session id, which startActivity passes
 * in as an intent extra. onCreate wires pull-to-refresh and load-more to the same requestLogs
 * call, which posts the session id and the current page number. Those two triggers and the network
 * callbacks share the page and logEntityList state. The adapter receives the list once, so every
 * change is made by mutating that list and then notifying the adapter.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.activities.AppSettings
import com.norvinor.core.http.entity.BaseDataEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ModeratorOperationLogEntity
import com.norvinor.market.databinding.ActivityModeratorOperationLogBinding
import com.norvinor.market.databinding.ItemModeratorOperationLogListBinding
import com.norvinor.market.ui.adapter.GridByViewModelWithLoadingAdapter
import com.norvinor.market.ui.viewmodel.ModeratorOperationLogViewModel
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import net2.HttpRequestFactory
import model.HttpResponse
import app.callback2.JsonCallback
import ui.titlebar.TitleBarHelper

class ModeratorOperationLogActivity : BaseBindingActivity<ActivityModeratorOperationLogBinding>() {

    companion object {
        /**
         * Opens the screen for the given session; the extra key must match the one that sessionId
         * reads.
         */
        fun startActivity(context: Context, sessionId: String) {
            val intent = Intent(context, ModeratorOperationLogActivity::class.java)
            intent.putExtra("PARAM_SESSION_ID_KEY", sessionId)
            context.startActivity(intent)
        }
    }

    /**
     * Read once, on first use; it is null if the activity was started without the extra.
     */
    private val sessionId: String? by lazy {
        intent.getStringExtra("PARAM_SESSION_ID_KEY")
    }

    /**
     * One-based page number sent with each request: refresh resets it to 1, load-more increments
     * it before requesting, and a failed load-more decrements it again so that the same page is
     * retried next time.
     */
    private var page: Int = 1

    /**
     * Owned by this activity and shared by reference with the adapter, so rows are cleared or
     * appended here, always followed by a notify call.
     */
    private val logEntityList: MutableList<ModeratorOperationLogViewModel> by lazy {
        mutableListOf()
    }

    private val adapter by lazy {
        GridByViewModelWithLoadingAdapter<ItemModeratorOperationLogListBinding, ModeratorOperationLogViewModel>(
            R.layout.item_moderator_operation_log_list,8, logEntityList
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_moderator_operation_log)
        TitleBarHelper(this).updateTitle("操作记录", true)

        mBinding.swipeRefreshLayout.setColorSchemeColors(AppSettings.getPrimaryColor())
        mBinding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE)
        // Refresh clears the rows and restarts at page 1, so the response replaces the old data
        // instead of appending to it.
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            logEntityList.clear()
            adapter.notifyDataSetChanged()
            page = 1
            requestLogs()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBaseActivity,LinearLayoutManager.VERTICAL,false)
        adapter.bindToRecyclerView(mBinding.recyclerView)
        adapter.setOnLoadMoreListener({
            page++
            requestLogs()
        }, mBinding.recyclerView)
        requestLogs()
    }

    private fun requestLogs(){
        // The first load and load-more also show the spinner; the guard skips setting it while a
        // pull-to-refresh already shows it.
        if(!mBinding.swipeRefreshLayout.isRefreshing) {
            mBinding.swipeRefreshLayout.isRefreshing = true
        }
        HttpRequestFactory.createPostRequest("gameHomeUrlBBS/BBsAdminLog.aspx",mBaseActivity)
            .E("SessionId", sessionId)
            .C("Page", page)
            .d(object : JsonCallback<BaseDataEntity>(mBaseActivity, BaseDataEntity::class.java){
                // Handles request failures and also an empty body passed on from onSuccess; the
                // server's message is preferred over the fallback text.
                override fun onError(response: HttpResponse<BaseDataEntity>?) {
                    NormalUtil.showMessage(mBaseActivity,response?.body()?.message ?: "获取操作记录失败")
                    mBinding.swipeRefreshLayout.isRefreshing = false
                    // Only a load-more failure rolls back the page and notifies the adapter; a
                    // failure on page 1 just shows the message.
                    if (page > 1) {
                        page--
                        adapter.loadMoreFail()
                    }
                }

                override fun onSuccess(response: HttpResponse<BaseDataEntity>) {
                    val data = response.body()
                    if(data != null) {
                        val entityList =  JsonUtils.fromJsonList(data.data?.toJSONString(), ModeratorOperationLogEntity::class.java)
                        entityList?.forEach { entity ->
                            logEntityList.add(ModeratorOperationLogViewModel().also {
                                // The also block runs before add, so the status is the new row's
                                // zero-based position: with 3 rows already present, the next row
                                // gets 3 and lands at index 3.
                                it.dataLiveData.value = entity
                                it.statusLiveData.value = logEntityList.size
                            })
                        }
                        adapter.notifyDataSetChanged()
                        mBinding.swipeRefreshLayout.isRefreshing = false
                        // A short page is treated as the last one: with pageSize 20 and 12
                        // records, load-more is ended; a null list counts as 0 records.
                        if((entityList?.size ?: 0) < data.pageSize){
                            adapter.loadMoreEnd()
                        }else{
                            adapter.loadMoreComplete()
                        }
                    }else{
                        onError(response)
                    }
                }
            })
    }
}
