/*
 * Shows the forum section list used to pick where to post a topic, loads it from the server, and
 * lets the user jump to a section by typing in the search box. onCreate builds the list and
 * adapter, wires pull-to-refresh and the search field, then calls loadSessions. The request
 * callback fills the shared adapter, and scrollToSession later walks that adapter's data to find a
 * position. Searching assumes the adapter already exists, because scrollToSession reads its data
 * with a non-null assertion.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callback2.BaseBodyCallback
import app.log.logError
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.databinding.ActivitySelectSessionToPostTopicBinding
import com.norvinor.market.main.adapter.ForumSessionGroupForPostTopicAdapter
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lzy.okgo.request.base.Request
import net2.HttpRequestFactory
import ui.titlebar.TitleBarHelper

class SelectSessionToPostTopicActivity : BaseBindingActivity<ActivitySelectSessionToPostTopicBinding>() {

    companion object {

        /**
         * 启动Activity
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SelectSessionToPostTopicActivity::class.java))
        }

    }

    /**
     * Null until onCreate creates it and binds it to the RecyclerView.
     */
    private var sessionAdapter: ForumSessionGroupForPostTopicAdapter? = null

    /**
     * The first section whose own name contains the key wins and the loop stops there. Failing
     * that, the last section with a matching subsection is used. Matching is case-sensitive.
     * Example: sections [A, B(sub "xyz"), C(sub "xyz")] with key "xyz" has no direct match, so
     * subSessionIndex ends at 2 and the list scrolls to C.
     */
    private fun scrollToSession(key: String) {
        var index = 0
        var subSessionIndex = 0
        var matched = false
        for (session in sessionAdapter?.data!!) {
            if (session.sessionName.contains(key)) {
                matched = true
                break
            }else {
                if (session.subSessionList?.any { subSession -> subSession.sessionName.contains(key) } == true) {
                    subSessionIndex = index
                }
            }
            index++
        }
        // 没有名称匹配的版块时，定位到最后一个含有匹配子版块的版块
        if (!matched) {
            // When nothing matches at all, subSessionIndex is still 0, so the list scrolls to the
            // top.
            index = subSessionIndex
        }
        (mBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
    }

    private fun loadSessions() {
        // True only when the swipe gesture started this load, so the current rows stay visible
        // until onSuccess replaces them.
        if (mBinding.swipeRefreshPagerLayout.isRefreshing) {
            mBinding.swipeRefreshPagerLayout.showSuccess()
        }else {
            mBinding.swipeRefreshPagerLayout.showLoading()
            // Outside a pull-to-refresh, the old list is cleared before the request.
            sessionAdapter?.setNewData(null)
        }
        HttpRequestFactory.createPostRequest("gameHomeUrlBBS/SessionList_New.aspx", mBaseActivity)
            .execute(object : BaseBodyCallback<List<SessionEntity>?>() {

                override fun onFinish() {
                    logError("onFinish->onActivityChanged")
                    super.onFinish()
                }

                override fun onStart(request: Request<BaseBodyEntity<List<SessionEntity>?>, out Request<*, *>>?) {
                    logError("onStart->onActivityChanged")
                    super.onStart(request)
                }

                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<SessionEntity>?>?) {
                    // All view updates are skipped when the binding is null.
                    if (mBinding == null) return
                    // Prefers the server's message and falls back to the fixed text. Calling
                    // showSuccess clears the loading state even though the request failed.
                    NormalUtil.toast(mBaseActivity, bodyEntity?.message?:"获取版块信息失败")
                    sessionAdapter?.loadMoreFail()
                    mBinding.swipeRefreshPagerLayout.showSuccess()
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<List<SessionEntity>?>) {
                    if (mBinding == null) return
                    val dataList = bodyEntity.body
                    // Example: with pageSize 20, a body of 12 items gives isEnd true, so load-more
                    // is disabled and marked ended. A null or empty body also counts as the end.
                    val isEnd = dataList.isNullOrEmpty() || dataList.size < bodyEntity.pageSize
                    sessionAdapter?.setEnableLoadMore(!isEnd)
                    sessionAdapter?.setNewData(dataList)
                    if (dataList.isNullOrEmpty()) {
                        // Shown when the body is null or empty.
                        mBinding.swipeRefreshPagerLayout.showEmptyTip("暂无版块")
                    }else {
                        mBinding.swipeRefreshPagerLayout.showSuccess()
                    }
                    if (isEnd) {
                        sessionAdapter?.loadMoreEnd()
                    }else {
                        sessionAdapter?.loadMoreComplete()
                    }
                }

                override fun parseData(data: JSON?, parseObject: JSONObject): List<SessionEntity>? {
                    // Re-serializes the JSON node and parses it into a list. A null node yields a
                    // null body, which onSuccess treats as empty.
                    return data?.toJSONString()?.let { JsonUtils.fromJsonList(it, SessionEntity::class.java) }
                }

            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarHelper(this).updateTitle("选择模块", false)

        mBinding.swipeRefreshPagerLayout.showLoading()

        val layoutManager = LinearLayoutManager(mBaseActivity, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.layoutManager = layoutManager
        sessionAdapter = ForumSessionGroupForPostTopicAdapter().apply {
            bindToRecyclerView(mBinding.recyclerView)
        }
        mBinding.swipeRefreshPagerLayout.isEnabled = true
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener {
            loadSessions()
        }
        // For the search action, a blank key shows a toast and consumes the event. A non-blank key
        // scrolls and returns false, leaving the event unconsumed. Other actions are consumed.
        mBinding.searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchKey = mBinding.searchView.text.toString()
                if (searchKey.isBlank()) {
                    showToast("请输入板块名称")
                    return@setOnEditorActionListener true
                }
                scrollToSession(searchKey)
                false
            } else {
                true
            }
        }
        mBinding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit re-runs the search, and clearing the text scrolls back to the first row.
            override fun afterTextChanged(s: Editable?) {

                var searchKey = s.toString()
                if (searchKey.isBlank()) {
                    (mBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                }else {
                    scrollToSession(searchKey)
                }
            }

        })

        // The swipe layout is not refreshing here, so loadSessions shows the loading state and
        // clears the adapter first.
        loadSessions()

    }

}
